/*
 * Renders Charge items in a recycler list. The delegate claims any position that holds a Charge,
 * inflates the charges row layout, and binds an icon, a localized title and a formatted price. A
 * row shows its go arrow and becomes clickable only when its price parses to a number above zero.
 * Row clicks go to a ChargeClickListener that is given both the holder and this delegate.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

import common.Charge;
import common.PackUtils;
import common.UserImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.AdapterHost;
import uk.co.ee.myee.util.cms.CmsStrings;

public final class AccountLevelChargesDelegate extends AdapterDelegate {
    private static final Logger logger = LoggerFactory.getLogger("AccountLevelChargesDelegate");

    @Override
    public final boolean isForViewType(final List items, final int position) {
        // Null entries and non-Charge items are not claimed, because instanceof is false for them.
        return items.get(position) instanceof Charge;
    }

    @Override
    public final void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder) {
        // The cast is only valid because the adapter routes to this delegate the positions that
        // isForViewType accepted.
        Charge item = (Charge) items.get(position);
        ((AccountLevelViewHolder) holder).bindCharge(item);
    }

    public AccountLevelChargesDelegate(final AdapterHost adapterHost,
                                       final CmsStrings cmsStrings) {
        super(adapterHost, cmsStrings);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.app_charges_list_item, parent, false);

        return new AccountLevelViewHolder(view);
    }

    class AccountLevelViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.llHelpImage) ImageView helpImage;
        @Bind(R.id.llUserImage) UserImageView userImage;
        @Bind(R.id.tvTitle) TextView title;
        @Bind(R.id.tvDescription) TextView chargePrice;
        @Bind(R.id.ivGoImage) ImageView goImage;

        public AccountLevelViewHolder(View itemView) {
            super(itemView);

            // The listener is attached once per holder, and bindCharge later turns clickability on
            // or off for each charge.
            itemView.setOnClickListener(new ChargeClickListener(AccountLevelViewHolder.this, AccountLevelChargesDelegate.this));

            ButterKnife.bind(this, itemView);

            // By default every row hides the user image, and the arrow stays hidden until a
            // positive price is bound.
            userImage.setVisibility(View.GONE);
            goImage.setVisibility(View.INVISIBLE);
        }

        public final void bindCharge(Charge item) {
            // The cast requires helpImage's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helpImage.getLayoutParams();
            // the icon is square: width and height use the same dimension
            layoutParams.width = itemView.getResources().getDimensionPixelSize(R.dimen.payment_method_icon_width);
            // Using the same dimension for height as width keeps the icon square.
            layoutParams.height = itemView.getResources().getDimensionPixelSize(R.dimen.payment_method_icon_width);
            helpImage.setLayoutParams(layoutParams);
            helpImage.setPadding(0, 0, 0, 0);

            helpImage.setImageResource(item.getIconResId());
            helpImage.setVisibility(View.VISIBLE);

            title.setText(cmsStrings.getString(item.getLabel()));

            // The price view is hidden when the price is null or empty.
            PackUtils.setVisible(!TextUtils.isEmpty(item.getPrice()), new View[]{chargePrice});

            // If the price is empty, the arrow, clickability and price text are left as a recycled
            // holder last set them.
            if (!TextUtils.isEmpty(item.getPrice())) {
                try {
                    // For example, "12.50" parses to 12.5, which is above 0, so the arrow shows
                    // and the row becomes clickable. "0" or "-3" hide the arrow and disable
                    // clicks.
                    boolean greaterThan = Double.parseDouble(item.getPrice()) > 0;
                    if (greaterThan) {
                        goImage.setVisibility(View.VISIBLE);
                        itemView.setClickable(true);
                        itemView.setFocusable(true);
                    } else {
                        goImage.setVisibility(View.INVISIBLE);
                        itemView.setClickable(false);
                        itemView.setFocusable(false);
                    }
                } catch (NumberFormatException ignored) {
                    ignored.getMessage();
                }
                // The raw price string is inserted into the CMS template named by the bold-amount
                // string resource.
                chargePrice.setText(cmsStrings.getString(itemView.getContext().getString(R.string.global_common_amountBold), item.getPrice()));
            }
        }
    }
}
