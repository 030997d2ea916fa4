/*
 * Loads the usage tab's allowances in two chained requests. The postpay allowances are counted
 * first, and only after that succeeds are the add-ons fetched to collect those with a trial end
 * date. Results go to the attached view cast to CurrentUsageAllowancesView, with progress shown
 * before the first request and hidden after it. Each call records its four urls so that retry can
 * replay it for the view the loader is attached to.
 */
package o;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The usage tab's allowances loader: counts the line's pay monthly allowances (whether one is data) and finds the
 * premium add-ons it has on trial; a retry asks again for the last line.
 */
public class UsageAllowancesLoader extends ActivityPresenter {
    /**
     * Maps each attached view to its loader so that the static retry, called from a click listener
     * that holds only the view, can find it; weak keys let views be collected.
     */
    private static final Map<PresenterView, UsageAllowancesLoader> BY_VIEW = new WeakHashMap<>();
    private final ApiClient api;
    private final SignedInUserSession session;
    private String[] last;

    public UsageAllowancesLoader(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        this.api = app.api;
        this.session = app.session;
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        BY_VIEW.put(view, this);
    }

    public void asInterface(String allowancesDataUrl, String allowancesPostpayUrl, String accountUrl, String addonsUrl) {
        // The urls are stored before the early return, so a retry repeats even a call that did
        // nothing.
        last = new String[]{allowancesDataUrl, allowancesPostpayUrl, accountUrl, addonsUrl};
        if (view == null || allowancesPostpayUrl == null) {
            return;
        }
        view._access$001();
        api.get(allowancesPostpayUrl, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                int count = 0;
                boolean data = false;
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                if (answer.has("allowances")) {
                    for (JsonElement allowance : answer.getAsJsonArray("allowances")) {
                        count++;
                        // Only a name of exactly "Data" sets the flag; e.g. allowances named
                        // Voice, Data and Texts give a count of 3 and true.
                        data |= "Data".equals(UnbilledUsagePresenter.text(allowance.getAsJsonObject(), "name"));
                    }
                }
                // The view may have detached while the request ran; the trials request starts only
                // while a view is attached.
                if (view != null) {
                    view.k_();
                    ((CurrentUsageAllowancesView) view).Cancellable(new UsageAllowanceCount(count, data));
                    loadTrials(addonsUrl);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.k_();
                    view.a_(error);
                }
            }
        });
    }

    private void loadTrials(String addonsUrl) {
        // Without an add-ons url the view gets an empty trial list straight away.
        if (addonsUrl == null) {
            ((CurrentUsageAllowancesView) view).Cancellable(new ArrayList<>());
            return;
        }
        api.get(addonsUrl, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                List<PremiumTrialAddon> trials = new ArrayList<>();
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                if (answer.has("addons")) {
                    for (JsonElement element : answer.getAsJsonArray("addons")) {
                        JsonObject addon = element.getAsJsonObject();
                        String trialEnds = UnbilledUsagePresenter.text(addon, "trialEnds");
                        // Only add-ons with a trialEnds value become trials; the date is
                        // reformatted into the trial-ends string.
                        if (trialEnds != null) {
                            String name = UnbilledUsagePresenter.text(addon, "name");
                            trials.add(new PremiumTrialAddon(R.drawable.ic_addon_group, name,
                                    activity.getString(R.string.currentUsage_trialEnds, ApiDateFormatter.getDefaultImpl(trialEnds, ApiDateFormatter.cancel.DTH_MMM_YYYY)),
                                    UnbilledUsagePresenter.text(addon, "description")));
                        }
                    }
                }
                if (view != null) {
                    ((CurrentUsageAllowancesView) view).Cancellable(trials);
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failed trials request calls the view's onTransact instead of the a_ error path
                // that the allowances request uses.
                if (view != null) {
                    ((CurrentUsageAllowancesView) view).onTransact();
                }
            }
        });
    }

    /** Asks again for what the view's loader asked last. */
    static void retry(PresenterView view) {
        UsageAllowancesLoader loader = BY_VIEW.get(view);
        // Nothing happens for a view that was never attached or for a loader that has not yet been
        // asked.
        if (loader != null && loader.last != null) {
            loader.asInterface(loader.last[0], loader.last[1], loader.last[2], loader.last[3]);
        }
    }
}
