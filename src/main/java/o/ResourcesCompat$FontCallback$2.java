package o;

/** What the success screen says: title (asInterface), information (Cancellable) and its button (getDefaultImpl). */
public class ResourcesCompat$FontCallback$2 {
    public final CharSequence asInterface;
    public final CharSequence Cancellable;
    public final CharSequence getDefaultImpl;

    public ResourcesCompat$FontCallback$2(CharSequence title, CharSequence info, CharSequence button) {
        this.asInterface = title;
        this.Cancellable = info;
        this.getDefaultImpl = button;
    }
}
