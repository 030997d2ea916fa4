package o;

import android.text.Spanned;

/** Turns the texts the server sends (which may hold simple HTML) into styled text. */
public class StringResolver {
    private final Recreator$SavedStateProvider formatter = new Recreator$SavedStateProvider();

    public Spanned resolve(String text) {
        return formatter.Cancellable(text);
    }
}
