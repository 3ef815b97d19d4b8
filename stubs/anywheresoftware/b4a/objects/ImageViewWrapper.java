// Stand-in for the B4A runtime's ImageView, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	protected ImageView createView(BA ba) {
		return new ImageView(ba.context);
	}

	/** FILL stretches the image over the view. */
	public void setGravity(int gravity) {
		getObject().setScaleType(ImageView.ScaleType.FIT_XY);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}
}
