/*
 * Connects BillsMessagingActivity's toolbar and recyclerView fields to views found by id under a
 * source view, and clears both again in unbind.
 */
package uk.co.ee.myee.bills;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.getNextAnim;

import uk.co.ee.myee.R;

public class BillsMessagingActivity_ViewBinding implements Unbinder {
    private BillsMessagingActivity target;

    public BillsMessagingActivity_ViewBinding(BillsMessagingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class; the
        // quoted field name is used in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", getNextAnim.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        BillsMessagingActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
