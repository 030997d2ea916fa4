package shared;

import java.util.Map;

/** Finds a link of an account or subscription by its relation ("self", "add-ons", ...). */
public final class Links {
    private Links() {
    }

    public static Option<String> find(Map<String, String> links, String rel) {
        return Option.ofNullable(links == null ? null : links.get(rel));
    }
}
