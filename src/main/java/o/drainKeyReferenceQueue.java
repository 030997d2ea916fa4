/*
 * Presenter for the pay as you go add-ons page: it fetches the add-ons in use and reports them to
 * an attached PrepayAddonsView. The Request takes its URL from its public Cancellable field
 * whenever ResponseSingle asks url(). The cancel observer parses the answer into BuyableAddon
 * items. The page field, set by onTransact(view) and cleared by detach(), decides whether an
 * answer or error is shown at all.
 */
package o;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import common.ResponseSingle;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Loads the line's add-ons in use ({"addons": [{id, name, description, price}]}) from the page's add-ons link
 * (getDefaultImpl.Cancellable) and hands them, or none, or the error, to the page (cancel).
 */
public class drainKeyReferenceQueue extends ActivityPresenter {
    public static final Logger onTransact = LoggerFactory.getLogger("drainKeyReferenceQueue");
    public PrepayAddonsView cancel;
    public final Request getDefaultImpl;
    private final Activity context;

    public drainKeyReferenceQueue(Activity activity) {
        this.context = activity;
        this.getDefaultImpl = new Request((OkHttpApplication) activity.getApplication());
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // The view must be a PrepayAddonsView; any other kind fails the cast.
        cancel = (PrepayAddonsView) view;
    }

    @Override
    public void detach() {
        // Cleared before the parent's detach, so answers arriving afterwards are dropped by the
        // observer.
        cancel = null;
        super.detach();
    }

    /** A GET on the add-ons link last set. */
    public static final class Request extends ResponseSingle {
        public String Cancellable;

        Request(OkHttpApplication app) {
            super(app, null);
        }

        @Override
        protected String url() {
            // Set Cancellable before the request runs, because url() returns it as it stands.
            return Cancellable;
        }
    }

    /** Hands the loaded add-ons to the page, if it is still there. */
    public final class cancel implements SingleObserver<String> {
        private final drainKeyReferenceQueue loader;

        public cancel(drainKeyReferenceQueue loader) {
            this.loader = loader;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(String body) {
            PrepayAddonsView page = loader.cancel;
            // With no attached page, the answer is dropped without being parsed.
            if (page == null) {
                return;
            }
            JsonElement list = JsonParser.parseString(body).getAsJsonObject().get("addons");
            List<BuyableAddon> addons = new ArrayList<>();
            // A missing addons member counts as an empty list, which leads to the page's none
            // state.
            for (JsonElement item : list == null ? new JsonArray() : list.getAsJsonArray()) {
                JsonObject addon = item.getAsJsonObject();
                String name = text(addon, "name");
                // Without an id member, the name stands in as the id, e.g. {"name":"Roam"} gives
                // Roam as both id and name.
                addons.add(new BuyableAddon(addon.has("id") ? text(addon, "id") : name, name,
                        text(addon, "description"), text(addon, "price")));
            }
            // k_() runs before either outcome, once for each successful answer that finds a page.
            page.k_();
            if (addons.isEmpty()) {
                page.asInterface();
            } else {
                // The result is flagged true and titled with the current add-ons heading from
                // resources.
                page.Cancellable(new AddonsLoadResult(true, loader.context.getString(R.string.paygAddons_currentAddons_title)), addons);
            }
        }

        @Override
        public void onError(Throwable error) {
            // Errors, like answers, reach only a page that is still attached.
            if (loader.cancel != null) {
                loader.cancel.a_(error);
            }
        }
    }

    private static String text(JsonObject json, String name) {
        // The object must not be null; missing members and JSON null give null.
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
