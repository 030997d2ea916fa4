package o;

/** What the content lock loader (Iterators$2) tells the settings screen: the content lock state. */
public interface Multimaps$1 extends PresenterView {
    void cancel(ContentLockState contentLock);
}
