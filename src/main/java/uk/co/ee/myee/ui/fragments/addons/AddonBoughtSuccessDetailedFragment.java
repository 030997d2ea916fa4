/*
 * Shows the success screen after an add-on purchase, including the add-on's name, title, cost and
 * an optional VAT row. newInstance stores the purchase response in the arguments, onCreate reads
 * it back, and onViewCreated binds the views, maps the response to a display model and fills the
 * views from it. It then sends one analytics event. The OK button hands control back to the host
 * activity when that activity is an AddonsHost.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import o.AccountType;
import o.AddonBoughtSuccessMapper;
import o.AddonBoughtSuccessModel;
import o.AddonBuyResponse;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.BindView;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.OnClick;
import o.PackUtils;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.addons.AddonsHost;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonBoughtSuccessDetailedFragment extends BaseFragment {

  /**
   * Argument key shared by newInstance, which writes the response, and onCreate, which reads it.
   */
  private static final String BUY_ADDON_RESPONSE_KEY = "BUY_ADDON_RESPONSE_KEY";

  @BindView
  TextView addonNameView;
  @BindView
  TextView titleItem;
  @BindView
  TextView costItem;
  @BindView
  TextView vatItem;

  @Inject
  uk.co.ee.myee.util.cms.CmsStore cms;
  @Inject
  AnalyticsTracker analytics;

  /**
   * Set in onCreate from the arguments and used once in onViewCreated, so it must be a
   * Serializable that survives the Bundle round trip.
   */
  private AddonBuyResponse response;
  @BindView
  TextView txtSuccess;


  public static AddonBoughtSuccessDetailedFragment newInstance(AddonBuyResponse response) {
    AddonBoughtSuccessDetailedFragment fragment = new AddonBoughtSuccessDetailedFragment();
    Bundle args = new Bundle();
    args.putSerializable(BUY_ADDON_RESPONSE_KEY, response);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on the fragment having been created through newInstance. A fragment built any other
    // way has no arguments here.
    response = (AddonBuyResponse) getArguments().getSerializable(BUY_ADDON_RESPONSE_KEY);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    super.onCreateView(inflater, container, state);
    return inflater.inflate(2130968655, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Must run before any of the setText calls below, because the view fields stay null until
    // binding.
    ViewBinder.bind(this, view);
    AddonBoughtSuccessModel addonBoughtSuccessModel =
        new AddonBoughtSuccessMapper(cmsStrings, cms, getResources()).map(response);
    // The string resource gives the CMS key, and cmsStrings turns that key into the text that is
    // shown.
    txtSuccess.setText(cmsStrings.get(getString(R.string.paymAddons_cumulative_purchaseSuccessInfo)));
    // The VAT row is shown or hidden purely from the model's flag, so an add-on without VAT gets
    // no empty row.
    PackUtils.setVisible(addonBoughtSuccessModel.isVatVisible(), vatItem);
    addonNameView.setText(addonBoughtSuccessModel.getAddonName());
    titleItem.setText(addonBoughtSuccessModel.getTitle());
    costItem.setText(addonBoughtSuccessModel.getCost());

    AnalyticsEvent event = new AnalyticsEvent.Builder()
        .brand(AnalyticsBrand.EE)
        .name(getString(R.string.analytics_paymAddons))
        .journey(Journey.L2)
        .accountType(AccountType.POSTPAY)
        .build();
    // The same resource string is used both as the tracked screen name and as the event's name
    // parameter.
    analytics.track(getString(R.string.analytics_paymAddons), event.getParams());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ViewBinder.unbind(this);
  }

  /**
   * Does nothing if the activity is not an AddonsHost, so the button is inert in any other host.
   */
  @OnClick
  void onOkCtaClick(View view) {
    if (getActivity() instanceof AddonsHost) {
      ((AddonsHost) getActivity()).onBuySuccessDone();
    }
  }


  /**
   * Injection fills cms and analytics, which onViewCreated needs.
   */
  @Override
  protected final void inject(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

}
