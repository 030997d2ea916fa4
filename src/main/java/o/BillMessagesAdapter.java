/*
 * Shows a fixed list of bill messages in a RecyclerView, one card per entry. Each entry supplies
 * string resource ids for its title and text; onBindViewHolder looks them up, formats them with
 * AppTextFormatter, and makes only the CHARGES_EXPLAINED entry tappable.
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

/** The bill's messages, one card each (title and text); the charges-explained card opens its page. */
public class BillMessagesAdapter extends RecyclerView.Adapter<BillMessagesAdapter.Card> {
    private final Resources resources;
    /**
     * Entries are compared by identity against CHARGES_EXPLAINED, and their title and text fields
     * are string resource ids.
     */
    private final List<FontResourcesParserCompat$FontFileResourceEntry> messages;
    private final AppTextFormatter formatter;
    private final View.OnClickListener chargesExplained;

    public BillMessagesAdapter(Resources resources, List<FontResourcesParserCompat$FontFileResourceEntry> messages, AppTextFormatter formatter,
            View.OnClickListener chargesExplained) {
        this.resources = resources;
        this.messages = messages;
        this.formatter = formatter;
        this.chargesExplained = chargesExplained;
    }

    static final class Card extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        Card(View view) {
            super(view);
            title = view.findViewById(R.id.message_title);
            text = view.findViewById(R.id.message_text);
        }
    }

    @Override
    public Card onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        return new Card(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Card card, int position) {
        FontResourcesParserCompat$FontFileResourceEntry message = messages.get(position);
        card.title.setText(formatter.onTransact(resources.getString(message.title)));
        card.text.setText(formatter.onTransact(resources.getString(message.text)));
        // Null is set for the other cards, so a recycled view that once showed the
        // charges-explained card loses its listener.
        card.itemView.setOnClickListener(message == FontResourcesParserCompat$FontFileResourceEntry.CHARGES_EXPLAINED ? chargesExplained : null);
    }

    @Override
    public int getItemCount() {
        // The size of the list given to the constructor, which is kept by reference rather than
        // copied.
        return messages.size();
    }
}
