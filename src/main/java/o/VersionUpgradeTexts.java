package o;

import android.content.Context;

/** The screen's texts: cancel reads them, Cancellable styles them. */
public class VersionUpgradeTexts {
    public final HtmlTextFormatter Cancellable = new HtmlTextFormatter();
    public final Context cancel;

    public VersionUpgradeTexts(Context context) {
        this.cancel = context;
    }
}
