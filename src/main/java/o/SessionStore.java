package o;

/** PIN prompt state (readable-name build). */
public class SessionStore {
    private final dispose loginState;

    public SessionStore(dispose loginState) {
        this.loginState = loginState;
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
