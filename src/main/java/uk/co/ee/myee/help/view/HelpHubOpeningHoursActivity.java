/*
 * Shows the opening hours for each weekday on a screen with an Up button, and can also show when
 * it next reopens. newIntent carries the next opening time, a small-business flag and the tariff
 * type as intent extras. onCreate binds the views and sets the toolbar title, then reads those
 * extras to pick one of three sets of string resources. Every lifecycle override reports to the
 * Dynatrace Callback before calling super. onOptionsItemSelected pairs an enter call with an exit
 * call on each return path.
 */
package uk.co.ee.myee.help.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import o.ActionBarHelper;
import o.BaseActivity;
import javax.inject.Inject;
import o.Localizer;
import o.StringUtils;
import o.LinePaymentType;

import common.ToolbarConfig;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class HelpHubOpeningHoursActivity extends BaseActivity {
    @Inject
    public Localizer localizer;
    @BindView(R.id.friday_hours)
    TextView fridayHours;
    @BindView(R.id.monday_hours)
    TextView mondayHours;
    @BindView(R.id.reopens)
    TextView reopensText;
    @BindView(R.id.saturday_hours)
    TextView saturdayHours;
    @BindView(R.id.sunday_hours)
    TextView sundayHours;
    @BindView(R.id.thursday_hours)
    TextView thursdayHours;
    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    @BindView(R.id.tuesday_hours)
    TextView tuesdayHours;
    @BindView(R.id.wednesday_hours)
    TextView wednesdayHours;

    /**
     * str is the next opening time shown in the reopens line, and z only matters when tariffType
     * is POSTPAY. tariffType travels as a Serializable and is read back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, String str, boolean z, LinePaymentType tariffType) {
        Intent intent = new Intent(context, HelpHubOpeningHoursActivity.class);
        intent.putExtra("EXTRA_NEXT_DAY_OPENING_TIME", str);
        intent.putExtra("EXTRA_IS_SMALL_BUSINESS", z);
        intent.putExtra("EXTRA_TARIFF_TYPE", tariffType);
        return intent;
    }

    @Override // o.BaseActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_opening_hours);
        // Binding must come before setSupportActionBar, which needs the toolbar field filled.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        ActionBarHelper.setHomeEnabled(getSupportActionBar());
        ConfigurableToolbarView configurableToolbarView = this.toolbar;
        ToolbarConfig.Builder builder = new ToolbarConfig.Builder();
        // Only the title goes through the localizer; the hours strings below are set straight from
        // resource ids.
        builder.title = this.localizer.localize(getString(R.string.help_callingOptions_navBarTitle));
        configurableToolbarView.configure(new ToolbarConfig(builder, (byte) 0));
        String stringExtra = getIntent().getStringExtra("EXTRA_NEXT_DAY_OPENING_TIME");
        boolean booleanExtra = getIntent().getBooleanExtra("EXTRA_IS_SMALL_BUSINESS", false);
        LinePaymentType tariffType = (LinePaymentType) getIntent().getSerializableExtra("EXTRA_TARIFF_TYPE");
        // A null or empty opening time hides the reopens line with GONE, so it takes
        // no space.
        if (!StringUtils.isEmpty(stringExtra)) {
            // The opening time is passed to localize together with the reopens template so it can
            // be placed into that text.
            this.reopensText.setText(this.localizer.localize(getString(R.string.help_callingOptions_reopens), stringExtra));
        } else {
            this.reopensText.setVisibility(View.GONE);
        }
        // tariffType must be present in the intent, because a switch on a null enum value throws
        // NullPointerException. POSTPAY with the flag true picks the SB strings, POSTPAY with the
        // flag false picks the plain ones, and PREPAY or PPP picks the PayG ones.
        switch (tariffType) {
            case POSTPAY:
                if (booleanExtra) {
                    this.mondayHours.setText(R.string.help_callingOptions_openingHoursSB_monday);
                    this.tuesdayHours.setText(R.string.help_callingOptions_openingHoursSB_tuesday);
                    this.wednesdayHours.setText(R.string.help_callingOptions_openingHoursSB_wednesday);
                    this.thursdayHours.setText(R.string.help_callingOptions_openingHoursSB_thursday);
                    this.fridayHours.setText(R.string.help_callingOptions_openingHoursSB_friday);
                    this.saturdayHours.setText(R.string.help_callingOptions_openingHoursSB_saturday);
                    this.sundayHours.setText(R.string.help_callingOptions_openingHoursSB_sunday);
                    return;
                }
                this.mondayHours.setText(R.string.help_callingOptions_openingHours_monday);
                this.tuesdayHours.setText(R.string.help_callingOptions_openingHours_tuesday);
                this.wednesdayHours.setText(R.string.help_callingOptions_openingHours_wednesday);
                this.thursdayHours.setText(R.string.help_callingOptions_openingHours_thursday);
                this.fridayHours.setText(R.string.help_callingOptions_openingHours_friday);
                this.saturdayHours.setText(R.string.help_callingOptions_openingHours_saturday);
                this.sundayHours.setText(R.string.help_callingOptions_openingHours_sunday);
                return;
            case PREPAY:
            case PPP:
                this.mondayHours.setText(R.string.help_callingOptions_openingHoursPayG_monday);
                this.tuesdayHours.setText(R.string.help_callingOptions_openingHoursPayG_tuesday);
                this.wednesdayHours.setText(R.string.help_callingOptions_openingHoursPayG_wednesday);
                this.thursdayHours.setText(R.string.help_callingOptions_openingHoursPayG_thursday);
                this.fridayHours.setText(R.string.help_callingOptions_openingHoursPayG_friday);
                this.saturdayHours.setText(R.string.help_callingOptions_openingHoursPayG_saturday);
                this.sundayHours.setText(R.string.help_callingOptions_openingHoursPayG_sunday);
                return;
            // Any other tariff leaves the day views with whatever text the layout gives them.
            default:
                return;
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Callback.onOptionsItemSelected_ENTER(menuItem);
        // 16908332 is android.R.id.home, the Up item enabled in onCreate, and it is handled like
        // Back.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            // EXIT is called before each return so that every ENTER is matched, whichever branch
            // runs.
            Callback.onOptionsItemSelected_EXIT();
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        Callback.onOptionsItemSelected_EXIT();
        return onOptionsItemSelected;
    }

    @Override
    public void onDestroy() {
        // Each lifecycle override notifies Callback first and then runs the normal super
        // behaviour.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    /**
     * BaseActivity's no-argument hook is overridden with no work, and all shown content is rebuilt
     * from the intent in onCreate.
     */
    @Override // o.BaseActivity
    public final void onSaveInstanceState() {
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
