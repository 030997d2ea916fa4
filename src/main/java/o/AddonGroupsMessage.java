package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A message of the add-on groups screen with its action (asInterface), e.g. retrying a failed load. */
public class AddonGroupsMessage {
    public final Function0<Unit> asInterface;

    public AddonGroupsMessage(Function0<Unit> action) {
        this.asInterface = action;
    }
}
