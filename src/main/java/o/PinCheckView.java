package o;

/** What the PIN check (PinCheckPresenter) tells its screen: too many wrong PINs, a wrong PIN, the right PIN. */
public interface PinCheckView extends PresenterView {
    void onTransact();

    void asInterface();

    void cancel();
}
