/*
 * Runs the second-level springboard screen. onCreate reads the person, subscription, pack list and
 * account from the launching intent, derives the customer id, customer type and prepay or postpay
 * type, and then places one content fragment in the content frame. For postpay legal owners,
 * screens that depend on bill data go through requestBills; its BillsResponseListener stores the
 * bill summary and picks the fragment from an integer FlowState step. Drawer selections arrive in
 * onOverviewLoaded, which sends them to the same show methods, to web journeys, to external links
 * or to dialogs. The offers badge compares the current offers with ids stored as seen in
 * preferences.
 */
package uk.co.ee.myee.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;

import common.Account;
import common.AccountChecks;
import common.AccountType;
import common.ActivityComponent;
import common.Allowance;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.ApiRequest;
import common.BillChecks;
import common.BillSummary;
import common.BindView;
import common.CustomerType;
import common.DrawerHost;
import common.DrawerToggle;
import common.ExternalLinks;
import common.FeatureFlags;
import common.HamburgerLevel;
import common.Inject;
import common.Journey;
import common.LifecycleLogger;
import common.LocalBroadcaster;
import common.MenuItemType;
import common.ModelUtils;
import common.NavigationDrawer;
import common.NotificationDialog;
import common.OfferDetails;
import common.OfferGroups;
import common.OfferItem;
import common.Offers;
import common.OffersPresenter;
import common.OffersResponse;
import common.PackList;
import common.PackUtils;
import common.Person;
import common.Preferences;
import common.Provider;
import common.Subscription;
import common.Surveys;
import common.UserRole;
import common.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.adapters.OffersAdapter;
import uk.co.ee.myee.ui.fragments.AccountClosedFragment;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.fragments.ContentFragment;
import uk.co.ee.myee.ui.fragments.DrawerFragment;
import uk.co.ee.myee.ui.fragments.L2NoBillFragment;
import uk.co.ee.myee.ui.fragments.OffersL2Fragment;
import uk.co.ee.myee.ui.fragments.PostpayPlansAddonsL2Fragment;
import uk.co.ee.myee.ui.fragments.SpringboardL2TabbedFragment;
import uk.co.ee.myee.ui.fragments.billsandpayments.BillsAndPaymentsFragment;
import uk.co.ee.myee.ui.fragments.currentusage.CurrentUsageL2Fragment;
import uk.co.ee.myee.ui.fragments.settings.SettingsL2Fragment;
import uk.co.ee.myee.ui.help.HelpL2Fragment;
import uk.co.ee.myee.util.error.GenericVolleyError;

/**
 * Acts as CoordinatorHost through getRootLayout. onOverviewLoaded and onNumberSelected are
 * overrides from the listener and host interfaces it implements.
 */
public class SpringboardL2Activity extends BaseActivity implements CoordinatorHost, DrawerFragment.FragmentListener, DrawerHost {

	private static final Logger log = LoggerFactory.getLogger("SpringboardL2Activity");

	/**
	 * Filled by ViewBinder.bind in onCreate and nulled again by the generated binder's unbind. It
	 * is null until bind runs.
	 */
	@BindView
	CoordinatorLayout rootLayout;

	@BindView
	NavigationDrawer drawer;

	/**
	 * Filled by inject(ActivityComponent). Each ApiRequest built in this class is given this gson.
	 */
	@Inject
	com.google.gson.u2ce gson;
	/**
	 * requestBills tags its requests with this class, so onPause's cancelAll(getClass()) drops
	 * them. The offers request built in setupDrawer is enqueued without that tag.
	 */
	@Inject
	HttpClient2<ApiService> apiClient;

	/**
	 * Read from the intent in onCreate. Most routing methods call it without a null check, so the
	 * launching intent must carry an "account" extra.
	 */
	Account account;

	/**
	 * Assigned once, in the first setupDrawer call that unlocks the drawer. A null reference or a
	 * cleared referent makes updateDrawerFragment and setDrawerAccount do nothing.
	 */
	WeakReference<DrawerFragment> drawerFragmentRef;

	Snackbar snackbar;
	/**
	 * Replaced with a new toggle on every setupDrawer call that has a non-null level.
	 */
	private WeakReference<DrawerToggle> drawerToggleRef;

	/**
	 * These defaults match the ones applySubscription sets when there is no subscription: an empty
	 * id and CONSUMER.
	 */
	private String customerId = "";
	private CustomerType customerType = CustomerType.CONSUMER;

	/**
	 * Listens for "add_on_acted" broadcasts. It is registered in onResume and unregistered in
	 * onPause, so it receives them only between those two calls.
	 */
	private AddOnReceiver addOnReceiver = new AddOnReceiver(this);
	private AccountType accountType;

	/**
	 * The last bill summary passed to handleBills. It is null after a generic error or a null
	 * response.
	 */
	private BillSummary billsResponse;

	// Offers used for the drawer badge and the offers screen
	Offers offers;

	OffersResponse offersResponse;

	/**
	 * person, packs and subscription come from intent extras in onCreate and are handed unchanged
	 * to the fragments built here.
	 */
	Person person;

	PackList packs;

	Subscription subscription;

	/**
	 * Holds the ids of offers already seen, plus the flags read under the keys "13", "16" and
	 * "VUJ_1005".
	 */
	@Inject
	Preferences preferences;

	@Inject
	FeatureFlags featureFlags;
	/**
	 * Asked for a presenter on every onNumberSelected call.
	 */
	@Inject
	Provider<OffersPresenter> offersProvider;

	/**
	 * Set as the listener on each presenter that onNumberSelected starts.
	 */
	private final EventListener eventListener = new EventListener(this);

	@Override
	public final CoordinatorLayout getRootLayout() {
		return rootLayout;
	}

	@Override
	protected void onResume() {
		LifecycleLogger.onResume(this);
		super.onResume();
		// Registered after super.onResume and paired with the unregister call in onPause.
		LocalBroadcaster.getInstance(this).register(addOnReceiver, new IntentFilter("add_on_acted"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LifecycleLogger.onCreate(this);
		super.onCreate(savedInstanceState);
		person = (Person)getIntent().getSerializableExtra("person");
		subscription = (Subscription)getIntent().getSerializableExtra("subscription");
		packs = (PackList)getIntent().getSerializableExtra("packs");
		account = (Account)getIntent().getSerializableExtra("account");
		// Must run before routeInitialScreen and the analytics below, because both read
		// accountType and customerId. It also passes customerType to session.
		applySubscription(subscription);
		setContentView(R.layout.activity_springboard_l2);

		// Binding has to follow setContentView so that the two resource ids resolve to inflated
		// views.
		ViewBinder.bind(this);

		routeInitialScreen();

		if (accountType.isPostpay()) {
			showAccountNotifications(account);
		}

		// Postpay users with a subscription get a digital-upgrades "not displayed" extra. Prepay
		// users get no extras, and screen stays null if neither account type applies.
		final HashMap<String, String> crossSellOffersNotification = new HashMap<>();
		String screen = null;

		if (accountType.isPostpay()) {
			screen = getString(R.string.analytics_springboard_paymL2);

			if (subscription != null) {
				crossSellOffersNotification.put(getString(R.string.global_analyticsKeys_digitalUpgradesIconKey),
						getString(R.string.global_analyticsKeys_digitalUpgradesIconNotDisplayed));
			}
		}
		else if (accountType.isPrepay()) {
			screen = getString(R.string.analytics_springboard_paygL2);
		}
		this.analyticsEvent = new AnalyticsEvent.Builder().customerId(customerId).brand(AnalyticsBrand.EE).journey(Journey.L2).accountType(accountType)
				.pageName(getString(R.string.analytics_springboard)).extras(crossSellOffersNotification).build();

		// Add the analytics event
		analytics.trackState(screen, this.analyticsEvent.getData());

	}

	/**
	 * Pushes the recomputed badge flag to the drawer fragment, but only while that fragment is
	 * still referenced.
	 */
	final void updateDrawerFragment() {

		if (drawerFragmentRef != null && drawerFragmentRef.get() != null) {
			drawerFragmentRef.get().setOffersBadgeVisible(this.shouldShowOffersBadge());
		}
	}

	/**
	 * Chooses which offer section to check: legal owner offers for postpay legal owners, end-user
	 * offers for other postpay users, and prepay offers for every other account type. Returns
	 * false while offers is null.
	 */
	private boolean shouldShowOffersBadge() {
		boolean shouldShowOfferBadge = false;
		if (this.offers != null) {

			if (accountType.isPostpay()) {
				if (account.isLegalOwner()) {

					shouldShowOfferBadge = hasUnseenOffers(offers.getLegalOwnerOffers());
				}
				else {

					shouldShowOfferBadge = hasUnseenOffers(offers.getEndUserOffers());
				}
			}
			else {

				shouldShowOfferBadge = hasUnseenOffers(offers.getPrepayOffers());
			}
		}

		return shouldShowOfferBadge;
	}

	/**
	 * Returns true at the first offer whose id is not in the seen set; an empty section gives
	 * false. Example: with seen ids {a, b} and offers [a, c], c is missing, so the result is true.
	 */
	private boolean hasUnseenOffers(Offers.OfferSection offersSection) {
		final Set<String> counted = preferences.getSeenOfferIds();

		boolean unseenOffers = false;
		for (Offers.Offer entry : offersSection.getOffers()) {
			if (!counted.contains(entry.getId())) {
				unseenOffers = true;
				break;
			}
		}

		return unseenOffers;
	}

	@Override
	protected void onPause() {
		LifecycleLogger.onPause(this);
		super.onPause();
		// Drops pending requests tagged with this class by requestBills.
		apiClient.cancelAll(getClass());

		if (snackbar != null && snackbar.ˎ()) {
			snackbar.ˋ();
		}

		LocalBroadcaster.getInstance(this).unregister(addOnReceiver);
	}

	final void dismissSnackbar() {
		if (snackbar != null && snackbar.ˎ()) {
			snackbar.ˋ();
		}
	}

	/**
	 * A new listener is made for each requestBills call. Its step holds a FlowState constant that
	 * decides which screen handleBills shows. The same object serves as both the success and the
	 * error listener.
	 */
	final class BillsResponseListener extends ApiCallback implements ResponseListener {

		/** Holds bill request info for invocation upon success */
		int step;

		BillsResponseListener(int step) {
			this.step = step;
		}

		/**
		 * A response that arrives with an error is still handled as bills. A generic error first
		 * runs handleBills(null), so the step's screen still appears (for example, the no-bill
		 * screen for BILLS), and then lets the error handle itself. Any other error shows a
		 * general error.
		 */
		@Override
		public final void onError(VolleyError e, ApiResponse res) {
			final BillSummary bills = (BillSummary)res;
			if (bills != null) {
				handleBills(bills);
			}
			else if (GenericVolleyError.isGenericError(e)) {
				final GenericVolleyError gve = (GenericVolleyError)e;
				final Resources resources = getResources();
				handleBills(null);
				gve.handle(new VolleyErrorHandler(this, gve, resources));
			}
			else {
				navigator.showError(getResources());
			}
		}

		@Override
		public final void onSuccess(ApiResponse res, boolean isFromCache) {
			handleBills((BillSummary)res);
		}

		/**
		 * billsResponse is stored first, so the HOME branch reads the value that was just
		 * assigned.
		 */
		private void handleBills(BillSummary bills) {
			billsResponse = bills;
			// Both bill steps show the bills screen. Null bills or an empty bill list show the
			// no-bill screen instead. The flag passed on is true only for BILLS; for example,
			// navigateToPayments(true) uses step 2 and passes true.
			if (step == FlowState.BILLS || step == FlowState.BILLS_ALT) {
				if (bills == null || bills.getBills().isEmpty()) {
					replaceFragment(R.id.content_frame, new L2NoBillFragment(), "NoBillScreen");
				}
				else {
					replaceFragment(R.id.content_frame, BillsAndPaymentsFragment.newInstance(subscription, bills, account,
							step == FlowState.BILLS), "BillsAndPaymentsFragment");
				}
			}
			else if (step == FlowState.HOME) {
				showHomeTabs(billsResponse);
			}
			else if (step == FlowState.PLANS || step == FlowState.PLANS_WITH_ADDONS) {
				// True only for step 7. A closed state in the bills takes priority over the plans
				// screen. The transaction below uses the same isFinishing guard as
				// replaceFragment.
				boolean showAddOns = (step == FlowState.PLANS_WITH_ADDONS);
				if (BillChecks.isClosed(bills)) {
					showAccountClosed();
				}
				else {
					FragmentTransaction transaction;
					PostpayPlansAddonsL2Fragment fragment = PostpayPlansAddonsL2Fragment.newInstance(subscription, account, showAddOns);
					if (!isFinishing()) {
						transaction = getSupportFragmentManager().ˏ();
						transaction.ˊ(R.id.content_frame, fragment, "PlansAddons");
						transaction.ˋ();
					}
				}
			}
			else if (step == FlowState.USAGE_WITH_CHANGES || step == FlowState.USAGE) {
				// True only for step 4. A closed state in the bills again takes priority, and the
				// same isFinishing guard applies.
				boolean showCurrentUsageChanges = (step == FlowState.USAGE_WITH_CHANGES);
				if (BillChecks.isClosed(bills)) {
					showAccountClosed();
				}
				else {
					FragmentTransaction transaction;
					CurrentUsageL2Fragment fragment = CurrentUsageL2Fragment.newInstance(account, subscription, showCurrentUsageChanges);
					if (!isFinishing()) {
						transaction = getSupportFragmentManager().ˏ();
						transaction.ˊ(R.id.content_frame, fragment, "currentUsage");
						transaction.ˋ();
					}
				}
			}
			else if (step == FlowState.ACCOUNT) {
				// Legal owners of a closed account see the home tabs built from the fetched bills.
				if (account.isLegalOwner()) {
					showHomeTabs(bills);
				}
				else {
					showAccountClosed();
				}
			}
			// Runs the same snackbar check-and-call as onPause for every step except HOME and
			// BILLS. BILLS_ALT is not excluded.
			if (step != FlowState.HOME && step != FlowState.BILLS && snackbar != null && snackbar.ˎ()) {
				snackbar.ˋ();
			}
		}
	}

	/**
	 * Does nothing while the activity is finishing. The cache key comes from the account's "bills"
	 * allowance, and the tag links the request to onPause's cancelAll.
	 */
	private void requestBills(int step) {
		if (!isFinishing()) {
			final BillsResponseListener listener = new BillsResponseListener(step);
			final Allowance billsAllowance = PackUtils.findAllowance(account.getAllowances(), "bills");
			final String cacheKey = billsAllowance.getCacheKey();
			final ApiRequest req = new ApiRequest(gson, apiConfig, listener, listener, cacheKey);
			req.setTag(getClass());
			apiClient.enqueue(req);
		}
	}

	public final void setupDrawer(HamburgerLevel hamburgerLevel) {

		// A null level locks the drawer and skips creating the toggle and the drawer fragment. The
		// remote content check at the end runs in both cases.
		if (null == hamburgerLevel) {

			// Disabling the drawer functionality (locked closed)
			drawer.setDrawerLockMode(1);

		}
		else {
			// Enabling drawer functionality (unlocked)
			drawer.setDrawerLockMode(0);

			// Set up the drawer toggle button
			drawerToggleRef = new WeakReference<>(new DrawerToggle(this, drawer, hamburgerLevel));
			// A fresh toggle replaces any earlier one each time this branch runs.
			drawer.setDrawerListener(drawerToggleRef.get());

			// Set up the drawer and injecting it into the container
			if (drawerFragmentRef == null) {
				// Only the first unlocking call creates the drawer fragment; later calls reuse the
				// same reference and only re-sync the toggle.
				drawerFragmentRef = new WeakReference<>(DrawerFragment.newInstance(subscription, account, person, this));
				replaceFragment(R.id.expand_toolbar_drawer_frame, drawerFragmentRef.get(), "drawerfragment");

				// with a subscription but no offers loaded yet, fetch the offers
				if (subscription != null && offers == null) {

					// Built without a cache key or tag, unlike the request in requestBills. It is
					// sent only when a subscription exists and offers is still null.
					ApiRequest offersRequest = new ApiRequest(this.gson, apiConfig, new BillsSuccessListener
							(this), new BillsErrorListener(this));

					apiClient.enqueue(offersRequest);

				}

			}
			drawerToggleRef.get().syncState();

		}

		// Shown unless the "VUJ_1005" preference is true, and only for accounts that are not
		// suspended, not in collections and have at least one subscription. The second argument is
		// true for users who are not legal owners.
		if (!preferences.getBoolean("VUJ_1005", false)) {
			if (!account.isSuspended() && !account.getSubscriptions().isEmpty() && !account.isInCollections()) {
				navigator.showRemoteContentNotification(accountType.isPostpay(), !account.isLegalOwner());
			}
		}
	}

	/**
	 * Shows the home tabs, loading the bills first for postpay legal owners
	 */
	private void navigateHome() {
		// Prepay users and non-owners get the tabs immediately with null bills. Postpay legal
		// owners wait for the bill response, which uses step HOME.
		if (accountType.isPrepay() || !account.isLegalOwner()) {
			showHomeTabs(null);
		}
		else {
			requestBills(FlowState.HOME);
		}
	}

	/**
	 * Expand Payments screen
	 * @param showChangeVisible passed on to the bills and payments screen
	 */
	public final void navigateToPayments(boolean showChangeVisible) {
		// true maps to BILLS (2) and false to BILLS_ALT (3). Both show the bills screen and differ
		// only in the flag handed to BillsAndPaymentsFragment.
		if (showChangeVisible) {
			requestBills(FlowState.BILLS);
		}
		else {
			requestBills(FlowState.BILLS_ALT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 is handled. RESULT_OK goes home and RESULT_CANCELED finishes the
		// activity; any other result or request code is ignored.
		switch(requestCode) {
			case 0:
				if (resultCode == Activity.RESULT_OK) {
					navigateHome();
				}
				else if (resultCode == Activity.RESULT_CANCELED) {
					finish();
				}
				break;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		LifecycleLogger.onPostCreate(this);
		super.onPostCreate(savedInstanceState);
		if (drawerToggleRef != null) {
			drawerToggleRef.get().syncState();
		}
	}

	/**
	 * Boilerplate co-ordination of toggle-drawer state.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The toggle only exists if setupDrawer ran with a non-null level.
		if (drawerToggleRef != null) {
			drawerToggleRef.get().onConfigurationChanged();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_springboard_l2, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LifecycleLogger.onOptionsItemSelected(item);
		/* Pass the event to the drawer toggle, if it returns true, then it has handled the click event. */
		boolean res;
		if (drawerToggleRef != null && drawerToggleRef.get().onOptionsItemSelected(item)) {
			res = true;
		}
		else {
			res = super.onOptionsItemSelected(item);
		}
		// Runs on both paths before the result is returned.
		LifecycleLogger.afterOptionsItemSelected();
		return res;
	}

	@Override
	protected final void inject(ActivityComponent appComponent) {
		// Fills the @Inject fields: gson, apiClient, preferences, featureFlags and offersProvider.
		appComponent.inject(this);
	}

	@Override
	public void onBackPressed() {

		// Back navigation is as follows:
		// If the drawer is open, close it
		// Otherwise pop the child back stack of a visible content fragment
		// Otherwise go home, unless the home tabs or the closed account screen are showing,
		// in which case the home tabs may handle it

		boolean handled = false;

		if (drawer.isOpen()) {
			drawer.closeDrawer();
			handled = true;
		}
		else {
			final FragmentManager backStack = getSupportFragmentManager();
			if (backStack != null) {
				// The loop stops at the first ContentFragment that passes the fragment check and
				// whose child manager has back stack entries. That child manager gets the call.
				for (Fragment fragment : backStack.getFragments()) {
					if (fragment != null && fragment.ˊᐝ() && fragment instanceof ContentFragment) {
						final FragmentManager childBackStack = fragment
								.ͺ();
						if (childBackStack.getBackStackEntryCount() > 0) {
							childBackStack.ˊ();
							handled = true;
							break;
						}
					}
				}
			}

			if (!handled) {
				// While the closed-account screen shows, handled stays false and
				// super.onBackPressed runs. The home tabs consume back only when canNavigateBack
				// is true. Any other screen leads back to home.
				if (isFragmentShowing("SpringboardL2HomeFragment", SpringboardL2TabbedFragment.class)
						|| isFragmentShowing("AccountClosedFragment", AccountClosedFragment.class)) {

					if (isFragmentShowing("SpringboardL2HomeFragment", SpringboardL2TabbedFragment.class)) {

						final SpringboardL2TabbedFragment fragment =
								(SpringboardL2TabbedFragment)getSupportFragmentManager().findFragmentByTag("SpringboardL2HomeFragment");

						if (fragment.canNavigateBack()) {
							fragment.navigateBack();
							handled = true;
						}
					}
				}
				else {
					navigateHome();
					handled = true;
				}
			}
		}

		if (!handled) {
			super.onBackPressed();
		}
	}

	/**
	 * Centralises the logic for testing whether a given fragment is currently showing
	 * @param tag used to identify the fragment
	 * @param classRef the Class of the fragment
	 * @return Whether the fragment is showing or not
	 */
	private boolean isFragmentShowing(String tag, Class<? extends Fragment> classRef) {

		// A fragment found by tag counts as showing only if it also passes the fragment check and
		// is an instance of classRef. When no fragment has the tag, the result is false.
		boolean showing = false;
		final Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null && fragment.ˊᐝ() && classRef.isInstance(fragment)) {
			showing = true;
		}
		return showing;
	}

	/**
	 * A closed account goes straight to the closed screen. Legal owners load bills first, with
	 * step 4 or 5, and handleBills checks for closure again on those bills. Other users get the
	 * usage screen without any bill request.
	 */
	public final void showCurrentUsage(final boolean showChangesVisible) {
		if (AccountChecks.isClosed(account)) {
			showAccountClosed();
		}
		else if (account.isLegalOwner()) {
			if (showChangesVisible) {
				requestBills(FlowState.USAGE_WITH_CHANGES);
			}
			else {
				requestBills(FlowState.USAGE);
			}
		}
		else {
			final CurrentUsageL2Fragment fragment = CurrentUsageL2Fragment.newInstance(account, subscription, showChangesVisible);
			replaceFragment(R.id.content_frame, fragment, "currentUsage");
		}
	}

	/**
	 * With no subscription the result is an empty id, CONSUMER and POSTPAY. session receives the
	 * customer type on every path.
	 */
	private void applySubscription(Subscription subscription) {
		if (subscription != null) {
			customerId = subscription.getCustomerId();
			customerType = subscription.getCustomerType();
			if (subscription.isPrepay()) {
				accountType = AccountType.PREPAY;
			}
			else if (subscription.isPostpay()) {
				accountType = AccountType.POSTPAY;
			}
		}
		else {
			customerId = "";
			customerType = CustomerType.CONSUMER;
			accountType = AccountType.POSTPAY;
		}
		session.setCustomerType(customerType);
	}

	private void showAccountClosed() {
		// Manager is true for legal owners and for people whose role is MANAGER.
		final boolean isManager = account.isLegalOwner() || ModelUtils.getUserRole(person) == UserRole.MANAGER;
		final AccountClosedFragment fragment = AccountClosedFragment.newInstance(isManager);
		replaceFragment(R.id.content_frame, fragment, "AccountClosedFragment");
	}

	/**
	 * The badge is refreshed before the tabs are shown. The tag must stay
	 * "SpringboardL2HomeFragment", because onBackPressed looks the tabs up by that tag.
	 */
	private void showHomeTabs(BillSummary bills) {

		this.updateDrawerFragment();
		final SpringboardL2TabbedFragment fragment = SpringboardL2TabbedFragment.newInstance(
				person, subscription, account, bills, packs);
		replaceFragment(R.id.content_frame, fragment, "SpringboardL2HomeFragment");
	}

	/**
	 * Puts a fragment into a container unless the activity is finishing
	 * @param containerId the id of the content view
	 * @param fragment the target fragment
	 * @param tag identifies the fragment
	 */
	private void replaceFragment(int containerId, BaseFragment fragment, String tag) {
		// The tags passed here are the ones isFragmentShowing and onBackPressed search for.
		if (!isFinishing()) {
			FragmentTransaction transaction = getSupportFragmentManager().ˏ();
			transaction.ˊ(containerId, fragment, tag);
			transaction.ˋ();
		}
	}

	@Override
	public final void onOverviewLoaded(MenuItemType item) {
		// Every menu item, including the default case, ends with the drawer closing below.
		if (snackbar != null && snackbar.ˎ()) {
			snackbar.ˋ();
		}
		switch (item) {
			case PAYM_HOME:
			case PAYG_HOME:
				navigateHome();
				break;
			case PAYM_BILLS_PAYMENT:
				// The postpay bills, usage and plans screens open in-app only when the L2 flag is
				// on; otherwise a web journey opens.
				if (featureFlags.isL2Enabled()) {
					requestBills(FlowState.BILLS);
				}
				else {
					navigator.openWebJourney(this, false);
				}
				break;
			case PAYM_CURRENT_USAGE:
				if (featureFlags.isL2Enabled()) {
					showCurrentUsage(true);
				}
				else {
					navigator.openWebJourney(this, false);
				}
				break;
			case PAYM_PLANS_ADDONS:
				if (featureFlags.isL2Enabled()) {
					showPlansAddons(false);
				}
				else {
					navigator.openWebJourney(this, false);
				}
				break;
			case PAYM_EXPLORE_EE:
			case PAYG_EXPLORE_EE:
				if (AccountChecks.isClosed(account)) {
					showAccountClosed();
				}
				else {
					// Offers are marked seen before updateDrawerFragment runs, so the badge is
					// recomputed from the updated seen ids.
					if (this.offers != null) {
						if (this.accountType.isPostpay()) {
							if (account.isLegalOwner()) {
								preferences.markOffersSeen(this.offers.getLegalOwnerOffers());
							}
							else {
								preferences.markOffersSeen(this.offers.getEndUserOffers());
							}
						}
						else {
							preferences.markOffersSeen(this.offers.getPrepayOffers());
						}
					}

					OffersL2Fragment fragment = OffersL2Fragment.newInstance(offers, customerId, accountType,
							accountType.isPostpay(), account.isLegalOwner());
					this.updateDrawerFragment();
					replaceFragment(R.id.content_frame, fragment, "offers");
				}

				// Analytics are recorded even when the account is closed.
				final HashMap<String, String> crossSellOffersNotification = new HashMap<>();
				String screen = "";

				if (accountType.isPostpay()) {
					screen = getString(R.string.analytics_springboard_paymL2);
				}
				else if (accountType.isPrepay()) {
					screen = getString(R.string.analytics_springboard_paygL2);
				}

				// This check runs after the marking above, so it reflects the seen ids as they
				// stand after this visit.
				if (this.shouldShowOffersBadge()) {
					crossSellOffersNotification.put(getString(R.string.global_analyticsKeys_crossSellOffersNotificationsKey),
							getString(R.string.global_analyticsKeys_crossSellOffersNotificationIconDisplayed));

					crossSellOffersNotification.put(getString(R.string.global_analyticsKeys_crossSellOffersAvailabilityKey),
							getString(R.string.global_analyticsKeys_crossSellOffersAvailable));
				}
				else {
					crossSellOffersNotification.put(getString(R.string.global_analyticsKeys_crossSellOffersNotificationsKey),
							getString(R.string.global_analyticsKeys_crossSellOffersNotificationIconNotDisplayed));

					crossSellOffersNotification.put(getString(R.string.global_analyticsKeys_crossSellOffersAvailabilityKey),
							getString(R.string.global_analyticsKeys_crossSellOffersNotAvailable));
				}

				// Add a event indicating the user has returned within the same day

				if (OfferGroups.getCurrentDay() == preferences.getLong("16")) {

					// Overwrites the notifications value set above whenever the stored day in "16"
					// equals today.
					crossSellOffersNotification.put(getString(R.string.global_analyticsKeys_crossSellOffersNotificationsKey), "same day return to offers page");
				}

				this.analyticsEvent = new AnalyticsEvent.Builder().customerId(customerId).brand(AnalyticsBrand.EE).journey(Journey.L2)
						.accountType(accountType).pageName(getString(R.string.analytics_offers)).extras(crossSellOffersNotification).build();

				// Add the analytics event
				analytics.trackState(screen, this.analyticsEvent.getData());


				// We can now set the preference to today's date
				preferences.putLong("16", OfferGroups.getCurrentDay());

				break;
			case PAYG_PACKS_ADDONS:
				// Both prepay items open external URLs instead of in-app screens.
				ExternalLinks.open(this, getString(R.string.global_urls_paygPack));
				break;
			case PAYG_CURRENT_USAGE:
				ExternalLinks.open(this, getString(R.string.global_urls_paygNavigationCtaCurrentUsage));
				break;
			case PAYG_TOP_UP_BALANCE:
				// The dialog has an empty info text. The positive action goes to
				// TopUpDialogListener, and the show listener attaches a key listener.
				NotificationDialog dialog = NotificationDialog.newInstance(getString(R.string.notifications_webBreakOutTopUp_title),
						"", getString(R.string.notifications_webBreakOutTopUp_ctaAccept),
						getString(R.string.notifications_webBreakOutTopUp_ctaDecline));
				dialog.setPositiveListener(new TopUpDialogListener(this));
				dialog.setShowListener(new NotificationDialogListener(dialog));
				dialog.show(getSupportFragmentManager(), "notification_dialog");
				break;
			case PAYM_HELP:
			case PAYG_HELP:
				// isManager stays null rather than false for anyone who is not a legal owner, and
				// HelpL2Fragment receives it that way.
				Boolean isManager = null;
				if (account != null && account.isLegalOwner()) {
					isManager = account.isLegalOwner();
				}
				HelpL2Fragment fragment = HelpL2Fragment.newInstance(accountType, customerType, isManager);
				if (!isFinishing()) {
					FragmentTransaction transaction = getSupportFragmentManager().ˏ();
					transaction.ˊ(R.id.content_frame, fragment, "l2_help");
					transaction.ˋ();
				}
				break;
			case PAYM_SETTINGS:
			case PAYG_SETTINGS:
				replaceFragment(R.id.content_frame, SettingsL2Fragment.newInstance(accountType,
						customerType), "settings");
				break;
			default:
				break;
		}
		drawer.closeDrawer();
	}

	@Override
	public final void onNumberSelected(OffersAdapter.Selection item) {

		// Each selection gets its own presenter, initialised with the person, the offer item and
		// its details, with null as the last argument.
		final OffersPresenter presenter = offersProvider.get();
		final OfferItem offerItem = item.getOfferItem();
		final OfferDetails details = item.getOfferDetails();
		presenter.init(person, offerItem, details, null);
		presenter.setListener(eventListener);
		presenter.start();
	}

	/**
	 * Static only state used for flow.
	 */
	final static class FlowState {
		protected FlowState() {}
		public static final int PLANS = 6;
		public static final int HOME = 1;
		public static final int PLANS_WITH_ADDONS = 7;
		public static final int USAGE_WITH_CHANGES = 4;
		public static final int ACCOUNT = 8;
		public static final int BILLS = 2;
		public static final int USAGE = 5;
		public static final int BILLS_ALT = 3;
	}

	/**
	 * Shows the current usage feature notice once if its flag is set.
	 * @return whether one was displayed
	 */
	private boolean hasPendingUsageNotice() {
		boolean displayed = false;
		if (preferences.getBoolean("13", false)) {
			preferences.putBoolean("13", false);
			displayed = ModelUtils.showFeatureNotice(this, subscription, account, person, MenuItemType.PAYM_CURRENT_USAGE);
		}
		return displayed;
	}

	/**
	 * Displays one or more modal account warnings.
	 * @param account model
	 */
	private void showAccountNotifications(Account account) {
		// The suspended and collections checks are independent, so both may show, each under the
		// "notification_dialog" tag. Legal owners get a two-button dialog with an action listener;
		// other users get an info-only dialog.
		NotificationDialog dialog;
		if (account.isSuspended()) {
			if (account.isLegalOwner()) {
				dialog = NotificationDialog.newInstance(getString(R.string.notifications_accountSuspendedLegalOwner_title),
						getString(R.string.notifications_accountSuspendedLegalOwner_info),
						getString(R.string.notifications_accountSuspendedLegalOwner_ctaPayBill),
						getString(R.string.notifications_accountSuspendedLegalOwner_ctaClose));
				dialog.setPositiveListener(new LegalOwnerListener(this));
				dialog.setShowListener(new NotificationDialogListener(dialog));
				dialog.show(getSupportFragmentManager(), "notification_dialog");
			}
			else {
				dialog = NotificationDialog.newInfoInstance(getString(R.string.notifications_accountSuspendedEndUser_title),
						getString(R.string.notifications_accountSuspendedEndUser_info),
						getString(R.string.notifications_accountSuspendedEndUser_ctaAccept));
				dialog.show(getSupportFragmentManager(), "notification_dialog");
			}
		}
		if (account.isInCollections()) {
			if (account.isLegalOwner()) {
				dialog = NotificationDialog.newInstance(getString(R.string.notifications_accountCollectionsLegalOwner_title),
						getString(R.string.notifications_accountCollectionsLegalOwner_info),
						getString(R.string.notifications_accountCollectionsLegalOwner_ctaPayBill),
						getString(R.string.notifications_accountCollectionsLegalOwner_ctaAccept));
				dialog.setPositiveListener(new CollectionsDialogListener(this, dialog));
				dialog.setShowListener(new NotificationDialogListener(dialog));
				dialog.show(getSupportFragmentManager(), "notification_dialog");
			}
			else {
				dialog = NotificationDialog.newInfoInstance(getString(R.string.notifications_accountCollectionsEndUser_title),
						getString(R.string.notifications_accountCollectionsEndUser_info),
						getString(R.string.notifications_accountCollectionsEndUser_ctaAccept));
				dialog.show(getSupportFragmentManager(), "notification_dialog");
			}
		}
	}

	/**
	 * Asks whether the user wants to take the survey.
	 * @param survey the survey offered
	 */
	final void showNpsSurveyDialog(Surveys.Survey survey) {
		// No show listener is set on this dialog, unlike the top-up and legal owner dialogs.
		NotificationDialog dialog = NotificationDialog.newInstance(getString(R.string.notifications_webBreakOutNPSSurvey_title),
				getString(R.string.notifications_webBreakOutNPSSurvey_info),
				getString(R.string.notifications_webBreakOutNPSSurvey_ctaAccept),
				getString(R.string.notifications_webBreakOutNPSSurvey_ctaDecline));
		dialog.setPositiveListener(new SurveyDialogListener(this, survey));
		dialog.show(getSupportFragmentManager(), "notification_dialog");
	}

	/**
	 * Displays the Add-ons screen.
	 */
	public final void showAddons() {
		showPlansAddons(true);
	}

	public final void showPlans() {
		showPlansAddons(false);
	}

	/**
	 * Mirrors showCurrentUsage: closed accounts see the closed screen, legal owners load bills
	 * with step 7 or 6, and everyone else gets the fragment directly.
	 */
	private void showPlansAddons(boolean showAddons) {
		if (AccountChecks.isClosed(account)) {
			showAccountClosed();
		}
		else if (account.isLegalOwner()) {
			if (showAddons) {
				requestBills(FlowState.PLANS_WITH_ADDONS);
			}
			else {
				requestBills(FlowState.PLANS);
			}
		}
		else {
			final PostpayPlansAddonsL2Fragment fragment = PostpayPlansAddonsL2Fragment.newInstance(subscription, account, showAddons);
			if (!isFinishing()) {
				FragmentTransaction transaction = getSupportFragmentManager().ˏ();
				transaction.ˊ(R.id.content_frame, fragment, "PlansAddons");
				transaction.ˋ();
			}
		}
	}

	/**
	 * Executes the initial routing logic for the screen following creation.
	 */
	final void routeInitialScreen() {
		// Closure is checked first. hasPendingUsageNotice clears its flag, so it is reached only
		// for accounts that are not closed. Home is the fallback.
		if (AccountChecks.isClosed(account)) {
			if (account.isLegalOwner()) {
				requestBills(FlowState.ACCOUNT);
			}
			else {
				showAccountClosed();
			}
		}
		else if (hasPendingUsageNotice()) {
			showCurrentUsage(false);
		}
		else {
			navigateHome();
		}
	}

	public final void setDrawerAccount(String accountDescription, String billAmount) {
		// Does nothing until setupDrawer has created the drawer fragment, or after that fragment
		// has been collected.
		if (drawerFragmentRef != null && drawerFragmentRef.get() != null) {
			drawerFragmentRef.get().setAccountDetails(accountDescription, billAmount);
		}
	}

	/**
	 * Each of these lifecycle hooks logs before it delegates to super.
	 */
	@Override
	public void onPostResume() {
		LifecycleLogger.onPostResume(this);
		super.onPostResume();
	}

	@Override
	public void onRestart() {
		LifecycleLogger.onRestart(this);
		super.onRestart();
	}

	@Override
	public void onStart() {
		LifecycleLogger.onStart(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		LifecycleLogger.onStop(this);
		super.onStop();
	}

	/**
	 * Attaches a key listener to the dialog's inner Dialog once the notification dialog is shown.
	 */
	final class NotificationDialogListener implements NotificationDialog.ShowListener {

		private SpringboardL2Activity activity = SpringboardL2Activity.this;
		private NotificationDialog dialog;

		NotificationDialogListener(NotificationDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public final void onShow() {
			// The inner Dialog is read when onShow fires, not when this listener is constructed.
			final Dialog dialog1 = dialog.getDialog();
			dialog1.setOnKeyListener(new KeyListener(this));
		}
	}

}
