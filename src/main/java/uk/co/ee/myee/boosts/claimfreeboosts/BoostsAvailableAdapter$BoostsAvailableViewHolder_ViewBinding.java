/*
 * Connects a BoostsAvailableViewHolder to the views of its inflated row. The constructor looks up
 * the root layout, the title text and the checkbox by id and stores them in the holder's fields.
 * It routes clicks on both the root and the checkbox to the same holder.onViewsClick. unbind
 * reverses this once, nulling the holder's fields and removing both click listeners.
 */
package uk.co.ee.myee.boosts.claimfreeboosts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class BoostsAvailableAdapter$BoostsAvailableViewHolder_ViewBinding implements Unbinder {
    private BoostsAvailableAdapter.BoostsAvailableViewHolder target;
    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View rootClickView;
    private View checkBoxClickView;

    public BoostsAvailableAdapter$BoostsAvailableViewHolder_ViewBinding(final BoostsAvailableAdapter.BoostsAvailableViewHolder holder, View view) {
        this.target = holder;
        // findRequiredView throws if the row layout has no view with this id, so a missing id
        // fails at bind time rather than on first use.
        View rootView = Utils.findRequiredView(view, R.id.root, "field 'root' and method 'onViewsClick'");
        holder.root = Utils.castView(rootView, R.id.root, "field 'root'", ConstraintLayout.class);
        rootClickView = rootView;
        // The debouncing listener lets rapid repeated taps collapse into a single onViewsClick
        // call instead of toggling the selection several times.
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onViewsClick();
            }
        });
        holder.textView = Utils.findRequiredViewAsType(view, R.id.boost_checkbox_title, "field 'textView'", TextView.class);
        View checkBoxView = Utils.findRequiredView(view, R.id.boost_checkbox, "field 'checkBox' and method 'onViewsClick'");
        holder.checkBox = Utils.castView(checkBoxView, R.id.boost_checkbox, "field 'checkBox'", CheckBox.class);
        checkBoxClickView = checkBoxView;
        checkBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onViewsClick();
            }
        });
    }

    @Override
    public final void unbind() {
        BoostsAvailableAdapter.BoostsAvailableViewHolder boostsAvailableViewHolder = target;
        // A second unbind call throws because the target was already cleared, so each binding can
        // be unbound only once.
        if (boostsAvailableViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        boostsAvailableViewHolder.root = null;
        boostsAvailableViewHolder.textView = null;
        boostsAvailableViewHolder.checkBox = null;
        // Removing the listeners matters because they capture the holder; leaving them would keep
        // calling onViewsClick on an unbound holder.
        rootClickView.setOnClickListener(null);
        rootClickView = null;
        checkBoxClickView.setOnClickListener(null);
        checkBoxClickView = null;
    }
}
