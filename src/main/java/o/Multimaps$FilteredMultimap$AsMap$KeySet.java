package o;

import java.io.Serializable;

/** A bought add-on, as the detailed success screen shows it. */
public class Multimaps$FilteredMultimap$AsMap$KeySet implements Serializable {
    /** The product code. */
    public String cancel;
    /** The add-on's name; for boosts also the transaction id. */
    public String Cancellable;
    /** The price as given; for boosts also the amount. */
    public String getLastCustomNonConfigurationInstance;
    /** The price as shown, when the server formats it. */
    public setTag<String> access$001 = setTag.cancel();
    public AddonKind asInterface = AddonKind.OTHER;
    public LinePaymentType onBackPressed;
    /** The billing period (e.g. "Monthly"). */
    public setTag<String> getDefaultViewModelProviderFactory = setTag.cancel();
    /** The cost after a free or discounted start. */
    public setTag<String> getOnBackPressedDispatcher = setTag.cancel();
    /** How many days the add-on lasts, and when it ends. */
    public setTag<Integer> onTransact = setTag.cancel();
    public setTag<String> getLifecycle = setTag.cancel();
    /** A boost's subscription and remote session ids. */
    public String getSavedStateRegistry;
    public setTag<String> getDefaultImpl = setTag.cancel();
}
