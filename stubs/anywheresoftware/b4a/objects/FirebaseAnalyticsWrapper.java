// Stand-in for the analytics library: Play services count as available only when the package
// com.google.android.gms is installed; an event's name and parameters go to the log.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
	private boolean initialized;

	public boolean getIsGooglePlayServicesAvailable() {
		try {
			BA.applicationContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void Initialize() {
		initialized = true;
	}

	public boolean IsInitialized() {
		return initialized;
	}

	public void SendEvent(String name, Map params) {
		BA.LogInfo("Analytics event: " + name + " " + params.getObject());
	}
}
