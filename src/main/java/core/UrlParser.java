package core;

import android.net.Uri;

/** The path and query of a link, which the API client asks its server for. */
public final class UrlParser {
    private UrlParser() {
    }

    public static String parse(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() == null ? url : uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
    }
}
