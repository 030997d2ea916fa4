package common;

import android.view.View;

import butterknife.internal.Utils;

/** The view lookups of the generated _ViewBinding classes; hands on to ButterKnife's Utils. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }
}
