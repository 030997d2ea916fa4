/*
 * Draws rows for add-ons that aren't premium, the complement of the premium delegate's check.
 * Binding goes through RegularViewHolder, whose fields ButterKnife fills once when the holder is
 * created. Each bind sets the name, passes the description through the shared styler and hides the
 * description block when there is no description.
 */
package uk.co.ee.myee.addons.postpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.StateLayout;

import java.util.List;

import o.AddonsInUse;
import o.AddonsInUseTextStyler;
import o.SignedInDataSource;

import uk.co.ee.myee.R;

/** A row of an add-on on the plan: its name and its description (styled by entry). */
public final class AddonsInUseRegularDelegate extends AdapterDelegate {
    private final AddonsInUseTextStyler entry;
    private final SignedInDataSource addonsSource;

    public AddonsInUseRegularDelegate(AddonsInUseTextStyler entry, SignedInDataSource addonsSource) {
        this.entry = entry;
        this.addonsSource = addonsSource;
    }

    @Override
    public boolean isForViewType(Object item, List items) {
        return item instanceof AddonsInUse.Addon && !((AddonsInUse.Addon) item).isPremium();
    }

    @Override
    public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
        AddonsInUse.Addon addon = (AddonsInUse.Addon) item;
        // The cast holds because holders of this view type come from this delegate's own
        // onCreateViewHolder.
        RegularViewHolder row = (RegularViewHolder) holder;
        row.title.setText(addon.name);
        // The text is set before the visibility line; when description is null, its whole layout
        // is hidden below, so whatever the styler returns for null is never seen.
        row.addToPlanDescription.setText(entry.Cancellable(addon.description));
        // GONE rather than INVISIBLE, so a row without a description takes up no space for it.
        // Because a holder is reused, this line also shows the layout again for a row that has a
        // description.
        row.descriptionStateLayout.setVisibility(addon.description == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RegularViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addons_in_use_regular, parent, false));
    }

    /**
     * Static, so a holder keeps no reference to the delegate; its fields spare each bind a
     * findViewById.
     */
    static final class RegularViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addon_title)
        TextView title;
        @BindView(R.id.add_to_plan_description)
        TextView addToPlanDescription;
        @BindView(R.id.description_state_layout)
        StateLayout descriptionStateLayout;

        RegularViewHolder(View view) {
            super(view);
            // Fills the annotated fields once, at creation; an id missing from the layout throws
            // here rather than on the first bind.
            ButterKnife.bind(this, view);
        }
    }
}
