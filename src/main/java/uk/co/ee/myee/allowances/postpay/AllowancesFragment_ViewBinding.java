/*
 * Binds the allowances list and its call-to-action button into the fragment and routes taps on
 * that button to the fragment's onAllowancesCtaClick through a debouncing listener. unbind nulls
 * both fields, detaches the listener and may run only once.
 */
package uk.co.ee.myee.allowances.postpay;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class AllowancesFragment_ViewBinding implements Unbinder {
    private AllowancesFragment target;
    /**
     * Kept so unbind can detach the click listener, which holds the fragment.
     */
    private View allowancesCtaView;

    public AllowancesFragment_ViewBinding(final AllowancesFragment allowancesFragment, View view) {
        this.target = allowancesFragment;
        allowancesFragment.recAllowances = Utils.findRequiredViewAsType(view, R.id.recycler_allowances, "field 'recAllowances'", RecyclerView.class);
        // The raw view is fetched first and cast separately because the uncast reference is also
        // needed for the listener and for unbind.
        View ctaView = Utils.findRequiredView(view, R.id.allowancesCta, "field 'allowancesCta' and method 'onAllowancesCtaClick'");
        allowancesFragment.allowancesCta = Utils.castView(ctaView, R.id.allowancesCta, "field 'allowancesCta'", Button.class);
        this.allowancesCtaView = ctaView;
        // DebouncingOnClickListener drops a second tap that arrives before it has re-enabled
        // itself, so a quick double tap calls the fragment once.
        ctaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                allowancesFragment.onAllowancesCtaClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AllowancesFragment allowancesFragment = this.target;
        if (allowancesFragment != null) {
            this.target = null;
            allowancesFragment.recAllowances = null;
            allowancesFragment.allowancesCta = null;
            this.allowancesCtaView.setOnClickListener(null);
            this.allowancesCtaView = null;
            return;
        }
        // A second unbind throws here rather than touching the already cleared listener view.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
