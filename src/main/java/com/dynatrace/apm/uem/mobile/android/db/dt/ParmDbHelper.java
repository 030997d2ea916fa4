/*
 * Keeps the visitor id and session id in a SQLite table named parm in the database GmDbP.
 * createParm inserts a row with both values set to 0. Every read and update addresses only the row
 * with _id 1, the id the first insert into a new table receives, so createParm must have run
 * before the update and fetch methods find anything. Upgrades move the old table aside and
 * recreate it empty.
 */
package com.dynatrace.apm.uem.mobile.android.db.dt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dynatrace.apm.uem.mobile.android.Global;
import com.dynatrace.apm.uem.mobile.android.db.IDatabaseParm;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

public class ParmDbHelper extends SQLiteOpenHelper implements IDatabaseParm {

    /**
     * Raising this triggers onUpgrade, which leaves an empty table until createParm runs again.
     */
    private static int DBVERSION = 4;
    private static final int DBSESID_DEF = 0;
    private static final int DBVISID_DEF = 0;

    private static final String TAG = Global.LOG_PREFIX + ParmDbHelper.class.getSimpleName();
    private static final String DBNAME = "GmDbP";
    private static final String DBTBL = "parm";
    private static final String DBKEYID = "_id";

    private static final String DATABASE_CREATE = String.format("create table %s (%s integer primary key autoincrement,%s integer not null,%s integer not null);",
                                                                DBTBL, DBKEYID, DBVISID, DBSESID);

    public ParmDbHelper(final Context context) {
        super(context, DBNAME, null, DBVERSION);
    }

    private ParmDbHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(final SQLiteDatabase db)
    {
        // There is no catch here, so a failure during a first-time create reaches whoever opened
        // the database; onUpgrade catches it as SQLException.
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
    {
        if(Global.DEBUG) {
            Utility.zlogD( TAG, String.format("Upgrading Db.Table(%s.%s) from version %s to %s", DBNAME, DBTBL, oldVersion, newVersion));
        }

        String deleteTable = String.format("DROP TABLE IF EXISTS %sBKP", DBTBL);
        // Same order as for events: drop the old backup, rename the table to parmBKP, then create
        // a new one. Only SQLException is caught, so any other exception ends the upgrade.
        try  {
            db.execSQL(deleteTable);
        } catch (SQLException e) {
            Utility.zlogE( TAG, deleteTable, e );
        }

        String alterTable = String.format("ALTER TABLE %s RENAME TO %sBKP", DBTBL, DBTBL);
        try {
            db.execSQL(alterTable);
        } catch (SQLException e) {
            Utility.zlogE( TAG, alterTable, e );
        }

        try {
            onCreate(db);
        } catch (SQLException e) {
            Utility.zlogE( TAG, DATABASE_CREATE, e );
        }
    }

    @Override
    public long createParm()
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put(DBVISID, DBVISID_DEF);
        initialValues.put(DBSESID, DBSESID_DEF);

        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        return getWritableDatabase().insert(DBTBL, null, initialValues);
    }

    protected boolean deleteParm()
    {
        // Removes all rows; true if any existed.
        return getWritableDatabase().delete(DBTBL, null, null) > 0;
    }

    @Override
    public Cursor getParmSessionData() {
        // The caller owns the returned cursor and must close it; unlike fetchEvents, it is not
        // moved to the first row.
        return getReadableDatabase().query( true, DBTBL, new String[] { DBSESID }, DBKEYID + "=1", null, null, null, null, null );
    }

    @Override
    public void updateParmSessionData( final ContentValues values )
    {
        int row = 0;
        // A row count other than 1, such as 0 when row 1 does not exist, is only logged and the
        // method returns normally.
        if( ( row = getWritableDatabase().update( DBTBL, values, DBKEYID + "=1", null ) ) != 1 ) {
            Utility.zlogE( TAG, String.format( "Failed to update session ID row=%d sessionID=%d", row, values.get( DBSESID )));
        }
    }

    @Override
    public boolean updateParmVisitorId( final long visitorId)
    {
        ContentValues args = new ContentValues();
        args.put(DBVISID, visitorId);
        // False when row 1 does not exist, in which case the id is not stored.
        return getWritableDatabase().update( DBTBL, args, DBKEYID + "=1", null) > 0;
    }
    
    @Override
    public Long fetchParmVisitorId()
    {
        Cursor c = getReadableDatabase().query( true, DBTBL, new String[] { DBVISID }, DBKEYID + "=1", null, null, null, null, null );

        Long ret = null;
        // Returns null when the query yields no row; the cursor is closed on both paths.
        if(c != null && c.getCount() > 0)
        {
            c.moveToFirst();
            long id = c.getLong( c.getColumnIndexOrThrow( DBVISID ) );
            ret = id;

            c.close();
        }
        else
        {
            if(c != null)
            {
                c.close();
            }
        }

        return ret;
    }
}
