/*
 * Holds the home tabs' data sources and the view they report to: four Resource fetchers share the
 * app's API client and session, each turning a URL into a Single of the response body, and Toggles
 * reads feature switches. dataRemaining reads the line's JSON, and the cancel subscriber folds a
 * stream of HomeTabsBadges into sticky flags, passing them on only while its view is still the
 * attached one. Until onTransact attaches a view, access$001 is null and the subscriber delivers
 * nothing.
 */
package o;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.reactivestreams.Subscription;

import io.reactivex.Single;
import io.reactivex.FlowableSubscriber;
import io.reactivex.SingleObserver;
import shared.FeatureToggles;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The home screen's tabs presenter: loads the line (asInterface), its upgrade eligibility
 * (getLifecycle), its device (ComponentActivity; with DENVER on) and its add-ons (Cancellable), and
 * tells the tabs (access$001) whether data remains and whether something new is available.
 */
public class HomeTabsPresenter extends ActivityPresenter {
    public final Resource asInterface;
    public final Resource getLifecycle;
    public final Resource ComponentActivity;
    public final Resource Cancellable;
    public final Toggles cancel;
    public HomeTabsView access$001;

    public HomeTabsPresenter(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        asInterface = new Resource(app);
        getLifecycle = new Resource(app);
        ComponentActivity = new Resource(app);
        Cancellable = new Resource(app);
        cancel = new Toggles(activity);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // The cast requires the attached view to be a HomeTabsView; any other PresenterView throws
        // ClassCastException.
        access$001 = (HomeTabsView) view;
    }

    /** One API resource (its URL in Cancellable), fetched with the session's token. */
    public static class Resource {
        private final ApiClient api;
        private final SignedInUserSession session;
        /**
         * Must be set before schedulerPreparedSingle is called.
         */
        public String Cancellable;

        public Resource(OkHttpApplication app) {
            this.api = app.api;
            this.session = app.session;
        }

        /** The resource's body, fetched when subscribed. */
        public Single<String> schedulerPreparedSingle() {
            // The URL is read when the Single is built, not when it is subscribed, so a later
            // change to Cancellable does not affect it; each subscription sends its own request.
            String url = Cancellable;
            return new Single<String>() {
                @Override
                protected void subscribeActual(SingleObserver<? super String> observer) {
                    io.reactivex.disposables.Disposable disposable = io.reactivex.disposables.Disposables.empty();
                    observer.onSubscribe(disposable);
                    api.get(url, session.onTransact(), new ApiClient.Result() {
                        @Override
                        public void onSuccess(String body) {
                            // Once the observer disposes, late results are dropped rather than
                            // delivered.
                            if (!disposable.isDisposed()) {
                                observer.onSuccess(body);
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

        /** The same fetch. */
        public Single<String> Cancellable() {
            // Same Single as schedulerPreparedSingle, with the URL read at this call.
            return schedulerPreparedSingle();
        }
    }

    /** The remote config's feature switches. */
    public static class Toggles {
        private final FeatureToggles toggles;

        /**
         * Builds its own FeatureToggles from the activity.
         */
        Toggles(Activity activity) {
            this.toggles = new FeatureToggles(activity);
        }

        public boolean Cancellable(RemoteConfigFeature feature) {
            return toggles.isEnabled(feature);
        }
    }

    /** Data remains on the line when its answer says some MB remain. */
    static boolean dataRemaining(String subscriptionBody) {
        JsonObject line = JsonParser.parseString(subscriptionBody).getAsJsonObject();
        // A missing key or zero gives false; e.g. dataRemainingMb 512 gives true, while 0 or -1
        // gives false.
        return line.has("dataRemainingMb") && line.get("dataRemainingMb").getAsLong() > 0;
    }

    /** Hands each result to the tabs: data remaining, or something new, once any result says so. */
    public static final class cancel implements FlowableSubscriber<HomeTabsBadges> {
        private final HomeTabsPresenter presenter;
        private final HomeTabsView view;
        private boolean dataRemaining;
        private boolean newAvailable;

        public cancel(HomeTabsPresenter presenter, HomeTabsView view) {
            this.presenter = presenter;
            this.view = view;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Unbounded demand: the upstream may emit as many results as it has.
            subscription.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(HomeTabsBadges result) {
            // OR keeps each flag true once any result sets it: results (true,false) then
            // (false,true) send (true,false) then (true,true).
            dataRemaining |= result.getDefaultImpl;
            newAvailable |= result.asInterface;
            // Skips the view if the presenter has since attached another one, so a stale view gets
            // no updates.
            if (presenter.access$001 == view) {
                view.cancel(dataRemaining);
                view.Cancellable(newAvailable);
            }
        }

        @Override
        public void onError(Throwable error) {
            // The same check guards errors and completion.
            if (presenter.access$001 == view) {
                view.a_(error);
            }
        }

        @Override
        public void onComplete() {
            if (presenter.access$001 == view) {
                view.k_();
            }
        }
    }
}
