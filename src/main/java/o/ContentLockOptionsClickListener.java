/*
 * Opens a single-choice dialog of the content lock modes with the current mode checked. A
 * ContentLockSelection records each tap, and the two buttons call the fragment's
 * ContentLockOptionListener, which is built with that selection and the current option.
 */
package o;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsL2Fragment;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsL2Fragment$ContentLockOptionListener;

/** The content lock row: lists the modes (strict, moderate, off) with the one in force checked. */
public final class ContentLockOptionsClickListener implements View.OnClickListener {
    private final SettingsL2Fragment fragment;
    private final ContentLockSelection.Cancellable option;

    public ContentLockOptionsClickListener(SettingsL2Fragment fragment, ContentLockSelection.Cancellable option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // Each click makes a fresh selection that starts at the current mode, so choices in a
        // dismissed dialog don't carry over to the next one.
        ContentLockSelection selection = new ContentLockSelection(option);
        SettingsL2Fragment$ContentLockOptionListener listener = new SettingsL2Fragment$ContentLockOptionListener(fragment, selection, option);
        // The checked index and each tapped index are used as the mode itself, so the resource
        // array must list the modes in order 0, 1, 2; tapping the second item sets asInterface to
        // 1.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.settings_contentLockOptions_title)
                .setSingleChoiceItems(R.array.settings_contentLockOptions, option.Cancellable, (d, which) -> selection.asInterface = which)
                .setPositiveButton(R.string.settings_contentLockOptions_ctaApply, (d, which) -> listener.cancel())
                .setNegativeButton(R.string.settings_contentLockOptions_ctaCancel, (d, which) -> listener.C_())
                .show();
    }
}
