/*
 * Shows a heading row first and one row per BuyableAddon after it, so position n holds add-on n -
 * 1. getItemViewType picks the header layout for position 0 and the add-on layout for every other
 * position. Each add-on row passes a tap to the callback in Cancellable if one is set.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.ee.myee.R;

/** The line's add-ons in use under a heading; a tap on one is handed to Cancellable. */
public class AddonsInUseAdapter extends RecyclerView.Adapter<AddonsInUseAdapter.Row> {
    private final String heading;
    private final List<BuyableAddon> addons;
    public getLifecycleCallbacksDispatcher<BuyableAddon> Cancellable;

    public AddonsInUseAdapter(String heading, List<BuyableAddon> addons) {
        this.heading = heading;
        this.addons = addons;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks the header and 1 an add-on. onCreateViewHolder chooses the layout from this
        // number, so the two methods must agree.
        return position == 0 ? 0 : 1;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.item_prepay_addons_header
                : R.layout.item_prepay_addon_in_use, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        if (position == 0) {
            ((TextView) row.itemView).setText(heading);
            return;
        }
        // Subtract one to skip the header: position 1 reads addons.get(0).
        BuyableAddon addon = addons.get(position - 1);
        ((TextView) row.itemView.findViewById(R.id.addonName)).setText(addon.title);
        ((TextView) row.itemView.findViewById(R.id.addonDescription)).setText(addon.getLastCustomNonConfigurationInstance);
        // Cancellable is read at tap time, so a callback assigned after the rows are bound is
        // still called.
        row.itemView.setOnClickListener(view -> {
            if (Cancellable != null) {
                Cancellable.accept(addon);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra item for the heading, so an empty add-on list still shows it: 0 add-ons gives
        // 1 item.
        return addons.size() + 1;
    }

    static final class Row extends RecyclerView.ViewHolder {
        Row(View view) {
            super(view);
        }
    }
}
