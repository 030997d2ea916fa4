package com.bralatro.mcc.api.tools;

import android.net.TrafficStats;

/** Per-uid traffic counters. */
public final class BralatroTrafficStats {
    private BralatroTrafficStats() {}

    /** {received bytes, sent bytes} of the uid since boot. */
    public static long[] getUidRxTxBytes(int uid) {
        return new long[]{TrafficStats.getUidRxBytes(uid), TrafficStats.getUidTxBytes(uid)};
    }
}
