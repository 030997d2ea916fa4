package uk.co.ee.myee.billsandpayments.payments;

import java.util.Set;

import o.ArgumentChecks;
import o.ActionNameSet;
import o.ActionNameSet$2;
import o.ActionNameMatcher;
import o.AppDialogFragment;
import o.NoticeDialogFragment;
import o.HandoverPage;
import o.BrowserHandover;

import uk.co.ee.myee.R;

/**
 * Dialog callbacks for the payment call to action. C_ only dismisses the dialog, and cancel opens
 * the web payment page.
 */
public final class PaymentsFragment$2 implements AppDialogFragment.asInterface {
    private NoticeDialogFragment dialog;
    private PaymentsFragment fragment;

    public PaymentsFragment$2(PaymentsFragment fragment, NoticeDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void C_() {
        dialog.dismiss();
    }

    @Override
    public final void cancel() {
        String url;

        BrowserHandover navigator = fragment.navigator;

        // uses the new stack web URL when the session lists the payment action for it
        Set<String> newStackActions = fragment.sessionStore.asInterface.getDefaultImpl("ssoNewStackActions");
        // A set that is not already an ActionNameSet is wrapped first. Only the
        // "makePayment" entry decides which URL is used.
        if ((newStackActions instanceof ActionNameSet ? (ActionNameSet) newStackActions
                : new ActionNameSet$2(newStackActions, newStackActions)).Cancellable(new ActionNameMatcher("makePayment"))) {
            // Selected only when the session's new-stack action set contains "makePayment".
            // Otherwise, including when that set is empty, the older web URL is used.
            url = fragment.getString(R.string.global_urls_breakToMyEEWebNewStack);
        } else {
            url = fragment.getString(R.string.global_urls_breakToMyEEWeb);
        }

        String intentAction = "makePayment";
        HandoverPage breakToWebModel = new HandoverPage(url, intentAction);
        ArgumentChecks.Cancellable(breakToWebModel, "breakToWebModel");
        navigator.asInterface(breakToWebModel, null);
    }
}
