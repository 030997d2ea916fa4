/*
 * Binds one boost option row: the row root and its checkbox are stored on the view holder, and a
 * tap on either one runs the same onViewsClick handler. The label is stored without a click
 * handler. unbind reverses the work and may run only once.
 */
package uk.co.ee.myee.bottomtabs.prepay.boosts.claimfreeboosts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class BoostsAvailableAdapter$BoostsAvailableViewHolder_ViewBinding implements Unbinder {
  private BoostsAvailableAdapter.BoostsAvailableViewHolder target;

  private View rootView;

  private View checkBoxView;

  public BoostsAvailableAdapter$BoostsAvailableViewHolder_ViewBinding(final BoostsAvailableAdapter.BoostsAvailableViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The root is looked up once as a View because it serves as both a field and a click target;
    // the checkbox below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewsClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    rootView = view;
    // The root and the checkbox share one handler, so tapping the label area or the box toggles
    // the row the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClick();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.boost_checkbox_title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boost_checkbox, "field 'checkBox' and method 'onViewsClick'");
    target.checkBox = Utils.castView(view, R.id.boost_checkbox, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsClick();
      }
    });
  }

  @Override
  public final void unbind() {
    BoostsAvailableAdapter.BoostsAvailableViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than acting on
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.textView = null;
    target.checkBox = null;

    // Both listeners capture the holder, so they are removed along with the nulled fields.
    rootView.setOnClickListener(null);
    rootView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
