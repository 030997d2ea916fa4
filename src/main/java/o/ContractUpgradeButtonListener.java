package o;

import android.view.View;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;
import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment$asInterface$4;

/** The contract section's upgrade button: asks to confirm, then opens the upgrade page with a token for this screen. */
public class ContractUpgradeButtonListener implements View.OnClickListener {
    private final PostpayPlanFragment.asInterface callback;
    private final String token;

    public ContractUpgradeButtonListener(PostpayPlanFragment.asInterface callback) {
        this(callback, "postpay-plan-upgrade");
    }

    /** A button of the contract section that asks for the upgrade page with this screen's token. */
    protected ContractUpgradeButtonListener(PostpayPlanFragment.asInterface callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onClick(View view) {
        PostpayPlanFragment fragment = callback.getFragment();
        TwoButtonDialogTexts texts = new TwoButtonDialogTexts(fragment.getString(R.string.paymPlan_upgradeDialog_title),
                fragment.getString(R.string.paymPlan_upgradeDialog_message), fragment.getString(R.string.paymPlan_upgradeDialog_confirm),
                fragment.getString(R.string.paymPlan_upgradeDialog_decline));
        texts.Cancellable = token;
        NoticeDialogFragment dialog = NoticeDialogFragment.onTransact(texts.cancel, texts.getDefaultImpl, texts.onTransact, texts.asInterface);
        dialog.getDefaultImpl = new PostpayPlanFragment$asInterface$4(callback, texts, dialog);
        dialog.show(fragment.getChildFragmentManager(), "UpgradeDialog");
    }
}
