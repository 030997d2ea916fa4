package o;

import android.text.Spanned;

/** The launcher screen as the startup presenter (LauncherPresenter) sees it: the greeting and each route it takes. */
public interface LauncherView extends PresenterView {
    /** Greeting text. */
    void Cancellable(Spanned greeting);

    /** Login. */
    void ComponentActivity$1();

    /** Security error. */
    void isEnabled();

    /** No network coverage. */
    void handleOnBackPressed();

    /** Connection not secure (certificate pinning failed). */
    void initializeReflectiveFields();

    /** Unplanned maintenance. */
    void ComponentActivity$2();

    /** Prepaid plans takeover. */
    void ComponentActivity();

    /** Prepay takeover. */
    void ComponentActivity$3();

    /** Postpay takeover. */
    void onStateChanged();

    /** Generic takeover. */
    void onTransact();

    /** Login by PIN. */
    void Cancellable();

    /** Login by fingerprint. */
    void ImmLeaksCleaner();

    /** Home. */
    void ComponentActivity$NonConfigurationInstances();
}
