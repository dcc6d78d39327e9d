/*
 * A string key-value store in an SQLite database named storage, with one table data (_id, key,
 * value). put updates the row for a key and inserts a row only when no row was changed. get
 * returns the value of the first matching row or null, and remove deletes every row with the key.
 * count and keyAt let callers walk the keys by position. A version change drops and recreates the
 * table, which loses all stored data.
 */
package net.calmeno.crypto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StorageHelper extends SQLiteOpenHelper
{
	public StorageHelper(Context context)
	{
		super(context, "storage", null, 1);
	}

	private void dropTable(SQLiteDatabase database)
	{
		database.execSQL("DROP TABLE IF EXISTS data");
	}

	public int count()
	{
		SQLiteDatabase database = getReadableDatabase();

		// Only the row count is needed, so just the key column is queried.
		Cursor cursor = database.query("data", new String[] { "key" }, null, null, null, null, null);

		int count = cursor.getCount();

		cursor.close();

		return count;
	}

	public String keyAt(int index)
	{
		// The empty default is returned when the index is out of range or the cursor is null.
		String key = "";

		SQLiteDatabase database = getWritableDatabase();

		Cursor cursor = database.query("data", null, null, null, null, null, null);

		if (cursor != null)
		{
			// moveToFirst followed by move(index) lands on the row at that 0-based index. For
			// example, index 2 moves from row 0 to row 2, while a negative index or one at or past
			// count fails and leaves the key empty. The query has no ORDER BY, so the row order is
			// not fixed by it.
			if (cursor.moveToFirst() && cursor.move(index))
				key = cursor.getString(cursor.getColumnIndex("key"));

			cursor.close();
		}

		return key;
	}

	public void remove(String key)
	{
		SQLiteDatabase database = getWritableDatabase();

		database.delete("data", "key = ?", new String[] { key });
	}

	public void put(String key, String value)
	{
		SQLiteDatabase database = getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put("key", key);
		values.put("value", value);

		// update returns the number of rows changed, and 0 means the key is new, so a row is
		// inserted. The key column has no unique constraint, so this check is what stops put from
		// adding a second row for an existing key.
		if (database.update("data", values, "key = ?", new String[] { key }) == 0)
			database.insert("data", null, values);
	}

	public String get(String key)
	{
		String value = null;

		SQLiteDatabase database = getWritableDatabase();

		// If several rows share a key, only the first one returned is read.
		Cursor cursor = database.query("data", null, "key = ?", new String[] { key }, null, null, null);

		if (cursor != null)
		{
			if (cursor.moveToFirst())
				value = cursor.getString(cursor.getColumnIndex("value"));

			cursor.close();
		}

		return value;
	}

	@Override
	public void onCreate(SQLiteDatabase database)
	{
		database.execSQL("CREATE TABLE IF NOT EXISTS data (_id INTEGER PRIMARY KEY, key TEXT, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		if (oldVersion != newVersion)
		{
			dropTable(database);

			onCreate(database);
		}
	}
}
