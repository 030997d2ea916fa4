package o;

/** A line's plan as the API sends it (JSON). */
public class LinePlanJson {
    public final String asInterface;

    public LinePlanJson(String body) {
        this.asInterface = body;
    }
}
