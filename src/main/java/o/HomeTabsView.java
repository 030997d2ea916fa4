package o;

/** The home screen's tabs: whether data remains, and whether something new (an upgrade, an add-on) is available. */
public interface HomeTabsView extends PresenterView {
    void cancel(boolean hasDataRemaining);

    void Cancellable(boolean newAvailable);
}
