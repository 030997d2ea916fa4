package common;

import java.io.Serializable;

/**
 * The pack the change pack screen opens on: the pack on offer, the line's current pack, and the
 * line's allowances (header) and packs (footer) links.
 */
public class PackDetails implements Serializable {
    public final PackKind kind;
    public final String packId;
    public final String currentPackId;
    public final String name;
    public final String header;
    public final String subtitle;
    public final String price;
    public final String footer;

    PackDetails(Builder builder) {
        kind = builder.kind;
        packId = builder.packId;
        currentPackId = builder.currentPackId;
        name = builder.name;
        header = builder.header;
        subtitle = builder.subtitle;
        price = builder.price;
        footer = builder.footer;
    }

    public static class Builder {
        public PackKind kind;
        public String packId;
        public String currentPackId;
        public String name;
        public String header;
        public String subtitle;
        public String price;
        public String footer;

        public PackDetails build() {
            return new PackDetails(this);
        }
    }
}
