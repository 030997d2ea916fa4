package o;

import androidx.recyclerview.widget.RecyclerView;

/** A help menu's list: its rows take taps only while Cancellable (enabled) is set. */
public abstract class HelpMenuListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public boolean Cancellable = true;
}
