// Stand-in for the B4A runtime's File, written from the project's callers: the packaged assets and
// the app's files folder, through Android's own classes.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static boolean Exists(String dir, String name) {
		if (!dir.equals(ASSETS))
			return new java.io.File(dir, name).exists();
		try {
			OpenInput(dir, name).getObject().close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
		byte[] bytes = anywheresoftware.b4a.keywords.Common.BitType.InputStreamToBytes(OpenInput(dir1, file1).getObject());
		OutputStreamWrapper out = OpenOutput(dir2, file2, false);
		out.WriteBytes(bytes, 0, bytes.length);
		out.Close();
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		// Asset names go to Android's asset manager exactly as given, whereas the B4A runtime
		// lowercases an asset name before opening it.
		if (dir.equals(ASSETS))
			in.setObject(BA.applicationContext.getAssets().open(name));
		else
			in.setObject(new java.io.FileInputStream(new java.io.File(dir, name)));
		return in;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new java.io.FileOutputStream(new java.io.File(dir, name), append));
		return out;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] b, int start, int length) {
			setObject(new java.io.ByteArrayInputStream(b, start, length));
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void WriteBytes(byte[] b, int start, int length) throws IOException {
			getObject().write(b, start, length);
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
