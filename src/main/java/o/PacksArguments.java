package o;

/**
 * The packs page's start as the packs and add-ons page builds it (PacksPageLinks): the line (selectedId),
 * whether it has packs, and the links it was handed under PrepayArguments' names.
 */
public class PacksArguments extends PacksPageLinks {
    public PacksArguments(Builder builder) {
        super(builder.selectedId, builder.offerId, builder.tariff, builder.bundleId, builder.sessionKey, builder.promoCode,
                builder.contractId, builder.hasPacks);
    }

    public static final class Builder {
        public String selectedId;
        public boolean hasPacks;
        public String offerId;
        public String tariff;
        public String bundleId;
        public String contractId;
        public String sessionKey;
        public String promoCode;
    }
}
