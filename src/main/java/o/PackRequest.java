package o;

/**
 * The change-pack screen's start as the boosts tab builds it: the line's number and its allowances,
 * packs available, credit and subscription links, opening at the pack types.
 */
public final class PackRequest extends PacksPageChangePackModel {
    PackRequest(PacksPageChangePackModel.onTransact builder) {
        super(builder);
    }

    public static final class Builder {
        public String packId;
        public String allowancesPrepayUrl;
        public String packsAvailableUrl;
        public String prepayCreditUrl;
        public String subscriptionUrl;

        public PackRequest build() {
            PacksPageChangePackModel.onTransact builder = new PacksPageChangePackModel.onTransact();
            builder.onTransact = true;
            builder.getDefaultImpl = packId;
            builder.asInterface = allowancesPrepayUrl;
            builder.getLastCustomNonConfigurationInstance = packsAvailableUrl;
            builder.access$001 = subscriptionUrl;
            builder.ComponentActivity = prepayCreditUrl;
            return new PackRequest(builder);
        }
    }
}
