package uk.co.ee.myee.login;

import o.FragmentAnim$EndViewTransitionAnimation;
import o.NoticeDialogFragment;

final class ForgottenEmailDismissListener implements FragmentAnim$EndViewTransitionAnimation.asInterface {
    private NoticeDialogFragment layout;

    /**
     * cancel() dismisses the dialog passed in; C_() does nothing.
     */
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
