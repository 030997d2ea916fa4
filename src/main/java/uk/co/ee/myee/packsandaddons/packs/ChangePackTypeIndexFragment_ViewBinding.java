/*
 * Fills the seven view fields of ChangePackTypeIndexFragment from an inflated layout and clears
 * them again on unbind. The constructor does all lookups at once, and unbind may run only once per
 * binding.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.PacksBoostsView;

public class ChangePackTypeIndexFragment_ViewBinding implements Unbinder {
    private ChangePackTypeIndexFragment target;

    public ChangePackTypeIndexFragment_ViewBinding(ChangePackTypeIndexFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another type, so the layout must contain all seven ids.
        target.packTitleTextView = Utils.findRequiredViewAsType(view, R.id.pack_title_text_view, "field 'packTitleTextView'", TextView.class);
        target.packExpiresTextView = Utils.findRequiredViewAsType(view, R.id.packExpiresTextView, "field 'packExpiresTextView'", TextView.class);
        target.boostsStateLayout = Utils.findRequiredViewAsType(view, R.id.boostsStateLayout, "field 'boostsStateLayout'", makeFragmentName.class);
        target.packsBoostsView = Utils.findRequiredViewAsType(view, R.id.boostsView, "field 'packsBoostsView'", PacksBoostsView.class);
        target.headerLayout = Utils.findRequiredViewAsType(view, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
        target.packCategoriesContainer = Utils.findRequiredViewAsType(view, R.id.packCategoriesContainer, "field 'packCategoriesContainer'", LinearLayout.class);
        target.packCategoriesStateLayout = Utils.findRequiredViewAsType(view, R.id.packCategoriesStateLayout, "field 'packCategoriesStateLayout'", makeFragmentName.class);
    }

    @Override
    public final void unbind() {
        ChangePackTypeIndexFragment target = this.target;
        // A cleared target marks a finished binding, so a second unbind throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the fields lets the fragment's callbacks detect, through their null checks,
            // that the view has gone.
            this.target = null;
            target.packTitleTextView = null;
            target.packExpiresTextView = null;
            target.boostsStateLayout = null;
            target.packsBoostsView = null;
            target.headerLayout = null;
            target.packCategoriesContainer = null;
            target.packCategoriesStateLayout = null;
        }
    }
}
