package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.functions.Function3;

/**
 * Combines the line, its upgrade eligibility and its device: data remains when the line says so,
 * something new is available when the line may upgrade.
 */
public final class HomeTabsStateCombiner implements Function3<String, String, setTag, HomeTabsBadges> {
    private final HomeTabsPresenter presenter;

    public HomeTabsStateCombiner(HomeTabsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public HomeTabsBadges apply(String subscription, String upgrade, setTag device) {
        JsonObject eligibility = JsonParser.parseString(upgrade).getAsJsonObject();
        boolean eligible = eligibility.has("eligible") && eligibility.get("eligible").getAsBoolean();
        return new HomeTabsBadges(HomeTabsPresenter.dataRemaining(subscription), eligible);
    }
}
