/*
 * Converts dp to pixels by the display density, e.g. 16dp at density 2.0 gives 32f, unrounded.
 */
package o;

import android.content.Context;

/** Density conversions. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
