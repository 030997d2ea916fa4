/*
 * Sets the scrim colour of the add-on details fragment that owns the given callback, using the
 * header image's dark vibrant colour from the palette, or fog grey when the palette has no such
 * swatch.
 */
package common;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

import uk.co.ee.myee.R;

/** Colours the collapsed toolbar with the header image's dark colour. */
public final class PaletteColorConsumer implements ValueConsumer<Context> {
    private final AddonDetailsFragment.HeaderImageViewCallback callback;
    private final Palette palette;

    public PaletteColorConsumer(AddonDetailsFragment.HeaderImageViewCallback callback, Palette palette) {
        this.callback = callback;
        this.palette = palette;
    }

    @Override
    public void accept(Context context) {
        int color = palette.getDarkVibrantColor(ContextCompat.getColor(context, R.color.fog_grey));
        // Only the activity's top-level fragments are searched, and the cast throws if the context
        // is not a FragmentActivity.
        for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
            // Matches by identity with the callback, so when several details fragments are open,
            // only the one whose header presenter holds this callback is coloured.
            if (fragment instanceof AddonDetailsFragment && ((AddonDetailsFragment) fragment).headerImagePresenter.view == callback) {
                AddonDetailsFragment.applyScrimColor((AddonDetailsFragment) fragment, color);
            }
        }
    }
}
