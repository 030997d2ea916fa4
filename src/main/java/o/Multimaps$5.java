package o;

/** One row of a plan section: its name (asInterface) and value (getDefaultImpl), both HTML. */
public class Multimaps$5 {
    public final String asInterface;
    public final String getDefaultImpl;

    public Multimaps$5(String name, String value) {
        this.asInterface = name;
        this.getDefaultImpl = value;
    }
}
