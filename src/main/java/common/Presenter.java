/*
 * Builds the pay as you go usage page from two answers. refresh requests the allowances link and
 * the packs link, combines them with state into one UsageState, and hands the view either that
 * state or the error. state turns each allowance into a row. It sorts the packs into the current
 * pack's header, a flag for a pack picked for the next renewal, and the offers to change to. The
 * view must be set before refresh, and it may be cleared at any time.
 */
package common;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import core.SingleTask;
import o.ApiClient;
import o.AllowanceRow;
import o.SignedInUserSession;
import uk.co.ee.myee.R;

/**
 * Loads the pay as you go usage page: the line's allowances (params.header link) and its packs
 * (params.footer link): the current pack heads the list, the others are offered as buttons, and a next pack (picked
 * for the next renewal) shows the selected pack label.
 */
public class Presenter {
    /** The page's links. */
    public static final class Params {
        public String header;
        public String footer;
        public String summary;
    }

    public final Params params = new Params();
    public UsageView view;
    private final ApiClient api;
    private final SignedInUserSession session;
    private final Context context;

    public Presenter(Context context, ApiClient api, SignedInUserSession session) {
        this.context = context;
        this.api = api;
        this.session = session;
    }

    public void refresh() {
        if (view == null) {
            return;
        }
        view.showLoading();
        SingleTask<JsonObject> allowances = SingleTask.get(api, params.header, session.onTransact(), answer -> answer);
        SingleTask<JsonObject> packs = SingleTask.get(api, params.footer, session.onTransact(), answer -> answer);
        SingleTask.zip(allowances, packs, this::state).subscribe(new SingleTask.Observer<UsageState>() {
            @Override
            public void onSuccess(UsageState state) {
                // The view may have been cleared while the requests ran, so it is checked again
                // here; showContent comes first to end the loading shown above.
                if (view != null) {
                    view.showContent();
                    view.showUsage(state);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.showContent();
                    view.showError(error);
                }
            }
        });
    }

    private UsageState state(JsonObject allowances, JsonObject packs) {
        List<AllowanceRow> items = new ArrayList<>();
        // Every allowance needs name, remaining, used and total; standardRate may be missing, and
        // then the value stays null.
        for (JsonElement element : allowances.getAsJsonArray("allowances")) {
            JsonObject a = element.getAsJsonObject();
            AllowanceRow item = new AllowanceRow();
            item.getDefaultViewModelProviderFactory = R.drawable.ic_allowance;
            item.getLifecycle = a.get("name").getAsString();
            item.onTransact = a.get("remaining").getAsString();
            item.Cancellable = context.getString(R.string.paygCurrentUsage_left);
            item.getDefaultImpl = context.getString(R.string.paygCurrentUsage_used, a.get("used").getAsString(), a.get("total").getAsString());
            item.asInterface = a.has("standardRate") ? a.get("standardRate").getAsString() : null;
            // An "Unlimited" total leaves the percentage null without reading percentRemaining, so
            // that key may be absent then; a total of "10GB" with percentRemaining 40 gives 40.
            item.getLastCustomNonConfigurationInstance = "Unlimited".equals(a.get("total").getAsString()) ? null : a.get("percentRemaining").getAsInt();
            items.add(item);
        }
        HeaderModel header = null;
        List<PackModel> offers = new ArrayList<>();
        boolean nextPicked = false;
        for (JsonElement element : packs.getAsJsonArray("packs")) {
            JsonObject p = element.getAsJsonObject();
            // current is tested before next, so a pack flagged as both becomes the header; with
            // several current packs the last one wins, and with none the header stays null.
            if (p.get("current").getAsBoolean()) {
                header = new HeaderModel(p.get("name").getAsString(), context.getString(R.string.paygCurrentUsage_packDetails, p.get("price").getAsString()), true);
            } else if (p.get("next").getAsBoolean()) {
                nextPicked = true; // the pack picked for the next renewal, not one to change to
            } else {
                // Every other pack becomes an offer of kind OTHER, with its data as the subtitle
                // and a label that reads as a change to its name.
                PackModel pack = new PackModel();
                pack.packId = p.get("id").getAsString();
                pack.packKind = PackKind.OTHER;
                pack.name = p.get("name").getAsString();
                pack.subtitle = p.get("data").getAsString();
                pack.price = p.get("price").getAsString();
                pack.label = context.getString(R.string.paygCurrentUsage_changeTo, pack.name);
                offers.add(pack);
            }
        }
        return new UsageState(header, items, offers, nextPicked);
    }
}
