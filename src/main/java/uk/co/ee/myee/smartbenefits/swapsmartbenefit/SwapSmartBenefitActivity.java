/*
 * Shows the screen for swapping a current smart benefit for a selected one, and runs the swap once
 * the user confirms it. The two benefit ids arrive as intent extras, are read in onCreate and
 * passed to the view model on every resume. The inner SwapViewImpl turns the view model's calls
 * into loading, progress, error and result changes on this screen. The swap button needs swap data
 * stored through setSwapData before it can build its confirmation dialog, and confirming reuses
 * the same ids to drive the view model's swap use case.
 */
package uk.co.ee.myee.smartbenefits.swapsmartbenefit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import o.ActionBarHelper;
import o.BaseViewModelActivity;
import o.BenefitIconProvider;
import o.ConfirmationListener;
import o.Consumer;
import o.ContextHolder;
import o.DialogUtils;
import o.ProgressDialogFragment;
import o.RetryListener;
import o.Resource;
import o.RootViewProvider;
import o.SwapBenefitPresenter;
import o.SwapBenefitViewModel;
import o.SwapConfirmationDialog;
import o.SwapData;
import o.SwapSmartBenefitView;
import o.SwapStateLayout;
import o.SuccessCallback;
import o.FailureCallback;
import o.ToolbarConfig;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class SwapSmartBenefitActivity extends BaseViewModelActivity implements RootViewProvider {

    /**
     * Extra keys shared by newIntent and onCreate; changing the key on one side only leaves the
     * ids null when they are read.
     */
    private static final String CURRENT_BENEFIT_ID_EXTRA = "CURRENT_BENEFIT_ID_EXTRA";
    private static final String SELECTED_BENEFIT_ID_EXTRA = "SELECTED_BENEFIT_ID_EXTRA";

    static {
        LoggerFactory.getLogger("SwapSmartBenefitActivity");
    }

    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    @BindView(R.id.swap_state_layout)
    SwapStateLayout swapStateLayout;
    @BindView(R.id.swap_layout)
    public ConstraintLayout swapBenefitsLayout;
    @BindView(R.id.current_benefit_title_text_view)
    public TextView currentBenefitTitleTextView;
    @BindView(R.id.current_benefit_logo)
    public ImageView currentBenefitLogoImageView;
    @BindView(R.id.current_benefit_description)
    public TextView currentBenefitDescriptionTextView;
    @BindView(R.id.current_benefit_help_icon)
    public ImageView currentBenefitHelpIcon;
    @BindView(R.id.selected_title_text_view)
    public TextView selectedBenefitTitleTextView;
    @BindView(R.id.selected_benefit_logo)
    public ImageView selectedBenefitLogoImageView;
    @BindView(R.id.selected_benefit_description)
    public TextView selectedBenefitDescriptionTextView;
    @BindView(R.id.selected_benefit_help_icon)
    public ImageView selectedBenefitHelpIcon;
		@BindView(R.id.chargeable_addon_info_text_view)
		public TextView chargeableAddonWarningTextView;
    /**
     * Error bar built by onError; while it is non-null onError does not build another, and
     * setErrorSnackbar lets other code replace or clear it.
     */
    private Snackbar errorSnackbar = null;
    @Inject
    public ContextHolder contextHolder;
    /**
     * Builds the launch intent; either id may be null, in which case onCreate reads null and
     * passes it on to load.
     */
    public static Intent newIntent(Context context, String currentBenefitId, String selectedBenefitId) {
        return new Intent(context, SwapSmartBenefitActivity.class)
            .putExtra(CURRENT_BENEFIT_ID_EXTRA, currentBenefitId)
            .putExtra(SELECTED_BENEFIT_ID_EXTRA, selectedBenefitId);
    }

    // Accessors used by the result and retry callbacks.
    public static String getSelectedBenefitId(SwapSmartBenefitActivity activity) {
        return activity.selectedBenefitId;
    }

    /**
     * Stores the bar and returns the same value, so a caller can assign and use it in one
     * expression.
     */
    public static Snackbar setErrorSnackbar(SwapSmartBenefitActivity activity, Snackbar errorSnackbar) {
        activity.errorSnackbar = errorSnackbar;
        return errorSnackbar;
    }

    public static String getCurrentBenefitId(SwapSmartBenefitActivity activity) {
        return activity.currentBenefitId;
    }

    /**
     * The swap button reads this value, so it must be stored before the user taps swap.
     */
    public static SwapData setSwapData(SwapSmartBenefitActivity activity, SwapData swapData) {
        activity.swapData = swapData;
        return swapData;
    }

    /**
     * Read once from the intent in onCreate and then reused for every load and for the swap
     * request.
     */
    private String selectedBenefitId, currentBenefitId;
    @Inject
    public SwapBenefitPresenter presenter;
    @Inject
    public SwapBenefitViewModel viewModel;

    private String accountId;

    @Inject
    public BenefitIconProvider iconProvider;

    /**
     * Stays null until setSwapData is called; onSwapButtonClick dereferences it.
     */
    private SwapData swapData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_smart_benefit);
        ButterKnife.bind(this);

        // Without extras both ids keep their default of null.
        if (getIntent().getExtras() != null) {
            currentBenefitId = getIntent().getStringExtra(CURRENT_BENEFIT_ID_EXTRA);
            selectedBenefitId = getIntent().getStringExtra(SELECTED_BENEFIT_ID_EXTRA);
        }
        // The account id is used only here, to fetch the toolbar icon from iconProvider.
        accountId = presenter.getAccountId();

        setSupportActionBar(toolbar);
        ActionBarHelper.setHomeEnabled(getSupportActionBar());

        toolbar.cancel(new ToolbarConfig.Builder()
            .setTitle(getString(R.string.smartBenefit_swapBenefits_navigationTitle))
            .setIcon(iconProvider.getIcon(accountId, R.drawable.avatar_m).icon).createToolbarConfig());

        // The view and host are attached here, before onResume triggers the first load, so results
        // from load have a view to land on.
        viewModel.setView(new SwapViewImpl());
        viewModel.setHost(SwapSmartBenefitActivity.this);
        lifecycleComponents.add(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not just the first, so returning from the error screen or another
        // activity fetches the benefits again.
        viewModel.load(currentBenefitId, selectedBenefitId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.swap_button)
    void onSwapButtonClick() {
        SwapSmartBenefitActivity activity = this;
        // The dialog is filled from the loaded swap request, and a new dialog and listener are
        // built on each tap.
        SwapConfirmationDialog dialog = SwapConfirmationDialog.newInstance(
            swapData.request.customerId,
            swapData.request.productId,
            swapData.request.title,
            swapData.request.description);
        dialog.listener = new ConfirmationListener() {
            @Override
            public void onConfirm() {
                SwapBenefitViewModel model = activity.viewModel;
                String currentId = activity.currentBenefitId;
                String selectedId = activity.selectedBenefitId;
                SwapSmartBenefitView view = model.view;
                // If the view model has no view, no swap is started, but the dialog is still
                // dismissed below.
                if (view != null) {
                    // Progress is shown before the use case runs, and both ids go onto the use
                    // case's fields before execute is called.
                    view.showProgress();
                    model.swapUseCase.currentBenefitId = currentId;
                    model.swapUseCase.selectedBenefitId = selectedId;
                    model.swapUseCase.execute(model.new SwapObserver(model));
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                // do nothing
            }
        };
        dialog.show(getSupportFragmentManager(), "notification_dialog");
    }

    @OnClick(R.id.cancel_button)
    void onCancelButtonClick() {
        finish();
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public final void trackPageView() {}

    /**
     * Receives the view model's calls and applies them to this activity's bound views and fragment
     * manager; its constructor is private, so only the activity can create it.
     */
    public final class SwapViewImpl implements SwapSmartBenefitView {

        private SwapViewImpl() {}

        @Override
        public void showSwapState() {
            // Checking first makes repeated calls a no-op instead of hiding the content again.
            if (swapStateLayout.loadingView.getVisibility() != View.VISIBLE) {
                swapStateLayout.setContentVisibility(View.GONE);
                swapStateLayout.loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hideSwapState() {
            swapStateLayout.loadingView.setVisibility(View.GONE);
            swapStateLayout.setContentVisibility(View.VISIBLE);
        }

        @Override
        public void onSwapResult(Resource<SwapData> swapDataResultResource) {
            Consumer<SwapData> onSuccess =
                new SuccessCallback(this);
            Runnable onFailure =
                new FailureCallback(this);
            // A successful resource hands its data to SuccessCallback; anything else runs
            // FailureCallback, so exactly one of the two runs per result.
            if (swapDataResultResource.isSuccess()) {
                onSuccess.accept(swapDataResultResource.getData());
                return;
            }
            onFailure.run();
        }

        @Override
        public void onError(Throwable e) {
            // The swap panel is hidden on every error, even when an error bar already exists.
            swapBenefitsLayout.setVisibility(View.GONE);

            if (errorSnackbar == null) {
                errorSnackbar = swapStateLayout.createErrorSnackbar(rootLayout,
                    getResources().getString(R.string.errors_refreshBarTryAgain_info),
                    getResources().getString(R.string.errors_refreshBarTryAgain_ctaTryAgain),
                    new RetryListener(this));
            }
        }

        @Override
        public void showProgress() {
            // The tag check stops a second progress dialog stacking on the first;
            // showAllowingStateLoss lets it appear even after the activity has saved its state.
            if (!DialogUtils
                .isDialogShowing(getSupportFragmentManager(), "ProgressDialogFragment")) {
                ProgressDialogFragment.newInstance()
                    .showAllowingStateLoss(getSupportFragmentManager(), "ProgressDialogFragment");
            }
        }

        @Override
        public void hideProgress() {
            Fragment progressDialog = getSupportFragmentManager()
                .findFragmentByTag("ProgressDialogFragment");
            // instanceof is false for null, so this does nothing when no progress dialog is found.
            if (progressDialog instanceof ProgressDialogFragment) {
                ((ProgressDialogFragment) progressDialog).dismissAllowingStateLoss();
            }
        }

        @Override
        public void closeScreen() {
            finish();
        }

        @Override
        public void showErrorScreen() {
            // Starts the error screen from the held context rather than this activity; this
            // activity is not finished here.
            Context context = SwapSmartBenefitActivity.this.contextHolder.context;
            context.startActivity(SwapSmartBenefitErrorActivity.newIntent(context));
        }

    }

}
