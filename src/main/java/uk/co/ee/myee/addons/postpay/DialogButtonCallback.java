/*
 * Runs a dialog's decline or accept action and then dismisses the dialog. A null decline action is
 * skipped, but the accept action is run without a check, so callers must pass one.
 */
package uk.co.ee.myee.addons.postpay;

import common.CallbackDialogFragment;
import common.NotificationDialogFragment;

final class DialogButtonCallback implements CallbackDialogFragment.Callback
{
    private NotificationDialogFragment dialog;
    private Runnable onDecline;
    private Runnable onAccept;

    DialogButtonCallback(Runnable doOnDecline, NotificationDialogFragment dialog, Runnable doOnAccept)
    {
        onDecline = doOnDecline;
        this.dialog = dialog;
        onAccept = doOnAccept;
    }

    @Override
    public final void onNegativeClick()
    {
        if (onDecline != null)
        {
            onDecline.run();
        }
        
        dialog.dismiss();
    }

    @Override
    public final void onPositiveClick()
    {
        onAccept.run();
        dialog.dismiss();
    }
}
