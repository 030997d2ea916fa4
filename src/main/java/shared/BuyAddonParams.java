package shared;

import java.io.Serializable;

/** What the buy add-on flow needs: the line and the kind of account. */
public class BuyAddonParams implements Serializable {
    public final boolean postpay;
    public final String msisdn;
    public final AccountType accountType;

    public BuyAddonParams(Builder builder, byte unused) {
        this.postpay = builder.postpay;
        this.msisdn = builder.msisdn;
        this.accountType = builder.accountType;
    }

    public static class Builder {
        public boolean postpay;
        public String msisdn;
        public AccountType accountType;
    }
}
