/*
 * Lists boost options as checkable rows and allows at most one row to be selected. A tap toggles
 * selectedPosition, redraws every row, and passes the row's boost to the listener. Binding draws
 * the row at selectedPosition bold and checked, and all other rows plain and unchecked.
 */
package uk.co.ee.myee.bottomtabs.prepay.boosts.claimfreeboosts;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import o.BoostOption;

import uk.co.ee.myee.R;

/**
 * Adapter for available boost options when claiming a free boost
 */
public final class BoostsAvailableAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the adapter is attached, since getItemCount and binding read it directly.
     */
    public List<BoostOption> boosts;

    /**
     * Selected position and initialised with -1
     */
    private int selectedPosition = -1;

    /**
     * Listener for selection of boost instance
     */
    public OnBoostSelectedListener listener;

    /**
     * Notified when a boost option is clicked
     */
    public interface OnBoostSelectedListener {
        void onBoostSelected(BoostOption boost, boolean isSelected);
    }

    /**
     * Hold the binding between each card instance and its data
     */
    class BoostsAvailableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.boost_checkbox)
        CheckBox checkBox;

        @BindView(R.id.root)
        ConstraintLayout root;

        @BindView(R.id.boost_checkbox_title)
        TextView textView;

        /**
         * Set on each bind so that a click reports the option currently shown in this recycled
         * row.
         */
        private BoostOption boost;

        BoostsAvailableViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        @OnClick({R.id.root, R.id.boost_checkbox})
        void onViewsClick() {
            // Toggle: with selectedPosition -1, tapping row 2 sets it to 2; tapping row 2 again
            // sets it back to -1; tapping row 3 while 2 is selected moves it to 3.
            selectedPosition = selectedPosition == getAdapterPosition() ? -1 : getAdapterPosition();
            // A full refresh rebinds every row, so the previously selected row loses its bold text
            // and check.
            notifyDataSetChanged();
            // The listener is called without a null check, so it must be assigned before any row
            // can be tapped.
            listener.onBoostSelected(boost, selectedPosition != getAdapterPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.claim_boost_type_item, parent, false);

        return new BoostsAvailableAdapter.BoostsAvailableViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BoostsAvailableViewHolder viewHolder = (BoostsAvailableViewHolder) holder;
        viewHolder.boost = boosts.get(position);
        // Holders are reused, so the unchecked, plain-text state is restored first; otherwise a
        // recycled row could keep an earlier selection's look.
        viewHolder.checkBox.setChecked(false);
        viewHolder.textView.setText(viewHolder.boost.title);

        if (position == selectedPosition) {
            SpannableString title = new SpannableString(viewHolder.boost.title);
            // The bold span covers the whole title, from index 0 to its length.
            title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            viewHolder.textView.setText(title);
            viewHolder.checkBox.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        // Calls size() on boosts directly, so the count reflects whatever list is currently
        // assigned.
        return boosts.size();
    }
}
