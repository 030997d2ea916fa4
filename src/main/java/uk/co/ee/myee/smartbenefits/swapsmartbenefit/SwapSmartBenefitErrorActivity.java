/*
 * Shows a fixed error layout, started by the swap screen's showErrorScreen, and closes when the
 * user taps OK.
 */
package uk.co.ee.myee.smartbenefits.swapsmartbenefit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import o.BaseActivity;

import uk.co.ee.myee.R;

public class SwapSmartBenefitErrorActivity extends BaseActivity {

  public static Intent newIntent(Context context) {
    return new Intent(context, SwapSmartBenefitErrorActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_swap_smart_benefit_error);
    ButterKnife.bind(this);
  }

  /**
   * No id is given here; the binding attaches this method to the ok_button view.
   */
  @OnClick
  public void onOkCtaClick() {
    finish();
  }

  @Override
  public final void trackPageView() {}
}
