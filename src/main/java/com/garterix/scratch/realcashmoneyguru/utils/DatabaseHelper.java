/*
 * SQLite store with one table, history. addHistory appends a row, and getHistoryByDate returns the
 * rows whose date text matches exactly, oldest insert first.
 */
package com.garterix.scratch.realcashmoneyguru.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garterix.scratch.realcashmoneyguru.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

// The local credit/debit history; type 1 is a debit, any other a credit.
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Schema version 1; onCreate runs only when the database file does not exist yet.
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the indexes read in getHistoryByDate: 0 id, 1 date, 2 time, 3
        // operation, 4 type, 5 amount.
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, time TEXT, operation TEXT, type INTEGER, amount TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addHistory(String date, String time, String operation, int type, String amount) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("time", time);
        values.put("operation", operation);
        // type is stored as an integer and the amount as text, so amounts come back exactly as
        // they were passed in.
        values.put("type", type);
        values.put("amount", amount);
        getWritableDatabase().insert("history", null, values);
    }

    public List<HistoryItem> getHistoryByDate(String date) {
        List<HistoryItem> items = new ArrayList<>();
        // Ordered by the autoincrement id, which is insertion order. Try-with-resources closes the
        // cursor even if reading throws, and no match gives an empty list.
        try (Cursor cursor = getReadableDatabase().query("history", null, "date = ?", new String[]{date}, null, null, "id")) {
            while (cursor.moveToNext()) {
                // The date comes from the argument, which equals column 1 for every matched row.
                items.add(new HistoryItem(date, cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getString(5)));
            }
        }
        return items;
    }
}
