// Stand-in for the JavaObject library, written from the project's callers over java.lang.reflect.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	/** Calls the public method of that name whose parameters take args (boxed numbers fill primitive parameters). */
	public Object RunMethod(String method, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
				try {
					return m.invoke(getObject(), args);
				} catch (IllegalArgumentException e) {
				}
			}
		}
		throw new NoSuchMethodException(method);
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}

	public Object GetField(String field) throws Exception {
		return getObject().getClass().getField(field).get(getObject());
	}
}
