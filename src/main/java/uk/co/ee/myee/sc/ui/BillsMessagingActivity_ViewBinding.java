/*
 * Assigns BillsMessagingActivity's toolbar and message RecyclerView from a view tree, failing if
 * either id is missing or holds another type of view. unbind nulls both and clears the target, so
 * a second unbind throws IllegalStateException.
 */
package uk.co.ee.myee.sc.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class BillsMessagingActivity_ViewBinding implements Unbinder {
    private BillsMessagingActivity target;

    public BillsMessagingActivity_ViewBinding(BillsMessagingActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        BillsMessagingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
