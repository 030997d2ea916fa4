package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** The cancel-contract notice's link: the notice's page opens through the cancel-contract view model. */
public final class CancelContractLinkListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;
    private final other notice;

    public CancelContractLinkListener(PostpayPlanFragment fragment, other notice) {
        this.fragment = fragment;
        this.notice = notice;
    }

    @Override
    public void onClick(View view) {
        fragment.ComponentActivity$1.Cancellable.setValue(notice.getDefaultImpl);
    }
}
