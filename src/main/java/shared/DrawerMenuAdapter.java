/*
 * Shows a list of menu types as navigation rows and reports a tapped row to the host as its menu
 * type. setItems keeps two lists in step: the types, used to route clicks, and the built
 * NavigationItem rows, used for binding. This means one position indexes the same entry in both
 * lists. The delegate creates and binds every row.
 */
package shared;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import o.NavigationItem;
import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.adapters.delegates.NavigationAdapterDelegate;

/** The drawer's menu: one navigation row per item; a click on a row hands its item to the host. */
public class DrawerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final NavigationAdapterDelegate delegate;
    /**
     * Parallel to items: index i here is the type behind row i there; setItems is the only writer
     * and rebuilds both together.
     */
    private final List<MenuItemType> types = new ArrayList<>();
    private final List<NavigationItem> items = new ArrayList<>();
    private final Context context;

    public DrawerMenuAdapter(Context context, DrawerMenuHost host) {
        this.context = context;
        // The click lambda looks up types when the click happens, so it sees the list from the
        // latest setItems call.
        this.delegate = new NavigationAdapterDelegate(position -> host.onMenuItemSelected(types.get(position)), null);
    }

    public void setItems(List<MenuItemType> menuItems) {
        types.clear();
        items.clear();
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItemType type = menuItems.get(i);
            types.add(type);
            // The third argument is true only when i is the last index, so of three types only the
            // third row gets true.
            items.add(new NavigationItem(context.getString(type.title), R.drawable.ic_drawer_item, i == menuItems.size() - 1));
        }
        // A whole-list refresh, since both lists have just been replaced.
        notifyDataSetChanged();
    }

    public boolean contains(MenuItemType type) {
        return types.contains(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegate.onBindViewHolder(items, position, holder, new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
