package o;

/** Help texts (which may hold simple HTML) as styled text. */
public class TitleFormatter {
    private final Recreator$SavedStateProvider styler = new Recreator$SavedStateProvider();

    public CharSequence format(String text) {
        return styler.Cancellable(text);
    }
}
