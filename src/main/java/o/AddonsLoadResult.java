package o;

/** What a load of the line's add-ons found: whether it has any (onTransact) and the list's heading (cancel). */
public final class AddonsLoadResult {
    public final boolean onTransact;
    public final String cancel;

    public AddonsLoadResult(boolean hasAddons, String heading) {
        this.onTransact = hasAddons;
        this.cancel = heading;
    }
}
