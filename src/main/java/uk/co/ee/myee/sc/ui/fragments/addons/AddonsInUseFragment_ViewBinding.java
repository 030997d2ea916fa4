/*
 * Binds the add-ons list fragment's recycler view, layout container and buy button, and routes
 * debounced clicks on the button to addonGroupsClick. unbind clears those fields and the listener,
 * and throws on any call after the first.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import o.makeFragmentName;

import uk.co.ee.myee.R;

public class AddonsInUseFragment_ViewBinding implements Unbinder {
    private AddonsInUseFragment target;
    /**
     * Holds the button view so its listener can still be removed after the fragment's field has
     * been nulled.
     */
    private View addAddonsView;

    public AddonsInUseFragment_ViewBinding(final AddonsInUseFragment fragment, View view) {
        this.target = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.addonLayout = Utils.findRequiredViewAsType(view, R.id.addons_layout, "field 'addonLayout'", makeFragmentName.class);
        // The button is fetched once as a View, serving both as the cast field value and as the
        // listener target.
        View buyAddonsView = Utils.findRequiredView(view, R.id.buyAddonsButton, "field 'addAddonsBtn' and method 'addonGroupsClick'");
        fragment.addAddonsBtn = Utils.castView(buyAddonsView, R.id.buyAddonsButton, "field 'addAddonsBtn'", FloatingActionButton.class);
        this.addAddonsView = buyAddonsView;
        buyAddonsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.addonGroupsClick();
            }
        });
    }


    @Override
    public final void unbind() {
        AddonsInUseFragment addonsInUseFragment = this.target;
        if (addonsInUseFragment != null) {
            this.target = null;
            addonsInUseFragment.recyclerView = null;
            addonsInUseFragment.addonLayout = null;
            addonsInUseFragment.addAddonsBtn = null;
            this.addAddonsView.setOnClickListener(null);
            this.addAddonsView = null;
            return;
        }
        // A second unbind ends here because target was nulled by the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
