package o;

/** Whether the device is online. */
public class convert {
    private final Connectivity connectivity;

    public convert(Connectivity connectivity) {
        this.connectivity = connectivity;
    }

    public boolean asInterface() {
        return connectivity.connected();
    }
}
