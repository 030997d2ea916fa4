/*
 * Serves as the base FrameLayout for in-app notification views. Each constructor calls the
 * overridable initLayout hook, which subclasses use to inflate content and build a style. The view
 * keeps that style, and an optional dismiss handler gets the first look at key events.
 */
package com.galbevel.connect.core.internal.inapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.galbevel.connect.core.inappnotification.ICInAppNotificationViewStyle;
import com.galbevel.connect.core.internal.inapp.DismissHandler;

public class ICInAppBaseNotificationView extends FrameLayout {
    private ICInAppNotificationViewStyle style;
    private DismissHandler dismissHandler;

    public ICInAppBaseNotificationView(Context context) {
        super(context);
        // Calling an overridable method here means a subclass override runs before that subclass's
        // fields are initialized; the shorter constructors pass 0 for the style arguments they
        // lack.
        initLayout(context, null, 0, 0);
    }

    public ICInAppBaseNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs, 0, 0);
    }

    public ICInAppBaseNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs, defStyleAttr, 0);
    }

    /**
     * Empty hook: the base view inflates nothing and leaves the style null.
     */
    protected void initLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public void setNotificationStyle(ICInAppNotificationViewStyle style) {
        this.style = style;
    }

    public final ICInAppNotificationViewStyle getStyle() {
        return style;
    }

    /**
     * Each call replaces any earlier handler with a new one bound to this view and the given
     * listener.
     */
    public void setDismissListener(View.OnClickListener listener) {
        dismissHandler = new DismissHandler(this, listener);
    }

    /**
     * Gives the dismiss handler the first chance to consume the key event.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A null result means the handler made no decision; true or false is returned unchanged as
        // the dispatch result.
        Boolean isHandled = dismissHandler != null ? dismissHandler.handleKeyEvent(event) : null;
        if (isHandled != null) {
            return isHandled;
        }
        //Otherwise let the parent handle the event.
        return super.dispatchKeyEvent(event);
    }


}
