package o;

/** What the PIN presenter tells the PIN setup screen: the PIN is set (onTransact) or the two entries differ (asInterface). */
public interface PinSetupView extends PresenterView {
    void onTransact();

    void asInterface();
}
