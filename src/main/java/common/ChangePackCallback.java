package common;

/** The pack screen's host: the change was cancelled. */
public interface ChangePackCallback {
    void onChangePackCancelled();
}
