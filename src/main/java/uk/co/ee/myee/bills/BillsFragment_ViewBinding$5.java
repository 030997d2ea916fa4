/*
 * Click handler the binding attaches to the PDF download button; each click it passes on calls
 * onDownloadBillPdfButtonClick.
 */
package uk.co.ee.myee.bills;

import android.view.View;

import common.DebouncedClickListener;

final class BillsFragment_ViewBinding$5 extends DebouncedClickListener
{

  private BillsFragment target;

  BillsFragment_ViewBinding$5(BillsFragment target)
  {
    this.target = target;
  }

  @Override
  public final void doClick(View p0)
  {
    target.onDownloadBillPdfButtonClick();
  }

}
