/*
 * Shows the add-on purchase failure screen, records one analytics event when its view is created,
 * and reports the failure acknowledgement to the host. It has no view fields. Binding in
 * onViewCreated only wires the OK button, and unbinding in onDestroyView pairs with it.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import o.AccountType;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.OnClick;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.addons.AddonsHost;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonBuyFailFragment extends BaseFragment {

  @Inject
  AnalyticsTracker analytics;

  public static AddonBuyFailFragment newInstance() {
    AddonBuyFailFragment fragment = new AddonBuyFailFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    super.onCreateView(inflater, container, state);
    return inflater.inflate(2130968656, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding is still needed even without fields, because it is what attaches the OK button's
    // listener.
    ViewBinder.bind(this, view);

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

  /**
   * Unlike the success screens, this calls onBuyFailDone, so the host can tell the two outcomes
   * apart.
   */
  @OnClick
  void onOkCtaClick(View view) {
    if (getActivity() instanceof AddonsHost) {
      ((AddonsHost) getActivity()).onBuyFailDone();
    }
  }

  @Override
  protected final void inject(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

}
