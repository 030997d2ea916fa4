package o;

import android.app.Activity;

/** The line the free boosts page is of (getDefaultImpl(): its number, the pack screens' id of it). */
public class FreeBoostsLineId {
    private final PackInfo line;

    public FreeBoostsLineId(Activity activity) {
        this.line = new PackInfo(activity);
    }

    public String getDefaultImpl() {
        return line.getPackId();
    }
}
