package com.galbevel.connect.core.internal.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A {@link View.OnTouchListener} that allows you to dismiss the view the MotionEvents it receives
 * by swiping the view off the screen. It accomplishes this by interpreting the motion of the swipe,
 * and either animating the view and so completing the dismiss, or animating the view back to its
 * original position.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {


  /**
   * Callback object
   */
  DismissCallback callback;
  /**
   * The view itself
   */
  View view;
  /**
   * Token
   */
  Object token;
  /**
   * Track the width of the view
   */
  private int viewWidth = 1;
  /**
   * Position where the touch went down
   */
  private float downX, downY;
  /**
   * Horizontal distance of the current swipe
   */
  private float deltaX;
  /**
   * Swipe states
   */
  private boolean swiping;
  /**
   * Slop and fling boundaries based on the ViewConfiguration, and the slop offset of the swipe
   */
  private int touchSlop, minFlingVelocity, maxFlingVelocity, slopOffset;
  /**
   * Animation properties
   */
  long animationDuration;
  /**
   * Velocity tracker object
   */
  private VelocityTracker velocityTracker;

  /**
   * Creates a new SwipeDismissTouchListener for the view.
   */
  public SwipeDismissTouchListener(final View view,
      final Object token,
      final DismissCallback callback) {
    final ViewConfiguration vc = ViewConfiguration.get(view.getContext());
    this.touchSlop = vc.getScaledTouchSlop();
    this.minFlingVelocity = (vc.getScaledMinimumFlingVelocity() << 4);
    this.maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    this.animationDuration =
        view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    this.view = view;
    this.token = token;
    this.callback = callback;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    // offset because the view is translated during swipe
    event.offsetLocation(this.deltaX, 0);
    if (this.viewWidth < 2) {
      this.viewWidth = this.view.getWidth();
    }

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        this.downX = event.getRawX();
        this.downY = event.getRawY();
        this.velocityTracker = VelocityTracker.obtain();
        this.velocityTracker.addMovement(event);
        return false;
      }

      case MotionEvent.ACTION_UP: {
        if (this.velocityTracker == null) {
          return false;
        }

        float deltaX = event.getRawX() - this.downX;

        this.velocityTracker.addMovement(event);
        this.velocityTracker.computeCurrentVelocity(1000);
        float velocityX = this.velocityTracker.getXVelocity();
        float absVelocityX = Math.abs(velocityX);
        float absVelocityY = Math.abs(this.velocityTracker.getYVelocity());
        boolean dismiss = false;
        boolean dismissRight = false;
        if (Math.abs(deltaX) > this.viewWidth / 2 && this.swiping) {
          dismiss = true;
          dismissRight = deltaX > 0;
        } else if (this.minFlingVelocity <= absVelocityX && absVelocityX <= this.maxFlingVelocity
            && absVelocityY < absVelocityX
            && absVelocityY < absVelocityX
            && this.swiping) {
          // dismiss only if flinging in the same direction as dragging
          dismiss = (velocityX < 0) == (deltaX < 0);
          dismissRight = this.velocityTracker.getXVelocity() > 0;
        }
        if (dismiss) {
          // dismiss
          animateTo(dismissRight ? this.viewWidth : -this.viewWidth, 0,
              new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                  final ViewGroup.LayoutParams lp = SwipeDismissTouchListener.this.view.getLayoutParams();
                  final int originalHeight = SwipeDismissTouchListener.this.view.getHeight();
                  final ValueAnimator animator =
                      ValueAnimator.ofInt(originalHeight, 1)
                          .setDuration(SwipeDismissTouchListener.this.animationDuration);
                  animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                      SwipeDismissTouchListener.this.callback.onDismiss();
                      SwipeDismissTouchListener.this.view.setAlpha(1);
                      SwipeDismissTouchListener.this.view.setTranslationX(0);
                      lp.height = originalHeight;
                      SwipeDismissTouchListener.this.view.setLayoutParams(lp);
                    }
                  });
                  animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                      lp.height = (Integer) valueAnimator.getAnimatedValue();
                      SwipeDismissTouchListener.this.view.setLayoutParams(lp);
                    }
                  });
                  animator.start();
                }
              });
        } else if (this.swiping) {
          // cancel
          animateTo(0, 1, null);
        }
        if (this.velocityTracker != null) {
          this.velocityTracker.recycle();
        }
        this.velocityTracker = null;
        this.deltaX = 0;
        this.downX = 0;
        this.downY = 0;
        this.swiping = false;
        break;
      }

      case MotionEvent.ACTION_CANCEL: {
        if (this.velocityTracker == null) {
          return false;
        }
        animateTo(0, 1, null);
        this.velocityTracker.recycle();
        this.velocityTracker = null;
        this.deltaX = 0;
        this.downX = 0;
        this.downY = 0;
        this.swiping = false;
        break;
      }

      case MotionEvent.ACTION_MOVE: {
        if (this.velocityTracker == null) {
          return false;
        }

        this.velocityTracker.addMovement(event);
        float deltaX = event.getRawX() - this.downX;
        float deltaY = event.getRawY();
        float tempDY = this.downY;
        if (Math.abs(deltaX) > this.touchSlop && Math.abs(deltaY - tempDY) < Math.abs(deltaX) / 2) {
          this.swiping = true;
          this.slopOffset = (deltaX > 0 ? this.touchSlop : -this.touchSlop);
          this.view.getParent().requestDisallowInterceptTouchEvent(true);

          // Cancel the view's own touch handling
          MotionEvent cancelEvent = MotionEvent.obtain(event);
          cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
              (event.getActionIndex()
                  << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
          this.view.onTouchEvent(cancelEvent);
          cancelEvent.recycle();
        }

        if (this.swiping) {
          this.deltaX = deltaX;
          setTranslation(deltaX - this.slopOffset);
          float alphaVal = Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / this.viewWidth));
          this.view.setAlpha(alphaVal);
          return true;
        }
        return false;
      }
      default:
        return false;
    }
    this.velocityTracker = null;
    this.deltaX = 0;
    this.downX = 0;
    this.downY = 0;
    this.swiping = false;
    return false;
  }

  /**
   * Sets the translation on the view
   */
  protected void setTranslation(final float translationX) {
    this.view.setTranslationX(translationX);
  }

  /**
   * Get the translation on the view
   */
  protected float getTranslation() {
    return this.view.getTranslationX();
  }


  /**
   * Sets the alpha value
   */
  protected final void setViewAlpha(final float alpha) {
    this.view.setAlpha(alpha);
  }

  /**
   * Animates the view to the given translation and alpha over the animation duration.
   */
  private void animateTo(final float newTranslation,
      final float newAlpha,
      final AnimatorListenerAdapter listener) {
    final float translationStart = getTranslation(), translationDelta = newTranslation
        - translationStart;
    final float alphaStart = this.view.getAlpha(), alphaDelta = newAlpha - alphaStart;

    final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    animator.setDuration(this.animationDuration);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(final ValueAnimator animation) {
        setTranslation(
            translationStart + animation.getAnimatedFraction() * translationDelta);
        setViewAlpha(alphaStart + animation.getAnimatedFraction() * alphaDelta);
      }
    });
    if (listener != null) {
      animator.addListener(listener);
    }
    animator.start();
  }

  /**
   * The callback interface used by {@link SwipeDismissTouchListener} to inform its client about a
   * successful dismissal of the view for which it was created.
   */
  public interface DismissCallback {

    /**
     * Called when the user has indicated they would like to dismiss the view.
     */
    void onDismiss();
  }

}
