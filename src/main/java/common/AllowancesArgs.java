package common;

/**
 * The allowances page's arguments as the usage screen builds them; they are the page's bundle model
 * (the line's number, and its allowances, plan, contract and shared allowances links).
 */
public class AllowancesArgs extends core.AllowancesBundleModel {
    public AllowancesArgs(Builder builder, byte unused) {
        msisdn = builder.accountNumber;
        accountId = builder.selectedAccountNumber;
        subscriptionId = builder.allowanceInfo;
        planId = builder.planInfo;
        tariffId = builder.contractInfo;
        extraAllowanceId = builder.bundleInfo;
        skipSharedAllowances = builder.sharingInfo == null;
        isManaged = builder.manageAllowance;
        isPrimary = !builder.familyUsage;
        isRestricted = builder.pendingChange;
        journeyId = builder.customerId;
    }

    public static class Builder {
        public String accountNumber;
        public String selectedAccountNumber;
        public boolean pendingChange;
        public boolean manageAllowance;
        public boolean familyUsage;
        public String usageData;
        public String customerId;
        public String planInfo;
        public String billingInfo;
        public String allowanceInfo;
        public String bundleInfo;
        public String sharingInfo;
        public String accountInfo;
        public String contractInfo;
        public String upgradeInfo;
    }
}
