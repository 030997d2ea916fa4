package uk.co.ee.netlogger_plugin;

/** The plugin's resource ids: the app's own ids, as a library R holds them after the app build merges resources. */
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static final int ic_netlogger_notification = uk.co.ee.myee.R.drawable.ic_netlogger_notification;
    }
}
