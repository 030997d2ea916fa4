/*
 * Shows the account-charges header for one line. Factory arguments carry a device URL, a charges
 * amount and an MSISDN; onCreate copies them to fields, and onCreateView binds userChargesHeader.
 * onViewCreated hands a ChargesHeaderCallback and the injected presenter to the inherited cancel
 * method, then fills the user header either at once or after a permission request. onResume passes
 * the device URL to the presenter. When the callback is called, it forwards loading state and
 * device text into the header's view.
 */
package uk.co.ee.myee.bills.charges.multictn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.CompositeOnPageChangeCallback;
import javax.inject.Inject;
import o.DevicePresenterFragment;
import o.FragmentPermissionAsker;
import o.LineDeviceView;
import o.NumberUser;
import o.NumberUserLookup;
import o.indexOfKeyframe;
import o.ChargesPermission;
import o.NumberDevicePresenter;
import o.readDouble;
import o.NumberDevice;
import o.setThumbnailData;
import o.AppTextFormatter;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public class MultiCtnHeaderFragment extends DevicePresenterFragment {
	static {
		LoggerFactory.getLogger("MultiCtnHeaderFragment");
	}

	@Inject
	public AppTextFormatter cancel;

	@BindView(R.id.userChargesHeader)
	readDouble userChargesHeader;

	@Inject
	public CompositeOnPageChangeCallback getDefaultImpl;

	@Inject
	public FragmentPermissionAsker Cancellable;

	@Inject
	public NumberUserLookup onTransact;

	@Inject
	public NumberDevicePresenter asInterface;

	private Unbinder unbinder;

	private String accountCharges;
	private String deviceUrl;
	private String msisdn;

	/**
	 * This is set before the first permission request, so a recreated view shows the header
	 * directly instead of asking again.
	 */
	private boolean permissionRequested = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, all three fields stay null.
		if (getArguments() != null) {
			this.deviceUrl = getArguments().getString("EXTRA_DEVICE_URL_KEY");
			this.accountCharges = getArguments().getString("ACCOUNT_CHARGES_KEY");
			this.msisdn = getArguments().getString("EXTRA_MSISDN");
		}
	}

	/**
	 * str is the device URL, str2 the account charges amount, and str3 the MSISDN.
	 */
	public static Fragment asInterface(String str, String str2, String str3) {
		MultiCtnHeaderFragment multiCtnHeaderFragment = new MultiCtnHeaderFragment();
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_MSISDN", str3);
		bundle.putSerializable("EXTRA_DEVICE_URL_KEY", str);
		bundle.putString("ACCOUNT_CHARGES_KEY", str2);
		multiCtnHeaderFragment.setArguments(bundle);
		return multiCtnHeaderFragment;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		super.onCreateView(layoutInflater, viewGroup, bundle);
		View inflate = layoutInflater.inflate(R.layout.stub_charges_header_user, viewGroup, false);
		this.unbinder = ButterKnife.bind(this, inflate);
		return inflate;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		cancel(new ChargesHeaderCallback(userChargesHeader.asInterface, this.cancel), this.asInterface);
		// If permission was already asked, or onStateChanged() on the injected callback returns
		// true, the header is filled now. Otherwise the request runs with code 1, and
		// showUserHeader runs from the lambda or from onRequestPermissionsResult.
		if (this.permissionRequested || this.getDefaultImpl.onStateChanged()) {
			showUserHeader();
			return;
		}
		this.permissionRequested = true;
		this.Cancellable.getDefaultImpl(this, 1, () -> MultiCtnHeaderFragment.this.showUserHeader(), ChargesPermission.Cancellable);
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume and is skipped when indexOfKeyframe.getDefaultImpl returns
		// true for the URL.
		if (!indexOfKeyframe.getDefaultImpl(this.deviceUrl)) {
			this.asInterface.asInterface(this.deviceUrl);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This pairs with the bind in onCreateView; calling unbind a second time on the same
		// binding throws.
		this.unbinder.unbind();
	}

	@Override
	public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
		// Only request code 1 is handled, and the header is shown whatever the grant results are.
		if (i == 1) {
			showUserHeader();
		}
	}

	private void showUserHeader() {
		// Looks up the user by MSISDN, passing avatar_m along, and formats accountCharges with the
		// bold amount template. It then hands the formatter, the two user fields and the amount to
		// the header.
		NumberUser user = this.onTransact.cancel(this.msisdn, R.drawable.avatar_m);
		String amount = this.cancel.onTransact(getString(R.string.global_common_amountBold), this.accountCharges).toString();
		this.userChargesHeader.getDefaultImpl(this.cancel, user.getDefaultImpl, user.cancel, amount);
	}

	static final class ChargesHeaderCallback implements LineDeviceView {
		private final AppTextFormatter formatter;
		private final setThumbnailData view;

		ChargesHeaderCallback(setThumbnailData setthumbnaildata, AppTextFormatter formatter) {
			this.view = setthumbnaildata;
			this.formatter = formatter;
		}

		@Override
		public final void f_() {
			this.view.setLoading(true);
		}

		@Override
		public final void e_() {
			this.view.setLoading(false);
		}

		@Override
		public final void getDefaultImpl(NumberDevice setlayoutstatedirection) {
			setThumbnailData setthumbnaildata = this.view;
			// Writes the device's Cancellable text into the header view through the shared
			// formatter.
			setthumbnaildata.setText(this.formatter, setlayoutstatedirection.Cancellable);
		}

		@Override
		public final void asInterface(Throwable th) {
		}
	}
}
