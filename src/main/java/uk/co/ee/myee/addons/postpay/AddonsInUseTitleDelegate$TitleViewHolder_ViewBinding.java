/*
 * Fills the title row holder's text view from its row view by id on construction, and nulls it on
 * unbind(), which throws if it is called a second time.
 */
package uk.co.ee.myee.addons.postpay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public final class AddonsInUseTitleDelegate$TitleViewHolder_ViewBinding implements Unbinder {
  private AddonsInUseTitleDelegate.TitleViewHolder target;

  public AddonsInUseTitleDelegate$TitleViewHolder_ViewBinding(AddonsInUseTitleDelegate.TitleViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AddonsInUseTitleDelegate.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the repeat-call check above fire.
    this.target = null;

    target.textView = null;
  }
}
