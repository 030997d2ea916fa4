package o;

import shared.FeatureFlag;
import shared.FeatureToggles;

/**
 * What the home screen loads for its tabs: the boosts presenter (onTransact), while boosts are on
 * (cancel(); remote config "features.BOOSTS", on unless turned off), and the tabs presenter
 * (getDefaultImpl), the same ones the home screen shows.
 */
public class HomeTabsPresenters {
    private static final FeatureFlag BOOSTS = new FeatureFlag() {
        @Override
        public String key() {
            return "features.BOOSTS";
        }

        @Override
        public boolean enabledByDefault() {
            return true;
        }
    };

    public final AvailableBoostsPresenter onTransact;
    public final HomeTabsPresenter getDefaultImpl;
    private final FeatureToggles toggles;

    public HomeTabsPresenters(AvailableBoostsPresenter boosts, HomeTabsPresenter tabs, FeatureToggles toggles) {
        this.onTransact = boosts;
        this.getDefaultImpl = tabs;
        this.toggles = toggles;
    }

    public boolean cancel() {
        return toggles.isEnabled(BOOSTS);
    }
}
