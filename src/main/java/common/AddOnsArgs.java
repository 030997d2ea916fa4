package common;

/** What the buy add-on flow opens with from the pay as you go tab (shared.BuyAddonParams, the form the flow reads). */
public class AddOnsArgs extends shared.BuyAddonParams {
    public final boolean preselected;

    public AddOnsArgs(Builder builder, byte unused) {
        super(builder.params(), unused);
        this.preselected = builder.preselected;
    }

    public static class Builder {
        public boolean preselected;
        public String msisdn;
        public AccountType accountType;

        shared.BuyAddonParams.Builder params() {
            shared.BuyAddonParams.Builder params = new shared.BuyAddonParams.Builder();
            params.postpay = accountType == AccountType.POSTPAY;
            params.msisdn = msisdn;
            params.accountType = accountType == null ? null : shared.AccountType.valueOf(accountType.name());
            return params;
        }
    }
}
