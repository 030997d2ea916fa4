package o;

import android.view.View;

import butterknife.internal.Utils;

/** The view-binding helpers of the generated _ViewBinding classes; hands on to ButterKnife's Utils. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T> T findViewAs(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }

    public static <T> T findView(View source, int id, String who, Class<T> type) {
        return findViewAsType(source, id, who, type);
    }

    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }

    /** Part upgrades. */
    public static <T> T findRequiredView(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }

    /** The view, or null where the layout has none. */
    public static View findOptionalView(View source, int id, String who) {
        return source.findViewById(id);
    }
}
