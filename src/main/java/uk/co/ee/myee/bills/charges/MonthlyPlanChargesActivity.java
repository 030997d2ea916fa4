/*
 * Builds one bill's plan charges screen in one of four states picked by the base class: a single
 * number's charges, a list of numbers, a picked number under its user header, or the account's own
 * charges. The list state fills a RecyclerView with mixed row objects and two row delegates. A tap
 * on a row comes back through asInterface, which starts this same activity again in a narrower
 * state, or starts the extra-charge groups screen when the intent carries ARG_EXTRA_CHARGES. The
 * charge lines themselves live in MonthlyPlanChargesFragment, which showCharges adds into
 * R.id.charges_container.
 */
package uk.co.ee.myee.bills.charges;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import o.ChangeBounds$10;
import o.BillNumberRow;
import o.PageViewLogger;
import o.dispatchTouchEvent;
import javax.inject.Inject;
import o.AccountChargesRow;
import o.ChargesHelpItem;
import o.ChargesListListener;
import o.DetailedBillSummary;
import o.NumberUserLookup;
import o.parseTileMode;
import o.readDouble;

import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.charges.extra.groups.ExtraChargesGroupsActivity;
import uk.co.ee.myee.bills.charges.multictn.AccountLevelChargesDelegate;
import uk.co.ee.myee.bills.charges.multictn.UserAdapterDelegate;

/**
 * A bill's charges by number (the charges screen BaseChargesActivity leaves open): one number's plan
 * charges, the numbers of a bill with several (with the account's own charges first), a picked
 * number's plan charges under its user, or the account's own charges. With ARG_EXTRA_CHARGES the
 * numbers' list is of their extra charges, and a number opens its extra-charge groups.
 */
public class MonthlyPlanChargesActivity extends BaseChargesActivity implements ChargesListListener {
    /**
     * This boolean extra reads as false when absent. newIntent never sets it, so every activity
     * started through newIntent shows plan charges.
     */
    public static final String ARG_EXTRA_CHARGES = "extraCharges";

    @Inject
    public PageViewLogger analytics;
    @Inject
    public NumberUserLookup contacts;

    /**
     * True only while the list's first row holds the account's own charges; asInterface uses it to
     * turn a row position into a number index.
     */
    private boolean hasAccountLevel;

    public static Intent newIntent(Context context, DetailedBillSummary billSummary, ChangeBounds$10 state, int selectedUser) {
        return new Intent(context, MonthlyPlanChargesActivity.class)
                .putExtra(ARG_BILL_SUMMARY_RESPONSE, billSummary)
                .putExtra(ARG_STATE, state)
                .putExtra(ARG_SELECTED_USER, selectedUser);
    }

    @Override
    public void x_() {
        analytics.cancel(getString(R.string.analytics_billing_monthlyPlanCharges), null);
    }

    private boolean extraCharges() {
        return getIntent().getBooleanExtra(ARG_EXTRA_CHARGES, false);
    }

    /**
     * The stub is inflated only on the first call, since a ViewStub can be inflated once; later
     * calls just set the text again.
     */
    private void showHeader(String text) {
        if (headerView == null) {
            headerView = plainTextHeaderStub.inflate();
        }
        ((TextView) headerView.findViewById(R.id.charges_header_text)).setText(formatter.onTransact(getString(R.string.global_common_amountBold), text));
    }

    /**
     * Adds the fragment only when the container is empty, so a fragment already restored there
     * after recreation is kept, not replaced. Callers pass mode 0 for a number's plan charges and
     * 3 for the account's own, and detailsIndex picks the number.
     */
    private void showCharges(int mode, int detailsIndex) {
        if (getSupportFragmentManager().findFragmentById(R.id.charges_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.charges_container, MonthlyPlanChargesFragment.asInterface(billSummary, detailsIndex, mode))
                    .commit();
        }
    }

    @Override
    protected void showSingleCtn() {
        setToolbarTitle(R.string.billing_monthlyPlanCharges_navBarTitle);
        showHeader(billSummary.getDefaultImpl);
        showCharges(0, 0);
    }

    @Override
    protected void showMultiCtn() {
        setToolbarTitle(extraCharges() ? R.string.billing_extraChargesBreakdown_navBarTitle : R.string.billing_monthlyPlanCharges_navBarTitle);
        if (!extraCharges()) {
            showHeader(billSummary.getDefaultImpl);
        }
        List<Object> rows = new ArrayList<>();
        // Reset on every build, so a rebuilt list without the account row stops shifting
        // positions.
        hasAccountLevel = false;
        if (extraCharges()) {
            for (parseTileMode number : billSummary.asInterface.Cancellable) {
                rows.add(new BillNumberRow(contacts.cancel(number.asInterface, R.drawable.avatar_m).getDefaultImpl, number.onTransact, true));
            }
        } else {
            // The account row is added only when the bill has account-level charges, and always at
            // position 0; extra-charge lists never get one.
            if (billSummary.cancel.getDefaultImpl != null) {
                hasAccountLevel = true;
                rows.add(new AccountChargesRow(getString(R.string.billing_monthlyPlanMultiCTNView_accountLevel), billSummary.cancel.getDefaultImpl.cancel, true));
            }
            for (DetailedBillSummary.Ctn number : billSummary.cancel.asInterface) {
                rows.add(new BillNumberRow(contacts.cancel(number.Cancellable, R.drawable.avatar_m).getDefaultImpl, number.getDefaultImpl, true));
            }
        }
        // Both delegates get this activity as listener and the same formatter; which one handles a
        // given row is decided inside dispatchTouchEvent and the delegates.
        dispatchTouchEvent<List<?>> delegates = new dispatchTouchEvent<>();
        delegates.asInterface(new AccountLevelChargesDelegate(this, formatter));
        delegates.asInterface(new UserAdapterDelegate(this, formatter));
        ChargesAdapter<List<?>> adapter = new ChargesAdapter<>(delegates);
        adapter.getDefaultImpl(rows);
        RecyclerView list = findViewById(R.id.users_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showSelectedCtn(int selectedUserIndex) {
        setToolbarTitle(R.string.billing_monthlyPlanCharges_navBarTitle);
        // The user header stub is used here instead of the plain one; its root view is cast to
        // readDouble and kept in readDoubleHelper for later fills.
        if (headerView == null) {
            headerView = userHeaderStub.inflate();
            readDoubleHelper = (readDouble) headerView;
        }
        // selectedCharge comes from the base class; its number is passed to the contacts lookup
        // with avatar_m, and the result fills the header's name and picture.
        drawerTitle = contacts.cancel(selectedCharge.Cancellable, R.drawable.avatar_m);
        readDoubleHelper.getDefaultImpl(formatter, drawerTitle.getDefaultImpl, drawerTitle.cancel,
                formatter.onTransact(getString(R.string.global_common_amountBold), selectedCharge.getDefaultImpl).toString());
        showCharges(0, selectedUserIndex);
    }

    @Override
    protected void showAccountLevelCharges() {
        // billSummary.cancel.getDefaultImpl is read directly, so this state needs a bill with
        // account-level charges; the row that leads here exists only in that case.
        setToolbarTitle(R.string.billing_monthlyPlanMultiCTNView_accountLevel);
        showHeader(billSummary.cancel.getDefaultImpl.cancel);
        showCharges(3, 0);
    }

    /** A row of the numbers' list: the account's own charges, or a number's. */
    @Override
    public void asInterface(int position) {
        // Example: an account row plus numbers A, B and C gives rows 0 to 3. Row 0 opens
        // ACCOUNT_LEVEL_CHARGES, and row 2 opens SELECTED_CTN with index 1, which is B. Without
        // the account row, row 2 would give index 2, which is C. With ARG_EXTRA_CHARGES the raw
        // position goes to the groups screen.
        if (extraCharges()) {
            startActivity(ExtraChargesGroupsActivity.asInterface(this, billSummary, position));
        } else if (hasAccountLevel && position == 0) {
            startActivity(newIntent(this, billSummary, ChangeBounds$10.ACCOUNT_LEVEL_CHARGES, 0));
        } else {
            startActivity(newIntent(this, billSummary, ChangeBounds$10.SELECTED_CTN, hasAccountLevel ? position - 1 : position));
        }
    }

    /**
     * Both remaining listener callbacks do nothing on this screen.
     */
    @Override
    public void cancel(String title, String text) {
    }

    @Override
    public void cancel(ChargesHelpItem item) {
    }
}
