/*
 * Shows a one-button notice dialog built from the content lock help title, text and OK label
 * string resources, under the tag notification_dialog.
 */
package o;

import android.view.View;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.fragments.settings.SettingsL2Fragment;

/** The content lock help icon: explains content lock. */
public final class ContentLockHelpClickListener implements View.OnClickListener {
    private final SettingsL2Fragment fragment;

    public ContentLockHelpClickListener(SettingsL2Fragment fragment, ContentLockState contentLock) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Using the fragment's child fragment manager ties the dialog's lifecycle to the settings
        // fragment rather than to the activity.
        NoticeDialogFragment.cancel(fragment.getString(R.string.settings_contentLockHelp_title),
                fragment.getString(R.string.settings_contentLockHelp_info), fragment.getString(R.string.settings_contentLockHelp_ctaOk))
                .show(fragment.getChildFragmentManager(), "notification_dialog");
    }
}
