/*
 * A settings cell with a title, a subtitle, a switch or a chevron, a pending egg-timer icon, a
 * help icon and a warning message. XML attributes set chevron mode, the initial texts and
 * interactivity at construction; setters then show and fill single views. The switch listener is
 * stored so setSwitchChecked can detach it while changing the checked state.
 */
package uk.co.ee.myee.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import o.FragmentManager$1;
import o.HtmlTextFormatter;
import o.SettingsRowStyleables;

import uk.co.ee.myee.R;

public class FamilyGiftingControlCell extends ConstraintLayout {

    @BindView TextView titleTextView;
    @BindView TextView subtitleTextView;
    @BindView TextView warningMessage;
    @BindView ImageView helpIcon;
    @BindView public ImageView chevronImageView;
    @BindView public SwitchCompat controlSwitch;
    @BindView public ImageView eggTimerImageView;
    @BindView public ImageView opaqueOverlay;

    /**
     * Null until setSwitchListener runs; setSwitchChecked reuses it to reattach after a
     * programmatic change.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private boolean chevronMode;
    private int titleResId;
    private int subtitleResId;
    private boolean interactive;

    public FamilyGiftingControlCell(Context context) {
        this(context, null);
    }

    public FamilyGiftingControlCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyGiftingControlCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Without attrs every flag stays false and both ids stay 0, so the cell keeps the layout's
        // defaults: no chevron, no texts set, not interactive.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, SettingsRowStyleables.Cancellable.getLifecycle, 0, 0);
            try {
                // Indexes follow the order of the styleable array: 0 interactive, 1 chevron mode,
                // 2 subtitle, 3 title.
                chevronMode = a.getBoolean(1, false);
                titleResId = a.getResourceId(3, 0);
                subtitleResId = a.getResourceId(2, 0);
                interactive = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }

        View cell = inflate(getContext(), R.layout.view_control_cell, this);
        ButterKnife.getDefaultImpl(this, cell);

        // Chevron mode hides the switch and the egg timer, and gives the cell the theme's
        // selectable background for touch feedback.
        if (chevronMode) {
            eggTimerImageView.setVisibility(GONE);
            controlSwitch.setVisibility(GONE);
            chevronImageView.setVisibility(VISIBLE);

            TypedValue resourceId = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, resourceId, true);
            setBackgroundResource(resourceId.resourceId);
        }

        if (titleResId != 0) {
            titleTextView.setText(titleResId);
        }
        if (subtitleResId != 0) {
            subtitleTextView.setText(subtitleResId);
        }

        // When interactive is false these four calls are skipped, leaving the layout's own focus,
        // click and overlay settings.
        if (interactive) {
            setFocusable(true);
            setClickable(true);
            opaqueOverlay.setVisibility(GONE);
            controlSwitch.setClickable(true);
        }
    }

    public void setTitleText(CharSequence text) {
        titleTextView.setText(text);
    }

    public void setSubtitleText(CharSequence text) {
        subtitleTextView.setVisibility(VISIBLE);
        subtitleTextView.setText(text);
    }

    public void setSwitchChecked(boolean checked) {
        // Detaching first keeps this programmatic change from reaching the stored listener; the
        // same listener, or null if none was set, is then put back.
        controlSwitch.setOnCheckedChangeListener(null);
        controlSwitch.setChecked(checked);
        controlSwitch.setOnCheckedChangeListener(checkedChangeListener);

        controlSwitch.setVisibility(VISIBLE);
    }

    /**
     * Forwards a switch change to the given click listener.
     */
    public static void onTransact(View.OnClickListener listener, CompoundButton button) {
        // Passes the switch itself as the clicked view.
        listener.onClick(button);
    }

    public void setSwitchListener(OnClickListener listener) {
        // The listener is wrapped in FragmentManager$1 and kept so setSwitchChecked can restore
        // it.
        checkedChangeListener = new FragmentManager$1(listener);
        controlSwitch.setOnCheckedChangeListener(checkedChangeListener);
        controlSwitch.setClickable(true);
    }

    public void setPending(boolean pending, HtmlTextFormatter statusFormatter) {
        if (pending) {
            controlSwitch.setVisibility(GONE);
            eggTimerImageView.setVisibility(VISIBLE);
            // setSubtitleText also makes the subtitle visible; the non-pending branch leaves the
            // subtitle text as it was.
            setSubtitleText(statusFormatter.Cancellable(getContext().getString(R.string.familyGifting_dataControls_labelStatePending)));
        } else {
            controlSwitch.setVisibility(VISIBLE);
            eggTimerImageView.setVisibility(GONE);
        }
    }

    public void setContextualHelpIconClickListener(OnClickListener listener) {
        helpIcon.setOnClickListener(listener);

        helpIcon.setVisibility(VISIBLE);
    }

    public void setWarningMessage(CharSequence text, OnClickListener ctaAction) {
        warningMessage.setVisibility(VISIBLE);
        warningMessage.setText(text);
        warningMessage.setOnClickListener(ctaAction);
    }
}
