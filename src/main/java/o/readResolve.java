package o;

import shared.FamilyGiftingInput;

/**
 * The family gifting screen's account state: the user's role on it (ComponentActivity$NonConfigurationInstances),
 * the account's number (onTransact) and self link (cancel), and the line's data gifts link (ComponentActivity).
 */
public class readResolve extends DataGiftingBundleModel {
    public dispatchOnPageSelected ComponentActivity$NonConfigurationInstances = dispatchOnPageSelected.LEGAL_OWNER;
    public String onTransact;
    public String cancel;
    public String ComponentActivity;

    /** The state as the home screen hands it. */
    public static readResolve from(FamilyGiftingInput input) {
        readResolve model = new readResolve();
        if (input.accountRole != null) {
            model.ComponentActivity$NonConfigurationInstances = dispatchOnPageSelected.valueOf(input.accountRole.name());
        }
        model.onTransact = input.accountNumber;
        model.cancel = input.accountSelfUrl;
        model.ComponentActivity = input.dataGiftsUrl;
        model.currency = input.dataGiftsUrl;
        model.filterPeriod = core.FilterPeriod.valueOf(model.ComponentActivity$NonConfigurationInstances.name());
        return model;
    }
}
