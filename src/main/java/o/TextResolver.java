package o;

/** Turns the app's texts (simple HTML) into styled text. */
public class TextResolver extends Recreator$SavedStateProvider {
    public CharSequence resolve(String text) {
        return Cancellable(text);
    }
}
