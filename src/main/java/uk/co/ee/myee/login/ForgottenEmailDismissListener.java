/*
 * Dialog callback that dismisses the NoticeDialogFragment it was built with when cancel() fires;
 * C_() does nothing.
 */
package uk.co.ee.myee.login;

import o.AppDialogFragment;
import o.NoticeDialogFragment;

final class ForgottenEmailDismissListener implements AppDialogFragment.asInterface {
    private NoticeDialogFragment layout;

    ForgottenEmailDismissListener(NoticeDialogFragment layout) {
        this.layout = layout;
    }

    @Override
    public final void C_() {

    }

    @Override
    public final void cancel() {
        layout.dismiss();
    }
}
