/*
 * Adapter delegate for list rows whose item is a transitionToState.asInterface group. The
 * two-argument asInterface tells the owning adapter whether a row belongs to this delegate.
 * cancel(parent) inflates item_addons_groups into an AddToPlanAddonsViewHolder. The four-argument
 * asInterface then fills that holder with the group's icon and title and attaches a
 * getCurrentState click listener built from this delegate and the group. onTransact keeps the
 * getNextFocusable passed to the constructor, and the listener receives this delegate.
 */
package uk.co.ee.myee.addons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import o.dispatchTrackballEvent;
import o.getCurrentState;
import o.getNextFocusable;
import o.transitionToState;

import uk.co.ee.myee.R;

public final class AddToPlanAddonGroupDelegate extends dispatchTrackballEvent {
    public getNextFocusable<transitionToState.asInterface> onTransact;

    public AddToPlanAddonGroupDelegate(getNextFocusable<transitionToState.asInterface> onGroupClick) {
        this.onTransact = onGroupClick;
    }

    @Override
    public final boolean asInterface(Object items, int position) {
        // items must be a List and position must be in range, or the cast or get throws; any item
        // of another type returns false.
        return ((List<Object>) items).get(position) instanceof transitionToState.asInterface;
    }

    @Override
    public final RecyclerView.ViewHolder cancel(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the root gets its layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addons_groups, parent, false);
        return new AddToPlanAddonsViewHolder(inflate);
    }

    @Override
    public final void asInterface(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // Both casts assume the adapter picked this delegate through the two-argument asInterface
        // for the same position and holder.
        transitionToState.asInterface addonGroup = (transitionToState.asInterface) ((List<transitionToState.asInterface>) items).get(position);
        AddToPlanAddonGroupDelegate.AddToPlanAddonsViewHolder viewHolder = (AddToPlanAddonGroupDelegate.AddToPlanAddonsViewHolder) holder;
        viewHolder.groupIcon.setImageResource(addonGroup.getDefaultImpl);
        viewHolder.groupTitle.setText(addonGroup.onTransact);
        // A new listener is set on every bind and replaces the one on a recycled itemView, so a
        // click reports the group now shown in that row.
        viewHolder.itemView.setOnClickListener(new getCurrentState(this, addonGroup));
    }

    /**
     * Its two fields are filled in the constructor and stay unset until that call returns.
     */
    class AddToPlanAddonsViewHolder extends RecyclerView.ViewHolder {
        @BindView
        ImageView groupIcon;
        @BindView
        TextView groupTitle;

        AddToPlanAddonsViewHolder(View view) {
            super(view);
            ButterKnife.getDefaultImpl(this, view);
        }
    }

}
