// Stand-in for the B4A runtime's Activity object, written from the project's callers: the
// activity's root panel.
package anywheresoftware.b4a.objects;

public class ActivityWrapper extends PanelWrapper {
	public void Finish() {
		((android.app.Activity) getObject().getContext()).finish();
	}
}
