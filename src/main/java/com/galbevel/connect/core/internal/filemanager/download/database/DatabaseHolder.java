package com.galbevel.connect.core.internal.filemanager.download.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Database operation base. Used to operate with {@link DatabaseHelper}
 */
public abstract class DatabaseHolder<T> {
    /**
     * Helper to control the database.
     */
    private DatabaseHelper helper;

    /**
     * Creates instance of {@link DatabaseHelper}. Creates database and controls database updates. Takes {@link Context}
     * @param context context used to open the database
     */
    public DatabaseHolder(Context context) {
        // Each holder owns its own helper. The database is opened on the first getWritableDatabase
        // or getReadableDatabase call, and that is when onCreate or onUpgrade run.
        this.helper = new DatabaseHelper(context);
    }

    /**
     * Gets {@link SQLiteDatabase} in writable mode.
     * @return {@link SQLiteDatabase}
     */
    protected final SQLiteDatabase writableDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Gets {@link SQLiteDatabase} in readable mode.
     * @return {@link SQLiteDatabase}
     */
    protected final SQLiteDatabase readableDatabase() {
        return helper.getReadableDatabase();
    }
}
