package o;

import android.view.View;

import uk.co.ee.myee.smartbenefits.swapsmartbenefit.SwapSmartBenefitActivity;

/** The retry of the swap screen's load error bar: forgets the bar and loads the two benefits again. */
public class RetryListener implements View.OnClickListener {
    private final SwapSmartBenefitActivity.SwapViewImpl view;

    public RetryListener(SwapSmartBenefitActivity.SwapViewImpl view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        SwapSmartBenefitActivity screen = SuccessCallback.screen(view);
        SwapSmartBenefitActivity.setErrorSnackbar(screen, null);
        screen.viewModel.load(SwapSmartBenefitActivity.getCurrentBenefitId(screen), SwapSmartBenefitActivity.getSelectedBenefitId(screen));
    }
}
