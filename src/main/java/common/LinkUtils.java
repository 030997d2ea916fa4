package common;

import java.util.Map;

/** A line's link by its relation (shared.Links under the tab's name). */
public final class LinkUtils {
    private LinkUtils() {
    }

    public static shared.Option<String> findLink(Map<String, String> links, String rel) {
        return shared.Links.find(links, rel);
    }
}
