/*
 * Binds the five views of a PrepayL2DataOnlyFragment: two StateLayouts for the balance and
 * allowance areas, the top-up button, the data allowance tile and the balance view. Each view is
 * found by resource id and cast to its field type, and unbind sets all five back to null.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.widget.Button;

import o.StateLayout;
import o.ViewBinder;
import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.widget.AllowanceView;
import uk.co.ee.myee.ui.widget.BalanceView;

public class PrepayL2DataOnlyFragment$$ViewBinder<T extends PrepayL2DataOnlyFragment> implements ViewBinder.Binder {

	@Override
	public final void bind(ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
		PrepayL2DataOnlyFragment target = (PrepayL2DataOnlyFragment) object;

		target.currentBalanceLayout = (StateLayout) finder.castView(finder.findRequiredView(source, R.id.current_balance_layout, "field 'currentBalanceLayout'"), R.id.current_balance_layout, "field 'currentBalanceLayout'");
		target.allowanceLayout = (StateLayout) finder.castView(finder.findRequiredView(source, R.id.allowance_state_layout, "field 'allowanceLayout'"), R.id.allowance_state_layout, "field 'allowanceLayout'");
		// topUpCtn gets its click listener in the fragment's onViewCreated, not here.
		target.topUpCtn = (Button) finder.castView(finder.findRequiredView(source, R.id.pack_topup, "field 'topUpCtn'"), R.id.pack_topup, "field 'topUpCtn'");
		target.dataAllowance = (AllowanceView) finder.castView(finder.findRequiredView(source, R.id.pack_sub_data_allowance_tile, "field 'dataAllowance'"), R.id.pack_sub_data_allowance_tile, "field 'dataAllowance'");
		target.currentBalanceView = (BalanceView) finder.castView(finder.findRequiredView(source, R.id.current_balance_view, "field 'currentBalanceView'"), R.id.current_balance_view, "field 'currentBalanceView'");
	}

	/**
	 * Clears every field that bind sets, so the two lists must stay in step when a view is added.
	 */
	@Override
	public final void unbind(BaseFragment fragment) {
		PrepayL2DataOnlyFragment target = (PrepayL2DataOnlyFragment) fragment;
		target.currentBalanceLayout = null;
		target.allowanceLayout = null;
		target.topUpCtn = null;
		target.dataAllowance = null;
		target.currentBalanceView = null;
	}

}
