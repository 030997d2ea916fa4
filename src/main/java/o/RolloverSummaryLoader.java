/*
 * Fetches the rollover text for the next pack summary. The link goes into Request.cancel first,
 * schedulerPreparedSingle then builds a Single for that link, onTransact maps a response body to a
 * RolloverSummary, and a Cancellable observer hands the result or the error to the view attached
 * through onTransact(PresenterView).
 */
package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Loads the rollover row of the next pack summary from the rollover link (Cancellable.cancel), mapped
 * (onTransact) to its text, for the summary (getDefaultImpl).
 */
public class RolloverSummaryLoader extends ActivityPresenter {
    public RolloverSummaryView getDefaultImpl;
    public final Request Cancellable;
    /**
     * Takes "info" from the body's JSON object, or "" when the key is absent, and leaves the help
     * click null; a body that is not a JSON object makes getAsJsonObject throw.
     */
    public final io.reactivex.functions.Function<String, RolloverSummary> onTransact = body -> {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        return new RolloverSummary(json.has("info") ? json.get("info").getAsString() : "", null);
    };

    public RolloverSummaryLoader(android.app.Activity activity) {
        Cancellable = new Request((OkHttpApplication) activity.getApplication());
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        getDefaultImpl = (RolloverSummaryView) view;
    }

    /** A GET on the rollover link last set. */
    public static final class Request {
        private final OkHttpApplication app;
        /**
         * Read only when schedulerPreparedSingle runs, so it must be set before that call; a
         * Single already built keeps the link it was given.
         */
        public String cancel;

        Request(OkHttpApplication app) {
            this.app = app;
        }

        public Single<String> schedulerPreparedSingle() {
            return new setHoverListener(app, cancel);
        }
    }

    /** Hands the rollover row to the summary. */
    public static final class Cancellable implements SingleObserver<RolloverSummary> {
        private final RolloverSummaryView view;

        public Cancellable(RolloverSummaryLoader loader, RolloverSummaryView view) {
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(RolloverSummary rollover) {
            // k_ is called before either delivery, on success and on error alike.
            view.k_();
            view.Cancellable(rollover);
        }

        @Override
        public void onError(Throwable error) {
            view.k_();
            view.a_(error);
        }
    }
}
