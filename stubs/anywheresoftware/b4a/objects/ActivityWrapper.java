// Stand-in for the B4A runtime's Activity object, written from the project's callers: the
// activity's root panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	private BA ba;

	public void Initialize(BA ba, ViewGroup root) {
		this.ba = ba;
		setObject(root);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
