package com.caltalia.kundlihindime2018.database;

import android.content.Context;

/**
 * DatabaseHelper class for database operations
 *
 */
public class KundliDatabaseHelper extends com.c.a.a {

    public KundliDatabaseHelper(Context context) {
        // DatabaseManager queries the title and firelast tables in this kundli.sqlite file.
        super(context, "kundli.sqlite", null, 1);
    }
}
