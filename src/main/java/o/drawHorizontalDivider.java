package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's sliding panel: its first child is the home content, its last the bottom tabs.
 * Collapsed, the home content shows above the tab strip; expanded, the tabs' pages fill the
 * screen. Listeners (onTransact_3) hear each change of state (asInterface).
 */
public class drawHorizontalDivider extends LinearLayout {
    public enum cancel {
        COLLAPSED,
        EXPANDED
    }

    /** Hears the panel's state changes. */
    public interface Cancellable {
        void Cancellable(cancel state);
    }

    public cancel asInterface = cancel.COLLAPSED;
    public final List<Cancellable> onTransact_3 = new ArrayList<>();

    public drawHorizontalDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Only an enabled panel changes state. */
    public void setPanelState(cancel state) {
        if (!isEnabled() || state == asInterface) {
            return;
        }
        asInterface = state;
        if (getChildCount() > 0) {
            getChildAt(0).setVisibility(state == cancel.EXPANDED ? View.GONE : View.VISIBLE);
        }
        List<Cancellable> listeners;
        synchronized (onTransact_3) {
            listeners = new ArrayList<>(onTransact_3);
        }
        for (Cancellable listener : listeners) {
            listener.Cancellable(state);
        }
    }
}
