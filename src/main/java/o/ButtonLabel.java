/*
 * Wraps a button's label text in a single final field.
 */
package o;

/** A button's label. */
public class ButtonLabel {
    public final CharSequence getDefaultImpl;

    public ButtonLabel(CharSequence label) {
        this.getDefaultImpl = label;
    }
}
