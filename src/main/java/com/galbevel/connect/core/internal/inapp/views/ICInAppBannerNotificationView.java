/*
 * Builds a banner-style in-app notification view. The base class constructor calls initLayout,
 * which this class overrides to inflate the banner layout into itself and read its styleable
 * attributes, with library resources as fallbacks. It packs those values into a banner style
 * object that holds a nested button style, and hands the result to setNotificationStyle so that
 * getStyle returns it afterwards. Unlike the modal view, it also stores close, expand and collapse
 * icon resource ids.
 */
package com.galbevel.connect.core.internal.inapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.galbevel.connect.core.R;
import com.galbevel.connect.core.inappnotification.ICInAppBannerNotificationViewStyle;
import com.galbevel.connect.core.inappnotification.ICInAppNotificationButtonStyle;

public class ICInAppBannerNotificationView extends ICInAppBaseNotificationView {
    /**
     * Each constructor only forwards to the base constructor, which itself calls initLayout, so
     * inflation and styling are done before any statement in these bodies would run.
     */
    public ICInAppBannerNotificationView(Context context) {
        super(context);
    }

    public ICInAppBannerNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ICInAppBannerNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from inside the base constructor, before this class's own field initializers, so it may
     * rely only on its parameters and inherited members. Being final, no further subclass can
     * replace the inflation and style read.
     */
    @Override
    protected final void initLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.initLayout(context, attrs, defStyleAttr, defStyleRes);

        // Inflating with this view as root attaches the banner's children directly to this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.bannerlayout, this);

        // Values come from the XML attrs first, then from the style named by the theme's
        // ICInAppBannerNotificationView attribute. The constructor's defStyleAttr sits in the
        // defStyleRes slot, so it is read as a style resource id and used only when the theme
        // supplies no such style. When built from code, attrs is null and only theme and fallback
        // values apply.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ICInAppBannerNotificationView, R.attr.ICInAppBannerNotificationView, defStyleAttr);
        // Every getter falls back to a library resource when the attribute is unset; the
        // single-argument getColor ignores the theme.
        int notificationTextColor = ta.getColor(R.styleable.ICInAppBannerNotificationView_textColor, getResources().getColor(R.color.sonic_silver));
        int notificationTextSize = ta.getDimensionPixelSize(R.styleable.ICInAppBannerNotificationView_textSize, getResources().getDimensionPixelSize(R.dimen.default_text_size));
        // getString yields null when no typeface name is given, and that null is what the Typeface
        // choice below tests.
        String notificationTextFont = ta.getString(R.styleable.ICInAppBannerNotificationView_textTypeface);
        int notificationTitleTextColor = ta.getColor(R.styleable.ICInAppBannerNotificationView_titleTextColor, getResources().getColor(R.color.title_text_light));
        int notificationTitleTextSize = ta.getDimensionPixelSize(R.styleable.ICInAppBannerNotificationView_titleTextSize, getResources().getDimensionPixelSize(R.dimen.default_title_text_size));
        String notificationTitleFont = ta.getString(R.styleable.ICInAppBannerNotificationView_titleTextTypeface);
        // A resource id of 0 marks an unset drawable; the background color is read as well, and
        // both are stored in the style regardless.
        int notificationBackgroundResource = ta.getResourceId(R.styleable.ICInAppBannerNotificationView_backgroundResource, 0);
        int notificationBackgroundColor = ta.getColor(R.styleable.ICInAppBannerNotificationView_backgroundColor, getResources().getColor(android.R.color.white));

        int buttonTextColor = ta.getColor(R.styleable.ICInAppBannerNotificationView_buttonTextColor, getResources().getColor(R.color.btn_text_light));
        int buttonTextSize = ta.getDimensionPixelSize(R.styleable.ICInAppBannerNotificationView_buttonTextSize, getResources().getDimensionPixelSize(R.dimen.default_text_size));
        String buttonTextFont = ta.getString(R.styleable.ICInAppBannerNotificationView_buttonTextTypeface);
        int buttonBackgroundResourceId = ta.getResourceId(R.styleable.ICInAppBannerNotificationView_buttonBackgroundResource, 0);
        int buttonBackgroundColor = ta.getColor(R.styleable.ICInAppBannerNotificationView_buttonBackgroundColor, getResources().getColor(android.R.color.white));
        // The three icon ids likewise default to 0 when unset.
        int closeButtonSrcId = ta.getResourceId(R.styleable.ICInAppBannerNotificationView_closeButtonSrc, 0);
        int expandButtonSrcId = ta.getResourceId(R.styleable.ICInAppBannerNotificationView_expandButtonSrc, 0);
        int collapseButtonSrcId = ta.getResourceId(R.styleable.ICInAppBannerNotificationView_collapseButtonSrc, 0);

        ICInAppBannerNotificationViewStyle styleConfig = new ICInAppBannerNotificationViewStyle();
        styleConfig.setBackgroundColor(notificationBackgroundColor);
        styleConfig.setBackgroundResource(notificationBackgroundResource);
        styleConfig.setTextColor(notificationTextColor);
        styleConfig.setTextSize(notificationTextSize);
        // A named body font is created at NORMAL weight; with no name set, Typeface.DEFAULT is
        // used. The title below uses BOLD for a named font, but its fallback is also
        // Typeface.DEFAULT rather than a bold face.
        styleConfig.setTextTypeface(notificationTextFont != null ? Typeface.create(notificationTextFont, Typeface.NORMAL) : Typeface.DEFAULT);
        styleConfig.setTitleTextColor(notificationTitleTextColor);
        styleConfig.setTitleTextSize(notificationTitleTextSize);
        styleConfig.setTitleTextTypeface(notificationTitleFont != null ? Typeface.create(notificationTitleFont, Typeface.BOLD) : Typeface.DEFAULT);
        styleConfig.setCloseButtonSrc(closeButtonSrcId);
        styleConfig.setExpandButtonSrc(expandButtonSrcId);
        styleConfig.setCollapseButtonSrc(collapseButtonSrcId);


        // Button values go into a separate style object that is nested into the banner style
        // before it is stored.
        ICInAppNotificationButtonStyle bannerButtonConfig = new ICInAppNotificationButtonStyle();
        bannerButtonConfig.setBackgroundColor(buttonBackgroundColor);
        bannerButtonConfig.setBackgroundResource(buttonBackgroundResourceId);
        bannerButtonConfig.setTextColor(buttonTextColor);
        bannerButtonConfig.setTextSize(buttonTextSize);
        bannerButtonConfig.setTextTypeface(buttonTextFont != null ? Typeface.create(buttonTextFont, Typeface.NORMAL) : Typeface.DEFAULT);

        styleConfig.setButtonStyle(bannerButtonConfig);

        // Recycled only after the last attribute read, since a TypedArray may not be read once
        // recycled.
        ta.recycle();

        // Goes through the base setter, so getStyle on this view returns this exact object.
        this.setNotificationStyle(styleConfig);
    }
}
