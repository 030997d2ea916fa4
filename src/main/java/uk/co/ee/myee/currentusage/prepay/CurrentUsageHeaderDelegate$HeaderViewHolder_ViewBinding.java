/*
 * Ties a HeaderViewHolder to its layout by finding the title and details text views by id and
 * storing them in the holder's fields. unbind nulls both and may run only once, as a second call
 * throws IllegalStateException.
 */
package uk.co.ee.myee.currentusage.prepay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Assigns packTitle and packDetails from the header view by id. unbind clears them.
 */
public class CurrentUsageHeaderDelegate$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is what the check in unbind tests.
     */
    private CurrentUsageHeaderDelegate.HeaderViewHolder target;

    public CurrentUsageHeaderDelegate$HeaderViewHolder_ViewBinding(CurrentUsageHeaderDelegate.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        // Throws if the id is missing or the view is not a TextView.
        headerViewHolder.packTitle = Utils.findRequiredViewAsType(view, R.id.pack_title, "field 'packTitle'", TextView.class);
        headerViewHolder.packDetails = Utils.findRequiredViewAsType(view, R.id.pack_details, "field 'packDetails'", TextView.class);
    }

    @Override
    public final void unbind() {
        CurrentUsageHeaderDelegate.HeaderViewHolder headerViewHolder = this.target;
        if (headerViewHolder != null) {
            this.target = null;
            headerViewHolder.packTitle = null;
            headerViewHolder.packDetails = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
