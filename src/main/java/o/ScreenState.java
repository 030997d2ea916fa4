package o;

/** The step the logging-in settings screen shows. */
public enum ScreenState {
    LOGGING_IN_STATE,
    PIN_TURN_ON_STATE,
    PIN_TURN_OFF_PIN_CHECK_STATE,
    CHANGE_PIN_CONFIRM_STATE,
    CHANGE_PIN_SETUP_STATE,
    SUCCESS_CHANGE_PIN_STATE
}
