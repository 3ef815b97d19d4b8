// Stand-in for the reflection library, written from the project's callers over java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;

public class Reflection {
	public Object Target;

	/** Each touch raises sub(tag, action, x, y, event); its boolean result tells whether the touch is taken. */
	public void SetOnTouchListener(final BA ba, final String sub) {
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				return Boolean.TRUE.equals(ba.raiseEvent(v, sub, v.getTag(), e.getAction(), e.getX(), e.getY(), e));
			}
		});
	}

	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** "java.lang.int" and "java.lang.float" name the primitive types. */
	private static Class<?>[] types(String[] names) throws ClassNotFoundException {
		Class<?>[] types = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++)
			types[i] = names[i].equals("java.lang.int") ? int.class : names[i].equals("java.lang.float") ? float.class : Class.forName(names[i]);
		return types;
	}

	public Object CreateObject2(String className, Object[] args, String[] argTypes) throws Exception {
		return Class.forName(className).getConstructor(types(argTypes)).newInstance(args);
	}

	public Object RunMethod4(String method, Object[] args, String[] argTypes) throws Exception {
		return Target.getClass().getMethod(method, types(argTypes)).invoke(Target, args);
	}
}
