package o;

/** A notification of the upgrades screen as analytics names it. */
public final class isShutdown {
    public final String name;

    public isShutdown(String name) {
        this.name = name;
    }
}
