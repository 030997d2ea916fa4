/*
 * Immutable model of one family gifting line, built only through the nested mutable builder. The
 * static from copies a FamilyGiftingParams into a new builder field by field and passes it to the
 * constructor. The constructor copies each builder field again, then fills the GiftingBundleModel
 * fields from those copies, deriving the line's role, its number-count type and a usage refresh
 * request. The builder and the constructor are both public, so other code can fill a builder
 * itself instead of going through from.
 */
package o;

import shared.FamilyGiftingParams;

/**
 * The family gifting screen's line, as the home and plan screens hand it: its links (add-ons,
 * usage, device, controls, allowances, content lock, self), its flags (legal owner, end user,
 * gifting eligible, small business, companion device), its account's refresh date and its free data
 * link (getDefaultViewModelProviderFactory). Family usage (onBackPressed) opens on the family's page.
 */
public class is extends GiftingBundleModel {
    public final String getDefaultImpl;
    public final String Cancellable;
    public final String onRetainCustomNonConfigurationInstance;
    public final String getLifecycle;
    public final String getLastCustomNonConfigurationInstance;
    public final String getDefaultViewModelProviderFactory;
    public final String onSaveInstanceState;
    public final boolean onCreate;
    public final boolean getSavedStateRegistry;
    public final boolean getViewModelStore;
    public final boolean onBackPressed;
    public final String onRetainNonConfigurationInstance;
    public final String ComponentActivity$1;
    public final String asInterface;
    public final boolean getOnBackPressedDispatcher;
    public final String access$001;
    public final String run;
    public final String onTransact;
    public final boolean ComponentActivity;

    public is(onTransact builder, byte unused) {
        getDefaultImpl = builder.getDefaultImpl;
        Cancellable = builder.Cancellable;
        onRetainCustomNonConfigurationInstance = builder.onRetainCustomNonConfigurationInstance;
        getLifecycle = builder.getLifecycle;
        getLastCustomNonConfigurationInstance = builder.getLastCustomNonConfigurationInstance;
        getDefaultViewModelProviderFactory = builder.getDefaultViewModelProviderFactory;
        onSaveInstanceState = builder.onSaveInstanceState;
        onCreate = builder.onCreate;
        getSavedStateRegistry = builder.getSavedStateRegistry;
        getViewModelStore = builder.getViewModelStore;
        // True if either the builder's own flag or the gifting eligibility is set; from fills both
        // with giftingEligible, so a line built there just carries that value.
        onBackPressed = builder.onBackPressed || builder.getViewModelStore;
        onRetainNonConfigurationInstance = builder.onRetainNonConfigurationInstance;
        ComponentActivity$1 = builder.ComponentActivity$1;
        asInterface = builder.asInterface;
        getOnBackPressedDispatcher = builder.getOnBackPressedDispatcher;
        access$001 = builder.access$001;
        run = builder.run;
        onTransact = builder.onTransact;
        ComponentActivity = builder.ComponentActivity;
        // These fields are assigned here but not declared in this class, so they belong to
        // GiftingBundleModel; the msisdn serves as number, account number and display name alike.
        msisdn = getLastCustomNonConfigurationInstance;
        accountNumber = msisdn;
        displayName = getLastCustomNonConfigurationInstance;
        // cancel is the only builder field with no field of its own here; it goes straight into
        // ctnType.
        ctnType = builder.cancel;
        ctns = getLifecycle;
        tariff = onRetainNonConfigurationInstance;
        // Gifting is allowed exactly when the line is gifting eligible; giftingOptions takes
        // access$001, which from fills with the content-lock link.
        giftingAllowed = getViewModelStore;
        giftingOptions = access$001;
        // The billing date is the allowance refresh date copied from the builder.
        billingDate = asInterface;
        // Only the end-user flag decides the role: true gives END_USER and false gives
        // LEGAL_OWNER, whatever the legal-owner flag (onCreate) holds.
        userType = getSavedStateRegistry ? LineUserRole.END_USER : LineUserRole.LEGAL_OWNER;
        // Pairs the number with the postpay allowances link; both fields must already be assigned
        // above, so this line has to stay last.
        refreshRequest = new UsagePresenter.Request(msisdn, onRetainNonConfigurationInstance);
    }

    /** The line as the home screen hands it. */
    public static is from(FamilyGiftingParams params) {
        // A fresh builder on each call, so no builder state is shared between lines built here.
        onTransact builder = new onTransact();
        builder.getDefaultImpl = params.addonsUrl;
        builder.Cancellable = params.addonsAvailableUrl;
        builder.onRetainCustomNonConfigurationInstance = params.unbilledUsageUrl;
        builder.getLifecycle = params.deviceUsedUrl;
        builder.getLastCustomNonConfigurationInstance = params.msisdn;
        // Any ctnType other than the shared MULTI_CTN, including null, maps to SINGLE_CTN.
        builder.cancel = params.ctnType == shared.CtnType.MULTI_CTN ? CtnType.MULTI_CTN : CtnType.SINGLE_CTN;
        builder.onSaveInstanceState = params.subscriptionControlUrl;
        builder.onCreate = params.legalOwner;
        builder.getSavedStateRegistry = params.endUser;
        builder.getViewModelStore = params.giftingEligible;
        builder.onRetainNonConfigurationInstance = params.allowancesPostpayUrl;
        builder.ComponentActivity$1 = params.allowancesDataUrl;
        builder.asInterface = params.allowanceRefreshDate;
        builder.access$001 = params.contentLockUrl;
        builder.run = params.subscriptionSelfUrl;
        builder.onTransact = params.accountSelfUrl;
        builder.ComponentActivity = params.companionDevicePlan;
        // Fed from giftingEligible, the same source as getViewModelStore.
        builder.onBackPressed = params.giftingEligible;
        builder.getDefaultViewModelProviderFactory = params.freeDataUsageUrl;
        return new is(builder, (byte) 0);
    }

    /** The builder (field names as above; cancel: the account's number count). */
    public static class onTransact {
        public String getDefaultImpl;
        public String Cancellable;
        public String onRetainCustomNonConfigurationInstance;
        public String getLifecycle;
        public String getLastCustomNonConfigurationInstance;
        public CtnType cancel;
        public String onSaveInstanceState;
        public boolean onCreate;
        public boolean getSavedStateRegistry;
        public boolean getViewModelStore;
        public String onRetainNonConfigurationInstance;
        public String ComponentActivity$1;
        public String asInterface;
        public boolean getOnBackPressedDispatcher;
        public String access$001;
        public String run;
        public String onTransact;
        public boolean ComponentActivity;
        public boolean onBackPressed;
        public String getDefaultViewModelProviderFactory;
    }
}
