/*
 * Builds a modal-style in-app notification view. The base constructor calls the overridden
 * initLayout, which inflates the modal layout into this view and reads its styleable attributes,
 * with library resources as fallbacks. It fills a modal style with a nested button style and
 * stores it through setNotificationStyle. It reads the same text, title, background and button
 * attributes as the banner view, but no icon ids.
 */
package com.galbevel.connect.core.internal.inapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.galbevel.connect.core.R;
import com.galbevel.connect.core.inappnotification.ICInAppModalNotificationViewStyle;
import com.galbevel.connect.core.inappnotification.ICInAppNotificationButtonStyle;
import com.galbevel.connect.core.inappnotification.ICInAppNotificationViewStyle;

public class ICInAppModalNotificationView extends ICInAppBaseNotificationView {
    /**
     * The constructors only forward to the base constructor, which runs initLayout before these
     * bodies.
     */
    public ICInAppModalNotificationView(Context context) {
        super(context);
    }

    public ICInAppModalNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICInAppModalNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called during base construction, before this class's field initializers, and final so
     * subclasses cannot bypass it.
     */
    @Override
    protected final void initLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.initLayout(context, attrs, defStyleAttr, defStyleRes);

        // Inflating with this as root makes the modal layout's children direct children of this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.modallayout, this);

        // XML attrs win over the theme's ICInAppModalNotificationView style. The caller's
        // defStyleAttr is passed in the defStyleRes position, so it acts as a fallback style
        // resource only when the theme supplies none.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ICInAppModalNotificationView, R.attr.ICInAppModalNotificationView, defStyleAttr);
        int notificationTextColor = ta.getColor(R.styleable.ICInAppModalNotificationView_textColor, getResources().getColor(R.color.sonic_silver));
        int notificationTextSize = ta.getDimensionPixelSize(R.styleable.ICInAppModalNotificationView_textSize, getResources().getDimensionPixelSize(R.dimen.default_text_size));
        String notificationTextFont = ta.getString(R.styleable.ICInAppModalNotificationView_textTypeface);
        int notificationTitleTextColor = ta.getColor(R.styleable.ICInAppModalNotificationView_titleTextColor, getResources().getColor(R.color.title_text_light));
        int notificationTitleTextSize = ta.getDimensionPixelSize(R.styleable.ICInAppModalNotificationView_titleTextSize, getResources().getDimensionPixelSize(R.dimen.default_title_text_size));
        String notificationTitleFont = ta.getString(R.styleable.ICInAppModalNotificationView_titleTextTypeface);
        // An unset background drawable yields id 0, while the background color falls back to
        // white; both are stored.
        int notificationBackgroundResource = ta.getResourceId(R.styleable.ICInAppModalNotificationView_backgroundResource, 0);
        int notificationBackgroundColor = ta.getColor(R.styleable.ICInAppModalNotificationView_backgroundColor, getResources().getColor(android.R.color.white));


        int buttonTextColor = ta.getColor(R.styleable.ICInAppModalNotificationView_buttonTextColor, getResources().getColor(R.color.btn_text_light));
        int buttonTextSize = ta.getDimensionPixelSize(R.styleable.ICInAppModalNotificationView_buttonTextSize, getResources().getDimensionPixelSize(R.dimen.default_text_size));
        String buttonTextFont = ta.getString(R.styleable.ICInAppModalNotificationView_buttonTextTypeface);
        int buttonBackgroundResourceId = ta.getResourceId(R.styleable.ICInAppModalNotificationView_buttonBackgroundResource, 0);
        int buttonBackgroundColor = ta.getColor(R.styleable.ICInAppModalNotificationView_buttonBackgroundColor, getResources().getColor(android.R.color.white));

        // Typed as the general style class, so only setters declared there are called here, and no
        // close, expand or collapse icons are configured.
        ICInAppNotificationViewStyle styleConfig = new ICInAppModalNotificationViewStyle();
        styleConfig.setBackgroundColor(notificationBackgroundColor);
        styleConfig.setBackgroundResource(notificationBackgroundResource);
        styleConfig.setTextColor(notificationTextColor);
        styleConfig.setTextSize(notificationTextSize);
        styleConfig.setTextTypeface(notificationTextFont != null ? Typeface.create(notificationTextFont, Typeface.NORMAL) : Typeface.DEFAULT);
        styleConfig.setTitleTextColor(notificationTitleTextColor);
        styleConfig.setTitleTextSize(notificationTitleTextSize);
        // Title fonts get BOLD when named, but a missing name falls back to the plain
        // Typeface.DEFAULT.
        styleConfig.setTitleTextTypeface(notificationTitleFont != null ? Typeface.create(notificationTitleFont, Typeface.BOLD) : Typeface.DEFAULT);

        // Button settings live in their own object, nested into the modal style.
        ICInAppNotificationButtonStyle modalButtonConfig = new ICInAppNotificationButtonStyle();
        modalButtonConfig.setBackgroundColor(buttonBackgroundColor);
        modalButtonConfig.setBackgroundResource(buttonBackgroundResourceId);
        modalButtonConfig.setTextColor(buttonTextColor);
        modalButtonConfig.setTextSize(buttonTextSize);
        modalButtonConfig.setTextTypeface(buttonTextFont != null ? Typeface.create(buttonTextFont, Typeface.NORMAL) : Typeface.DEFAULT);
        styleConfig.setButtonStyle(modalButtonConfig);

        // Recycled only once every attribute has been read.
        ta.recycle();

        // After this, getStyle returns this modal style object.
        this.setNotificationStyle(styleConfig);
    }
}
