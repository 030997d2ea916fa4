/*
 * Shows a list of BoostChoice rows where at most one can be chosen, each titled with the choice's
 * cancel text. The chosen row is drawn bold with its checkbox ticked. Tapping a row or its
 * checkbox updates the shared selectedPosition and redraws every row. It then reports the boost,
 * and whether a row is now selected, to OnBoostSelectedListener. items and listener are assigned
 * from outside and must be non-null before the list is shown or tapped.
 */
package uk.co.ee.myee.boosts.claimfreeboosts;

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

import o.BoostChoice;

import uk.co.ee.myee.R;

public final class BoostsAvailableAdapter extends RecyclerView.Adapter {
    public List<BoostChoice> items;
    public OnBoostSelectedListener listener;
    /**
     * Adapter position of the chosen row, or -1 when none is chosen; only onViewsClick changes it.
     */
    private int selectedPosition = -1;

    class BoostsAvailableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.boost_checkbox)
        CheckBox checkBox;
        BoostChoice boost;
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.boost_checkbox_title)
        TextView textView;

        BoostsAvailableViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.root, R.id.boost_checkbox})
        void onViewsClick() {
            // This toggles the selection: with selectedPosition 3, tapping row 3 sets it to -1,
            // while tapping row 5 sets it to 5.
            BoostsAvailableAdapter.this.selectedPosition = BoostsAvailableAdapter.this.selectedPosition == getAdapterPosition() ? -1 : getAdapterPosition();
            // Redraws every row rather than just the old and new ones, so onBindViewHolder both
            // clears the previous bold row and marks the new one.
            BoostsAvailableAdapter.this.notifyDataSetChanged();
            // The second argument is whether a row is selected after this tap: the data set just
            // changed, so getAdapterPosition() is unknown (-1), as selectedPosition is only when
            // this tap cleared the selection.
            BoostsAvailableAdapter.this.listener.onBoostSelected(boost, BoostsAvailableAdapter.this.selectedPosition != getAdapterPosition());
        }
    }

    public interface OnBoostSelectedListener {
        void onBoostSelected(BoostChoice boost, boolean selected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params resolve against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.claim_boost_type_item, parent, false);
        return new BoostsAvailableViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoostsAvailableViewHolder boostsAvailableViewHolder = (BoostsAvailableViewHolder)
            holder;
        boostsAvailableViewHolder.boost = items.get(position);
        // Rows are recycled, so the checkbox and plain title are reset on every bind before a
        // selected row restyles them; otherwise a reused view could keep an old tick or bold text.
        boostsAvailableViewHolder.checkBox.setChecked(false);
        boostsAvailableViewHolder.textView.setText(boostsAvailableViewHolder.boost.cancel);
        if (position == selectedPosition) {
            SpannableString spannable = new SpannableString(boostsAvailableViewHolder.boost.cancel);
            // The span runs from 0 to the text's length, so the whole title is bold.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 0);
            boostsAvailableViewHolder.textView.setText(spannable);
            boostsAvailableViewHolder.checkBox.setChecked(true);
        }
    }
}
