/*
 * Builds an ExpandablePlanSection from a header TextView and a vertical LinearLayout holding the
 * given row views in their order. The header shows the title with the icon at its start, and a
 * click on it calls onHeaderClicked. header() and content() hand these two views to the base
 * class. The cancel field is left null here for callers to fill.
 */
package o;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A plan section with an icon and a title over its rows (getDefaultImpl holds them; cancel is a view appended
 * later, such as the add-line offers).
 */
public class PlanIconSection extends ExpandablePlanSection {
    public final ViewGroup getDefaultImpl;
    public View cancel;
    private final TextView header;

    public PlanIconSection(Context context, CharSequence title, int icon, List<? extends View> views) {
        super(context);
        header = new TextView(context);
        header.setText(title);
        // The icon is a drawable resource id; a 0 in the other positions means no drawable on
        // those sides.
        header.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        // Both this padding and the minimum height below are raw pixels, so their size on screen
        // varies with density.
        header.setCompoundDrawablePadding(16);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setMinHeight(96);
        header.setOnClickListener(view -> onHeaderClicked());
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        for (View view : views) {
            rows.addView(view);
        }
        getDefaultImpl = rows;
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected View header() {
        return header;
    }

    @Override
    protected View content() {
        return getDefaultImpl;
    }
}
