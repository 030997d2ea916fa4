/*
 * A LiveData Observer that shows or hides the fragment's add-reminder button through
 * ViewShowHide.cancel each time the observed flag changes.
 */
package o;

import androidx.lifecycle.Observer;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/** Shows the add-reminder button while a reminder can be set. */
public final class AddonSuccessReminderButtonObserver implements Observer<Boolean> {
    private final AddonBoughtSuccessDetailedFragment fragment;

    public AddonSuccessReminderButtonObserver(AddonBoughtSuccessDetailedFragment fragment, AddonSuccessDetailTexts model) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean canAdd) {
        // Boolean.TRUE.equals treats a null value as false, so a null flag hides the button
        // instead of throwing.
        ViewShowHide.cancel(fragment.addReminderCtaButton, Boolean.TRUE.equals(canAdd));
    }
}
