// Stand-in for the KeyValueStore library module: a real store over Android's SQLite in the named
// file. One table of keys and values; each value keeps its type (Integer, Boolean, String, ...).
package b4a.example3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.BA;

public class keyvaluestore {
	private SQLiteDatabase sql;

	public String _initialize(BA ba, String dir, String fileName) {
		if (sql != null)
			sql.close();
		sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, fileName), null);
		sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value TEXT, type TEXT)");
		return "";
	}

	public boolean _containskey(String key) {
		Cursor c = sql.rawQuery("SELECT 1 FROM main WHERE key = ?", new String[] { key });
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	/** The stored value with its type, or null when the key is absent. */
	public Object _get(String key) {
		Cursor c = sql.rawQuery("SELECT value, type FROM main WHERE key = ?", new String[] { key });
		try {
			if (!c.moveToFirst())
				return null;
			String value = c.getString(0);
			switch (c.getString(1)) {
			case "Integer":
				return Integer.valueOf(value);
			case "Long":
				return Long.valueOf(value);
			case "Double":
				return Double.valueOf(value);
			case "Boolean":
				return Boolean.valueOf(value);
			default:
				return value;
			}
		} finally {
			c.close();
		}
	}

	public String _put(String key, Object value) {
		ContentValues row = new ContentValues();
		row.put("key", key);
		row.put("value", String.valueOf(value));
		row.put("type", value.getClass().getSimpleName());
		sql.insertWithOnConflict("main", null, row, SQLiteDatabase.CONFLICT_REPLACE);
		return "";
	}
}
