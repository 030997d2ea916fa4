package o;

import android.view.View;

/** The view-binding helpers of the generated _ViewBinding classes; hands on to ButterKnife's Utils. */
public final class Utils {
    private Utils() {
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, type);
    }

    public static View findRequiredView(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        return butterknife.internal.Utils.castView(view, id, who, type);
    }
}
