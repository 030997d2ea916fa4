/*
 * Loads /smartbenefits through a HomeTabsPresenter.Resource, maps the answer on the Rx chain into
 * a summary of how many benefits are in use, and hands that to the view. Cancellable captures the
 * view at call time and delivers a result only if that same view is still attached, so a view that
 * was replaced or detached gets nothing.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleMap;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The plan tab's smart benefits presenter: Cancellable() loads the account's smart benefits
 * (/smartbenefits; the tab asks only for a line whose links name them) and hands the view how many
 * are in use.
 */
public class SmartBenefitsSummaryPresenter extends ActivityPresenter {
    private final HomeTabsPresenter.Resource benefits;
    private final Context context;

    public SmartBenefitsSummaryPresenter(Activity activity) {
        benefits = new HomeTabsPresenter.Resource((OkHttpApplication) activity.getApplication());
        // The path is set once here, and every Cancellable call reuses it.
        benefits.Cancellable = "/smartbenefits";
        // Only the application context is kept, for strings, so this class holds no reference to
        // the activity.
        context = activity.getApplicationContext();
    }

    public void Cancellable() {
        SmartBenefitsSummaryView view = (SmartBenefitsSummaryView) this.view;
        if (view == null) {
            return;
        }
        view._access$001();
        // SingleMap runs summary on success; an exception thrown while parsing reaches onError
        // instead.
        new SingleMap<>(benefits.schedulerPreparedSingle(), this::summary).subscribe(new SingleObserver<SmartBenefitsSummary>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(SmartBenefitsSummary summary) {
                if (SmartBenefitsSummaryPresenter.this.view == view) {
                    view.k_();
                    view.cancel(summary);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (SmartBenefitsSummaryPresenter.this.view == view) {
                    view.k_();
                    view.a_(error);
                }
            }
        });
    }

    /** The smart benefits answer ({"eligible", "benefits": [{"status"}]}): how many are in use, and whether more can be added. */
    SmartBenefitsSummary summary(String body) {
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        int inUse = 0;
        for (JsonElement benefit : answer.getAsJsonArray("benefits")) {
            // Only IN_USE counts here, whereas the list's counter also counts PENDING and
            // SWAPPABLE; for example IN_USE, PENDING and IN_USE give 2.
            if ("IN_USE".equals(benefit.getAsJsonObject().get("status").getAsString())) {
                inUse++;
            }
        }
        SmartBenefitsSummary summary = new SmartBenefitsSummary();
        summary.getDefaultImpl = context.getString(R.string.planTab_smartBenefits_info);
        summary.onTransact = String.valueOf(inUse);
        // eligible is optional and read as a boolean; when it is absent or false, cancel stays
        // null.
        if (answer.has("eligible") && answer.get("eligible").getAsBoolean()) {
            summary.cancel = context.getString(R.string.planTab_smartBenefits_canChange);
        }
        return summary;
    }
}
