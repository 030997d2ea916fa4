/*
 * Requests the account's smart benefits with the session token and builds the list's rows: a
 * counter row first, then one card per benefit in the answer's order, then an information row
 * last. getDefaultImpl does nothing without a view and otherwise shows loading. Each callback ends
 * loading before passing on the rows or the error, and a view detached in the meantime gets
 * nothing.
 */
package o;

import android.text.Html;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/**
 * Loads the account's smart benefits from the API: a counter row (benefits chosen of those the
 * plan allows), a card for each benefit, and an information row.
 */
public class SmartBenefitsPresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;

    public SmartBenefitsPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void getDefaultImpl() {
        if (view == null) {
            return;
        }
        view._access$001();
        api.get("/smartbenefits", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view == null) {
                    return;
                }
                view.k_();
                ((SmartBenefitsListView) view).getDefaultImpl(new SmartBenefitsList(rows(JsonParser.parseString(body).getAsJsonObject())));
            }

            @Override
            public void onError(Throwable error) {
                if (view == null) {
                    return;
                }
                view.k_();
                view.a_(error);
            }
        });
    }

    private List<isColorInt> rows(JsonObject json) {
        List<isColorInt> benefits = new ArrayList<>();
        int chosen = 0;
        for (JsonElement element : json.getAsJsonArray("benefits")) {
            JsonObject b = element.getAsJsonObject();
            // valueOf throws IllegalArgumentException for any status outside the enum, so the
            // server's names must match exactly.
            SmartBenefit.Status status = SmartBenefit.Status.valueOf(b.get("status").getAsString());
            // Chosen counts every status except AVAILABLE and EMPTY; for example IN_USE, PENDING,
            // AVAILABLE and EMPTY give 2.
            if (status == SmartBenefit.Status.IN_USE || status == SmartBenefit.Status.PENDING || status == SmartBenefit.Status.SWAPPABLE) {
                chosen++;
            }
            // The label follows the status: SWAPPABLE gets swap, EMPTY choose, PENDING the pending
            // text, and AVAILABLE and IN_USE add.
            int action = status == SmartBenefit.Status.SWAPPABLE ? R.string.smartBenefits_ctaSwap
                    : status == SmartBenefit.Status.EMPTY ? R.string.smartBenefits_ctaChoose
                    : status == SmartBenefit.Status.PENDING ? R.string.smartBenefit_addBenefit_pending : R.string.smartBenefits_ctaAdd;
            // Each card starts with cancellable true and its action enabled;
            // SmartBenefitFillingRows and SmartBenefitSwappingRows derive other variants through
            // with().
            benefits.add(new SmartBenefit(b.get("id").getAsString(), b.get("title").getAsString(), b.get("description").getAsString(),
                    R.drawable.smart_benefit_logo, status, b.has("helpUrl") ? new HelpContent(b.get("helpUrl").getAsString()) : null,
                    true, activity.getString(R.string.smartBenefit_addBenefit_ctaCancel), activity.getString(action), true));
        }
        List<isColorInt> rows = new ArrayList<>();
        // The counter pairs the count above with the answer's eligible number, for example 2 of 3.
        rows.add(new SmartBenefitCounter(chosen, activity.getString(R.string.smartBenefits_counterPreposition),
                json.get("eligible").getAsInt(), activity.getString(R.string.smartBenefits_counterDescription)));
        rows.addAll(benefits);
        // The information row gets only a title and a description, both parsed as legacy-mode
        // HTML; its three bullet points stay null.
        rows.add(new SmartBenefitInfo(Html.fromHtml(activity.getString(R.string.smartBenefits_info_title), Html.FROM_HTML_MODE_LEGACY),
                Html.fromHtml(activity.getString(R.string.smartBenefits_info_description), Html.FROM_HTML_MODE_LEGACY), null, null, null));
        return rows;
    }
}
