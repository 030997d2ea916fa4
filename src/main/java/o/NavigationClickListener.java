package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.adapters.delegates.NavigationAdapterDelegate;

/** Hands a click on a navigation row to its view holder, with the row's item and position. */
public final class NavigationClickListener implements View.OnClickListener {
    private final NavigationAdapterDelegate.NavigationViewHolder holder;
    private final NavigationItem item;
    private final int position;

    public NavigationClickListener(NavigationAdapterDelegate.NavigationViewHolder holder, NavigationItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.notifyClick(item, position);
    }
}
