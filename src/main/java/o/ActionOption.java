/*
 * Holds a help content that may be null. isPresent reports whether there is one, and
 * getHelpContent returns it as given, null included.
 */
package o;

/** A benefit's help, if it has one. */
public final class ActionOption {
    private final HelpContent help;

    private ActionOption(HelpContent help) {
        this.help = help;
    }

    public static ActionOption fromNullable(HelpContent help) {
        return new ActionOption(help);
    }

    public boolean isPresent() {
        return help != null;
    }

    public HelpContent getHelpContent() {
        return help;
    }
}
