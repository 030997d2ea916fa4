/*
 * Loads the line's boosts under the "boosts" key and shows them on the attached view as
 * BoostsData, with one BoostItem built from each JSON boost. retry() runs request() again, so the
 * error snackbar's action (CurrentBoostsRetry) repeats the whole load and rebuild.
 */
package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/** The current boosts section: the line's boosts (active, or used and faded) and the info line's key. */
public final class CurrentBoostsPresenter extends SectionPresenter<CurrentBoostsContract> {
    private final Context context;
    private final UrlProvider urls;
    private final DataRequest request;

    public CurrentBoostsPresenter(Context context, UrlProvider urls, DataRequest request) {
        this.context = context;
        this.urls = urls;
        this.request = request;
    }

    public void request() {
        load(urls, request, "boosts", new Answer() {
            @Override
            void answer(String body) {
                // Gson throws if the body is not an object or has no "boosts" array, so
                // hideLoading and showCurrentBoosts are then never reached.
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                List<BoostItem> items = new ArrayList<>();
                for (JsonElement element : answer.getAsJsonArray("boosts")) {
                    items.add(item(element.getAsJsonObject()));
                }
                BoostsData data = new BoostsData();
                // An empty array gives hasBoosts false with an empty list, not null.
                data.hasBoosts = !items.isEmpty();
                data.boosts = items;
                data.tag = answer.has("tag") && !answer.get("tag").isJsonNull() ? answer.get("tag").getAsString() : null;
                // Loading is hidden before the data is shown.
                view.hideLoading();
                view.showCurrentBoosts(data);
            }
        });
    }

    private BoostItem item(JsonObject boost) {
        boolean active = boost.get("active").getAsBoolean();
        String kind = boost.get("kind").getAsString();
        BoostItem item = new BoostItem();
        // Uses the same kind-to-icon rule as the loader: only "calls" and "texts" differ from the
        // data icon.
        item.iconRes = kind.equals("calls") ? R.drawable.icon_call_dark_aqua_l
                : kind.equals("texts") ? R.drawable.icon_messages_dark_aqua_l : R.drawable.icon_data_dark_aqua_l;
        item.alpha = active ? 1f : 0.5f;
        item.volume = boost.get("volume").getAsString();
        item.unit = boost.get("unit").getAsString();
        item.status = context.getString(active ? R.string.boosts_status_active : R.string.boosts_status_used);
        // Unlike the loader, the colour is resolved here to an ARGB int through ContextCompat.
        item.statusColor = ContextCompat.getColor(context, active ? R.color.boosts_status_active : R.color.boosts_status_used);
        return item;
    }

    @Override
    public void retry() {
        request();
    }
}
