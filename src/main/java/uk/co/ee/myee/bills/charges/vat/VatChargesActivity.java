/*
 * Shows a bill's VAT as a single screen, whatever state the base class picks. Every state method
 * ends in showAccountLevelCharges, which sets the VAT title and adds VatChargesFragment for the
 * bill.
 */
package uk.co.ee.myee.bills.charges.vat;

import android.content.Context;
import android.content.Intent;

import o.ChangeBounds$10;
import o.DetailedBillSummary;

import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.charges.BaseChargesActivity;

/** A bill's VAT (the charges screen BaseChargesActivity leaves open): its lines and total, for the bill's numbers together. */
public class VatChargesActivity extends BaseChargesActivity {
    /**
     * The state is always ACCOUNT_LEVEL_CHARGES, and no selected user is put in the intent.
     */
    public static Intent newIntent(Context context, DetailedBillSummary billSummary) {
        return new Intent(context, VatChargesActivity.class)
                .putExtra(ARG_BILL_SUMMARY_RESPONSE, billSummary)
                .putExtra(ARG_STATE, ChangeBounds$10.ACCOUNT_LEVEL_CHARGES);
    }

    @Override
    public void x_() {
    }

    @Override
    protected void showSingleCtn() {
        showAccountLevelCharges();
    }

    @Override
    protected void showMultiCtn() {
        showAccountLevelCharges();
    }

    @Override
    protected void showSelectedCtn(int selectedUserIndex) {
        showAccountLevelCharges();
    }

    @Override
    protected void showAccountLevelCharges() {
        setToolbarTitle(R.string.billing_vatBreakdownSummary_navBarTitle);
        // The fragment is added only into an empty container, so one restored after recreation is
        // kept instead of a second being added.
        if (getSupportFragmentManager().findFragmentById(R.id.charges_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.charges_container, VatChargesFragment.newInstance(billSummary))
                    .commit();
        }
    }
}
