package common;

import java.io.Serializable;

/**
 * The pack the change pack screen opens on: the pack on offer, the line's number (currentPackId, as
 * the usage page keeps it), and the line's allowances (header), packs (footer), own (self), packs
 * available and credit links.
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
    public final String self;
    public final String packsAvailable;
    public final String credit;

    PackDetails(Builder builder) {
        kind = builder.kind;
        packId = builder.packId;
        currentPackId = builder.currentPackId;
        name = builder.name;
        header = builder.header;
        subtitle = builder.subtitle;
        price = builder.price;
        footer = builder.footer;
        self = builder.self;
        packsAvailable = builder.packsAvailable;
        credit = builder.credit;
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
        public String self;
        public String packsAvailable;
        public String credit;

        public PackDetails build() {
            return new PackDetails(this);
        }
    }
}
