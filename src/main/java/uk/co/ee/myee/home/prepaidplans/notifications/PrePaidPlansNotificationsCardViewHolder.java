/*
 * Shows the notifications card of the prepaid plans page and serves as the NotificationsCardView
 * for a NotificationsCardPresenter. The constructor binds views and registers itself and its
 * Activity on the presenter. refresh asks the presenter to load the card for the account and
 * product in state. The presenter answers through showLoading, hideLoading, showCard or onError.
 * showCard either fills the card or collapses it and reports it as not displayed, while onError
 * shows the failure inline with a retry or opens ErrorActivity.
 */
package uk.co.ee.myee.home.prepaidplans.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.CardAnalytics;
import common.CallToActionConsumer;
import common.CardEvent;
import common.ErrorChecks;
import common.ErrorDetails;
import common.ErrorHandler;
import common.EventSink;
import common.HostActivity;
import common.NoCallToActionRunnable;
import common.NotificationsCardItem;
import common.NotificationsCardPresenter;
import common.NotificationsCardRequest;
import common.NotificationsCardView;
import common.OptionalValue;
import common.RetryClickListener;
import common.ScreenHost;
import o.makeFragmentName;
import common.ValueConsumer;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class PrePaidPlansNotificationsCardViewHolder extends RecyclerView.ViewHolder implements NotificationsCardView {

    static {
        LoggerFactory.getLogger("PrePaidPlansNotificationsCardViewHolder");
    }

    public final NotificationsCardPresenter presenter;
    public final CardAnalytics adapter;
    final ScreenHost host;
    /**
     * Holds the accountId and productId that refresh passes to the presenter; while it is null,
     * refresh does nothing.
     */
    public NotificationsCardRequest state;
    public EventSink<CardEvent> pageContainer;
    @BindView(R.id.notifications_card)
    public CardView notificationsCard;
    @BindView(R.id.notifications_state_layout)
    makeFragmentName notificationsStateLayout;
    @BindView(R.id.notifications_title_label)
    TextView notificationsTitleLabel;
    @BindView(R.id.notifications_info_label)
    TextView notificationsInfoLabel;
    @BindView(R.id.notifications_button)
    public Button notificationsButton;

    public PrePaidPlansNotificationsCardViewHolder(View view, NotificationsCardPresenter presenter, ScreenHost host, CardAnalytics adapter) {
        super(view);

        this.presenter = presenter;
        this.host = host;
        this.adapter = adapter;

        ButterKnife.bind(this, view);

        // The view's context must be an Activity or the cast throws.
        presenter.activity = OptionalValue.ofNullable((Activity) view.getContext());
        presenter.view = this;
    }

    public final void refresh() {
        OptionalValue state = OptionalValue.ofNullable(this.state);
        if (state.isPresent()) {
            presenter.loadCard((((NotificationsCardRequest) state.get()).accountId),
                    (((NotificationsCardRequest) state.get()).productId));
        }
    }

    @Override
    public final void showCard(OptionalValue<NotificationsCardItem> item) {
        if (item.isPresent()) {
            final NotificationsCardItem cardItem = item.get();
            notificationsTitleLabel.setText(cardItem.title);
            notificationsInfoLabel.setText(cardItem.info);

            // Both handlers are built up front but only one runs: CallToActionConsumer receives
            // the call to action when present, otherwise NoCallToActionRunnable runs.
            OptionalValue callToAction = OptionalValue.ofNullable(cardItem.callToAction);
            ValueConsumer onValue = new CallToActionConsumer(this, cardItem);
            Runnable onEmpty = new NoCallToActionRunnable(this);
            if (callToAction.isPresent()) {
                onValue.accept(callToAction.get());
            } else {
                onEmpty.run();
            }
        } else {
            // No card to show: collapse it and report the hidden state
            notificationsCard.setContentPadding(0, 0, 0, 0);
            notificationsCard.setUseCompatPadding(false);
            notificationsStateLayout.setVisibility(View.GONE);

            CardAnalytics contentDescriptionGenerator = adapter;
            // The status is a localized string resource, set on the analytics object before
            // track() so the event carries it.
            contentDescriptionGenerator.notificationStatus = notificationsCard.getContext().getString(R.string.anl_pppL2Springboard_values_notification_status_not_displayed);
            contentDescriptionGenerator.track();
        }
    }

    @Override
    public final void onError(final Throwable t) {
        final makeFragmentName stateLayout = notificationsStateLayout;
        final RetryClickListener retryListener = new RetryClickListener(this);
        // stateLayout, retryListener and resources are held in final locals so the anonymous
        // ErrorHandler below can use them.
        final Resources resources = itemView.getResources();
        // Only errors that ErrorChecks.isValidError accepts are cast to BaseError and given an
        // ErrorHandler; any other Throwable goes straight to a default, dismissible ErrorActivity.
        if (ErrorChecks.isValidError(t)) {
            final BaseError baseError = (BaseError) t;
            baseError.handleError(new ErrorHandler() {
                @Override
                public final void onTryAgain() {
                    PrePaidPlansNotificationsCardViewHolder survivor = PrePaidPlansNotificationsCardViewHolder.this;
                    // The itemView's context must be a HostActivity; the error's message and CTA
                    // resource ids are resolved to strings and shown in the state layout with a
                    // retry listener.
                    stateLayout.onTransact(((HostActivity) survivor.itemView.getContext()).getContentView(), resources.getString(baseError.getErrorMessage()), resources.getString(baseError.getErrorCta()), retryListener);
                    PrePaidPlansNotificationsCardViewHolder.this.adapter.trackError();
                }

                @Override
                public final void onGenericError() {
                    // Details come from the BaseError and are marked dismissible, and
                    // ErrorActivity is started from the host's context rather than the item
                    // view's.
                    ErrorDetails.Builder builder = new ErrorDetails.Builder(resources).withError(baseError);
                    ErrorDetails.setDismissible(builder.details, true);
                    ErrorDetails details = builder.details;
                    Context anyContext = host.context;
                    anyContext.startActivity(ErrorActivity.createIntent(anyContext, details));
                }
            });
        } else {
            ErrorDetails.Builder builder = new ErrorDetails.Builder(resources).withDefaults();
            ErrorDetails.setDismissible(builder.details, true);
            ErrorDetails details = builder.details;
            Context anyContext = host.context;
            anyContext.startActivity(ErrorActivity.createIntent(anyContext, details));
        }
    }

    @Override
    public final void showLoading() {
        // Acts only when Cancellable_3 is not already visible, so repeated calls do not call
        // cancel again.
        if (notificationsStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            makeFragmentName stateLayout = notificationsStateLayout;
            stateLayout.cancel(View.GONE);
            stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading() {
        // Runs unconditionally and in the reverse order of showLoading: Cancellable_3 is hidden
        // first, then cancel receives View.VISIBLE.
        makeFragmentName stateLayout = notificationsStateLayout;
        stateLayout.Cancellable_3.setVisibility(View.GONE);
        stateLayout.cancel(View.VISIBLE);
    }
}
