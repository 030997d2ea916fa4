/*
 * Answers whether the device is online by asking the given Connectivity; it adds no logic of its
 * own.
 */
package o;

/** Whether the device is online. */
public class OnlineCheck {
    private final Connectivity connectivity;

    public OnlineCheck(Connectivity connectivity) {
        this.connectivity = connectivity;
    }

    public boolean asInterface() {
        return connectivity.connected();
    }
}
