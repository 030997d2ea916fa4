package uk.co.ee.myee.help.view;

import android.view.View;

import o.DebouncedClickListener;

/**
 * Sends clicks on button1 to the dialog's onButtonClicked through DebouncedClickListener's doClick
 * hook.
 */
final class HelpHubClickToCallDialog_ViewBinding$5 extends DebouncedClickListener {
    private HelpHubClickToCallDialog val$target;

    HelpHubClickToCallDialog_ViewBinding$5(HelpHubClickToCallDialog helpHubClickToCallDialog) {
        this.val$target = helpHubClickToCallDialog;
    }

    @Override // o.DebouncedClickListener
    public final void doClick(View view) {
        this.val$target.onButtonClicked(view);
    }
}
