// Stand-in for the B4A runtime's service helper, written from the project's callers: the starter
// service is created before main's create runs.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		private static boolean starterCreated(String packageName) {
			try {
				return Class.forName(packageName + ".starter").getField("processBA").get(null) != null;
			} catch (Exception e) {
				throw BA.toRuntime(e);
			}
		}

		/** True when the starter service already runs; else r waits for its create and the service is asked for. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable r, boolean unused) {
			if (starterCreated(activity.getPackageName()))
				return true;
			waitForLayouts.add(r);
			try {
				activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw BA.toRuntime(e);
			}
			return false;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean unused, Class<?> unused2) {
			context.startService(intent);
		}

		/** The starter's create has run: what waited for it runs now. */
		public static void runWaitForLayouts() {
			ArrayList<Runnable> waiting = new ArrayList<Runnable>(waitForLayouts);
			waitForLayouts.clear();
			for (Runnable r : waiting)
				r.run();
		}

		/** The service is created here before any start command, so a start runs at once. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		/** runWaitForLayouts has already taken the entry off the queue. */
		public static void removeWaitForLayout() {
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(intent);
			return iw;
		}
	}
}
