/*
 * Fetches the line's balance before a pack purchase. Request reads the change-pack model from the
 * activity's intent, keeps its number and sends a GET through the app's API client.
 * RequestObserver parses the answer's balance into the shared credit map, keyed by that number.
 * The view then has its dialog dismissed and is given the number; on error, the view only has its
 * dialog dismissed.
 */
package common;

import android.app.Activity;

import com.google.gson.JsonParser;

import core.ChangePackModel;
import o.ApiClient;
import uk.co.ee.myee.sc.http.OkHttpApplication;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;

/** Loads the credit of the screen's number (its credit link) before a pack is bought, then hands the number on. */
public class PrepayPackPresenter {
    public PrepayPackView view;
    public final Request request;

    public PrepayPackPresenter(Activity activity) {
        request = new Request(activity);
    }

    /** The credit of the number the change-pack screen was opened for. */
    public static final class Request {
        private final Activity activity;
        /**
         * Set by subscribe and read by the observer when the answer arrives, so subscribe must run
         * before any answer is handled.
         */
        String msisdn;

        Request(Activity activity) {
            this.activity = activity;
        }

        public void subscribe(ApiClient.Result observer) {
            ChangePackModel model = activity.getIntent().getParcelableExtra(ChangePackActivity.EXTRA_MODEL);
            msisdn = model.msisdn;
            OkHttpApplication app = (OkHttpApplication) activity.getApplication();
            app.api.get(model.packId, app.session.onTransact(), observer);
        }
    }

    public class RequestObserver implements ApiClient.Result {
        private final PrepayPackPresenter presenter;

        public RequestObserver(PrepayPackPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String body) {
            String balance = JsonParser.parseString(body).getAsJsonObject().get("balance").getAsString();
            // A null number gives the key "null", and the parsed amount replaces any credit stored
            // earlier for the same number.
            PackPurchasePresenter.CREDIT.put(String.valueOf(request.msisdn), AmountUtils.parseAmount(balance));
            // The credit is stored even when no view is attached; only the view calls are skipped.
            if (presenter.view != null) {
                presenter.view.onDialogDismissed();
                presenter.view.onMsisdnLoaded(request.msisdn);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.view != null) {
                presenter.view.onDialogDismissed();
            }
        }
    }
}
