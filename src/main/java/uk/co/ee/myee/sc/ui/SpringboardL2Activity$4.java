/*
 * Dialog callback that, on C_, only dismisses the held NoticeDialogFragment, and on cancel only
 * runs the supplied Runnable, leaving the dialog as it is.
 */
package uk.co.ee.myee.sc.ui;

import o.AppDialogFragment;
import o.NoticeDialogFragment;

final class SpringboardL2Activity$4 implements AppDialogFragment.asInterface {
    private Runnable action;
    private NoticeDialogFragment dialog;

    SpringboardL2Activity$4(NoticeDialogFragment dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void C_() {
        this.dialog.dismiss();
    }

    @Override
    public final void cancel() {
        this.action.run();
    }
}
