package o;

/** A button's label. */
public class BindBool {
    public final CharSequence getDefaultImpl;

    public BindBool(CharSequence label) {
        this.getDefaultImpl = label;
    }
}
