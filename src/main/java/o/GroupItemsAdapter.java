/*
 * Binds a mixed list of rows, held untyped in getDefaultImpl, into a RecyclerView. getItemViewType
 * sorts them into loading-more (1), accordion footer (2) and charge rows (0), and onBindViewHolder
 * fills one shared charge layout for each row kind, hiding any field without a value. Binding the
 * loading row asks asInterface for the next page only while onTransact is false, then sets it so
 * repeated binds don't ask again; nothing in this class resets it. Taps go to asInterface, except
 * the footer's, which toggles its own state and rebinds.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.charges.monthly.groupitems.LoadingMoreRow;
import uk.co.ee.myee.bills.charges.monthly.groupitems.GroupItemRow;

/**
 * The rows of a group's itemised charges (getDefaultImpl): items, packs, the row that asks for the
 * next page (once: onTransact is set until the next page arrives) and the closing accordion.
 * Taps go to asInterface.
 */
public class GroupItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** What the rows' taps ask for: a number, the next page, a help item, the code check. */
    public interface cancel {
        void onTransact(String phoneNumber);

        void asInterface();

        void getDefaultImpl(ChargesHelpItem item);

        void Cancellable();
    }

    /** Hears the current usage's items looked at. */
    public interface addOnContextAvailableListener {
        void Cancellable();
    }

    public enum initViewTreeOwners {
        UNDEFINED
    }

    private final NumberUserPictureBinder pictures;
    public cancel asInterface;
    public List getDefaultImpl = new ArrayList();
    public boolean onTransact;
    public addOnContextAvailableListener Cancellable;
    public initViewTreeOwners cancel = initViewTreeOwners.UNDEFINED;

    public GroupItemsAdapter(NumberUserPictureBinder pictures) {
        this.pictures = pictures;
    }

    @Override
    public int getItemCount() {
        return getDefaultImpl.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = getDefaultImpl.get(position);
        return row instanceof LoadingMoreRow ? 1 : row instanceof ExpandableChargesFooterRow ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 2 share the charge layout and only type 1 inflates the loading layout, so
        // the footer is drawn with the charge row's fields.
        int layout = viewType == 1 ? R.layout.item_group_items_loading : R.layout.item_group_charge;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = getDefaultImpl.get(position);
        View view = holder.itemView;
        if (row instanceof LoadingMoreRow) {
            // A scroll can bind the loading row several times before the page comes back; the flag
            // lets only the first bind send the request.
            if (!onTransact) {
                onTransact = true;
                asInterface.asInterface();
            }
            return;
        }
        TextView date = view.findViewById(R.id.item_date);
        TextView destination = view.findViewById(R.id.item_destination);
        TextView location = view.findViewById(R.id.item_location);
        TextView duration = view.findViewById(R.id.item_duration);
        TextView amount = view.findViewById(R.id.item_amount);
        TextView help = view.findViewById(R.id.item_help);
        TextView codeCheck = view.findViewById(R.id.item_code_check);
        ImageView picture = view.findViewById(R.id.item_picture);
        // Holders are recycled, so click listeners and clickability left from an earlier row are
        // cleared first; otherwise a footer could keep an itemised row's destination tap.
        view.setOnClickListener(null);
        destination.setOnClickListener(null);
        destination.setClickable(false);
        if (row instanceof ExpandableChargesFooterRow) {
            ExpandableChargesFooterRow accordion = (ExpandableChargesFooterRow) row;
            // Shows getDefaultImpl while the footer's asInterface flag is true, else cancel.
            show(destination, null, accordion.asInterface ? accordion.getDefaultImpl : accordion.cancel);
            show(date, null, null);
            show(location, null, null);
            show(duration, null, null);
            show(amount, null, null);
            show(help, null, null);
            show(codeCheck, null, null);
            pictures.cancel(picture, null);
            // The flag is flipped on the row object itself, so the state survives recycling, and
            // the holder's current adapter position is rebound, since the row may have moved since
            // this bind.
            view.setOnClickListener(v -> {
                accordion.asInterface = !accordion.asInterface;
                notifyItemChanged(holder.getAdapterPosition());
            });
        } else if (row instanceof GroupItemRow) {
            GroupItemRow pack = (GroupItemRow) row;
            show(date, pack.asInterface, pack.getDefaultImpl);
            // The destination falls back to getActivityResultRegistry when
            // getDefaultViewModelProviderFactory is null.
            show(destination, null, pack.getDefaultViewModelProviderFactory != null
                    ? pack.getDefaultViewModelProviderFactory : pack.getActivityResultRegistry);
            show(location, null, null);
            show(duration, null, null);
            show(amount, null, pack.onTransact);
            show(help, null, pack.ensureViewModelStore);
            show(codeCheck, null, pack.initViewTreeOwners);
            pictures.cancel(picture, null);
            // The help view is hidden when ensureViewModelStore is null, so this tap only comes
            // with a value to put in the ChargesHelpItem.
            help.setOnClickListener(v -> asInterface.getDefaultImpl(
                    new ChargesHelpItem(pack.ensureViewModelStore.toString(), pack.getDefaultViewModelProviderFactory)));
            codeCheck.setOnClickListener(v -> asInterface.Cancellable());
        } else {
            // Any row that is none of the other three kinds must be an ItemisedChargeRow, or this
            // cast throws ClassCastException.
            ItemisedChargeRow item = (ItemisedChargeRow) row;
            show(date, item.onTransact, item.getDefaultImpl);
            show(destination, null, item.cancel != null ? item.cancel.getDefaultImpl : item.initViewTreeOwners);
            // Location and duration use their first field as the label and are hidden when that
            // label is null, e.g. label "Roaming" with value "France" shows "Roaming: France".
            show(location, item.ComponentActivity, item.ComponentActivity == null ? null : item.addContentView);
            show(duration, item.addOnContextAvailableListener,
                    item.addOnContextAvailableListener == null ? null : item.Cancellable);
            show(amount, null, item.asInterface);
            show(help, null, null);
            show(codeCheck, null, null);
            pictures.cancel(picture, item.cancel);
            // The destination tap passes the text of initViewTreeOwners, the same field shown when
            // cancel is null.
            destination.setOnClickListener(v -> asInterface.onTransact(item.initViewTreeOwners.toString()));
        }
    }

    /** Shows "label: value", or the value alone; hides the view without a value. */
    private static void show(TextView view, CharSequence label, CharSequence value) {
        // A null value hides the view and clears its text; a null label shows the value alone;
        // label "Duration" with value "3m" gives "Duration: 3m".
        view.setVisibility(value == null ? View.GONE : View.VISIBLE);
        view.setText(label == null || value == null ? value : label + ": " + value);
    }
}
