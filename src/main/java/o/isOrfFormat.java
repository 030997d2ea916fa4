package o;

/** The your-upgrades screen as its call presenter (isSupportedDataType) sees it: dial the number. */
public interface isOrfFormat extends PresenterView {
    void Cancellable(String number);
}
