/*
 * Fragment that shows a charges header for one number. newInstance stores the device URL, an
 * account charges string and the msisdn as arguments, and onCreate reads them back. onViewCreated
 * subscribes a ChargesCallback that drives the header's loading state and text. It then either
 * requests a permission once or fills the header straight from the repository. Request code 1 in
 * onRequestPermissionsResult also fills it. onResume tracks the device URL when it is not blank,
 * and onDestroyView clears the bound view.
 */
package uk.co.ee.myee.sc.ui.fragments.billingitemization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.AccountInfo;
import o.BaseFragment;
import o.ChargesHeader;
import o.ChargesResponse;
import o.Disposables;
import o.Formatter;
import o.HeaderView;
import o.InjectBinding;
import o.Listener;
import o.PermissionRequester;
import o.Permissions;
import o.Repository;
import o.StringUtils;
import o.Tracker;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public class MultiCtnHeaderFragment extends BaseFragment {

    static {
        LoggerFactory.getLogger("MultiCtnHeaderFragment");
    }

    static final String EXTRA_MSISDN = "EXTRA_MSISDN";
    static final String EXTRA_DEVICE_URL_KEY = "EXTRA_DEVICE_URL_KEY";
    static final String ACCOUNT_CHARGES_KEY = "ACCOUNT_CHARGES_KEY";

    @InjectBinding
    public Formatter formatter;
    @InjectBinding
    public Repository repository;
    @InjectBinding
    public Disposables disposables;
    @InjectBinding
    public PermissionRequester permissionRequester;
    @InjectBinding
    public Tracker tracker;

    @BindView
    ChargesHeader userChargesHeader;

    private Unbinder unbinder;

    private String deviceUrl;
    private String accountCharges;
    private String msisdn;
    /**
     * Kept only in the instance, not saved to the saved-instance Bundle, so a recreated fragment
     * asks for the permission again.
     */
    private boolean permissionRequested;

    public static Fragment newInstance(String deviceUrl, String accountCharges, String msisdn) {
        Fragment fragment = new MultiCtnHeaderFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_MSISDN, msisdn);
        // Stored with putSerializable but read in onCreate with getString, which returns it
        // because the stored value is a String.
        args.putSerializable(EXTRA_DEVICE_URL_KEY, deviceUrl);
        args.putString(ACCOUNT_CHARGES_KEY, accountCharges);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and loadHeader then hands a null msisdn
        // and charges string on.
        if (getArguments() != null) {
            deviceUrl = getArguments().getString(EXTRA_DEVICE_URL_KEY);
            accountCharges = getArguments().getString(ACCOUNT_CHARGES_KEY);
            msisdn = getArguments().getString(EXTRA_MSISDN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.stub_charges_header_user, container, false);
        // Kept so onDestroyView can clear userChargesHeader; onDestroyView depends on this having
        // run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Holds only the header view and formatter, not the fragment.
        Listener chargesCallback = new ChargesCallback(userChargesHeader.header, formatter);
        subscribe(chargesCallback, tracker);

        // Ask for permissions once before loading the header; the header loads when the request completes
        if (!permissionRequested && !disposables.isDisposed()) {
            permissionRequested = true;
            // Request code 1 must match the case handled in onRequestPermissionsResult.
            permissionRequester.requestPermissions(this, 1,
                    () -> loadHeader(),
                    Permissions.DEFAULT_RATIONALE);
        } else {
            loadHeader();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtils.isBlank(deviceUrl)) {
            tracker.track(deviceUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results are not checked, so the header loads whether the permission was granted or
        // denied; other request codes are ignored.
        switch (requestCode) {
            case 1:
                loadHeader();
                break;
            default:
                break;
        }
    }

    private void loadHeader() {
        // Uses the msisdn from the arguments together with the given avatar drawable id; the
        // result's icon and subtitle feed the header.
        AccountInfo accountInfo = repository.load(msisdn, R.drawable.avatar_m);

        // The bold amount string resource is used as the format for accountCharges, and the result
        // is flattened to a plain String.
        String chargeAmount = formatter.format(getString(R.string.global_common_amountBold), accountCharges).toString();

        userChargesHeader.bind(formatter,
                accountInfo.icon,
                accountInfo.subtitle,
                chargeAmount);
    }

    /**
     * Static, so the callback keeps no reference to the fragment that created it.
     */
    static final class ChargesCallback implements Listener {

        private final HeaderView headerView;
        private final Formatter text;

        ChargesCallback(HeaderView headerView, Formatter text) {
            this.headerView = headerView;
            this.text = text;
        }

        @Override
        public void onLoadStarted() {
            headerView.setLoading(true);
        }

        @Override
        public void onLoadFinished() {
            headerView.setLoading(false);
        }

        @Override
        public void onSuccess(ChargesResponse charges) {
            headerView.setText(text, charges.amount);
        }

        @Override
        public void onError(Throwable e) {

        }
    }
}
