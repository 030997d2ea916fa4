package o;

import shared.FamilyGiftingInput;

/**
 * The family gifting screen's account state: the user's role on it (ComponentActivity$NonConfigurationInstances),
 * the account's number (onTransact) and self link (cancel), and the line's data gifts link (ComponentActivity).
 */
public class FamilyGiftingState extends DataGiftingBundleModel {
    public LineUserRole ComponentActivity$NonConfigurationInstances = LineUserRole.LEGAL_OWNER;
    public String onTransact;
    public String cancel;
    public String ComponentActivity;
    /**
     * What the home screen and its tabs add: the line's data allowance link and whether to refresh
     * (onCreate); the account's data in MB: total (Cancellable), used (getSavedStateRegistry) and remaining
     * (ComponentActivity$2); the gift on offer: type (access$001), amount (getDefaultViewModelProviderFactory), name
     * (getLifecycle), description (onRetainCustomNonConfigurationInstance), expiry (onStateChanged), id
     * (onSaveInstanceState), unit (run), start (getOnBackPressedDispatcher) and end (onRetainNonConfigurationInstance)
     * days, price (asInterface), code (getViewModelStore) and label (getDefaultImpl).
     */
    public String getLastCustomNonConfigurationInstance;
    public boolean onCreate;
    public long Cancellable;
    public long getSavedStateRegistry;
    public long ComponentActivity$2;
    public String access$001;
    public int getDefaultViewModelProviderFactory;
    public String getLifecycle;
    public String onRetainCustomNonConfigurationInstance;
    public String onStateChanged;
    public String onSaveInstanceState;
    public String run;
    public String getOnBackPressedDispatcher;
    public String onRetainNonConfigurationInstance;
    public String asInterface;
    public String getViewModelStore;
    public String getDefaultImpl;

    /** The state as the home screen hands it. */
    public static FamilyGiftingState from(FamilyGiftingInput input) {
        FamilyGiftingState model = new FamilyGiftingState();
        if (input.accountRole != null) {
            model.ComponentActivity$NonConfigurationInstances = LineUserRole.valueOf(input.accountRole.name());
        }
        model.onTransact = input.accountNumber;
        model.cancel = input.accountSelfUrl;
        model.ComponentActivity = input.dataGiftsUrl;
        model.getLastCustomNonConfigurationInstance = input.allowancesDataUrl;
        model.onCreate = input.refreshRequested;
        model.Cancellable = input.dataTotal;
        model.getSavedStateRegistry = input.dataUsed;
        model.ComponentActivity$2 = input.dataRemaining;
        model.access$001 = input.giftType;
        model.getDefaultViewModelProviderFactory = input.giftAmount;
        model.getLifecycle = input.giftName;
        model.onRetainCustomNonConfigurationInstance = input.giftDescription;
        model.onStateChanged = input.giftExpiry;
        model.onSaveInstanceState = input.giftId;
        model.run = input.giftUnit;
        model.getOnBackPressedDispatcher = input.giftStartDate;
        model.onRetainNonConfigurationInstance = input.giftEndDate;
        model.asInterface = input.giftPrice;
        model.getViewModelStore = input.giftCode;
        model.getDefaultImpl = input.giftLabel;
        model.currency = input.dataGiftsUrl;
        model.filterPeriod = core.FilterPeriod.valueOf(model.ComponentActivity$NonConfigurationInstances.name());
        return model;
    }
}
