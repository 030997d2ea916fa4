package o;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import shared.FeatureToggles;
import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The plan tab's upgrade presenter: loads the line's upgrade eligibility (onTransact, from the line's
 * "upgrade-eligibility" link; with the DENVER feature, the person's own, cancel) and hands it, read by
 * the mapper (asInterface), to the view (Cancellable).
 */
public class PlanUpgradePresenter extends ActivityPresenter {
    public PlanUpgradeSectionView Cancellable;
    public final Features getDefaultImpl;
    public final HomeTabsPresenter.Resource cancel;
    public final HomeTabsPresenter.Resource onTransact;
    public final AddonSuccessTextsMapper<String, UpgradeEligibility> asInterface;

    public PlanUpgradePresenter(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        getDefaultImpl = new Features(activity);
        cancel = new HomeTabsPresenter.Resource(app);
        cancel.Cancellable = "/upgrade-eligibility";
        onTransact = new HomeTabsPresenter.Resource(app);
        asInterface = new Eligibility(activity);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        Cancellable = (PlanUpgradeSectionView) view;
    }

    /** The remote config's feature switches. */
    public static final class Features {
        private final FeatureToggles toggles;

        Features(Activity activity) {
            toggles = new FeatureToggles(activity);
        }

        public boolean Cancellable(RemoteConfigFeature feature) {
            return toggles.isEnabled(feature);
        }
    }

    /**
     * Reads an eligibility answer ({"eligible": ..., "date": the day the line can upgrade}): an eligible
     * line can upgrade now and has details to see; another shows its contract's end date only.
     */
    public static final class Eligibility extends AddonSuccessTextsMapper<String, UpgradeEligibility> {
        private final Context context;

        Eligibility(Context context) {
            super(context);
            this.context = context.getApplicationContext();
        }

        @Override
        public UpgradeEligibility apply(String body) {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            boolean eligible = answer.has("eligible") && answer.get("eligible").getAsBoolean();
            UpgradeEligibility eligibility = new UpgradeEligibility();
            eligibility.getDefaultViewModelProviderFactory = !eligible;
            eligibility.getLastCustomNonConfigurationInstance = eligible;
            eligibility.getViewModelStore = eligible;
            if (eligible) {
                eligibility.onCreate = context.getString(R.string.planTab_upgrade_standardLabel);
                eligibility.onBackPressed = answer.has("date") ? answer.get("date").getAsString() : context.getString(R.string.planTab_upgrade_now);
            }
            eligibility.getOnBackPressedDispatcher = context.getString(eligible ? R.string.global_analyticsKeys_digitalUpgradesEligible
                    : R.string.global_analyticsKeys_digitalUpgradesNotEligible);
            return eligibility;
        }
    }

    /** Hands the eligibility to the view, if it is still the presenter's. */
    public static final class asInterface implements SingleObserver<UpgradeEligibilityDetails> {
        private final PlanUpgradePresenter presenter;
        private final PlanUpgradeSectionView view;

        public asInterface(PlanUpgradePresenter presenter, PlanUpgradeSectionView view) {
            this.presenter = presenter;
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onSuccess(UpgradeEligibilityDetails eligibility) {
            if (presenter.view == view) {
                view.k_();
                view.getDefaultImpl(eligibility);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.view == view) {
                view.k_();
                view.a_(error);
            }
        }
    }
}
