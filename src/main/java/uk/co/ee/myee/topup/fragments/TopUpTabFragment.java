/*
 * Drives a top-up tab where the user either taps one of several preset amounts or types an amount,
 * next to a balance panel and a link to recurring top-ups. onCreate reads mode, optional pending
 * pack, source, page name and subscriber id from the arguments and copies the pack and subscriber
 * id into the shared TopUpController. onViewCreated hands an inner BalanceListener to the
 * BalancePresenter and the fragment itself to the controller. Each onResume shows balance
 * progress, subscribes to the balance source and asks the controller to load. The controller
 * answers through the TopUpTabView methods here, and the two snackbar fields record failed loads
 * so that becoming visible again retries them.
 */
package uk.co.ee.myee.topup.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import common.AddCardLauncher;
import common.AmountClickListener;
import common.AmountEditorActionListener;
import common.AmountFocusChangeListener;
import common.AmountRetryClickListener;
import common.AmountUtils;
import common.AnalyticsEvent;
import common.BackgroundWork;
import common.BalanceDetails;
import common.BalanceRetryClickListener;
import common.BaseFragment;
import common.CallToActionView;
import common.ContextData;
import common.ContextDataKeys;
import common.ContinueClickListener;
import common.DialogActions;
import common.EnterAmountClickListener;
import common.ErrorCallback;
import common.ErrorScreen;
import common.ErrorUtils;
import common.Injected;
import common.PageList;
import common.RecurringTopUp;
import common.RecurringTopUpPresenter;
import common.RecurringTopUpState;
import common.SelectAmountClickListener;
import common.StateLayout;
import common.StringUtil;
import common.TextFormatter;
import common.TopUpController;
import common.TopUpLifecycleObserver;
import common.TopUpPack;
import common.TopUpRequest;
import common.TopUpTabArgs;
import common.TopUpTabListener;
import common.TopUpTabView;
import common.ViewProvider;
import common.ViewRecurringTopUpClickListener;
import common.VisibilityAnimator;

import core.AddCardCallback;
import core.AddCardDialogListener;
import core.BalancePresenter;
import core.BalanceView;
import core.NotificationDialog;
import o.AnalyticsTracker;
import o.ContextHolder;
import o.OptionalValue;
import shared.InstanceProvider;
import shared.ViewUtils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.topup.TopUpCheckAndConfirmActivity;

public class TopUpTabFragment extends BaseFragment implements TopUpTabView {
    /**
     * Key under which newInstance stores the serialized TopUpTabArgs and onCreate reads them back.
     */
    public static final String EXTRA_BUNDLE = "extra_bundle";

    /**
     * Last balance handed over by setBalance; null until the first one arrives, and
     * setUserVisibleHint reuses it to refresh the recurring top-up state.
     */
    public BalanceDetails balance;

    @BindView(R.id.amountCurrencyText)
    TextView amountCurrencyText;

    @BindView(R.id.amountEditText)
    public EditText amountEditText;

    @BindView(R.id.amountFrameLayout)
    FrameLayout amountFrameLayout;

    @BindView(R.id.amountStateLayout)
    StateLayout amountStateLayout;

    @Injected
    public AnalyticsTracker analyticsTracker;

    @BindView(R.id.balanceStateLayout)
    StateLayout balanceStateLayout;

    @Injected
    public ContextHolder host;

    @BindView(R.id.continueButton)
    Button continueButton;

    @BindView(R.id.ctaEnterAmount)
    CallToActionView ctaEnterAmount;

    @BindView(R.id.ctaSelectAmount)
    CallToActionView ctaSelectAmount;

    @BindView(R.id.ctaViewRecurringTopUp)
    CallToActionView ctaViewRecurringTopUp;

    @BindView(R.id.currentBalanceText)
    TextView currentBalanceText;

    @BindView(R.id.enterAmountContainer)
    ViewGroup enterAmountContainer;

    @BindView(R.id.maxBalanceLayout)
    LinearLayout maxBalanceLayout;

    @BindView(R.id.maxLimitInfoTextView)
    TextView maxLimitInfoTextView;

    @BindView(R.id.selectAmountContainer)
    ViewGroup selectAmountContainer;

    @BindView(R.id.selectAmountLayout)
    LinearLayout selectAmountLayout;

    @Injected
    public InstanceProvider<AnalyticsEvent.Builder> mTrackerBuilderProvider;

    @Injected
    public BackgroundWork mWorkRunnable;
    /**
     * Pack the user is topping up toward, absent unless the arguments carry one; get() is only
     * called after isEnterMode has confirmed it is present.
     */
    OptionalValue<TopUpPack> pendingFuture = OptionalValue.absent();
    private String source;
    /**
     * Set by onErrorDismissed when the controller's load fails and cleared by setBalance; while
     * non-null, setUserVisibleHint(true) calls controller.load() again.
     */
    private Snackbar amountSnackbar;
    /**
     * Set when a balance error offers a retry snackbar and cleared by onBalanceLoaded; while
     * non-null, setUserVisibleHint(true) resubscribes to the balance.
     */
    Snackbar balanceSnackbar;
    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, so the bound
     * view fields are only valid between those two calls.
     */
    private Unbinder unbinder;

    @Injected
    public TextFormatter formatter;

    @Injected
    public BalancePresenter presenter;

    @Injected
    public PageList pageList;

    @Injected
    public TopUpLifecycleObserver lifecycleObserver;

    @Injected
    public RecurringTopUpState paginationState;

    @Injected
    public RecurringTopUpPresenter recurringTopUpPresenter;

    @Injected
    public AddCardLauncher addCardLauncher;

    @Injected
    public TopUpController controller;
    private String pageName;
    /**
     * SELECT until onCreate overwrites it from the arguments; it picks the first panel shown and
     * gates isEnterMode.
     */
    InputType mode = InputType.SELECT;
    /**
     * Assigned in onCreate from the parent fragment cast to TopUpTabListener.
     */
    public TopUpTabListener listener;
    private String subscriberId;

    /**
     * Receives balance callbacks separately from the fragment because the fragment's own
     * showProgressDialog, hideProgressDialog and onErrorDismissed drive amountStateLayout, while
     * these drive balanceStateLayout.
     */
    public final class BalanceListener implements BalanceView {
        private BalanceListener() {
        }

        @Override // common.BalanceView
        public final void onBalanceLoaded(String str) {
            // Shows the balance in the bold amount template; clearing balanceSnackbar marks that
            // no balance retry is pending any more.
            TopUpTabFragment.this.currentBalanceText.setText(TopUpTabFragment.this.formatter.formatHtml(TopUpTabFragment.this.getString(R.string.global_common_amountBold), str));
            TopUpTabFragment.this.balanceSnackbar = null;
            if (TopUpTabFragment.this.isEnterMode()) {
                // Pre-fill what is still needed for the pending pack, but never less than the minimum amount
                double difference = AmountUtils.parseAmount(TopUpTabFragment.this.pendingFuture.get().price) - AmountUtils.parseAmount(str);
                double minimumAmount = TopUpTabFragment.this.controller.minimumAmount;
                // Worked example: pack price "10.00" and balance "3.50" give a difference of 6.5;
                // if minimumAmount were 5 the field gets 6.5 formatted, and if it were 10 the
                // field gets 10. A balance above the price makes the difference negative, so the
                // minimum is used.
                TopUpTabFragment.this.amountEditText.setText(AmountUtils.formatAmount(difference < minimumAmount ? minimumAmount : difference));
            }
        }

        @Override // common.BalanceView
        public final void hideProgressDialog() {
            // Hides the spinner and shows content unconditionally, the reverse of
            // showProgressDialog below.
            StateLayout stateLayout = TopUpTabFragment.this.balanceStateLayout;
            stateLayout.progressView.setVisibility(View.GONE);
            stateLayout.setContentVisibility(View.VISIBLE);
        }

        @Override // common.BalanceView
        public final void onErrorDismissed(Throwable th) {
            // A valid BaseError lets handleError choose between onTryAgain (snackbar with retry)
            // and onGenericError (full error screen); any other throwable falls through to a
            // generic dismissible error screen.
            if (ErrorUtils.isValidError(th)) {
                final BaseError baseError = (BaseError) th;
                final Resources resources = TopUpTabFragment.this.getResources();
                // The hosting activity must implement ViewProvider, otherwise this cast throws
                // ClassCastException; the container view anchors the snackbar.
                final View errorView = ((ViewProvider) TopUpTabFragment.this.getActivity()).getContainerView();
                final BalanceRetryClickListener retryListener = new BalanceRetryClickListener(this);
                baseError.handleError(new ErrorCallback() {
                    @Override // common.ErrorCallback
                    public final void onTryAgain() {
                        StateLayout stateLayout = TopUpTabFragment.this.balanceStateLayout;
                        stateLayout.progressView.setVisibility(View.GONE);
                        stateLayout.setContentVisibility(View.VISIBLE);
                        // Passes the current balanceSnackbar in and stores the one returned, so
                        // the field stays non-null and setUserVisibleHint(true) reloads the
                        // balance.
                        TopUpTabFragment.this.balanceSnackbar = ViewUtils.showErrorSnackbar(TopUpTabFragment.this.balanceSnackbar, baseError, errorView, retryListener, "SnackbarChildFragment");
                    }

                    @Override // common.ErrorCallback
                    public final void onGenericError() {
                        ErrorScreen.Builder builder = new ErrorScreen.Builder(resources).fromError(baseError);
                        // The error screen is marked dismissible and launched through the injected
                        // host context rather than the fragment's activity.
                        ErrorScreen.setDismissible(builder.screen, true);
                        ErrorScreen errorScreen = builder.screen;
                        Context context = TopUpTabFragment.this.host.context;
                        context.startActivity(ErrorActivity.createIntent(context, errorScreen));
                    }
                });
                // Return skips the generic-error path below, which is only for throwables that
                // fail isValidError.
                return;
            }
            ErrorScreen.Builder builder = new ErrorScreen.Builder(TopUpTabFragment.this.getResources()).genericError();
            ErrorScreen.setDismissible(builder.screen, true);
            ErrorScreen errorScreen = builder.screen;
            Context context = TopUpTabFragment.this.host.context;
            context.startActivity(ErrorActivity.createIntent(context, errorScreen));
        }

        @Override // common.BalanceView
        public final void showProgressDialog() {
            StateLayout stateLayout = TopUpTabFragment.this.balanceStateLayout;
            // Repeated calls while the spinner is already visible do nothing, so onResume and
            // setUserVisibleHint can both call this safely.
            if (stateLayout.progressView.getVisibility() != View.VISIBLE) {
                stateLayout.setContentVisibility(View.GONE);
                stateLayout.progressView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one and is
         * what onViewCreated calls with 0.
         */
        BalanceListener(byte b) {
            this();
        }
    }

    /**
     * ENTER shows the free-text amount field and SELECT the preset amount buttons; onViewCreated
     * picks the panel from this value.
     */
    public enum InputType {
        ENTER,
        SELECT
    }

    /**
     * The arguments travel in the fragment's Bundle under EXTRA_BUNDLE, so onCreate can read them
     * back when the framework recreates the fragment.
     */
    public static TopUpTabFragment newInstance(TopUpTabArgs topUpTabArgs) {
        TopUpTabFragment topUpTabFragment = new TopUpTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_BUNDLE, topUpTabArgs);
        topUpTabFragment.setArguments(bundle);
        return topUpTabFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments the fields keep their defaults: mode SELECT, pendingFuture absent, and
        // source, pageName and subscriberId null.
        if (getArguments() != null) {
            TopUpTabArgs topUpTabArgs = (TopUpTabArgs) getArguments().getSerializable(EXTRA_BUNDLE);
            this.source = topUpTabArgs.source;
            this.pageName = topUpTabArgs.pageName;
            this.mode = topUpTabArgs.mode;
            this.pendingFuture = OptionalValue.fromNullable(topUpTabArgs.pack);
            this.subscriberId = topUpTabArgs.subscriberId;
        }
        // The controller gets the pack and subscriber id here, before onViewCreated attaches it
        // and onResume calls load(), so the load already sees them.
        TopUpController topUpController = this.controller;
        topUpController.pendingPack = this.pendingFuture;
        topUpController.subscriberId = this.subscriberId;
        Fragment parentFragment = getParentFragment();
        // A parent fragment of the wrong type is reported with a clearer message; with no parent
        // fragment, casting null succeeds and listener stays null.
        try {
            this.listener = (TopUpTabListener) parentFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(parentFragment.toString() + " must implement TopUpTabListener");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.fragment_top_up_tab, viewGroup, false);
        // Binding must follow inflation because the @BindView fields are looked up in the inflated
        // view.
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The observer follows the view's lifecycle, not the fragment's, so it is registered
        // afresh each time a view is created.
        getViewLifecycleOwner().getLifecycle().addObserver(this.lifecycleObserver);
        // Balance results go to the inner BalanceListener and controller results to this fragment
        // as TopUpTabView.
        attachPresenter(new BalanceListener((byte) 0), this.presenter);
        attachPresenter(this, this.controller);
        // Picks the first panel; the user can later switch panels through the click listeners
        // installed by showSelectAmount and showEnterAmount.
        switch (this.mode) {
            case ENTER:
                showEnterAmount();
                return;
            case SELECT:
                showSelectAmount();
                return;
            default:
                return;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        BalancePresenter balancePresenter = this.presenter;
        // Shows progress, then subscribes a fresh BalanceObserver, the same sequence reloadBalance
        // and setUserVisibleHint use; it runs on every resume along with controller.load().
        balancePresenter.view.showProgressDialog();
        balancePresenter.balanceSource.subscribe(balancePresenter.new BalanceObserver(balancePresenter));
        this.controller.load();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Only hides the snackbars; the fields stay non-null, so a pending retry still fires when
        // the tab becomes visible again.
        dismissSnackbars();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Hidden tab: the keyboard is only hidden while a view exists, and the snackbars are
        // always dismissed.
        if (!z) {
            if (getView() != null) {
                ViewUtils.hideKeyboard(getContext(), getView());
            }
            dismissSnackbars();
            return;
        }
        // A non-null snackbar field means the last load failed, so becoming visible retries the
        // amount load and the balance load independently.
        if (this.amountSnackbar != null) {
            this.controller.load();
        }
        if (this.balanceSnackbar != null) {
            BalancePresenter balancePresenter = this.presenter;
            balancePresenter.view.showProgressDialog();
            balancePresenter.balanceSource.subscribe(balancePresenter.new BalanceObserver(balancePresenter));
        }
        // Refreshes recurring top-up state from the cached balance like setBalance, but without
        // making ctaViewRecurringTopUp visible.
        if (this.balance != null) {
            List<RecurringTopUp> recurringTopUps = this.balance.recurringTopUps;
            Date date = this.balance.date;
            // A null list keeps the previous list in paginationState, while the date is always
            // replaced, and becomes absent when null.
            if (recurringTopUps != null) {
                this.paginationState.recurringTopUps = recurringTopUps;
            }
            this.paginationState.date = OptionalValue.fromNullable(date);
            if (this.paginationState.hasRecurringTopUp()) {
                this.recurringTopUpPresenter.show();
            } else {
                this.recurringTopUpPresenter.hide();
            }
        }
    }

    /**
     * Animates the preset panel in, hides the entry panel, rebuilds the buttons and wires the
     * links to the entry panel and recurring top-ups.
     */
    public final void showSelectAmount() {
        VisibilityAnimator.show(this.selectAmountContainer);
        this.enterAmountContainer.setVisibility(View.GONE);
        populateAmountButtons(this.selectAmountLayout);
        this.ctaEnterAmount.setText(this.formatter.formatHtml(getString(R.string.paygTopUp_cumulative_ctaEnterAmount)));
        this.ctaEnterAmount.setOnClickListener(new EnterAmountClickListener(this));
        this.ctaViewRecurringTopUp.setText(this.formatter.formatHtml(getString(R.string.paygTopUp_cumulative_ctaViewRecurringTopUp)));
        this.ctaViewRecurringTopUp.setOnClickListener(new ViewRecurringTopUpClickListener(this));
    }

    private void populateAmountButtons(LinearLayout linearLayout) {
        // Clearing first means switching back to SELECT rebuilds the buttons instead of appending
        // a second set.
        linearLayout.removeAllViews();
        List<String> selectAmountValues = selectAmountValues();
        int size = selectAmountValues.size();
        for (int i = 0; i < size; i++) {
            final String str = selectAmountValues.get(i);
            // Empty resource values are skipped, so if only valueAmount5 were empty, four buttons
            // would appear, in resource order.
            if (!StringUtil.isEmpty(str)) {
                View inflate = getActivity().getLayoutInflater().inflate(R.layout.item_select_amount, null);
                TextView textView = (TextView) inflate.findViewById(R.id.amountTextView);
                textView.setText(this.formatter.formatHtml(getString(R.string.global_common_amountBold), str));
                // Each button's listener captures its own amount string.
                textView.setOnClickListener(new AmountClickListener(this, str));
                linearLayout.addView(inflate);
            }
        }
    }

    /**
     * Always returns five entries in resource order, including empty ones; populateAmountButtons
     * filters those out.
     */
    private List<String> selectAmountValues() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.paygTopUp_cumulative_valueAmount1));
        arrayList.add(getString(R.string.paygTopUp_cumulative_valueAmount2));
        arrayList.add(getString(R.string.paygTopUp_cumulative_valueAmount3));
        arrayList.add(getString(R.string.paygTopUp_cumulative_valueAmount4));
        arrayList.add(getString(R.string.paygTopUp_cumulative_valueAmount5));
        return arrayList;
    }

    public final void showEnterAmount() {
        VisibilityAnimator.show(this.enterAmountContainer);
        this.selectAmountContainer.setVisibility(View.GONE);
        // The link back to presets is hidden only when the configured mode is ENTER; a user who
        // switched here from SELECT keeps it.
        if (this.mode.equals(InputType.ENTER)) {
            this.ctaSelectAmount.setVisibility(View.GONE);
        }
        this.amountEditText.setOnEditorActionListener(new AmountEditorActionListener(this));
        this.amountEditText.setOnFocusChangeListener(new AmountFocusChangeListener(this));
        ViewUtils.showKeyboard(getContext(), this.amountEditText);
        // The currency label reuses the bold amount template with an empty amount, so only the
        // template's surrounding text shows.
        this.amountCurrencyText.setText(this.formatter.formatHtml(getString(R.string.global_common_amountBold), ""));
        this.continueButton.setOnClickListener(new ContinueClickListener(this));
        this.ctaSelectAmount.setOnClickListener(new SelectAmountClickListener(this));
        // The enter-amount screen is tracked on every call, including each switch from the preset
        // panel.
        trackEnterAmountScreen();
    }

    /**
     * Same progress-then-subscribe sequence as onResume, static so it can be called with the
     * fragment passed explicitly.
     */
    public static void reloadBalance(TopUpTabFragment topUpTabFragment) {
        BalancePresenter balancePresenter = topUpTabFragment.presenter;
        balancePresenter.view.showProgressDialog();
        balancePresenter.balanceSource.subscribe(balancePresenter.new BalanceObserver(balancePresenter));
    }

    @Override // common.TopUpTabView
    public final boolean isEnterMode() {
        // Needs both a pending pack and ENTER mode; a pack in SELECT mode does not count, and
        // neither does ENTER without a pack.
        return this.pendingFuture.isPresent() && this.mode.equals(InputType.ENTER);
    }

    @Override // common.TopUpTabView
    public final void showProgressDialog() {
        StateLayout stateLayout = this.amountStateLayout;
        if (stateLayout.progressView.getVisibility() != View.VISIBLE) {
            stateLayout.setContentVisibility(View.GONE);
            stateLayout.progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override // common.TopUpTabView
    public final void hideProgressDialog() {
        StateLayout stateLayout = this.amountStateLayout;
        stateLayout.progressView.setVisibility(View.GONE);
        stateLayout.setContentVisibility(View.VISIBLE);
    }

    @Override // common.TopUpTabView
    public final void onErrorDismissed(Throwable th) {
        // Builds the error snackbar from amountStateLayout against balanceStateLayout with a retry
        // listener, keeps it in amountSnackbar, then shows it.
        ViewUtils.showSnackbar(this.amountSnackbar = this.amountStateLayout.showError(this.balanceStateLayout, new AmountRetryClickListener(this)));
    }

    @Override // common.TopUpTabView
    public final void trackCheckAndConfirmScreen() {
        AnalyticsEvent.Builder builder = this.mTrackerBuilderProvider.get();
        builder.channel = getString(R.string.anl_paygTopUps_checkAndConfirm_channel);
        builder.subChannel = getString(R.string.anl_paygTopUps_checkAndConfirm_sub_channel);
        builder.clickstream = getString(R.string.anl_paygTopUps_checkAndConfirm_clickstream);
        String statusKey = getString(R.string.anl_paygTopUps_keys_card_status_key);
        String statusValue = getString(R.string.anl_paygTopUps_values_card_status_error);
        ContextDataKeys.check(statusKey, statusValue);
        // Context data holds one pair: the card status key with its error value, both checked by
        // ContextDataKeys.check first.
        ContextData contextData = ContextData.of(1, new Object[]{statusKey, statusValue});
        builder.contextData = contextData;
        AnalyticsEvent event = builder.build();
        this.analyticsTracker.trackState(getString(R.string.anl_paygTopUps_checkAndConfirm_state), event);
    }

    @Override // common.TopUpTabView
    public final void startCheckAndConfirm(TopUpRequest topUpRequest) {
        // In enter mode the pending pack goes to the confirm screen; otherwise null is passed for
        // the pack.
        if (isEnterMode()) {
            Intent intent = TopUpCheckAndConfirmActivity.createIntent(this.host.context, this.subscriberId, this.source, topUpRequest, this.pendingFuture.get(), this.pageName);
            this.host.context.startActivity(intent);
        } else {
            Intent intent = TopUpCheckAndConfirmActivity.createIntent(this.host.context, this.subscriberId, this.source, topUpRequest, null, this.pageName);
            this.host.context.startActivity(intent);
        }
    }

    /**
     * Overload that always forwards the given pack, whatever the mode.
     */
    @Override // common.TopUpTabView
    public final void startCheckAndConfirm(TopUpRequest topUpRequest, TopUpPack pack) {
        this.host.context.startActivity(TopUpCheckAndConfirmActivity.createIntent(this.host.context, this.subscriberId, this.source, topUpRequest, pack, this.pageName));
    }

    @Override // common.TopUpTabView
    public final void showMinimumAlert() {
        // Every alert here is shown with the same "notification_dialog" tag; the minimum alert has
        // an empty info text.
        NotificationDialog.newInstance(getString(R.string.paygTopUp_minimumAlert_title), "", getString(R.string.paygTopUp_minimumAlert_ctaAccept)).show(getFragmentManager(), "notification_dialog");
    }

    @Override // common.TopUpTabView
    public final void showMaximumAlert() {
        NotificationDialog.newInstance(getString(R.string.paygTopUp_maximumAlert_title), getString(R.string.paygTopUp_maximumAlert_info), getString(R.string.paygTopUp_maximumAlert_ctaAccept)).show(getFragmentManager(), "notification_dialog");
    }

    @Override // common.TopUpTabView
    public final void showAmountInvalidAlert() {
        NotificationDialog.newInstance(getString(R.string.paygTopUp_amountInvalidAlert_title), getString(R.string.paygTopUp_amountInvalidAlert_info), getString(R.string.paygTopUp_amountInvalidAlert_ctaAccept)).show(getFragmentManager(), "notification_dialog");
    }

    @Override // common.TopUpTabView
    public final void showAmountBreachesCeilingAlert(String str) {
        // The ceiling amount is first formatted with the global amount template and then inserted
        // into the alert's info template.
        NotificationDialog.newInstance(getString(R.string.paygTopUp_amountBreachesCeilingAlert_title), this.formatter.format(getString(R.string.paygTopUp_amountBreachesCeilingAlert_info), this.formatter.format(getString(R.string.global_common_amount), str)), getString(R.string.paygTopUp_amountBreachesCeilingAlert_ctaAccept)).show(getFragmentManager(), "notification_dialog");
    }

    @Override // common.TopUpTabView
    public final void showConfirmBuyPackDialog(final boolean buyPack, final TopUpRequest topUpRequest) {
        final NotificationDialog dialog = NotificationDialog.newChoiceInstance(getString(R.string.paygTopUp_confirmTopUpBuyPack_title), getString(R.string.paygTopUp_confirmTopUpBuyPack_info), getString(R.string.paygTopUp_confirmTopUpBuyPack_ctaAccept), getString(R.string.paygTopUp_confirmTopUpBuyPack_ctaDecline));
        // Decline only dismisses the dialog; accept routes to the controller's topUpActions,
        // buying the pack with the request when buyPack is true, otherwise topping up without a
        // pack.
        dialog.listener = new DialogActions.Listener() {
            @Override
            public final void onNegativeClick() {
                dialog.dismiss();
            }

            @Override
            public final void onPositiveClick() {
                TopUpController topUpController = TopUpTabFragment.this.controller;
                if (buyPack) {
                    topUpController.topUpActions.get().buyPack(topUpRequest);
                    return;
                }
                topUpController.topUpActions.get().topUpWithoutPack();
            }
        };
        dialog.show(getFragmentManager(), "notification_dialog");
    }

    @Override // common.TopUpTabView
    public final void showInsufficientAmountAlert(String str, String str2) {
        NotificationDialog.newInstance(getString(R.string.paygTopUp_insufficientAmountToPurchaseAlert_title), this.formatter.format(getString(R.string.paygTopUp_insufficientAmountToPurchaseAlert_info), str, str2), getString(R.string.paygTopUp_insufficientAmountToPurchaseAlert_ctaAccept)).show(getFragmentManager(), "notification_dialog");
    }

    @Override // common.TopUpTabView
    public final void showFullyToppedUp() {
        // Replaces the balance and both input panels with the max-balance layout, then tracks the
        // fully-topped-up state.
        this.balanceStateLayout.setVisibility(View.GONE);
        this.selectAmountContainer.setVisibility(View.GONE);
        this.enterAmountContainer.setVisibility(View.GONE);
        this.maxBalanceLayout.setVisibility(View.VISIBLE);
        AnalyticsEvent.Builder builder = this.mTrackerBuilderProvider.get();
        builder.channel = getString(R.string.anl_paygTopUps_fullyToppedUp_channel);
        builder.subChannel = getString(R.string.anl_paygTopUps_fullyToppedUp_sub_channel);
        builder.clickstream = getString(R.string.anl_paygTopUps_fullyToppedUp_clickstream);
        AnalyticsEvent event = builder.build();
        this.analyticsTracker.trackState(getString(R.string.anl_paygTopUps_fullyToppedUp_state), event);
    }

    @Override // common.TopUpTabView
    public final void showAddCard() {
        NotificationDialog dialog = NotificationDialog.newChoiceInstance(getString(R.string.paygTopUp_addCard_title), getString(R.string.paygTopUp_addCard_info), getString(R.string.paygTopUp_addCard_ctaAccept), getString(R.string.paygTopUp_addCard_ctaDecline));
        AddCardLauncher launcher = this.addCardLauncher;
        AddCardCallback callback = new AddCardCallback(this);
        // Accept and decline go to AddCardDialogListener, which receives the launcher, the dialog
        // and a callback wrapping this fragment.
        dialog.listener = (DialogActions.Listener) new AddCardDialogListener(launcher, dialog, callback);
        dialog.show(getFragmentManager(), "notification_dialog");
    }

    @Override // common.TopUpTabView
    public final void setBalance(BalanceDetails balanceDetails) {
        // A balance arriving means the amount load succeeded, so no amount retry is pending.
        this.amountSnackbar = null;
        this.balance = balanceDetails;
        if (this.balance != null) {
            List<RecurringTopUp> recurringTopUps = this.balance.recurringTopUps;
            Date date = this.balance.date;
            if (recurringTopUps != null) {
                this.paginationState.recurringTopUps = recurringTopUps;
            }
            this.paginationState.date = OptionalValue.fromNullable(date);
            if (this.paginationState.hasRecurringTopUp()) {
                // The recurring top-up link is only made visible here; nothing in this class hides
                // it again.
                this.ctaViewRecurringTopUp.setVisibility(View.VISIBLE);
                this.recurringTopUpPresenter.show();
            } else {
                this.recurringTopUpPresenter.hide();
            }
        }
    }

    private void trackEnterAmountScreen() {
        AnalyticsEvent.Builder builder = this.mTrackerBuilderProvider.get();
        builder.channel = getString(R.string.anl_paygTopUps_enterAmount_channel);
        builder.subChannel = getString(R.string.anl_paygTopUps_enterAmount_sub_channel);
        builder.clickstream = getString(R.string.anl_paygTopUps_enterAmount_clickstream);
        AnalyticsEvent event = builder.build();
        this.analyticsTracker.trackState(getString(R.string.anl_paygTopUps_enterAmount_state), event);
    }

    private void dismissSnackbars() {
        // Only dismisses snackbars that are shown; the fields are left set, which is what lets
        // setUserVisibleHint retry later.
        if (this.amountSnackbar != null && this.amountSnackbar.isShown()) {
            this.amountSnackbar.dismiss();
        }
        if (this.balanceSnackbar != null && this.balanceSnackbar.isShown()) {
            this.balanceSnackbar.dismiss();
        }
    }
}
