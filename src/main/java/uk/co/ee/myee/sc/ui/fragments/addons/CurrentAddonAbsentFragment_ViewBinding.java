/*
 * Wires CurrentAddonAbsentFragment to its inflated view. The constructor finds buyAddonsButton and
 * installs a debounced listener that forwards clicks to onBuyAddonClick. unbind clears both
 * references, and a second call throws.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class CurrentAddonAbsentFragment_ViewBinding implements Unbinder {
  private CurrentAddonAbsentFragment target;

  private View buyAddonsButton;

  public CurrentAddonAbsentFragment_ViewBinding(final CurrentAddonAbsentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no buyAddonsButton, and it uses the quoted text in
    // its error message.
    view = Utils.findRequiredView(source, R.id.buyAddonsButton, "method 'onBuyAddonClick'");
    buyAddonsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onBuyAddonClick();
      }
    });
  }

  @Override
  public final void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled first, so a repeated unbind is caught by the check above.
    target = null;

    buyAddonsButton.setOnClickListener(null);
    buyAddonsButton = null;
  }
}
