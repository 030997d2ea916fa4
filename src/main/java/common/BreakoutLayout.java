package common;

import android.app.Dialog;
import android.os.Bundle;

import o.ConfirmationDialog;
import uk.co.ee.myee.R;

/** The dialog before leaving the app for a web page: heading, body, continue, and the decline button's text. */
public class BreakoutLayout extends ConfirmationDialog {
    public BreakoutCallbacks.Listener listener;

    public static BreakoutLayout create(String title, String heading, String body, String decline) {
        return withTexts(new BreakoutLayout(), heading, body, null, decline);
    }

    @Override
    protected void onAccept() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onDecline() {
        if (listener != null) {
            listener.onDecline();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return confirmation(getString(R.string.topUpTab_breakoutContinue), requireArguments().getString("decline"));
    }
}
