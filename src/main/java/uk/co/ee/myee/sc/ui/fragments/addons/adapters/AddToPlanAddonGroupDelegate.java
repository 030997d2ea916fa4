/*
 * Adapter delegate for the addon list that claims entries that are addon groups, inflates the
 * group row layout for them and fills each row with the group's icon and title. Each bind also
 * attaches a click listener built from this delegate and the bound group. The listener passed to
 * the constructor is held in a public field.
 */
package uk.co.ee.myee.sc.ui.fragments.addons.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import o.AddonsModel;
import o.GroupClickListener;
import o.ItemClickListener;

import uk.co.ee.myee.R;

public final class AddToPlanAddonGroupDelegate extends AdapterDelegate {
    public ItemClickListener<AddonsModel.AddonGroup> listener;

    class AddToPlanAddonsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.groupTitleTextView)
        TextView groupTitle;
        @BindView(R.id.groupIconImageView)
        ImageView groupIcon;

        AddToPlanAddonsViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class; the returned
            // unbinder is discarded, so these fields are never cleared.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final boolean isForViewType(Object items, int position) {
        // The items object must be a List and the position must be in range, or the cast or get
        // throws.
        return ((List) items).get(position) instanceof AddonsModel.AddonGroup;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching the row to the RecyclerView, which adds it to its parent
        // itself.
        View view = layoutInflater.inflate(R.layout.item_addons_groups, parent, false);
        return new AddToPlanAddonsViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // This cast only holds because the adapter calls this delegate for positions where
        // isForViewType returned true; payloads are ignored, so every update rebinds the whole
        // row.
        final AddonsModel.AddonGroup addonGroup = (AddonsModel.AddonGroup) ((List) items).get(position);
        AddToPlanAddonsViewHolder addToPlanAddonsViewHolder=(AddToPlanAddonsViewHolder) holder;

        addToPlanAddonsViewHolder.groupIcon.setImageResource(addonGroup.iconRes);
        addToPlanAddonsViewHolder.groupTitle.setText(addonGroup.title);
        // Holders are recycled across positions, so a fresh listener is set on every bind to point
        // at the group now shown.
        addToPlanAddonsViewHolder.itemView.setOnClickListener(new GroupClickListener(this, addonGroup));
    }

    public AddToPlanAddonGroupDelegate(ItemClickListener<AddonsModel.AddonGroup> listener) {
        this.listener = listener;
    }
}
