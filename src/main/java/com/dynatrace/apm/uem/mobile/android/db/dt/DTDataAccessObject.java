/*
 * Connects the base data access object to the SQLite helpers for events and parameters, which are
 * either created from a context or passed in directly.
 */
package com.dynatrace.apm.uem.mobile.android.db.dt;

import android.content.Context;

import com.dynatrace.apm.uem.mobile.android.db.DataAccessObject;

public class DTDataAccessObject extends DataAccessObject {

    protected DTDataAccessObject(final Context ctx) {
        this(new EventsDbHelper(ctx), new ParmDbHelper(ctx));
    }

    protected DTDataAccessObject(EventsDbHelper dbE, ParmDbHelper dbP) {
        super(dbE, dbP);
    }
}
