package o;

/** The name the phone's contacts give a number (Cancellable; null when none or not allowed). */
public final class ContactName {
    public final String Cancellable;

    public ContactName(String name) {
        this.Cancellable = name;
    }
}
