package o;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import uk.co.ee.myee.sc.ui.fragments.addons.adapters.AdapterDelegate;

/** A list's row kinds: the first delegate that claims a position shows it. */
public class getMenuItemWrapper<T> {
    private final List<AdapterDelegate> delegates;

    public getMenuItemWrapper(AdapterDelegate... delegates) {
        this.delegates = new ArrayList<>(Arrays.asList(delegates));
    }

    /** Adds a row kind, asked after those already there (the add-ons in use list). */
    public void onTransact(AdapterDelegate delegate) {
        delegates.add(delegate);
    }

    public int viewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for row " + position);
    }

    public RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    public void bind(T items, int position, RecyclerView.ViewHolder holder) {
        delegates.get(viewType(items, position)).onBindViewHolder(items, position, holder, Collections.emptyList());
    }
}
