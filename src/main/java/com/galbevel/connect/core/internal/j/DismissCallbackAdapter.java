/*
 * Forwards a completed swipe dismissal to the binder's callback, passing null as its argument, and
 * does nothing when the binder has no callback.
 */
package com.galbevel.connect.core.internal.j;

import com.galbevel.connect.core.inappnotification.views.ICInAppNotificationViewBinder;

final class DismissCallbackAdapter implements SwipeDismissTouchListener.DismissCallback {

    private ICInAppNotificationViewBinder binder;

    DismissCallbackAdapter(final ICInAppNotificationViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onDismiss() {
        if (this.binder.getCallback() != null) {
            this.binder.getCallback().onNotificationDismissed(null);
        }
    }
}
