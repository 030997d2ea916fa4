package o;

import java.io.Serializable;

/** A line of a bill's charges: its description and amount. */
public class ChargeLine implements Serializable {
    public final String description;
    public final String value;

    public ChargeLine(String description, String value) {
        this.description = description;
        this.value = value;
    }
}
