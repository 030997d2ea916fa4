/*
 * Supplies the rows of a charge list to a RecyclerView adapter. isForViewType claims an item only
 * if it is a MultiCtnChargeItem, and onCreateViewHolder inflates a row and wraps it in
 * UserViewHolder. onBindViewHolder then hands the item at the position to that holder's bind. The
 * holder shows the contact's photo and name when a contact is present, and a default avatar and
 * display name otherwise. The charge, the go image and a click listener appear only when the
 * charge is neither empty nor numerically zero.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import common.AvatarImageView;
import common.Bind;
import common.ButterKnife;
import common.MultiCtnChargeItem;
import common.RecyclerView;
import common.UserContact;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.MultiCtnPlanChargeFragment;
import uk.co.ee.myee.util.cms.CmsStrings;

public final class UserAdapterDelegate extends AdapterDelegate {
    private static final Logger LOGGER = LoggerFactory.getLogger("UserAdapterDelegate");

    @Override
    public final boolean isForViewType(List list, int position) {
        // The unchecked cast does not weaken the runtime check: a null element or any other type
        // gives false.
        return ((List<MultiCtnChargeItem>) list).get(position) instanceof MultiCtnChargeItem;
    }

    public UserAdapterDelegate(MultiCtnPlanChargeFragment multiCtnPlanChargeFragment, CmsStrings cmsStrings) {
        super(multiCtnPlanChargeFragment, cmsStrings);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        // With attachToRoot false, parent is used only for layout parameters, and attaching the
        // row is left to the recycler.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2130968717, parent, false);
        return new UserViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(List list, int position, RecyclerView.ViewHolder holder) {
        ((UserViewHolder) holder).bind(((List<MultiCtnChargeItem>) list).get(position),
                holder.ˎ());
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        @Bind(2131624453)
        AvatarImageView userImage;
        @Bind(2131624457)
        TextView userTitle;
        @Bind(2131624455)
        TextView chargePrice;
        @Bind(2131624438)
        LinearLayout containerLayout;
        @Bind(2131624452)
        ImageView helpImage;
        @Bind(2131624456)
        ImageView goImage;

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The help image is hidden once per holder, and bind never shows it again.
            helpImage.setVisibility(View.GONE);
        }

        public final void bind(MultiCtnChargeItem multiCtnChargeItem, final int position) {
            if (multiCtnChargeItem.getContact().isPresent()) {
                UserContact userPackData = (UserContact) multiCtnChargeItem.getContact().get();
                userImage.setImageURI(userPackData.getPhotoUri());
                userTitle.setText(userPackData.getName());
            } else {
                userImage.setImageResource(R.drawable.avatar_m);
                userTitle.setText(multiCtnChargeItem.getDisplayName());
            }

            // Worked cases: an empty charge hides the go image, and "0" or "0.00" parse to 0 and
            // also hide it. "12.50" shows it. A text charge throws NumberFormatException, which is
            // caught, so hideGo stays false and the text is shown as the amount.
            boolean hideGo = multiCtnChargeItem.getCharge().isEmpty();
            if (!hideGo) {
                try {
                    hideGo = (Double.parseDouble(multiCtnChargeItem.getCharge()) == 0);
                } catch (NumberFormatException ex) {
                    // The charge value is text in this case
                    Logger logger = LOGGER;
                }
            }

            // Holders are reused for other rows, so this branch must also clear the price text and
            // any listener that an earlier chargeable item left behind.
            if (hideGo) {
                goImage.setVisibility(View.GONE);
                chargePrice.setText("");
                containerLayout.setClickable(false);
                containerLayout.setFocusable(false);
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
            } else {
                goImage.setVisibility(View.VISIBLE);
                String chargeText = itemView.getContext().getString(R.string.global_common_amountBold);
                chargePrice.setText(cmsStrings.fillTemplate(chargeText, multiCtnChargeItem.getCharge()));
                containerLayout.setClickable(true);
                containerLayout.setFocusable(true);
                // setOnClickListener makes itemView clickable again, which undoes the
                // setClickable(false) of the other branch.
                itemView.setOnClickListener(new UserClickListener(this, position));
            }
        }
    }
}
