/*
 * Renders navigation rows for a delegate-based RecyclerView. isForViewType picks positions holding
 * a NavigationItem, and onCreateViewHolder inflates item_navigation into a holder whose fields are
 * bound through ButterKnife. onBindViewHolder sets the title, hides the divider on the last item
 * and shows the item's icon. When there is no icon, it flattens the container's margins and
 * background and uses a semibold title. Row clicks go to a NavigationClickListener built from the
 * holder, the item and the bind-time position.
 */
package uk.co.ee.myee.sc.ui.adapters.delegates;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import o.AdapterDelegate;
import o.ItemListener;
import o.NavigationClickListener;
import o.NavigationItem;
import o.PriceFormatter;

import uk.co.ee.myee.R;

public final class NavigationAdapterDelegate extends AdapterDelegate {

	public NavigationAdapterDelegate(final ItemListener listener, final PriceFormatter formatter) {
		super(listener, formatter);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation, parent, false);
		return new NavigationViewHolder(view);
	}

	@Override
	public final void onBindViewHolder(final Object items, final int position, final RecyclerView.ViewHolder holder, final List payloads) {
		// The cast holds because the adapter routes only positions accepted by isForViewType to
		// this delegate.
		final NavigationViewHolder navigationViewHolder = (NavigationViewHolder)holder;
		// isLast hides the divider under the final row, and payloads are ignored, so each bind
		// restyles the whole row.
		final NavigationItem item = (NavigationItem) ((List<?>) items).get(position);

		// deal with the divider
		if (item.isLast)
			navigationViewHolder.divider.setVisibility(View.GONE);

		navigationViewHolder.navigationTitle.setText(item.title);

		// deal with the icon
		if (item.hasIcon) {
			// The icon resource comes straight from the item, and the icon is made visible in case
			// the layout starts it hidden.
			navigationViewHolder.imgIcon.setImageResource(item.iconRes);
			navigationViewHolder.imgIcon.setVisibility(View.VISIBLE);
		} else {
			// Without an icon, the container's margins are set to 0 on all four sides and its
			// background is removed. The params are set back on the view so that the layout picks
			// up the change.
			final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) navigationViewHolder.insideYourPlanContainer.getLayoutParams();
			params.setMargins(0,0,0,0);
			navigationViewHolder.insideYourPlanContainer.setLayoutParams(params);
			navigationViewHolder.insideYourPlanContainer.setBackground(null);
			navigationViewHolder.navigationTitle.setTypeface(Typeface.createFromAsset(navigationViewHolder.itemView.getContext().getAssets(), "fonts/rubrik_semibold.ttf"));
		}
		// forward clicks on the row
		navigationViewHolder.itemView.setOnClickListener(new NavigationClickListener(navigationViewHolder, item, position));

	}

	@Override
	public final boolean isForViewType(final Object items, final int position) {
		return ((List<?>) items).get(position) instanceof NavigationItem;
	}

	public final class NavigationViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.item_title)
		TextView navigationTitle;

		@BindView(R.id.imgIcon)
		ImageView imgIcon;

		@BindView(R.id.divider)
		View divider;

		@BindView(R.id.inside_your_plan_container)
		ConstraintLayout insideYourPlanContainer;

		/**
		 * ButterKnife.bind fills the four fields from itemView and throws if any id is missing.
		 */
		NavigationViewHolder(final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

		}

		/**
		 * Only the position reaches the enclosing delegate's listener; the item is not forwarded.
		 * Nothing happens when the listener is null.
		 */
		public final void notifyClick(final NavigationItem item, final int position) {
			if (listener != null) {
				listener.onItemClick(position);
			}
		}
	}
}
