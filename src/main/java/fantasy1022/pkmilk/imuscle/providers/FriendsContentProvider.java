/*
 * Keeps workout rows in one SQLite table and serves them through the ContentProvider calls. The
 * database helper is built in onCreate, and the database is opened lazily by query and insert,
 * which both ignore the Uri they get and always work on the record table.
 */
package fantasy1022.pkmilk.imuscle.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores one row per finished workout: its date (year, month, day) and the sit-ups done
 * (actualtimes).
 */
public class FriendsContentProvider extends ContentProvider {
	public static final String AUTHORITY = "fantasy1022.pkmilk.imuscle.providers.FriendsContentProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/record");
	private static final String TABLE = "record";
	private SQLiteOpenHelper dbHelper;

	@Override
	public boolean onCreate() {
		// Version 1 schema. The helper's onCreate runs only when imuscle.db does not exist yet, so
		// the columns here apply only to a newly created database.
		dbHelper = new SQLiteOpenHelper(getContext(), "imuscle.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ " year INTEGER, month INTEGER, day INTEGER, actualtimes INTEGER)");
			}
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return dbHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(CONTENT_URI, dbHelper.getWritableDatabase().insert(TABLE, null, values));
	}

	@Override
	public String getType(Uri uri) { return null; }

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
