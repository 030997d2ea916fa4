/*
 * Adapter delegate for charge rows of type unmodifiableValueCollection. getDefaultImpl(Object,
 * int) claims the item at a position when it has that type, getDefaultImpl(ViewGroup) inflates
 * item_charges into an AccountLevelViewHolder, and onTransact binds the item to that holder. The
 * holder shows an avatar, a title and an optional amount, with each text run through the inherited
 * asInterface object. It makes the row tappable only when the charge's getDefaultImpl flag is set.
 */
package uk.co.ee.myee.sc.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import o.ListPopupWindow;
import o.HtmlTextFormatter;
import o.RowTapListener;
import o.LiveLoadState;
import o.leftValue;
import o.unmodifiableValueCollection;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public final class AccountLevelChargesDelegate extends leftValue {

    static {
        LoggerFactory.getLogger(AccountLevelChargesDelegate.class.getSimpleName());
    }

    public AccountLevelChargesDelegate(RowTapListener clickListener, HtmlTextFormatter formatter)
    {
        super(clickListener, formatter);
    }

    @Override
    public final boolean getDefaultImpl(Object items, int position)
    {
        // items must be a List; any other type fails the cast, and an out-of-range position throws
        // from get.
        return (((List) items).get(position) instanceof unmodifiableValueCollection);
    }

    @Override
    public final void onTransact(Object items, int position, RecyclerView.ViewHolder holder, List payloads)
    {
        ((AccountLevelViewHolder) holder).bind((unmodifiableValueCollection) ((List) items).get(position));
    }

    @Override
    public final RecyclerView.ViewHolder getDefaultImpl(ViewGroup parent)
    {
        // attachToRoot is false, so the RecyclerView, not this call, adds the row to parent.
        return new AccountLevelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charges, parent, false));
    }

    public class AccountLevelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_price)
        TextView chargePrice;
        private AccountLevelChargesDelegate delegate;
        @BindView(R.id.item_image_go)
        ImageView goImage;
        @BindView(R.id.item_image_help)
        ImageView helpImage;
        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.item_image)
        ListPopupWindow userImage;

        AccountLevelViewHolder(View view)
        {
            super(view);
            this.delegate = AccountLevelChargesDelegate.this;
            // The listener is set once per holder, but bind decides per charge whether the row can
            // be clicked at all.
            view.setOnClickListener(new LiveLoadState(this));
            ButterKnife.bind(this, view);
            // 8 is View.GONE, so the item_image view never takes space. 4 is View.INVISIBLE, so
            // the arrow keeps its space until bind shows it.
            this.userImage.setVisibility(8);
            this.goImage.setVisibility(4);
        }

        public final void onTransact()
        {
            // Always passes 0 to the delegate's onTransact object, whatever row was tapped.
            this.delegate.onTransact.Cancellable(0);
        }

        public final void bind(unmodifiableValueCollection charge)
        {
            // Each bind resets the help image to avatar_size on both sides, with no padding, so a
            // recycled view does not keep earlier sizes. The cast requires the image's parent to
            // give it LinearLayout params.
            ViewGroup.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.helpImage.getLayoutParams();
            layoutParams.width = this.itemView.getResources().getDimensionPixelSize(R.dimen.avatar_size);
            layoutParams.height = this.itemView.getResources().getDimensionPixelSize(R.dimen.avatar_size);
            this.helpImage.setLayoutParams(layoutParams);
            this.helpImage.setPadding(0, 0, 0, 0);
            this.helpImage.setImageResource(R.drawable.avatar_m);
            this.helpImage.setVisibility(0);
            this.title.setText(this.delegate.asInterface.Cancellable(charge.getLastCustomNonConfigurationInstance));
            // A null amount hides the price with GONE; any other amount makes it visible, since 0
            // is View.VISIBLE.
            if (charge.onTransact != null) {
                String amount = charge.onTransact;
                this.chargePrice.setVisibility(0);
                // charAt(0) throws on an empty amount. For example, "12.50" fills the amountBold
                // template as is, while "-3.00" becomes "3.00" inside amountNegativeBold.
                if (amount.charAt(0) != '-') {
                    this.chargePrice.setText(this.delegate.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_amountBold), amount));
                } else {
                    // Negative amounts are shown without the sign, using the dedicated string
                    String absoluteAmount = amount.substring(1);
                    // Unlike the positive branch, getString fills the template here, and only the
                    // finished text goes to the formatter.
                    this.chargePrice.setText(this.delegate.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_amountNegativeBold, new Object[] { absoluteAmount })));
                }
            } else {
                this.chargePrice.setVisibility(8);
            }
            // Visibility, clickability and focus are set in both branches because a recycled
            // holder may still carry the other state.
            if (charge.getDefaultImpl) {
                this.goImage.setVisibility(0);
                this.itemView.setClickable(true);
                this.itemView.setFocusable(true);
            } else {
                this.goImage.setVisibility(4);
                this.itemView.setClickable(false);
                this.itemView.setFocusable(false);
            }
        }
    }
}
