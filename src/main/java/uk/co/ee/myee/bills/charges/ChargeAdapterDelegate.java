/*
 * Renders charge rows in a RecyclerView. The type check accepts a position only when its item is a
 * BillChargeRow, and cancel inflates item_charges into a ChargeItemViewHolder. The bind method
 * fills the title, price, help icon and title typeface from that row. Price text is built from the
 * bold amount format string, with a "-" prefix and aqua colouring when AmountChecks.Cancellable
 * flags the amount. A tap on the help icon passes the row's title and help text to the inherited
 * cancel object.
 */
package uk.co.ee.myee.bills.charges;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import java.util.List;

import o.AmountChecks;
import o.BillChargeRow;
import o.getOnlyElement;
import o.indexOfKeyframe;
import o.ChargesListListener;
import o.AppTextFormatter;

import uk.co.ee.myee.R;

/**
 * Renders the BillChargeRow entries of a list as charge rows with a title, an
 * optional price and an optional help icon.
 */
public final class ChargeAdapterDelegate extends getOnlyElement {
    public ChargeAdapterDelegate(ChargesListListener cleaner, AppTextFormatter textFormatter) {
        super(cleaner, textFormatter);
    }

    @Override
    public final RecyclerView.ViewHolder cancel(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charges, parent, false);
        return new ChargeItemViewHolder(view);
    }

    @Override
    public final void asInterface(Object object, final int index, RecyclerView.ViewHolder baseHolder, List payloads) {
        // object is the whole item list and index picks this row; the boolean asInterface check
        // below already confirmed it is a BillChargeRow.
        final List charges = (List) object;
        final ChargeItemViewHolder holder = (ChargeItemViewHolder) baseHolder;
        final BillChargeRow data = (BillChargeRow) charges.get(index);

        holder.chargeTitle.setText(Cancellable.onTransact(data.ComponentActivity));
        // A price is shown only when indexOfKeyframe.getDefaultImpl rejects the amount string.
        // Otherwise the text is cleared so a recycled holder does not keep an old price.
        if (!indexOfKeyframe.getDefaultImpl(data.asInterface)) {
            String price;
            // For flagged amounts, the first character of the amount is dropped and "-" is put
            // before the bold amount format; unflagged amounts fill that format unchanged.
            if (AmountChecks.Cancellable(data.asInterface)) {
                price = Cancellable.onTransact(
                        new StringBuilder()
                                .append("-")
                                .append(holder.itemView.getContext().getString(R.string.global_common_amountBold))
                                .toString(),
                        AmountChecks.Cancellable(data.asInterface) ?
                                data.asInterface.substring(1) : data.asInterface).toString();
                // Flagged rows colour both the price and the title aqua.
                holder.chargePrice.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.ee_aqua));
                holder.chargeTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.ee_aqua));
            } else {
                price = Cancellable.onTransact(
                        holder.itemView.getContext().getString(R.string.global_common_amountBold),
                        data.asInterface).toString();
            }
            holder.chargePrice.setText(price);
        } else {
            holder.chargePrice.setText("");
        }
        // The help icon is shown only when the row has non-empty help text. Otherwise its listener
        // is removed, so a recycled row cannot open another row's help.
        if (!TextUtils.isEmpty(data.getDefaultImpl)) {
            holder.helpImage.setVisibility(View.VISIBLE);
            holder.helpImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Callback.onClick_ENTER(view);
                    // data is captured as final, so the click reports this row's title and help
                    // text, not whatever the holder shows later.
                    cancel.cancel(data.ComponentActivity, data.getDefaultImpl);
                    Callback.onClick_EXIT();
                }
            });
        } else {
            holder.helpImage.setVisibility(View.GONE);
            holder.helpImage.setOnClickListener(null);
        }
        // The initViewTreeOwners flag picks the semibold or the regular title font, loaded from
        // the assets on each bind.
        if (data.initViewTreeOwners) {
            holder.chargeTitle.setTypeface(Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "fonts/rubrik_semibold.ttf"));
        } else {
            holder.chargeTitle.setTypeface(Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "fonts/rubrik_regular.ttf"));
        }
    }

    @Override
    public final boolean asInterface(Object object, int position) {
        // Decides whether this delegate handles a position: true only when the item there is a
        // BillChargeRow.
        return ((List) object).get(position) instanceof BillChargeRow;
    }

    class ChargeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image_help)
        ImageView helpImage;
        @BindView(R.id.item_image)
        View userImage;
        @BindView(R.id.item_title)
        TextView chargeTitle;
        @BindView(R.id.item_price)
        TextView chargePrice;
        @BindView(R.id.item_image_go)
        ImageView goImage;

        /**
         * Binds the fields first, then always hides userImage and goImage, so these rows show only
         * the title, price and help icon.
         */
        ChargeItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            userImage.setVisibility(View.GONE);
            goImage.setVisibility(View.GONE);
        }
    }
}
