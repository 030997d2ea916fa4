package o;

/** Turns the app's texts (simple HTML) into styled text. */
public class showNow extends Recreator$SavedStateProvider {
    public CharSequence onTransact(String text) {
        return Cancellable(text);
    }
}
