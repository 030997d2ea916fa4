/*
 * Renders a counter row in a list whose items are plain objects. The delegate claims any position
 * holding a SmartBenefitCounter and inflates the counter layout for new holders. On bind it writes
 * the selected and eligible counts as numbers, plus the preposition and description text. The
 * holder binds its views in its own constructor, so they are ready before the first bind.
 */
package uk.co.ee.myee.smartbenefits.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import o.ItemDelegate;
import o.SmartBenefitCounter;

import uk.co.ee.myee.R;

public final class SmartBenefitCounterDelegate extends ItemDelegate<List<Object>> {
    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // A null item fails the instanceof test, so this delegate never claims it.
        return items.get(position) instanceof SmartBenefitCounter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smart_benefit_counter, parent, false);
        return new SmartBenefitCounterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SmartBenefitCounterViewHolder viewHolder = (SmartBenefitCounterViewHolder) holder;
        SmartBenefitCounter counter = (SmartBenefitCounter) items.get(position);
        // Formatting with the default locale renders the number in that locale's digits; for
        // example, 3 becomes "3" under an English locale.
        viewHolder.selectedCount.setText(String.format(Locale.getDefault(), "%d", counter.selectedCount));
        viewHolder.preposition.setText(counter.preposition);
        viewHolder.eligibleCount.setText(String.format(Locale.getDefault(), "%d", counter.eligibleCount));
        viewHolder.description.setText(counter.description);
    }

    static class SmartBenefitCounterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.selected_benefit_count)
        TextView selectedCount;

        @BindView(R.id.preposition)
        TextView preposition;

        @BindView(R.id.eligible_benefit_count)
        TextView eligibleCount;

        @BindView(R.id.description)
        TextView description;

        SmartBenefitCounterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
