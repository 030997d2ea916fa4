/*
 * Settings row wrapping a single switch, exposed through Checkable so callers can read and flip it
 * without touching the switch directly. It keeps its own copy of the change listener so
 * setCheckedSilent can detach it for one update and reattach it. Its enabled state is pushed to
 * the switch and shown by a mask view.
 */
package uk.co.ee.myee.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import o.SettingsRowStyleables;

import uk.co.ee.myee.R;

public class SettingsUnderlinedSwitchView extends FrameLayout implements Checkable {
    @BindView(R.id.switchItem) SwitchCompat switchItem;
    @BindView(R.id.disableMaskView) View disableMaskView;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public SettingsUnderlinedSwitchView(Context context) {
        this(context, null);
    }

    public SettingsUnderlinedSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsUnderlinedSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_underlined_switch, this);
        ButterKnife.bind(this);

        final TypedArray a = context.obtainStyledAttributes(attrs, SettingsRowStyleables.Cancellable.onCreate, 0, 0);
        try {
            final int itemTextResId = a.getResourceId(0, 0);
            if (itemTextResId != 0) {
                final String itemText = getResources().getString(itemTextResId);
                switchItem.setText(itemText);
            }

        } finally {
            a.recycle();
        }
    }

    /**
     * Example: with a listener set, setCheckedSilent(true) on an unchecked row checks the switch
     * without a callback, while setChecked(true) would fire one.
     */
    public void setCheckedSilent(boolean checked) {
        switchItem.setOnCheckedChangeListener(null);

        switchItem.setChecked(checked);

        switchItem.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void setChecked(boolean checked) {
        switchItem.setChecked(checked);
    }

    /**
     * Listeners must be set here, not on switchItem directly, or the next setCheckedSilent would
     * replace them with the stored one.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
        switchItem.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling a FrameLayout does not disable its children, so the switch is updated
        // explicitly.
        switchItem.setEnabled(enabled);

        if (enabled) {
            disableMaskView.setVisibility(View.GONE);
        } else {
            disableMaskView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isChecked() {
        return switchItem.isChecked();
    }

    @Override
    public void toggle() {
        // Goes through the switch, so the attached listener sees the change.
        switchItem.toggle();
    }
}
