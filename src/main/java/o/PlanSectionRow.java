package o;

/** One row of a plan section: its name (asInterface) and value (getDefaultImpl), both HTML. */
public class PlanSectionRow {
    public final String asInterface;
    public final String getDefaultImpl;

    public PlanSectionRow(String name, String value) {
        this.asInterface = name;
        this.getDefaultImpl = value;
    }
}
