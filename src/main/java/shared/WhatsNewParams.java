/*
 * Carries what the what's new screens read, passed whole through fragment arguments as a
 * Serializable; every field is final and set once by the constructor. Serializing it also writes
 * the account type and role, which must therefore be serializable too.
 */
package shared;

import java.io.Serializable;

/** What the what's new screens need: the line, the kind of account, the user's role and the links. */
public class WhatsNewParams implements Serializable {
    public final String msisdn;
    public final AccountType accountType;
    public final AccountRole accountRole;
    /**
     * Read by WhatsNewSectionsFragment as the small business flag of each section's context.
     */
    public final boolean smallBusiness;
    public final String allowanceRefreshDate;
    public final String openOrdersUrl;
    public final String recommendationsUrl;
    public final String addonsUrl;

    public WhatsNewParams(String msisdn, AccountType accountType, AccountRole accountRole, boolean smallBusiness, String allowanceRefreshDate,
                          String openOrdersUrl, String recommendationsUrl, String addonsUrl, byte unused) {
        this.msisdn = msisdn;
        this.accountType = accountType;
        this.accountRole = accountRole;
        this.smallBusiness = smallBusiness;
        this.allowanceRefreshDate = allowanceRefreshDate;
        this.openOrdersUrl = openOrdersUrl;
        this.recommendationsUrl = recommendationsUrl;
        this.addonsUrl = addonsUrl;
    }

    public static class Builder {
        public String msisdn;
        public AccountType accountType;
        public AccountRole accountRole;
        public boolean smallBusiness;
        public String allowanceRefreshDate;
        public String openOrdersUrl;
        public String recommendationsUrl;
        public String addonsUrl;
    }
}
