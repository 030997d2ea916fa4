/*
 * Renders the upgrade card from a request state. One state type toggles a separate view, the
 * loaded state shows the content, and every other state hides the content and stops there. For a
 * loaded state, the activity draws the card first; then each optional part (fee, calendar, churn
 * title, footer) is shown only when its value is non-null.
 */
package o;

import android.view.View;

import androidx.lifecycle.Observer;

import uk.co.ee.myee.R;
import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/**
 * Shows the upgrade card: a spinner while loading, then the card with the fee, the days left (its
 * calendar hidden without them), the churn title and the footer; nothing after an error.
 */
public final class UpgradeCardObserver implements Observer<ViewModelRequestState> {
    private final YourUpgradesActivity activity;

    public UpgradeCardObserver(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ViewModelRequestState state) {
        boolean loaded = state instanceof ViewModelRequestState.onTransact;
        activity.upgradesStateLayout.Cancellable_3.setVisibility(state instanceof ViewModelRequestState.asInterface ? View.VISIBLE : View.GONE);
        activity.upgradesStateLayout.cancel(loaded ? View.VISIBLE : View.GONE);
        // Non-loaded states return before the cast, so only a loaded state's payload is read as
        // UpgradeCardContent.
        if (!loaded) {
            return;
        }
        UpgradeCardContent card = (UpgradeCardContent) ((ViewModelRequestState.onTransact) state).Cancellable;
        activity.renderUpgradeCard(card, card.trigger);
        KeyboardAndSnackbarHelper.onTransact(card.fee != null, activity.upgradeFee);
        // The text is set even when the fee is null, which clears any old value while the view is
        // hidden.
        activity.upgradeFee.setText(card.fee);
        // The calendar layout may be absent from the layout in use, hence the null check.
        if (activity.itemUpgradeHubCalendarLayout != null) {
            KeyboardAndSnackbarHelper.onTransact(card.daysLeft != null, activity.itemUpgradeHubCalendarLayout);
        }
        // The number of days left picks the plural form: 1 gives the singular label and 5 the
        // plural one, shown beside the number.
        if (card.daysLeft != null) {
            activity.upgradeHubCalendarDaysNumber.setText(String.valueOf(card.daysLeft));
            activity.upgradeHubCalendarDaysLabel.setText(activity.getResources().getQuantityString(R.plurals.upgradeHub_calendar_days, card.daysLeft));
        }
        KeyboardAndSnackbarHelper.onTransact(card.churnTitle != null, activity.upgradeHubCardCardChurnTitle);
        activity.upgradeHubCardCardChurnTitle.setText(card.churnTitle);
        KeyboardAndSnackbarHelper.onTransact(card.footer != null, activity.upgradeHubFooterTextView);
        activity.upgradeHubFooterTextView.setText(card.footer);
    }
}
