package o;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A section of the plan page: a header that opens and closes its content (when expandable), or that is tapped
 * for its only action.
 */
public abstract class ExpandablePlanSection extends LinearLayout {
    /** Told when the user opens or closes a section. */
    public interface ExpandListener {
        void onExpandChanged(ExpandablePlanSection section, boolean expanded);
    }

    private boolean expandable = true;
    private boolean expanded;
    private ExpandListener expandListener;
    private View.OnClickListener headerClickListener;

    protected ExpandablePlanSection(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** The header view, tapped to open or close the section. */
    protected abstract View header();

    /** The content, shown while the section is open. */
    protected abstract View content();

    protected void onHeaderClicked() {
        if (headerClickListener != null) {
            headerClickListener.onClick(header());
        }
        if (expandable) {
            setExpanded(!expanded);
            if (expandListener != null) {
                expandListener.onExpandChanged(this, expanded);
            }
        }
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        if (!expandable) {
            setExpanded(false);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded && expandable;
        content().setVisibility(this.expanded ? VISIBLE : GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    public void setHeaderViewClickListener(View.OnClickListener listener) {
        this.headerClickListener = listener;
    }
}
