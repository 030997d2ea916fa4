package common;

import android.view.View;

/** View lookups of this build's bindings: ButterKnife's own. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static <T> T findView(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
