package o;

/** What a load of the line's add-ons found: whether it has any (onTransact) and the list's heading (cancel). */
public final class drainRecencyQueue {
    public final boolean onTransact;
    public final String cancel;

    public drainRecencyQueue(boolean hasAddons, String heading) {
        this.onTransact = hasAddons;
        this.cancel = heading;
    }
}
