package com.galbevel.connect.core.internal.settings;

/** How the SDK's web view shows a message's page: scripts on, the page's address as sent. */
public final class ConnectSettings {
    private ConnectSettings() {
    }

    public static boolean isJavaScriptEnabled() {
        return true;
    }

    public static String getUrlPrefix() {
        return "";
    }
}
