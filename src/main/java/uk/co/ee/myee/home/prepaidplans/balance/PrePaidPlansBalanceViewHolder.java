/*
 * Shows a prepaid balance card in a RecyclerView and serves as the BalanceView for a
 * BalancePresenter. The constructor binds the views and registers itself and its Activity on the
 * presenter. The presenter then drives showLoading, showBalance, hideLoading and onError.
 * showBalance fills the texts, makes the card clickable only when hasContent holds, and reports
 * the balance to CardAnalytics.
 */
package uk.co.ee.myee.home.prepaidplans.balance;

import uk.co.ee.myee.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.CardAnalytics;
import common.BalanceClickListener;
import common.BalanceItem;
import common.BalancePresenter;
import common.BalanceView;
import common.CardEvent;
import common.EventSink;
import common.OptionalValue;
import common.ProgressView;

public class PrePaidPlansBalanceViewHolder extends RecyclerView.ViewHolder implements BalanceView {

    private CardAnalytics adapter;
    public BalancePresenter presenter;
    public EventSink<CardEvent> pageContainer;
    @BindView(R.id.balance_card)
    CardView container;
    @BindView(R.id.balance_title)
    TextView balanceTitle;
    @BindView(R.id.balance_info)
    TextView balanceInfo;
    @BindView(R.id.topUpCta)
    TextView topUpCta;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balance_loading_progress_bar)
    ProgressView progressBar;
    public Action action;

    /**
     * The item view's context must be an Activity or the cast throws; the holder registers itself
     * as the presenter's view only after its views are bound.
     */
    public PrePaidPlansBalanceViewHolder(final View itemView, BalancePresenter presenter, CardAnalytics adapter) {
        super(itemView);
        this.presenter = presenter;
        this.adapter = adapter;

        ButterKnife.bind(this, itemView);

        presenter.activity = OptionalValue.ofNullable((Activity) itemView.getContext());
        presenter.view = this;
    }

    @Override
    public final void showBalance(BalanceItem model) {
        bindTexts(model);
        // The card is only clickable when all of its texts are present
        if (hasContent(model)) {
            container.setOnClickListener(new BalanceClickListener(this, model));
        }

        // balanceValue is set before track() so the tracked event carries this model's value.
        adapter.balanceValue = model.analyticsValue;
        adapter.track();
    }

    public final void bindTexts(BalanceItem model) {
        balanceTitle.setText(model.title);
        balanceInfo.setText(model.info);
        topUpCta.setText(model.ctaText);
        balance.setText(model.balance);
    }

    /**
     * True only when balance, info and title are all non-empty; TextUtils.isEmpty treats null and
     * "" alike, and ctaText plays no part.
     */
    public static boolean hasContent(BalanceItem model) {
        return !TextUtils.isEmpty(model.balance) && !TextUtils.isEmpty(model.info) && !TextUtils.isEmpty(model.title);
    }

    @Override
    public final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        // INVISIBLE rather than GONE, so the bar keeps its space and the card layout does not
        // shift.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The Throwable itself is ignored; when no action has been set, an error does nothing.
     */
    @Override
    public final void onError(Throwable t) {
        if (action != null) {
            action.run();
        }
    }

    public interface Action {

        void run();
    }
}
