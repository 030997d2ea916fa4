package o;

/** The PIN setup screen. */
public interface PinSetupScreen {
}
