package o;

/** A navigation step that can be abandoned. */
public abstract class NavigationStep {
    /** Abandons the step. */
    public abstract void asInterface();
}
