/*
 * Holds the screen's login dependencies and the view attached now, and its nested onTransact
 * result handles one login answer. On success that result stores the session and the email first.
 * Then it routes the screen, but only if its view is still the attached one. On error it routes by
 * HTTP status.
 */
package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Login presenter. The screen fills the login call (cancel) and subscribes an onTransact to it,
 * which keeps the session, then sends the screen on: home when PIN setup is skipped, else PIN setup
 * (a returning user is only offered it); a wrong email or password, a locked account and other
 * errors each get their own screen callback.
 */
public class EmailLoginPresenter extends ActivityPresenter {
    public final Connectivity Cancellable_3;
    public LoginScreenView asInterface;
    public final LoginCall cancel;
    public final SignedInUserSession onTransact;
    public final LoginStatePreferences getLifecycle;
    public final UserDataPrefs getDefaultImpl;

    public EmailLoginPresenter(Connectivity connectivity, LoginCall call, SignedInUserSession session, LoginStatePreferences loginState, UserDataPrefs userData) {
        this.Cancellable_3 = connectivity;
        this.cancel = call;
        this.onTransact = session;
        this.getLifecycle = loginState;
        this.getDefaultImpl = userData;
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // Each answer compares its own view against the one kept here to tell whether its screen
        // is still attached.
        asInterface = (LoginScreenView) view;
    }

    /** The answer to one login call. */
    public static class onTransact implements ApiClient.Result {
        private final EmailLoginPresenter presenter;
        private final LoginScreenView view;
        private final String email;
        private final boolean skipPinSetup;
        private final SignedInUserSession session;
        private final LoginStatePreferences loginState;
        private final UserDataPrefs userData;

        public onTransact(EmailLoginPresenter presenter, LoginScreenView view, String email, boolean skipPinSetup, SignedInUserSession session,
                LoginStatePreferences loginState, UserDataPrefs userData) {
            this.presenter = presenter;
            this.view = view;
            this.email = email;
            this.skipPinSetup = skipPinSetup;
            this.session = session;
            this.loginState = loginState;
            this.userData = userData;
        }

        @Override
        public void onSuccess(String body) {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            // firstName is optional and saved as null when missing; token must be present.
            String name = answer.has("firstName") ? answer.get("firstName").getAsString() : null;
            session.save(answer.get("token").getAsString(), name);
            userData.put(UserDataPrefs.onTransact.EMAIL_ADDRESS, email);
            // Read before registeredUser(true) is stored on the next line.
            boolean returning = loginState.ImmLeaksCleaner();
            loginState.registeredUser(true);
            // The session and preferences are saved even when the view has changed; only the
            // screen routing is skipped.
            if (presenter.asInterface != view) {
                return;
            }
            // k_() runs on the view before any routing, in both outcomes.
            view.k_();
            // skipPinSetup takes precedence over returning.
            if (skipPinSetup) {
                view.ComponentActivity$2();
            } else if (returning) {
                view.onStateChanged();
            } else {
                view.ComponentActivity$3();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.asInterface != view) {
                return;
            }
            view.k_();
            // Errors that are not ApiError, such as network failures, count as status 0.
            int status = error instanceof ApiClient.ApiError ? ((ApiClient.ApiError) error).status : 0;
            // 401 and 423 get their own callbacks; any other status, e.g. 500 or 0, goes to a_
            // with the error.
            if (status == 401) {
                view.ComponentActivity();
            } else if (status == 423) {
                view.ImmLeaksCleaner();
            } else {
                view.a_(error);
            }
        }
    }
}
