package o;

import java.util.List;

/**
 * What a group's add-on list shows: the group's kind (onTransact), add-ons
 * (getDefaultViewModelProviderFactory), name (cancel), VAT caption (getLastCustomNonConfigurationInstance),
 * inline help's title and text (ComponentActivity, access$001) and link (asInterface), and for
 * partner groups the logo (Cancellable, 0 for none), its description (getDefaultImpl) and
 * background image (getLifecycle).
 */
public class AddonGroupListContent {
    public AddonKind onTransact;
    public List<BuyableAddon> getDefaultViewModelProviderFactory;
    public CharSequence cancel;
    public CharSequence getLastCustomNonConfigurationInstance;
    public CharSequence ComponentActivity;
    public CharSequence access$001;
    public String asInterface;
    public int Cancellable;
    public String getDefaultImpl;
    public String getLifecycle;
}
