// Stand-in for the B4A runtime's Panel, written from the project's callers: a FrameLayout whose
// children sit at absolute places.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

/**
 * Unlike the B4A Panel, which is its own layout, this stub is a FrameLayout that places children
 * by their left and top margins.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	/** As on a view; besides, prefix_touch(action, x, y) is raised when that sub exists. */
	public void Initialize(final BA ba, final String eventPrefix) {
		super.Initialize(ba, eventPrefix);
		if (eventPrefix.length() > 0 && ba.subExists(eventPrefix + "_touch")) {
			getObject().setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					ba.raiseEvent(v, eventPrefix + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
		}
	}

	protected ViewGroup createView(BA ba) {
		return new FrameLayout(ba.context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
		p.leftMargin = left;
		p.topMargin = top;
		getObject().addView(view, p);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> views = new ArrayList<View>();
		addAll(getObject(), views);
		return new BA.IterableList() {
			public int getSize() {
				return views.size();
			}

			public Object Get(int index) {
				return views.get(index);
			}
		};
	}

	private static void addAll(ViewGroup group, ArrayList<View> views) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			views.add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, views);
		}
	}
}
