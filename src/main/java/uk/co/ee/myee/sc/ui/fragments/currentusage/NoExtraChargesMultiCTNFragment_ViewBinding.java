/*
 * Connects NoExtraChargesMultiCTNFragment to its inflated layout. The constructor looks up five
 * views by id with type checks and stores them in the fragment, which it also keeps. unbind nulls
 * those fields and the reference; a second call throws IllegalStateException because the reference
 * is already gone.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import shared.ContactImageView;
import shared.ViewFinder;

import uk.co.ee.myee.R;

public final class NoExtraChargesMultiCTNFragment_ViewBinding implements Unbinder {

	private NoExtraChargesMultiCTNFragment fragment;

	public NoExtraChargesMultiCTNFragment_ViewBinding(NoExtraChargesMultiCTNFragment fragment, View source) {
		this.fragment = fragment;
		fragment.tvUserName = ViewFinder.findViewAsType(source, R.id.txt_user_name, "field 'tvUserName'", TextView.class);
		fragment.tvDeviceName = ViewFinder.findViewAsType(source, R.id.txt_device_name, "field 'tvDeviceName'", TextView.class);
		fragment.tvAmountZero = ViewFinder.findViewAsType(source, R.id.txt_amount_zero, "field 'tvAmountZero'", TextView.class);
		fragment.tvAdditionalInfo = ViewFinder.findViewAsType(source, R.id.txt_additional_info, "field 'tvAdditionalInfo'", TextView.class);
		fragment.contactImg = ViewFinder.findViewAsType(source, R.id.contact_image, "field 'contactImg'", ContactImageView.class);
	}

	@Override
	public final void unbind() {
		NoExtraChargesMultiCTNFragment target = this.fragment;
		if (target != null) {
			// Dropping the reference before clearing the fields makes any later unbind take the
			// throwing branch.
			this.fragment = null;
			target.tvUserName = null;
			target.tvDeviceName = null;
			target.tvAmountZero = null;
			target.tvAdditionalInfo = null;
			target.contactImg = null;
		} else {
			throw new IllegalStateException("Bindings already cleared.");
		}
	}
}
