/*
 * Connects the view fields of a BillsFragment to the views in its inflated layout, and later
 * clears them. bind finds each view through the Finder by its numeric ID, casts it to the field's
 * type and stores it on the fragment. Three of those views also get click listeners that hold both
 * this binder and the fragment. unbind nulls the same 21 fields that bind fills, so the two calls
 * work as a pair around the life of the fragment's view.
 */
package uk.co.ee.myee.ui.fragments.billsandpayments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import o.BillSummaryMessage;
import o.StateLayout;
import o.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.BillSummaryInfoView;
import uk.co.ee.myee.ui.widget.BillsView;

public class BillsFragment$$ViewBinder<T extends BillsFragment> implements ViewBinder.Binder
{
	/**
	 * Expects object to be a BillsFragment and source to be the inflated root. Each
	 * findRequiredView call looks up one numeric ID, and castView turns the result into the
	 * field's type. The quoted text names the field, and the handler method where there is one,
	 * for that lookup.
	 */
	@Override
	public final void bind(ViewBinder.Finder finder, Object object, KeyEvent.Callback source)
	{
		BillsFragment target = (BillsFragment) object;
		target.billInfoLayout = (StateLayout) finder.castView(finder.findRequiredView(source, 2131624244, "field 'billInfoLayout'"), 2131624244, "field 'billInfoLayout'");
		// The view is kept as a plain View so that the click listener goes on the same view that
		// becomes billsView; the lookup text names selectBill as its handler.
		View billsView = (View) finder.findRequiredView(source, 2131624237, "field 'billsView' and method 'selectBill'");
		target.billsView = (BillsView) finder.castView(billsView, 2131624237, "field 'billsView'");
		billsView.setOnClickListener(new BillsViewClickListener(this, target));
		target.amount = (TextView) finder.castView(finder.findRequiredView(source, 2131624238, "field 'amount'"), 2131624238, "field 'amount'");
		target.downloadBill = (TextView) finder.castView(finder.findRequiredView(source, 2131624239, "field 'downloadBill'"), 2131624239, "field 'downloadBill'");
		target.billSummaryMessageView = (BillSummaryMessage) finder.castView(finder.findRequiredView(source, 2131624240, "field 'billSummaryMessageView'"), 2131624240, "field 'billSummaryMessageView'");
		View summaryInfoView = (View) finder.findRequiredView(source, 2131624241, "field 'billSummaryInfoView' and method 'onSummaryInfoMessageClick'");
		target.billSummaryInfoView = (BillSummaryInfoView) finder.castView(summaryInfoView, 2131624241, "field 'billSummaryInfoView'");
		// As with billsView, the listener receives this binder and the fragment, and the lookup
		// text names onSummaryInfoMessageClick as its handler.
		summaryInfoView.setOnClickListener(new SummaryInfoClickListener(this, target));
		target.broughtForward = (TextView) finder.castView(finder.findRequiredView(source, 2131624245, "field 'broughtForward'"), 2131624245, "field 'broughtForward'");
		target.monthlyPlanCharges = (TextView) finder.castView(finder.findRequiredView(source, 2131624247, "field 'monthlyPlanCharges'"), 2131624247, "field 'monthlyPlanCharges'");
		target.extraCharges = (TextView) finder.castView(finder.findRequiredView(source, 2131624250, "field 'extraCharges'"), 2131624250, "field 'extraCharges'");
		target.subtotal = (TextView) finder.castView(finder.findRequiredView(source, 2131624252, "field 'subtotal'"), 2131624252, "field 'subtotal'");
		target.vat = (TextView) finder.castView(finder.findRequiredView(source, 2131624255, "field 'vat'"), 2131624255, "field 'vat'");
		target.total = (TextView) finder.castView(finder.findRequiredView(source, 2131624257, "field 'total'"), 2131624257, "field 'total'");
		// Fields typed as plain View need no castView, so the view that was found is stored as it
		// is.
		target.downloadBillPdfLayout = (View) finder.findRequiredView(source, 2131624242, "field 'downloadBillPdfLayout'");
		View downloadPdfButton = (View) finder.findRequiredView(source, 2131624236, "field 'downloadBillPdfButton' and method 'onDownloadBillPdfButtonClick'");
		target.downloadBillPdfButton = (Button) finder.castView(downloadPdfButton, 2131624236, "field 'downloadBillPdfButton'");
		// The lookup text names onDownloadBillPdfButtonClick as the handler for taps on this
		// button.
		downloadPdfButton.setOnClickListener(new DownloadPdfClickListener(this, target));
		target.extraChargesLayout = (View) finder.findRequiredView(source, 2131624249, "field 'extraChargesLayout'");
		target.vatHelp = (ImageView) finder.castView(finder.findRequiredView(source, 2131624254, "field 'vatHelp'"), 2131624254, "field 'vatHelp'");
		target.monthlyPlanChargesLayout = (View) finder.findRequiredView(source, 2131624246, "field 'monthlyPlanChargesLayout'");
		target.vatLayout = (View) finder.findRequiredView(source, 2131624253, "field 'vatLayout'");
		target.monthlyPlanLink = (View) finder.findRequiredView(source, 2131624248, "field 'monthlyPlanLink'");
		target.extraChargesLink = (View) finder.findRequiredView(source, 2131624251, "field 'extraChargesLink'");
		target.vatLink = (View) finder.findRequiredView(source, 2131624256, "field 'vatLink'");
	}

	/**
	 * Clears the same fields that bind set, in the same order, so the fragment no longer refers to
	 * the old views. The click listeners attached in bind stay on the views.
	 */
	@Override
	public final void unbind(BaseFragment fragment)
	{
		BillsFragment target = (BillsFragment) fragment;
		target.billInfoLayout = null;
		target.billsView = null;
		target.amount = null;
		target.downloadBill = null;
		target.billSummaryMessageView = null;
		target.billSummaryInfoView = null;
		target.broughtForward = null;
		target.monthlyPlanCharges = null;
		target.extraCharges = null;
		target.subtotal = null;
		target.vat = null;
		target.total = null;
		target.downloadBillPdfLayout = null;
		target.downloadBillPdfButton = null;
		target.extraChargesLayout = null;
		target.vatHelp = null;
		target.monthlyPlanChargesLayout = null;
		target.vatLayout = null;
		target.monthlyPlanLink = null;
		target.extraChargesLink = null;
		target.vatLink = null;
	}
}
