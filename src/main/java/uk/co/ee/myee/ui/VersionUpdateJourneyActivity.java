/*
 * Shows a two-page update walkthrough whose pages depend on two boolean intent extras. onCreate
 * sets the "VUJ_1005" preference, reads isPostpay and isEnduser, and binds the views. It then
 * labels the skip button, gives the pager an adapter built from the two flags, links the page
 * indicator to the pager and attaches the skip listener. The nested adapter maps each page
 * position to an image and a title and text pair. The remaining lifecycle overrides only log and
 * delegate to the superclass.
 */
package uk.co.ee.myee.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.Button;

import o.ActivityComponent;
import o.BindView;
import javax.inject.Inject;
import o.LifecycleLogger;
import o.PageIndicator;
import o.Preferences;
import o.TabPager;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.UpdateJourneyItemFragment;

public class VersionUpdateJourneyActivity extends BaseActivity {

    @Inject
    Preferences preferences;

    @BindView
    TabPager viewPager;

    @BindView
    Button btnSkip;

    @BindView
    PageIndicator indicator;

    private boolean isPostpay = false;
    private boolean isEnduser = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_version_update_journey);

        // The flag is set as soon as the screen is created, before any page is viewed or skipped.
        preferences.setBoolean("VUJ_1005", true);

        // Missing extras default to false, which selects the pay-as-you-go pages in the adapter.
        isPostpay = getIntent().getBooleanExtra("isPostpay", false);
        isEnduser = getIntent().getBooleanExtra("isEnduser", false);

        // Binding must happen after setContentView and before btnSkip, viewPager and indicator are
        // used below.
        ViewBinder.bind(this);

        // The button label is formatted with an empty argument array, so the string resource is
        // passed through formatter without substitutions.
        btnSkip.setText(formatter.format(getString(R.string.global_common_getStartedUpdateButton), new String[0]));

        viewPager.setAdapter(new UpdateJourneyPagerAdapter(getSupportFragmentManager(), isPostpay, isEnduser));
        // The indicator is linked after the adapter is set, so it is attached to a pager that
        // already has its pages.
        indicator.setViewPager(viewPager);
        btnSkip.setOnClickListener(new SkipClickListener(this));
    }

    @Override
    protected final void inject(ActivityComponent injector) {
        injector.inject(this);
    }

    @Override
    public void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.logPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleLogger.logRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        LifecycleLogger.logStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.logStop(this);
        super.onStop();
    }

    /**
     * Chooses pages by the two flags. Postpay with end user gives the PayM end-user strings.
     * Postpay without end user gives the PayM legal-owner strings. Any non-postpay case gives the
     * PayG strings whatever isEnduser is; for example, isPostpay false and isEnduser true shows
     * PayG pages.
     */
    static final class UpdateJourneyPagerAdapter extends android.support.v4.app.u1428 {

        /**
         * The false initializer on isPostpay is always overwritten by the constructor.
         */
        private boolean isEnduser, isPostpay=false;

        public UpdateJourneyPagerAdapter(FragmentManager fm, boolean isPostpay, boolean isEnduser) {
            super(fm);
            this.isEnduser = isEnduser;
            this.isPostpay = isPostpay;
        }

        @Override
        public final int getCount() {
            // With a fixed count of 2, the pager asks only for positions 0 and 1, so the default
            // branches repeat page one's resources for any other position.
            return 2;
        }

        @Override
        public final UpdateJourneyItemFragment getItem(final int position) {

            if(isPostpay) {
                if(isEnduser) {
                    switch (position) {
                        case 0:
                            return UpdateJourneyItemFragment.newInstance(R.drawable.version_update_screen01,
                                    R.string.versionUpgradePayMEndUserAndroid_screen1_title, R.string.versionUpgradePayMEndUserAndroid_screen1_info);
                        case 1:
                            return UpdateJourneyItemFragment.newInstance(R.drawable.version_update_screen02,
                                    R.string.versionUpgradePayMEndUserAndroid_screen2_title, R.string.versionUpgradePayMEndUserAndroid_screen2_info);
                        default:
                            return UpdateJourneyItemFragment.newInstance(R.drawable.version_update_screen01,
                                    R.string.versionUpgradePayMEndUserAndroid_screen1_title, R.string.versionUpgradePayMEndUserAndroid_screen1_info);
                    }
                } else {
                    switch (position) {
                        case 0:
                            return UpdateJourneyItemFragment.newInstance(R.drawable.version_update_screen01,
                                    R.string.versionUpgradePayMLegalOwnerAndroid_screen1_title, R.string.versionUpgradePayMLegalOwnerAndroid_screen1_info);
                        case 1:
                            return UpdateJourneyItemFragment.newInstance(R.drawable.version_update_screen02,
                                    R.string.versionUpgradePayMLegalOwnerAndroid_screen2_title, R.string.versionUpgradePayMLegalOwnerAndroid_screen2_info);
                        default:
                            return UpdateJourneyItemFragment.newInstance(R.drawable.version_update_screen01,
                                    R.string.versionUpgradePayMLegalOwnerAndroid_screen1_title, R.string.versionUpgradePayMLegalOwnerAndroid_screen1_info);
                    }
                }
            } else {
                switch (position) {
                    case 0:
                        return UpdateJourneyItemFragment.newInstance(R.drawable.version_update_screen01,
                                R.string.versionUpgradePayGAndroid_screen1_title, R.string.versionUpgradePayGAndroid_screen1_info);
                    case 1:
                        return UpdateJourneyItemFragment.newInstance(R.drawable.version_update_screen02,
                                R.string.versionUpgradePayGAndroid_screen2_title, R.string.versionUpgradePayGAndroid_screen2_info);
                    default:
                        break;
                }
            }

            // Reached only on the PayG path when the position is neither 0 nor 1. It returns the
            // same resources as PayG page one.
            return UpdateJourneyItemFragment.newInstance(R.drawable.version_update_screen01,
                    R.string.versionUpgradePayGAndroid_screen1_title, R.string.versionUpgradePayGAndroid_screen1_info);
        }

    }

}
