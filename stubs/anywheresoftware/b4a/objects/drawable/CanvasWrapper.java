// Stand-in for the B4A runtime's Canvas, Bitmap and Rect, written from the project's callers over
// android.graphics.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

/**
 * Only the calls the project makes are here; the B4A Canvas also draws lines, text, rectangles and
 * circles.
 */
public class CanvasWrapper {
	public Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Draws into a bitmap of the view's size, which becomes the view's background. */
	public void Initialize(View view) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getLayoutParams().width), Math.max(1, view.getLayoutParams().height), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public void DrawColor(int color) {
		canvas.drawColor(color, android.graphics.PorterDuff.Mode.SRC);
	}

	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap, src, dest, null);
	}

	private Paint textPaint(Typeface tf, float size) {
		paint.setTypeface(tf);
		paint.setTextSize(size * Common.Density);
		return paint;
	}

	public float MeasureStringWidth(String text, Typeface tf, float size) {
		return textPaint(tf, size).measureText(text);
	}

	public float MeasureStringHeight(String text, Typeface tf, float size) {
		Rect r = new Rect();
		textPaint(tf, size).getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize2(java.io.InputStream in) {
			setObject(BitmapFactory.decodeStream(in));
		}

		public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
			if (keepAspectRatio) {
				float scale = Math.min(width / getWidth(), height / getHeight());
				width = getWidth() * scale;
				height = getHeight() * scale;
			}
			BitmapWrapper b = new BitmapWrapper();
			b.setObject(Bitmap.createScaledBitmap(getObject(), Math.max(1, (int) width), Math.max(1, (int) height), true));
			return b;
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	/**
	 * Only Top and Bottom can be read here; the B4A Rect also gives Left, Right, Width and Height.
	 */
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getTop() {
			return getObject().top;
		}

		public int getBottom() {
			return getObject().bottom;
		}
	}
}
