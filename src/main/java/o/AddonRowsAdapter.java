/*
 * Shows a list of BuyableAddon as RecyclerView rows inflated from item_addon, each with a title,
 * description and price. Callers set the list in the public field getDefaultImpl and the listener
 * in cancel. A tap on a row reports that row's add-on to the listener if one is set.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import uk.co.ee.myee.R;

/** The add-ons of a group as rows (getDefaultImpl); a tap on one goes to the listener (cancel). */
public class AddonRowsAdapter extends RecyclerView.Adapter<AddonRowsAdapter.Row> {
    /**
     * Starts empty, so getItemCount is 0 before data arrives. Assigning a new list does not redraw
     * rows by itself; the caller must notify the adapter.
     */
    public List<BuyableAddon> getDefaultImpl = Collections.emptyList();
    public getDefaultImpl cancel;

    /** Told which add-on was tapped. */
    public interface getDefaultImpl {
        void onTransact(BuyableAddon addon);
    }

    @Override
    public int getItemCount() {
        return getDefaultImpl.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addon, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        BuyableAddon addon = getDefaultImpl.get(position);
        row.title.setText(addon.title);
        row.description.setText(addon.description);
        // The add-on's getDefaultViewModelProviderFactory value is put into the addons_price
        // format string.
        row.price.setText(row.itemView.getResources().getString(R.string.addons_price, addon.getDefaultViewModelProviderFactory));
        // The lambda captures this position's add-on, so a recycled row gets a new listener on
        // each bind. cancel is read when the row is tapped, so a listener set after binding still
        // gets the tap.
        row.itemView.setOnClickListener(view -> {
            if (cancel != null) {
                cancel.onTransact(addon);
            }
        });
    }

    /** One add-on's row. */
    public static final class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final TextView price;

        Row(View view) {
            super(view);
            title = view.findViewById(R.id.addon_title);
            description = view.findViewById(R.id.addon_description);
            price = view.findViewById(R.id.addon_price);
        }
    }
}
