package o;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** The contract section's view upgrade details button: asks to confirm, then opens the upgrade page with a token for this screen. */
public final class ContractUpgradeDetailsButtonListener extends ContractUpgradeButtonListener {
    public ContractUpgradeDetailsButtonListener(PostpayPlanFragment.asInterface callback) {
        super(callback, "postpay-plan-upgrade-details");
    }
}
