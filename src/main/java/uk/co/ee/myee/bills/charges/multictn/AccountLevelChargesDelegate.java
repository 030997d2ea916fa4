/*
 * Shows AccountChargesRow items in a charges list: asInterface(Object, int) claims those rows,
 * cancel(ViewGroup) inflates item_charges into an AccountLevelViewHolder, and the four-argument
 * asInterface fills that holder from the row. The holder gets its click listener once, at
 * construction, while each bind decides whether the row is clickable and shows its chevron. Text
 * formatting goes through the inherited Cancellable field, which is read via the static
 * Cancellable accessor.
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

import o.AccountChargesRowClickListener;
import o.getOnlyElement;
import o.AccountChargesRow;
import o.AppTextFormatter;
import o.ChargesListListener;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public final class AccountLevelChargesDelegate extends getOnlyElement {
    static {
        LoggerFactory.getLogger("AccountLevelChargesDelegate");
    }

    public AccountLevelChargesDelegate(ChargesListListener partition, AppTextFormatter formatter) {
        super(partition, formatter);
    }

    @Override
    public final boolean asInterface(Object obj, int i) {
        // Claims only rows whose item is an AccountChargesRow. The adapter data is assumed to be a List.
        return ((List) obj).get(i) instanceof AccountChargesRow;
    }

    @Override
    public final void asInterface(Object obj, int i, RecyclerView.ViewHolder viewHolder, List list) {
        List list2 = (List) obj;
        AccountLevelViewHolder accountLevelViewHolder = (AccountLevelViewHolder) viewHolder;
        AccountChargesRow itemUIModel = (AccountChargesRow) list2.get(i);
        // helpImage serves as the avatar here: it is resized to an avatar_size square, unpadded
        // and given avatar_m on every bind, because a recycled holder keeps whatever an earlier
        // bind left. Its parent must be a LinearLayout for this cast to succeed.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) accountLevelViewHolder.helpImage.getLayoutParams();
        layoutParams.width = accountLevelViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.avatar_size);
        layoutParams.height = accountLevelViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.avatar_size);
        accountLevelViewHolder.helpImage.setLayoutParams(layoutParams);
        accountLevelViewHolder.helpImage.setPadding(0, 0, 0, 0);
        accountLevelViewHolder.helpImage.setImageResource(R.drawable.avatar_m);
        accountLevelViewHolder.helpImage.setVisibility(View.VISIBLE);
        accountLevelViewHolder.title.setText(Cancellable(this).onTransact(itemUIModel.ComponentActivity));
        // A null amount hides the price with GONE, so it takes no space.
        if (itemUIModel.Cancellable == null) {
            accountLevelViewHolder.chargePrice.setVisibility(View.GONE);
        } else {
            String str = itemUIModel.Cancellable;
            accountLevelViewHolder.chargePrice.setVisibility(View.VISIBLE);
            // A leading minus selects the negative template with the sign removed, e.g. "-12.50"
            // passes "12.50" into global_common_amountNegativeBold. Any other string goes to
            // onTransact beside the plain bold template. An empty amount makes charAt(0) throw.
            if (str.charAt(0) != '-') {
                accountLevelViewHolder.chargePrice.setText(Cancellable(this).onTransact(accountLevelViewHolder.itemView.getContext().getString(R.string.global_common_amountBold), str));
            } else {
                String substring = str.substring(1);
                accountLevelViewHolder.chargePrice.setText(Cancellable(this).onTransact(accountLevelViewHolder.itemView.getContext().getString(R.string.global_common_amountNegativeBold, substring)));
            }
        }
        // Both branches set the chevron, clickable and focusable, so a recycled holder never keeps
        // the previous row's state. INVISIBLE keeps the chevron's space, so the row layout does
        // not shift.
        if (itemUIModel.onTransact) {
            accountLevelViewHolder.goImage.setVisibility(View.VISIBLE);
            accountLevelViewHolder.itemView.setClickable(true);
            accountLevelViewHolder.itemView.setFocusable(true);
            return;
        }
        accountLevelViewHolder.goImage.setVisibility(View.INVISIBLE);
        accountLevelViewHolder.itemView.setClickable(false);
        accountLevelViewHolder.itemView.setFocusable(false);
    }

    @Override
    public final RecyclerView.ViewHolder cancel(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still yields the right layout params.
        return new AccountLevelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_charges, viewGroup, false));
    }

    public static AppTextFormatter Cancellable(AccountLevelChargesDelegate accountLevelChargesDelegate) {
        return accountLevelChargesDelegate.Cancellable;
    }

    public class AccountLevelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_price)
        TextView chargePrice;
        @BindView(R.id.item_image_go)
        ImageView goImage;
        @BindView(R.id.item_image_help)
        ImageView helpImage;
        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.item_image)
        View userImage;

        AccountLevelViewHolder(View view) {
            super(view);
            // The listener is set once per holder, built from the holder and the delegate's
            // inherited cancel field. Taps reach it only while bind leaves itemView clickable.
            view.setOnClickListener(new AccountChargesRowClickListener(this, cancel));
            ButterKnife.bind(this, view);
            // The row starts with no user image and a hidden chevron that keeps its space until a
            // bind decides otherwise.
            this.userImage.setVisibility(View.GONE);
            this.goImage.setVisibility(View.INVISIBLE);
        }
    }
}
