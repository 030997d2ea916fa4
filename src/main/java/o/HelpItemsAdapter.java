/*
 * Shows a list of mixed help rows in a RecyclerView: each row's title is taken from whichever of
 * four types the item is and passed through the formatter, and a tap hands the item to the
 * matching MenuConfig method. Taps are dropped while the inherited Cancellable flag is false.
 */
package o;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.ee.myee.R;

/** A help menu's rows; a tap hands the row's menu, item, link or break-out to the menu's host. */
public class HelpItemsAdapter extends HelpMenuListAdapter<HelpItemsAdapter.Row> {
    private final List<Object> items;
    private final MenuConfig config;
    private final TitleFormatter formatter;

    public HelpItemsAdapter(List<Object> items, MenuConfig config, TitleFormatter formatter, Analytics analytics, Resources resources) {
        // Keeps the caller's list itself, not a copy; the row count and each bind read it
        // directly.
        this.items = items;
        this.config = config;
        this.formatter = formatter;
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView title;

        Row(View view) {
            super(view);
            title = view.findViewById(R.id.helpItemTitle);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // Items must be one of the four types handled below; anything else reaches the final cast
        // and throws ClassCastException.
        Object item = items.get(position);
        String title;
        if (item instanceof HelpTopic) {
            title = ((HelpTopic) item).title;
        } else if (item instanceof Multimaps$TransformedEntriesListMultimap) {
            title = ((Multimaps$TransformedEntriesListMultimap) item).Cancellable;
        } else if (item instanceof Multimaps$TransformedEntriesListMultimap$1) {
            title = ((Multimaps$TransformedEntriesListMultimap$1) item).title;
        } else {
            title = ((Multimaps$MapMultimap$AsMapEntries$1) item).label;
        }
        row.title.setText(formatter.format(title));
        row.itemView.setOnClickListener(v -> {
            // The flag is read at tap time, so turning it off takes effect at once without
            // rebinding any row.
            if (!Cancellable) {
                return;
            }
            if (item instanceof Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1) {
                config.asInterface((Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1) item);
            } else if (item instanceof Multimaps$TransformedEntriesListMultimap) {
                config.asInterface((Multimaps$TransformedEntriesListMultimap) item);
            } else if (item instanceof Multimaps$TransformedEntriesListMultimap$1) {
                config.asInterface((Multimaps$TransformedEntriesListMultimap$1) item);
            } else {
                // Break-out items go to onTransact; the other three types go to asInterface
                // overloads.
                config.onTransact((Multimaps$MapMultimap$AsMapEntries$1) item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
