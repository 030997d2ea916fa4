/*
 * Adapter delegate for rows implementing Item: each is drawn as a padded TextView whose click
 * passes the row's url to the open function.
 */
package core;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Function;

import uk.co.ee.myee.R;

/** Shows a notice or an offer; a click opens its link. */
public class LinkDelegate extends o.AdapterDelegate {
    /** A row with a text and a link. */
    public interface Item {
        String text();

        String url();
    }

    private final Function<String, UnitValue> open;

    public LinkDelegate(Function<String, UnitValue> open) {
        super(null, null);
        this.open = open;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // Any list row implementing Item matches, whatever its class, such as OfferModel.
        return ((List<?>) items).get(position) instanceof Item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setId(R.id.link_text);
        int pad = parent.getResources().getDimensionPixelSize(R.dimen.default_margin_half);
        // Horizontal padding is twice the vertical: with a half margin of 8 px, it is 16 px left
        // and right and 8 px top and bottom.
        text.setPadding(pad * 2, pad, pad * 2, pad);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        Item item = (Item) ((List<?>) items).get(position);
        ((TextView) holder.itemView).setText(item.text());
        // A null url clears the listener, so a recycled view doesn't keep the click of the row it
        // showed before.
        holder.itemView.setOnClickListener(item.url() == null ? null : v -> open.apply(item.url()));
    }
}
