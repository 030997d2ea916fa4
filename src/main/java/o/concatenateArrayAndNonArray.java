package o;

/** A line's plan as the API sends it (JSON). */
public class concatenateArrayAndNonArray {
    public final String asInterface;

    public concatenateArrayAndNonArray(String body) {
        this.asInterface = body;
    }
}
