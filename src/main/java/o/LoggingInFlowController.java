/*
 * Maps the settings host's short callbacks onto named ones through default methods, so an
 * implementer writes only the named methods. Each default forwards its call unchanged, with no
 * state of its own.
 */
package o;

import shared.ToolbarConfig;

/** The logging-in settings host under its readable names; the steps' calls land here. */
public interface LoggingInFlowController extends LoggingInSettingsHost {
    /**
     * LoggingInStepFragment calls this on resume and on demand to show its step's title.
     */
    void configureToolbar(ToolbarConfig toolbarConfig);

    void onSuccessPinCheck();

    void onSuccessNewPinVerified();

    void onReturnToLoggingIn();

    void onFlowReset();

    void onLoginViaEmailRequested();

    void onChangePinRequested();

    void onPinOffCheckRequested();

    void onPinTurnOnRequested();

    /**
     * Change PIN tapped.
     */
    @Override
    default void cancel() {
        onChangePinRequested();
    }

    @Override
    default void ComponentActivity() {
        onPinTurnOnRequested();
    }

    @Override
    default void getDefaultImpl() {
        onPinOffCheckRequested();
    }

    /**
     * Back to the logging-in screen.
     */
    @Override
    default void E_() {
        onReturnToLoggingIn();
    }

    /**
     * Too many wrong PINs: log in by email again.
     */
    @Override
    default void Cancellable() {
        onLoginViaEmailRequested();
    }

    @Override
    default void asInterface() {
        onSuccessNewPinVerified();
    }

    @Override
    default void onTransact() {
        onSuccessPinCheck();
    }
}
