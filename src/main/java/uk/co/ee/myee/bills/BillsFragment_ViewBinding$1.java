/*
 * Click handler the binding attaches to the bill selector; each click it passes on calls the
 * fragment's selectBill.
 */
package uk.co.ee.myee.bills;

import android.view.View;

import common.DebouncedClickListener;

final class BillsFragment_ViewBinding$1 extends DebouncedClickListener
{

  private BillsFragment target;

  BillsFragment_ViewBinding$1(BillsFragment target)
  {
    this.target = target;
  }

  @Override
  public final void doClick(View p0)
  {
    target.selectBill();
  }

}
