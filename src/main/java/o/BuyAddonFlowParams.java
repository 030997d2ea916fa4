package o;

/** Builds the buy flow's parameters (BuyAddonLaunchParams) step by step, as the postpay add-on lists do. */
public final class BuyAddonFlowParams {
    private BuyAddonFlowParams() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final BuyAddonLaunchParams.Cancellable params = new BuyAddonLaunchParams.Cancellable();

        /** The number. */
        public Builder getDefaultImpl(String msisdn) {
            params.getLastCustomNonConfigurationInstance = msisdn;
            return this;
        }

        /** The group to open. */
        public Builder onTransact(String groupName) {
            params.getDefaultImpl = groupName;
            return this;
        }

        public Builder asInterface(boolean legalOwner) {
            params.access$001 = legalOwner;
            return this;
        }

        public Builder getDefaultImpl(boolean flag) {
            params.asInterface = flag;
            return this;
        }

        /** The day the allowance refreshes. */
        public Builder Cancellable(String refreshDate) {
            params.onTransact = refreshDate;
            return this;
        }

        public BuyAddonLaunchParams getDefaultImpl() {
            return new BuyAddonLaunchParams(params, (byte) 0);
        }
    }
}
