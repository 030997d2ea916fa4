/*
 * Slides a notification window that is narrower than the screen during a swipe. Instead of moving
 * a view inside its parent, it reads and writes the window's horizontal offset in its layout
 * params and applies each change through the window manager.
 */
package com.galbevel.connect.core.internal.j;

import android.view.View;
import android.view.WindowManager;

import com.galbevel.connect.core.inappnotification.views.ICInAppNotificationViewBinder;

final class WindowSwipeDismissListener extends SwipeDismissTouchListener {

    private WindowManager.LayoutParams params;
    private WindowManager manager;
    private ICInAppNotificationViewBinder binder;

    WindowSwipeDismissListener(View view, Object token, SwipeDismissTouchListener.DismissCallback callback, WindowManager.LayoutParams params, WindowManager manager, ICInAppNotificationViewBinder binder) {
        super(view, token, callback);
        this.params = params;
        this.manager = manager;
        this.binder = binder;
    }

    @Override
    protected float getPosition() {
        return this.params.x;
    }

    @Override
    protected void setPosition(final float position) {
        // params.x is an int, so the position is truncated toward zero (12.9 becomes 12). The
        // params are then applied again so the shown window actually moves.
        this.params.x = (int) position;
        this.manager.updateViewLayout(this.binder.getContentView(), this.params);
    }
}
