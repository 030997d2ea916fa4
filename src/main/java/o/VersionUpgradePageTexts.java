package o;

import android.content.Context;

/** A page's texts: cancel reads them, Cancellable styles them. */
public class VersionUpgradePageTexts extends VersionUpgradeTexts {
    public VersionUpgradePageTexts(Context context) {
        super(context);
    }
}
