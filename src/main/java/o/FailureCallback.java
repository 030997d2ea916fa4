package o;

import uk.co.ee.myee.smartbenefits.swapsmartbenefit.SwapSmartBenefitActivity;

/** The two benefits can't be swapped: the swap error screen opens. */
public class FailureCallback implements Runnable {
    private final SwapSmartBenefitActivity.SwapViewImpl view;

    public FailureCallback(SwapSmartBenefitActivity.SwapViewImpl view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.showErrorScreen();
    }
}
