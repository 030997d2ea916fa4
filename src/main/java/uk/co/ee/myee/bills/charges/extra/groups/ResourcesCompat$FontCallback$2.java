/*
 * Acts as the row delegate for extra-charge groups. It claims rows that are ExtraChargeGroup
 * objects and inflates item_charges for them. It binds each group's label and its cost inside the
 * bold amount string, with the image hidden, and passes taps to the listener given to the
 * constructor.
 */
package uk.co.ee.myee.bills.charges.extra.groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import o.ExtraChargeGroup;
import o.getOnlyElement;
import o.ChargesListListener;
import o.ExtraChargeGroupFormatter;
import uk.co.ee.myee.R;

/**
 * The rows of the extra-charge groups (this build's name; o.AddonSuccessTexts is
 * another class): a group's label and cost; a tap opens its charges (cancel.asInterface(position)).
 */
public final class ResourcesCompat$FontCallback$2 extends getOnlyElement {
    public ResourcesCompat$FontCallback$2(ChargesListListener listener, ExtraChargeGroupFormatter formatter) {
        super(listener, formatter);
    }

    @Override
    public RecyclerView.ViewHolder cancel(ViewGroup parent) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charges, parent, false)) {
        };
    }

    @Override
    public void asInterface(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // The cast relies on asInterface(items, position) having claimed this row as an
        // ExtraChargeGroup.
        ExtraChargeGroup group = (ExtraChargeGroup) ((List<?>) items).get(position);
        View row = holder.itemView;
        row.findViewById(R.id.item_image).setVisibility(View.GONE);
        ((TextView) row.findViewById(R.id.item_title)).setText(group.asInterface);
        ((TextView) row.findViewById(R.id.item_price)).setText(
                Cancellable.onTransact(row.getContext().getString(R.string.global_common_amountBold), group.cost));
        // The position is read at tap time, not at bind time, so it stays right after rows move.
        // It is RecyclerView.NO_POSITION once the holder has left the adapter.
        row.setOnClickListener(v -> cancel.asInterface(holder.getAdapterPosition()));
    }

    @Override
    public boolean asInterface(Object items, int position) {
        return ((List<?>) items).get(position) instanceof ExtraChargeGroup;
    }
}
