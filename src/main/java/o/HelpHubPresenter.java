/*
 * Sets up the help hub request and turns its answer into screen models. The constructor builds a
 * WhatsNewSource with path /help/hub, keeps the activity in a ContextHolderOf and reads feature
 * switches from the application's remote config. onTransact stores the attached view as a
 * HelpHubView. The nested cancel observer ends the view's loading state on both success and error,
 * then, depending on its hub flag, passes a HelpHubContacts or a FallbackHelpContacts to the view,
 * or the error when parsing fails.
 */
package o;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Help hub presenter: asks the hub service (Cancellable, GET /help/hub) for the help contacts; the
 * screen gets the hub when it may show it, else the contacts for its menus.
 */
public class HelpHubPresenter extends SectionPresenterBase {
    public HelpHubView cancel;
    public final WhatsNewSource Cancellable;
    public final WhatsNewItemsReader asInterface = new WhatsNewItemsReader();
    public final WhatsNewItemsReader getDefaultImpl = new WhatsNewItemsReader();
    public final ContextHolderOf getLastCustomNonConfigurationInstance;
    public final FeatureSwitches onTransact;

    /** The screen's context (onTransact). */
    public static final class ContextHolderOf {
        public final Activity onTransact;

        ContextHolderOf(Activity activity) {
            this.onTransact = activity;
        }
    }

    public HelpHubPresenter(Activity activity) {
        Cancellable = new WhatsNewSource(activity) {
            {
                path = "/help/hub";
            }
        };
        getLastCustomNonConfigurationInstance = new ContextHolderOf(activity);
        // The activity's application must be an OkHttpApplication, or this cast throws.
        onTransact = new FeatureSwitches(((OkHttpApplication) activity.getApplication()).remoteConfig);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // Any view attached here must be a HelpHubView, or the cast throws ClassCastException.
        cancel = (HelpHubView) view;
    }

    /** The hub service's answer, for the screen. */
    public static class cancel extends WhatsNewAnswerObserver {
        private final HelpHubView view;
        private final boolean hub;

        public cancel(SectionPresenterBase presenter, WhatsNewItemsReader first, WhatsNewItemsReader second, HelpHubView view, boolean hub) {
            this.view = view;
            this.hub = hub;
        }

        @Override
        public void onSuccess(Object body) {
            view.k_();
            try {
                JSONObject json = new JSONObject((String) body);
                if (hub) {
                    HelpHubContacts model = new HelpHubContacts();
                    // optString doesn't throw for a missing key, so only a body that isn't a JSON
                    // object reaches the catch.
                    model.access$001 = json.optString("phone");
                    model.getOnBackPressedDispatcher = json.optString("openingTimes");
                    // The phone and opening times are copied into a second pair of fields, so both
                    // pairs hold the same values.
                    model.Cancellable = model.access$001;
                    model.asInterface = model.getOnBackPressedDispatcher;
                    view.getDefaultImpl(model);
                } else {
                    FallbackHelpContacts contacts = new FallbackHelpContacts();
                    contacts.Cancellable = json.optString("phone");
                    contacts.getDefaultImpl = json.optString("openingTimes");
                    view.asInterface(contacts);
                }
            } catch (JSONException e) {
                view.a_(e);
            }
        }

        @Override
        public void onError(Throwable error) {
            // Loading ends before the error is reported, as on the success path.
            view.k_();
            view.a_(error);
        }
    }
}
