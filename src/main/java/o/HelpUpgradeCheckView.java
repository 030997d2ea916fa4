package o;

/** What the upgrade check tells the help screen: eligible now (onTransact) or not (Cancellable). */
public interface HelpUpgradeCheckView extends PresenterView {
    void onTransact();

    void Cancellable();
}
