package common;

/** A host that colours the status bar. */
public interface StatusBarController {
    void apply(ScrimColorAction action);
}
