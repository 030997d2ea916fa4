/*
 * Fills one prepaid allowances card in a RecyclerView and serves as the PlanAllowancesCardView for
 * a PrepaidAllowancesPresenter. The constructor binds the views with ButterKnife, then gives the
 * presenter a value built from the host Activity and stores this holder in the presenter's
 * Cancellable field. onTransact() passes the data held in getDefaultImpl to the presenter. The two
 * Cancellable overloads fill the data, calls and texts rows and the plan review and payment lines,
 * running a fallback for each optional value that is absent. The other methods switch the
 * allowances and plan state layouts between their content and their Cancellable_3 view, and
 * a_(...) reports failures.
 */
package uk.co.ee.myee.home.prepaidplans.allowances;

import uk.co.ee.myee.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import o.CardErrorHandler;
import o.ErrorScreenParams;
import o.PlanAllowancesCardRows;
import o.PlanAllowancesCardSource;
import o.PlanAllowancesCardView;
import o.PlanCost;
import o.ErrorCodeChecks;
import o.LinkAndHelpNavigator;
import o.getLifecycleCallbacksDispatcher;
import o.makeFragmentName;
import o.CallsRatePriceHider;
import o.CallsRateRowHider;
import o.AllowancesCardAnalytics;
import o.AllowancesRetryListener;
import o.PaymentCardLineHider;
import o.TextsRatePriceHider;
import o.setTag;
import o.PlanReviewDateSetter;
import o.FragmentHostScreen;
import o.TextsRateRowHider;
import o.PlanReviewLineHider;
import o.PlanPaymentCardSetter;
import o.PrepaidAllowancesPresenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class PrePaidPlanAllowancesCardViewHolder extends RecyclerView.ViewHolder implements PlanAllowancesCardView {

    @SuppressWarnings("unused")
    private static final Logger log = LoggerFactory.getLogger(PrePaidPlanAllowancesCardViewHolder.class.getSimpleName());

    @BindView(R.id.allowances_state_layout)
    public makeFragmentName allowancesStateLayout;

    @BindView(R.id.plan_state_layout)
    makeFragmentName planStateLayout;

    @BindView(R.id.data_allowance_progress)
    ProgressBar dataAllowanceProgressBar;

    @BindView(R.id.calls_allowance_progress)
    ProgressBar callsAllowanceProgressBar;

    @BindView(R.id.data_allowance_remaining_amount)
    TextView dataAllowanceRemainingAmount;

    @BindView(R.id.data_allowance_remaining_label)
    TextView dataAllowanceRemainingLabel;

    @BindView(R.id.calls_allowances_remaining)
    TextView callsAllowanceRemaining;

    @BindView(R.id.calls_standard_rates)
    public TextView callsStandardRates;

    @BindView(R.id.calls_standard_rates_price_label)
    public TextView callsStandardRatesPrice;

    @BindView(R.id.text_allowance_remaining)
    TextView textAllowanceRemaining;

    @BindView(R.id.text_standard_rate)
    public TextView textAllowanceStandardRate;

    @BindView(R.id.text_standard_rate_price_label)
    public TextView textAllowanceStandardRatePrice;

    @BindView(R.id.cta_your_plan)
    public TextView ctaYourPlan;

    @BindView(R.id.cta_your_addons)
    public TextView ctaYourAddons;

    @BindView(R.id.plan_reviews_in_days_label)
    public TextView planReviewsInDays;

    @BindView(R.id.plan_payment_card_label)
    public TextView planPaymentCard;

    public PrepaidAllowancesPresenter onTransact;

    /**
     * Assigned from outside this class; the constructor leaves it null.
     */
    public PlanAllowancesCardSource getDefaultImpl;

    /**
     * Updated at the end of each allowances update in Cancellable(PlanAllowancesCardRows), and its
     * getDefaultImpl() is called when a retry error is shown.
     */
    public AllowancesCardAnalytics asInterface;

    /**
     * Its onTransact_3 context, not the item view's context, is the one that starts ErrorActivity
     * in a_(...).
     */
    LinkAndHelpNavigator contextHolder;

    public PrePaidPlanAllowancesCardViewHolder(View view, PrepaidAllowancesPresenter presenter, LinkAndHelpNavigator contextHolder, AllowancesCardAnalytics cardUpdater) {
        super(view);
        this.onTransact = presenter;
        this.contextHolder = contextHolder;
        this.asInterface = cardUpdater;

        ButterKnife.bind(this, view);

        Context context = view.getContext();

        // The cast requires the item view to be inflated with an Activity context; any other
        // Context throws ClassCastException while the holder is built. This holder is stored as
        // presenter.Cancellable last, after every view field is bound.
        presenter.onCreate = setTag.getDefaultImpl((Activity) context);
        presenter.Cancellable = this;
    }

    public final void onTransact() {

        // The card source is wrapped by setTag.getDefaultImpl. Its onTransact field goes to the
        // presenter only when the wrapper's onTransact() is true; otherwise the call does nothing.
        setTag planResultMaybe = setTag.getDefaultImpl(getDefaultImpl);
        if (planResultMaybe.onTransact()) {
            onTransact.Cancellable(((PlanAllowancesCardSource) planResultMaybe.Cancellable()).onTransact);
        }

    }

    @Override
    public final void Cancellable(PlanAllowancesCardRows allowancesModel) {

        // An earlier error left the layout invisible; the allowances show it again.
        allowancesStateLayout.setVisibility(View.VISIBLE);
        dataAllowanceRemainingAmount.setText(allowancesModel.getDefaultViewModelProviderFactory);
        dataAllowanceRemainingLabel.setText(allowancesModel.access$001);
        // ProgressBar clamps the value to its min..max range, so with a max of 100 a value of 130
        // shows a full bar.
        dataAllowanceProgressBar.setProgress(allowancesModel.ComponentActivity);

        callsAllowanceRemaining.setText(allowancesModel.onTransact);
        setTag callsRates = allowancesModel.getDefaultImpl;
        // Each optional row below follows one pattern: when the setTag value's onTransact() is
        // true, its Cancellable() result is set as the text; otherwise the matching fallback
        // Runnable, built with this holder, runs instead.
        Runnable callsRatesFallback = new CallsRateRowHider(this);
        if (callsRates.onTransact()) {
            callsStandardRates.setText((CharSequence) callsRates.Cancellable());
        } else {
            callsRatesFallback.run();
        }
        // The price is checked on its own, so a rate line can be shown while its price falls back,
        // or the other way round.
        setTag callsRatesPrice = allowancesModel.Cancellable;
        Runnable callsRatesPriceFallback = new CallsRatePriceHider(this);
        if (callsRatesPrice.onTransact()) {
            callsStandardRatesPrice.setText((CharSequence) callsRatesPrice.Cancellable());
        } else {
            callsRatesPriceFallback.run();
        }
        callsAllowanceProgressBar.setProgress(allowancesModel.cancel);

        textAllowanceRemaining.setText(allowancesModel.getLastCustomNonConfigurationInstance);
        setTag textRate = allowancesModel.getViewModelStore;
        Runnable textRateFallback = new TextsRateRowHider(this);
        if (textRate.onTransact()) {
            textAllowanceStandardRate.setText((CharSequence) textRate.Cancellable());
        } else {
            textRateFallback.run();
        }
        setTag textRatePrice = allowancesModel.onCreate;
        Runnable textRatePriceFallback = new TextsRatePriceHider(this);
        if (textRatePrice.onTransact()) {
            textAllowanceStandardRatePrice.setText((CharSequence) textRatePrice.Cancellable());
        } else {
            textRatePriceFallback.run();
        }

        AllowancesCardAnalytics cardUpdater = asInterface;
        // The field is written before cancel() is called, so the call happens with this update's
        // value already in place.
        cardUpdater.Cancellable = allowancesModel.asInterface;
        cardUpdater.cancel();

    }

    @Override
    public final void Cancellable(PlanCost costListener) {

        // This uses the same present-or-fallback choice as the rate rows, but a present value goes
        // to a consumer built with this holder through accept(), not straight into a TextView.
        setTag cost = setTag.getDefaultImpl(costListener.getDefaultImpl);
        getLifecycleCallbacksDispatcher costConsumer = new PlanReviewDateSetter(this);
        Runnable costFallback = new PlanReviewLineHider(this);
        if (cost.onTransact()) {
            costConsumer.accept(cost.Cancellable());
        } else {
            costFallback.run();
        }

        // This is decided independently of the review date above, so either line can be shown
        // without the other.
        setTag costPrice = setTag.getDefaultImpl(costListener.cancel);
        getLifecycleCallbacksDispatcher costPriceConsumer = new PlanPaymentCardSetter(this);
        Runnable costPriceFallback = new PaymentCardLineHider(this);
        if (costPrice.onTransact()) {
            costPriceConsumer.accept(costPrice.Cancellable());
        } else {
            costPriceFallback.run();
        }

    }

    /**
     * Hides Cancellable_3 on the plan layout and calls cancel(View.VISIBLE). Repeating
     * the call gives the same end state.
     */
    @Override
    public final void asInterface() {

        this.planStateLayout.Cancellable_3.setVisibility(View.GONE);
        makeFragmentName planStateLayout = this.planStateLayout;
        planStateLayout.Cancellable_3.setVisibility(View.GONE);
        // Unlike Cancellable(), this has no visibility guard, so cancel(View.VISIBLE) runs on
        // every call.
        planStateLayout.cancel(View.VISIBLE);

    }

    /**
     * The visibility guard makes repeat calls no-ops, so cancel(View.GONE) runs
     * only on the change to VISIBLE.
     */
    @Override
    public final void Cancellable() {

        makeFragmentName planStateLayout = this.planStateLayout;
        if (planStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            planStateLayout.cancel(View.GONE);
            planStateLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void _access$001() {
        makeFragmentName allowancesStateLayout = this.allowancesStateLayout;
        // This is the same guard as Cancellable(), applied to allowancesStateLayout instead of
        // planStateLayout.
        if (allowancesStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            allowancesStateLayout.cancel(View.GONE);
            allowancesStateLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void k_() {
        this.allowancesStateLayout.Cancellable_3.setVisibility(View.GONE);
        makeFragmentName allowancesStateLayout = this.allowancesStateLayout;
        allowancesStateLayout.Cancellable_3.setVisibility(View.GONE);
        // This is the counterpart of asInterface() for the allowances layout and is likewise
        // unguarded, so cancel(View.VISIBLE) runs on every call.
        allowancesStateLayout.cancel(View.VISIBLE);
    }

    @Override
    public final void a_(Throwable e) {

        makeFragmentName stateLayout = this.allowancesStateLayout;
        // The listener is built once per call and handed to the error view shown in onTryAgain();
        // every message lookup uses the item view's resources.
        AllowancesRetryListener retryListener = new AllowancesRetryListener(this);
        Resources resources = this.itemView.getResources();

        // A recognised error is cast to BaseError, and its handleError chooses between the two
        // callbacks below.
        if (ErrorCodeChecks.isValidError(e)) {
            BaseError error = (BaseError) e;
            error.handleError(new CardErrorHandler() {
                @Override
                public final void onTryAgain() {
                    // Shows the error message with a retry action on the allowances card
                    stateLayout.onTransact(((FragmentHostScreen) PrePaidPlanAllowancesCardViewHolder.this.itemView.getContext()).onTransact(),
                            resources.getString(error.getErrorMessage()),
                            resources.getString(error.getErrorCta()), retryListener);
                    // Analytics is told only after the retry message is in place on the card.
                    PrePaidPlanAllowancesCardViewHolder.this.asInterface.getDefaultImpl();
                }

                @Override
                public final void onGenericError() {
                    ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(resources).Cancellable(error);
                    // The flag is set on the built params before they are read back and turned
                    // into the Intent for ErrorActivity.
                    ErrorScreenParams.cancel(errorBuilder.asInterface, true);
                    ErrorScreenParams errorModel = errorBuilder.asInterface;
                    Context context = PrePaidPlanAllowancesCardViewHolder.this.contextHolder.onTransact_3;
                    context.startActivity(ErrorActivity.Cancellable(context, errorModel));
                }
            });
        } else {
            // Here e is not a BaseError, so the builder is filled from asInterface() rather than
            // from the error.
            ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(resources).asInterface();
            ErrorScreenParams.cancel(errorBuilder.asInterface, true);
            ErrorScreenParams errorModel = errorBuilder.asInterface;
            Context context = contextHolder.onTransact_3;
            context.startActivity(ErrorActivity.Cancellable(context, errorModel));
        }

        // This runs on both branches once the error has been dispatched. INVISIBLE keeps the
        // layout's space in the card, unlike GONE.
        allowancesStateLayout.setVisibility(View.INVISIBLE);
    }

}
