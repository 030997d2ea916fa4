/*
 * Turns the free boosts answer into a CurrentBoostsSection and publishes each step through the
 * onTransact LiveData for its observers. onTransact() posts a starting state and fires the
 * request. On success, state() builds the section from the JSON, calling row() for each boost; on
 * failure the error is posted instead. Each call starts the cycle again from the first state.
 */
package o;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;
import uk.co.ee.myee.boosts.FreeBoostsRequest;

/** The free boosts page's current boosts (onTransact() loads them): their state for the page in the LiveData onTransact. */
public class CurrentBoostsLoader implements LifecycleObserver {
    /**
     * Holds the latest LiveLoadState; setValue must run on the main thread, as MutableLiveData
     * requires.
     */
    public final MutableLiveData<LiveLoadState> onTransact = new MutableLiveData<>();
    private final Context context;
    private final FreeBoostsRequest request;

    public CurrentBoostsLoader(Context context, FreeBoostsRequest request) {
        this.context = context;
        this.request = request;
    }

    public void onTransact() {
        // Posted before the request, so observers see LiveLoadState.asInterface even if the answer
        // comes back at once.
        onTransact.setValue(new LiveLoadState.asInterface());
        request.onTransact(new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                onTransact.setValue(new LiveLoadState.onTransact(state(JsonParser.parseString(body).getAsJsonObject())));
            }

            @Override
            public void onError(Throwable error) {
                onTransact.setValue(new LiveLoadState.cancel(error));
            }
        });
    }

    private CurrentBoostsSection state(JsonObject answer) {
        List<BoostRowModel> rows = new ArrayList<>();
        int active = 0;
        // A "boosts" array is required; without it, or with a body that is not a JSON object, Gson
        // throws here inside onSuccess.
        for (JsonElement element : answer.getAsJsonArray("boosts")) {
            BoostRowModel row = row(element.getAsJsonObject());
            rows.add(row);
            // A row counts as active only when its alpha is exactly 1f, the value row() gives
            // active boosts; for example, boosts active, used, active count 2.
            active += row.cancel == 1f ? 1 : 0;
        }
        // A missing or JSON-null "tag" gives null, which blanks both the info line and the
        // analytics action below.
        String tag = answer.has("tag") && !answer.get("tag").isJsonNull() ? answer.get("tag").getAsString() : null;
        CurrentBoostsSection state = new CurrentBoostsSection();
        state.onTransact = !rows.isEmpty();
        state.access$001 = context.getString(R.string.boosts_currentTitle);
        state.cancel = rows;
        // A tag of "active" picks the active info text; any other tag picks the used text.
        state.Cancellable = tag == null ? null : context.getString("active".equals(tag) ? R.string.boosts_currentInfo_active : R.string.boosts_currentInfo_used);
        state.asInterface = null;
        // the first step loads the stamps of a line in the scheme: no reload after the boosts
        state.ComponentActivity = false;
        state.addOnContextAvailableListener = active;
        state.addContentView = rows.size();
        // The tracker text is formatted from active and total, e.g. two active of three boosts
        // give 2 and 3.
        state.getDefaultImpl = context.getString(R.string.freeBoosts_tracker, active, rows.size());
        state.initViewTreeOwners = tag == null ? null : new BoostsStateAction(tag);
        return state;
    }

    private BoostRowModel row(JsonObject boost) {
        boolean active = boost.get("active").getAsBoolean();
        String kind = boost.get("kind").getAsString();
        BoostRowModel row = new BoostRowModel();
        // "calls" and "texts" get their own icons; every other kind, including unknown ones, falls
        // back to the data icon.
        row.asInterface = kind.equals("calls") ? R.drawable.icon_call_dark_aqua_l
                : kind.equals("texts") ? R.drawable.icon_messages_dark_aqua_l : R.drawable.icon_data_dark_aqua_l;
        row.cancel = active ? 1f : 0.5f;
        row.addOnContextAvailableListener = boost.get("volume").getAsString();
        row.ComponentActivity = boost.get("unit").getAsString();
        row.Cancellable = context.getString(active ? R.string.boosts_status_active : R.string.boosts_status_used);
        // Stores the colour resource id itself, not a resolved colour.
        row.onTransact = active ? R.color.boosts_status_active : R.color.boosts_status_used;
        return row;
    }
}
