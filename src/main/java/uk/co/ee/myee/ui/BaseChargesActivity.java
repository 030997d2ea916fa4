/*
 * Base screen for charge displays. onCreate reads a bill summary, a user index, a small-business
 * flag and a charges state from the launching intent, then builds the shared toolbar layout;
 * subclasses read the stored fields. On each resume the stored state selects at most one of four
 * abstract show methods, so a subclass only supplies how each case is drawn. The home button
 * closes the screen.
 */
package uk.co.ee.myee.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import o.AccountChecks;
import o.ActivityComponent;
import o.AppToolbar;
import o.BillSummary;
import o.BindView;
import o.ChargesHelper;
import o.LifecycleLogger;
import o.User;
import o.UserContainer;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.widget.ChargesHeaderView;

public abstract class BaseChargesActivity extends BaseActivity {

    @BindView
    AppToolbar toolbar;
    @BindView
    TextView titleTextView;
    @BindView
    ViewStub plainTextHeaderStub;
    @BindView
    ViewStub userHeaderStub;

    protected BillSummary billSummary;
    protected User selectedUser;
    protected ChargesHeaderView summaryWidget;
    protected int selectedUserIndex;
    protected ChargesHelper chargesHelper;
    protected boolean smallBusiness;
    protected View contentView;
    private AccountChecks.ChargesState chargesState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // With no extras, every field keeps its default and chargesState stays null, so onResume
        // shows nothing.
        if (extras != null) {

            billSummary = ((BillSummary) extras.getSerializable("billSummary"));
            smallBusiness = extras.getBoolean("smallBusiness", false);
            selectedUserIndex = extras.getInt("selectedUserIndex", 0);
            // billSummary is dereferenced here, so extras must carry it. selectedUser stays null
            // when there is no user container or the user list is empty.
            UserContainer userContainer = billSummary.getUserContainer();
            if (userContainer != null && !userContainer.getUsers().isEmpty()) {
                // selectedUserIndex defaults to 0 and must be a valid position in the user list;
                // otherwise get throws IndexOutOfBoundsException.
                selectedUser = billSummary.getUserContainer().getUsers().get(selectedUserIndex);
            }
            chargesState = (AccountChecks.ChargesState) extras.getSerializable("state");
        }
        // This runs even without extras, and then passes false to the session.
        session.setSmallBusiness(smallBusiness);

        setContentView(R.layout.activity_base_charges);
        // Binding must come after setContentView, so that the views exist, and before
        // setupToolbar, which uses the bound toolbar.
        ViewBinder.bind(this);
        setupToolbar(toolbar);
        getActionBarHelper().showHomeButton();
        getActionBarHelper().hideTitle();
        getActionBarHelper().setTitle("");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Dispatch runs on every resume, so the chosen charges view is shown again each time the
        // screen returns.
        if (chargesState != null) {
            switch (chargesState) {
                case SINGLE_CTN:
                    showSingleCtnCharges();
                    break;
                case MULTI_CTN:
                    showMultiCtnCharges();
                    break;
                case SELECTED_CTN:
                    showSelectedCtnCharges(selectedUserIndex);
                    break;
                case ACCOUNT_LEVEL_CHARGES:
                    showAccountLevelCharges();
                    break;

            }
        }
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LifecycleLogger.logItemStart(item);

        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        LifecycleLogger.logItemEnd();
        return result;
    }

    protected abstract void showSingleCtnCharges();

    protected abstract void showSelectedCtnCharges(int userIndex);

    protected abstract void showMultiCtnCharges();

    protected abstract void showAccountLevelCharges();
}
