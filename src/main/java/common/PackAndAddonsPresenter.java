/*
 * Presents a pay as you go line's packs and add-ons. Each Request holds a URL to GET and builds a
 * response Single from it. PacksMapper turns the packs JSON into a Gl2UiResponse describing the
 * current pack, the next pack and the action to offer. The observers push each result or error to
 * the view. loadPacks reruns the packs load with the last URL, and PacksObserver offers it as the
 * retry while the view shows an error.
 */
package common;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The pay as you go tab's presenter: the line's packs (packsRequest, mapped by packsMapper) and add-ons
 * (addOnsRequest, mapped by addOnsMapper), each handed to the view with its loading and errors.
 */
public class PackAndAddonsPresenter {
    public PackAndAddonsContract.PackAndAddonsView view;
    public final Request packsRequest;
    public final Request addOnsRequest;
    public final PacksMapper packsMapper;
    public final AddOnsResponseMapper addOnsMapper;

    public PackAndAddonsPresenter(Activity activity) {
        // The application must be an OkHttpApplication, or the cast throws. Both requests share it
        // but keep separate URLs.
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        packsRequest = new Request(app);
        addOnsRequest = new Request(app);
        // The mappers keep the application context, not the activity itself.
        packsMapper = new PacksMapper(activity.getApplicationContext());
        addOnsMapper = new AddOnsResponseMapper(activity.getApplicationContext());
    }

    /** A GET on the link last set. */
    public static final class Request {
        private final OkHttpApplication app;
        /**
         * The URL is read when schedulerPreparedSingle is called, so it must be set before each
         * load. Changing it later does not affect a ResponseSingle already built.
         */
        public String url;

        Request(OkHttpApplication app) {
            this.app = app;
        }

        public ResponseSingle schedulerPreparedSingle() {
            return new ResponseSingle(app, url);
        }
    }

    /** The line's packs ({"packs": [...]}: the current one, the next one, the others), or none, as the section. */
    public static final class PacksMapper {
        private final Context context;

        PacksMapper(Context context) {
            this.context = context;
        }

        /**
         * An absent body, a missing packs key or a non-array value all give an empty list. That
         * list still yields a response in the no-pack state with a top-up action, so the result is
         * always present.
         */
        public OptionalValue<Gl2UiResponse> apply(OptionalValue<String> body) {
            JsonArray packs = new JsonArray();
            if (body.isPresent()) {
                JsonElement list = JsonParser.parseString(body.get()).getAsJsonObject().get("packs");
                if (list != null && list.isJsonArray()) {
                    packs = list.getAsJsonArray();
                }
            }
            JsonObject current = find(packs, "current");
            JsonObject next = find(packs, "next");
            Gl2UiResponse response = new Gl2UiResponse();
            response.hasActivePack = current != null;
            if (current != null) {
                response.packTitle = context.getString(R.string.springboard_paygL2Tabs_currentPack);
                response.currentPackName = text(current, "name");
                // daysLeft is optional; without it, currentPackDaysLeft stays unset.
                if (current.has("daysLeft")) {
                    response.currentPackDaysLeft = context.getString(R.string.springboard_paygL2Tabs_daysLeft, current.get("daysLeft").getAsInt());
                }
                response.actionText = context.getString(R.string.springboard_paygL2Tabs_ctaChangePack);
                response.showChangePack = true;
            } else {
                response.packTitle = context.getString(R.string.springboard_paygL2Tabs_noPackTitle);
                response.packMessage = context.getString(R.string.springboard_paygL2Tabs_noPackInfo);
                // Without a current pack, any listed pack offers buying one, and an empty list
                // offers a top-up instead. For example, packs [{"next": true, "name": "A"}] gives
                // showBuyPack true and showTopUp false, and also fills in the next pack's name, A.
                response.showBuyPack = packs.size() > 0;
                response.showTopUp = !response.showBuyPack;
                response.actionText = context.getString(response.showBuyPack ? R.string.springboard_paygL2Tabs_ctaBuyPack
                        : R.string.springboard_paygL2Tabs_ctaTopUp);
            }
            if (next != null) {
                response.nextPackTitle = context.getString(R.string.springboard_paygL2Tabs_nextPack);
                response.nextPackName = text(next, "name");
                // days is optional; without it, nextPackDuration stays unset, while the name and
                // price are still read.
                if (next.has("days")) {
                    response.nextPackDuration = context.getString(R.string.springboard_paygL2Tabs_days, next.get("days").getAsInt());
                }
                response.nextPackCost = text(next, "price");
            }
            return OptionalValue.of(response);
        }

        /**
         * Returns the first pack whose flag is true, or null if none is. Each element must be a
         * JSON object, or getAsJsonObject throws.
         */
        private static JsonObject find(JsonArray packs, String flag) {
            for (JsonElement pack : packs) {
                JsonObject json = pack.getAsJsonObject();
                if (json.has(flag) && json.get(flag).getAsBoolean()) {
                    return json;
                }
            }
            return null;
        }

        private static String text(JsonObject json, String name) {
            // Returns null for a missing key or a JSON null, so absent names and prices reach the
            // view as null.
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }
    }

    /** Hands the packs section to the view; an error to the view with a retry of the same load. */
    public static final class PacksObserver implements SingleObserver<Gl2UiResponse> {
        private final PackAndAddonsContract.PackAndAddonsView view;
        private final PackAndAddonsPresenter presenter;

        public PacksObserver(PackAndAddonsContract.PackAndAddonsView view, PackAndAddonsPresenter presenter) {
            this.view = view;
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Gl2UiResponse response) {
            view.hidePacksLoading();
            view.showPacks(response);
        }

        @Override
        public void onError(Throwable error) {
            view.hidePacksLoading();
            // Makes this presenter's loadPacks the retry only for the showPacksError call. The
            // finally removes it even if the view throws.
            ErrorCallback.LOAD.set(presenter::loadPacks);
            try {
                view.showPacksError(error);
            } finally {
                ErrorCallback.LOAD.remove();
            }
        }
    }

    /** Hands the add-ons section, or its error, to the view. */
    public static final class AddOnsObserver implements SingleObserver<AddOnsData> {
        private final PackAndAddonsContract.PackAndAddonsView view;

        public AddOnsObserver(PackAndAddonsContract.PackAndAddonsView view, PackAndAddonsPresenter presenter) {
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(AddOnsData data) {
            view.showAddOns(data);
        }

        @Override
        public void onError(Throwable error) {
            view.showAddOnsError(error);
        }
    }

    /** Loads the packs of the link last set again (an error's retry). */
    void loadPacks() {
        // Skipped when no view is attached. It dismisses any snackbar from the last error before
        // showing loading, then maps the packs response and subscribes a new PacksObserver bound
        // to the current view.
        if (view != null) {
            view.dismissSnackbar();
            view.showPacksLoading();
            new MappedSingle<>(packsRequest.schedulerPreparedSingle(), new PacksResponseMapper(this)).subscribe(new PacksObserver(view, this));
        }
    }
}
