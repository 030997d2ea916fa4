package o;

import java.io.Serializable;

/**
 * The charge group a group items screen lists: whether it is current usage (onTransact: its
 * unbilled itemisation, access$001) or a bill (its billed one, asInterface), the category's label
 * (Cancellable), type (getDefaultImpl), category (cancel) and number (addOnContextAvailableListener).
 */
public class addFontWeightStyle implements Serializable {
    public boolean onTransact;
    public String Cancellable;
    public String getDefaultImpl;
    public String cancel;
    public String access$001;
    public String asInterface;
    public String addOnContextAvailableListener;
}
