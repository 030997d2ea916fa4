package shared;

import android.app.Activity;

/**
 * Refreshes the line the home screen shows by loading it again through the screen's line switch.
 * With BEST_OF_BOTH on, it first waits for the line's best-of-both answer.
 */
public class BestOfBothLoader {
    public final FeatureToggles featureToggles;
    public final ApiSource repository;
    private final Activity activity;

    public BestOfBothLoader(Activity activity) {
        this.activity = activity;
        this.featureToggles = new FeatureToggles(activity);
        this.repository = new ApiSource(activity, "/best-of-both");
    }

    /** Loads the line again; the screen's line switch then shows it. */
    public void load(Subscription subscription, AccountType accountType, String extra) {
        Option<String> accountUrl = Links.find(subscription.getLinks(), "account");
        Option<String> selfUrl = Links.find(subscription.getLinks(), "self");
        if (accountUrl.isPresent() && selfUrl.isPresent() && activity instanceof CtnSwitcherHost) {
            ((CtnSwitcherHost) activity).onCtnSelected(new CtnSwitcherItem(subscription.getMsisdn(), accountUrl.get(), selfUrl.get(), false));
        }
    }

    /** Loads the line once the best-of-both answer is in. */
    public final class LoadObserver implements StreamObserver<String> {
        private final Subscription subscription;
        private final AccountType accountType;

        public LoadObserver(Subscription subscription, AccountType accountType) {
            this.subscription = subscription;
            this.accountType = accountType;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onNext(String body) {
            load(subscription, accountType, body);
        }

        @Override
        public void onError(Throwable error) {
            load(subscription, accountType, null);
        }

        @Override
        public void onComplete() {
        }
    }
}
