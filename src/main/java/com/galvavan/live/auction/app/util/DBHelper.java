/*
 * Stores phone-contact records in a local SQLite table where each text column holds Base64 text,
 * not the plain value. Every write (insert, update, the list forms) passes each field through
 * checkNullValue before saving. getContactsList runs each column back through decodeValue, so the
 * two helpers must stay exact inverses. Each write opens the writable database and closes it
 * before returning, while the read methods close only their cursor. The same column names are
 * shared by table creation, the writes and the reads.
 */
package com.galvavan.live.auction.app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.galvavan.live.auction.app.aes.Base64;
import com.galvavan.live.auction.app.models.UserContacts;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

	private final static String TAG = "DBHelper";
	private Context mContext;

	/**
	 * Column names shared by onCreate, every ContentValues built here and every cursor read, so
	 * renaming one also changes the schema.
	 */
	private final String KEY_INDEX = "contactsIndex";
	private final String KEY_NAME = "name";
	private final String KEY_FIRST_NAME = "firstName";
	private final String KEY_MID_NAME = "midName";
	private final String KEY_LAST_NAME = "lastName";
	private final String KEY_ORG = "orgName";
	private final String KEY_DEPT = "deptName";
	private final String KEY_EMAIL = "email";
	private final String KEY_TEL = "tel";

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		mContext = context;
	}

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version, DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
		mContext = context;
	}

	/**
	 * Creates only the table named contacts, so the tableName passed to the other methods must
	 * name a table with these same columns. _ID is assigned by SQLite, and contactsIndex is plain
	 * TEXT with no unique constraint, so the same index can be stored more than once.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE TABLE IF NOT EXISTS contacts ( ");
		sb.append("_ID INTEGER PRIMARY KEY AUTOINCREMENT, ");
		sb.append(KEY_INDEX + " TEXT, ");
		sb.append(KEY_NAME + " TEXT, ");
		sb.append(KEY_FIRST_NAME + " TEXT, ");
		sb.append(KEY_MID_NAME + " TEXT, ");
		sb.append(KEY_LAST_NAME + " TEXT, ");
		sb.append(KEY_ORG + " TEXT, ");
		sb.append(KEY_DEPT + " TEXT, ");
		sb.append(KEY_EMAIL + " TEXT, ");
		sb.append(KEY_TEL + " TEXT ) ");
		db.execSQL(sb.toString());
	}

	/**
	 * Left empty, so raising the version passed to the constructor leaves the existing table and
	 * its rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Stores one contact as a new row; null or empty fields are saved as the encoded "no data"
	 * text, so reading them back yields "no data" rather than null or an empty string.
	 */
	public void insert(String tableName, UserContacts contacts) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_INDEX, checkNullValue(contacts.getIndex()));
		contentValues.put(KEY_NAME, checkNullValue(contacts.getName()));
		contentValues.put(KEY_FIRST_NAME, checkNullValue(contacts.getFirstName()));
		contentValues.put(KEY_MID_NAME, checkNullValue(contacts.getMiddleName()));
		contentValues.put(KEY_LAST_NAME, checkNullValue(contacts.getFamilyName()));
		contentValues.put(KEY_ORG, checkNullValue(contacts.getCompany()));
		contentValues.put(KEY_DEPT, checkNullValue(contacts.getDepartment()));
		contentValues.put(KEY_EMAIL, checkNullValue(contacts.getEmail()));
		contentValues.put(KEY_TEL, checkNullValue(contacts.getNumber()));
		db.insert(tableName, null, contentValues);
		db.close();
	}

	/**
	 * Rewrites all columns, including the index itself, on the rows whose stored index matches the
	 * contact's encoded index.
	 */
	public int update(String tableName, UserContacts contacts) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_INDEX, checkNullValue(contacts.getIndex()));
		contentValues.put(KEY_NAME, checkNullValue(contacts.getName()));
		contentValues.put(KEY_FIRST_NAME, checkNullValue(contacts.getFirstName()));
		contentValues.put(KEY_MID_NAME, checkNullValue(contacts.getMiddleName()));
		contentValues.put(KEY_LAST_NAME, checkNullValue(contacts.getFamilyName()));
		contentValues.put(KEY_ORG, checkNullValue(contacts.getCompany()));
		contentValues.put(KEY_DEPT, checkNullValue(contacts.getDepartment()));
		contentValues.put(KEY_EMAIL, checkNullValue(contacts.getEmail()));
		contentValues.put(KEY_TEL, checkNullValue(contacts.getNumber()));

		// Rows are matched on getIndex() passed through checkNullValue, like the written values.
		// The returned count covers every matching row, which can be more than
		// one.
		int raws = db.update(tableName, contentValues, KEY_INDEX + "=?", new String[] { checkNullValue(contacts.getIndex()) });
		db.close();
		return raws;
	}

	/**
	 * The index is compared as given, without checkNullValue, so to match a row stored by insert
	 * the caller must pass the already Base64-encoded index.
	 */
	public void delete(String tableName, String index) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(tableName, KEY_INDEX + "=?", new String[] { index });
		db.close();
	}

	/**
	 * Inserts one row per element on a single open database with no transaction, so rows written
	 * before a failing insert stay. Returns only the last insert's row id, or -1 for an empty
	 * list; e.g. three contacts given ids 7, 8 and 9 return 9.
	 */
	public long insertList(String tableName, ArrayList<UserContacts> list) {
		SQLiteDatabase db = getWritableDatabase();
		long result = -1;
		for (int i = 0; i < list.size(); i++) {
			ContentValues contentValues = new ContentValues();
			contentValues.put(KEY_INDEX, checkNullValue(list.get(i).getIndex()));
			contentValues.put(KEY_NAME, checkNullValue(list.get(i).getName()));
			contentValues.put(KEY_FIRST_NAME, checkNullValue(list.get(i).getFirstName()));
			contentValues.put(KEY_MID_NAME, checkNullValue(list.get(i).getMiddleName()));
			contentValues.put(KEY_LAST_NAME, checkNullValue(list.get(i).getFamilyName()));
			contentValues.put(KEY_ORG, checkNullValue(list.get(i).getCompany()));
			contentValues.put(KEY_DEPT, checkNullValue(list.get(i).getDepartment()));
			contentValues.put(KEY_EMAIL, checkNullValue(list.get(i).getEmail()));
			contentValues.put(KEY_TEL, checkNullValue(list.get(i).getNumber()));
			result = db.insert(tableName, null, contentValues);
		}
		db.close();
		return result;
	}

	public void deleteList(String tableName, ArrayList<UserContacts> list) {
		SQLiteDatabase db = getWritableDatabase();
		for (int i = 0; i < list.size(); i++) {
			// Each getIndex() is encoded through checkNullValue before it is matched against the stored column.
			db.delete(tableName, KEY_INDEX + "=?", new String[] { checkNullValue(list.get(i).getIndex()) });
		}
		db.close();
	}

	// Reads at most the first 30 rows of the table.
	public ArrayList<UserContacts> getContactsList(String tableName) {
		ArrayList<UserContacts> returnValue = new ArrayList<UserContacts>();
		// No ORDER BY is given, so which 30 rows come first follows SQLite's scan order.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + tableName, null);

		// moveToNext runs before the count check, so the loop stops either at the end of the
		// cursor or once i reaches 30.
		for (int i = 0; cursor.moveToNext() && i < 30; i++) {
			String index = cursor.getString(cursor.getColumnIndex(KEY_INDEX));
			String name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
			String firstName = cursor.getString(cursor.getColumnIndex(KEY_FIRST_NAME));
			String midName = cursor.getString(cursor.getColumnIndex(KEY_MID_NAME));
			String lastName = cursor.getString(cursor.getColumnIndex(KEY_LAST_NAME));
			String orgName = cursor.getString(cursor.getColumnIndex(KEY_ORG));
			String deptName = cursor.getString(cursor.getColumnIndex(KEY_DEPT));
			String email = cursor.getString(cursor.getColumnIndex(KEY_EMAIL));
			String tel = cursor.getString(cursor.getColumnIndex(KEY_TEL));

			UserContacts userContacts = new UserContacts();
			// Each column is decoded back to plain text; a field stored as the encoded placeholder
			// comes back as the literal "no data".
			userContacts.setIndex(decodeValue(index));
			userContacts.setName(decodeValue(name));
			userContacts.setFirstName(decodeValue(firstName));
			userContacts.setMiddleName(decodeValue(midName));
			userContacts.setFamilyName(decodeValue(lastName));
			userContacts.setCompany(decodeValue(orgName));
			userContacts.setDepartment(decodeValue(deptName));
			userContacts.setEmail(decodeValue(email));
			userContacts.setNumber(decodeValue(tel));

			returnValue.add(userContacts);
		}
		cursor.close();
		return returnValue;
	}

	/**
	 * Counts every row with no 30-row cap, so the result can exceed the size of getContactsList's
	 * list; e.g. 45 rows give 45 here but 30 there.
	 */
	public int getDBContactsCount(String tableName) {
		int returnValue = 0;
		Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + tableName, null);
		returnValue = cursor.getCount();
		cursor.close();
		return returnValue;
	}

	// Reverses the Base64 encoding done by checkNullValue.
	private String decodeValue(String value) {
		return new String(Base64.decodeBase64(value.getBytes()));
	}

	// Base64-encodes the value; empty or null values become an encoded "no data".
	private String checkNullValue(String value) {
		String returnValue = null;
		// TextUtils.isEmpty treats both null and "" as empty, so either becomes the placeholder
		// before encoding.
		if (TextUtils.isEmpty(value)) {
			returnValue = new String(Base64.encodeBase64("no data".getBytes()));
		} else {
			returnValue = new String(Base64.encodeBase64(value.getBytes()));
		}
		return returnValue;
	}
}
