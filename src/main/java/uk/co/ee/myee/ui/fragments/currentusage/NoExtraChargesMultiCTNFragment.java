/*
 * Shows a zero-extra-charges screen for one subscription: the holder's contact name or number, the
 * device name, a zero amount and an info line. newInstance stores the subscription in the
 * arguments and onCreate copies it into subscription. onCreateView binds the views, may ask for
 * the contacts permission so it can show a contact's name and picture, fills the fixed text and
 * sends an analytics event. onResume asks for the device name, and DeviceNameCallback writes the
 * answer into tvDeviceName. onStart attaches apiService with this class, the same tag the
 * device-name request carries.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.common.base.Optional;
import com.google.gson.Gson;

import o.AccountType;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.AnalyticsTracker;
import o.AvatarView;
import o.BindView;
import o.ContactInfo;
import o.DeviceNameRequest;
import o.DeviceResponse;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.ModelUtils;
import o.OfferDetails;
import o.PackUtils;
import o.PermissionHelper;
import o.Preferences;
import o.ResourceHelper;
import o.Subscription;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public final class NoExtraChargesMultiCTNFragment extends BaseFragment {
    @BindView
    TextView tvUserName;
    @BindView
    TextView tvDeviceName;
    @BindView
    TextView tvAmountZero;
    @BindView
    TextView tvAdditionalInfo;
    @BindView
    AvatarView contactImg;
    /**
     * Stays absent unless onCreate finds "subscription" in the arguments, and onResume calls get()
     * on it without checking. Guava's get() throws on an absent Optional, so the fragment must be
     * built through newInstance.
     */
    Optional<OfferDetails> subscription = Optional.absent();

    @Inject
    HttpClient2<ApiService> apiService;
    @Inject
    Gson gson;
    @Inject
    AnalyticsHolder subscriptionRepository;
    @Inject
    Preferences featureFlags;
    @Inject
    ResourceHelper resourceHelper;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    PermissionHelper permissionHelper;

    /**
     * Set before the first permission request, so a later onCreateView on the same instance skips
     * the request and shows the plain number.
     */
    private boolean contactsPermissionRequested;

    public NoExtraChargesMultiCTNFragment() {
    }

    /**
     * The value goes under the key "subscription" that onCreate reads back. onCreate casts it to
     * OfferDetails, so the object passed must be an OfferDetails at runtime.
     */
    public static NoExtraChargesMultiCTNFragment newInstance( Subscription subscription) {
        NoExtraChargesMultiCTNFragment noExtraChargesMultiCTNFragment = new NoExtraChargesMultiCTNFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subscription", subscription);
        noExtraChargesMultiCTNFragment.setArguments(bundle);
        return noExtraChargesMultiCTNFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both checks are needed because getArguments() is null when no bundle was set.
        // Optional.of then throws if the stored value is null.
        if ((getArguments() != null) && (getArguments().containsKey("subscription")))
            this.subscription = Optional.of((OfferDetails)getArguments().getSerializable("subscription"));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Attaching with getClass() matches the tag set on the device-name request in onResume.
        apiService.attach(getClass());
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Takes the value of the subscription's "device-used" pack; this is the device id sent in
        // the request below.
        String deviceUsed = PackUtils.findByType(this.subscription.get().getPacks(), "device-used").getValue();

        // Only a non-empty value starts a request; null or "" leaves tvDeviceName as the layout
        // set it.
        if ((deviceUsed != null) && deviceUsed.length() > 0) {
            DeviceNameCallback deviceNameCallback = new DeviceNameCallback();
            // The same callback object is passed as both the success and the error listener.
            DeviceNameRequest deviceNameRequest = new DeviceNameRequest(gson, subscriptionRepository, deviceNameCallback, deviceNameCallback, deviceUsed);

            deviceNameRequest.setTag(getClass());
            apiService.execute(deviceNameRequest);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(uk.co.ee.myee.R.layout.fragment_duicvolume_extracharges_multictn, container, false);

        // Must run before the tv fields below are used; until bind they are null.
        ViewBinder.bind(this, view);

        // Asks only once per instance, only when a subscription exists, and only while preference
        // "11" is false (false also when unset). Any other case falls through to showing the
        // number.
        if (!this.contactsPermissionRequested && this.subscription.isPresent() && !this.featureFlags.getBoolean("11", false)) {
            this.contactsPermissionRequested = true;

            // Once the request finishes, the callback looks up the contact for the subscription's
            // msisdn. showContactInfo falls back to the number if that lookup gives null.
            permissionHelper.requestPermission(Manifest.permission.READ_CONTACTS, 1, true, new PermissionHelper.Callback() {
                public void onPermissionRequestFinished() {
                    NoExtraChargesMultiCTNFragment.this.showContactInfo(permissionHelper.getContactInfo(((OfferDetails)subscription.get()).getMsisdn()));
                }
            });
        }
        else {
            showContactInfo(null);
        }

        // Passing an empty array gives the formatter no arguments to substitute into the string.
        tvAmountZero.setText(textFormatter.format(getString(R.string.global_common_amountZero), new String[0]));
        tvAdditionalInfo.setText(textFormatter.format(getString(R.string.currentUsage_zeroExtraChargesMultiCTN_zeroChargesInfo), new String[0]));

        // Built and tracked on every onCreateView, so recreating the view sends the event again.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent.Builder()
                .setBrand(AnalyticsBrand.EE)
                .setCategory(getString(R.string.analytics_billing))
                .setJourney(Journey.L2)
                .setAccountType(AccountType.POSTPAY)
                .build();

        analyticsTracker.track(getString(R.string.analytics_billing_extraChargesBreakdown), analyticsEvent.getParameters());

        return view;
    }

    /**
     * A contact gives a picture and a name. Without one, only tvUserName is set, to the formatted
     * number, and contactImg keeps its layout image.
     */
    private void showContactInfo(ContactInfo contactInfo) {
        if (contactInfo != null) {
            contactImg.setImageURI(contactInfo.getImageUri());

            tvUserName.setText(contactInfo.getName());
        } else {
            // With no subscription the empty string passes through unchanged. Example: "+4412345"
            // matches "+" and "44" and becomes "012345". Because the plus and "00" are both
            // optional, a bare "4412345" also becomes "012345". A number without 44 after the
            // optional prefix is left as it is.
            String msisdn = (this.subscription.isPresent()) ? this.subscription.get().getMsisdn() : "";

            // Show the number in national form: a leading +44 or 0044 becomes 0
            tvUserName.setText(ModelUtils.format(msisdn.replaceFirst("^\\+?(00)?(44){1}","0")));
        }
    }

    @Override
    protected final void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * As an inner class it writes through the enclosing fragment's textFormatter and tvDeviceName.
     */
    final class DeviceNameCallback extends ApiCallback implements ResponseListener {
        @Override
        public final void onResponse(ApiResponse response, boolean fromCache) {
            // The response is cast unchecked, so DeviceNameRequest must deliver a DeviceResponse.
            DeviceResponse deviceResponse = (DeviceResponse) response;

            // Manufacturer and model are joined with one space, e.g. "Maker" and "X1" give "Maker
            // X1".
            tvDeviceName.setText(textFormatter.format(deviceResponse.getManufacturer() + " " + deviceResponse.getModel(), new String[0]));
        }

        @Override
        public final void onErrorResponse(VolleyError error, ApiResponse response) {
            // On error the response may be null; only a non-null one updates the name, otherwise
            // tvDeviceName is left as it was.
            DeviceResponse deviceResponse = (DeviceResponse) response;

            if (deviceResponse != null)
                tvDeviceName.setText(textFormatter.format(deviceResponse.getManufacturer() + " " + deviceResponse.getModel(), new String[0]));
        }
    }
}
