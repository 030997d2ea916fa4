/*
 * Renders navigation items in a shared recycler list. isForItem claims NavigationItem entries and
 * onCreateViewHolder inflates the menu row. onBindViewHolder does all the binding itself: it sets
 * the title, loads a semibold or regular font from assets depending on isBold, and attaches a
 * click listener to the whole row. The holder only carries the two widgets filled in by
 * ButterKnife.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import common.NavigationItem;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.NavigationFragment;
import uk.co.ee.myee.util.cms.CmsStrings;

/**
 * The type Navigation adapter delegate.
 */
public final class NavigationAdapterDelegate extends AdapterDelegate<List<?>> {

    /**
     * Instantiates a new Navigation adapter delegate.
     *
     * @param fragment the fragment
     * @param cmsStrings  the cms strings
     */
    public NavigationAdapterDelegate(final NavigationFragment fragment, final CmsStrings cmsStrings) {
        super(fragment, cmsStrings);
    }

    @Override
    public final boolean isForItem(final List<?> items, final int position) {
        final Object item = items.get(position);

        // The adapter relies on this check to route an entry here before it calls onBindViewHolder
        // with the same position.
        return (item instanceof NavigationItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent) {

        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        final View v = layoutInflater.inflate(R.layout.menu_item, parent, false);
        return new NavigationViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final List<?> items, final int position, final RecyclerView.ViewHolder viewHolder) {
        final NavigationViewHolder navigationViewHolder = (NavigationViewHolder) viewHolder;
        // The casts assume isForItem matched this position and that the holder came from this
        // delegate's onCreateViewHolder.
        final NavigationItem item = (NavigationItem) items.get(position);

        navigationViewHolder.navigationTitle.setText(item.getTitle());

        if(item.isBold()) {
            navigationViewHolder.navigationTitle.setTypeface(Typeface.createFromAsset(navigationViewHolder.itemView.getContext().getAssets(), "fonts/rubrik_semibold.ttf"));
        } else {
            navigationViewHolder.navigationTitle.setTypeface(Typeface.createFromAsset(navigationViewHolder.itemView.getContext().getAssets(), "fonts/rubrik_regular.ttf"));
        }
        // A new listener is set on every bind with the holder, item and position, replacing the
        // listener of whatever row this holder showed before.
        navigationViewHolder.itemView.setOnClickListener(new NavigationClickListener(navigationViewHolder, item, position));

    }

    /**
     * The type Navigation view holder.
     */
    final class NavigationViewHolder extends RecyclerView.ViewHolder {

        @Bind(2131624457)
        TextView navigationTitle;

        @Bind(2131624456)
        ImageView goImage;

        /**
         * Instantiates a new Navigation view holder.
         *
         * @param v the v
         */
        public NavigationViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
