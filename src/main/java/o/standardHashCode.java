package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The plan page's list of sections, kept in the order of their tags (Cancellable) whenever they arrive. */
public class standardHashCode extends LinearLayout {
    /** The sections, in the order they show. */
    public enum Cancellable {
        CONTRACT_DATES_SECTION,
        ADD_LINE_OFFERS,
        ALLOWANCES_SECTION,
        BENEFITS_SECTION,
        EXTRAS_SECTION,
        PAYMENT_DETAILS_SECTION,
        ROAMING_SECTION,
        DEVICE_AND_SIM,
        CONTRACT_DOCUMENTS_SECTION
    }

    public standardHashCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Adds the section at its place; a section of the same tag is replaced. */
    public void cancel(ExpandablePlanSection section, boolean animate) {
        Object tag = section.getTag();
        int index = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (tag != null && tag.equals(child.getTag())) {
                removeViewAt(i);
                index = i;
                break;
            }
            if (tag instanceof Cancellable && child.getTag() instanceof Cancellable
                    && ((Cancellable) child.getTag()).ordinal() > ((Cancellable) tag).ordinal()) {
                index = i;
                break;
            }
        }
        addView(section, index);
    }

    public static void Cancellable(standardHashCode list, ExpandablePlanSection section) {
        list.cancel(section, true);
    }
}
