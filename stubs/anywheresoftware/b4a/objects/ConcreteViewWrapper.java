// Stand-in for the B4A runtime: a wrapper around any view, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import anywheresoftware.b4a.BA;

public class ConcreteViewWrapper extends ViewWrapper<View> {
	protected View createView(BA ba) {
		return new View(ba.context);
	}
}
