/*
 * Prompt screen with two layouts, chosen by the "is after update" boolean that newIntent puts in
 * the intent. When the flag is true, only okCta is visible and the update texts are shown;
 * otherwise declineCta and setupCta are visible with the login texts. The @BindView fields are
 * filled by PinPromptActivity_ViewBinding during the ButterKnife call in onCreate, and the @Inject
 * fields must be set before onCreate reads them. Clicks reach openSetupPin, sendToSpringboard and
 * tapOnDeclineCta; the last two end in proceed. Each lifecycle override reports to the Dynatrace
 * Callback before calling super.
 */
package uk.co.ee.myee.pin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import o.CompositeOnPageChangeCallback;
import o.PageAnalyticsData;
import o.PageViewReportingActivity;
import o.AnalyticsStateModel;
import o.Lists$RandomAccessReverseList;
import o.any;
import o.badPositionIndexes;
import o.HomeTabsStateCombiner;
import o.createFromParcel;
import o.dispatchingValue;
import javax.inject.Inject;
import o.UsageTabAnalytics;
import o.getDrawableFromResourceValue;
import o.AppTextFormatter;
import o.PageAnalytics;

import uk.co.ee.myee.R;

public class PinPromptActivity extends PageViewReportingActivity implements any {

    @BindView
    TextView declineCta;
    @Inject
    public badPositionIndexes navigator;
    @BindView
    TextView info;
    @Inject
    public AppTextFormatter textResolver;
    /**
     * Stays false unless the launching intent carries the extra, which selects the login layout.
     */
    private boolean afterUpdate;
    @Inject
    public CompositeOnPageChangeCallback presenter;
    private dispatchingValue dialogHolder;
    @Inject
    public getDrawableFromResourceValue<dispatchingValue> dialogProvider;
    @Inject
    public Lists$RandomAccessReverseList progressTag;
    @BindView
    Button okCta;
    @BindView
    Button setupCta;
    @BindView
    TextView title;
    @Inject
    public HomeTabsStateCombiner activityHolder;

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        // The layout must be set before ButterKnife binds, because the bound views are looked up
        // in it.
        setContentView((int) R.layout.activity_pin_prompt);
        ButterKnife.asInterface(this);
        // The extra is read only when the key is present, so an intent that lacks it keeps the
        // default.
        if (getIntent() != null && getIntent().hasExtra("is after update")) {
            this.afterUpdate = getIntent().getBooleanExtra("is after update", false);
        }
        if (this.afterUpdate) {
            // The visibility values (4 and 0) here are the exact reverse of the else branch, so
            // exactly one set of buttons is usable.
            this.declineCta.setVisibility(4);
            this.setupCta.setVisibility(4);
            this.okCta.setVisibility(0);
            this.info.setText(this.textResolver.onTransact(getString(R.string.login_pinPromptUpdate_info)));
            this.title.setText(this.textResolver.onTransact(getString(R.string.login_pinPromptUpdate_title)));
        } else {
            this.declineCta.setVisibility(0);
            this.setupCta.setVisibility(0);
            this.okCta.setVisibility(4);
            this.info.setText(this.textResolver.onTransact(getString(R.string.login_pinPromptLogin_info)));
            this.title.setText(this.textResolver.onTransact(getString(R.string.login_pinPromptLogin_title)));
        }
        // navigator is used here as PageAnalytics: a builder is fetched, given two
        // resource-derived values, and its result is passed to Cancellable with the state
        // resource.
        PageAnalytics analytics = this.navigator;
        PageAnalyticsData.getDefaultImpl builder = (PageAnalyticsData.getDefaultImpl) analytics.initViewTreeOwners.get();
        builder.onTransact = analytics.getDefaultImpl(R.string.anl_login_alwaysUsePasswordHome_channel);
        builder.cancel = analytics.getDefaultImpl(R.string.anl_login_alwaysUsePasswordHome_clickstream);
        analytics.Cancellable(R.string.anl_login_alwaysUsePasswordHome_state, (AnalyticsStateModel) builder.cancel());
    }

    /**
     * z becomes the "is after update" extra that onCreate reads back.
     */
    public static Intent newIntent(Context context, boolean z) {
        Intent intent = new Intent(context, PinPromptActivity.class);
        intent.putExtra("is after update", z);
        return intent;
    }

    @OnClick
    void openSetupPin() {
        this.navigator.getDefaultImpl();
        HomeTabsStateCombiner computeaxisduration = this.activityHolder;
        // activityHolder.cancel serves both as the context for the intent and as the starter of
        // the activity.
        Intent defaultImpl = SetupPinActivity.getDefaultImpl(computeaxisduration.cancel);
        defaultImpl.addFlags(67108864);
        computeaxisduration.cancel.startActivity(defaultImpl);
    }

    @OnClick
    void sendToSpringboard() {
        // Unlike tapOnDeclineCta, this path makes no navigator call before proceed.
        proceed();
    }

    @OnClick
    void tapOnDeclineCta() {
        // The navigator call runs before proceed, so it fires even though proceed then moves on.
        this.navigator.onTransact();
        proceed();
    }

    @Override
    public final void x_() {
    }

    @Override
    public final void Cancellable() {
        // A dialog is added under the "ProgressDialogFragment" tag only when
        // createFromParcel.asInterface returns false for that tag.
        if (!createFromParcel.asInterface(getSupportFragmentManager(), "ProgressDialogFragment")) {
            findNextFocusInAbsoluteDirection.cancel().Cancellable(getSupportFragmentManager(), "ProgressDialogFragment");
        }
    }

    @Override
    public final void onTransact() {
        // Looks up the same tag that Cancellable uses; a fragment of any other type is left alone,
        // and dismissAllowingStateLoss avoids the exception a plain dismiss throws after state is
        // saved.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
        if (findFragmentByTag instanceof UsageTabAnalytics) {
            ((UsageTabAnalytics) findFragmentByTag).dismissAllowingStateLoss();
        }
    }

    /**
     * Each call takes a fresh dialog from the provider and replaces dialogHolder; it is set up
     * with progressTag before onTransact and getDefaultImpl run on it, in that order.
     */
    private void proceed() {
        this.presenter.ActivityResultRegistryOwner();
        this.presenter.bindRcKey();
        dispatchingValue dialog = this.dialogProvider.get();
        this.dialogHolder = dialog;
        dialog.getDefaultImpl(this.progressTag);
        this.dialogHolder.onTransact(null, null, null);
        this.dialogHolder.getDefaultImpl();
    }

    @Override
    public void onDestroy() {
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
