/*
 * Sends one analytics action per method through the inherited action(), each under a fixed login
 * or pin name. The methods keep no state, so they may be called in any order.
 */
package o;

import android.content.Context;

/** Login and PIN tracker: one action event a method. */
public class LoginPinTracker extends AnalyticsStateTracker {
    public LoginPinTracker(Context context) {
        super(context);
    }

    public void Cancellable() {
        action("login.logIn");
    }

    public void getSavedStateRegistry() {
        action("login.submit");
    }

    /**
     * The URL is appended after a space, so each link gives its own action name: cancel("reset")
     * sends "login.forgottenPassword reset".
     */
    public void cancel(String url) {
        action("login.forgottenPassword " + url);
    }

    public void getDefaultImpl() {
        action("login.register");
    }

    public void _access$001() {
        action("login.differentUser");
    }

    public void asInterface() {
        action("login.forgottenEmail");
    }

    public void getLastCustomNonConfigurationInstance() {
        action("login.error");
    }

    /**
     * Confirm and decline answer the different-user question that _access$001 records.
     */
    public void ComponentActivity() {
        action("login.differentUser.confirm");
    }

    public void getDefaultViewModelProviderFactory() {
        action("login.differentUser.decline");
    }

    /**
     * Setup, confirm and set follow the PIN setup steps in that order.
     */
    public void onCreate() {
        action("pin.setup");
    }

    public void getLifecycle() {
        action("pin.confirm");
    }

    public void getViewModelStore() {
        action("pin.set");
    }
}
