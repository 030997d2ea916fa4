/*
 * Shows the details of one prepay add-on that is in use. It reads an add-on model from the
 * launching intent and, on first creation only, puts a detail fragment into the fragment
 * container. It registers itself with the presenter as both view and context, and the presenter
 * then drives it through rendering, progress and the success and error methods. addonId and
 * addonDetails are set in onCreate and read later by the two success methods. Success replaces the
 * container's fragment after clearing the back stack, and errors open a separate error activity.
 */
package uk.co.ee.myee.addons.prepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import o.ActionBarUtils;
import o.AddonBoughtArgs;
import o.AddonBoughtNavigator;
import o.AddonInUseDetails;
import o.AddonInUseModel;
import o.BaseActivity;
import o.ContextHolder;
import o.ErrorIcon;
import o.ErrorScreen;
import o.ErrorUtils;
import o.FragmentUtils;
import o.PaymentType;
import o.PrepayAddonInUsePresenter;
import o.ProgressDialogFragment;
import o.ProgressView;
import o.PurchaseResult;
import o.SuccessParams;
import o.SnackbarRootViewHost;
import o.ViewState;
import o.ViewStateRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.AddonBoughtSuccessFragment;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

public class PrepayAddonInUseDetailActivity extends BaseActivity implements SnackbarRootViewHost, AddonBoughtNavigator, ViewStateRenderer, ProgressView {

    /**
     * The logger is named by a literal string, not by the class.
     */
    private static final Logger LOG = LoggerFactory.getLogger("PrepayAddonInUseDetailActivity");
    /**
     * Cancellable writes the model parcel into the launch intent under this key, and onCreate
     * reads it back.
     */
    private static final String EXTRA_BUNDLE_MODEL = "EXTRA_BUNDLE_MODEL";
    /**
     * showProgress checks for the dialog under this tag and dismissProgress looks it up by the
     * same tag.
     */
    private static final String PROGRESS_DIALOG_FRAGMENT_TAG = "ProgressDialogFragment";
    @Inject
    public AddonBoughtArgs addonBoughtArgs;
    @Inject
    public PrepayAddonInUsePresenter presenter;
    /**
     * Set from the intent's model in onCreate and stays null if the intent carries none; both
     * success screens pass it on as the product id.
     */
    private String addonId;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @Inject
    public ContextHolder contextHolder;
    @BindView(R.id.toolbar) ConfigurableToolbarView toolbar;
    /**
     * Both success methods read its fields directly, so they rely on onCreate having found a model
     * in the intent.
     */
    private AddonInUseDetails addonDetails;

    /**
     * Builds the launch intent with the model as a parcelable extra, which is where onCreate looks
     * for it.
     */
    public static Intent Cancellable(Context context, AddonInUseModel addonInUseModel) {
        Intent intent = new Intent(context, PrepayAddonInUseDetailActivity.class);
        intent.putExtra(EXTRA_BUNDLE_MODEL, addonInUseModel);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepay_addon_in_use_detail);
        ButterKnife.bind(this);
        // getParcelableExtra returns null when the extra is absent; the code below then leaves the
        // container empty and the add-on fields unset.
        AddonInUseModel addonInUseModel = getIntent().getParcelableExtra(EXTRA_BUNDLE_MODEL);

        if (addonInUseModel != null) {
            addonDetails = addonInUseModel.details;
            addonId = addonInUseModel.addonId;
            // On recreation the fragment manager restores the earlier fragment itself, so
            // committing here again would swap it for a fresh instance.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, PrepayAddonInUseDetailFragment.newInstance(addonInUseModel))
                        .commit();
            }
        }

        // The presenter gets this activity both as its view and as its context before it joins the
        // inherited lifecycleObservers list.
        presenter.attachView(this);
        presenter.attachContext(this);
        lifecycleObservers.add(presenter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // The home button simply finishes this activity rather than navigating up to a parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void render(ViewState viewState) {
        // The toolbar takes the view state first; the support action bar is then set to it with a
        // home button, or cleared when hideToolbar is true.
        toolbar.applyViewState(viewState);
        if (!viewState.hideToolbar) {
            setSupportActionBar(toolbar);
            ActionBarUtils.enableHomeButton(getSupportActionBar());
        } else {
            setSupportActionBar(null);
        }
    }

    /**
     * Has no effect here, because showError shows errors in a separate activity and nothing on
     * this screen needs clearing.
     */
    @Override
    public final void clearError() {
    }

    @Override
    public final void showBoughtSuccess() {
        // The success screen gets a PREPAY payment type, the add-on's name and code from
        // addonDetails, and addonId as the product id.
        SuccessParams params = new SuccessParams.Builder()
                .setPaymentType(PaymentType.PREPAY)
                .setAddonName(addonDetails.addonName)
                .setAddonCode(addonDetails.addonCode)
                .setProductId(addonId)
                .build();

        // Pops every back stack entry, including the first, before the replacement; the replace
        // itself is not added to the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment fragment = AddonBoughtSuccessFragment.newInstance(params);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    @Override
    public final void showBoughtSuccessDetailed(PurchaseResult purchaseResult) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The detailed success screen gets the purchase result along with the start date,
        // reference, cost and purchase time from addonDetails; the fourth argument is passed as
        // null.
        Fragment fragment = AddonBoughtSuccessDetailedFragment.newInstance(
                AddonBoughtArgs.create(
                        purchaseResult,
                        addonId,
                        PaymentType.PREPAY,
                        null,
                        addonDetails.startDate,
                        addonDetails.reference,
                        addonDetails.cost,
                        addonDetails.purchaseTime)

        );

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    @Override
    public final void showError(Throwable throwable) {
        ErrorScreen.Builder builder;
        // The cast below assumes that isValidError returns true only for BaseError instances.
        if (ErrorUtils.isValidError(throwable)) {
            BaseError baseError = (BaseError) throwable;
            builder = new ErrorScreen.Builder(getResources())
                    .setTitle(getString(R.string.errors_genericErrorTryAgainV2_title))
                    .setSubtitle(getString(R.string.errors_genericErrorTryAgainV2_title_incl_name))
                    .setMessage(getString(R.string.errors_genericErrorTryAgainV2_info))
                    .forError(baseError)
                    .setButtonText(getString(R.string.errors_genericErrorTryAgainV2_ctaAccept))
                    .setIcon(ErrorIcon.RECYCLE)
                    .showHomeButton(true);

            // The error activity is started from contextHolder's context rather than directly from
            // this activity.
            Context context = contextHolder.context;
            context.startActivity(ErrorActivity.newIntent(context, builder.build()));
        } else {
            // Any other throwable gets the generic error screen, which the user can close.
            builder = new ErrorScreen.Builder(getResources())
                    .generic()
                    .setCloseable(true);

            Context context = contextHolder.context;
            context.startActivity(ErrorActivity.newIntent(context, builder.build()));
        }
    }

    @Override
    public final void dismissProgress() {
        // The instanceof test also covers a null lookup, for example when no dialog was ever
        // shown.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PROGRESS_DIALOG_FRAGMENT_TAG);
        if (fragment instanceof ProgressDialogFragment) {
            ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragment;
            // Dismissing while allowing state loss avoids an exception if this runs after the
            // activity state has been saved.
            progressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void showProgress() {
        // The guard stops repeated showProgress calls from stacking a second dialog on top of the
        // first.
        boolean isFragmentShowing = FragmentUtils.isFragmentShowing(getSupportFragmentManager(), PROGRESS_DIALOG_FRAGMENT_TAG);
        if (!isFragmentShowing) {
            ProgressDialogFragment.show(ProgressDialogFragment.newInstance(), getSupportFragmentManager());
        }
    }

    @Override
    public final View getRootView() {
        // Gives the bound CoordinatorLayout as the root view this activity provides as a
        // SnackbarRootViewHost.
        return rootLayout;
    }
}
