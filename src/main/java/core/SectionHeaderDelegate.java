/*
 * Renders SectionHeaderModel items of a list adapter as a single padded TextView built in code,
 * with no layout file. The model's title is written into it on bind.
 */
package core;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.ee.myee.R;

/** Shows a heading. */
public class SectionHeaderDelegate extends o.AdapterDelegate {
    public SectionHeaderDelegate() {
        super(null, null);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // items is cast to a List, so a position past its end throws rather than answering false.
        return ((List<?>) items).get(position) instanceof SectionHeaderModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        title.setId(R.id.section_header_title);
        title.setTextAppearance(android.R.style.TextAppearance_Medium);
        int pad = parent.getResources().getDimensionPixelSize(R.dimen.default_margin_half);
        // The sides and the top get twice the half margin, and the bottom gets one half margin:
        // with a half margin of 8px that is 16, 16, 16 and 8.
        title.setPadding(pad * 2, pad * 2, pad * 2, pad);
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        ((TextView) holder.itemView).setText(((SectionHeaderModel) ((List<?>) items).get(position)).title);
    }
}
