package o;

/** What the success screen says: title (asInterface), information (Cancellable) and its button (getDefaultImpl). */
public class AddonSuccessTexts {
    public final CharSequence asInterface;
    public final CharSequence Cancellable;
    public final CharSequence getDefaultImpl;

    public AddonSuccessTexts(CharSequence title, CharSequence info, CharSequence button) {
        this.asInterface = title;
        this.Cancellable = info;
        this.getDefaultImpl = button;
    }
}
