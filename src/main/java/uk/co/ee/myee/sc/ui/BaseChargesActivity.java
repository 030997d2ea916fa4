/*
 * Reads a bill summary, a user index and a ChargesState from the launching intent in onCreate,
 * then binds the shared toolbar and header stubs. On every onResume it calls one of four abstract
 * show methods, chosen by that state. Subclasses supply the screens, and may call setToolbarTitle
 * and use selectedContract, billSummary and the stubs once onCreate has run.
 */
package uk.co.ee.myee.sc.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/**
 * Base Activity class for Charges UI classes
 *
 * Holds common Butter Knife View Binder logic and Intent parsing
 *
 */
public abstract class BaseChargesActivity extends BaseActivity {

    /**
     * Index into billSummary's contract list; it defaults to 0 when the intent omits it and must
     * be within that list's range when contracts exist.
     */
    public int selectedUserIndex;
    public Contract selectedContract;
    public ChargesList charges;
    public BillSummary billSummary;
    public View headerView;
    public ChargesController controller;

    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    @BindView(R.id.plainTextHeaderStub)
    public ViewStub plainTextHeaderStub;
    @BindView(R.id.userHeaderStub)
    public ViewStub userHeaderStub;

    @Inject
    public TitleFormatter titleFormatter;

    private ChargesState state;



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            billSummary = extras.getParcelable("billSummary");
            selectedUserIndex = extras.getInt("selectedUserIndex", 0);

            // get the contract and user for this activity
            if (billSummary.contractSummary != null && !billSummary.contractSummary.contracts.isEmpty()) {
                // With index 2 and three contracts this picks the third; an index past the end
                // makes List.get throw.
                selectedContract = billSummary.contractSummary.contracts.get(selectedUserIndex);
            }

            // Get the type of charges activity we need to display
            state = (ChargesState) extras.getSerializable("state");
        }

        setContentView(R.layout.activity_charges_list);

        // Binding has to follow setContentView, since it looks up the toolbar and stubs in that
        // layout, and the toolbar is used right after.
        ButterKnife.bind(this);

        // display toolbar to go back
        setSupportActionBar(toolbar);
        ActionBarHelper.configure(getSupportActionBar());
    }

    /**
     * Only usable after onCreate, because it needs the bound toolbar and the injected formatter.
     */
    protected final void setToolbarTitle(final int resId) {
        toolbar.cancel(new ToolbarConfig.Builder()
            .title(titleFormatter.format(getString(resId)))
            .build());
    }

    @Override
    public void onResume() {
        super.onResume();

        // A missing state leaves the screen unpopulated, and the dispatch repeats on each resume,
        // so subclasses redraw every time the activity comes back to the front.
        if (state != null) {
            switch (state) {
                case SINGLE_CTN:
                    showSingleContract();
                    break;
                case MULTI_CTN:
                    showMultiContract();
                    break;
                case SELECTED_CTN:
                    showContract(selectedUserIndex);
                    break;
                case ACCOUNT_LEVEL_CHARGES:
                    showAccountLevelCharges();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // callback methods

    protected abstract void showAccountLevelCharges();
    protected abstract void showContract(int position);
    protected abstract void showMultiContract();
    protected abstract void showSingleContract();
}
