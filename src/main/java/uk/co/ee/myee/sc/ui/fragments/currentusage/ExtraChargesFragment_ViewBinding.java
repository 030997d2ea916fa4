/*
 * Connects ExtraChargesFragment to its inflated layout. The constructor finds four views by id,
 * checks their types and writes them into the fragment's fields, keeping the fragment for later.
 * unbind clears those fields and the fragment reference; it works once, and a second call throws
 * IllegalStateException.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import shared.ContextualHelpView;
import shared.SnackbarLayout;
import shared.ViewFinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ExtraChargesCard;

public class ExtraChargesFragment_ViewBinding implements Unbinder {

	private ExtraChargesFragment fragment;

	@Override
	public final void unbind() {
		ExtraChargesFragment fragment = this.fragment;
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the reference first is what makes a repeated unbind fail at the null check.
		this.fragment = null;
		fragment.extraChargesCard = null;
		fragment.extraChargesContextualHelp = null;
		fragment.allowancesList = null;
		fragment.allowancesLayout = null;
	}

	public ExtraChargesFragment_ViewBinding(ExtraChargesFragment fragment, View source) {

		this.fragment = fragment;
		fragment.extraChargesCard = ViewFinder.findViewAsType(source, R.id.single_ctn_extra_charges_card, "field 'extraChargesCard'", ExtraChargesCard.class);
		fragment.extraChargesContextualHelp = ViewFinder.findViewAsType(source, R.id.extra_charges_contextual_help, "field 'extraChargesContextualHelp'", ContextualHelpView.class);
		fragment.allowancesList = ViewFinder.findViewAsType(source, R.id.extra_charges_list, "field 'allowancesList'", RecyclerView.class);
		fragment.allowancesLayout = ViewFinder.findViewAsType(source, R.id.extra_charges_layout, "field 'allowancesLayout'", SnackbarLayout.class);
	}
}
