package o;

/** A result screen's texts: its title (onTransact), message (getDefaultImpl) and button (cancel). */
public class ResultScreenTexts {
    public final CharSequence onTransact;
    public final CharSequence getDefaultImpl;
    public final CharSequence cancel;

    public ResultScreenTexts(CharSequence title, CharSequence message, CharSequence button) {
        this.onTransact = title;
        this.getDefaultImpl = message;
        this.cancel = button;
    }
}
