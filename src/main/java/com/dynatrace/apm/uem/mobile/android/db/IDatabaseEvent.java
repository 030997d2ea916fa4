/*
 * Declares storage for queued events as rows with a row id, a session id, and Obcv and Oa values.
 * It covers batch insert, counting, cursor fetch, and deletion by row, by session age or all at
 * once.
 */
package com.dynatrace.apm.uem.mobile.android.db;

import android.database.Cursor;

import java.util.LinkedList;

public interface IDatabaseEvent
{
    public static final String DBSESID = "Sess";
    public static final String DBOBCV = "Obcv";
    public static final String DBOA = "Oa";
    public static final String DBKEYID = "Id";

    void insertBatch( LinkedList<EventBatch.EventItem> batch );

    int getEventRowCount();

    boolean deleteEventByRowId( long rowId );

    boolean deleteAllEvents();

    Cursor fetchEvents();

    int cleanupEventsByDate( long oneWeekOld );

    void cleanupEventById( long sessId );

    void close();
}
