package o;

/** The your-upgrades screen as its call presenter (UpgradeCallPresenter) sees it: dial the number. */
public interface UpgradeCallView extends PresenterView {
    void Cancellable(String number);
}
