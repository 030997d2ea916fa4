package o;

/** PIN prompt state (readable-name build). */
public class SessionStore {
    private final LoginStatePreferences loginState;
    /** The remote config, as the boosts tab reads it. */
    public common.AppConfig.Config preferences;

    public SessionStore(LoginStatePreferences loginState) {
        this.loginState = loginState;
    }

    /** With the remote config. */
    public SessionStore(LoginStatePreferences loginState, android.content.Context context) {
        this(loginState);
        preferences = new common.AppConfig(context).remoteConfig;
    }

    public void recordPromptView() {
        loginState.getText();
    }

    public void setPinEnabled(boolean enabled) {
        loginState.setPinEnabled(enabled);
    }

    public void setFingerprintEnabled(boolean enabled) {
        loginState.getLastCustomNonConfigurationInstance(enabled);
    }

    public void recordPromptDismiss() {
        loginState.startActionMode();
    }
}
