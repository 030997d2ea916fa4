/*
 * Settings row with a main text, an optional caption and a mask view tied to the enabled state.
 * The constructor inflates the row, binds its views, updates the mask for the current enabled
 * state and reads the row's text and caption resource ids from the XML attributes; setEnabled
 * updates the mask again on later changes.
 */
package uk.co.ee.myee.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import o.KeyboardAndSnackbarHelper;
import o.SettingsRowStyleables;

import uk.co.ee.myee.R;

public class SettingsItemView extends FrameLayout {

    @BindView(R.id.itemTextView) TextView itemTextView;
    @BindView(R.id.itemCaptionView) TextView itemCaptionView;
    @BindView(R.id.disableMaskView) View disableMaskView;

    public SettingsItemView(Context context) {
        this(context, null);
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_settings_chevron_item, this);
        ButterKnife.bind(this);

        KeyboardAndSnackbarHelper.onTransact(!isEnabled(), disableMaskView);

        // getResourceId returns 0 for an attribute that is not set, so 0 below means absent.
        final TypedArray a = context.obtainStyledAttributes(attrs, SettingsRowStyleables.Cancellable.onBackPressed, 0, 0);
        try {
            final int itemCaptionTextResId = a.getResourceId(0, 0);

            final int itemTextResId =
                a.getResourceId(1, 0);

            // A caption alone, or neither attribute, sets nothing and leaves the layout's own text
            // in place.
            if (itemTextResId != 0 && itemCaptionTextResId != 0) {
                setItemText(getResources().getString(itemTextResId), getResources().getString(itemCaptionTextResId));
            } else if (itemTextResId != 0) {
                setItemText(getResources().getString(itemTextResId), null);
            }
        } finally {
            // Recycling in finally hands the TypedArray back even when getString throws for a bad
            // id.
            a.recycle();
        }
    }

    private void setItemText(CharSequence text, CharSequence caption) {
        KeyboardAndSnackbarHelper.onTransact(!TextUtils.isEmpty(caption), itemCaptionView);
        itemCaptionView.setText(caption);
        itemTextView.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        KeyboardAndSnackbarHelper.onTransact(!isEnabled(), disableMaskView);
    }

    /**
     * Changes visibility directly, without the empty-caption check that setItemText applies.
     */
    public void setCaptionVisibility( boolean visibility ){
        if(visibility == true){
            itemCaptionView.setVisibility(View.VISIBLE);
        }else{
            itemCaptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the text changes; visibility is left to setCaptionVisibility.
     */
    public void setCaptionText( String text ){
        itemCaptionView.setText(text);
    }
}
