package core;

import android.view.View;

import butterknife.internal.Utils;

/** View lookups of this build's bindings; hands on to ButterKnife's Utils. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T> T findRequiredView(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }
}
