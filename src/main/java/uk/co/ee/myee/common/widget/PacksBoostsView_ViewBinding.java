/*
 * Connects a PacksBoostsView to its inflated layout by looking up six ids in the source view and
 * storing each in the matching field, then clears those fields in unbind. No listeners are
 * attached here; the view sets its own click handlers when it shows boosts.
 */
package uk.co.ee.myee.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.FragmentManager$4;

import uk.co.ee.myee.R;

public class PacksBoostsView_ViewBinding implements Unbinder {
    private PacksBoostsView target;

    public PacksBoostsView_ViewBinding(PacksBoostsView target, View source) {
        this.target = target;

        target.boostsNumberLayout = Utils.findRequiredViewAsType(source, R.id.boostsNumberLayout, "field 'boostsNumberLayout'", LinearLayout.class);
        target.boostsTextView = Utils.findRequiredViewAsType(source, R.id.boostsTextView, "field 'boostsTextView'", TextView.class);
        target.boostsArrow = Utils.findRequiredViewAsType(source, R.id.boostsArrow, "field 'boostsArrow'", ImageView.class);
        // The close CTA field has type FragmentManager$4, so the found view must be an instance of
        // that class or this lookup throws.
        target.collapseBoostsCtaTextView = Utils.findRequiredViewAsType(source, R.id.closeCtaTextView, "field 'collapseBoostsCtaTextView'", FragmentManager$4.class);
        target.expandedBoostsLayout = Utils.findRequiredViewAsType(source, R.id.expandedLayout, "field 'expandedBoostsLayout'", LinearLayout.class);
        target.boostsLayout = Utils.findRequiredViewAsType(source, R.id.boostsLayout, "field 'boostsLayout'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        PacksBoostsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target first makes a second unbind fail the check above.
        this.target = null;

        target.boostsNumberLayout = null;
        target.boostsTextView = null;
        target.boostsArrow = null;
        target.collapseBoostsCtaTextView = null;
        target.expandedBoostsLayout = null;
        target.boostsLayout = null;
    }
}
