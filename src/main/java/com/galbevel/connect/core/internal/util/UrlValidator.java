package com.galbevel.connect.core.internal.util;

import android.webkit.URLUtil;

/** Whether a text is a web address. */
public final class UrlValidator {
    private UrlValidator() {
    }

    public static boolean isValid(String url) {
        return url != null && URLUtil.isNetworkUrl(url);
    }
}
