package common;

import android.view.View;

import butterknife.internal.Utils;

/** The view lookups of the generated _ViewBinding classes; hands on to ButterKnife's Utils. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** The pay as you go tab's binding's name for findRequiredViewAsType. */
    public static <T> T requireViewAsType(View source, int id, String who, Class<T> type) {
        return findRequiredViewAsType(source, id, who, type);
    }

    /** The pay as you go tab's binding's name for findRequiredView. */
    public static View requireView(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }
}
