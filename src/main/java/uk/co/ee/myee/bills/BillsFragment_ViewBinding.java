/*
 * Connects the fragment's bound fields to views in its inflated layout and wires two click
 * handlers. The constructor looks up each required view by id in the given root and casts it to
 * the field's type. For the selector and the PDF button it also attaches the handlers that call
 * back into the fragment. The fragment gets this object from ButterKnife.bind in onViewCreated and
 * calls unbind in onDestroyView, which clears every field set here.
 */
package uk.co.ee.myee.bills;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import common.BillDetailView;
import common.BillSelectorView;
import common.BillSummaryInfoView;
import common.BillSummaryMessageView;
import common.StateLayout;
import common.ViewLookup;

import uk.co.ee.myee.R;

public class BillsFragment_ViewBinding implements Unbinder
{

  private BillsFragment target;
  private View          billsViewClick;
  private View          downloadBillPdfButtonClick;

  public BillsFragment_ViewBinding(BillsFragment target, View source)
  {
    this.target = target;

    target.billInfoLayout = ViewLookup.findRequiredViewAsType(source, R.id.billInfoLayout, "field "
            + "'billInfoLayout'", StateLayout.class);
    target.billStateLayout = ViewLookup.findRequiredViewAsType(source, R.id.bill_state_layout, "field "
            + "'billStateLayout'", StateLayout.class);
    // Fetched as a plain View first so the same object can both fill the field and hold the click
    // handler; billsViewClick keeps it for unbind.
    View view = ViewLookup.findRequiredView(source, R.id.billsView, "field 'billsView' and "
            + "method 'selectBill'");
    target.billsView = ViewLookup.castView(view, R.id.billsView, "field 'billsView'", BillSelectorView.class);
    billsViewClick = view;
    view.setOnClickListener(new BillsFragment_ViewBinding$1(target));
    target.billAmount = ViewLookup.findRequiredViewAsType(source, R.id.bill_amount, "field "
            + "'billAmount'", TextView.class);
    target.downloadBill = ViewLookup.findRequiredViewAsType(source, R.id.downloadBill, "field "
            + "'downloadBill'", TextView.class);
    target.billSummaryMessageView = ViewLookup.findRequiredViewAsType(source, R.id.billSummaryView,
            "field 'billSummaryMessageView'", BillSummaryMessageView.class);
    target.billSummaryInfoView = ViewLookup.findRequiredViewAsType(source, R.id.billSummaryInfoView,
            "field 'billSummaryInfoView'", BillSummaryInfoView.class);
    target.total = ViewLookup.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // There is no cast here, because the field is declared as a plain View.
    target.downloadBillPdfLayout = ViewLookup.findRequiredView(source, R.id.downloadBillPdfLayout,
            "field 'downloadBillPdfLayout'");
    view = ViewLookup.findRequiredView(source, R.id.downloadBillPdfButton, "field " +
            "'downloadBillPdfButton' and method 'onDownloadBillPdfButtonClick'");
    target.downloadBillPdfButton = ViewLookup.castView(view, R.id.downloadBillPdfButton,
            "field 'downloadBillPdfButton'", Button.class);
    downloadBillPdfButtonClick = view;
    view.setOnClickListener(new BillsFragment_ViewBinding$5(target));
    target.detailView = ViewLookup.findRequiredViewAsType(source, R.id.detail_view, "field " +
            "'detailView'", BillDetailView.class);
  }

  @Override
  public final void unbind()
  {
    BillsFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind must run only once per
    // binding.
    if (target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first marks this binding as used, even if a later line throws.
    this.target = null;
    target.billInfoLayout = null;
    target.billStateLayout = null;
    target.billsView = null;
    target.billAmount = null;
    target.downloadBill = null;
    target.billSummaryMessageView = null;
    target.billSummaryInfoView = null;
    target.total = null;
    target.downloadBillPdfLayout = null;
    target.downloadBillPdfButton = null;
    target.detailView = null;
    // Detaching the listeners removes the views' references to the handlers, which hold the
    // fragment.
    billsViewClick.setOnClickListener(null);
    billsViewClick = null;
    downloadBillPdfButtonClick.setOnClickListener(null);
    downloadBillPdfButtonClick = null;
  }

}
