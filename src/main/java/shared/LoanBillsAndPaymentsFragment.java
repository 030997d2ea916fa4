package shared;

import android.os.Bundle;

/** Bills and payments of an account linked to a loan account group, opened on the page the screen names. */
public class LoanBillsAndPaymentsFragment extends BillsAndPaymentsFragment {
    public static LoanBillsAndPaymentsFragment newInstance(Screen screen) {
        LoanBillsAndPaymentsFragment fragment = new LoanBillsAndPaymentsFragment();
        Bundle args = new Bundle();
        args.putInt(INITIAL_PAGE, screen == Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_PAYMENTS ? 1 : 0);
        fragment.setArguments(args);
        return fragment;
    }
}
