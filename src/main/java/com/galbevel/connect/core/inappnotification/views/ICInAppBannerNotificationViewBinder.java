/*
 * Binds an in-app message to a banner layout. The constructor looks up the child views, wires the
 * root dismiss listener and applies the root view's current style. bindMessage then fills the
 * title, the body, an optional image loaded with Picasso and up to two action buttons, reading
 * each bundle key through decodeString. Root-dismiss and action clicks read the callback field
 * when the click happens, so setCallback may run before or after bindMessage. setViewStyle keeps
 * the banner style in the style field, which bindMessage and the expand toggle use to swap icons.
 */
package com.galbevel.connect.core.inappnotification.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.strings.cipher.crypto;
import com.galbevel.connect.core.R;
import com.galbevel.connect.core.callbacks.ICInAppNotificationCallback;
import com.galbevel.connect.core.inappnotification.ICInAppBannerNotificationViewStyle;
import com.galbevel.connect.core.inappnotification.ICInAppNotificationButtonStyle;
import com.galbevel.connect.core.inappnotification.ICInAppNotificationViewStyle;
import com.galbevel.connect.core.internal.ui.banner.ICBannerRootView;
import com.galbevel.connect.core.messaging.ICInAppNotificationDisplay;
import com.galbevel.connect.core.messaging.ICMessage;
import com.squareup.picasso.Picasso;

public class ICInAppBannerNotificationViewBinder extends ICInAppNotificationViewBinder
{

    // key used when decoding string literals
    private static int stringKey = 46;

    private ICBannerRootView rootView;
    private ViewGroup contentRoot;
    private ImageView imageView;
    private TextView titleView;
    private TextView bodyView;
    private ImageView closeButton;
    private ImageView expandButton;
    private Guideline guideline;
    private Button actionOneButton;
    private Button actionTwoButton;
    /**
     * May stay null until setCallback runs; the root dismiss listener and onBannerActionClicked
     * skip notifying when it is null.
     */
    private ICInAppNotificationCallback callback;
    /**
     * Set only when setViewStyle receives a banner style; while it is null, the icon swaps in
     * bindMessage and the expand toggle are skipped.
     */
    ICInAppBannerNotificationViewStyle style;

    public ICInAppBannerNotificationViewBinder(View viewRoot)
    {
        super(viewRoot);

        // main container
        rootView = viewRoot.findViewById(R.id.banner_root);

        // content container
        contentRoot = viewRoot.findViewById(R.id.banner_content_root);

        // image view
        imageView = viewRoot.findViewById(R.id.banner_image);

        // title text view
        titleView = viewRoot.findViewById(R.id.banner_title);
        // body text view
        bodyView = viewRoot.findViewById(R.id.banner_body);

        bodyView = viewRoot.findViewById(R.id.banner_body);
        // expand and close buttons
        expandButton = viewRoot.findViewById(R.id.img_banner_expand);
        closeButton = viewRoot.findViewById(R.id.img_banner_close);

        guideline = viewRoot.findViewById(R.id.banner_guideline);

        // action buttons
        actionOneButton = viewRoot.findViewById(R.id.btn_banner_action_one);

        actionTwoButton = viewRoot.findViewById(R.id.btn_banner_action_two);

        // All lookups above must finish first, because setViewStyle writes to these views; a null
        // style from the root leaves them as inflated.
        ICInAppNotificationViewStyle viewStyle = rootView.getStyle();

        setupDismissListener();

        setViewStyle(viewStyle);
    }

    /**
     * Sets up the dismiss listener on the root view
     */
    private void setupDismissListener()
    {
        // The listener reads the message field when clicked, so it reports whichever message was
        // bound most recently.
        rootView.setDismissListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // dispatch callback
                if (callback != null)
                {
                    callback.onNotificationDismissed(message);
                }
            }
        });
    }

    @Override
    public void bindMessage(final ICMessage message)
    {
        // Stored before the listeners are wired so that the root dismiss listener can report this
        // message.
        this.message = message;

        // attempt to load image
        Bundle customTags = message.getCustomTags();
        String imageUrl = null;
        // The image key is read only when tags exist and are non-empty; otherwise imageUrl stays
        // null and the no-image branch runs.
        if (customTags != null && customTags.size() > 0)
        {
            Object[] decodedKey = new Object[1];
            // The decoded key lands in decodedKey[0]; intern() returns the canonical instance of
            // that string for the lookup.
            decodeString(3, 8, "", 152, false, decodedKey);
            imageUrl = customTags.getString(((String) decodedKey[0]).intern());
        }

        ICInAppNotificationDisplay display = message.getInAppNotificationDisplay();

        // first of all, set guideline based on whether theres an image or not
        float guidePercent;
        // TextUtils.isEmpty is true for both null and "", so either hides the image and the expand
        // button.
        if (TextUtils.isEmpty(imageUrl))
        {
            guidePercent = 0;
            imageView.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
        }
        else
        {
            if (display != null)
            {
                // With a non-expandable display and an expand button still shown from an earlier
                // bind, the banner starts collapsed with the expand icon. Otherwise it starts open
                // with the collapse icon. A null display leaves the image visibility unchanged.
                if (!display.isExpandable() && expandButton.getVisibility() != View.GONE)
                {
                    imageView.setVisibility(View.GONE);
                    if (style != null)
                        expandButton.setImageResource(style.getExpandButtonSrc());
                }
                else
                {
                    imageView.setVisibility(View.VISIBLE);
                    if (style != null)
                        expandButton.setImageResource(style.getCollapseButtonSrc());
                }
            }

            // The expand button is shown whenever an image URL exists, whatever the display says.
            // Picasso loads asynchronously and shows the placeholder until the image arrives.
            expandButton.setVisibility(View.VISIBLE);
            // load image
            Picasso
                    .with(imageView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_placeholder_image)
                    .into(imageView, null);
            // guidePercent is a fraction of the parent's size: 0.25 puts the guideline at 25%,
            // leaving room for the image, while 0 gives that space back to the text.
            guidePercent = 0.25f;
        }

        // The guideline is optional in the layout, so its absence only skips the repositioning.
        if (guideline != null)
        {
            // The cast requires the guideline's parent to be a ConstraintLayout; setLayoutParams
            // is needed so the new percent triggers a relayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            // set percent
            params.guidePercent = guidePercent;
            guideline.setLayoutParams(params);
        }

        // set title
        if (message.getTitle() != null)
        {
            // A null title leaves whatever text the view already held.
            titleView.setText(message.getTitle());
        }

        // set body
        if (message.getMessage() != null)
        {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(message.getMessage());
        }
        else
        {
            // GONE rather than INVISIBLE, so a missing body leaves no empty gap.
            bodyView.setVisibility(View.GONE);
        }

        // close clicked listener
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onNotificationDismissed(message);
            }
        });

        // expand clicked listener
        expandButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Toggles between open and collapsed; each tap flips the image visibility and the
                // matching icon.
                if (imageView.getVisibility() == View.VISIBLE)
                {
                    imageView.setVisibility(View.GONE);
                    // A resource id of 0 means no icon was given, so the current icon is kept.
                    if (style != null && style.getExpandButtonSrc() != 0)
                        expandButton.setImageResource(style.getExpandButtonSrc());
                }
                else
                {
                    imageView.setVisibility(View.VISIBLE);
                    if (style != null && style.getCollapseButtonSrc() != 0)
                        expandButton.setImageResource(style.getCollapseButtonSrc());
                }
            }
        });

        // setup action buttons if necessary
        Bundle extras = message.getExtras();
        if (extras != null)
        {
            Object[] decodedActionsKey = new Object[1];
            decodeString(3, 7, "", 153, true, decodedActionsKey);
            // getParcelableArray returns Parcelable[]; this cast only succeeds when the stored
            // array is itself a Bundle[].
            Bundle[] actions = (Bundle[]) extras.getParcelableArray(((String) decodedActionsKey[0]).intern());
            if (actions != null)
            {
                // Only entries 0 and 1 drive buttons; further entries are ignored, and a button
                // with no matching entry keeps its state from the previous bind.
                for (int i = 0; i < actions.length; i++)
                {
                    // get the action text
                    Object[] decodedTextKey = new Object[1];
                    decodeString(2, 10, "", 151, true, decodedTextKey);
                    String actionText = actions[i].getString(((String) decodedTextKey[0]).intern());
                    Object[] decodedDataKey = new Object[1];
                    decodeString(6, 6, "", 152, false, decodedDataKey);
                    // Bundle.getString yields null for a missing key, which the emptiness checks
                    // below treat as empty.
                    String actionData = actions[i].getString(((String) decodedDataKey[0]).intern());
                    // more heuristically, we'll handle the action text/buttons here
                    if (i == 0)
                    {
                        // The first button is hidden when its action has no data value.
                        if(TextUtils.isEmpty(actionData))
                        {
                            // no action data, so we treat this as though no action needed
                            actionOneButton.setVisibility(View.GONE);
                        }
                        else
                        {
                            actionOneButton.setVisibility(View.VISIBLE);
                            actionOneButton.setText(actionText);
                            // The tag carries the action bundle, so the click handler can recover
                            // it from the clicked view.
                            actionOneButton.setTag(actions[i]);
                            actionOneButton.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View clickedView)
                                {
                                    Bundle clickedAction = (Bundle) clickedView.getTag();
                                    onBannerActionClicked(message, clickedAction, callback);
                                }
                            });
                        }
                    }
                    else if (i == 1)
                    {
                        // The second button is hidden when its action has no text.
                        if(TextUtils.isEmpty(actionText))
                        {
                            actionTwoButton.setVisibility(View.GONE);
                        }
                        else
                        {
                            actionTwoButton.setVisibility(View.VISIBLE);
                            actionTwoButton.setText(actionText);
                            actionTwoButton.setTag(actions[i]);
                            actionTwoButton.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View clickedView)
                                {
                                    Bundle clickedAction = (Bundle) clickedView.getTag();
                                    onBannerActionClicked(message, clickedAction, callback);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setCallback(ICInAppNotificationCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void setViewStyle(ICInAppNotificationViewStyle style)
    {
        // A null style changes nothing and keeps any earlier style.
        if (style == null)
        {
            return;
        }

        // Every style reaches the root view; only the banner subtype continues to the per-view
        // styling below.
        this.rootView.setNotificationStyle(style);

        if (!(style instanceof ICInAppBannerNotificationViewStyle)) {
            return;
        }

        this.style = (ICInAppBannerNotificationViewStyle) style;
        // apply style to title
        titleView.setTypeface(this.style.getTitleTextTypeface());
        titleView.setTextColor(this.style.getTitleTextColor());
        // COMPLEX_UNIT_PX makes the style's sizes raw pixels rather than scaled units.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.style.getTitleTextSize());
        // apply style to message body
        bodyView.setTypeface(this.style.getTextTypeface());
        bodyView.setTextColor(this.style.getTextColor());
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.style.getTextSize());
        // apply style to background
        contentRoot.setBackgroundColor(this.style.getBackgroundColor());
        // set close button icon
        if (this.style.getCloseButtonSrc() != 0)
        {
            // Applied only for a non-zero resource id, so the layout's own icon stays otherwise.
            closeButton.setImageResource(this.style.getCloseButtonSrc());
        }
        // apply separate button style
        ICInAppNotificationButtonStyle buttonStyle = this.style.getButtonStyle();
        // Both action buttons get the same button style; with none, they keep their inflated look.
        if (buttonStyle != null)
        {
            actionOneButton.setTextColor(buttonStyle.getTextColor());
            actionOneButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonStyle.getTextSize());
            actionOneButton.setTypeface(buttonStyle.getTextTypeface());
            actionOneButton.setBackgroundColor(buttonStyle.getBackgroundColor());
            actionTwoButton.setTextColor(buttonStyle.getTextColor());
            actionTwoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonStyle.getTextSize());
            actionTwoButton.setTypeface(buttonStyle.getTextTypeface());
            actionTwoButton.setBackgroundColor(buttonStyle.getBackgroundColor());
        }
    }

    @Override
    public boolean canSwipeToDismiss()
    {
        // Banners always allow swipe dismissal.
        return true;
    }

    @Override
    public View getContentView()
    {
        // Returns the inner content container, not the root view passed to the constructor.
        return contentRoot;
    }

    /********************
     * Utility Methods
     ********************/

    /**
     * Processes the click on an action
     *
     * @param message the message the action belongs to
     * @param action the bundle describing the clicked action
     * @param inAppNotificationCallback the callback to notify, may be null
     */
    private static void onBannerActionClicked(
            ICMessage message,
            Bundle action,
            ICInAppNotificationCallback inAppNotificationCallback)
    {
        // A click whose tag held no bundle is ignored.
        if (action == null)
        {
            return;
        }
        Object[] decodedDataKey = new Object[1];
        decodeString(6, 6, "", 152, false, decodedDataKey);
        String actionData = action.getString(((String) decodedDataKey[0]).intern());
        Object[] decodedExtraKey = new Object[1];
        decodeString(5, 5, "", 154, true, decodedExtraKey);
        // Either value may be null when its key is absent; the callback receives it as is.
        String actionExtra = action.getString(((String) decodedExtraKey[0]).intern());
        if (inAppNotificationCallback != null)
        {
            inAppNotificationCallback.onNotificationClicked(
                    message,
                    actionData,
                    actionExtra
            );
        }
    }

    @Override
    public ICInAppNotificationCallback getCallback()
    {
        return callback;
    }

    /**
     * Decodes an encoded string literal and stores the result in out[0]
     */
    private static void decodeString(int rotation, int length, String encoded, int offset, boolean reverse, Object[] out)
    {
        // Decodes by per-character shift, then a left rotation, then an optional reversal; the
        // result is returned through out[0] rather than a return value.
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // index, current and shift are shared static fields of crypto, so the lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (crypto.lock)
        {
            char[] chars = new char[length];
            crypto.index = 0;
            while (crypto.index < length)
            {
                crypto.current = encodedChars[crypto.index];
                // Adds offset and then subtracts stringKey: with offset 152 and key 46, each code
                // unit rises by 106, wrapping modulo 65536 as a char.
                chars[crypto.index] = (char) (crypto.current + offset);
                chars[crypto.index] -= stringKey;
                crypto.index++;
            }
            // rotate the characters left by the given amount
            if (rotation > 0)
            {
                crypto.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Left rotation by shift: for "ABCDEFGH" with shift 3, copy[0..2] moves to the end
                // and copy[3..7] to the front, giving "DEFGHABC".
                System.arraycopy(copy, 0, chars, length - crypto.shift, crypto.shift);
                System.arraycopy(copy, crypto.shift, chars, 0, length - crypto.shift);
            }
            // Reversal runs after rotation, so the order of these steps changes the output.
            if (reverse)
            {
                char[] reversed = new char[length];
                crypto.index = 0;
                while (crypto.index < length)
                {
                    reversed[crypto.index] = chars[length - crypto.index - 1];
                    crypto.index++;
                }
                chars = reversed;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }
}
