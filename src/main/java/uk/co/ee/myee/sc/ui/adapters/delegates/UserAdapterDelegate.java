/*
 * Renders user rows for a delegate-based RecyclerView, reusing the item_charges layout.
 * isForViewType claims UserItem elements, and onBindViewHolder fills the row from an AvatarLookup
 * keyed by the user's userKey, falling back to the item's own name and a default avatar. The
 * holder hides the help icon once, formats an optional signed amount through the enclosing
 * delegate's formatter, and forwards clicks by position to its listener. Clickability and the
 * arrow image are switched per item, so recycled rows never keep a previous user's state.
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

import o.AdapterDelegate;
import o.Avatar;
import o.AvatarImageView;
import o.AvatarLookup;
import o.ItemListener;
import o.PriceFormatter;
import o.UserClickListener;
import o.UserItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public final class UserAdapterDelegate extends AdapterDelegate {

    private static final Logger LOGGER = LoggerFactory.getLogger(UserAdapterDelegate.class.getSimpleName());


    public UserAdapterDelegate(final ItemListener listener, final PriceFormatter formatter) {
        super(listener, formatter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charges, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final Object items, final int position, final RecyclerView.ViewHolder holder, final List payloads) {
        final UserViewHolder viewHolder = (UserViewHolder) holder;
        final UserItem user = (UserItem) ((List<?>) items).get(position);
        // The holder's adapter position is read at bind time and fixed into the click listener.
        // The position argument is used only to fetch the item.
        final int positionLock = holder.getAdapterPosition();

        // When an avatar is found for the user's key, its uri and name replace the item's own
        // name. Otherwise the row shows the avatar_m drawable and user.name.
        final AvatarLookup avatar = AvatarLookup.of(user.userKey);
        if (avatar.isPresent()) {
            Avatar avatarVisual = (Avatar) avatar.get();
            viewHolder.userImage.setImageURI(avatarVisual.uri);
            viewHolder.userTitle.setText(avatarVisual.name);

        } else {
            viewHolder.userImage.setImageResource(R.drawable.avatar_m);
            viewHolder.userTitle.setText(user.name);
        }

        // Set user price
        if (user.amount == null) {
            // A null amount hides the price. setAmount makes it visible again, so a recycled row
            // does not stay hidden.
            viewHolder.chargePrice.setVisibility(View.GONE);
        } else {
            viewHolder.setAmount(user.amount);
        }

        // Both the container and itemView are set explicitly in each branch, because a recycled
        // holder may carry the opposite state from an earlier user.
        if (user.clickable) {
            viewHolder.containerLayout.setClickable(true);
            viewHolder.containerLayout.setFocusable(true);
            viewHolder.itemView.setOnClickListener(new UserClickListener(viewHolder, positionLock));
            viewHolder.goImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.containerLayout.setClickable(false);
            viewHolder.containerLayout.setFocusable(false);
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.itemView.setClickable(false);
            // INVISIBLE rather than GONE keeps the arrow's space, so non-clickable rows keep the
            // same width as clickable ones.
            viewHolder.goImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final boolean isForViewType(final Object items, final int position) {
        return ((List<?>) items).get(position) instanceof UserItem;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.containerLayout)
        LinearLayout containerLayout;

        @BindView(R.id.item_image_help)
        ImageView helpImage;

        @BindView(R.id.item_image)
        AvatarImageView userImage;

        @BindView(R.id.item_title)
        TextView userTitle;

        @BindView(R.id.item_price)
        TextView chargePrice;

        @BindView(R.id.item_image_go)
        ImageView goImage;

        UserViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The help icon is never used for user rows, so it is hidden once per holder.
            helpImage.setVisibility(View.GONE);
        }

        /**
         * Forwards the position to the enclosing delegate's listener without a null check.
         */
        public final void notifyClick(final int position) {
            listener.onItemClick(position);
        }

        /**
         * The amount must be non-empty because charAt(0) is read. A leading '-' selects the
         * amountNegativeBold string with the rest as its argument; for example, "-5.00" passes
         * "5.00". Any other amount goes unchanged into the amountBold template.
         */
        final void setAmount(final String amount) {
            chargePrice.setVisibility(View.VISIBLE);
            if (amount.charAt(0) != '-') {
                chargePrice.setText(formatter.format(itemView.getContext().getString(R.string.global_common_amountBold), amount));
            } else {
                final String actualAmount = amount.substring(1);
                chargePrice.setText(formatter.format(itemView.getContext().getString(R.string.global_common_amountNegativeBold, actualAmount)));
            }
        }
    }
}
