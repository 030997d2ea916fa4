package o;

/** The line's device, as the API sends it. */
public final class LineDeviceBody {
    public final String body;

    public LineDeviceBody(String body) {
        this.body = body;
    }
}
