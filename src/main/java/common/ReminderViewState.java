package common;

/** The reminder row: shown or not, and its text. */
public class ReminderViewState {
    public final boolean isVisible;
    public final CharSequence label;

    public ReminderViewState(boolean isVisible, CharSequence label) {
        this.isVisible = isVisible;
        this.label = label;
    }
}
