/*
 * Creates modal binders by inflating R.layout.modal through the base class's cached inflater and
 * wrapping the view in a new ICInAppModalNotificationViewBinder. The view is inflated without a
 * parent, so it is not attached anywhere yet. getNotificationType reports Modal.
 */
package com.galbevel.connect.core.inappnotification.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galbevel.connect.core.R;
import com.galbevel.connect.core.enums.ICInAppNotificationType;

/**
 * A class for creating modal in-app notification views
 */
public class ICInAppModalNotificationViewBinderFactory extends ICInAppNotificationViewBinderFactory {

    @Override
    public ICInAppNotificationViewBinder createNotificationView(Context context) {
        LayoutInflater inflater = getLayoutInflater(context);
        View view = inflater.inflate(R.layout.modal,null, false);
        return new ICInAppModalNotificationViewBinder(view);
    }

    @Override
    public ICInAppNotificationType getNotificationType() {
        return ICInAppNotificationType.Modal;
    }
}
