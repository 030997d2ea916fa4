package o;

/** The device used with a number: Cancellable is its name. */
public class setLayoutStateDirection {
    public final String Cancellable;

    public setLayoutStateDirection(String name) {
        this.Cancellable = name;
    }
}
