/*
 * Connects the result screen's six text views and its call-to-action button to the activity's
 * fields and sends button clicks to onCtaClick through a debouncing listener. unbind clears those
 * fields and the listener. It can run only once, and a second call throws IllegalStateException.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class ChangePurchasePackResultActivity_ViewBinding implements Unbinder {
  private ChangePurchasePackResultActivity target;

  /**
   * Keeps the button so unbind can detach its click listener.
   */
  private View view7f081256;

  public ChangePurchasePackResultActivity_ViewBinding(final ChangePurchasePackResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and throws if the id is absent. Any layout bound with this class
    // therefore needs all seven ids.
    target.successTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'successTitle'", TextView.class);
    target.successInfo = Utils.findRequiredViewAsType(source, R.id.success_info, "field 'successInfo'", TextView.class);
    target.packName = Utils.findRequiredViewAsType(source, R.id.pack_name, "field 'packName'", TextView.class);
    target.allowances = Utils.findRequiredViewAsType(source, R.id.allowances, "field 'allowances'", TextView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cta_button, "method 'onCtaClick'");
    target.ctaButton = Utils.castView(view, R.id.cta_button, "field 'ctaButton'", Button.class);
    view7f081256 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish() through
    // onCtaClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view1) {
        target.onCtaClick();
      }
    });
  }

  @Override
  public final void unbind() {
    ChangePurchasePackResultActivity target = this.target;
    // target is cleared first, so any later call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successTitle = null;
    target.successInfo = null;
    target.packName = null;
    target.allowances = null;
    target.totalLabel = null;
    target.totalAmount = null;
    target.ctaButton = null;

    view7f081256.setOnClickListener(null);
    view7f081256 = null;
  }
}
