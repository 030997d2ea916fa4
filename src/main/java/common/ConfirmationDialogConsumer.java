package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Asks to confirm the purchase: confirming goes on to the not-allowed dialog when the add-on has one, else buys. */
public final class ConfirmationDialogConsumer implements ValueConsumer<DialogModel> {
    private final AddonDetailsFragment fragment;

    public ConfirmationDialogConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(DialogModel value) {
        NotificationDialogFragment dialog = NotificationDialogFragment.newInstance(value.title, value.message, value.confirmText, value.cancelText);
        dialog.callback = fragment.new BreakToWebDialogCallback(fragment.model.notAllowedDialog != null, dialog);
        dialog.show(fragment.getChildFragmentManager(), "notification_dialog");
    }
}
