package shared;

import android.view.View;

import butterknife.internal.Utils;

/** View lookups of the readable-name bindings; hands on to ButterKnife's Utils. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }
}
