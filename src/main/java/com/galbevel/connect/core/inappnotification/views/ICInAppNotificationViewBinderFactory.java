package com.galbevel.connect.core.inappnotification.views;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.galbevel.connect.core.enums.ICInAppNotificationType;

/**
 * A class for creating in-app notification views
 */
public abstract class ICInAppNotificationViewBinderFactory {
    private LayoutInflater layoutInflater;

    /**
     * Get the layout inflater used to create the view
     * @param context context to use in creating the view if needed
     * @return a layout inflater
     */
    @NonNull
    @CheckResult
    protected LayoutInflater getLayoutInflater(@NonNull Context context) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }

        return layoutInflater;
    }

    /**
     * Create a view to represent the in-app notification
     * @param context context to use in creating the view
     * @return a view
     */
    @CheckResult
    public abstract ICInAppNotificationViewBinder createNotificationView(Context context);


    public abstract ICInAppNotificationType getNotificationType();
}
