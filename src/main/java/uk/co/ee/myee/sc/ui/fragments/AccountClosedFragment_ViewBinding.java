/*
 * Sets the fragment's containerLayout from source by id, failing if the view is missing or is not
 * a ViewGroup, and clears that field again in unbind.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Binds the single container view. unbind throws if it is called a second time.
 */
public class AccountClosedFragment_ViewBinding implements Unbinder {
  private AccountClosedFragment target;

  public AccountClosedFragment_ViewBinding(AccountClosedFragment target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.accountClosedFragmentContainer, "field 'containerLayout'", ViewGroup.class);
  }

  @Override
  public final void unbind() {
    AccountClosedFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field so that a repeated unbind hits the exception above.
    this.target = null;

    target.containerLayout = null;
  }
}
