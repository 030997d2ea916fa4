/*
 * Copies a Builder's links, roaming flag and screen once, both into the superclass constructor and
 * into its own final fields. The Builder is a plain mutable holder, and later changes to it don't
 * reach an instance already built.
 */
package shared;

import java.io.Serializable;

/** What the packs and add-ons screen needs (o.PrepayArguments, the form it reads): the links, whether it opens on roaming, and the section to open. */
public class PacksAndAddonsParams extends o.PrepayArguments implements Serializable {
    public final String addonsAvailableUrl;
    public final String addonsUrl;
    public final String prepayCreditUrl;
    public final String allowancesPrepayUrl;
    public final String packsUrl;
    public final String packsAvailableUrl;
    public final String selfUrl;
    public final String rolloverUrl;
    public final boolean roaming;
    public final Screen screen;

    public PacksAndAddonsParams(Builder builder, byte unused) {
        // The superclass takes these in its own order (self first, rollover after the packs
        // links); all the links are Strings, so swapping two still compiles and silently misroutes
        // them.
        super(builder.selfUrl, builder.addonsUrl, builder.addonsAvailableUrl, builder.prepayCreditUrl, builder.allowancesPrepayUrl,
                builder.packsUrl, builder.packsAvailableUrl, builder.rolloverUrl, builder.roaming, builder.screen);
        this.addonsAvailableUrl = builder.addonsAvailableUrl;
        this.addonsUrl = builder.addonsUrl;
        this.prepayCreditUrl = builder.prepayCreditUrl;
        this.allowancesPrepayUrl = builder.allowancesPrepayUrl;
        this.packsUrl = builder.packsUrl;
        this.packsAvailableUrl = builder.packsAvailableUrl;
        this.selfUrl = builder.selfUrl;
        this.rolloverUrl = builder.rolloverUrl;
        this.roaming = builder.roaming;
        this.screen = builder.screen;
    }

    public static class Builder {
        public String addonsAvailableUrl;
        public String addonsUrl;
        public String prepayCreditUrl;
        public String allowancesPrepayUrl;
        public String packsUrl;
        public String packsAvailableUrl;
        public String selfUrl;
        public String rolloverUrl;
        public boolean roaming;
        /**
         * Unset fields stay null, and roaming stays false.
         */
        public Screen screen;
    }
}
