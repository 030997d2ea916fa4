/*
 * Hides and shows a floating action button as a CoordinatorLayout reports nested scrolling. It
 * takes vertical-only scrolls. It hides the button while the scrolling view uses up all the
 * vertical movement, and shows it when some movement is left over or the scroll ends.
 */
package uk.co.ee.myee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HideOnScrollFABBehavior extends FloatingActionButton.Behavior {

    public HideOnScrollFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only an axes mask equal to the vertical flag alone is claimed here; any other mask is
        // left to the base behavior's decision.
        if (axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            return true;
        } else {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Example: mid-list, a 30px drag is fully consumed, so dyUnconsumed is 0 and the button
        // hides; at the end of the list part of the drag is left over and the button shows.
        if (dyUnconsumed != 0) {
            child.show();
        } else {
            child.hide();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        child.show();
    }
}
