/*
 * A settings row with main text, an optional caption and a mask view. The constructor inflates the
 * layout, binds the views, sets the mask from the enabled state and then applies item and caption
 * strings read from XML attributes. setEnabled keeps the mask in step later, and callers can
 * replace the caption text or its visibility afterwards.
 */
package uk.co.ee.myee.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import o.BindView;
import o.PackUtils;
import o.R;
import o.ViewBinder;

public class SettingsItemView extends FrameLayout {

    @BindView(R.id.settings_item_text)
    TextView itemTextView;

    @BindView(R.id.settings_item_caption_text)
    TextView itemCaptionView;

    @BindView(R.id.disable_mask_view)
    View disableMaskView;

    public SettingsItemView(final Context context) {
        this(context, null);
    }

    public SettingsItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_settings_item, this);
        // Binding must come before the next two calls, which both dereference bound fields.
        ViewBinder.bind(this);

        updateDisableMask();
        readStyledAttributes(context, attrs);
    }

    private void setCaptionAndText(final String itemText, final String caption) {
        // setVisible receives false when the caption is null or empty, as in the item-text-only
        // branch below, and true otherwise; the caption text is written in either case.
        PackUtils.setVisible(!TextUtils.isEmpty(caption), itemCaptionView);
        itemCaptionView.setText(caption);

        itemTextView.setText(itemText);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Uses isEnabled() after the super call, the same expression updateDisableMask uses at
        // construction.
        PackUtils.setVisible(!isEnabled(), disableMaskView);
    }

    private void readStyledAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView, 0, 0);

        try {
            // index 0 holds the item text, index 1 the caption
            final int itemTextId = typedArray.getResourceId(0, 0);
            final int captionTextId = typedArray.getResourceId(1, 0);

            // Three outcomes: both ids set gives text plus caption; item text alone gives text
            // with a null caption; a caption without item text, or no attributes, leaves both
            // views untouched.
            if (itemTextId != 0 && captionTextId != 0) {
                setCaptionAndText(getResources().getString(itemTextId), getResources().getString(captionTextId));
            } else if (itemTextId != 0) {
                setCaptionAndText(getResources().getString(itemTextId), null);
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a getString lookup throws.
            typedArray.recycle();
        }
    }

    private void updateDisableMask() {
        PackUtils.setVisible(!isEnabled(), disableMaskView);
    }

    public void setCaptionVisibility(final boolean isVisible) {
        if (isVisible) {
            itemCaptionView.setVisibility(VISIBLE);
        } else {
            itemCaptionView.setVisibility(GONE);
        }
    }

    public void setCaptionText(final String text) {
        itemCaptionView.setText(text);
    }
}
