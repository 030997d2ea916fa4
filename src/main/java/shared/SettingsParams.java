package shared;

import java.io.Serializable;

/**
 * What the settings screen needs: the links, the kind of account, the user's role and state, and the email;
 * it is the settings screen's model (o.safeContainsKey) under the home screen's names.
 */
public class SettingsParams extends o.safeContainsKey implements Serializable {
    public final Option<String> contentLockUrl;
    public final Option<String> accountSelfUrl;
    public final Option<String> subscriptionSelfUrl;
    public final AccountType accountType;
    public final boolean giftingEligible;
    public final boolean legalOwner;
    public final boolean suspended;
    public final String email;
    public final boolean editable;

    public SettingsParams(Option<String> contentLockUrl, Option<String> accountSelfUrl, Option<String> subscriptionSelfUrl, AccountType accountType,
                          boolean giftingEligible, boolean legalOwner, boolean suspended, String email, boolean editable) {
        super(o.setTag.getDefaultImpl(contentLockUrl.orNull()), o.setTag.getDefaultImpl(accountSelfUrl.orNull()),
                o.setTag.getDefaultImpl(subscriptionSelfUrl.orNull()), core.TariffType.valueOf(accountType.name()),
                giftingEligible, legalOwner, suspended, email, editable);
        this.contentLockUrl = contentLockUrl;
        this.accountSelfUrl = accountSelfUrl;
        this.subscriptionSelfUrl = subscriptionSelfUrl;
        this.accountType = accountType;
        this.giftingEligible = giftingEligible;
        this.legalOwner = legalOwner;
        this.suspended = suspended;
        this.email = email;
        this.editable = editable;
    }
}
