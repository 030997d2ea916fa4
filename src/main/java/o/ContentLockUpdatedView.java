package o;

/** What the content lock updater (ContentLockPresenter) tells the settings screen: the change is made. */
public interface ContentLockUpdatedView extends PresenterView {
    void onTransact();
}
