/*
 * Base for activities that list bill charges. onCreate reads the bill summary, the selected user
 * index and a display state from Intent extras, then sets up the shared charges layout and action
 * bar. On every resume, onResume calls one of four abstract show methods chosen by that state.
 * Subclasses implement those methods and can use setToolbarTitle for a formatted title. Up
 * navigation finishes the activity, and other menu items go to the superclass.
 */
package uk.co.ee.myee.bills.charges;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import o.ChangeBounds$10;
import o.PageViewReportingActivity;
import o.GradientColorInflaterCompat$ColorStops;
import o.ScreenViewSetup;
import javax.inject.Inject;
import o.DetailedBillSummary;
import o.NumberUser;
import o.getNextAnim;
import o.readDouble;
import o.ToolbarContent;
import o.AppTextFormatter;

import uk.co.ee.myee.R;

public abstract class BaseChargesActivity extends PageViewReportingActivity {
    /**
     * Extra keys that a launching Intent must use for onCreate to find the summary, index and
     * state.
     */
    public static final String ARG_SELECTED_USER = "selectedUserIndex";
    public static final String ARG_BILL_SUMMARY_RESPONSE = "billSummary";
    public static final String ARG_STATE = "state";

    /**
     * Defaults to 0 when the extra is absent, and is passed on to showSelectedCtn.
     */
    public int selectedUserIndex;
    public loadFont selectedCharge;
    /**
     * Stays null when the ARG_STATE extra is missing, and then onResume shows nothing.
     */
    private ChangeBounds$10 chargesState;
    public DetailedBillSummary billSummary;
    public NumberUser drawerTitle;
    public readDouble readDoubleHelper;

    @BindView(R.id.toolbar) protected getNextAnim toolbar;
    @BindView(R.id.plainTextHeaderStub) public ViewStub plainTextHeaderStub;
    @BindView(R.id.userHeaderStub) public ViewStub userHeaderStub;
    /**
     * Not assigned in this class; subclasses fill it in.
     */
    public View headerView;

    @Inject public AppTextFormatter formatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            billSummary = bundle.getParcelable(ARG_BILL_SUMMARY_RESPONSE);
            // For example, extras without selectedUserIndex give 0, so the first entry of the
            // charge list is selected.
            selectedUserIndex = bundle.getInt(ARG_SELECTED_USER, 0);
            GradientColorInflaterCompat$ColorStops chargeList = billSummary.cancel;
            // selectedCharge is set only when the charge list exists and is non-empty; otherwise
            // it stays null.
            if (null != chargeList && !chargeList.asInterface.isEmpty()) {
                selectedCharge = billSummary.cancel.asInterface.get(selectedUserIndex);
            }
            chargesState = (ChangeBounds$10) bundle.getSerializable(ARG_STATE);
        }

        // Runs after the extras are read. setContentView must come before ButterKnife.bind so the
        // toolbar and stubs can be found by id.
        setContentView(R.layout.activity_charges_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ScreenViewSetup.asInterface(getSupportActionBar());
    }

    /**
     * Sets the toolbar title to the given resource id.
     *
     * @param title The resource id representing the title to set on the toolbar.
     */
    protected final void setToolbarTitle(final int title) {
        ToolbarContent.Cancellable toolbarConfig = new ToolbarContent.Cancellable();
        toolbarConfig.ComponentActivity = formatter.onTransact(getString(title));
        toolbar.getDefaultImpl(new ToolbarContent(toolbarConfig, (byte) 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the chosen show method runs again whenever
        // the activity returns to the foreground; a state not listed below shows nothing.
        if (null != chargesState) {
            switch (chargesState) {
                case SINGLE_CTN:
                    showSingleCtn();
                    break;
                case MULTI_CTN:
                    showMultiCtn();
                    break;
                case SELECTED_CTN:
                    showSelectedCtn(selectedUserIndex);
                    break;
                case ACCOUNT_LEVEL_CHARGES:
                   showAccountLevelCharges();
                   break;
            }
        }
    }

    protected abstract void showSingleCtn();

    protected abstract void showMultiCtn();

    protected abstract void showSelectedCtn(int selectedUserIndex);

    protected abstract void showAccountLevelCharges();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        // The home (up) item finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            Callback.onOptionsItemSelected_EXIT();
            return true;
        } else {
            boolean handled = super.onOptionsItemSelected(item);
            Callback.onOptionsItemSelected_EXIT();
            return handled;
        }
    }
}
