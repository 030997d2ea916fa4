/*
 * A settings row showing a content-lock label, a description, a help icon, an arrow and a
 * subscription state view. The constructor inflates its layout, binds the views, and fills the
 * label, the description and the help-icon visibility from XML attributes; the setters change the
 * same views later. Cancellable and asInterface swap the description for the subscription state
 * and back.
 */
package uk.co.ee.myee.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import o.KeyboardAndSnackbarHelper;
import o.SettingsRowStyleables;
import o.makeFragmentName;

import uk.co.ee.myee.R;

public class ContentLockSettingsView extends ConstraintLayout {

    @BindView(R.id.description) TextView descriptionLabel;
    @BindView(R.id.helpImage) ImageView helpIcon;
    @BindView(R.id.arrowImage) ImageView arrowImage;
    @BindView(R.id.textLabel) TextView contentLockLabel;
    @BindView(R.id.subscriptionState) public makeFragmentName subscriptionState;

    public ContentLockSettingsView(Context context) {
        this(context, null);
    }

    public ContentLockSettingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentLockSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_settings_content_lock_item, this);
        // Binding must follow inflate, because the bound ids live in the inflated layout and the
        // attribute code below uses those fields.
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, SettingsRowStyleables.Cancellable.Cancellable, 0, 0);
        try {
            // Index 2 of the styleable array gives the label; a resource id of 0 means the
            // attribute is unset, so the layout's own text stays.
            int contentLockResId = a.getResourceId(2, 0);
            if (contentLockResId != 0) {
                contentLockLabel.setText(getResources().getString(contentLockResId));
            }

            int descriptionResId = a.getResourceId(0, 0);
            if (descriptionResId != 0) {
                descriptionLabel.setText(getResources().getString(descriptionResId));
            }

            // Defaults to false, so a value is still passed to the helper when the attribute is
            // absent.
            boolean helpIconVisible = a.getBoolean(1, false);

            KeyboardAndSnackbarHelper.onTransact(helpIconVisible, new View[]{helpIcon});
        } finally {
            // Recycling in finally returns the TypedArray even if a string lookup throws.
            a.recycle();
        }
    }

    public void setHelpIconVisibility(boolean visible) {
        KeyboardAndSnackbarHelper.onTransact(visible, new View[]{helpIcon});
    }

    public void setArrowImageVisibility(boolean visible) {
        KeyboardAndSnackbarHelper.onTransact(visible, new View[]{arrowImage});
    }

    public void setContentLockLabel(CharSequence text) {
        contentLockLabel.setText(text);
    }

    public void setDescriptionLabel(CharSequence text) {
        descriptionLabel.setText(text);
    }

    public void setHelpIconClickListener(OnClickListener listener) {
        helpIcon.setOnClickListener(listener);
    }

    /**
     * Shows the subscription state in place of the description.
     */
    public final void Cancellable() {
        makeFragmentName state = this.subscriptionState;
        // Skips the swap if the subscription view is already visible, so a repeat call only
        // re-hides the description.
        if (state.Cancellable_3.getVisibility() != VISIBLE) {
            state.cancel(GONE);
            state.Cancellable_3.setVisibility(VISIBLE);
        }
        descriptionLabel.setVisibility(GONE);
    }

    /**
     * Hides the subscription state and shows the description again.
     */
    public final void asInterface() {
        // Reverses Cancellable: the subscription view is hidden, state.cancel is given VISIBLE,
        // and the description is shown.
        this.subscriptionState.Cancellable_3.setVisibility(GONE);
        makeFragmentName state = this.subscriptionState;
        state.Cancellable_3.setVisibility(GONE);
        state.cancel(VISIBLE);
        descriptionLabel.setVisibility(VISIBLE);
    }
}
