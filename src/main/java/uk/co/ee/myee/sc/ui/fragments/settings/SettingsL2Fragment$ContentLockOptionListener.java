/*
 * Reacts to a content lock option being chosen by opening a confirmation dialog whose texts depend
 * on the chosen mode. When it goes ahead, the chosen mode is stored in the fragment's
 * pendingLockMode so that the fragment's ErrorListener can log it later. The dialog gets an apply
 * listener carrying both option.Cancellable and that mode. Each time the dialog is shown, an
 * analytics state for the confirm modal is also recorded.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import o.AnalyticsContextEvent;
import o.AppDialogFragment;
import o.ContentLockDialogTexts;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.ConfirmDialogTexts;
import o.ContentLockSelection;
import o.NoticeDialogFragment;

import uk.co.ee.myee.R;

public final class SettingsL2Fragment$ContentLockOptionListener implements AppDialogFragment.asInterface {

    private SettingsL2Fragment fragment;
    private ContentLockSelection selection;
    private ContentLockSelection.Cancellable option;

    public SettingsL2Fragment$ContentLockOptionListener(SettingsL2Fragment fragment, ContentLockSelection selection, ContentLockSelection.Cancellable option) {
        this.fragment = fragment;
        this.selection = selection;
        this.option = option;
    }

    @Override
    public final void C_() {
        fragment.analytics.Cancellable();
    }

    @Override
    public final void cancel() {
        // Nothing happens, not even analytics, when the chosen value selection.asInterface equals
        // selection.onTransact.Cancellable, so picking that value again opens no dialog.
        if (this.selection.onTransact.Cancellable != this.selection.asInterface) {
            fragment.analytics.cancel();

            // pendingLockMode starts at -1 in the fragment; any other value stored here makes
            // ErrorListener.onTransact log a content lock event.
            int lockMode = this.selection.asInterface; // Value selected
            this.fragment.pendingLockMode = lockMode; // Logged once the change has been applied

            ContentLockDialogTexts dialogFactory = this.fragment.dialogFactory;
            int contentLockMode = this.selection.asInterface;

            String title, info, positiveCta, negativeCta;
            // Mode 1 picks the moderate texts and mode 2 the turn-off texts; 0 and every other
            // value fall through to the strict texts, so mode 5, for example, also shows the
            // strict dialog.
            if (contentLockMode != 1 && contentLockMode != 2) {
                // Every text in every branch is fetched by resource id and passed through
                // dialogFactory.cancel.Cancellable before toString.
                title = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_setStrictContentLock_title)).toString();
                info = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_setStrictContentLock_info)).toString();
                positiveCta = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_setStrictContentLock_ctaAccept)).toString();
                negativeCta = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_setStrictContentLock_ctaDecline)).toString();
            } else if (contentLockMode == 1) {
                title = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_setModerateContentLock_title)).toString();
                info = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_setModerateContentLock_info)).toString();
                positiveCta = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_setModerateContentLock_ctaAccept)).toString();
                negativeCta = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_setModerateContentLock_ctaDecline)).toString();
            } else {
                title = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_turnOffContentLock_title)).toString();
                info = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_turnOffContentLock_info)).toString();
                positiveCta = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_turnOffContentLock_ctaAccept)).toString();
                negativeCta = dialogFactory.cancel.Cancellable(dialogFactory.onTransact.getString(R.string.settings_turnOffContentLock_ctaDecline)).toString();
            }
            ConfirmDialogTexts dialog = new ConfirmDialogTexts(title, info, positiveCta, negativeCta);

            // The fields are read in the order getDefaultImpl, cancel, asInterface, Cancellable,
            // which differs from the constructor order of title, info, positiveCta and
            // negativeCta, so reordering either side changes which text ends up where.
            final NoticeDialogFragment dialogInstance = NoticeDialogFragment.onTransact(
                    dialog.getDefaultImpl,
                    dialog.cancel,
                    dialog.asInterface,
                    dialog.Cancellable);

            // The apply listener receives option.Cancellable as its first mode and the
            // pendingLockMode just stored as the mode to apply.
            dialogInstance.getDefaultImpl = new SettingsL2Fragment$ContentLockApplyListener(fragment, option.Cancellable, fragment.pendingLockMode);

            dialogInstance.show(fragment.getChildFragmentManager(), "notification_dialog");

            // Records the confirm-modal state with its channel and clickstream strings, in the
            // same three steps the fragment uses for its page load state in onCreateView.
            AnalyticsStateTracker tracker = fragment.analytics;
            AnalyticsContextData.onTransact event = tracker.getDefaultViewModelProviderFactory.get();
            event.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_familyGifting_settingsContentLockConfirmModal_channel);
            event.cancel = tracker.getDefaultImpl(R.string.anl_familyGifting_settingsContentLockConfirmModal_clickstream);
            tracker.onTransact(R.string.anl_familyGifting_settingsContentLockConfirmModal_state, event.asInterface());
        }
    }
}
