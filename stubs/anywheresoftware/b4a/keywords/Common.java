// Stand-in for the B4A runtime's keywords, written from the project's callers over Android's own
// classes: numbers, layout units, bitmaps, calls between modules, Sleep and Wait For.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final ColorsType Colors = null;
	public static final GravityType Gravity = null;
	public static final TypefaceWrapper Typeface = null;
	public static final DateTimeType DateTime = null;
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	public static final BitType Bit = null;
	public static final ApplicationType Application = null;
	public static final RegexType Regex = null;
	public static final KeyCodesType KeyCodes = null;
	private static final Random random = new Random();

	public static class ColorsType {
		public static final int Transparent = 0;
		public static final int Gray = 0xFF888888;
		public static final int White = 0xFFFFFFFF;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class GravityType {
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class TypefaceWrapper extends AbsObjectWrapper<android.graphics.Typeface> {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
	}

	public static class DateTimeType {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class BitType {
		public static byte[] InputStreamToBytes(java.io.InputStream in) throws java.io.IOException {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		}
	}

	public static class ApplicationType {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	public static class RegexType {
		public static String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static class KeyCodesType {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	/** Wraps a running sub, so that a caller can Wait For its completion. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static double Abs(double n) {
		return Math.abs(n);
	}

	public static double Floor(double n) {
		return Math.floor(n);
	}

	public static double Ceil(double n) {
		return Math.ceil(n);
	}

	public static long Round(double n) {
		return Math.round(n);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double CosD(double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}

	public static double SinD(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().heightPixels);
	}

	public static BitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(BitmapFactory.decodeStream(anywheresoftware.b4a.objects.streams.File.OpenInput(dir, file).getObject()));
		return b;
	}

	/**
	 * maxWidth and maxHeight are ignored here, so the whole bitmap loads at full size. B4A instead
	 * samples a large image down toward those bounds while loading.
	 */
	public static BitmapWrapper LoadBitmapSample(String dir, String file, int maxWidth, int maxHeight) throws java.io.IOException {
		return LoadBitmap(dir, file);
	}

	public static BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
		return LoadBitmap(dir, file).Resize(width, height, keepAspectRatio);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		l.getObject().addAll(Arrays.asList(array));
		return l;
	}

	/** The BA of a module, read from its static processBA; null while the module has not started. */
	private static BA componentBA(Object component) {
		try {
			return (BA) ((Class<?>) component).getField("processBA").get(null);
		} catch (Exception e) {
			throw BA.toRuntime(e);
		}
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		BA target = componentBA(component);
		return target == null ? null : target.raiseEvent(null, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		BA target = componentBA(component);
		return target == null ? null : target.raiseEvent(null, sub, arg);
	}

	/**
	 * While the target module has not started, its processBA is null and the call is dropped. B4A
	 * instead starts the target activity or service first.
	 */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		BA.postDelayed(new Runnable() {
			public void run() {
				CallSubNew(ba, component, sub);
			}
		}, 0);
	}

	public static boolean IsPaused(BA ba, Object component) {
		BA target = componentBA(component);
		return target == null || target.isActivityPaused();
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
		BA.resumeLater(ba, rs, null, ms);
	}

	/** Parks rs until event is raised on ba, or, with a ResumableSubWrapper as sender, until that sub returns. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		if (sender instanceof ResumableSubWrapper) {
			BA.ResumableSub waited = ((ResumableSubWrapper) sender).getObject();
			ba.setCompleteWaiter(waited, rs);
		} else
			ba.addWaitFor(event, rs);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.returnFromResumableSub(rs, value);
	}

	public static void ToastMessageShow(CharSequence msg, boolean longDuration) {
		Toast.makeText(BA.applicationContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}
}
