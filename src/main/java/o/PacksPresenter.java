/*
 * Fetches a line's packs and, when an allowances link is given, its boosts, and turns the answers
 * into calls on the attached page. onTransact must attach a PacksScreen before cancel is called,
 * because cancel does nothing while the page or activity is null. The two requests run
 * independently, each with its own loading show and hide. show sends the full pack list, then
 * either the no-pack state, the current pack alone, or the current pack with its next pack.
 */
package o;

import android.text.SpannedString;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.ee.myee.R;

/**
 * The packs page's presenter: loads the line's packs ({"packs": [{id, name, price, data, calls, texts, current,
 * next, days, expires, rollover, cancellable}]}) from its packs link and its boosts from its allowances link, and hands the page its
 * packs, its current pack with or without a next one, or no pack.
 */
public class PacksPresenter extends ActivityPresenter {
    /**
     * Set by onTransact and cleared by detach. Every callback checks it first, so an answer that
     * arrives after detach is dropped.
     */
    private PacksScreen page;

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        page = (PacksScreen) view;
    }

    @Override
    public void detach() {
        page = null;
        super.detach();
    }

    /** Loads the packs of the packs link and, when there is one, the boosts of the allowances link. */
    public void cancel(String packsUrl, String allowancesUrl, boolean hasPacks) {
        if (page == null || activity == null) {
            return;
        }
        // Loading is shown before the request, and both success and failure hide it with
        // onTransact before anything else is shown.
        page.getLastCustomNonConfigurationInstance();
        new SignedInDataSource(activity).get(packsUrl, new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (page != null) {
                    page.onTransact();
                    show(JsonParser.parseString(body).getAsJsonObject());
                }
            }

            @Override
            public void onError(Throwable error) {
                if (page != null) {
                    page.onTransact();
                    page.cancel(error);
                }
            }
        });
        // Without an allowances link, no boosts request is made and the boosts loading is never
        // shown.
        if (allowancesUrl != null) {
            page._access$001();
            new SignedInDataSource(activity).get(allowancesUrl, new ApiClient.Result() {
                @Override
                public void onSuccess(String body) {
                    if (page != null) {
                        page.k_();
                        page.cancel(PackTypesHeaderPresenter.boosts(JsonParser.parseString(body).getAsJsonObject()));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (page != null) {
                        page.k_();
                        page.onTransact(error);
                    }
                }
            });
        }
    }

    private void show(JsonObject answer) {
        // A missing packs array is read as empty, so the page gets an empty list and then the
        // no-pack state.
        JsonArray packs = answer.has("packs") ? answer.getAsJsonArray("packs") : new JsonArray();
        List<removeValuesForKey> group = new ArrayList<>();
        JsonObject current = null;
        JsonObject next = null;
        for (JsonElement element : packs) {
            JsonObject pack = element.getAsJsonObject();
            boolean isCurrent = flag(pack, "current");
            // Every pack joins the list, whether current or not. Only the id, name and current
            // flag vary from pack to pack; the 0 and false arguments are the same for each.
            group.add(new removeValuesForKey(text(pack, "id"), text(pack, "name"), 0, isCurrent, false));
            // A pack flagged both current and next counts only as current. If several packs carry
            // the same flag, the last one in the array wins.
            if (isCurrent) {
                current = pack;
            } else if (flag(pack, "next")) {
                next = pack;
            }
        }
        page.getDefaultImpl(new LinePacks(group));
        // With no current pack, any next pack that was found is not shown.
        if (current == null) {
            page.ComponentActivity();
            return;
        }
        CurrentPackCardModel model = new CurrentPackCardModel();
        model.onRetainNonConfigurationInstance = text(current, "id");
        model.onRetainCustomNonConfigurationInstance = new SpannedString(text(current, "name"));
        model.onCreate = true;
        if (current.has("expires")) {
            model.getDefaultViewModelProviderFactory = true;
            model.onSaveInstanceState = new SpannedString(activity.getString(R.string.packAddons_cumulative_expires, expires(current)));
        }
        model.isEnabled = flag(current, "rollover");
        model.addCancellable = true;
        model.getViewModelStore = true;
        // With no next pack, the next-pack fields stay unset and the page gets the one-argument
        // cancel.
        if (next == null) {
            page.cancel(model);
            return;
        }
        model.ComponentActivity$1 = activity.getString(R.string.packAddons_cumulative_nextPackLabel);
        model.ComponentActivity$2 = text(next, "name");
        model.onStateChanged = next.has("days") ? activity.getString(R.string.springboard_paygL2Tabs_days, next.get("days").getAsInt()) : null;
        // The next pack's start text reuses the current pack's expiry, so it is null when the
        // current pack has no expires field.
        model.initializeReflectiveFields = current.has("expires") ? activity.getString(R.string.packAddons_cumulative_starts, expires(current)) : null;
        model.onTransact = text(next, "data");
        model.cancel = text(next, "calls");
        model.handleOnBackPressed = text(next, "texts");
        model.getOnBackPressedDispatcher = flag(current, "cancellable");
        page.cancel(model, false);
    }

    private static boolean flag(JsonObject json, String name) {
        return json.has(name) && json.get(name).getAsBoolean();
    }

    /** The day the pack ends, as the page shows dates: "14 January 2027". */
    private static String expires(JsonObject pack) {
        // Expects an ISO yyyy-MM-dd text. Callers check has("expires") first, because a missing
        // field makes text return null and parse would then throw.
        return LocalDate.parse(text(pack, "expires")).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK));
    }

    private static String text(JsonObject json, String name) {
        // A missing or JSON-null field gives null rather than an exception, and a number or
        // boolean comes back as its text.
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
