package o;

/** One tour page: its image (onTransact), title (cancel), text (Cancellable) and layout (getDefaultImpl). */
public class VersionUpgradePage {
    public final int onTransact;
    public final CharSequence cancel;
    public final CharSequence Cancellable;
    public final int getDefaultImpl;

    public VersionUpgradePage(int image, CharSequence title, CharSequence info, int layout) {
        this.onTransact = image;
        this.cancel = title;
        this.Cancellable = info;
        this.getDefaultImpl = layout;
    }
}
