/*
 * Renders UpgradeModel items as a Button built in code that shows the model's text, and runs the
 * supplied click on each tap.
 */
package core;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Supplier;

import uk.co.ee.myee.R;

/** Shows the upgrade row; a click goes on to the upgrade. */
public class UpgradeDelegate extends o.AdapterDelegate {
    private final Supplier<UnitValue> click;

    public UpgradeDelegate(Supplier<UnitValue> click) {
        super(null, null);
        this.click = click;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // items is cast to a List, and other item types are left to other delegates.
        return ((List<?>) items).get(position) instanceof UpgradeModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Button button = new Button(parent.getContext());
        button.setId(R.id.upgrade_button);
        return new RecyclerView.ViewHolder(button) {
        };
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        ((Button) holder.itemView).setText(((UpgradeModel) ((List<?>) items).get(position)).text);
        // The listener is set again on every bind because holders are reused. The supplier's
        // UnitValue result is ignored, and eligible is not checked here, so any tap runs it.
        holder.itemView.setOnClickListener(v -> click.get());
    }
}
