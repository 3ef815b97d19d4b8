// Stand-in for the B4A runtime's BA, written from the project's callers: the sub table of a module
// or class instance, event raising, Wait For and resumable subs, over Android's own classes.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public Context context;
	public Object eventTarget;
	public HashMap<String, Method> htSubs;
	public BA processBA;
	public android.app.Service service;
	private boolean paused = true;
	private final HashMap<String, ArrayList<ResumableSub>> waitFor = new HashMap<String, ArrayList<ResumableSub>>();

	/** A module's BA; sharedProcessBA, when given, lends its sub table to an activity's BA. */
	public BA(Context context, Object unused, BA sharedProcessBA, String packageName, String className) {
		this.context = context;
		applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
		if (sharedProcessBA != null) {
			processBA = sharedProcessBA;
			htSubs = sharedProcessBA.htSubs;
		}
	}

	/** The BA of a class instance: events reach the instance's subs. */
	public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.eventTarget = eventTarget;
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase());
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub named event (lower case); a sub missing here is no error. Then resumes the subs that wait for it. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		event = event.toLowerCase();
		ArrayList<ResumableSub> waiting = waitFor.remove(event);
		Object ret = null;
		try {
			senderHolder.set(sender);
			Object r = SubDelegator.SubNotFound;
			if (eventTarget instanceof SubDelegator)
				r = ((SubDelegator) eventTarget).callSub(event, sender, params);
			if (r != SubDelegator.SubNotFound)
				ret = r;
			else if (subExists(event))
				ret = htSubs.get(event).invoke(eventTarget, params);
			if (waiting != null) {
				for (ResumableSub rs : waiting)
					rs.resume(this, params);
			}
		} catch (InvocationTargetException e) {
			throw toRuntime(e.getCause());
		} catch (Exception e) {
			throw toRuntime(e);
		}
		return ret;
	}

	public static RuntimeException toRuntime(Throwable e) {
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	public void addWaitFor(String event, ResumableSub rs) {
		event = event.toLowerCase();
		if (!waitFor.containsKey(event))
			waitFor.put(event, new ArrayList<ResumableSub>());
		waitFor.get(event).add(rs);
	}

	/** Runs r on the main looper after ms milliseconds. */
	public static void postDelayed(Runnable r, long ms) {
		new Handler(Looper.getMainLooper()).postDelayed(r, ms);
	}

	private static void resume(BA ba, ResumableSub rs, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw toRuntime(e);
		}
	}

	/** Runs rs.resume(ba, result) on the main looper after ms milliseconds. */
	public static void resumeLater(final BA ba, final ResumableSub rs, final Object[] result, long ms) {
		postDelayed(new Runnable() {
			public void run() {
				resume(ba, rs, result);
			}
		}, ms);
	}

	/** waiter, parked on this BA, resumes when waited returns. */
	public void setCompleteWaiter(ResumableSub waited, ResumableSub waiter) {
		waited.completeWaiter = waiter;
		waited.completeWaiterBA = this;
	}

	/** Hands value, from the looper, to the sub that waits for rs to complete. */
	public static void returnFromResumableSub(final ResumableSub rs, final Object value) {
		postDelayed(new Runnable() {
			public void run() {
				if (rs.completeWaiter != null)
					resume(rs.completeWaiterBA, rs.completeWaiter, new Object[] { value });
			}
		}, 0);
	}

	/** Raises the event later, from the looper, as the answer to a call that is waited for. */
	public void raiseEventFromLooper(final Object sender, final String event, final Object... params) {
		postDelayed(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		}, 0);
	}

	public Object runHook(String hook, Object target, Object[] args) {
		return null;
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean isActivityPaused() {
		return paused;
	}

	public void setLastException(Exception e) {
		LogInfo(String.valueOf(e));
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(int n) {
		return String.valueOf(n);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static char ObjectToChar(Object o) {
		String s = String.valueOf(o);
		return s.length() == 0 ? '\0' : s.charAt(0);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	/** The index of the first case that equals value, or -1. */
	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			if (cases[i].equals(value))
				return i;
		}
		return -1;
	}

	public interface SubDelegator {
		public static final Object SubNotFound = new Object();

		public Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A sub that can stop at Sleep or Wait For; resume runs it on from its state. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		ResumableSub completeWaiter;
		BA completeWaiterBA;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		public int getSize();

		public Object Get(int index);
	}
}
