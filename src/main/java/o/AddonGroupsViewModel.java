/*
 * Loads the add-on groups for a line's payment type from the API and publishes the outcome through
 * LiveData fields the screen observes. A load turns loading on. On success it turns loading off,
 * clears the error, parses the groups into rows, then posts the groups with days left, the rows, a
 * title and a shown signal, in that order. On failure it turns loading off and posts a message
 * whose action repeats the same load. Separately, as a lifecycle observer, it posts TRUE to
 * asInterface on every resume.
 */
package o;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import uk.co.ee.myee.R;

/**
 * The add-on groups screen's state, loaded from the API for the line's kind: loading
 * (getLastCustomNonConfigurationInstance), error with retry (cancel; null clears it), the groups
 * (getDefaultImpl, and Cancellable for the offers in them), avatar refresh (asInterface, on each
 * resume), page shown (getDefaultViewModelProviderFactory), actions to run (ComponentActivity) and
 * the list's title (onTransact).
 */
public class AddonGroupsViewModel implements LifecycleEventObserver {
    /**
     * Starts false, so nothing shows as loading before the first load.
     */
    public final MutableLiveData<Boolean> getLastCustomNonConfigurationInstance = new MutableLiveData<>(Boolean.FALSE);
    /**
     * null means no error. A successful load resets it, which drops any earlier retry message.
     */
    public final MutableLiveData<AddonGroupsMessage> cancel = new MutableLiveData<>();
    public final MutableLiveData<Groups> getDefaultImpl = new MutableLiveData<>();
    public final MutableLiveData<Object> asInterface = new MutableLiveData<>();
    public final MutableLiveData<Object> getDefaultViewModelProviderFactory = new MutableLiveData<>();
    public final MutableLiveData<AddonGroupsMessage> ComponentActivity = new MutableLiveData<>();
    public final MutableLiveData<List<AddonGroupRow>> Cancellable = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> onTransact = new MutableLiveData<>();
    private final ApiClient api;
    private final SignedInUserSession session;
    private final Context context;

    public AddonGroupsViewModel(ApiClient api, SignedInUserSession session, Context context) {
        this.api = api;
        this.session = session;
        this.context = context;
    }

    /** The groups and, for the data group, the days left of the allowance (null when not known). */
    public static final class Groups {
        public final List<AddonGroupRow> rows;
        public final Integer days;

        Groups(List<AddonGroupRow> rows, Integer days) {
            this.rows = rows;
            this.days = days;
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_RESUME is handled. LiveData delivers every setValue even when the value is
        // unchanged, so observers hear each resume.
        if (event == Lifecycle.Event.ON_RESUME) {
            asInterface.setValue(Boolean.TRUE);
        }
    }

    /** Loads the groups the line's kind can buy. */
    public void onTransact(LinePaymentType tariffType) {
        getLastCustomNonConfigurationInstance.setValue(Boolean.TRUE);
        // The enum name is lowercased with Locale.UK so the path does not depend on the device
        // locale. A constant named ABC would request /addons/groups/abc.
        api.get("/addons/groups/" + tariffType.name().toLowerCase(Locale.UK), session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                getLastCustomNonConfigurationInstance.setValue(Boolean.FALSE);
                cancel.setValue(null);
                // A malformed body or a missing array throws here. Loading is already off by then,
                // and no group data has been posted yet.
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                List<AddonGroupRow> rows = rows(json, tariffType);
                // A missing daysLeft gives null, not 0. The conditional boxes the int, so null is
                // allowed.
                getDefaultImpl.setValue(new Groups(rows, json.has("daysLeft") ? json.get("daysLeft").getAsInt() : null));
                // The same list instance goes to both this field and getDefaultImpl's Groups.
                Cancellable.setValue(rows);
                // An empty list picks the "none" title. A postpay response with no groups also
                // stays empty, because the accessories row is added only when other rows exist.
                onTransact.setValue(context.getString(rows.isEmpty() ? R.string.addons_groups_titleNone : R.string.addons_groups_title));
                getDefaultViewModelProviderFactory.setValue(Boolean.TRUE);
            }

            @Override
            public void onError(Throwable error) {
                getLastCustomNonConfigurationInstance.setValue(Boolean.FALSE);
                // The action captures tariffType and reruns the whole load, including the loading
                // flag. Each failure posts a new message.
                cancel.setValue(new AddonGroupsMessage(() -> {
                    onTransact(tariffType);
                    return Unit.INSTANCE;
                }));
            }
        });
    }

    private List<AddonGroupRow> rows(JsonObject json, LinePaymentType tariffType) {
        List<AddonGroupRow> rows = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            List<BuyableAddon> addons = new ArrayList<>();
            for (JsonElement a : group.getAsJsonArray("addons")) {
                JsonObject addon = a.getAsJsonObject();
                // Each add-on needs id, title, description and price. A missing member makes get
                // return null, and the getAsString call then throws NullPointerException.
                addons.add(new BuyableAddon(addon.get("id").getAsString(), addon.get("title").getAsString(),
                        addon.get("description").getAsString(), addon.get("price").getAsString()));
            }
            String name = group.get("name").getAsString();
            // A group without a kind is treated as a plain group.
            String kind = group.has("kind") ? group.get("kind").getAsString() : "";
            // APPLE_MUSIC becomes a partner row with a logo and icon 0, and DATA becomes a data
            // row whose days field is left null here. Every other kind becomes a plain row.
            if (kind.equals("APPLE_MUSIC")) {
                rows.add(new AddonGroupRow.onTransact(name, R.drawable.ic_apple_music_logo_black_new, addons));
            } else if (kind.equals("DATA")) {
                rows.add(new AddonGroupRow.getDefaultImpl(name, R.drawable.ic_addon_group, addons));
            } else {
                rows.add(new AddonGroupRow.Cancellable(name, R.drawable.ic_addon_group, addons));
            }
        }
        // Postpay plans can also add accessories.
        if (tariffType.isPostpay() && !rows.isEmpty()) {
            // The accessories row is appended last, after all the groups from the response.
            rows.add(new AddonsModel.AddonGroup(context.getString(R.string.paymAddons_accessories_navBarTitle), R.drawable.ic_addon_group));
        }
        return rows;
    }
}
