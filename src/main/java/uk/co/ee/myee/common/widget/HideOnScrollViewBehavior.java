package uk.co.ee.myee.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.animation.AnimationUtils;

import kotlin.jvm.internal.Intrinsics;
import o.releaseViewForPointerUp;

/**
 * Behavior that animates its view back to its resting position when a vertical
 * nested scroll is performed.
 */
public final class HideOnScrollViewBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * In milliseconds, so each animation lasts two seconds.
     */
    protected static final long ANIMATION_DURATION = 2000;

    public static final Companion Companion = new Companion((byte) 0);
    private static final int STATE_NOT_SCROLLING = 1;
    private static final int STATE_SCROLLING = 2;

    private ViewPropertyAnimator currentAnimator;
    private boolean allowAnimation;
    /**
     * Starts as STATE_SCROLLING, so hideView does nothing until a first nested scroll has stopped.
     */
    private int currentState = STATE_SCROLLING;

    /**
     * Enables or disables the translationY animation.
     *
     * @param allowAnimation true if the view may be animated
     */
    public final void setAllowAnimation(boolean allowAnimation) {
        this.allowAnimation = allowAnimation;
    }

    public HideOnScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // Only vertical nested scrolls are accepted, and none while animation is disabled. A false
        // result means this behavior gets no further calls for that scroll.
        return axes == View.SCROLL_AXIS_VERTICAL && allowAnimation;
    }

    /**
     * {@inheritDoc}
     *
     * @param coordinatorLayout The parent CoordinatorLayout
     * @param child             The child view of the CoordinatorLayout this Behavior is associated with
     * @param target            The descendant view of the CoordinatorLayout performing the nested scroll
     * @param dxConsumed        Horizontal scroll distance in pixels already consumed by target
     * @param dyConsumed        Vertical scroll distance in pixels already consumed by target
     * @param dxUnconsumed      Horizontal scroll distance in pixels not consumed by target
     * @param dyUnconsumed      Vertical scroll distance in pixels not consumed by target
     * @param type              the type of input which cause this scroll event
     * @param consumed          Output array for the scroll distances consumed by this Behavior
     */
    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        // Any vertical movement, consumed or not, triggers hideView. Horizontal-only scrolls are
        // ignored.
        if (dyUnconsumed != 0 || dyConsumed != 0) {
            hideView(child);
        }
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Re-arms hideView for the next scroll.
        currentState = STATE_NOT_SCROLLING;
    }

    public final void hideView(V child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // Runs at most once per scroll. The state set below is only reset by onStopNestedScroll.
        if (currentState == STATE_SCROLLING || !allowAnimation) {
            return;
        }

        ViewPropertyAnimator animator = currentAnimator;
        if (animator != null) {
            // Stops a running animation so two animators don't drive translationY at once.
            animator.cancel();
        }

        child.clearAnimation();
        currentState = STATE_SCROLLING;
        animateChild(child);
    }

    public final void animateChild(final V child) {
        Intrinsics.checkNotNullParameter(child, "child");
        if (!allowAnimation) {
            return;
        }
        // Paired with the true call in onAnimationEnd.
        releaseViewForPointerUp.onTransact(child, false);

        final HideOnScrollViewBehavior behavior = this;
        // Moves the view to translationY 0, its resting position, rather than off screen.
        currentAnimator = child.animate().translationY(0f)
                .setInterpolator(AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
                .setDuration(ANIMATION_DURATION).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                        releaseViewForPointerUp.onTransact(child, true);
                        // Cleared so that a later hideView has no finished animator to cancel.
                        behavior.currentAnimator = null;
                    }
                });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }


}
