package o;

import android.view.View;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;
import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment$asInterface$4;

/** The contract section's view upgrade details button: asks to confirm, then opens the upgrade page with a token for this screen. */
public final class nullifyEvictable implements View.OnClickListener {
    private final PostpayPlanFragment.asInterface callback;

    public nullifyEvictable(PostpayPlanFragment.asInterface callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        PostpayPlanFragment fragment = callback.getFragment();
        FragmentContainer texts = new FragmentContainer(fragment.getString(R.string.paymPlan_upgradeDialog_title),
                fragment.getString(R.string.paymPlan_upgradeDialog_message), fragment.getString(R.string.paymPlan_upgradeDialog_confirm),
                fragment.getString(R.string.paymPlan_upgradeDialog_decline));
        texts.Cancellable = "postpay-plan-upgrade-details";
        removeAllViewsInLayout dialog = removeAllViewsInLayout.onTransact(texts.cancel, texts.getDefaultImpl, texts.onTransact, texts.asInterface);
        dialog.getDefaultImpl = new PostpayPlanFragment$asInterface$4(callback, texts, dialog);
        dialog.show(fragment.getChildFragmentManager(), "UpgradeDialog");
    }
}
