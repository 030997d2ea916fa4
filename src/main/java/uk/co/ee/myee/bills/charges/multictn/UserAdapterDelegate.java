/*
 * Shows BillNumberRow items in the same charges list: asInterface(Object, int) claims them,
 * cancel(ViewGroup) inflates item_charges into a UserViewHolder, and the four-argument asInterface
 * fills that holder. Unlike the account-level delegate, userImage carries the avatar and helpImage
 * stays hidden. The click listener is set or cleared on each bind, using the position captured at
 * that bind.
 */
package uk.co.ee.myee.bills.charges.multictn;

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

import o.BillNumberRow;
import o.addTransition;
import o.getOnlyElement;
import o.UserChargesRowClickListener;
import o.ChargesListListener;
import o.AppTextFormatter;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public final class UserAdapterDelegate extends getOnlyElement {
    static {
        LoggerFactory.getLogger("UserAdapterDelegate");
    }

    public UserAdapterDelegate(ChargesListListener partition, AppTextFormatter formatter) {
        super(partition, formatter);
    }

    @Override
    public final boolean asInterface(Object obj, int i) {
        return ((List) obj).get(i) instanceof BillNumberRow;
    }

    @Override
    public final void asInterface(Object obj, int i, RecyclerView.ViewHolder viewHolder, List list) {
        List list2 = (List) obj;
        UserViewHolder userViewHolder = (UserViewHolder) viewHolder;
        BillNumberRow userItem = (BillNumberRow) list2.get(i);
        // The position is read at bind time, so the listener reports the position this row had
        // when it was last bound.
        int adapterPosition = userViewHolder.getAdapterPosition();
        // When the wrapper from addTransition.onTransact reports a value, that value is cast to
        // UserRowDetails for the image URI and title. Otherwise the row falls back to avatar_m and
        // its own onTransact text.
        addTransition transition = addTransition.onTransact(userItem.Cancellable);
        if (transition.Cancellable()) {
            UserRowDetails userViewModel = (UserRowDetails) transition.cancel();
            userViewHolder.userImage.setImageURI(userViewModel.getDefaultImpl);
            userViewHolder.userTitle.setText(userViewModel.cancel);
        } else {
            userViewHolder.userImage.setImageResource(R.drawable.avatar_m);
            userViewHolder.userTitle.setText(userItem.onTransact);
        }
        // The price follows the same rules as the account rows: null hides it, a leading minus is
        // stripped and the rest goes into the negative template, and an empty string makes
        // charAt(0) throw.
        if (userItem.getDefaultImpl == null) {
            userViewHolder.chargePrice.setVisibility(View.GONE);
        } else {
            String str = userItem.getDefaultImpl;
            userViewHolder.chargePrice.setVisibility(View.VISIBLE);
            if (str.charAt(0) != '-') {
                userViewHolder.chargePrice.setText(Cancellable(this).onTransact(userViewHolder.itemView.getContext().getString(R.string.global_common_amountBold), str));
            } else {
                String substring = str.substring(1);
                userViewHolder.chargePrice.setText(Cancellable(this).onTransact(userViewHolder.itemView.getContext().getString(R.string.global_common_amountNegativeBold, substring)));
            }
        }
        // setOnClickListener also makes itemView clickable, which is why only the other branch
        // sets clickable to false. That branch also clears the listener, so a recycled holder
        // keeps no earlier handler.
        if (userItem.cancel) {
            userViewHolder.goImage.setVisibility(View.VISIBLE);
            userViewHolder.containerLayout.setClickable(true);
            userViewHolder.containerLayout.setFocusable(true);
            userViewHolder.itemView.setOnClickListener(new UserChargesRowClickListener(cancel, adapterPosition));
            return;
        }
        userViewHolder.itemView.setOnClickListener(null);
        userViewHolder.itemView.setClickable(false);
        userViewHolder.containerLayout.setClickable(false);
        userViewHolder.containerLayout.setFocusable(false);
        userViewHolder.goImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder cancel(ViewGroup viewGroup) {
        // The view is not attached to the parent, because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_charges, viewGroup, false);
        return new UserViewHolder(inflate);
    }

    public static AppTextFormatter Cancellable(UserAdapterDelegate userAdapterDelegate) {
        return userAdapterDelegate.Cancellable;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_price)
        TextView chargePrice;
        @BindView(R.id.containerLayout)
        LinearLayout containerLayout;
        @BindView(R.id.item_image_go)
        ImageView goImage;
        @BindView(R.id.item_image_help)
        ImageView helpImage;
        @BindView(R.id.item_image)
        ImageView userImage;
        @BindView(R.id.item_title)
        TextView userTitle;

        UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This delegate never shows helpImage, so hiding it once per holder is enough.
            this.helpImage.setVisibility(View.GONE);
        }
    }
}
