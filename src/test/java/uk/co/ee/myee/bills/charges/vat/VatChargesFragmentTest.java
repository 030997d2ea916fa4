/*
 * Checks that the VAT charges fragment lists each VAT line of a bill and then a closing total row,
 * built straight from the bill it is given.
 */
package uk.co.ee.myee.bills.charges.vat;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import o.BillSummary;
import o.ChargeLine;
import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;

@RunWith(RobolectricTestRunner.class)
public class VatChargesFragmentTest {
    /** A bill's VAT lines, then their total. */
    @Test
    public void showsTheVatLinesAndTheirTotal() {
        BillSummary bill = new BillSummary();
        bill.charges = new BillSummary.Charges();
        bill.charges.lines.add(new ChargeLine("VAT on your plan", "5.83"));
        bill.charges.lines.add(new ChargeLine("VAT on extra charges", "1.08"));
        bill.charges.total = "6.91";
        VatChargesFragment fragment = (VatChargesFragment) VatChargesFragment.newInstance(bill);
        // There is no server rule and no wait: the rows come from the bill passed in, so the list
        // can be laid out right after hosting.
        UsageBillsTesting.host(fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.charges_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Two VAT lines plus one total row give three items, and the total row comes last, at
        // position 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("VAT on your plan", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        assertEquals("Total", ((TextView) list.getChildAt(2).findViewById(R.id.item_title)).getText().toString());
        // The total row shows bill.charges.total, 6.91, with a pound sign; here that also equals
        // 5.83 plus 1.08.
        assertEquals("£6.91", ((TextView) list.getChildAt(2).findViewById(R.id.item_price)).getText().toString());
    }
}
