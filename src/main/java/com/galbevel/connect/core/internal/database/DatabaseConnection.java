/*
 * Contract for an open database handle, covering queries, inserts, updates, deletes, raw SQL,
 * transaction begin and end, and closing; rows travel as Cursor and ContentValues.
 */
package com.galbevel.connect.core.internal.database;

import android.content.ContentValues;
import android.database.Cursor;

public interface DatabaseConnection<T> {

    Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                 String groupBy, String having, String orderBy, String limit);

    void beginTransaction();

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    int delete(String table, String whereClause, String[] whereArgs);

    void endTransaction();

    long insert(String table, String nullColumnHack, ContentValues values);

    void execSQL(String sql);

    /**
     * Takes the same arguments as query.
     */
    Cursor queryOrdered(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit);

    void close();
}
