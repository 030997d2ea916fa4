package o;

import android.content.Context;

/** The screen's texts: cancel reads them, Cancellable styles them. */
public class BindInt {
    public final Recreator$SavedStateProvider Cancellable = new Recreator$SavedStateProvider();
    public final Context cancel;

    public BindInt(Context context) {
        this.cancel = context;
    }
}
