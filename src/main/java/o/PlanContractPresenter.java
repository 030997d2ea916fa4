/*
 * Loads the plan page's contract data through Call objects, each pairing a path supplier with a
 * parser for the JSON answer. Paths are built only when a Single is subscribed, from links on the
 * subscription held by the attached view. The churn offer, plan and add-line offers hang off the
 * self link, eligibility has its own link, and the token path appends the value set in
 * cancel.Cancellable. The static JSON helpers turn absent or mistyped fields into null or empty
 * values rather than failing. Subscriptions the page adds to getViewModelStore are disposed on
 * detach.
 */
package o;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import uk.co.ee.myee.sc.http.OkHttpApplication;
import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/**
 * The plan page's contract presenter: the line's churn offer (Cancellable), plan (asInterface), add-line offers
 * (onTransact) and upgrade eligibility (asInterface()) for the contract section, and the upgrade page's token
 * (cancel). Its requests are kept in getViewModelStore until the page goes.
 */
public class PlanContractPresenter extends ActivityPresenter {
    public final Call<ChurnOffer> Cancellable;
    public final Call<RawPlanAnswer> asInterface;
    public final Call<AddLineOffers> onTransact;
    public final Call<TokenAnswer> cancel;
    public final Disposables getViewModelStore = new Disposables();
    /** The page opened when the token answer names none. */
    public String getDefaultImpl = "";
    private final Call<UpgradeEligibility> eligibility;

    /**
     * The suppliers only capture this presenter; no link is read until a request is subscribed, so
     * a view must be attached by then.
     */
    public PlanContractPresenter(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        // With a self link of "/lines/7", this request goes to "/lines/7/plan/churn-offer".
        Cancellable = new Call<>(app, () -> line("/plan/churn-offer"),
                body -> new ChurnOffer(text(object(body), "label")));
        asInterface = new Call<>(app, () -> line("/plan"), RawPlanAnswer::new);
        onTransact = new Call<>(app, () -> line("/plan/add-line-offers"), body -> {
            List<AddLineOffer> offers = new ArrayList<>();
            for (JsonElement element : array(object(body), "offers")) {
                JsonObject offer = element.getAsJsonObject();
                offers.add(new AddLineOffer(text(offer, "title"), text(offer, "description"), text(offer, "url")));
            }
            return new AddLineOffers(offers);
        });
        // Unlike the others, this path is the upgrade-eligibility link itself, with nothing
        // appended to the self link.
        eligibility = new Call<>(app, () -> link("upgrade-eligibility"), body -> {
            JsonObject answer = object(body);
            UpgradeEligibility state = new UpgradeEligibility();
            // A missing eligible field counts as not eligible; the first field set below holds the
            // inverse flag.
            boolean eligible = answer.has("eligible") && answer.get("eligible").getAsBoolean();
            state.getDefaultViewModelProviderFactory = !eligible;
            state.getOnBackPressedDispatcher = eligible ? "eligible" : "not eligible";
            // The fee and date stay null when the answer lacks them or holds JSON null.
            state.cancel = text(answer, "earlyUpgradeFee");
            state.access$001 = text(answer, "earlyUpgradeDate");
            return state;
        });
        // The path is assigned after construction because it reads this Call's own Cancellable
        // field. That field must be set before subscribing, and Uri.encode keeps its value within
        // one path segment.
        cancel = new Call<>(app, null, body -> new TokenAnswer(text(object(body), "url")));
        cancel.path = () -> "/plan/upgrade-token/" + Uri.encode(cancel.Cancellable);
    }

    /** The line's upgrade eligibility. */
    public Single<UpgradeEligibility> asInterface() {
        // Each subscription sends a new request; nothing is cached.
        return eligibility.schedulerPreparedSingle();
    }

    private RoomSQLiteQuery subscription() {
        // The view must be a PostpayPlanFragment.asInterface. Any other type, or no view, throws
        // inside the path supplier, and Call reports that as onError.
        return ((PostpayPlanFragment.asInterface) view).getFragment().run;
    }

    private String line(String path) {
        return link("self") + path;
    }

    private String link(String rel) {
        // The link's value is looked up by rel among the subscription's links.
        return readColumns.onTransact(subscription().getLinks(), rel).Cancellable();
    }

    @Override
    public void detach() {
        // Clearing first disposes the subscriptions added here, so answers arriving later are
        // dropped by Call's isDisposed checks.
        getViewModelStore.clear();
        super.detach();
    }

    static JsonObject object(String body) {
        JsonElement element = JsonParser.parseString(body);
        // Arrays and primitives give an empty object, so text and array then return null or empty.
        // Malformed text throws JsonSyntaxException, which Call turns into onError.
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static String text(JsonObject object, String name) {
        // For example, {"label":null} and {} both give null, while {"label":"x"} gives "x".
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    static JsonArray array(JsonObject object, String name) {
        // A missing field, or one that is not an array, gives an empty array, so callers' loops
        // simply run zero times.
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    static List<PlanSectionRow> rows(JsonObject object, String name) {
        List<PlanSectionRow> rows = new ArrayList<>();
        for (JsonElement element : array(object, name)) {
            JsonObject row = element.getAsJsonObject();
            // Rows keep the array's order; a missing name or value becomes null in that row.
            rows.add(new PlanSectionRow(text(row, "name"), text(row, "value")));
        }
        return rows;
    }

    /** The requests a screen keeps until it goes. */
    public static final class Disposables {
        private final CompositeDisposable disposables = new CompositeDisposable();

        public void onTransact(Disposable disposable) {
            disposables.add(disposable);
        }

        public void clear() {
            disposables.clear();
        }
    }

    /** One API request (its path from path, or Cancellable's value where the path reads it), its answer parsed. */
    public static class Call<T> {
        private final ApiClient api;
        private final SignedInUserSession session;
        private final Function<String, T> parse;
        /**
         * Package-visible and not final, so a path that depends on this Call's own state can be
         * set after construction.
         */
        Supplier<String> path;
        /**
         * A value that a path supplier may read, such as the token call's path segment.
         */
        public String Cancellable;

        public Call(OkHttpApplication app, Supplier<String> path, Function<String, T> parse) {
            this.api = app.api;
            this.session = app.session;
            this.path = path;
            this.parse = parse;
        }

        public Single<T> schedulerPreparedSingle() {
            return new Single<T>() {
                @Override
                protected void subscribeActual(SingleObserver<? super T> observer) {
                    // This disposable is the one the callbacks check. Disposing it suppresses
                    // delivery, but nothing here stops the request itself.
                    io.reactivex.disposables.Disposable disposable = io.reactivex.disposables.Disposables.empty();
                    observer.onSubscribe(disposable);
                    String url;
                    // A failing path supplier becomes onError instead of escaping from subscribe.
                    try {
                        url = path.get();
                    } catch (RuntimeException e) {
                        observer.onError(e);
                        return;
                    }
                    api.get(url, session.onTransact(), new ApiClient.Result() {
                        @Override
                        public void onSuccess(String body) {
                            if (!disposable.isDisposed()) {
                                T value;
                                // A parse failure is reported as onError; the return keeps
                                // onSuccess from following it.
                                try {
                                    value = parse.apply(body);
                                } catch (RuntimeException e) {
                                    observer.onError(e);
                                    return;
                                }
                                observer.onSuccess(value);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (!disposable.isDisposed()) {
                                observer.onError(error);
                            }
                        }
                    });
                }
            };
        }
    }
}
