package o;

import java.io.Serializable;

import core.TariffType;

/**
 * What the settings screen shows for the line: its kind (getLifecycle), the user's email (cancel),
 * the content lock, account and subscription links (getDefaultImpl, onTransact, ComponentActivity),
 * and the user's role.
 */
public class safeContainsKey implements Serializable {
    public final setTag<String> getDefaultImpl;
    public final setTag<String> onTransact;
    public final setTag<String> ComponentActivity;
    public final TariffType getLifecycle;
    public final boolean giftingEligible;
    public final boolean legalOwner;
    public final boolean suspended;
    public final String cancel;
    public final boolean editable;

    public safeContainsKey(setTag<String> contentLockLink, setTag<String> accountLink, setTag<String> subscriptionLink, TariffType type,
                           boolean giftingEligible, boolean legalOwner, boolean suspended, String email, boolean editable) {
        this.getDefaultImpl = contentLockLink;
        this.onTransact = accountLink;
        this.ComponentActivity = subscriptionLink;
        this.getLifecycle = type;
        this.giftingEligible = giftingEligible;
        this.legalOwner = legalOwner;
        this.suspended = suspended;
        this.cancel = email;
        this.editable = editable;
    }
}
