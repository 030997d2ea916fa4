/*
 * Declares storage for one parameter record holding the visitor id and the session id: creating
 * it, a cursor over the session data, and updating and reading both values.
 */
package com.dynatrace.apm.uem.mobile.android.db;

import android.content.ContentValues;
import android.database.Cursor;

public interface IDatabaseParm
{
    public static final String DBVISID = "visitorid";
    public static final String DBSESID = "sessionid";

    void close();

    long createParm();

    Cursor getParmSessionData();

    void updateParmSessionData( ContentValues values );

    boolean updateParmVisitorId( long visitorId );

    Long fetchParmVisitorId();
}
