/*
 * A row delegate for allowances models marked for data gifting. It binds the row as its parent
 * does, then shows the gifting actions panel and wires its three buttons to the suppliers given at
 * construction.
 */
package core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Supplier;

import uk.co.ee.myee.R;

/** Shows the allowances of a line in a family's gifting, with its actions: buy data, gift data, gifting history. */
public class DataGiftingActionsDelegate extends AllowanceItemDelegate {
    private final Supplier<UnitValue> buyData;
    private final Supplier<UnitValue> giftData;
    private final Supplier<UnitValue> history;

    public DataGiftingActionsDelegate(Supplier<UnitValue> buyData, Supplier<UnitValue> giftData, Supplier<UnitValue> history) {
        this.buyData = buyData;
        this.giftData = giftData;
        this.history = history;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // items must be a List; the row is claimed only when its item is an AllowancesModel whose
        // dataGifting flag is set, as DataGiftingAllowancesPresenter's combiner sets it.
        Object item = ((List<?>) items).get(position);
        return item instanceof AllowancesModel && ((AllowancesModel) item).dataGifting;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        super.onBindViewHolder(items, position, holder, payloads);
        holder.itemView.findViewById(R.id.gifting_actions).setVisibility(View.VISIBLE);
        // Each click just calls get on its supplier and ignores the returned value; the listeners
        // are set again on every bind, so a recycled holder keeps no earlier action.
        holder.itemView.findViewById(R.id.gifting_buy_data).setOnClickListener(v -> buyData.get());
        holder.itemView.findViewById(R.id.gifting_gift_data).setOnClickListener(v -> giftData.get());
        holder.itemView.findViewById(R.id.gifting_history).setOnClickListener(v -> history.get());
    }
}
