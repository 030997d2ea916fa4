package o;

import android.content.Context;

/** A page's texts: cancel reads them, Cancellable styles them. */
public class BindArray extends BindInt {
    public BindArray(Context context) {
        super(context);
    }
}
