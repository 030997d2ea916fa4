/*
 * Notification extender bound to one message and notification id. It sends action icon lookups
 * back to the owning factory, so a factory subclass that overrides getActionIconId decides the
 * icon ids this extender reports.
 */
package com.galbevel.connect.core.messaging;

import android.content.Context;

import com.galbevel.connect.core.internal.MessageNotificationExtender;

final class ICNotificationFactory$5 extends MessageNotificationExtender {
    private ICNotificationFactory parent;

    ICNotificationFactory$5(Context context, int notificationId, ICMessage message, ICNotificationFactory parent) {
        super(context, notificationId, message);
        this.parent = parent;
    }


    @Override
    public final int getActionIconId(String action, String icon, ICMessage message) {
        return parent.getActionIconId(action, icon, message);

    }
}
