package o;

import android.view.View;

import butterknife.internal.Utils;

/** The view lookups of the generated _ViewBinding classes; hands on to ButterKnife's Utils. */
public final class onTransact {
    private onTransact() {
    }

    /** findRequiredViewAsType. */
    public static <T> T cancel(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }

    /** findRequiredView. */
    public static View asInterface(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** castView. */
    public static <T> T onTransact(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }
}
