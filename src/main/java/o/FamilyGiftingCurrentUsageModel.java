package o;

/** The current usage screen's model as the family gifting screen builds it for a line that can't gift. */
public class FamilyGiftingCurrentUsageModel extends common.CurrentUsageModel {
    /**
     * The builder: Cancellable refresh date, getDefaultImpl account number, asInterface and cancel
     * account links, ComponentActivity$1 back arrow, onCreate gifting eligible, ImmLeaksCleaner
     * role, onSaveInstanceState free data link, onBackPressed legal owner, run small business,
     * onRetainNonConfigurationInstance family usage, ComponentActivity$3 unbilled usage link,
     * ComponentActivity$2 data allowance link, access$001 data gifts link, getViewModelStore device
     * link, getLifecycle controls link, getLastCustomNonConfigurationInstance allowances link,
     * onTransact and getDefaultViewModelProviderFactory add-ons links, onRetainCustomNonConfigurationInstance
     * end user, ComponentActivity companion device, ComponentActivity$NonConfigurationInstances the
     * line's link, getSavedStateRegistry its number, getOnBackPressedDispatcher content lock link.
     */
    public static class Cancellable {
        public String Cancellable;
        public String getDefaultImpl;
        public String asInterface;
        public boolean ComponentActivity$1;
        public boolean onCreate;
        public LineUserRole ImmLeaksCleaner;
        public String onSaveInstanceState;
        public boolean onBackPressed;
        public boolean run;
        public boolean onRetainNonConfigurationInstance;
        public String ComponentActivity$3;
        public String ComponentActivity$2;
        public String access$001;
        public String getViewModelStore;
        public String getLifecycle;
        public String getLastCustomNonConfigurationInstance;
        public String cancel;
        public String onTransact;
        public String getDefaultViewModelProviderFactory;
        public boolean onRetainCustomNonConfigurationInstance;
        public boolean ComponentActivity;
        public String ComponentActivity$NonConfigurationInstances;
        public String getSavedStateRegistry;
        public String getOnBackPressedDispatcher;

        public FamilyGiftingCurrentUsageModel getDefaultImpl() {
            FamilyGiftingCurrentUsageModel model = new FamilyGiftingCurrentUsageModel();
            model.accountNumber = getSavedStateRegistry;
            model.ctnIdentifier = getSavedStateRegistry;
            model.customerId = getDefaultImpl;
            model.journeyType = onRetainNonConfigurationInstance ? common.JourneyType.FAMILY_USAGE : common.JourneyType.CURRENT_USAGE;
            model.ctnMode = common.CtnMode.SINGLE_CTN;
            model.backArrow = ComponentActivity$1;
            model.familyUsage = onRetainNonConfigurationInstance;
            model.manageAllowance = onCreate;
            model.allowanceInfo = getLastCustomNonConfigurationInstance;
            model.billingInfo = ComponentActivity$3;
            model.accountInfo = cancel;
            model.connections = getViewModelStore;
            model.deviceInfo = getViewModelStore;
            model.controlsInfo = getLifecycle;
            model.barringInfo = getOnBackPressedDispatcher;
            return model;
        }
    }
}
