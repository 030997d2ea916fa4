package o;

/** What the content lock loader (ContentLockLoader) tells the settings screen: the content lock state. */
public interface ContentLockStateView extends PresenterView {
    void cancel(ContentLockState contentLock);
}
