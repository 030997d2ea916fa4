package o;

import java.util.List;

/** The current-usage tab as its allowances loader sees it: the allowance count, the trial add-ons, and a retry offer. */
public interface CurrentUsageAllowancesView extends PresenterView {
    void Cancellable(UsageAllowanceCount allowances);

    void Cancellable(List<PremiumTrialAddon> trialAddons);

    /** The add-ons could not be loaded: offer to try again. */
    void onTransact();
}
