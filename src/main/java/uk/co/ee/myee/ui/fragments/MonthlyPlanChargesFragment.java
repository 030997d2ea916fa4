/*
 * Lists the charges of one bill summary as rows in a RecyclerView. newInstance stores a
 * BillSummary, a CTN index and a display mode, and onCreate reads them into the fields of a
 * retained instance. onCreateView rebuilds the shared items list for the chosen mode, adds a total
 * footer in modes 0 and 3, and tracks an analytics event. When online, and when an
 * inside-allowance-summaries allowance exists for the selected CTN, it sends a PackRequest.
 * BillingChargesCallback then appends a usage link row if the reply holds usage items.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import common.AccountChecks;
import common.AccountType;
import common.Allowance;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsHolder;
import common.AnalyticsTracker;
import common.BillSummary;
import common.BindView;
import common.ChargeRow;
import common.CtnSummary;
import common.DelegatesAdapter;
import common.ExternalLinks;
import common.FeatureFlags;
import common.FragmentComponent;
import common.Inject;
import common.Journey;
import common.LinearLayoutManager;
import common.ListItem;
import common.PackRequest;
import common.PackUtils;
import common.RecyclerView;
import common.UsageResponse;
import common.UsageRow;
import common.ViewBinder;
import common.WrapperAdapter;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.adapters.delegates.ChargeAdapterDelegate;
import uk.co.ee.myee.ui.adapters.delegates.ChargeSelectionListener;
import uk.co.ee.myee.ui.adapters.delegates.NavigationAdapterDelegate;

public class MonthlyPlanChargesFragment extends BaseFragment
    implements ChargeSelectionListener
{

  /**
   * Position of the selected CTN in the bill's CTN list. Every use checks that it is below the
   * list size, so an index at or past the end yields no request, no mode 0 charge rows and a
   * default footer value.
   */
  int chargeIndex;
  /**
   * Absent unless onCreate finds a summary in the arguments. An absent summary leaves the list
   * empty and sends no request.
   */
  Optional<BillSummary> billSummary;

  @Inject
  AnalyticsTracker analytics;
  @Inject
  AnalyticsHolder cache;
  @Inject
  Gson gson;

  /**
   * Shared by onCreateView and BillingChargesCallback. onCreateView clears and refills it, the
   * callback appends a usage row, and each change is handed to wrapperAdapter.setItems.
   */
  private ArrayList items;
  @BindView
  RecyclerView chargesList;
  @Inject
  FeatureFlags connectivity;

  private DelegatesAdapter adapter;
  @Inject
  ExternalLinks navigator;
  @Inject
  HttpClient2<ApiService> requestQueue;
  /**
   * Chooses the rows onCreateView builds. Mode 0 gives the selected CTN's charges plus a total, 1
   * gives nothing, 2 gives usage charges, and 3 gives account-level charges plus a total. Any
   * other value leaves the list empty.
   */
  private int billMode;
  private WrapperAdapter<List<ListItem>> wrapperAdapter;

  @Override
  protected final void inject(FragmentComponent fragmentComponent)
  {
    fragmentComponent.inject(this);
  }

  /**
   * Starts with an absent summary and an empty list. Without arguments these stay as they are, and
   * chargeIndex and billMode stay 0, which selects mode 0.
   */
  public MonthlyPlanChargesFragment()
  {
    billSummary = Optional.absent();
    items = new ArrayList();
  }

  public static MonthlyPlanChargesFragment newInstance(BillSummary billSummary, int i, int billMode)
  {
    MonthlyPlanChargesFragment fragment = new MonthlyPlanChargesFragment();
    Bundle args = new Bundle();
    args.putSerializable("bill_summary", billSummary);
    args.putInt("bill_summary_details_index", i);
    args.putInt("bill_summary_mode", billMode);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The fragment is retained across configuration changes, so items, billSummary and the indexes
    // outlive each view; onCreateView clears and refills the same items list.
    setRetainInstance(true);
    Bundle args = getArguments();
    if(args != null)
    {
      // fromNullable keeps a missing summary absent instead of wrapping null.
      billSummary = Optional.fromNullable((BillSummary) args.getSerializable("bill_summary"));
      chargeIndex = args.getInt("bill_summary_details_index", 0);
      billMode = args.getInt("bill_summary_mode", 0);
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public void onDestroyView()
  {
    // Drops the class-tagged PackRequest before the view is torn down, so its callback does not
    // append rows for a view that is gone.
    requestQueue.cancelAll(getClass());
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(0x7f040064, container, false);
    ViewBinder.bind(this, view);
    initChargesList();
    chargesList.setLayoutManager(new LinearLayoutManager());
    // When isConnected() is false, no request is made and navigator.open is called instead. The
    // list below is still built from the stored summary.
    if(connectivity.isConnected())
    {
      // Without billSummary, or with chargeIndex outside the CTN list, no usage request is sent.
      Allowance allowance = billSummary.isPresent() && billSummary.get().getBill() != null && billSummary.get().getBill().getCtns() != null && billSummary.get().getBill().getCtns().size() > chargeIndex ? PackUtils.findAllowance(((CtnSummary)((BillSummary)billSummary.get()).getBill().getCtns().get(chargeIndex)).getMsisdn(), "inside-allowance-summaries") : null;
      // A null allowance id also skips the request, so no usage row is ever added.
      if(allowance != null && allowance.getId() != null)
      {
        BillingChargesCallback callback = new BillingChargesCallback();
        PackRequest request = new PackRequest(gson, cache, allowance.getId(), callback, callback);
        // The Class tag is what cancelAll(getClass()) in onDestroyView matches.
        request.setTag(getClass());
        requestQueue.add(request);
      }
    } else
    {
      navigator.open(getActivity(), false);
    }
    // New adapters are built on each onCreateView, and they wrap the same retained items list.
    adapter = new DelegatesAdapter();
    adapter.addDelegate(new ChargeAdapterDelegate(this, cmsStrings));
    adapter.addDelegate(new NavigationAdapterDelegate(new NavigationFragment(this), cmsStrings));
    wrapperAdapter = new WrapperAdapter(adapter);
    // Clearing first stops rows from an earlier view, including a usage row the callback appended,
    // from piling up when the retained fragment creates its view again.
    items.clear();
    if(billSummary.isPresent())
    {
      BillSummary billSummaryData = (BillSummary)billSummary.get();
      ChargeRow modeFooter = new ChargeRow();
      // Starts from defaults. Each mode fills in the label and value, and the footer is appended
      // only in modes 0 and 3.
      modeFooter.setDefaults();
      switch(billMode)
      {
        case 0: // '\0'
          items.addAll(billSummaryData.getBill() != null && billSummaryData.getBill().getCtns() != null && billSummaryData.getBill().getCtns().size() > chargeIndex ? ChargeRow.fromCharges(((CtnSummary)billSummaryData.getBill().getCtns().get(chargeIndex)).getCharges()) : new ArrayList());
          // The footer depends on the CTN kind that AccountChecks.typeOf reports, and a null bill
          // passes null to it. For any kind other than the two below, the footer is still added
          // with its default label and value.
          switch(AccountChecks.typeOf(billSummaryData.getBill() != null ? billSummaryData.getBill().getCtns() : null))
          {
            case SINGLE_CTN:
              modeFooter.setLabel(cmsStrings.format(getStringRes(R.string.billing_monthlyPlanCharges_total), new String[0]).toString());
              // With a single CTN the value is the total of the whole bill summary.
              modeFooter.setValue(((BillSummary)billSummary.get()).getTotal());
              break;
            case MULTI_CTN:
              modeFooter.setLabel(cmsStrings.format(getStringRes(R.string.billing_monthlyPlanCTNSelectedView_total), new String[0]).toString());
              // With several CTNs the value is the selected CTN's own total. An out-of-range index
              // keeps the default value.
              if(chargeIndex < billSummary.get().getBill().getCtns().size())
                modeFooter.setValue(((CtnSummary)billSummary.get().getBill().getCtns().get(chargeIndex)).getTotal());
              break;
            default:
          }
          items.add(modeFooter);
          break;

        case 1: // '\001'
          items.addAll(new ArrayList());
          break;

        case 2: // '\002'
          // Mode 2 has no footer. A missing usage, details or charges level gives no rows at all.
          items.addAll(billSummaryData.getUsage() != null && billSummaryData.getUsage().getDetails() != null && billSummaryData.getUsage().getDetails().getCharges() != null ? ChargeRow.fromUsage(billSummaryData.getUsage().getDetails().getCharges()) : new ArrayList());
          break;

        case 3: // '\003'
          items.addAll(billSummaryData.getBill() != null && billSummaryData.getBill().getAccountLevel() != null && billSummaryData.getBill().getAccountLevel().getCharges() != null ? ChargeRow.fromCharges(billSummaryData.getBill().getAccountLevel().getCharges()) : new ArrayList());
          modeFooter.setLabel(cmsStrings.format(getStringRes(R.string.billing_monthlyPlanMultiCTNAccountLevel_total), new String[0]).toString());
          // Without an account level the footer keeps its defaults.
          if(billSummaryData.getBill() != null && billSummaryData.getBill().getAccountLevel() != null)
            modeFooter.setValue(billSummaryData.getBill().getAccountLevel().getTotal());
          items.add(modeFooter);
          break;

        default:
          break;

      }
      // Only a present summary reaches setItems. Otherwise the adapter is attached without any
      // items.
      wrapperAdapter.setItems(items);

    }
    chargesList.setAdapter(wrapperAdapter);
    AnalyticsEvent event = (new AnalyticsEvent.Builder()).brand(AnalyticsBrand.EE).label(getStringRes(R.string.analytics_billing)).journey(Journey.L2).accountType(AccountType.POSTPAY).build();
    // Tracked on every view creation, so a view created again reports the event again.
    analytics.track(getStringRes(R.string.analytics_billing_monthlyPlanCharges), event.getParams());
    return view;
  }

  @Override
  public final void onPageSelected(int charge)
  {
  }

  @Override
  public final void trackEvent(String event, String value)
  {
    // Passes the event and value straight to navigator.track.
    navigator.track(event, value);
  }

  /**
   * Appends one usage link row after the existing rows, labelled according to the CTN kind. Both
   * the success path and the error path do this when the response carries usage items.
   */
  final class BillingChargesCallback extends ApiCallback implements ResponseListener
  {

    @Override
    public final void onErrorResponse(VolleyError error, ApiResponse response)
    {
      UsageResponse usageResponse = (UsageResponse)response;
      // billSummary.get() and its bill and CTN list can be used here because the request is only
      // sent when all three are present.
      if(usageResponse != null && !usageResponse.getUsageItems().isEmpty())
        switch(AccountChecks.typeOf(MonthlyPlanChargesFragment.this.billSummary.get().getBill().getCtns()))
        {
          case SINGLE_CTN:
            UsageRow usageRow = UsageRow.of(MonthlyPlanChargesFragment.this.cmsStrings.format(getStringRes(R.string.billing_monthlyPlanCharges_ctaUsage), new String[0]).toString());
            usageRow.setDefaults();
            items.add(usageRow);
            wrapperAdapter.setItems(items);
            // setItems followed by notifyDataChanged pushes the longer list to the RecyclerView,
            // and every delivered reply appends one more row.
            wrapperAdapter.notifyDataChanged();
            break;

          case MULTI_CTN:
            UsageRow usageRow1 = UsageRow.of(MonthlyPlanChargesFragment.this.cmsStrings.format(getStringRes(R.string.billing_monthlyPlanCTNSelectedView_ctaUsage), new String[0]).toString());
            usageRow1.setDefaults();
            items.add(usageRow1);
            wrapperAdapter.setItems(items);
            wrapperAdapter.notifyDataChanged();
            break;

          default:
            // Any other kind gets a usage row with an empty label.
            UsageRow usageRow2 = UsageRow.of("");
            usageRow2.setDefaults();
            items.add(usageRow2);
            wrapperAdapter.setItems(items);
            wrapperAdapter.notifyDataChanged();
            break;
        }
    }

    @Override
    public final void onResponse(ApiResponse response, boolean isCache)
    {
      UsageResponse usageResponse = (UsageResponse)response;
      // An empty usage list adds nothing. Otherwise the same single row is appended as in the
      // error path.
      if(!usageResponse.getUsageItems().isEmpty())
      {
        AccountChecks.Kind kind = AccountChecks.typeOf(MonthlyPlanChargesFragment.this.billSummary.get().getBill().getCtns());
        switch(kind)
        {
          case SINGLE_CTN:
            UsageRow usageRow = UsageRow.of(MonthlyPlanChargesFragment.this.cmsStrings.format(getStringRes(R.string.billing_monthlyPlanCharges_ctaUsage), new String[0]).toString());
            usageRow.setDefaults();
            items.add(usageRow);
            wrapperAdapter.setItems(items);
            wrapperAdapter.notifyDataChanged();
            break;
          case MULTI_CTN:
            UsageRow usageRow1 = UsageRow.of(MonthlyPlanChargesFragment.this.cmsStrings.format(getStringRes(R.string.billing_monthlyPlanCTNSelectedView_ctaUsage), new String[0]).toString());
            usageRow1.setDefaults();
            items.add(usageRow1);
            wrapperAdapter.setItems(items);
            wrapperAdapter.notifyDataChanged();
            break;
          default:
            UsageRow usageRow2 = UsageRow.of("");
            usageRow2.setDefaults();
            items.add(usageRow2);
            wrapperAdapter.setItems(items);
            wrapperAdapter.notifyDataChanged();
            break;

        }

      }
    }


    private MonthlyPlanChargesFragment owner;

    private BillingChargesCallback()
    {
      super();
      owner = MonthlyPlanChargesFragment.this;

    }

  }

}
