package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A message of the add-on groups screen with its action (asInterface), e.g. retrying a failed load. */
public class skipBytes {
    public final Function0<Unit> asInterface;

    public skipBytes(Function0<Unit> action) {
        this.asInterface = action;
    }
}
