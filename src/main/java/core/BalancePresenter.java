/*
 * Fetches the prepay balance through the application's API client and session and passes it to the
 * attached BalanceView. A static weak map lets code that holds only the view find its presenter.
 * attach must be called before reload, since reload immediately shows the progress dialog on the
 * view. BalanceObserver reads the view when the answer arrives, so if the view has been cleared by
 * then, the result is dropped.
 */
package core;

import android.app.Activity;

import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import o.ApiClient;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** Loads the line's credit (GET /prepay/balance) for the top-up tab's balance area. */
public class BalancePresenter {
    /**
     * Keys are weak and values are WeakReferences, so the map keeps neither a view nor a presenter
     * alive. of() returns null for a view that was never attached or whose presenter is gone.
     */
    private static final Map<BalanceView, WeakReference<BalancePresenter>> ATTACHED = new WeakHashMap<>();

    public BalanceView view;
    public final Source balanceSource;

    public BalancePresenter(Activity activity) {
        balanceSource = new Source(activity);
    }

    /** The presenter the view was last attached to, or null. */
    public static BalancePresenter of(BalanceView view) {
        WeakReference<BalancePresenter> ref = ATTACHED.get(view);
        return ref == null ? null : ref.get();
    }

    public void attach(BalanceView view) {
        this.view = view;
        // Attaching a view to another presenter replaces its entry, so of() returns the latest
        // presenter.
        ATTACHED.put(view, new WeakReference<>(this));
    }

    public void reload() {
        view.showProgressDialog();
        balanceSource.subscribe(new BalanceObserver(this));
    }

    /** The balance as the API gives it. */
    public static final class Source {
        private final Activity activity;

        Source(Activity activity) {
            this.activity = activity;
        }

        public void subscribe(ApiClient.Result observer) {
            // Requires the application to be an OkHttpApplication; the cast throws otherwise.
            OkHttpApplication app = (OkHttpApplication) activity.getApplication();
            app.api.get("/prepay/balance", app.session.onTransact(), observer);
        }
    }

    /** Hands the loaded balance, or the error, to the view. */
    public class BalanceObserver implements ApiClient.Result {
        private final BalancePresenter presenter;

        public BalanceObserver(BalancePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String body) {
            BalanceView view = presenter.view;
            if (view != null) {
                view.hideProgressDialog();
                // Expects a JSON body with a string "balance": {"balance":"5.00"} shows "5.00".
                view.onBalanceLoaded(JsonParser.parseString(body).getAsJsonObject().get("balance").getAsString());
            }
        }

        @Override
        public void onError(Throwable error) {
            BalanceView view = presenter.view;
            if (view != null) {
                view.hideProgressDialog();
                view.onErrorDismissed(error);
            }
        }
    }
}
