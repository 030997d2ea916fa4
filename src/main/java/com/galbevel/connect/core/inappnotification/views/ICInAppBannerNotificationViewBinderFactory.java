/*
 * Builds banner binders by inflating the banner layout and wrapping it in
 * ICInAppBannerNotificationViewBinder, and reports Banner as the notification type this factory
 * produces.
 */
package com.galbevel.connect.core.inappnotification.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galbevel.connect.core.R;
import com.galbevel.connect.core.enums.ICInAppNotificationType;

public class ICInAppBannerNotificationViewBinderFactory extends ICInAppNotificationViewBinderFactory
{
    @Override
    public ICInAppNotificationViewBinder createNotificationView(Context context)
    {
        LayoutInflater inflater = getLayoutInflater(context);
        // With a null parent and attachToRoot false, the layout's root is returned detached, and
        // its own layout_ attributes are not turned into layout params.
        View viewRoot = inflater.inflate(R.layout.banner, null, false);
        return new ICInAppBannerNotificationViewBinder(viewRoot);
    }

    @Override
    public ICInAppNotificationType getNotificationType()
    {
        return ICInAppNotificationType.Banner;
    }
}
