package com.bralatro.mcc.api;

/** The SDK's resource ids: the app's own ids, as a library R holds them after the app build merges resources. */
public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int SHARED_PREF_KEY_CURRENT_QUEUE_SIZE = uk.co.ee.myee.R.string.SHARED_PREF_KEY_CURRENT_QUEUE_SIZE;
        public static final int SHARED_PREF_KEY_DATA_FLUSH_ATTEMPT_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_DATA_FLUSH_ATTEMPT_TIMESTAMP;
        public static final int SHARED_PREF_KEY_DATA_FLUSH_COMPLETED_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_DATA_FLUSH_COMPLETED_TIMESTAMP;
        public static final int SHARED_PREF_KEY_HEARTBEAT_ATTEMPT_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_HEARTBEAT_ATTEMPT_TIMESTAMP;
        public static final int SHARED_PREF_KEY_HEARTBEAT_COMPLETED_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_HEARTBEAT_COMPLETED_TIMESTAMP;
        public static final int SHARED_PREF_KEY_PASSIVE_GPS_HB_ATTEMPT_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_PASSIVE_GPS_HB_ATTEMPT_TIMESTAMP;
        public static final int SHARED_PREF_KEY_PASSIVE_GPS_HB_COMPLETED_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_PASSIVE_GPS_HB_COMPLETED_TIMESTAMP;
        public static final int SHARED_PREF_KEY_SETTINGS_CHECK_ATTEMPT_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_SETTINGS_CHECK_ATTEMPT_TIMESTAMP;
        public static final int SHARED_PREF_KEY_SETTINGS_CHECK_COMPLETED_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_SETTINGS_CHECK_COMPLETED_TIMESTAMP;
        public static final int SHARED_PREF_KEY_TEST_SCRIPT_ATTEMPT_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_TEST_SCRIPT_ATTEMPT_TIMESTAMP;
        public static final int SHARED_PREF_KEY_TEST_SCRIPT_COMPLETED_TIMESTAMP = uk.co.ee.myee.R.string.SHARED_PREF_KEY_TEST_SCRIPT_COMPLETED_TIMESTAMP;
        public static final int SHARED_PREF_KEY_WIFI_SCAN_TIMESTAMPS = uk.co.ee.myee.R.string.SHARED_PREF_KEY_WIFI_SCAN_TIMESTAMPS;
        public static final int SHARED_PREF_KEY_WORKERS_VERSION = uk.co.ee.myee.R.string.SHARED_PREF_KEY_WORKERS_VERSION;
    }
}
