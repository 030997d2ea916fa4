/*
 * Shows a swipeable tour of version-upgrade pages chosen from the tariff type, user role and
 * customer segment carried in the launching intent. onCreate reads those extras, binds the views
 * and asks UpgradeTourPicker for a page set. Only when a page set comes back does it wire
 * ExperiencePagerAdapter, the page indicator and the done button, which gets a
 * TourDoneClickListener bound to this activity. A blocking progress dialog lives under one
 * fragment tag: onCreate() shows it, and asInterface() and onStop dismiss it. Page-view analytics
 * use a screen name picked from the same tariff and role values.
 */
package uk.co.ee.myee.versionupgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import o.BindAnim;
import o.ButtonLabel;
import o.VersionUpgradeTexts;
import o.HomeScreenStep;
import o.ProgressIndicatorScreen;
import o.TourDoneClickListener;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.BlockingProgressDialog;
import o.CustomerSegment;
import o.KeyboardAndSnackbarHelper;
import o.LinePaymentType;
import o.LineUserRole;
import o.LoginStatePreferences;
import o.PageViewTracker;
import o.getDrawerToggleDelegate;
import javax.inject.Provider;
import o.HomeScreenArgs;
import o.pickPivotInVariables;
import o.PlainScreenActivity;
import o.setItemInvoker;
import o.UpgradeTourPicker;

import uk.co.ee.myee.R;

public class VersionUpgradeJourneyActivity extends PlainScreenActivity implements ProgressIndicatorScreen {
    /**
     * Intent extra keys shared by getDefaultImpl, which writes them, and onCreate, which reads
     * them back as Serializable values. Both sides must keep the same keys and types.
     */
    private static final String EXTRA_TARIFF_TYPE = "tariff_type";
    private static final String EXTRA_USER_TYPE = "user_type";
    private static final String EXTRA_SEGMENT = "segment";
    /**
     * Single fragment tag under which the blocking progress dialog is shown, looked up and
     * dismissed. Sharing one tag is what lets onCreate() detect an existing dialog and lets
     * asInterface() and onStop find it again.
     */
    private static final String TAG_PROGRESS_DIALOG = "ProgressDialogFragment";
    // Branch selectors: flowStateA always stays even and flowStateB odd,
    // so the branches guarded by their parity below never run.
    private static int flowStateA;
    private static int flowStateB = 1;
    // Key used by decodeString.
    private static long decodeKey = -7842780033956590926L;
    /**
     * Held as a Provider, so the done-click handler asks it for a HomeScreenStep on each click
     * instead of keeping one instance.
     */
    @Inject public Provider<HomeScreenStep> getDefaultImpl;
    @Inject public HomeScreenArgs cancel;
    @Inject public VersionUpgradeTexts getLastCustomNonConfigurationInstance;
    @Inject public UpgradeTourPicker ComponentActivity;
    /**
     * onSaveInstanceState() takes one builder per call from this provider and sets its screen name
     * before building the context data.
     */
    @Inject public Provider<AnalyticsContextData.onTransact> Cancellable;
    @Inject public LoginStatePreferences onTransact;
    @Inject public PageViewTracker asInterface;
    /**
     * These views are filled in by ButterKnife.bind in onCreate through the generated binding
     * class, and they are null before that call.
     */
    @BindView(R.id.pager) ViewPager viewPager;
    @BindView(R.id.page_done) Button pageDone;
    @BindView(R.id.multi_page_indicator) pickPivotInVariables multiPageIndicator;

    /**
     * Page set chosen in onCreate. It stays null when UpgradeTourPicker returns no match, and then
     * the pager, indicator and button are left unset.
     */
    private BindAnim experience;
    private ButtonLabel buttonLabel;
    /**
     * Read from the intent extras in onCreate. getAnalyticsName always reads tariffType and reads
     * userType only for postpay tariffs, so those values must be present before analytics run.
     */
    private LinePaymentType tariffType;
    private LineUserRole userType;
    private CustomerSegment segment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Agent hook called first; each lifecycle override in this class calls its matching
        // Callback method before the super call.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_upgrade_journey);
        final Intent intent = getIntent();
        // The casts assume getDefaultImpl built the intent. A missing extra comes back as null
        // here.
        tariffType = (LinePaymentType) intent.getSerializableExtra(EXTRA_TARIFF_TYPE);
        userType = (LineUserRole) intent.getSerializableExtra(EXTRA_USER_TYPE);
        segment = (CustomerSegment) intent.getSerializableExtra(EXTRA_SEGMENT);
        // Binding must happen before viewPager, pageDone or multiPageIndicator are used below.
        ButterKnife.bind(this);
        experience = UpgradeTourPicker.Cancellable(tariffType, userType, decodeString(new char[]{}).intern(), segment);
        // The label text is a resource string passed through a member of the injected
        // VersionUpgradeTexts and wrapped in ButtonLabel. It is only applied to the button when a
        // page set exists.
        buttonLabel = new ButtonLabel(getLastCustomNonConfigurationInstance.Cancellable.Cancellable(getLastCustomNonConfigurationInstance.cancel.getString(R.string.global_common_getStartedUpdateButton)));

        // Without a page set the tour views stay unconfigured, but the onTransact call at the end
        // still runs.
        if (experience != null) {
            final PagerAdapter worryFreePagerAdapter = new ExperiencePagerAdapter(getSupportFragmentManager(), experience);
            viewPager.setAdapter(worryFreePagerAdapter);
            multiPageIndicator.setViewPager(viewPager);

            // Passes false for a count of 0 or 1 and true for 2 or more. For example, 3 pages pass
            // true, so the flag follows whether there is more than one page to swipe between.
            if (!(worryFreePagerAdapter.getCount() > 1)) {
                KeyboardAndSnackbarHelper.onTransact(false, new View[]{multiPageIndicator});
                flowStateA = (flowStateB + 25) % 128;
            } else {
                flowStateB = (flowStateA + 11) % 128;
                KeyboardAndSnackbarHelper.onTransact(true, new View[]{multiPageIndicator});
            }
            pageDone.setText(buttonLabel.getDefaultImpl);
            pageDone.setOnClickListener(new TourDoneClickListener(this));
        }

        // Hands the three intent values to the injected LoginStatePreferences whether or not a
        // page set was found.
        onTransact.Cancellable(tariffType, userType, segment);
    }

    /**
     * Takes a fresh analytics builder, labels it with getAnalyticsName, builds it, and reports a
     * page view under that same name. The name is computed twice, so tariffType must already be
     * set.
     */
    @Override
    public final void onSaveInstanceState() {
        flowStateB = (flowStateA + 3) % 128;

        final AnalyticsContextData.onTransact transaction = Cancellable.get();
        transaction.getDefaultImpl = getAnalyticsName();
        ComponentActivity$1 = transaction.asInterface();
        asInterface.asInterface(getAnalyticsName(), ComponentActivity$1);

        flowStateB = (flowStateA + 107) % 128;
    }

    /**
     * Dismisses a BlockingProgressDialog left under the tag, allowing state loss because onStop
     * can come after state has been saved. When there is no fragment, or one of another type,
     * nothing is dismissed. Every path ends with Callback.onStop and super.onStop.
     */
    @Override
    public void onStop() {
        final Fragment progressDialogFragment;
        final int step = flowStateA + 43;
        flowStateB = step % 128;
        // With flowStateA even, step is odd, so this first branch is the one taken.
        if (step % 2 != 0) {
            progressDialogFragment = getSupportFragmentManager().findFragmentByTag(TAG_PROGRESS_DIALOG);
            if (!(progressDialogFragment instanceof BlockingProgressDialog)) {
                Callback.onStop(this);
                super.onStop();
                return;
            }
        } else {
            progressDialogFragment = getSupportFragmentManager().findFragmentByTag(TAG_PROGRESS_DIALOG);
            final boolean isProgressDialog = progressDialogFragment instanceof BlockingProgressDialog;
            int length = ((Object[]) null).length;
            if (!isProgressDialog) {
                Callback.onStop(this);
                super.onStop();
                return;
            }
        }
        ((BlockingProgressDialog) progressDialogFragment).dismissAllowingStateLoss();
        flowStateA = (flowStateB + 43) % 128;
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * Shows a new BlockingProgressDialog under TAG_PROGRESS_DIALOG. It returns early instead when
     * the activity is finishing, or when getDrawerToggleDelegate.cancel returns true for the
     * fragment manager and tag.
     */
    @Override
    public final void onCreate() {
        int step = flowStateB + 121;
        flowStateA = step % 128;
        if (step % 2 == 0) {
            // No dialog is added to an activity that is already finishing.
            if (isFinishing()) {
                return;
            }
        } else {
            final boolean finishing = isFinishing();
            ((VersionUpgradeJourneyActivity) null).hashCode();
            if (finishing) {
                return;
            }
        }
        step = flowStateB + 115;
        flowStateA = step % 128;
        if (step % 2 == 0) {
            if (getDrawerToggleDelegate.cancel(getSupportFragmentManager(), TAG_PROGRESS_DIALOG)) {
                return;
            }
        } else {
            final boolean hasDialog = getDrawerToggleDelegate.cancel(getSupportFragmentManager(), TAG_PROGRESS_DIALOG);
            int length = ((Object[]) null).length;
            if (hasDialog) {
                return;
            }
        }
        // Reached only after both checks pass, so each call adds at most one dialog.
        BlockingProgressDialog.asInterface().getDefaultImpl(getSupportFragmentManager(), TAG_PROGRESS_DIALOG);
        flowStateB = (flowStateA + 97) % 128;
    }

    /**
     * Dismisses the progress dialog if one is under the tag. With no dialog present the call does
     * nothing, so it can follow onCreate() in any state.
     */
    @Override
    public final void asInterface() {
        flowStateB = (flowStateA + 21) % 128;
        final Fragment progressDialogFragment = getSupportFragmentManager().findFragmentByTag(TAG_PROGRESS_DIALOG);
        if (progressDialogFragment instanceof BlockingProgressDialog) {
            ((BlockingProgressDialog) progressDialogFragment).dismissAllowingStateLoss();
        }
        flowStateB = (flowStateA + 107) % 128;
    }

    /**
     * Builds the launch intent that onCreate expects. The three values go in as Serializable
     * extras under the shared keys, and a null value is read back as null.
     */
    public static Intent getDefaultImpl(Context context, LinePaymentType tariffType, LineUserRole userType, CustomerSegment segment) {
        final Intent intent = new Intent(context, VersionUpgradeJourneyActivity.class);
        intent.putExtra(EXTRA_TARIFF_TYPE, tariffType);
        intent.putExtra(EXTRA_USER_TYPE, userType);
        intent.putExtra(EXTRA_SEGMENT, segment);
        flowStateA = (flowStateB + 85) % 128;
        return intent;
    }

    /**
     * Click handler: takes a HomeScreenStep from the provider, passes it the injected
     * HomeScreenArgs, then calls its Cancellable method.
     */
    public void _lambda$preparePageNavigation$0$VersionUpgradeJourneyActivity(final View view) {
        flowStateA = (flowStateB + 43) % 128;

        final HomeScreenStep navigator = getDefaultImpl.get();
        navigator.getDefaultImpl(cancel);
        navigator.Cancellable();
        final int step = flowStateB + 87;
        flowStateA = step % 128;
        if (step % 2 != 0) {
            int unused = 51 / 0;
        }
    }

    /**
     * Picks the analytics screen name from three string resources: postpay end users, postpay
     * other roles, and non-postpay tariffs. For example, a postpay tariff whose user is not an end
     * user gives analytics_versionUpgradePayMLegalOwnerAndroid.
     */
    private String getAnalyticsName() {
        final String analyticsName;
        if (this.tariffType.isPostpay()) {
            if (this.userType.isEndUser()) {
                analyticsName = getString(R.string.analytics_versionUpgradePayMEndUserAndroid);
                flowStateB = (flowStateA + 77) % 128;
            } else {
                analyticsName = getString(R.string.analytics_versionUpgradePayMLegalOwnerAndroid);
            }
        } else {
            analyticsName = getString(R.string.analytics_versionUpgradePayGAndroid);
        }
        flowStateB = (flowStateA + 1) % 128;
        return analyticsName;
    }

    @Override
    public void onDestroy() {
        flowStateA = (flowStateB + 119) % 128;
        Callback.onDestroy(this);
        super.onDestroy();
        final int step = flowStateB + 117;
        flowStateA = step % 128;
        if (step % 2 != 0) {
            ((VersionUpgradeJourneyActivity) null).hashCode();
        }
    }

    @Override
    public void onPause() {
        final int step = flowStateB + 79;
        flowStateA = step % 128;
        Callback.onPause(this);
        super.onPause();
        if (step % 2 != 0) {
            int unused = 11 / 0;
        }
    }

    @Override
    public void onPostCreate(final Bundle savedInstanceState) {
        flowStateB = (flowStateA + 123) % 128;
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
        final int step = flowStateB + 25;
        flowStateA = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onPostResume() {
        flowStateA = (flowStateB + 91) % 128;
        Callback.onPostResume(this);
        super.onPostResume();
        final int step = flowStateB + 95;
        flowStateA = step % 128;
        if (step % 2 != 0) {
            int unused = 14 / 0;
        }
    }

    @Override
    public void onRestart() {
        final int step = flowStateA + 11;
        flowStateB = step % 128;
        Callback.onRestart(this);
        super.onRestart();
        if (step % 2 == 0) {
            ((VersionUpgradeJourneyActivity) null).hashCode();
        }
    }

    @Override
    public void onResume() {
        flowStateA = (flowStateB + 27) % 128;
        Callback.onResume(this);
        super.onResume();
        flowStateB = (flowStateA + 67) % 128;
    }

    @Override
    public void onStart() {
        final int step = flowStateB + 83;
        flowStateA = step % 128;
        Callback.onStart(this);
        super.onStart();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        flowStateA = (flowStateB + 81) % 128;
    }

    /**
     * Supplies one VersionUpgradeJourneyItemFragment per entry in the page set's asInterface list.
     * FragmentPagerAdapter keeps created fragments in the manager, so getItem is only asked for
     * positions it has not created yet.
     */
    static final class ExperiencePagerAdapter extends FragmentPagerAdapter {
        private BindAnim experience;

        ExperiencePagerAdapter(final FragmentManager fragmentManager, final BindAnim experience) {
            super(fragmentManager);
            this.experience = experience;
        }

        @Override
        public final Fragment getItem(final int position) {
            // Passes the whole page set plus the position, and the fragment reads its own entry by
            // that index.
            return VersionUpgradeJourneyItemFragment.getDefaultImpl(experience, position);
        }

        @Override
        public final int getCount() {
            // The count is the list size. An empty list gives 0, which onCreate treats like a
            // single page when setting the indicator flag.
            return experience.asInterface.size();
        }
    }

    // Decodes an obfuscated string; the first four decoded chars are a header and are skipped.
    private static String decodeString(final char[] encoded) {
        flowStateA = (flowStateB + 25) % 128;
        final char[] chars = setItemInvoker.onTransact(decodeKey, encoded);
        // Starts at index 4 because the first four chars act as a header and as the XOR source
        // chars[i % 4] for later chars.
        int i = 4;
        while (i < chars.length) {
            final int step = flowStateB + 13;
            flowStateA = step % 128;
            // With flowStateB odd, step is even and the else branch runs one index at a time. For
            // i = 6, it XORs with chars[2] and with 2 times decodeKey, then truncates to char.
            if (step % 2 != 0) {
                chars[i] = (char) (int) ((chars[i] ^ chars[i >> 3]) % ((i >> 5) % decodeKey));
                i += 95;
            } else {
                chars[i] = (char) (int) ((chars[i] ^ chars[i % 4]) ^ (i - 4) * decodeKey);
                i++;
            }
        }
        // Drops the four header chars, so the array from setItemInvoker.onTransact must hold at
        // least four chars.
        return new String(chars, 4, chars.length - 4);
    }
}
