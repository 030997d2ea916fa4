package o;

/**
 * The allowances page's arguments as the family usage screen builds them: the member's line
 * (msisdn), account and role, and its allowances link (allowances).
 */
public class AllowancesModel extends core.AllowancesBundleModel {
    public AllowancesModel(Builder builder, byte unused) {
        msisdn = builder.msisdn;
        accountId = builder.accountNumber;
        subscriptionId = builder.allowances;
        skipSharedAllowances = true;
        isPrimary = builder.userType != LineUserRole.END_USER;
        isManaged = isPrimary;
        journeyId = builder.displayName;
    }

    public static class Builder {
        public String name;
        public String displayName;
        public String msisdn;
        public String bundles;
        public String allowances;
        public String accountNumber;
        public String planName;
        public String dataAllowance;
        public String dataUsed;
        public String bundleOptions;
        public LineUserRole userType;
        public String tariff;
        public String billingDate;
        public String members;
    }
}
