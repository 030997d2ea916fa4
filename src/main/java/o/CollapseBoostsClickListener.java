/*
 * Collapses a PacksBoostsView by writing its fields directly: it clears expanded, hides the boosts
 * layout, turns the arrow back to 0 degrees and tells any expand listener.
 */
package o;

import android.view.View;

import uk.co.ee.myee.common.widget.PacksBoostsView;

/** Close under the open boosts: they close. */
public class CollapseBoostsClickListener implements View.OnClickListener {
    private final PacksBoostsView view;

    public CollapseBoostsClickListener(PacksBoostsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.expanded = false;
        view.expandedBoostsLayout.setVisibility(View.GONE);
        view.boostsArrow.setRotation(0);
        // The listener is optional, so it is told only when one is set.
        if (view.viewExpandedListener != null) {
            view.viewExpandedListener.onExpandedChanged(false);
        }
    }
}
