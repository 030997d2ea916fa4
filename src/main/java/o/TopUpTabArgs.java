package o;

/** The top-up tab's arguments as the top-up and balance screen builds them. */
public class TopUpTabArgs extends common.TopUpTabArgs {
    public TopUpTabArgs(Builder builder, byte unused) {
        super(builder.accountNumber, builder.accessToken, builder.productCode, builder.pendingResult, builder.tabMode);
    }

    public static final class Builder {
        public String accountNumber;
        public String accessToken;
        public String productCode;
        public PendingResult pendingResult;
        public uk.co.ee.myee.topup.fragments.TopUpTabFragment.InputType tabMode;
    }
}
