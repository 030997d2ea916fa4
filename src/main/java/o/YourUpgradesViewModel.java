/*
 * Loads a line's upgrade page from the API and spreads its JSON over LiveData fields that the
 * screen observes. Lifecycle events drive it: ON_CREATE runs getDefaultImpl(), and ON_DESTROY
 * clears the held subscriptions. getDefaultImpl() puts the header and card into a starting state
 * and clears the error. On success, show() parses the page into the header, card, fee tiers, other
 * lines, two actions and contact options; on failure, the header, card and contact options take
 * the error state. The callbackUrl kept by show() is what onRetainCustomNonConfigurationInstance
 * later extends with a context token fetched through TokenRequest.
 */
package o;

import android.net.Uri;

import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/**
 * View model of the your-upgrades screen. It loads the line's upgrade page (GET /upgrades) when the
 * screen is created and again on getDefaultImpl(), and holds what the screen shows: the header
 * (run), the card (ComponentActivity$3), fee tiers (ComponentActivity$NonConfigurationInstances),
 * other lines' upgrades (ImmLeaksCleaner), the upgrade action (ComponentActivity$2), a new phone
 * launch (ComponentActivity$1, null: none), the contact options (OnBackPressedCallback), the load
 * error (onRetainNonConfigurationInstance, null: none) and the pages to open (onTransact). The
 * click-to-call and nearest store dialogs show while getLifecycle and access$001 are set; a call
 * through a context token (onSaveInstanceState) opens the call-back page with that token.
 */
public class YourUpgradesViewModel implements LifecycleObserver {
    /** Subscriptions of the screen's requests, stopped when the screen goes. */
    public static final class Subscriptions {
        private final CompositeDisposable disposables = new CompositeDisposable();

        public void onTransact(Disposable disposable) {
            disposables.add(disposable);
        }
    }

    /** The context token request of a screen tag (Cancellable): GET /upgrades/context-token/{tag}. */
    public final class TokenRequest {
        public String Cancellable;

        /**
         * The tag is read when the Single is built, not when it is subscribed, while each
         * subscription runs the lambda again and issues its own GET with a fresh
         * session.onTransact() value.
         */
        public Single<TokenAnswer> schedulerPreparedSingle() {
            String tag = Cancellable;
            // Uri.encode escapes the tag so that slashes or spaces in it stay inside one path
            // segment.
            return Single.create(emitter -> api.get("/upgrades/context-token/" + Uri.encode(tag), session.onTransact(),
                    new ApiClient.Result() {
                        @Override
                        public void onSuccess(String body) {
                            // The answer body is read as a JSON object whose token member is taken
                            // as text and wrapped in a TokenAnswer.
                            emitter.onSuccess(new TokenAnswer(JsonParser.parseString(body).getAsJsonObject().get("token").getAsString()));
                        }

                        @Override
                        public void onError(Throwable error) {
                            emitter.onError(error);
                        }
                    }));
        }
    }

    private final ApiClient api;
    private final SignedInUserSession session;
    /** The call-back page of the last page load. */
    private String callbackUrl;

    public final MutableLiveData<ViewModelRequestState> run = new MutableLiveData<>();
    public final MutableLiveData<Uri> onTransact = new MutableLiveData<>();
    public final MutableLiveData<Throwable> onRetainNonConfigurationInstance = new MutableLiveData<>();
    public final MutableLiveData<ViewModelRequestState> OnBackPressedCallback = new MutableLiveData<>();
    public final MutableLiveData<ViewModelRequestState> ComponentActivity$3 = new MutableLiveData<>();
    public final MutableLiveData<List<EarlyUpgradeFeeTier>> ComponentActivity$NonConfigurationInstances = new MutableLiveData<>();
    public final MutableLiveData<List<OtherLineUpgrade>> ImmLeaksCleaner = new MutableLiveData<>();
    public final MutableLiveData<UpgradeAction> ComponentActivity$2 = new MutableLiveData<>();
    public final MutableLiveData<UpgradeAction> ComponentActivity$1 = new MutableLiveData<>();
    /**
     * Starts false; Cancellable below is this same object exposed read-only, so a value set here
     * is exactly what observers of Cancellable see.
     */
    public final MutableLiveData<Boolean> getLifecycle = new MutableLiveData<>(Boolean.FALSE);
    public final LiveData<Boolean> Cancellable = getLifecycle;
    /**
     * Starts false and is shared with getLastCustomNonConfigurationInstance the same way, so both
     * names always report one value.
     */
    public final MutableLiveData<Boolean> access$001 = new MutableLiveData<>(Boolean.FALSE);
    public final LiveData<Boolean> getLastCustomNonConfigurationInstance = access$001;
    /** The last store finder page opened. */
    public final MutableLiveData<String> getDefaultViewModelProviderFactory = new MutableLiveData<>();
    /**
     * One TokenRequest serves the whole screen, so its tag field must be set before
     * schedulerPreparedSingle() builds each request.
     */
    public final TokenRequest onSaveInstanceState = new TokenRequest();
    /** A context token's call-back page. */
    public final io.reactivex.functions.Function<TokenAnswer, Uri> onRetainCustomNonConfigurationInstance = token -> {
        // Builds on the call-back page stored by the last successful show(), so a page load must
        // have finished first; query parameters already on that page are kept.
        Uri.Builder page = Uri.parse(callbackUrl).buildUpon();
        // With no token, the call-back page comes back unchanged; otherwise the token is appended
        // as contextToken, e.g. a page ending in ?a=1 with token T becomes ?a=1&contextToken=T.
        if (token.getDefaultImpl != null) {
            page.appendQueryParameter("contextToken", token.getDefaultImpl);
        }
        return page.build();
    };
    /** Where the call-back page goes: opened like the other pages. */
    public final MutableLiveData<Uri> ComponentActivity = onTransact;
    public final Subscriptions asInterface = new Subscriptions();

    public YourUpgradesViewModel(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The load starts as soon as the observed lifecycle is created, so the screen needs no
        // separate first call.
        getDefaultImpl();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // clear() disposes every held subscription but leaves the container usable for later
        // additions.
        asInterface.disposables.clear();
    }

    /** Loads the upgrade page. */
    public void getDefaultImpl() {
        // The header and card take ViewModelRequestState.asInterface.asInterface before the
        // request, while the contact options keep their last state until an answer arrives.
        run.setValue(ViewModelRequestState.asInterface.asInterface);
        ComponentActivity$3.setValue(ViewModelRequestState.asInterface.asInterface);
        // Clearing the old error first means that a retry which succeeds leaves no error showing.
        onRetainNonConfigurationInstance.setValue(null);
        // Each call issues a fresh GET with the session value from session.onTransact(); calls
        // made in a row are not merged.
        api.get("/upgrades", session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The whole body is parsed as one JSON object and handed to show().
                show(JsonParser.parseString(body).getAsJsonObject());
            }

            @Override
            public void onError(Throwable error) {
                // On failure, the three request states get the same error, and the tiers, other
                // lines and actions keep whatever the last success set.
                run.setValue(new ViewModelRequestState.cancel(error));
                ComponentActivity$3.setValue(new ViewModelRequestState.cancel(error));
                OnBackPressedCallback.setValue(new ViewModelRequestState.cancel(error));
                onRetainNonConfigurationInstance.setValue(error);
            }
        });
    }

    private static String text(JsonObject json, String name) {
        // Gives null when the object is null, the member is missing or the member is JSON null; a
        // number or boolean member comes back as its text, e.g. 30 as "30".
        return json != null && json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    private static TwoButtonDialogTexts help(JsonObject json) {
        // Maps a help object to its title, message and confirm texts with null as the fourth text;
        // no help object gives null.
        return json == null ? null : new TwoButtonDialogTexts(text(json, "title"), text(json, "message"), text(json, "confirm"), null);
    }

    private static UpgradeAction action(JsonObject json) {
        // No object gives null, e.g. a page without deviceLaunch leaves ComponentActivity$1 null,
        // which means no launch.
        return json == null ? null : new UpgradeAction(text(json, "action"), text(json, "label"), text(json, "url"), text(json, "secondUrl"), text(json, "screen"));
    }

    private void show(JsonObject page) {
        // Stored first, so a token mapped after this load builds on this page's call-back address.
        callbackUrl = text(page, "callbackUrl");
        JsonObject header = page.getAsJsonObject("header");
        // The header state carries a pair of title then description, and either of them may be
        // null.
        run.setValue(new ViewModelRequestState.onTransact(Pair.create(text(header, "title"), text(header, "description"))));

        JsonObject json = page.getAsJsonObject("card");
        UpgradeCardContent card = new UpgradeCardContent();
        card.getDefaultViewModelProviderFactory = text(json, "title");
        card.ComponentActivity = text(json, "item1");
        card.access$001 = text(json, "item2");
        card.asInterface = text(json, "date");
        // The picture is fixed for every card; only the texts come from the JSON.
        card.onTransact = R.drawable.upgrade_hub_phone;
        card.getDefaultImpl = help(json.getAsJsonObject("help"));
        // The flag follows the help dialog: it is true only when the card had a help object.
        card.cancel = card.getDefaultImpl != null;
        card.trigger = UpgradeTrigger.valueOf(text(json, "trigger"));
        card.fee = text(json, "fee");
        card.daysLeft = json.has("daysLeft") ? json.get("daysLeft").getAsInt() : null;
        card.churnTitle = text(json, "churnTitle");
        card.footer = text(json, "footer");
        ComponentActivity$3.setValue(new ViewModelRequestState.onTransact(card));

        List<EarlyUpgradeFeeTier> tiers = new ArrayList<>();
        // Tiers keep the JSON order, with one entry of date and fee per element.
        for (JsonElement tier : page.getAsJsonArray("tiers")) {
            tiers.add(new EarlyUpgradeFeeTier(text(tier.getAsJsonObject(), "date"), text(tier.getAsJsonObject(), "fee")));
        }
        ComponentActivity$NonConfigurationInstances.setValue(tiers);
        List<OtherLineUpgrade> others = new ArrayList<>();
        // Other lines also keep the JSON order, and each carries its own optional help dialog.
        for (JsonElement element : page.getAsJsonArray("additional")) {
            JsonObject other = element.getAsJsonObject();
            others.add(new OtherLineUpgrade(text(other, "title"), text(other, "date"), text(other, "fee"), help(other.getAsJsonObject("help"))));
        }
        ImmLeaksCleaner.setValue(others);
        ComponentActivity$2.setValue(action(page.getAsJsonObject("cta")));
        ComponentActivity$1.setValue(action(page.getAsJsonObject("deviceLaunch")));

        JsonObject contact = page.getAsJsonObject("contact");
        List<ContactOption> options = new ArrayList<>();
        JsonArray list = contact.getAsJsonArray("options");
        for (JsonElement element : list) {
            JsonObject option = element.getAsJsonObject();
            // The icon follows the tel member: an option with a number gets the call icon, and one
            // without a number gets the help icon whatever its url holds.
            options.add(new ContactOption(text(option, "label"), text(option, "tel") != null ? R.drawable.icon_call_dark_aqua_l : R.drawable.ic_help,
                    text(option, "description"), text(option, "tel"), text(option, "url")));
        }
        // The contact options are published last, in the same success state as the header and
        // card, with the visible flag and the expandLabel text beside the list.
        OnBackPressedCallback.setValue(new ViewModelRequestState.onTransact(
                new ContactOptions(contact.get("visible").getAsBoolean(), text(contact, "expandLabel"), options)));
    }
}
