/*
 * Renders title rows in an add-on list. isForViewType claims items that are TitleItem.
 * onCreateViewHolder inflates the title layout into a holder that binds its text view and keeps
 * the row's layout params. onBindViewHolder then writes the title text and the item's span into
 * those params.
 */
package uk.co.ee.myee.addons.postpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tonicartos.superslim.LayoutManager;

import java.util.List;

import o.TitleItem;

import uk.co.ee.myee.R;

public final class AddonsInUseTitleDelegate extends AdapterDelegate {
    @Override
    public boolean isForViewType(@NonNull Object item, @NonNull List items) {
        return item instanceof TitleItem;
    }

    @Override
    public void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List payloads) {
        TitleItem titleItem = (TitleItem) item;
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        titleViewHolder.textView.setText(titleItem.title);
        int span = titleItem.span;
        // A negative span is rejected with the layout manager's own exception before it can reach
        // the layout params.
        if (span < 0) {
            throw new LayoutManager.LayoutParams.InvalidSpanException();
        }
        titleViewHolder.layoutParams.span = span;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing false leaves attaching to the RecyclerView, while the parent still supplies
        // layout params for the cast in the holder.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addons_in_use_title, parent, false);
        return new TitleViewHolder(inflatedView);
    }

    final class TitleViewHolder extends RecyclerView.ViewHolder {
        private LayoutManager.LayoutParams layoutParams;
        @BindView(R.id.titleTextView)
        TextView textView;

        private TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            layoutParams = (LayoutManager.LayoutParams) view.getLayoutParams();
        }
    }
}
