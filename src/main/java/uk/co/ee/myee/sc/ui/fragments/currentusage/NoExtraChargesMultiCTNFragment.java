/*
 * Shows one line of a multi-line account that has no extra charges: a zero amount, an info text,
 * the line's device name and who uses that line. The device comes from a presenter that this
 * fragment is attached to as its view; it is loaded on each resume from a URL in the arguments and
 * stopped on pause. The user name and photo come from contacts when the contacts permission is
 * requested; otherwise the formatted phone number is shown.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import shared.AnalyticsState;
import shared.AnalyticsTracker;
import shared.ContactImageView;
import shared.ContactInfo;
import shared.ContactPermissionCallback;
import shared.DeviceInfo;
import shared.DeviceUsagePresenter;
import shared.DeviceUsageView;
import shared.FragmentHelper;
import javax.inject.Inject;
import javax.inject.Provider;
import shared.OptionalValue;
import shared.PermissionPreferences;
import shared.PermissionRequester;
import shared.PermissionType;
import shared.PhoneNumberFormatter;
import shared.PresenterFragment;
import shared.TextFormatter;

import uk.co.ee.myee.R;

public final class NoExtraChargesMultiCTNFragment extends PresenterFragment implements DeviceUsageView {

	@Inject public TextFormatter formatter;
	@Inject public DeviceUsagePresenter presenter;
	@Inject public PermissionRequester loader;
	@Inject public FragmentHelper helper;
	@Inject public AnalyticsTracker analytics;
	@Inject public Provider<AnalyticsState.Builder> analyticsStateProvider;
	@Inject public PermissionPreferences permissions;

	@BindView(R.id.contact_image) ContactImageView contactImg;
	@BindView(R.id.txt_additional_info) TextView tvAdditionalInfo;
	@BindView(R.id.txt_amount_zero) TextView tvAmountZero;
	@BindView(R.id.txt_device_name) TextView tvDeviceName;
	@BindView(R.id.txt_user_name) TextView tvUserName;

	private OptionalValue<String> deviceUsedUrl = OptionalValue.absent();
	/**
	 * Fallback text for showContact when no contact is given.
	 */
	public OptionalValue<String> msisdn = OptionalValue.absent();
	private Unbinder unbinder;
	/**
	 * Kept on the instance rather than the view, so a recreated view does not request the
	 * permission again.
	 */
	private boolean loadRequested;

	/**
	 * With no contact, the stored number is normalised and formatted for display; an absent number
	 * is formatted from an empty string.
	 */
	public final void showContact(ContactInfo contactInfo) {
		if (contactInfo != null) {
			this.contactImg.setImageURI(contactInfo.photoUri);
			this.tvUserName.setText(contactInfo.name);
		} else {
			this.tvUserName.setText(PhoneNumberFormatter.format((CharSequence) PhoneNumberFormatter.normalize(this.msisdn.or(""))));
		}
	}

	public static NoExtraChargesMultiCTNFragment newInstance(String usedUrl, String msisdn) {
		NoExtraChargesMultiCTNFragment fragment = new NoExtraChargesMultiCTNFragment();
		Bundle args = new Bundle();

		args.putString("deviceUsedUrl", usedUrl);
		args.putString("msisdn", msisdn);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is attached here, before onResume can ask it to load.
		attachPresenter(this, presenter);
		if (getArguments() != null) {
			this.deviceUsedUrl = OptionalValue.fromNullable(getArguments().getString("deviceUsedUrl"));
			this.msisdn = OptionalValue.fromNullable(getArguments().getString("msisdn"));
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Stopping on pause pairs with the load in onResume, so each return to the screen loads
		// again.
		this.presenter.stop();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Without a URL no device is loaded, and the device name stays unset.
		if (this.deviceUsedUrl.isPresent()) {
			this.presenter.loadDevice(this.deviceUsedUrl.get());
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View inflate = inflater.inflate(R.layout.fragment_no_charges_multi_ctn, container, false);
		this.unbinder = ButterKnife.bind(this, inflate);

		// The permission is requested at most once; otherwise only the number is shown
		if (!this.loadRequested && !this.permissions.hasDeniedPermission()) {
			this.loadRequested = true;
			// Request code 1 identifies this request; the callback is built around this fragment.
			this.loader.request(this, 1, new ContactPermissionCallback(this), PermissionType.CONTACTS);
		} else {
			// Also reached when the permission was denied before.
			this.showContact(null);
		}

		this.tvAmountZero.setText(this.formatter.format(getString(R.string.global_common_amountZero)));
		this.tvAdditionalInfo.setText(this.formatter.format(getString(R.string.currentUsage_zeroExtraChargesMultiCTN_zeroChargesInfo)));
		AnalyticsState.Builder stateBuilder = this.analyticsStateProvider.get();
		stateBuilder.section = getString(R.string.analytics_billing);
		this.analytics.trackScreen(getString(R.string.analytics_billing_extraChargesBreakdown), stateBuilder.build());
		return inflate;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		this.unbinder.unbind();
	}

	@Override
	public final void onCleared() {

	}

	/**
	 * Load errors, load start and clearing change nothing on screen.
	 */
	@Override
	public final void onError(Throwable exception) {

	}

	@Override
	public final void onLoadStarted() {

	}

	@Override
	public final void showDevice(DeviceInfo device) {
		// Brand and model are joined by a space: brand "Acme" and model "X1" give "Acme X1", and a
		// null part appears as the text "null".
		this.tvDeviceName.setText(this.formatter.format(device.brand + " " + device.model));
	}
}
