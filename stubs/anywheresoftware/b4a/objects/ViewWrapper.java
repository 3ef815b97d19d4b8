// Stand-in for the B4A runtime: the members that the project calls on every view wrapper, over
// Android's own views. Places are kept in FrameLayout.LayoutParams (left and top margins), so they
// read back at once, before Android lays the views out.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Makes the view; a non-empty prefix raises prefix_click on ba when the view is tapped. */
	public void Initialize(final BA ba, final String eventPrefix) {
		setObject(createView(ba));
		if (eventPrefix.length() > 0) {
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, eventPrefix + "_click");
				}
			});
		}
	}

	protected abstract T createView(BA ba);

	protected FrameLayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (!(p instanceof FrameLayout.LayoutParams)) {
			p = new FrameLayout.LayoutParams(0, 0);
			getObject().setLayoutParams(p);
		}
		return (FrameLayout.LayoutParams) p;
	}

	public int getLeft() {
		return lp().leftMargin;
	}

	public int getTop() {
		return lp().topMargin;
	}

	public int getWidth() {
		return lp().width;
	}

	public int getHeight() {
		return lp().height;
	}

	public void setLeft(int left) {
		SetLayout(left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}

	public void setWidth(int width) {
		SetLayout(getLeft(), getTop(), width, getHeight());
	}

	public void setHeight(int height) {
		SetLayout(getLeft(), getTop(), getWidth(), height);
	}

	public void SetLayout(int left, int top, int width, int height) {
		FrameLayout.LayoutParams p = lp();
		p.leftMargin = left;
		p.topMargin = top;
		p.width = width;
		p.height = height;
		getObject().setLayoutParams(p);
	}

	/** Takes the new place at once: the given files read it back right after the call. */
	public void SetLayoutAnimated(int ms, int left, int top, int width, int height) {
		SetLayout(left, top, width, height);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void SetVisibleAnimated(int ms, boolean visible) {
		setVisible(visible);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setBackground(android.graphics.drawable.Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}
}
