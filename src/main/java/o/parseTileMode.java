package o;

import java.io.Serializable;

/**
 * One number's extra charges on a bill: its extra-charge groups link (Cancellable), its device link
 * (getDefaultImpl), its amount (onTransact) and the number (asInterface).
 */
public class parseTileMode implements Serializable {
    public String Cancellable;
    public String getDefaultImpl;
    public String onTransact;
    public String asInterface;
}
