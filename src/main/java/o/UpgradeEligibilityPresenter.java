/*
 * Holds the attached view as a HelpUpgradeCheckView and sets up a request and an address lookup.
 * Urls maps its single known name to a path and throws AppUrlMissingException for any other name.
 * Request sends a GET to whatever address is in its Cancellable field, so a caller sets that field
 * before subscribe; it passes the reply body or the error to an observer. The inner onTransact
 * observer reads the eligible flag from the reply and calls one of two view methods.
 */
package o;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Upgrade eligibility for the "When can I upgrade?" help item: asks the service at the app's
 * "upgrade-eligibility" address and tells the screen (HelpUpgradeCheckView) whether the line can upgrade.
 */
public class UpgradeEligibilityPresenter extends SectionPresenterBase {
    public final Request onTransact;
    public final Urls cancel;
    public HelpUpgradeCheckView asInterface;

    /**
     * The activity's application must be an OkHttpApplication; the request reads its API client
     * and session on each call.
     */
    public UpgradeEligibilityPresenter(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        onTransact = new Request(app);
        cancel = new Urls();
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // Super runs first so the base class holds the view too; the cast throws
        // ClassCastException for any view that is not a HelpUpgradeCheckView.
        asInterface = (HelpUpgradeCheckView) view;
    }

    /** The app's service addresses by name. */
    public static final class Urls {
        public String getDefaultImpl(String name) throws AppUrlMissingException {
            // Only upgrade-eligibility resolves, to a relative path, and the match is exact, case
            // included.
            if ("upgrade-eligibility".equals(name)) {
                return "/upgrade-eligibility";
            }
            throw new AppUrlMissingException("No address for " + name);
        }
    }

    /** A GET of the address in Cancellable with the session's token. */
    public static final class Request {
        private final OkHttpApplication app;
        public String Cancellable;

        Request(OkHttpApplication app) {
            this.app = app;
        }

        public void subscribe(WhatsNewAnswerObserver observer) {
            app.api.get(Cancellable, app.session.onTransact(), new ApiClient.Result() {
                @Override
                public void onSuccess(String body) {
                    observer.onSuccess(body);
                }

                @Override
                public void onError(Throwable error) {
                    observer.onError(error);
                }
            });
        }
    }

    /** The eligibility answer: eligible opens the upgrade item, else the usual one. */
    public final class onTransact extends WhatsNewAnswerObserver {
        private final UpgradeEligibilityPresenter presenter;

        public onTransact(UpgradeEligibilityPresenter presenter, byte unused) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object body) {
            HelpUpgradeCheckView view = presenter.asInterface;
            if (view == null) {
                return;
            }
            view.k_();
            try {
                // optBoolean gives false when eligible is absent or cannot be read as a boolean,
                // so such a reply takes the not-eligible branch. Only a body that is not a JSON
                // object reaches the error path.
                if (new JSONObject((String) body).optBoolean("eligible")) {
                    view.onTransact();
                } else {
                    view.Cancellable();
                }
            } catch (JSONException e) {
                view.a_(e);
            }
        }

        @Override
        public void onError(Throwable error) {
            // A failed request is not shown as an error: the view gets the same Cancellable() call
            // as a not-eligible answer.
            if (presenter.asInterface != null) {
                presenter.asInterface.k_();
                presenter.asInterface.Cancellable();
            }
        }
    }
}
