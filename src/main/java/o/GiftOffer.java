package o;

/** The data gift on offer to the account's lines (shared.GiftingDetails's form). */
public final class GiftOffer {
    /** Type, amount, name, description, expiry, id, unit, start and end days, price, code and label. */
    public final String cancel;
    public final Integer getLifecycle;
    public final String getDefaultViewModelProviderFactory;
    public final String getOnBackPressedDispatcher;
    public final String onBackPressed;
    public final String Cancellable;
    public final String getDefaultImpl;
    public final String access$001;
    public final String onCreate;
    public final String onTransact;
    public final String getLastCustomNonConfigurationInstance;
    public final String asInterface;

    public GiftOffer(shared.GiftingDetails details) {
        cancel = details.giftType;
        getLifecycle = details.giftAmount;
        getDefaultViewModelProviderFactory = details.giftName;
        getOnBackPressedDispatcher = details.giftDescription;
        onBackPressed = details.giftExpiry;
        Cancellable = details.giftId;
        getDefaultImpl = details.giftUnit;
        access$001 = details.giftStartDate;
        onCreate = details.giftEndDate;
        onTransact = details.giftPrice;
        getLastCustomNonConfigurationInstance = details.giftCode;
        asInterface = details.giftLabel;
    }
}
