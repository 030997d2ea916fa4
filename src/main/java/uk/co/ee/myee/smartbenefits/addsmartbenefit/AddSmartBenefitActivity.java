/*
 * Shows one smart benefit, chosen by an id carried in the launching Intent, and lets the user
 * confirm adding it. onCreate binds the views and draws the toolbar avatar. It then attaches two
 * presenters, each with its own view callback, registers them in run, and only then asks the load
 * presenter for the benefit. The inner onTransact view fills the card from the loaded content,
 * switches the state layout between its two views, and raises a retry snackbar on error.
 * ActivityView serves the add step: it shows or dismisses a blocking progress dialog, finishes the
 * screen, or opens AddSmartBenefitErrorActivity. The confirm button opens a notice dialog, and its
 * positive action hands benefitId to the add presenter.
 */
package uk.co.ee.myee.smartbenefits.addsmartbenefit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;

import o.AppDialogFragment;
import o.Multimaps$TransformedEntriesListMultimap;
import o.AddSmartBenefitContent;
import o.AddSmartBenefitRetryClickListener;
import o.HtmlTextFormatter;
import o.BlockingProgressDialog;
import o.ScreenToolbarState;
import o.SmartBenefitHelpClickListener;
import javax.inject.Inject;
import o.AddSmartBenefitView;
import o.KeyboardAndSnackbarHelper;
import o.LinkAndHelpNavigator;
import o.SignedInUserSession;
import o.SmartBenefitConfirmation;
import o.getDrawerToggleDelegate;
import o.getLifecycleCallbacksDispatcher;
import o.AddBenefitView;
import o.makeFragmentName;
import o.NoticeDialogFragment;
import o.NumberAvatarProvider;
import o.SmartBenefitLoadPresenter;
import o.setTag;
import o.FragmentHostScreen;
import o.PresenterHostActivity;
import o.ActivityPresenter;
import o.AddSmartBenefitPresenter;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/**
 * Through FragmentHostScreen, onTransact() exposes rootLayout as the host view.
 */
public class AddSmartBenefitActivity extends PresenterHostActivity implements FragmentHostScreen {

    // region Views

    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    @BindView(R.id.benefit_card)
    CardView cardView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.help_icon)
    ImageView helpIcon;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.available_button)
    Button availableButton;
    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.pending)
    TextView pendingText;
    /**
     * The load callbacks toggle this layout's Cancellable_3 child against the visibility passed to
     * its cancel(int).
     */
    @BindView(R.id.benefit_card_state_layout)
    makeFragmentName stateLayout;
    @BindView(R.id.global_title)
    TextView globalTitle;
    @BindView(R.id.swap_eligibility_message)
    TextView swapEligibilityMessage;
    @BindView(R.id.warning_message)
    TextView warningMessage;
    @BindView(R.id.global_confirm_button)
    Button globalConfirmButton;
    @BindView(R.id.global_cancel_button)
    Button globalCancelButton;

    // endregion

    // region Injections

    @Inject
    public NumberAvatarProvider getDefaultImpl;
    /**
     * The value from its onTransact() is passed to the avatar provider in onCreate, with avatar_m
     * as the drawable argument.
     */
    @Inject
    public SignedInUserSession ComponentActivity;
    /**
     * Loads the benefit by id and reports to the inner onTransact view.
     */
    @Inject
    public SmartBenefitLoadPresenter onTransact;
    /**
     * Runs the add request and reports to ActivityView.
     */
    @Inject
    public AddSmartBenefitPresenter Cancellable;
    /**
     * ActivityView uses this navigator's onTransact_3 context to start the error screen.
     */
    @Inject
    public LinkAndHelpNavigator cancel;
    @Inject
    public HtmlTextFormatter asInterface;

    // endregion

    // region Members

    private ScreenToolbarState.asInterface viewState = new ScreenToolbarState.asInterface();
    /**
     * Set in the content callback before the confirm button becomes visible, so onConfirmCtaClick
     * can read it.
     */
    private SmartBenefitConfirmation dialogContent;
    /**
     * Stays null if the Intent carries no extras.
     */
    private String benefitId;
    /**
     * Stays null until the first load error, so at most one retry snackbar is created.
     */
    private Snackbar errorSnackbar = null;

    // endregion

    // region Constructors

    public static Intent getDefaultImpl(Context context, String benefitId) {
        // The extra key must match the one read in onCreate, or benefitId stays null.
        Intent intent = new Intent(context, AddSmartBenefitActivity.class);
        intent.putExtra("benefit_id_key", benefitId);
        return intent;
    }

    // endregion

    // region Callbacks

    public final class onTransact implements AddSmartBenefitView {

        /**
         * Instances are created only in onCreate and attached to the load presenter.
         */
        private onTransact() {
        }

        @Override
        public void cancel(AddSmartBenefitContent ordering) {
            // The toolbar is rebuilt from the shared viewState, so the avatar is kept and only
            // this field changes.
            viewState.getLastCustomNonConfigurationInstance = ordering.access$001;
            toolbar.cancel(new ScreenToolbarState(viewState, (byte) 0));
            // Stored for the confirmation dialog built in onConfirmCtaClick.
            dialogContent = ordering.getLifecycle;
            title.setText(ordering.asInterface);
            description.setText(ordering.onTransact);
            logo.setImageResource(ordering.Cancellable);
            warningMessage.setText(ordering.ComponentActivity);
            pendingText.setText(ordering.cancel);
            // The pending text and both global buttons start hidden in the layout and are revealed
            // only once content has arrived.
            pendingText.setVisibility(View.VISIBLE);
            globalConfirmButton.setVisibility(View.VISIBLE);
            globalCancelButton.setVisibility(View.VISIBLE);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.fog_grey));

            // The help icon is shown only when helpAction.onTransact() returns true, and the value
            // from Cancellable() becomes the click listener's target.
            setTag helpAction = setTag.getDefaultImpl(ordering.getDefaultImpl);
            getLifecycleCallbacksDispatcher showHelp = (getLifecycleCallbacksDispatcher<Multimaps$TransformedEntriesListMultimap>) helpTarget -> {
                helpIcon.setVisibility(View.VISIBLE);
                helpIcon.setOnClickListener(new SmartBenefitHelpClickListener(AddSmartBenefitActivity.this, helpTarget));
            };
            if (helpAction.onTransact()) {
                showHelp.accept(helpAction.Cancellable());
            }
        }

        /**
         * Shows Cancellable_3 and hides the rest only if it isn't already visible, so repeated
         * calls make no further change.
         */
        @Override
        public void _access$001() {
            if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
                stateLayout.cancel(View.GONE);
                stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Reverses _access$001: hides Cancellable_3 and shows the rest of the state layout.
         */
        @Override
        public void k_() {
            stateLayout.Cancellable_3.setVisibility(View.GONE);
            stateLayout.cancel(View.VISIBLE);
        }

        /**
         * Creates the snackbar only on the first error. The retry listener holds this view
         * callback, and later errors reuse the same snackbar.
         */
        @Override
        public void a_(Throwable error) {
            if (errorSnackbar == null) {
                errorSnackbar = stateLayout.onTransact(
                        rootLayout,
                        getResources().getString(R.string.errors_refreshBarTryAgain_info),
                        getResources().getString(R.string.errors_refreshBarTryAgain_ctaTryAgain),
                        new AddSmartBenefitRetryClickListener(this));
            }
        }
    }

    // endregion

    // region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override reports to the Dynatrace Callback before calling super.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_smart_benefit);
        ButterKnife.bind(this);

        // With no extras, benefitId stays null and null is what gets passed to the loader below.
        if (getIntent().getExtras() != null) {
            benefitId = getIntent().getExtras().getString("benefit_id_key");
        }

        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, or getSupportActionBar() has no toolbar to return.
        KeyboardAndSnackbarHelper.getDefaultImpl(getSupportActionBar());

        viewState.getDefaultImpl = getDefaultImpl.getDefaultImpl(ComponentActivity.onTransact(), R.drawable.avatar_m).Cancellable;
        toolbar.cancel(new ScreenToolbarState(viewState, (byte) 0));

        // Each presenter gets its view callback, then the activity, and is then added to run.
        ActivityPresenter loader = onTransact;
        loader.onTransact(new onTransact());
        loader.onTransact((Activity) this);
        run.add(loader);

        ActivityPresenter transition = Cancellable;
        transition.onTransact(new ActivityView());
        transition.onTransact((Activity) this);
        run.add(transition);

        // Loading starts last, so both presenters already have their callbacks when results
        // arrive.
        onTransact.asInterface(benefitId);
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

    // Intentionally left empty.
    @Override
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

    /**
     * Home finishes the screen. Other items go to super, and Callback ENTER and EXIT bracket both
     * paths.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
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

    @Override
    public final View onTransact() {
        return rootLayout;
    }

    // endregion

    // region View callbacks

    @OnClick(R.id.global_confirm_button)
    public void onConfirmCtaClick() {
        // The dialog's four arguments all come from dialogContent, which the content callback
        // filled in.
        final NoticeDialogFragment dialog = NoticeDialogFragment.onTransact(
                dialogContent.asInterface,
                dialogContent.getDefaultImpl,
                dialogContent.onTransact,
                dialogContent.cancel);
        // cancel() is the positive action. It calls _access$001 on the presenter's Cancellable,
        // stores the id on asInterface, submits the presenter's inner Cancellable task to
        // asInterface, and then dismisses the dialog.
        dialog.getDefaultImpl = new AppDialogFragment.asInterface() {
            @Override
            public void cancel() {
                AddSmartBenefitPresenter presenter = AddSmartBenefitActivity.this.Cancellable;
                String id = AddSmartBenefitActivity.Cancellable(AddSmartBenefitActivity.this);
                presenter.Cancellable._access$001();
                presenter.asInterface.getDefaultImpl = id;
                presenter.asInterface.Cancellable(presenter.new Cancellable(presenter));
                dialog.dismiss();
            }

            // The other dialog action does nothing here.
            @Override
            public void C_() {
            }
        };
        dialog.show(getSupportFragmentManager(), "notification_dialog");
    }

    /**
     * Leaves the screen without starting the add request.
     */
    @OnClick(R.id.global_cancel_button)
    public void onCancelCtaClick() {
        finish();
    }

    // endregion

    // region Implementation

    public static String Cancellable(AddSmartBenefitActivity activity) {
        // Static accessor that the dialog's anonymous callback uses to read benefitId.
        return activity.benefitId;
    }

    /**
     * Static setter that replaces errorSnackbar and returns the same snackbar so the caller can
     * keep using it.
     */
    public static Snackbar onTransact(AddSmartBenefitActivity activity, Snackbar snackbar) {
        activity.errorSnackbar = snackbar;
        return snackbar;
    }

    // endregion

    // region Views

    final class ActivityView implements AddBenefitView {

        private AddSmartBenefitActivity activity = AddSmartBenefitActivity.this;

        private ActivityView() {
        }

        @Override
        public void Cancellable() {
            activity.finish();
        }

        /**
         * Shows the blocking dialog under the "ProgressDialogFragment" tag only when
         * getDrawerToggleDelegate.cancel returns false for that tag.
         */
        @Override
        public void _access$001() {
            if (!getDrawerToggleDelegate.cancel(activity.getSupportFragmentManager(), "ProgressDialogFragment")) {
                BlockingProgressDialog.asInterface()
                        .getDefaultImpl(activity.getSupportFragmentManager(), "ProgressDialogFragment");
            }
        }

        @Override
        public void k_() {
            // The instanceof check also covers the case where no fragment has the tag, because
            // findFragmentByTag then returns null.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (fragment instanceof BlockingProgressDialog) {
                ((BlockingProgressDialog) fragment).dismissAllowingStateLoss();
            }
        }

        /**
         * The Throwable is ignored, and every failure leads to the same error screen.
         */
        @Override
        public void a_(Throwable error) {
            LinkAndHelpNavigator navigator = activity.cancel;
            navigator.onTransact_3.startActivity(new Intent(navigator.onTransact_3, AddSmartBenefitErrorActivity.class));
        }

    }

    // endregion

}
