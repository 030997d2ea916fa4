/*
 * Immutable help-hub data built from a mutable builder, keeping only two of the builder's seven
 * string fields.
 */
package o;

import java.io.Serializable;

/** What the help hub page shows: the phone number and the opening times. */
public final class propagateIfPossible implements Serializable {
    public final String phone;
    public final String openingTimes;

    public propagateIfPossible(asInterface builder, byte unused) {
        // phone comes from the builder's cancel and openingTimes from its Cancellable; no other
        // builder field is read here.
        this.phone = builder.cancel;
        this.openingTimes = builder.Cancellable;
    }

    public static final class asInterface {
        public String cancel;
        public String ComponentActivity;
        public String getLastCustomNonConfigurationInstance;
        public String getDefaultImpl;
        public String onTransact;
        public String Cancellable;
        public String asInterface;
    }
}
