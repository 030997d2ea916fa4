package o;

import android.content.Context;

/** The screen's texts: cancel reads them, Cancellable styles them. */
public class BindInt {
    public final HtmlTextFormatter Cancellable = new HtmlTextFormatter();
    public final Context cancel;

    public BindInt(Context context) {
        this.cancel = context;
    }
}
