/*
 * Draws rows for premium add-ons. isForViewType accepts only AddonsInUse.Addon items whose
 * isPremium is true, which is exactly the opposite of the regular delegate's check, so each add-on
 * goes to one of the two. The name is passed through the shared styler, and the trial date is
 * formatted into a string resource.
 */
package uk.co.ee.myee.addons.postpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import o.AddonsInUse;
import o.AddonsInUseTextStyler;

import uk.co.ee.myee.R;

/** A row of a premium add-on (a partner's subscription): its name (styled by entry) and the day its trial ends. */
public final class AddonsInUsePremiumDelegate extends AdapterDelegate {
    private final AddonsInUseTextStyler entry;

    public AddonsInUsePremiumDelegate(AddonsInUseTextStyler entry) {
        this.entry = entry;
    }

    @Override
    public boolean isForViewType(Object item, List items) {
        // The instanceof test runs first, so headers and other item types are rejected before the
        // cast.
        return item instanceof AddonsInUse.Addon && ((AddonsInUse.Addon) item).isPremium();
    }

    @Override
    public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
        AddonsInUse.Addon addon = (AddonsInUse.Addon) item;
        // This holder stores no views, so both text views are looked up by id on every bind.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.addon_title)).setText(entry.Cancellable(addon.name));
        ((TextView) row.findViewById(R.id.premium_addon_trial)).setText(row.getContext().getString(R.string.paymAddons_currentAddons_trialEnds, addon.trialEnds));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addons_in_use_premium, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
