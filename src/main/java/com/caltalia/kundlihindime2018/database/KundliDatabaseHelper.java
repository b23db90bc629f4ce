/*
 * Opens kundli.sqlite through SQLiteAssetHelper, which copies the database packaged in the app's
 * assets on first use; schema version 1 is passed, with no cursor factory.
 */
package com.caltalia.kundlihindime2018.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * DatabaseHelper class for database operations
 *
 */
public class KundliDatabaseHelper extends SQLiteAssetHelper {

    public KundliDatabaseHelper(Context context) {
        super(context, "kundli.sqlite", null, 1);
    }
}
