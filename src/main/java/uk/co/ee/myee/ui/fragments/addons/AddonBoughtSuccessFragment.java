/*
 * Shows a plain purchase-success message with no add-on details, and tracks one analytics event
 * when the view is created. After the view is inflated, onViewCreated binds txtSuccess and fills
 * it from the CMS strings. The OK button tells an AddonsHost activity that the success step is
 * done.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import o.AccountType;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.BindView;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.OnClick;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.addons.AddonsHost;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonBoughtSuccessFragment extends BaseFragment {

  @Inject
  AnalyticsTracker analytics;
  @BindView
  TextView txtSuccess;

  /**
   * Takes no input. The Bundle is empty but is still set, so getArguments() is non-null.
   */
  public static AddonBoughtSuccessFragment newInstance() {
    AddonBoughtSuccessFragment fragment = new AddonBoughtSuccessFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    super.onCreateView(inflater, container, state);
    return inflater.inflate(2130968654, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ViewBinder.bind(this, view);
    // Uses the "without details" CMS key. The detailed variant of this screen uses a separate key.
    txtSuccess.setText(cmsStrings.get(getString(R.string.paymAddons_cumulative_purchaseSuccessInfoWithoutDetails)));

    // Builds the same postpay level-two add-ons event as the other purchase result screens.
    AnalyticsEvent event = new AnalyticsEvent.Builder()
        .brand(AnalyticsBrand.EE)
        .name(getString(R.string.analytics_paymAddons))
        .journey(Journey.L2)
        .accountType(AccountType.POSTPAY)
        .build();
    analytics.track(getString(R.string.analytics_paymAddons), event.getParams());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ViewBinder.unbind(this);
  }

  @OnClick
  void onOkCtaClick(View view) {
    // The call is skipped silently when the host is not an AddonsHost.
    if (getActivity() instanceof AddonsHost) {
      ((AddonsHost) getActivity()).onBuySuccessDone();
    }
  }

  @Override
  protected final void inject(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }
}
