/*
 * Shows the screen for a bill that is not displayed. onCreateView inflates the layout, binds the
 * toolbar and reports a bill-not-displayed analytics event labelled as billing, for the L2 journey
 * and a postpay account. onViewCreated then hands the bound toolbar to the host activity's drawer
 * setup.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.AccountType;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsTracker;
import common.AppToolbar;
import common.BindView;
import common.FragmentComponent;
import common.Inject;
import common.Journey;
import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.SpringboardL2Activity;

public class L2NoBillFragment extends BaseFragment
{
  @BindView
  AppToolbar toolbar;
  @Inject
  AnalyticsTracker analytics;

  @Override
  protected final void inject(FragmentComponent fragmentComponent)
  {
    fragmentComponent.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(0x7f040063, container, false);
    // Binding happens here, before onViewCreated, so toolbar is already set when setupDrawer
    // receives it.
    ViewBinder.bind(this, view);

    AnalyticsEvent event = new AnalyticsEvent.Builder().brand(AnalyticsBrand.EE).label(getStringRes(R.string.analytics_billing)).journey(Journey.L2).accountType(AccountType.POSTPAY).build();

    // Runs on every view creation, so a view that is created again reports the event again.
    analytics.track(getStringRes(R.string.analytics_billing_billNotDisplayed), event.getParams());

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // The host must be a SpringboardL2Activity, because this unchecked cast throws
    // ClassCastException for any other activity.
    SpringboardL2Activity a = (SpringboardL2Activity)getActivity();
    a.setupDrawer(toolbar);
  }
}
