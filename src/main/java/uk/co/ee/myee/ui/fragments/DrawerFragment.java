/*
 * Fragment showing an account drawer: a header with greeting, account label and contact avatar, a
 * menu list, and a collapsible list of other numbers the person can switch to. Person,
 * subscription and account arrive through the arguments bundle written by newInstance.
 * onCreateView reads them and calls bind to fill the header and contact, then onViewCreated
 * creates the menu and numbers adapters. Later bind calls swap in another subscription and account
 * and rebuild both adapters. Each listed number with a device-used allowance queues a CtnRequest
 * whose reply is fed to the numbers adapter, and onStop cancels requests tagged with this class.
 */
package uk.co.ee.myee.ui.fragments;

import android.animation.ObjectAnimator;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import o.Account;
import o.AccountChecks;
import o.AccountTexts;
import o.AnalyticsHolder;
import o.Allowance;
import o.BindView;
import o.BroadcastHelper;
import o.ContactInfo;
import o.CtnRequest;
import o.DataResponse;
import o.ExternalLinks;
import o.FragmentComponent;
import o.ImageLoader;
import o.ImageRequests;
import javax.inject.Inject;
import o.LinearLayoutManager;
import o.ModelUtils;
import o.MenuItemType;
import o.OfferDetails;
import o.OfferItem;
import o.OnCheckedChanged;
import o.OnClick;
import o.OwnerType;
import o.PackUtils;
import o.Person;
import o.RecyclerView;
import o.Subscription;
import o.UserRole;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.adapters.DrawerAdapter;
import uk.co.ee.myee.ui.adapters.OfferAdapter;
import uk.co.ee.myee.ui.adapters.OfferAdapter.OfferAdapterItem;

public class DrawerFragment extends BaseFragment {
    /**
     * The three model objects go into the arguments as Serializable values. The activity is held
     * only in a field, through a weak reference, so the fragment does not keep it from being
     * collected.
     */
    public static DrawerFragment newInstance(Subscription subscription, Account account, Person person, SpringboardL2Activity springboardL2Activity) {
        DrawerFragment drawerFragment = new DrawerFragment();
        Bundle args = new Bundle();
        args.putSerializable("person", person);
        args.putSerializable("subscription", subscription);
        args.putSerializable("account", account);
        drawerFragment.setArguments(args);
        drawerFragment.listener = new WeakReference(springboardL2Activity);
        return drawerFragment;
    }

    @javax.inject.Inject AnalyticsHolder accountInfoHelper;
    @javax.inject.Inject HttpClient2<ApiService> apiClient;
    @javax.inject.Inject ImageLoader imageLoader;
    @javax.inject.Inject Gson gson;
    @BindView RecyclerView recyclerView;
    @BindView RecyclerView recyclerViewNumbers;
    @BindView LinearLayout infoHeaderContainer;
    @BindView TextView greeting;
    @BindView TextView accountNumber;
    @BindView TextView addNumber;
    @BindView TextView txtCurrentlyManaging;
    @BindView TextView txtDeviceName;
    @BindView ImageView contactImage;
    @BindView TextView yourName;
    @BindView TextView txtPersonalAccount;
    @BindView CheckBox drawerArrow;
    @BindView LinearLayout numbersContainer;
    @BindView View headerDivider;
    @BindView RelativeLayout addCtn;
    /**
     * User role from ModelUtils.getUserRole, compared with UserRole.PRIMARY, SECONDARY and ADMIN
     * to choose labels, visibility and whether a numbers list exists.
     */
    private int accountType;
    Account account;
    private DrawerAdapter drawerAdapter;
    private AdapterCallback adapterCallback = new AdapterCallback(this);
    OfferAdapter numbersAdapter;
    WeakReference<FragmentListener> listener;
    private Person person;
    private RefreshReceiver refreshReceiver = new RefreshReceiver(this);
    Subscription subscription;

    public interface FragmentListener {
        void onNumberSelected(OfferAdapter.OfferAdapterItem offerAdapterItem);

        void onOverviewLoaded(MenuItemType menuItemType);
    }

	/**
	 * Opens the association URL from string resources in the host context, as onAddClicked does.
	 */
	@OnClick void onAddCtnClicked() {
		ExternalLinks.open(getHostContext(), getString(R.string.global_urls_association));
	}

    /**
     * Toggling the checkbox fires its check-change listener, so tapping the contact area runs
     * onChecked just as tapping the arrow would.
     */
    @OnClick void onContactLayoutClick() {
    	drawerArrow.toggle();
    	
    }
    
    @OnClick void onAddClicked() {
        ExternalLinks.open(getHostContext(), getString(R.string.global_urls_association));
    }

    /**
     * Expanding slides numbersContainer from one full height above its resting place down to 0
     * over 400 ms, first making it visible if it was INVISIBLE. Collapsing slides it back up by
     * its height but leaves visibility unchanged. For a 300 px container, expand animates
     * translationY from -300 to 0 and collapse from 0 to -300.
     */
    @OnCheckedChanged void onChecked(boolean checked) {
    	if (checked){
    		// The null check covers calls made while the view fields are unbound, since unbind
    		// sets numbersContainer to null.
    		if (numbersContainer != null){
	    		ObjectAnimator mDrawerAnim = ObjectAnimator.ofFloat(numbersContainer,"translationY",-numbersContainer.getHeight(),0);
	    		if (numbersContainer.getVisibility() == View.INVISIBLE) {
	    			numbersContainer.setVisibility(View.VISIBLE);
	    		}
	    		mDrawerAnim.setDuration(400);
	        	mDrawerAnim.start();
    		}
    	} else {
            if (numbersContainer != null){
            	ObjectAnimator mDrawerAnim = ObjectAnimator.ofFloat(numbersContainer,"translationY",0,-numbersContainer.getHeight());
            	mDrawerAnim.setDuration(400);
            	mDrawerAnim.start();
            }
    	}
        ModelUtils.setChecked(drawerArrow, checked);
    }
    
    private NumberClickListener numberClickListener = new NumberClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        // Views must be bound before the bind call below, because updateHeader and updateContact
        // write into them.
        ViewBinder.bind(this, view);
        Bundle extras = getArguments();
        person = (Person) extras.getSerializable("person");
        subscription = (Subscription) extras.getSerializable("subscription");
        account = (Account) extras.getSerializable("account");
        accountType = ModelUtils.getUserRole(person);
        // This runs before onViewCreated, so both adapter fields are still null and
        // refreshAdapters skips them; only the header and contact are filled here.
        bind(subscription, account);
        return view;
    }
    
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        drawerAdapter = new DrawerAdapter(adapterCallback, cmsStrings);
        recyclerView.setHasFixedSize(true);
        getHostContext();
        recyclerView.setLayoutManager(new LinearLayoutManager());
        recyclerView.setAdapter(drawerAdapter);
        drawerAdapter.setAccountData(getAppContext(), subscription, account, ModelUtils.getUserRole(person));
        // Only primary and secondary users get a numbers list, and secondary passes true to
        // OfferAdapter. Every other role loses the info header and divider, and numbersAdapter
        // stays null, which refreshAdapters checks for.
        if(accountType == UserRole.PRIMARY || accountType == UserRole.SECONDARY) {
        	numbersAdapter = new OfferAdapter(getAppContext(), buildNumberItems(account, subscription), accountType == UserRole.SECONDARY , numberClickListener);
        	getHostContext();
        	recyclerViewNumbers.setLayoutManager(new LinearLayoutManager());
        	recyclerViewNumbers.setAdapter(numbersAdapter);	
        } else {
        	infoHeaderContainer.setVisibility(View.GONE);
        	headerDivider.setVisibility(View.GONE);
        }
	}

	@Override
	public void onStart() {
		super.onStart();
		// The receiver hears refresh_ctn broadcasts only between onStart and onStop, which undoes
		// this registration.
		IntentFilter intentFilter = new IntentFilter("refresh_ctn");
		BroadcastHelper.getInstance(getHostContext()).register(refreshReceiver, intentFilter);
	}

	@Override
	public void onStop() {
		BroadcastHelper.getInstance(getHostContext()).unregister(refreshReceiver);
		super.onStop();
        // Cancels pending requests tagged with this class, which is the tag each CtnRequest gets
        // in buildNumberItems.
        apiClient.cancelRequests(getClass());
	}

    /**
     * The greeting uses the first name lowercased with its first character uppercased, so "xYZ"
     * becomes "Xyz"; an empty name falls back to the plain greeter string.
     */
    private void updateHeader(OwnerType role, Account selectedAccount) {
        // get the user's first name
        if(TextUtils.isEmpty(person.getFirstName())) {
            greeting.setText(R.string.greeter_hi);
        } else {
            StringBuilder sb = new StringBuilder(person.getFirstName().toLowerCase());
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
            greeting.setText(cmsStrings.format(AccountTexts.buildGreeting(getAppContext(), account, role, sb.toString(), accountType), new String[0]));
        }
        // The account number line is hidden for secondary users and for end-user roles.
        if (accountType == UserRole.SECONDARY || role == OwnerType.END_USER) {
        	accountNumber.setVisibility(View.GONE);
        } else {
            accountNumber.setText(cmsStrings.format(AccountTexts.buildAccountLabel(getAppContext(), account, role, accountType), new String[0]));
        }
        addNumber.setText(cmsStrings.format(AccountTexts.buildAddNumberLabel(getAppContext(), selectedAccount, role, accountType), new String[0]));
        addNumber.setOnClickListener(new AddNumberClickListener(this));
        // Because && binds tighter than ||, the add controls hide when the account is both closed
        // and suspended, or locked, or when an admin views a business account; otherwise both are
        // shown. addNumber becomes INVISIBLE and keeps its space, while addCtn becomes GONE.
        if(selectedAccount.isClosed() && selectedAccount.isSuspended() || selectedAccount.isLocked() || accountType == UserRole.ADMIN && AccountChecks.isBusinessAccount(account)){
            addNumber.setVisibility(View.INVISIBLE);
            addCtn.setVisibility(View.GONE);
        } else {
            addNumber.setVisibility(View.VISIBLE);
            addCtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Business accounts show the default avatar and the account label. Other accounts look up the
     * device contact for the subscription number and fall back to the formatted number when that
     * contact has no name.
     */
    private void updateContact(OwnerType role, Subscription selectedSubscription, Account selectedAccount) {
        // set text label that shows which account is being managed
        txtCurrentlyManaging.setText(cmsStrings.format(AccountTexts.buildManagingLabel(getAppContext(), selectedAccount, role, accountType), new String[0]));
        Uri uri;
        if (AccountChecks.isBusinessAccount(selectedAccount)) {
            uri = PackUtils.getAvatarUri(R.drawable.avatar_m, getHostContext());
            yourName.setText(AccountTexts.buildAccountLabel(getAppContext(), selectedAccount, role, accountType));
        } else {
            // otherwise use the contact's picture and name for the subscription's number
            ContactInfo contactInfo = imageLoader.getContactInfo(selectedSubscription.getNumber(), R.drawable.avatar_m);
            uri = contactInfo.getUri();
            if(!TextUtils.isEmpty(contactInfo.getName())) {
                yourName.setText(contactInfo.getName());
            } else {
                yourName.setText(ModelUtils.formatNumber(selectedSubscription.getNumber()));
            }
        }
        ImageRequests.with(this).load(uri).into(contactImage);
        // The personal-account label shows only for a secondary user viewing a primary,
        // non-business account.
        if (accountType == UserRole.SECONDARY && selectedAccount.isPrimary() && !AccountChecks.isBusinessAccount(selectedAccount)) {
            txtPersonalAccount.setVisibility(View.VISIBLE);
            txtPersonalAccount.setText(AccountTexts.buildAccountLabel(getAppContext(), selectedAccount, role, accountType));
        } else {
            txtPersonalAccount.setVisibility(View.GONE);
        }
        // The device name is hidden on every bind; setDeviceName shows it again.
        txtDeviceName.setVisibility(View.GONE);
    }
    
    /**
     * Builds one item per OfferDetails of each selectable offer, or one item per standalone offer
     * that has no details. For business accounts, offer items whose number equals the account
     * number are dropped. For other accounts, only details whose number equals the current
     * subscription number are skipped.
     */
    private ArrayList<OfferAdapterItem> buildNumberItems(Account account,Subscription selectedSubscription){
        String accountCtn = null, subscriptionCtn = null;
        if (AccountChecks.isBusinessAccount(account)) {
            accountCtn = account.getNumber();
        } else {
            subscriptionCtn = selectedSubscription.getNumber();
        }
    	ArrayList<OfferAdapterItem> offers = new ArrayList<>();
        for (OfferItem o: person.getOfferItems()) {
            boolean addOffer = ModelUtils.isSelectable(o);
            // For example, with a business account numbered N, an offer item also numbered N is
            // excluded even if isSelectable returned true.
            if (accountCtn != null && o.getNumber() != null && o.getNumber().equals(accountCtn)) {
                addOffer = false;
            }
            if (addOffer) {
                // Offers with details use the per-detail branch; the standalone branch applies
                // only when the details list is empty.
                if (o.getOffers().size() > 0) {
                    for (OfferDetails details: o.getOffers()) {
                        if(subscriptionCtn != null && details.getNumber().equals(subscriptionCtn)) {
                            continue;
                        }
                        ContactInfo contactInfo = imageLoader.getContactInfo(details.getNumber(), R.drawable.avatar_m);
                        OfferAdapter.OfferAdapterItem data = new OfferAdapter.OfferAdapterItem();
                        data.setOffer(o);
                        data.setDetails(details);
                        data.setImageUri(contactInfo.getUri());
                        if (!TextUtils.isEmpty(contactInfo.getName())) {
                            data.setName(contactInfo.getName());
                        } else {
                            data.setName(ModelUtils.formatNumber(details.getNumber()));
                        }
                        // Each detail with a device-used allowance shows the allowance value as
                        // its subtitle and triggers a CtnRequest for that value. Every rebuild
                        // through refreshAdapters queues these requests again.
                        final String id = "device-used";
                        Allowance allowance = PackUtils.findAllowance(details.getAllowanceId(), id);
                        if(allowance != null) {
                            data.setSubtitle(allowance.getValue());
                            final String ctnNumber = allowance.getValue();
                            SubscriptionCallback callback = new SubscriptionCallback(ctnNumber);
                            CtnRequest request = new CtnRequest(gson, accountInfoHelper, callback, callback, ctnNumber);
                            // Tagging with the fragment class lets onStop cancel all of these in
                            // one call.
                            request.setTag(this.getClass());
                            apiClient.addRequest(request);
                        }
                        offers.add(data);
                    }
                } else if (o.isStandalone()) {
                    OfferAdapterItem data = new OfferAdapterItem();
                    data.setOffer(o);
                    data.setDetails((OfferDetails) null);
                    data.setImageUri((Uri) null);
                    data.setName(cmsStrings.formatWithArg(getString(R.string.navigation_paymAccountHolderMultiCTNSwitcher_accountNumber), o.getNumber()));
                    data.setSubtitle("");
                    data.setDescription("");
                    offers.add(data);
                }
            }
        }
        return offers;
    }
    
	/**
	 * Routes a CtnRequest's reply to numbersAdapter under the number it was issued for. It reads
	 * the adapter field when the reply arrives, so the reply goes to whichever adapter is current
	 * then.
	 */
	final class SubscriptionCallback extends ApiCallback implements ResponseListener {
		
		private final String ctnNumber;

		public SubscriptionCallback(String ctnNumber) {
			this.ctnNumber = ctnNumber;
		}

		@Override
		public final void onResponse(ApiResponse response, boolean cached) {
			DataResponse r = (DataResponse) response;
			numbersAdapter.applyResponse(r, ctnNumber);
		}

		/**
		 * Errors update the row only when a response body still came back; with none, the row
		 * keeps its earlier content.
		 */
		@Override
		public final void onError(VolleyError error, ApiResponse response) {
			DataResponse r = (DataResponse) response;
			if(r != null) {
				numbersAdapter.applyResponse(r, ctnNumber);
			}
		}
	}

	@Override
	protected final void inject(FragmentComponent component) {
		component.inject(this);
	}

	/**
	 * Joins manufacturer and name with one space, so "Acme" and "X1" give "Acme X1", and makes the
	 * line visible again after updateContact hid it.
	 */
	public final void setDeviceName(String deviceManufacturer, String deviceName) {
        txtDeviceName.setVisibility(View.VISIBLE);
        StringBuilder deviceNameSB = new StringBuilder();
        deviceNameSB.append(deviceManufacturer).append(" ").append(deviceName);
        txtDeviceName.setText(deviceNameSB.toString());
    }

	/**
	 * Each adapter is skipped while null, which covers the bind call from onCreateView and users
	 * who have no numbers list.
	 */
	private void refreshAdapters(final Subscription refSubscription, Account refAccount){
        if(numbersAdapter != null) {
            numbersAdapter.setItems(buildNumberItems(refAccount,refSubscription));
        }
        if(drawerAdapter != null) {
            drawerAdapter.setAccountData(getAppContext(), refSubscription, refAccount, ModelUtils.getUserRole(person));
        }
	}
	
	/**
	 * Relies on drawerAdapter, which is created in onViewCreated, so it can only be called after
	 * that point.
	 */
	public final void setExpanded(boolean expanded){
		drawerAdapter.setExpanded(expanded);
	}

	/**
	 * The new pair is stored in the fields first, because updateHeader also reads the account and
	 * accountType fields besides its arguments.
	 */
	public final void bind(Subscription refSubscription, Account refAccount) {
        // check the type of role
        subscription = refSubscription;
        account = refAccount;
        OwnerType role = resolveRole(subscription, account);
        updateHeader(role, account);
        // notify the adapter that the offer item list changed
        refreshAdapters(subscription, account);
        // update header item
        updateContact(role, subscription, account);
	}
	
	/**
	 * Business accounts and primary accounts both map to LEGAL_OWNER, checked in that order.
	 * Otherwise an end-user subscription gives END_USER and anything else UNDEFINED, so the
	 * subscription is consulted only when the account is neither.
	 */
	private static OwnerType resolveRole(Subscription subscription, Account account) {
        OwnerType role = OwnerType.UNDEFINED;
        if (AccountChecks.isBusinessAccount(account)) {
            role = OwnerType.LEGAL_OWNER;
        } else if (account.isPrimary()) {
            role = OwnerType.LEGAL_OWNER;
        } else if (subscription.isEndUser()) {
            role = OwnerType.END_USER;
        }
        return role;
	}
}
