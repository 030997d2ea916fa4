/*
 * Fetches a number's recurring top-up and maps the JSON answer to display content for the attached
 * view. onTransact and detach set and clear the view field. The Cancellable listener reads that
 * field only when the answer arrives, so an answer after detach is dropped. content builds a
 * RecurringTopUpDetailsContent from string resources and the answer's recurringTopUp and card
 * objects.
 */
package o;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.R;

/** Loads the recurring top-up of a number (asInterface) and hands its details to the view (cancel_3). */
public class RecurringTopUpDetailsPresenter extends ActivityPresenter {
    /** Path of the recurring top-up of a number. */
    public static final String onTransact = "/prepay/%s/recurring-top-up";
    public String asInterface;
    public RecurringTopUpDetailsView cancel_3;
    public final ApiCall getDefaultImpl;

    public RecurringTopUpDetailsPresenter(ApiCall call) {
        this.getDefaultImpl = call;
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        cancel_3 = (RecurringTopUpDetailsView) view;
    }

    @Override
    public void detach() {
        super.detach();
        // With the field cleared, both listener callbacks find null and ignore answers that arrive
        // after detach.
        cancel_3 = null;
    }

    /** Hears the answer: details, none (no recurringTopUp), or an error. */
    public class Cancellable implements ApiClient.Result {
        private final RecurringTopUpDetailsPresenter presenter;

        public Cancellable(RecurringTopUpDetailsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String body) {
            // The view is read now, at answer time, not when the request was made.
            RecurringTopUpDetailsView view = presenter.cancel_3;
            if (view == null) {
                return;
            }
            view.k_();
            // A malformed body, or a root that is not an object, throws here inside onSuccess;
            // that exception does not reach onError.
            JsonElement recurring = JsonParser.parseString(body).getAsJsonObject().get("recurringTopUp");
            // A missing key and an explicit JSON null both count as having no recurring top-up.
            if (recurring == null || recurring.isJsonNull()) {
                view.asInterface();
            } else {
                view.getDefaultImpl(content(presenter.activity, recurring.getAsJsonObject()));
            }
        }

        @Override
        public void onError(Throwable error) {
            RecurringTopUpDetailsView view = presenter.cancel_3;
            if (view != null) {
                view.k_();
                view.a_(error);
            }
        }
    }

    /**
     * The card object and its expiry, lastDigits, expired and eligible fields are required, as are
     * frequency and amount; a missing one makes get return null, and the chained call then throws
     * NullPointerException. Only nextPaymentDate may be absent, and it becomes null.
     */
    static RecurringTopUpDetailsContent content(Activity res, JsonObject recurring) {
        RecurringTopUpDetailsContent content = new RecurringTopUpDetailsContent();
        JsonObject card = recurring.getAsJsonObject("card");
        content.ComponentActivity$1 = res.getString(R.string.paygTopUps_recurring_ctaTopUp);
        content.asInterface = res.getString(R.string.paygTopUps_recurring_frequencyLabel);
        content.onCreate = res.getString(R.string.paygTopUps_recurring_cardLabel);
        content.getLifecycle = res.getString(R.string.paygTopUps_recurring_nextPaymentLabel);
        content.onSaveInstanceState = res.getString(R.string.paygTopUps_recurring_amountLabel);
        content.cancel = res.getString(R.string.paygTopUps_recurring_ctaAmend);
        content.Cancellable = res.getString(R.string.paygTopUps_recurring_ctaCancel);
        // The card's expiry text is put into the format string's placeholder.
        content.getViewModelStore = res.getString(R.string.paygTopUps_recurring_cardExpires, card.get("expiry").getAsString());
        content.getOnBackPressedDispatcher = res.getString(R.string.paygTopUps_recurring_cardExpired);
        content.onTransact = recurring.get("frequency").getAsString();
        content.getLastCustomNonConfigurationInstance = recurring.has("nextPaymentDate") ? recurring.get("nextPaymentDate").getAsString() : null;
        content.getSavedStateRegistry = recurring.get("amount").getAsString();
        content.access$001 = res.getString(R.string.paygTopUps_recurring_cardDigits, card.get("lastDigits").getAsString());
        // Every card gets the same image, whatever the card is.
        content.onBackPressed = R.drawable.payment_card;
        content.getDefaultViewModelProviderFactory = card.get("expired").getAsBoolean();
        content.ComponentActivity = card.get("eligible").getAsBoolean();
        content.getDefaultImpl.Cancellable = res.getString(R.string.paygTopUps_recurring_amendDialogMessage);
        // The amend and cancel dialogs share the same continue and cancel button strings.
        content.getDefaultImpl.onTransact = res.getString(R.string.paygTopUps_recurring_dialogContinue);
        content.getDefaultImpl.getDefaultImpl = res.getString(R.string.paygTopUps_recurring_dialogCancel);
        content.getDefaultImpl.access$001 = res.getString(R.string.paygTopUps_recurring_cancelDialogMessage);
        content.getDefaultImpl.cancel = res.getString(R.string.paygTopUps_recurring_dialogContinue);
        content.getDefaultImpl.getLastCustomNonConfigurationInstance = res.getString(R.string.paygTopUps_recurring_dialogCancel);
        return content;
    }
}
