/*
 * A settings row built around a Switch. The constructor inflates the layout, binds the switch and
 * its mask, and labels the switch from a string resource given in the XML attributes. The other
 * methods pass checked state, listener and enabled state through to the switch, and setEnabled
 * also shows the mask while the row is disabled.
 */
package uk.co.ee.myee.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import o.BindView;
import o.R;
import o.ViewBinder;

public class SettingsUnderlinedSwitchView extends FrameLayout {

    @BindView(R.id.settings_item_switch)
    Switch switchItem;

    @BindView(R.id.disable_mask_view)
    View disableMaskView;

    public SettingsUnderlinedSwitchView(Context context) {
        this(context, null);
    }

    public SettingsUnderlinedSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsUnderlinedSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_settings_underline_switch, this);
        ViewBinder.bind(this);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsUnderlinedSwitchView, 0, 0);
        try {
            // A resource id of 0 means the attribute was not given, so the switch keeps whatever
            // text it already has; recycle runs in finally even if getString throws.
            int switchResourceId = typedArray.getResourceId(0, 0);
            if (switchResourceId != 0) {
                switchItem.setText(getResources().getString(switchResourceId));
            }

        } finally {
            typedArray.recycle();
        }
    }

    public void setChecked(boolean isChecked) {
        // As with any CompoundButton, changing the checked state here notifies a listener already
        // set through setOnCheckedChangeListener.
        switchItem.setChecked(isChecked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchItem.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switchItem.setEnabled(enabled);
        if (enabled) {
            disableMaskView.setVisibility(GONE);
        } else {
            disableMaskView.setVisibility(VISIBLE);
        }
    }

    public final boolean isSwitchChecked() {
        return switchItem.isChecked();
    }
}
