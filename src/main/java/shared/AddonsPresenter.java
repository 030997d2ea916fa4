/*
 * Loads the line's buyable add-on groups for a BuyAddonView. attachActivity must run before
 * AddonsRequest.subscribe, because it sets the plan type that the request path reads.
 * AddonsObserver parses the JSON answer, stores it in the presenter for find(), and shows the
 * loading, empty or error state. On ON_DESTROY the presenter drops its view and activity, and late
 * answers are then ignored.
 */
package shared;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import o.ApiClient;
import o.BuyableAddon;
import o.LinePaymentType;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Loads the add-on groups the line can buy (addonsRequest) for the buy flow; lets go of it when the flow ends. */
public class AddonsPresenter implements LifecycleEventObserver {
    public BuyAddonView view;
    public Activity activity;
    public final AddonsRequest addonsRequest;
    private AvailableAddons loaded;

    /**
     * The application must be an OkHttpApplication, or this cast throws.
     */
    public AddonsPresenter(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        addonsRequest = new AddonsRequest(app.api, app.session);
    }

    public void attachView(BuyAddonView view) {
        this.view = view;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        // the flow's model names the line's kind, whose groups are loaded
        BuyAddonModel model = activity.getIntent().getParcelableExtra("EXTRA_BUNDLE_MODEL");
        // A missing extra falls back to POSTPAY, so subscribe still has a plan type.
        addonsRequest.planType = model == null ? LinePaymentType.POSTPAY : model.planType;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Clearing the view is what tells the observer the flow has ended.
        if (event == Lifecycle.Event.ON_DESTROY) {
            view = null;
            activity = null;
        }
    }

    /** The add-on of that id in the groups loaded last (null when not there). */
    public Addon find(String id) {
        // Searches the groups in load order, and the first add-on with a matching id wins. Nothing
        // is found before a successful, non-empty load.
        if (loaded != null) {
            for (AddonGroup group : loaded.groups) {
                for (Addon addon : group.addons) {
                    if (addon.id.equals(id)) {
                        return addon;
                    }
                }
            }
        }
        return null;
    }

    /** The groups request of the line's kind. */
    public static final class AddonsRequest {
        LinePaymentType planType;
        private final ApiClient api;
        private final o.SignedInUserSession session;

        AddonsRequest(ApiClient api, o.SignedInUserSession session) {
            this.api = api;
            this.session = session;
        }

        public void subscribe(AddonsObserver observer) {
            observer.view.showLoading();
            // The path is /addons/groups/postpay or /addons/groups/prepay. planType stays null
            // until attachActivity runs.
            api.get("/addons/groups/" + (planType.isPostpay() ? "postpay" : "prepay"), session.onTransact(), observer);
        }
    }

    /** Hands the loaded groups to the view: none gives the no-categories page, a failure the unavailable one. */
    public static final class AddonsObserver implements ApiClient.Result {
        private final AddonsPresenter presenter;
        final BuyAddonView view;

        public AddonsObserver(AddonsPresenter presenter, BuyAddonView view, Activity activity) {
            this.presenter = presenter;
            this.view = view;
        }

        @Override
        public void onSuccess(String body) {
            // An answer that arrives after ON_DESTROY is dropped.
            if (presenter.view == null) {
                return;
            }
            List<AddonGroup> groups = new ArrayList<>();
            // Expects a groups array whose items have a name and an addons array of id, title,
            // description and price strings. A missing key throws here, before the spinner is
            // hidden.
            for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("groups")) {
                JsonObject group = element.getAsJsonObject();
                List<BuyableAddon> addons = new ArrayList<>();
                for (JsonElement a : group.getAsJsonArray("addons")) {
                    JsonObject addon = a.getAsJsonObject();
                    addons.add(new BuyableAddon(addon.get("id").getAsString(), addon.get("title").getAsString(),
                            addon.get("description").getAsString(), addon.get("price").getAsString()));
                }
                groups.add(new AddonGroup(group.get("name").getAsString(), addons));
            }
            view.hideLoading();
            // An empty array shows the no-categories error and leaves the previously loaded groups
            // in place for find().
            if (groups.isEmpty()) {
                view.showNoCategoriesError();
            } else {
                presenter.loaded = new AvailableAddons(groups);
                view.onAddonsLoaded(presenter.loaded);
                view.trackPageView();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.view != null) {
                view.hideLoading();
                view.showUnavailableAddonsError();
            }
        }
    }
}
