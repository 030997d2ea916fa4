/*
 * Keeps queued events in a SQLite table named Events in the database GmDb, one row per event with
 * its session id, Obcv and Oa values, and an insert time in seconds. insertBatch writes a whole
 * batch in one transaction, and fetchEvents returns a cursor over all rows. The cleanup methods
 * delete every event of a session at once, choosing sessions by age or by one of their row ids.
 * Raising DBVERSION makes onUpgrade move the old table aside and create an empty one.
 */
package com.dynatrace.apm.uem.mobile.android.db.dt;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.dynatrace.apm.uem.mobile.android.Global;
import com.dynatrace.apm.uem.mobile.android.db.IDatabaseEvent;
import com.dynatrace.apm.uem.mobile.android.db.EventBatch;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

import java.util.Iterator;
import java.util.LinkedList;

@SuppressLint("DefaultLocale")
public class EventsDbHelper extends SQLiteOpenHelper implements IDatabaseEvent {
    private static final String TAG = Global.LOG_PREFIX + EventsDbHelper.class.getSimpleName();
    private static final String ROWS_DELETED = "Rows deleted: %d";
    private static final String DBNAME = "GmDb";
    private static final String DBTBL = "Events";
    private static final String DBCDATE = "Cts";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which starts an empty
     * table; rows already queued are left only in the EventsBKP copy.
     */
    private static int DBVERSION = 5;
    private static final String DATABASE_CREATE = String.format("create table %s (" +
                                                                "%s integer primary key autoincrement," +
                                                                "%s integer not null," +
                                                                "%s string not null," +
                                                                "%s string not null," +
                                                                "%s integer not null);",
                                                                DBTBL, DBKEYID, DBSESID, DBOBCV, DBOA, DBCDATE );

    public EventsDbHelper(final Context ctx)
    {
        super( ctx, DBNAME, null, DBVERSION );
    }

    private EventsDbHelper(final Context ctx, final String name, final SQLiteDatabase.CursorFactory fact, final int vers )
    {
        super( ctx, name, fact, vers );
    }

    @Override
    public void onCreate(final SQLiteDatabase db)
    {
        // Errors are logged rather than thrown, so opening the database does not fail here.
        try
        {
            db.execSQL( DATABASE_CREATE );
        }
        catch( Exception e )
        {
            Utility.zlogE( TAG, DATABASE_CREATE, e );
        }
    }

    @Override
    public void onUpgrade( final SQLiteDatabase db, final int oldV, final int newV )
    {
        if( Global.DEBUG ) {
            Utility.zlogD( TAG, String.format( "Upgrading Db.Table(%s.%s) from version %s to %s.", DBNAME, DBTBL, oldV, newV ) );
        }

        // The old backup is dropped first so the rename below does not collide with an existing
        // EventsBKP table. Each step has its own catch, so a failure in one step still lets the
        // next one run.
        String delTbl = String.format( "DROP TABLE IF EXISTS %sBKP", DBTBL );
        try
        {
            db.execSQL( delTbl );
        }
        catch( Exception e )
        {
            Utility.zlogE( TAG, delTbl, e );
        }
        String alterTbl = String.format( "ALTER TABLE %s RENAME TO %sBKP", DBTBL, DBTBL );
        try
        {
            db.execSQL( alterTbl );
        }
        catch( Exception e )
        {
            Utility.zlogE( TAG, alterTbl, e );
        }

        try
        {
            onCreate( db );
        }
        catch( Exception e2 )
        {
            Utility.zlogE( TAG, DATABASE_CREATE, e2 );
        }
    }

    @Override
    public int getEventRowCount()
    {
        // The count comes back as a long and is narrowed to int. The statement is closed in
        // finally even when the query throws, but that exception still reaches the caller.
        int ret = 0;
        SQLiteStatement statement = null;
        try
        {
            String query = String.format( "select count(*) from %s", DBTBL );
            SQLiteDatabase db = getWritableDatabase();
            statement = db.compileStatement( query );
            long count = statement.simpleQueryForLong();
            ret = (int) count;
        }
        finally
        {
            if( statement != null )
            {
                statement.close();
            }
        }
        return ret;
    }

    @Override
    public int cleanupEventsByDate( final long ts )
    {
        int rowsDeleted = 0;

        // Deletes every event of each session that has at least one event stored before ts. ts
        // must be in seconds, because insertBatch stores Cts in seconds. For example, with ts 200,
        // session 7 with rows at Cts 100 and 500 loses both rows, while a session whose rows are
        // all at 300 or later keeps them.
        String whereClause = String
            .format( "%s in (select %s from %s where (%s < \"%d\") group by %s)", DBSESID, DBSESID, DBTBL, DBCDATE, ts, DBSESID );

        rowsDeleted = getWritableDatabase().delete( DBTBL, whereClause, null );

        if( Global.DEBUG )
        {
            Utility.zlogD( TAG, String.format( ROWS_DELETED, rowsDeleted ) );
        }

        return rowsDeleted;
    }

    @Override
    public void cleanupEventById( final long keyId )
    {
        int rowsDeleted = 0;

        // Finds the session of the row whose Id is keyId and deletes all events of that session;
        // an unknown keyId deletes nothing. The deleted count only feeds the debug log.
        String whereClause = String
            .format( "%s in (select %s from %s where (%s = %d) group by %s)", DBSESID, DBSESID, DBTBL, DBKEYID, keyId, DBSESID );
        rowsDeleted = getWritableDatabase().delete( DBTBL, whereClause, null );

        if( Global.DEBUG )
        {
            Utility.zlogD( TAG, String.format( ROWS_DELETED, rowsDeleted ) );
        }
    }

    @Override
    public void insertBatch( final LinkedList<EventBatch.EventItem> events )
    {
        // A null list is ignored; an empty list commits an empty transaction.
        if( events == null )
        {
            return;
        }
        Iterator<EventBatch.EventItem> iter = events.iterator();
        EventBatch.EventItem dbEvt = null;
        SQLiteDatabase dbConnection = getWritableDatabase();

        try
        {
            // All inserts share one transaction. If an exception is thrown,
            // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
            // inserted from this batch.
            dbConnection.beginTransaction();
            while( iter.hasNext() )
            {
                dbEvt = iter.next();

                // Taken per row in seconds; cleanupEventsByDate compares against this value.
                long insertTime = System.currentTimeMillis() / 1000;

                ContentValues args = new ContentValues();
                args.put( DBSESID, dbEvt.session.sessionId );
                args.put( DBOBCV, dbEvt.obcv );
                args.put( DBOA, dbEvt.oa );
                args.put( DBCDATE, insertTime );

                dbConnection.insert( DBTBL, null, args );

            }
            dbConnection.setTransactionSuccessful();
        }
        catch( Exception e )
        {
            Utility.zlogE( TAG, "Error inserting batch record into database.", e );
        }
        finally
        {
            // endTransaction has its own try block, so an error while ending the transaction is
            // logged and not thrown out of insertBatch.
            try
            {
                dbConnection.endTransaction();
            }
            catch( Exception e )
            {
                Utility.zlogE( TAG, "Database error.", e );
            }
        }
    }

    @Override
    public boolean deleteEventByRowId( final long rowId )
    {
        // True when at least one row had that Id.
        return getWritableDatabase().delete( DBTBL, DBKEYID + "=" + rowId, null ) > 0;
    }

    @Override
    public boolean deleteAllEvents()
    {
        // False when the table was already empty.
        return getWritableDatabase().delete( DBTBL, null, null ) > 0;
    }

    @Override
    public Cursor fetchEvents()
    {
        // A distinct query over all columns with no ordering. The cursor is moved to its first
        // row, and the caller owns it and must close it.
        Cursor c = getReadableDatabase().query( true, DBTBL, new String[] { DBKEYID, DBSESID, DBOBCV, DBOA, DBCDATE }, null, null, null, null, null, null );
        if( c != null )
        {
            c.moveToFirst();
        }
        return c;
    }
}
