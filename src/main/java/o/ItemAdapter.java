package o;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list adapter that is handed its rows. */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void setItems(List<?> items);
}
