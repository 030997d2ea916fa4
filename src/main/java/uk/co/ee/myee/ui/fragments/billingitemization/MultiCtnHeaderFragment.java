/*
 * Shows a charges header for one line from three arguments: a device link, an account charges
 * string and an msisdn. Once the view exists, populateHeader fills in an avatar, a name and the
 * formatted charges amount, either at once or after the contacts permission request answers. When
 * the device link has a URL, a ChargesRequest is sent as well, and HeaderResponseCallback writes
 * its text into the header's charges view and ends its loading state. With no URL, loading ends at
 * once. Pausing cancels the requests tagged with this class.
 */
package uk.co.ee.myee.ui.fragments.billingitemization;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import core.Allowance;
import core.AnalyticsHolder;
import core.AvatarDetails;
import core.ChargesRequest;
import core.ChargesResponse;
import core.FragmentComponent;
import core.ImageLoader;
import core.PermissionManager;
import core.Preferences;
import o.u390;
import o.u632;
import o.ue05;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.LoadingTextView;
import uk.co.ee.myee.ui.widget.ChargesHeaderView;

public class MultiCtnHeaderFragment extends BaseFragment {

    @u390 ChargesHeaderView userChargesHeader;

    @ue05 PermissionManager permissionManager;
    @ue05 HttpClient2<ApiService> requestManager;
    @ue05 Gson gson;
    /**
     * Read for flag "11", which lets populateHeader run directly without asking for the contacts
     * permission.
     */
    @ue05 Preferences featureFlags;
    @ue05 AnalyticsHolder requestFactory;
    @ue05 ImageLoader imageLoader;

    private Allowance deviceLink;
    private String accountCharges;
    private String msisdn;

    /**
     * Set before the first permission request, so later view creations on the same instance
     * populate directly; it is not written to saved state, so a recreated fragment asks again.
     */
    private boolean permissionRequested;

    /**
     * msisdn selects the avatar and name that populateHeader loads, and accountCharges is the
     * amount it formats with global_common_amountBold.
     */
    public static MultiCtnHeaderFragment newInstance(final Allowance deviceLinkUrl, final String accountCharges, final String msisdn) {
        final MultiCtnHeaderFragment fragment = new MultiCtnHeaderFragment();
        final Bundle args = new Bundle();
        args.putString("EXTRA_MSISDN", msisdn);
        args.putSerializable("EXTRA_DEVICE_LINK_KEY", deviceLinkUrl);
        args.putString("ACCOUNT_CHARGES_KEY", accountCharges);
        fragment.setArguments(args);

        return fragment;
    }

    public MultiCtnHeaderFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments all three fields stay null, and the charges request is skipped because
        // deviceLink is null.
        if (getArguments() != null) {
            deviceLink = (Allowance) getArguments().getSerializable("EXTRA_DEVICE_LINK_KEY");
            accountCharges = getArguments().getString("ACCOUNT_CHARGES_KEY");
            msisdn = getArguments().getString("EXTRA_MSISDN");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_charges_header, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        u632.ˋ(this, view);

        // Contacts permission is asked for once, unless the "11" flag is set
        if (permissionRequested || featureFlags.getBoolean("11", false)) {
            populateHeader();
        } else {
            permissionRequested = true;
            // Request code 1 matches the check in onRequestPermissionsResult; the lambda populates
            // the header whatever dictionary it receives.
            permissionManager.request(Manifest.permission.READ_CONTACTS, 1, true, (dictionary) -> populateHeader());
        }

        // A null link or a link with an empty URL skips the request and ends the loading state
        // directly.
        if (deviceLink != null && !TextUtils.isEmpty(deviceLink.getUrl())) {
            final HeaderResponseCallback callback = new HeaderResponseCallback(userChargesHeader.getChargesView());
            final ChargesRequest request = new ChargesRequest(
                    gson,
                    requestFactory,
                    callback,
                    callback,
                    deviceLink.getUrl());
            // Tagged with the class so that cancelAll in onPause removes it.
            request.setTag(getClass());
            requestManager.add(request);
        } else {
            userChargesHeader.getChargesView().setLoading(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        requestManager.cancelAll(getClass());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        u632.ˋ(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1, the one used in onViewCreated, is handled, and the header is filled whether
        // or not the permission was granted.
        if (requestCode == 1) {
            populateHeader();
        }
    }

    /**
     * Builds the header from the avatar details loaded for msisdn, with avatar_m passed to the
     * loader, and from the charges formatted through the global_common_amountBold string.
     */
    final void populateHeader() {
        final AvatarDetails avatarDetails = imageLoader.load(msisdn, R.drawable.avatar_m);
        final String formattedAmount = formatter.format(getString(R.string.global_common_amountBold), accountCharges).toString();
        userChargesHeader.setHeader(formatter, avatarDetails.getName(), avatarDetails.getImage(), formattedAmount);
    }

    final class HeaderResponseCallback extends ApiCallback implements ResponseListener {

        /**
         * The outer instance is held explicitly to reach its formatter when writing text.
         */
        private MultiCtnHeaderFragment fragment;
        private LoadingTextView header;

        HeaderResponseCallback(final LoadingTextView header) {
            fragment = MultiCtnHeaderFragment.this;
            this.header = header;
        }

        @Override
        public final void onError(final VolleyError error, final ApiResponse response) {
            // A failed request that still carries a ChargesResponse shows its text; in either case
            // the loading state ends so the view does not stay busy.
            final ChargesResponse chargesResponse = (ChargesResponse) response;
            if (chargesResponse != null) {
                header.setText(fragment.formatter, chargesResponse.getText());
            }
            header.setLoading(false);
        }

        @Override
        public final void onSuccess(final uk.co.ee.myee.http.api.ApiResponse response, boolean fromDisk) {
            // fromDisk does not change how the text is set.
            final ChargesResponse chargesResponse = (ChargesResponse) response;
            header.setText(fragment.formatter, chargesResponse.getText());
            header.setLoading(false);
        }
    }

    @Override
    protected final void inject(final FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
