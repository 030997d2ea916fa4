/*
 * Binds MultiCtnHeaderFragment's single userChargesHeader field through Butter Knife and clears it
 * again when unbound.
 */
package uk.co.ee.myee.bills.charges.multictn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.readDouble;

import uk.co.ee.myee.R;

public class MultiCtnHeaderFragment_ViewBinding implements Unbinder {
    private MultiCtnHeaderFragment target;

    public MultiCtnHeaderFragment_ViewBinding(MultiCtnHeaderFragment multiCtnHeaderFragment, View view) {
        this.target = multiCtnHeaderFragment;
        // Throws IllegalStateException if the id is missing or the view is not a readDouble, so
        // the fragment cannot run with a header of the wrong type.
        multiCtnHeaderFragment.userChargesHeader = Utils.findRequiredViewAsType(view, R.id.userChargesHeader, "field 'userChargesHeader'", readDouble.class);
    }

    @Override
    public final void unbind() {
        MultiCtnHeaderFragment multiCtnHeaderFragment = this.target;
        if (multiCtnHeaderFragment != null) {
            // Clearing target first makes any later unbind() call throw.
            this.target = null;
            multiCtnHeaderFragment.userChargesHeader = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
