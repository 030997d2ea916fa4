/*
 * Binds an ICMessage onto an inflated modal layout. The constructor looks up the child views once,
 * wires the root's dismiss listener and applies the root's current style. After that, bindMessage
 * fills the image, title, body and first button from the message's custom tags and extras. Every
 * Bundle key is produced at run time by decodeString, which all lookups share. Clicks on the close
 * icon, the root's dismiss listener and the action button all go to the callback field, so
 * setCallback must run before a click for that click to be reported.
 */
package com.galbevel.connect.core.inappnotification.views;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cipher.runtime.crypto;
import com.dynatrace.android.callback.Callback;
import com.galbevel.connect.core.R;
import com.galbevel.connect.core.callbacks.ICInAppNotificationCallback;
import com.galbevel.connect.core.inappnotification.ICInAppModalNotificationViewStyle;
import com.galbevel.connect.core.inappnotification.ICInAppNotificationButtonStyle;
import com.galbevel.connect.core.inappnotification.ICInAppNotificationViewStyle;
import com.galbevel.connect.core.internal.ui.widget.ModalRootView;
import com.galbevel.connect.core.messaging.ICMessage;
import com.squareup.picasso.Picasso;

/**
 * Binds a message to a dismissable modal view which can contain an image, a title,
 * a message body and a single button.
 */
public class ICInAppModalNotificationViewBinder extends ICInAppNotificationViewBinder {
    // key used when decoding the lookup strings
    private static long stringKey = -6029056560199344718L;

    /**
     * These child views are resolved once in the constructor and reused by every bind and restyle.
     * Only guideline is null-checked before use; the others must exist in the layout.
     */
    private TextView titleText;
    private TextView bodyText;
    private ViewGroup contentRoot;
    private ImageView imageView;
    private Guideline guideline;
    private Button actionButton;
    private ImageView closeButton;
    private ModalRootView modalRoot;

    /**
     * This stays null until setCallback runs. Every click path checks it, so clicks before then
     * are silently dropped.
     */
    private ICInAppNotificationCallback callback;

    public ICInAppModalNotificationViewBinder(@NonNull View view) {
        super(view);

        // find relevant views from the binded view
        this.modalRoot = (ModalRootView) view.findViewById(R.id.modal_root);
        // The cast requires the layout's content root to be a ConstraintLayout, or construction
        // throws ClassCastException. Afterwards it is used only for its background and as the
        // content view.
        this.contentRoot = (ConstraintLayout) view.findViewById(R.id.modal_content_root);
        this.imageView = view.findViewById(R.id.modal_image);
        this.titleText = view.findViewById(R.id.modal_title);
        this.bodyText = view.findViewById(R.id.modal_body);
        this.actionButton = view.findViewById(R.id.btn_modal_action);
        this.closeButton = view.findViewById(R.id.img_modal_close);
        this.guideline = view.findViewById(R.id.modal_guideline);

        // setViewStyle reads the root's current style and reapplies it to the children. If the
        // root holds no style, setViewStyle returns without changing anything.
        setupDismissListener();
        setViewStyle(this.modalRoot.getNotificationStyle());
    }

    /**
     * The listener reads boundMessage when the click happens, not when it is set. It therefore
     * reports whichever message was bound last, or null if bindMessage has not run yet.
     */
    private void setupDismissListener() {
        this.modalRoot.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The finally block makes onClick_exit run even if the callback throws, so each
                // enter call is always paired with an exit.
                Callback.onClick_enter(view);
                try {
                    if (callback != null) {
                        callback.onNotificationDismissed(boundMessage);
                    }
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    @Override
    public void bindMessage(@NonNull ICMessage message) {
        // The message is stored here so the root dismiss listener, created in the constructor, can
        // report it later.
        this.boundMessage = message;

        // bind the data from the message to the view
        String image = null;
        Bundle customTags = message.getCustomTags();
        // The image URL is looked up only when custom tags exist and are non-empty. Otherwise
        // image stays null and the image view is hidden.
        if (customTags != null && customTags.size() > 0) {
            Object[] imageKey = new Object[1];
            decodeString("", Gravity.getAbsoluteGravity(0, 0), imageKey);
            image = customTags.getString(((String) imageKey[0]).intern());
        }

        // This is the guideline position as a fraction of the parent. It is 0.25 when an image is
        // shown, placing the guideline a quarter of the way along, and 0 when there is no image.
        float titlePercent = 0;
        if (!TextUtils.isEmpty(image)) { // add an image
            titlePercent =  0.25f;
            imageView.setVisibility(View.VISIBLE);
            // The image loads asynchronously and the placeholder shows until it arrives. The null
            // callback means load failures are not reported.
            Picasso.with(imageView.getContext())
                    .load(image)
                    .placeholder(R.drawable.ic_placeholder_image)
                    .into(imageView, null);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The guideline is optional in the layout. Calling setLayoutParams after editing
        // guidePercent makes the new position take effect.
        if (this.guideline != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.guideline.getLayoutParams();
            layoutParams.guidePercent = titlePercent;
            this.guideline.setLayoutParams(layoutParams);
        }

        // A null title leaves whatever text the view already held. Unlike the body, the title is
        // never hidden.
        if (message.getTitle() != null) {
            this.titleText.setText(message.getTitle());
        }

        if (message.getMessage() != null) {
            this.bodyText.setVisibility(View.VISIBLE);
            this.bodyText.setText(message.getMessage());
        } else {
            this.bodyText.setVisibility(View.GONE);
        }

        // This listener captures this call's message rather than reading boundMessage. Each bind
        // replaces the previous listener.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    if (callback != null) {
                        callback.onNotificationDismissed(message);
                    }
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

        // setup label from the button
        Bundle extras = message.getExtras();
        // If there are no extras or no buttons, the action button's visibility is left as an
        // earlier bind or the layout set it. Only the first button bundle is ever used.
        if (extras != null) {
            Object[] buttonsKey = new Object[1];
            decodeString("", ViewConfiguration.getKeyRepeatDelay() >> 16, buttonsKey);
            Bundle[] buttons = (Bundle[]) extras.getParcelableArray(((String) buttonsKey[0]).intern());
            if (buttons != null && buttons.length > 0) {
                Bundle defaultButton = buttons[0];
                Object[] textKey = new Object[1];
                decodeString("", KeyEvent.getDeadChar(0, 0), textKey);
                String buttonText = defaultButton.getString(((String) textKey[0]).intern());
                Object[] actionKey = new Object[1];
                decodeString("", View.MeasureSpec.getMode(0), actionKey);
                String buttonAction = defaultButton.getString(((String) actionKey[0]).intern());
                long threadTime = SystemClock.currentThreadTimeMillis();
                Object[] extraKey = new Object[1];
                decodeString("", 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), extraKey);
                defaultButton.getString(((String) extraKey[0]).intern());

                // The button is shown only when it has a non-empty action, even if its text is
                // empty. The whole bundle is stored as the tag so the click handler can read it
                // back.
                if (TextUtils.isEmpty(buttonAction)) {
                    this.actionButton.setVisibility(View.GONE);
                } else {
                    this.actionButton.setVisibility(View.VISIBLE);
                    this.actionButton.setText(buttonText);
                    this.actionButton.setTag(defaultButton);

                    this.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Callback.onClick_enter(view);
                            try {
                                // The data is read from the view's tag at click time, so it
                                // reflects whichever bundle the button holds when pressed.
                                Bundle buttonData = (Bundle) view.getTag();
                                notifyClicked(message, buttonData, callback);
                            } finally {
                                Callback.onClick_exit();
                            }
                        }
                    });
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setCallback(@NonNull ICInAppNotificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setViewStyle(@Nullable ICInAppNotificationViewStyle style) {
        // A null style is ignored and the current styling is kept.
        if (style == null) {
            return;
        }

        this.modalRoot.setNotificationStyle(style);

        // Other style types are stored on the root but leave the text, background and button
        // unchanged.
        if (style instanceof ICInAppModalNotificationViewStyle) {
            ICInAppModalNotificationViewStyle styles = ((ICInAppModalNotificationViewStyle) style);
            this.titleText.setTypeface(styles.getTitleTextTypeface());
            this.titleText.setTextColor(styles.getTitleTextColor());
            // Sizes are applied in raw pixels, so the style must supply pixel values rather than
            // sp.
            this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, styles.getTitleTextSize());
            this.bodyText.setTypeface(styles.getTextTypeface());
            this.bodyText.setTextColor(styles.getTextColor());
            this.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, styles.getTextSize());

            this.contentRoot.setBackgroundColor(styles.getBackgroundColor());

            ICInAppNotificationButtonStyle buttonStyle = styles.getButtonStyle();
            // Without a button style, the button keeps its earlier look.
            if (buttonStyle != null) {
                this.actionButton.setTextColor(buttonStyle.getTextColor());
                this.actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonStyle.getTextSize());
                this.actionButton.setTypeface(buttonStyle.getTextTypeface());
                this.actionButton.setBackgroundColor(buttonStyle.getBackgroundColor());
            }
        }
    }

    @Override
    public boolean canSwipeToDismiss() {
        // Returning false means the modal cannot be swiped away; it closes only through the close
        // icon or the root's dismiss listener.
        return false;
    }

    @Override
    public View getContentView() {
        // This returns the inner content root, not the whole inflated view passed to the
        // constructor.
        return this.contentRoot;
    }

    /** {@inheritDoc} */
    @Override
    public ICInAppNotificationCallback getCallback() {
        return callback;
    }

    /**
     * Notify the delegate that a button has been clicked.
     * @param message the message relating to the button
     * @param data the data for the button
     * @param callback the callback to notify
     */
    private static void notifyClicked(@NonNull ICMessage message, @NonNull Bundle data, @Nullable ICInAppNotificationCallback callback) {
        // Both values are read from the button bundle before the null-callback check. Either value
        // is null if its key is absent, and it is passed on unchanged.
        String action;
        String actionValue;
        Object[] actionKey = new Object[1];
        decodeString("", ViewConfiguration.getTapTimeout() >> 16, actionKey);
        action = data.getString(((String) actionKey[0]).intern());
        Object[] valueKey = new Object[1];
        decodeString("", Color.argb(0, 0, 0, 0), valueKey);
        actionValue = data.getString(((String) valueKey[0]).intern());
        if (callback == null) {
            return;
        }
        callback.onNotificationClicked(message, action, actionValue);
    }

    /**
     * Decodes an encoded lookup string and stores it in the first slot of the result array.
     */
    private static void decodeString(String encoded, int seed, Object[] result) {
        // Each character from index 4 onward is XORed with one of the first four buffer characters
        // (index % 4) and with its offset times stringKey. The char cast keeps only the low 16
        // bits. For example, index 6 gives offset 2 and mixes in buffer[2]. The first four
        // characters are then dropped from the result.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // crypto.index and crypto.offset are shared static fields, so the lock keeps concurrent
        // decodes from corrupting each other's loop state.
        synchronized (crypto.lock) {
            char[] buffer = crypto.expand(stringKey, chars, seed);
            crypto.index = 4;
            while (crypto.index < buffer.length) {
                crypto.offset = crypto.index - 4;
                buffer[crypto.index] = (char) (int) (buffer[crypto.index]
                        ^ buffer[crypto.index % 4]
                        ^ crypto.offset * stringKey);
                crypto.index++;
            }
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        // The result goes into slot 0 of the caller's array. Callers cast it to String and intern
        // it before using it as a key.
        result[0] = decoded;
    }
}
