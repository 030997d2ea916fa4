/*
 * RecyclerView adapter for the member picker: each PickerUser in users becomes one row showing
 * name, plan and allowance, with the checkbox checked only at selectedPosition. Row and checkbox
 * taps go to onItemClickListener, which stores the new position and refreshes;
 * PickerAcceptClickListener later reads users, selectedPosition and mode.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/** The members offered by the picker, one row each (name, plan, data left), the chosen one checked. */
public class UserPickerAdapter extends RecyclerView.Adapter<UserPickerAdapter.Row> {
    public List<PickerUser> users = new ArrayList<>();
    public List<PickerUser> checkedUsers = new ArrayList<>();
    public IdentityMapper.PickerMode mode;
    /**
     * -1 means nothing chosen yet; the accept listener ignores any position outside users.
     */
    public int selectedPosition = -1;
    public PickerItemClickListener onItemClickListener;

    /** The position of the member with the number, or -1. */
    public int positionOf(String msisdn) {
        for (int i = 0; i < users.size(); i++) {
            // Calls equals on each member's number, so every msisdn in users must be non-null;
            // when numbers repeat the first match wins.
            if (users.get(i).msisdn.equals(msisdn)) {
                return i;
            }
        }
        return -1;
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView label;
        final CheckBox check;

        Row(View view) {
            super(view);
            label = view.findViewById(R.id.user_label);
            check = view.findViewById(R.id.selection_check_box);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gifter_giftee_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        PickerUser user = users.get(position);
        row.label.setText(row.itemView.getContext().getString(R.string.familyGifting_dataGifting_pickerRow, user.name,
                user.planName, user.allowance));
        row.check.setChecked(position == selectedPosition);
        View.OnClickListener choose = v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, not captured at bind time, so it stays right
                // after rows move; it can be NO_POSITION (-1) while a layout is pending.
                onItemClickListener.onItemClick(row.getAdapterPosition());
            }
        };
        row.itemView.setOnClickListener(choose);
        row.check.setOnClickListener(choose);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
