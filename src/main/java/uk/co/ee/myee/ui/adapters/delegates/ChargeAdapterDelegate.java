/*
 * Renders charge items in a shared recycler list. isForItem claims ChargeItem entries,
 * onCreateViewHolder inflates the planner charge row, and onBindViewHolder hands the item to the
 * holder's bind. bind sets the title, then formats the price with a minus sign and a highlight
 * colour for negative amounts. It also shows a help button only when help text exists and picks a
 * semibold or regular font from assets. The holder saves the widgets' default text colours at
 * creation so each bind can first restore them before it applies a highlight.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import common.BillChecks;
import common.ChargeItem;
import common.UserImageView;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.MonthlyPlanChargesFragment;
import uk.co.ee.myee.util.cms.CmsStrings;

/**
 * The type Charge adapter delegate.
 */
public final class ChargeAdapterDelegate extends AdapterDelegate<List<?>> {

    /**
     * Instantiates a new Charge adapter delegate.
     *
     * @param fragment the fragment
     * @param cmsStrings  the cms strings
     */
    public ChargeAdapterDelegate(final MonthlyPlanChargesFragment fragment, final CmsStrings cmsStrings) {
        super(fragment, cmsStrings);
    }

    @Override
    public final boolean isForItem(final List<?> items, final int position) {
        final Object item = items.get(position);

        return (item instanceof ChargeItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent) {

        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        final View v = layoutInflater.inflate(R.layout.item_layout_planner_chargeitem, parent, false);
        return new ChargeItemViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final List<?> items, final int position, final RecyclerView.ViewHolder viewHolder) {
        // The cast relies on isForItem having matched this position; a different item type throws
        // ClassCastException.
        final ChargeItem item = (ChargeItem) items.get(position);
        ((ChargeItemViewHolder) viewHolder).bind(item);
    }

    /**
     * The type Charge item view holder.
     */
    class ChargeItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(2131624452)
        ImageView helpImage;

        @Bind(2131624453)
        UserImageView userImage;

        @Bind(2131624457)
        TextView chargeTitle;

        @Bind(2131624455)
        TextView chargePrice;

        @Bind(2131624456)
        ImageView goImage;

        /**
         * Captured once in the constructor, before any bind can recolour the text, so they hold
         * the layout's original colours.
         */
        private final ColorStateList defaultPriceColors;

        private final ColorStateList defaultTitleColors;

        /**
         * Instantiates a new Charge item view holder.
         *
         * @param v the v
         */
        public ChargeItemViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);

            // These two widgets are never shown in this row, so they are hidden once here instead
            // of on every bind.
            userImage.setVisibility(View.GONE);
            goImage.setVisibility(View.GONE);
            // Reading the colours after ButterKnife.bind is required, since the fields are null
            // until then.
            defaultPriceColors = chargePrice.getTextColors();
            defaultTitleColors = chargeTitle.getTextColors();
        }


        /**
         * Bind.
         *
         * @param item the item
         */
        public final void bind(final ChargeItem item) {

            chargeTitle.setText(cmsStrings.format(item.getTitle()));
            // Colours are reset before the price check because holders are recycled. Without this,
            // a positive charge shown in a holder that last showed a negative one would keep the
            // highlight.
            chargePrice.setTextColor(defaultPriceColors);
            chargeTitle.setTextColor(defaultTitleColors);

            if(!TextUtils.isEmpty(item.getPrice())) {
                CharSequence charge;
	            // For a negative price, the amount template gets a leading minus and receives the
	            // absolute amount from BillChecks, so the minus sign is not printed twice.
	            if(BillChecks.isNegative(item.getPrice())) {
		            // The minus is joined onto the raw resource template before cmsStrings formats
		            // it, so it is shown in front of the whole amount.
		            charge = cmsStrings.format("-"+itemView.getContext().getString(R.string.global_common_amountBold),
                            BillChecks.toAbsoluteAmount(item.getPrice())).toString();

                    chargePrice.setTextColor(0xFF007B85);
                    chargeTitle.setTextColor(0xFF007B85);

	            } else {
		            charge =  cmsStrings.format(itemView.getContext().getString(R.string.global_common_amountBold), item.getPrice()).toString();
	            }
                chargePrice.setText(charge);
            } else {
                // An empty or null price clears the text, so a recycled row does not show the
                // previous item's price.
                chargePrice.setText(null);
            }

            if(!TextUtils.isEmpty(item.getHelpText())) {
                helpImage.setVisibility(View.VISIBLE);
                helpImage.setOnClickListener(new ChargeHelpListener(this, item));
            } else {
                // The listener is removed along with hiding the button, so a recycled row cannot
                // open help text from an earlier item.
                helpImage.setVisibility(View.GONE);
                helpImage.setOnClickListener(null);
            }

            if(item.isBold()) {
                // A new Typeface is loaded from assets on every bind; both paths set a typeface so
                // recycled rows do not keep the previous weight.
                chargeTitle.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/rubrik_semibold.ttf"));
            } else {
                chargeTitle.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/rubrik_regular.ttf"));
            }

        }
    }
}
