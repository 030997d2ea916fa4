/*
 * Hosts a tabbed screen for one subscription: a toolbar, a background, a contact line, a child
 * fragment chosen by account state and type, and bottom tabs inside a sliding panel. newInstance
 * packs the person, subscription, account, bills and packs into the arguments. onCreate reads them
 * and derives the msisdn, customer type, account type and data-only flag, and onCreateView builds
 * the layout from those. onResume requests device usage when it is enabled, and onPause cancels
 * requests tagged with this class unless a contacts permission request is outstanding.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import o.Account;
import o.AccountChecks;
import o.AccountType;
import o.Allowance;
import o.AnalyticsHolder;
import o.AnalyticsScreen;
import o.AppToolbar;
import o.AvatarLoader;
import o.BillSummary;
import o.BindView;
import o.CustomerType;
import o.DeviceUsage;
import o.ExternalLinks;
import o.FeatureFlags;
import o.FragmentComponent;
import javax.inject.Inject;
import o.MsisdnUtils;
import o.PackList;
import o.PackUtils;
import o.Person;
import o.PermissionHelper;
import o.Preferences;
import o.SlidingLayout;
import o.SlidingLayout.PanelSlideListener;
import o.SlidingLayout.PanelState;
import o.Subscription;
import o.ToolbarActivity;
import o.UsageRequest;
import o.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.widget.LoadingTextView;
import uk.co.ee.myee.ui.widget.tabs.TabHost;

public class SpringboardL2TabbedFragment extends BaseFragment implements TabHost.OnTabClickListener
{
    private static final Logger LOG = LoggerFactory.getLogger("SpringboardL2HomeFragment");
    @BindView
    ViewStub paygBackgroundStub;
    @BindView
    ViewStub paymBackgroundStub;
    @BindView
    AppToolbar toolbar;

    @Inject
    HttpClient2<ApiService> requestQueue;
    @BindView
    TextView contactTextView;

    @BindView
	LoadingTextView deviceView;

	@Inject
	FeatureFlags usageConfig;

	@Inject
	AnalyticsHolder requestFactory;

	@BindView
	TabHost bottomTabs;

	@BindView
	SlidingLayout slidingLayout;

	@Inject
	ExternalLinks helpNavigator;

	@Inject
	Preferences featureFlags;

	@Inject
	Gson gson;

	@Inject
	AvatarLoader imageLoader;

	@Inject
	PermissionHelper permissionHelper;

	/**
	 * Set while the READ_CONTACTS request from onCreateView is outstanding and cleared in
	 * onRequestPermissionsResult; onPause skips cancelling requests while it is true.
	 */
	boolean permissionPending;
	private Person person;
	private Subscription subscription;
	private Account account;
    private PackList packs;
    
	private BillSummary bills;

	private boolean dataOnly = false;
	private String msisdn = "";
	private AccountType accountType = AccountType.POSTPAY;

	private CustomerType customerType = CustomerType.CONSUMER;

	/**
	 * Handles the device usage request sent from onResume. It writes "amount unit" into deviceView
	 * and, when the host activity is a SpringboardL2Activity, passes the same two strings to its
	 * drawer.
	 */
	final class DeviceUsageCallback extends ApiCallback implements ResponseListener
	{
		@Override
		public final void onErrorResponse(VolleyError volleyerror, ApiResponse apiresponse)
		{
			// An error can still carry a DeviceUsage. If it does, it is shown exactly like a
			// success; otherwise the device line is hidden.
			DeviceUsage deviceusage = (DeviceUsage)apiresponse;
			deviceView.setLoading(false);
			if (deviceusage != null)
			{
				String deviceUsageRaw = deviceusage.getAmount();
				String unit = deviceusage.getUnit();
				deviceView.setLoading(false);
				deviceView.setText(contentManager, (new StringBuilder()).append(deviceUsageRaw).append(" ").append(unit).toString());

				if (getActivity() != null && getActivity() instanceof SpringboardL2Activity)
				{
					((SpringboardL2Activity)getActivity()).setDrawerAccount(deviceUsageRaw, unit);
				}
			}
			else
			{
				deviceView.setVisibility(View.GONE);
				return;
			}
		}

		@Override
		public final void onResponse(ApiResponse apiresponse, boolean flag)
		{
			// Example: amount "2.5" and unit "GB" display as "2.5 GB".
			DeviceUsage data = (DeviceUsage)apiresponse;
		    String amount = data.getAmount();
		    String unit = data.getUnit();
		    deviceView.setLoading(false);
		    deviceView.setText(contentManager, (new StringBuilder()).append(amount).append(" ").append(unit).toString());

			if (getActivity() != null && getActivity() instanceof SpringboardL2Activity)
			{
				((SpringboardL2Activity)getActivity()).setDrawerAccount(amount, unit);
			}
		}

	}
	/**
	 * Keeps the selected bottom tab in step with the panel: expanding shows it, collapsing hides
	 * it, and any other panel state is ignored.
	 */
	public final class PanelListener
	    implements PanelSlideListener
	{

	    @Override
	    public final void onPanelStateChanged(PanelState state)
	    {
	        if (state == PanelState.EXPANDED)
	        {
	            bottomTabs.showTab(bottomTabs.getSelectedTab());
	            return;
	        }
	        if (state == PanelState.COLLAPSED)
	        {
	            bottomTabs.hideTab(bottomTabs.getSelectedTab());
	            return;
	        }
	    }

	    private PanelListener()
	    {
	    }

	}
	/**
	 * Each object is stored as a Serializable under its own key, and onCreate reads it back under
	 * the same key.
	 */
	public static SpringboardL2TabbedFragment newInstance(Person person, Subscription subscription, Account account, BillSummary bills, PackList packs)
	{
	    SpringboardL2TabbedFragment fragment = new SpringboardL2TabbedFragment();
	    Bundle bundle = new Bundle();
	    bundle.putSerializable("subscription", subscription);
	    bundle.putSerializable("person", person);
	    bundle.putSerializable("account", account);
	    bundle.putSerializable("packs", packs);
	    bundle.putSerializable("bills", bills);
	    fragment.setArguments(bundle);
	    return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    setHasOptionsMenu(true);
	    // Without arguments, every field keeps its initial value: empty msisdn, CONSUMER, POSTPAY,
	    // not data-only, with person, account, bills and packs left null.
	    Bundle bundle = getArguments();
	    if (bundle != null)
	    {
	        subscription = (Subscription)getArguments().getSerializable("subscription");
	        person = (Person)getArguments().getSerializable("person");
	        account = (Account)getArguments().getSerializable("account");
    		packs = (PackList)getArguments().getSerializable("packs");
            bills = (BillSummary)getArguments().getSerializable("bills");
	        if (subscription != null)
	        {
	            msisdn = subscription.getMsisdn();
	            customerType = subscription.getCustomerType();
	            // A subscription that is neither prepay nor postpay leaves accountType at its
	            // POSTPAY default.
	            if (subscription.isPrepay())
	                accountType = AccountType.PREPAY;
	            else
	            if (subscription.isPostpay())
	                accountType = AccountType.POSTPAY;
	            dataOnly = subscription.isDataOnly();
	            return;
	        } else
	        {
	            msisdn = "";
	            customerType = CustomerType.CONSUMER;
	            accountType = AccountType.POSTPAY;
	            dataOnly = false;
	            return;
	        }
	    } else
	    {
	        return;
	    }
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean flag;
        switch (item.getItemId())
        {
        default:
            flag = super.onOptionsItemSelected(item);
            break;

        // This item opens the prepay or postpay help index with the customer type and consumes the
        // event; any other item goes to the superclass.
        case 2131624594:
            if (accountType.isPrepay())
                helpNavigator.open(AnalyticsScreen.PREPAY_L2_USER__SPRINGBOARD_HELP_INDEX, customerType);
            else
                helpNavigator.open(AnalyticsScreen.POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX, customerType);
            flag = true;
            break;
        }
        return flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(2130968702, container, false);
        // This must run before any field is used below, since the stubs, toolbar, contact line and
        // tabs are all null until bound.
        ViewBinder.bind(this, view);
        // Only the stub that matches the account type is inflated, so the other background never
        // enters the layout.
        if (accountType.isPrepay())
            paygBackgroundStub.inflate();
        else
            paymBackgroundStub.inflate();
        // The cast requires the host activity to be a ToolbarActivity; drawer setup runs only for
        // a SpringboardL2Activity.
        ToolbarActivity activity = (ToolbarActivity)getActivity();
        activity.setToolbar(toolbar);
        activity.getSupportActionBar().disableTitle();
        activity.getSupportActionBar();
        activity.getSupportActionBar().enableHomeUp();
        if (getActivity() instanceof SpringboardL2Activity)
            ((SpringboardL2Activity)getActivity()).setupDrawer(toolbar);
        // Shows the formatted number first; the permission result may later replace it with the
        // loader text.
        updateContactText(false);
        int i;
        // When the preference under key "11" is false or absent, READ_CONTACTS is requested with
        // request code 1, which onRequestPermissionsResult checks.
        if (!featureFlags.getBoolean("11", false))
        {
            permissionPending = true;
            permissionHelper.requestPermission("android.permission.READ_CONTACTS", 1, true, new PermissionCallback(this));
        }
        // The child fragment is chosen in this order: a closed account gets AccountClosedFragment,
        // prepay gets the data-only or full prepay fragment, and postpay gets PostpayL2Fragment
        // with the bill summary.
        if (AccountChecks.isClosed(account))
        {
            getChildFragmentManager().beginTransaction().replace(R.id.tabbed_singular_fragment_container, AccountClosedFragment.newInstance(false)).commit();
        } else
        if (accountType.isPrepay())
        {
            BaseFragment fragment;
            if (dataOnly)
                fragment = PrepayL2DataOnlyFragment.newInstance(subscription);
            else
                fragment = PrepayL2Fragment.newInstance(subscription, person, account, packs);
            getChildFragmentManager().beginTransaction().replace(R.id.tabbed_singular_fragment_container, fragment).commit();
        } else
        if (accountType.isPostpay())
        {
            getChildFragmentManager().beginTransaction().replace(R.id.tabbed_singular_fragment_container, PostpayL2Fragment.newInstance(subscription, person, account, bills)).commit();
        }

        // i starts at 1 and drops to 0 if the account is not suspended or not billed. The panel is
        // therefore disabled only when the account is both suspended and billed.
        i = 1;
        if (!account.isSuspended())
        	i = 0;
        if (!account.isBilled())
            i = 0;

		slidingLayout.setEnabled(i == 0);

		// The bottom tabs and panel listener are set up for closed accounts and for every open
		// account except prepay data-only, which hides the tabs and disables the panel.
		if (!AccountChecks.isClosed(account))
		{
			if (!accountType.isPrepay() || !dataOnly) {
				bottomTabs.setVisibility(View.VISIBLE);
				bottomTabs.setUsername(person.getUsername());
				bottomTabs.setup(getChildFragmentManager(), contentManager, subscription, bills, account, packs);
				bottomTabs.setOnTabClickListener(this);

				slidingLayout.addPanelSlideListener(new PanelListener());

				return view;
			} else {
				bottomTabs.setVisibility(View.GONE);
				slidingLayout.setEnabled(false);
			}
		} else {
			bottomTabs.setVisibility(View.VISIBLE);
			bottomTabs.setUsername(person.getUsername());
			bottomTabs.setup(getChildFragmentManager(), contentManager, subscription, bills, account, packs);
			bottomTabs.setOnTabClickListener(this);

			slidingLayout.addPanelSlideListener(new PanelListener());

			return view;

		}

		return view;
    }

	@Override
	public void onResume()
	{
		super.onResume();
		// Device usage is fetched only when usageConfig is enabled and the subscription's packs
		// contain a "device-used" allowance; in every other case the device line is hidden.
		if (usageConfig.isEnabled())
		{
			Allowance allowance = null;
			if (subscription != null)
				allowance = PackUtils.findAllowance(subscription.getPacks(), "device-used");
			String type = null;
			if (allowance != null)
			{
				type = allowance.getType();
				deviceView.setLoading(true);
				DeviceUsageCallback callback = new DeviceUsageCallback();
				UsageRequest usage = new UsageRequest(gson, requestFactory, callback, callback, type);
				// Tagging the request with the class lets onPause cancel it through
				// requestQueue.cancel.
				usage.setTag(getClass());
				requestQueue.add(usage);
			} else
			{
				deviceView.setVisibility(View.GONE);
			}
		} else
		{
			deviceView.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void accept(FragmentComponent fragmentcomponent)
	{
	    fragmentcomponent.inject(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// A pause while the panel is enabled and expanded clears the tab selection.
		if (slidingLayout.isEnabled() && slidingLayout.getPanelState() == PanelState.EXPANDED)
		{
			bottomTabs.clearSelection();
		}
		// Pauses that happen while the contacts request is outstanding leave tagged requests
		// running.
		if (!permissionPending)
		{
			requestQueue.cancel(getClass());
		}

	}

	/**
	 * With true, shows the text the avatar loader returns for the number. With false, rewrites a
	 * leading "+44", "0044" or "44" to "0" and formats the result, so "+447700900123" becomes
	 * "07700900123" before MsisdnUtils.format. Closed accounts leave the text unchanged.
	 */
	private void updateContactText(boolean flag)
	{
		if (!AccountChecks.isClosed(account))
		{
			if (flag)
			{
				contactTextView.setText(imageLoader.load(msisdn, R.drawable.avatar_m).getText());
			} else
			{
				contactTextView.setText(MsisdnUtils.format(msisdn.replaceFirst("^\\+?(00)?(44){1}", "0")));
			}
		}
	}

	@Override
	public final void expandPanel()
	{
		// Expands only from COLLAPSED and leaves any other state as it is; collapsePanel, by
		// contrast, sets COLLAPSED unconditionally.
		if (slidingLayout.getPanelState() == PanelState.COLLAPSED)
		{
			slidingLayout.setPanelState(PanelState.EXPANDED);
		}
	}

	public final boolean isPanelExpanded()
	{
		return slidingLayout.getPanelState() == PanelState.EXPANDED;
	}

	public final void collapsePanel()
	{
		slidingLayout.setPanelState(PanelState.COLLAPSED);
	}

	@Override
	public void onRequestPermissionsResult(int i, String as[], int ai[])
	{
		permissionPending = false;
		// Request code 1 matches the READ_CONTACTS request from onCreateView, and a first result
		// of 0 is PERMISSION_GRANTED. Any other outcome, including an empty result array, falls
		// back to the formatted number.
		if (i == 1 && ai.length > 0 && ai[0] == 0)
			updateContactText(true);
		else
			updateContactText(false);
	}
}
