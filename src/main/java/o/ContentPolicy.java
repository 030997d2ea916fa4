package o;

/** Whether content can be loaded now (the device has a network). */
public class ContentPolicy {
    private final Connectivity connectivity;

    public ContentPolicy(Connectivity connectivity) {
        this.connectivity = connectivity;
    }

    public boolean isAvailable() {
        return connectivity.connected();
    }
}
