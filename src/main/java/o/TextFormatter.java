package o;

import android.text.Spanned;

/** Turns the app's texts into styled text (readable-name build). */
public class TextFormatter {
    private final Recreator$SavedStateProvider formatter = new Recreator$SavedStateProvider();

    public Spanned format(String text) {
        return formatter.Cancellable(text);
    }
}
