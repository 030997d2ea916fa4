package o;

/** The closing row of a group's charges that opens (expanded title) once tapped. */
public class entriesOnlyOnRight {
    public final CharSequence cancel;
    public final CharSequence getDefaultImpl;
    public boolean asInterface;

    public entriesOnlyOnRight(CharSequence title, CharSequence expandedTitle) {
        this.cancel = title;
        this.getDefaultImpl = expandedTitle;
    }
}
