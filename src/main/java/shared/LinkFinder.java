package shared;

import java.util.Map;

/** Finds a link by its relation in a links map (rel to href). */
public final class LinkFinder {
    private LinkFinder() {
    }

    public static OptionalValue<String> find(Map<String, String> links, String rel) {
        return OptionalValue.fromNullable(links == null ? null : links.get(rel));
    }
}
