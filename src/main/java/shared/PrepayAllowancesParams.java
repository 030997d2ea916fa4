/*
 * Carries the line number, account number and five API links from a mutable Builder into an
 * immutable, serializable object that the usage screen receives.
 */
package shared;

import java.io.Serializable;

/** What the pay as you go usage screen needs: the line, the account and the links. */
public class PrepayAllowancesParams implements Serializable {
    public final String msisdn;
    public final String accountNumber;
    public final String allowancesPrepayUrl;
    public final String packsUrl;
    public final String selfUrl;
    public final String packsAvailableUrl;
    public final String prepayCreditUrl;

    /**
     * Copies each field as it is at the time of the call, so later changes to the builder do not
     * reach this object; unset builder fields arrive as null, with no check.
     */
    public PrepayAllowancesParams(Builder builder) {
        this.msisdn = builder.msisdn;
        this.accountNumber = builder.accountNumber;
        this.allowancesPrepayUrl = builder.allowancesPrepayUrl;
        this.packsUrl = builder.packsUrl;
        this.selfUrl = builder.selfUrl;
        this.packsAvailableUrl = builder.packsAvailableUrl;
        this.prepayCreditUrl = builder.prepayCreditUrl;
    }

    public static class Builder {
        public String msisdn;
        public String accountNumber;
        public String allowancesPrepayUrl;
        public String packsUrl;
        public String selfUrl;
        public String packsAvailableUrl;
        public String prepayCreditUrl;
    }
}
