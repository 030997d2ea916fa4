package o;

/** The name the phone's contacts give a number (Cancellable; null when none or not allowed). */
public final class removeRedundantOperationsAndExecute {
    public final String Cancellable;

    public removeRedundantOperationsAndExecute(String name) {
        this.Cancellable = name;
    }
}
