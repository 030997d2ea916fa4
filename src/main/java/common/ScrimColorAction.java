package common;

/** Colours the status bar with the header's colour. */
public final class ScrimColorAction {
    public final int color;

    public ScrimColorAction(int color) {
        this.color = color;
    }
}
