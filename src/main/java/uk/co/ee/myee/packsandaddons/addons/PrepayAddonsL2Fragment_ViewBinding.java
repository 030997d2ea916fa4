/*
 * Looks up seven views in the inflated source view and stores them in the fragment's fields, then
 * attaches debounced click listeners to three buttons that call the fragment's handler methods.
 * The constructor needs a fully inflated source, since every lookup is required. After unbind the
 * fragment's view fields are null and the buttons no longer call into it. A second unbind throws
 * because target is already cleared.
 */
package uk.co.ee.myee.packsandaddons.addons;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

/**
 * Binds the fragment's layout views and click handlers; unbind undoes every assignment the
 * constructor makes.
 */
public class PrepayAddonsL2Fragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null value is how a repeated unbind is detected.
     */
    private PrepayAddonsL2Fragment target;

    /**
     * The three view fields keep the clickable views only so unbind can remove their listeners
     * without another lookup.
     */
    private View view7f0a00f9;

    private View view7f0a016b;

    private View view7f0a02a0;

    public PrepayAddonsL2Fragment_ViewBinding(final PrepayAddonsL2Fragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field from the given description, when the id is
        // absent from source or the view has a different type. A layout change that drops one of
        // these ids therefore fails here, at bind time.
        target.addonsStateLayout = Utils.findRequiredViewAsType(source, R.id.addonsStateLayout, "field 'addonsStateLayout'", makeFragmentName.class);
        target.activeAddonsLayout = Utils.findRequiredViewAsType(source, R.id.activeAddonsLayout, "field 'activeAddonsLayout'", RelativeLayout.class);
        target.noActiveAddonsLayout = Utils.findRequiredViewAsType(source, R.id.noActiveAddonsLayout, "field 'noActiveAddonsLayout'", LinearLayout.class);
        target.noActiveAddonsTitle = Utils.findRequiredViewAsType(source, R.id.noActiveAddonsTitle, "field 'noActiveAddonsTitle'", TextView.class);
        target.noActiveAddonsSubtitle = Utils.findRequiredViewAsType(source, R.id.noActiveAddonsSubtitle, "field 'noActiveAddonsSubtitle'", TextView.class);
        target.mbbLayout = Utils.findRequiredViewAsType(source, R.id.mbbLayout, "field 'mbbLayout'", RelativeLayout.class);
        target.activeAddonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.activeAddonsRecyclerView, "field 'activeAddonsRecyclerView'", RecyclerView.class);
        // Click-only views are fetched untyped because nothing but setOnClickListener is called on
        // them.
        view = Utils.findRequiredView(source, R.id.buyAddonsButton, "method 'onGetAddonsButtonClicked'");
        view7f0a00f9 = view;
        // The listener captures target, so this view keeps the fragment reachable until unbind
        // clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetAddonsButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.getAddonsFab, "method 'onGetAddonsFabClicked'");
        view7f0a016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetAddonsFabClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.continueButton, "method 'onMbbContinueButtonClicked'");
        view7f0a02a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMbbContinueButtonClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        PrepayAddonsL2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this call leaves the binding marked as used.
        this.target = null;

        target.addonsStateLayout = null;
        target.activeAddonsLayout = null;
        target.noActiveAddonsLayout = null;
        target.noActiveAddonsTitle = null;
        target.noActiveAddonsSubtitle = null;
        target.mbbLayout = null;
        target.activeAddonsRecyclerView = null;

        // Removing each listener drops its captured reference to the fragment.
        view7f0a00f9.setOnClickListener(null);
        view7f0a00f9 = null;
        view7f0a016b.setOnClickListener(null);
        view7f0a016b = null;
        view7f0a02a0.setOnClickListener(null);
        view7f0a02a0 = null;
    }
}
