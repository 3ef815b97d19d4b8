// Stand-in for the B4A runtime's Intent, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
	}

	public void SetType(String type) {
		getObject().setType(type);
	}

	/**
	 * Only strings pass this cast, unlike B4A's Intent, which accepts other value types.
	 */
	public void PutExtra(String name, Object value) {
		getObject().putExtra(name, (String) value);
	}
}
