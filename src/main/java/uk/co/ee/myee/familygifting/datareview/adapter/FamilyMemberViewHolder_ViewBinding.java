/*
 * Fills the six view fields of a FamilyMemberViewHolder from its row view and nulls them again on
 * unbind. Each field is looked up through ViewFinder with a resource id, the field name and the
 * widget class. The ids must match the holder's @BindView annotations, and the fields are written
 * directly, so this class must stay in the holder's package.
 */
package uk.co.ee.myee.familygifting.datareview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import common.AllowancesStateLayout;
import common.ViewFinder;

import uk.co.ee.myee.R;

public class FamilyMemberViewHolder_ViewBinding implements Unbinder {
  private FamilyMemberViewHolder target;

  public FamilyMemberViewHolder_ViewBinding(FamilyMemberViewHolder target, View source) {
    this.target = target;

    target.imgAvatar = ViewFinder.findRequiredViewAsType(source, R.id.avatar_image, "field 'imgAvatar'", ImageView.class);
    target.txtFirstName = ViewFinder.findRequiredViewAsType(source, R.id.first_name_text, "field 'txtFirstName'", TextView.class);
    target.txtDataLeft = ViewFinder.findRequiredViewAsType(source, R.id.data_left_text, "field 'txtDataLeft'", TextView.class);
    target.pbDataLeft = ViewFinder.findRequiredViewAsType(source, R.id.data_left_progress, "field 'pbDataLeft'", ProgressBar.class);
    target.allowancesStateLayout = ViewFinder.findRequiredViewAsType(source, R.id.allowances_state_layout, "field 'allowancesStateLayout'", AllowancesStateLayout.class);
    target.throttledMessage = ViewFinder.findRequiredViewAsType(source, R.id.throttledMessage, "field 'throttledMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyMemberViewHolder target = this.target;
    // Unbind works only once: target is cleared before the fields are nulled, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtFirstName = null;
    target.txtDataLeft = null;
    target.pbDataLeft = null;
    target.allowancesStateLayout = null;
    target.throttledMessage = null;
  }
}
