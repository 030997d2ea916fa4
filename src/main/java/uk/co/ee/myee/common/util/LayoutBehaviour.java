/*
 * Keeps a CoordinatorLayout child clear of a Snackbar by animating the child's bottom padding: up
 * from 0 to the snackbar's height when it changes, and from the current padding back to 0 when it
 * is removed. A flag shared by the two callbacks lets only the first change per snackbar start an
 * animation.
 */
package uk.co.ee.myee.common.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

public class LayoutBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Cleared only by onDependentViewRemoved, so later change callbacks for the same snackbar
     * start no new animation.
     */
    private boolean viewChangeInProgress = false;

    public LayoutBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    /**
     * Called when a snackbar appears; animates the bottom padding so the child sits above it.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, final V child, View dependency) {
        if (!viewChangeInProgress) {
            viewChangeInProgress = true;
            ViewCompat.animate(child).cancel();
            final int newHeight = dependency.getHeight();
            // For a snackbar 144 px tall, each frame sets the bottom padding somewhere from 0 up
            // to 144, while left, top and right padding are set to 0.
            final ValueAnimator animate = ValueAnimator.ofInt(0, newHeight);
            animate.addUpdateListener(valueAnimator -> child.setPadding(0, 0, 0, (int) valueAnimator.getAnimatedValue()));
            animate.setDuration(parent.getResources().getInteger(android.R.integer.config_shortAnimTime));
            animate.start();
        }
        return true;
    }

    /**
     * Called when the snackbar is removed; animates the bottom padding back to zero.
     */
    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        ViewCompat.animate(child).cancel();
        final ValueAnimator animate = ValueAnimator.ofInt(child.getPaddingBottom(), 0);
        animate.addUpdateListener(valueAnimator -> child.setPadding(0, 0, 0, (int) valueAnimator.getAnimatedValue()));
        animate.setDuration(parent.getResources().getInteger(android.R.integer.config_shortAnimTime));
        animate.start();
        viewChangeInProgress = false;
    }

}
