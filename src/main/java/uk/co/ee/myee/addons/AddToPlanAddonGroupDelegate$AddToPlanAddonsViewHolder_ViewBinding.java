/*
 * Finds the group title text view and group icon image view in an item view, stores them on the
 * view holder, and lets Cancellable() clear both references once.
 */
package uk.co.ee.myee.addons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class AddToPlanAddonGroupDelegate$AddToPlanAddonsViewHolder_ViewBinding implements Unbinder {
    private AddToPlanAddonGroupDelegate.AddToPlanAddonsViewHolder target;

    public AddToPlanAddonGroupDelegate$AddToPlanAddonsViewHolder_ViewBinding(AddToPlanAddonGroupDelegate.AddToPlanAddonsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView, so the layout must contain groupTitleTextView.
        target.groupTitle = Utils.findRequiredViewAsType(source, R.id.groupTitleTextView, "field 'groupTitle'", TextView.class);
        target.groupIcon = Utils.findRequiredViewAsType(source, R.id.groupIconImageView, "field 'groupIcon'", ImageView.class);
    }

    @Override
    public final void Cancellable() {
        AddToPlanAddonGroupDelegate.AddToPlanAddonsViewHolder target = this.target;
        // Cancellable() works only once: the first call nulls this.target, so any later call sees
        // null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupTitle = null;
        target.groupIcon = null;
    }
}
