/*
 * Each tap flips a PacksBoostsView's expanded flag, then brings the expanded layout, the arrow and
 * an optional listener in line with the new value.
 */
package o;

import android.view.View;

import uk.co.ee.myee.common.widget.PacksBoostsView;

/** The boosts count was tapped: the boosts open or close. */
public class BoostsCountClickListener implements View.OnClickListener {
    private final PacksBoostsView view;

    public BoostsCountClickListener(PacksBoostsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.expanded = !view.expanded;
        view.expandedBoostsLayout.setVisibility(view.expanded ? View.VISIBLE : View.GONE);
        // The arrow points up (180 degrees) when expanded and back to 0 when collapsed.
        view.boostsArrow.setRotation(view.expanded ? 180 : 0);
        // The listener is optional and gets the new state.
        if (view.viewExpandedListener != null) {
            view.viewExpandedListener.onExpandedChanged(view.expanded);
        }
    }
}
