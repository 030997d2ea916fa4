package o;

/** The line's device, as the API sends it. */
public final class getItemPosition {
    public final String body;

    public getItemPosition(String body) {
        this.body = body;
    }
}
