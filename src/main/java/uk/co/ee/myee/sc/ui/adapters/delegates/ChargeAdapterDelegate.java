/*
 * Renders charge rows in a RecyclerView built from adapter delegates. isForViewType claims
 * positions whose list element is a ChargeItem, onCreateViewHolder inflates item_charges, and
 * onBindViewHolder passes that element to the holder's bind. The holder hides the avatar and arrow
 * images once, and records the layout's starting text colours and help-icon visibility. Every bind
 * restores those starting values, then applies the item's title, signed price, optional help tap
 * and font weight.
 */
package uk.co.ee.myee.sc.ui.adapters.delegates;

import android.content.res.ColorStateList;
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

import java.util.List;

import o.AdapterDelegate;
import o.AmountSigns;
import o.AmountUtils;
import o.AvatarImageView;
import o.ChargeItem;
import o.ItemListener;
import o.PriceFormatter;

import uk.co.ee.myee.R;

public final class ChargeAdapterDelegate extends AdapterDelegate {

	public ChargeAdapterDelegate(final ItemListener listener, final PriceFormatter formatter) {
		super(listener, formatter);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charges, parent, false);
		return new ChargeItemViewHolder(view);
	}

	/**
	 * items is the adapter's whole list cast to List, and payloads are ignored, so every bind
	 * redraws the full row.
	 */
	@Override
	public final void onBindViewHolder(final Object items, final int position, final RecyclerView.ViewHolder holder, final List payloads) {
		((ChargeItemViewHolder) holder).bind((ChargeItem) ((List<?>) items).get(position));
	}

	/**
	 * Routing depends only on the element's runtime type, so one list can mix ChargeItem rows with
	 * other item types.
	 */
	@Override
	public final boolean isForViewType(final Object items, final int position) {
		return ((List<?>) items).get(position) instanceof ChargeItem;
	}

	class ChargeItemViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.item_image_help)
		ImageView helpImage;

		@BindView(R.id.item_image)
		AvatarImageView userImage;

		@BindView(R.id.item_title)
		TextView chargeTitle;

		@BindView(R.id.item_price)
		TextView chargePrice;

		/**
		 * not used for this screen
		 */
		@BindView(R.id.item_image_go)
		ImageView goImage;

		/**
		 * Colours read from the freshly inflated layout. bind resets to them because holders are
		 * recycled and an earlier negative row may have left aqua text.
		 */
		private final ColorStateList defaultPriceColors;

		private final ColorStateList defaultTitleColors;

		/**
		 * The help icon's visibility as inflated, restored for items that have no help text.
		 */
		private final int defaultHelpVisibility;

		ChargeItemViewHolder(final View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
			// The charge layout is shared with other rows, so the avatar and arrow are hidden here
			// once per holder rather than on each bind.
			userImage.setVisibility(View.GONE);
			goImage.setVisibility(View.GONE);
			defaultPriceColors = chargePrice.getTextColors();
			defaultTitleColors = chargeTitle.getTextColors();
			defaultHelpVisibility = helpImage.getVisibility();
		}

		public final void bind(final ChargeItem item) {

			chargeTitle.setText(formatter.format(item.title));
			// The colours are reset before the sign is checked so that only the negative branch
			// below leaves aqua text behind.
			chargePrice.setTextColor(defaultPriceColors);
			chargeTitle.setTextColor(defaultTitleColors);

			// When the amount is empty, chargePrice is cleared and keeps its default colour.
			if (!AmountUtils.isEmpty(item.amount)) {

				String text;

				if (AmountSigns.isNegative(item.amount)) {

					String b = "-" + itemView.getContext().getString(R.string.global_common_amountBold);
					String amount = item.amount;
					if (AmountSigns.isNegative(amount)) {
						// Drops the leading character so that the sign comes from the prefixed
						// template instead. For an amount such as "-5.00" that isNegative accepts,
						// the formatter receives "-" plus the bold template, and "5.00".
						amount = amount.substring(1);
					}
					text = formatter.format(b, amount).toString();
					chargePrice.setTextColor(itemView.getContext().getResources().getColor(R.color.ee_aqua));
					chargeTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.ee_aqua));
				} else {

					text = formatter.format(itemView.getContext().getString(R.string.global_common_amountBold), item.amount).toString();
				}
				chargePrice.setText(text);
			} else {
				// Clearing the text matters on recycled holders, which would otherwise show the
				// previous row's price.
				chargePrice.setText("");
			}

			// With help text present, a tap reports the item's title and help text to the
			// enclosing delegate's listener. Without it, the icon returns to its inflated
			// visibility and loses its click handler.
			if (!TextUtils.isEmpty(item.helpText)) {
				helpImage.setVisibility(View.VISIBLE);
				helpImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {

						listener.onHelpClick(item.title, item.helpText);

					}
				});
			} else {
				helpImage.setVisibility(defaultHelpVisibility);
				helpImage.setOnClickListener(null);
			}

			// Both fonts are loaded from the app's assets on each bind, so the title's weight
			// always matches the current item.
			if (item.bold) {

				chargeTitle.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/rubrik_semibold.ttf"));
			} else {
				chargeTitle.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/rubrik_regular.ttf"));

			}

		}
	}

}
