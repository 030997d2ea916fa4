package o;

/** The device used with a number: Cancellable is its name. */
public class NumberDevice {
    public final String Cancellable;

    public NumberDevice(String name) {
        this.Cancellable = name;
    }
}
