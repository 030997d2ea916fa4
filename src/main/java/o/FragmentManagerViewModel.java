/*
 * A vertical layout with an expand button above a hidden column of option buttons. Tapping the
 * expand button toggles the column, then tells the optional expand listener. setButtonsData
 * rebuilds the column from the option data.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The contact options: an expand button that shows (and hides again) one button for each option.
 * The expand listener hears each tap on the expand button.
 */
public class FragmentManagerViewModel extends LinearLayout {
    private final Button expand;
    private final LinearLayout buttons;
    private OnClickListener expandListener;

    public FragmentManagerViewModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        expand = new Button(context);
        buttons = new LinearLayout(context);
        buttons.setOrientation(VERTICAL);
        // The column starts hidden, so the first tap on the expand button shows the options.
        buttons.setVisibility(GONE);
        addView(expand, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        expand.setOnClickListener(v -> {
            // VISIBLE becomes GONE; any other state, GONE or INVISIBLE, becomes VISIBLE.
            buttons.setVisibility(buttons.getVisibility() == VISIBLE ? GONE : VISIBLE);
            // The listener is read at tap time, so one set after construction still hears taps;
            // with none set, the tap only toggles.
            if (expandListener != null) {
                expandListener.onClick(v);
            }
        });
    }

    public void setExpandButtonLabel(String label) {
        expand.setText(label);
    }

    public void setButtonsData(List<ContactOptionButton> data) {
        // Clearing the old buttons first means each call replaces the options instead of adding to
        // them; an empty list leaves the column empty.
        buttons.removeAllViews();
        for (ContactOptionButton option : data) {
            Button button = new Button(getContext());
            button.setText(option.label);
            button.setContentDescription(option.description);
            // The icon goes on the left edge, read as a drawable resource id; the zeros leave the
            // other three edges without a drawable.
            button.setCompoundDrawablesWithIntrinsicBounds(option.icon, 0, 0, 0);
            button.setOnClickListener(option.onClick);
            buttons.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnExpandClickListener(OnClickListener listener) {
        expandListener = listener;
    }
}
