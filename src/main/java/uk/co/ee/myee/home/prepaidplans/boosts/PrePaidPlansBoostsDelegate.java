/*
 * Supplies the boost cards of a RecyclerView list through the ItemDelegate contract. isForViewType
 * claims every BoostItem, and onCreateViewHolder inflates item_ppp_boosts into a
 * PrePaidPlansBoostsViewHolder. onBindViewHolder copies the boost's texts into that holder and
 * attaches a BoostClickListener. The EventSink passed to the constructor is kept in pageContainer.
 */
package uk.co.ee.myee.home.prepaidplans.boosts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import common.BoostClickListener;
import common.BoostItem;
import common.CardEvent;
import common.EventSink;
import common.ItemDelegate;

import uk.co.ee.myee.R;

public final class PrePaidPlansBoostsDelegate extends ItemDelegate {

    public EventSink<CardEvent> pageContainer;

    public PrePaidPlansBoostsDelegate(EventSink<CardEvent> fragmentContainerView) {
        this.pageContainer = fragmentContainerView;
    }

    @Override
    public final boolean isForViewType(Object items, int position) {
        // items must be a List or the cast throws; only the type of the item at position decides
        // whether this delegate handles it.
        return ((List) items).get(position) instanceof BoostItem;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the view itself, while parent still
        // supplies its layout params.
        View view = inflater.inflate(R.layout.item_ppp_boosts, parent, false);
        return new PrePaidPlansBoostsViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        PrePaidPlansBoostsViewHolder viewHolder = (PrePaidPlansBoostsViewHolder) holder;
        final BoostItem boost = (BoostItem) ((List) items).get(position);

        viewHolder.boostsTitle.setText(boost.title);
        viewHolder.boostsInformation.setText(boost.information);
        viewHolder.boostsLearnMoreCta.setText(boost.learnMoreCta);

        // A new listener is set on every bind so that a recycled holder clicks through to the
        // boost it now shows; payloads are not used.
        viewHolder.container.setOnClickListener(new BoostClickListener(this, boost));
    }

    class PrePaidPlansBoostsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.boosts_card)
        CardView container;
        @BindView(R.id.boosts_title)
        TextView boostsTitle;
        @BindView(R.id.boosts_information)
        TextView boostsInformation;
        @BindView(R.id.boosts_learn_more_cta)
        TextView boostsLearnMoreCta;

        PrePaidPlansBoostsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
