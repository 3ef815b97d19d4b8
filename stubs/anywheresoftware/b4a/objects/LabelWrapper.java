// Stand-in for the B4A runtime's Label, written from the project's callers: a TextView.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

/**
 * Unlike the B4A Label, this stub cannot read back TextSize or TextColor.
 */
public class LabelWrapper extends ViewWrapper<TextView> {
	protected TextView createView(BA ba) {
		return new TextView(ba.context);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public Typeface getTypeface() {
		return getObject().getTypeface();
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
