/*
 * Implements BralatroTimeAPI by passing each call to TimeSyncManager: init hands the Context to
 * its singleton, while listener removal and offset lookup use static calls.
 */
package com.bralatro.mcc.api.tools;

import android.content.Context;

import com.bralatro.mcc.api.API.BralatroTimeAPI;

import timesync.TimeSyncManager;

public class BralatroTimeSync implements BralatroTimeAPI {
    @Override
    public void init(Context context) {
        TimeSyncManager.getInstance().init(context);
    }

    @Override
    public void removeListener() {
        TimeSyncManager.removeListener();
    }

    @Override
    public long currentTimeOffset() {
        return TimeSyncManager.getTimeOffset();
    }
}
