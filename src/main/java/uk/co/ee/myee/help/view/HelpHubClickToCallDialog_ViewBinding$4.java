package uk.co.ee.myee.help.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on button0 to the dialog's onButtonClicked through DebouncingOnClickListener's doClick
 * hook.
 */
final class HelpHubClickToCallDialog_ViewBinding$4 extends DebouncingOnClickListener {
    private HelpHubClickToCallDialog val$target;

    HelpHubClickToCallDialog_ViewBinding$4(HelpHubClickToCallDialog helpHubClickToCallDialog) {
        this.val$target = helpHubClickToCallDialog;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.val$target.onButtonClicked(view);
    }
}
