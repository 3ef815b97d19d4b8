// Stand-in for the B4A runtime's ColorDrawable, written from the project's callers: a
// GradientDrawable with rounded corners and a border.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ColorDrawable {
	private final GradientDrawable drawable = new GradientDrawable();

	public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
		drawable.setColor(color);
		drawable.setCornerRadius(cornerRadius);
		drawable.setStroke(borderWidth, borderColor);
	}

	public Drawable getObject() {
		return drawable;
	}
}
