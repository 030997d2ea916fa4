/*
 * Connects a DataGiftingHistoryAdapter.ViewHolder to the views of one inflated history row, and
 * later releases them. The constructor fills fourteen view fields of the holder from the source
 * view. Each one is looked up through ViewFinder with a resource id, a description naming the
 * field and the expected widget class. unbind then nulls the same fields. The holder's constructor
 * calls ButterKnife.bind, which by the library's naming convention pairs the holder with this
 * class, so every id here must stay in step with the @BindView ids on the holder.
 */
package uk.co.ee.myee.familygifting.datagiftinghistory.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import common.ViewFinder;

import uk.co.ee.myee.R;

public class DataGiftingHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, and that null is what marks this
   * binding as spent.
   */
  private DataGiftingHistoryAdapter.ViewHolder target;

  public DataGiftingHistoryAdapter$ViewHolder_ViewBinding(DataGiftingHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each result is written straight into a package-private field of the holder, which is why
    // this class must sit in the adapter's package.
    target.collapsedRootLayout = ViewFinder.findRequiredViewAsType(source, R.id.collapsed_root_layout, "field 'collapsedRootLayout'", LinearLayout.class);
    target.expandedRootLayout = ViewFinder.findRequiredViewAsType(source, R.id.expanded_root_layout, "field 'expandedRootLayout'", LinearLayout.class);
    target.rootLayout = ViewFinder.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.expandedNameMsisdnTextView = ViewFinder.findRequiredViewAsType(source, R.id.expanded_name_msisdn_text_view, "field 'expandedNameMsisdnTextView'", TextView.class);
    target.expandedDataAmountTextView = ViewFinder.findRequiredViewAsType(source, R.id.expanded_data_amount_text_view, "field 'expandedDataAmountTextView'", TextView.class);
    target.expandedFromLabelTextView = ViewFinder.findRequiredViewAsType(source, R.id.expanded_from_label_text_view, "field 'expandedFromLabelTextView'", TextView.class);
    target.expandedFromTextView = ViewFinder.findRequiredViewAsType(source, R.id.expanded_from_text_view, "field 'expandedFromTextView'", TextView.class);
    target.expandedDateTextView = ViewFinder.findRequiredViewAsType(source, R.id.expanded_date_text_view, "field 'expandedDateTextView'", TextView.class);
    target.collapsedNameMsisdnTextView = ViewFinder.findRequiredViewAsType(source, R.id.collapsed_name_msisdn_text_view, "field 'collapsedNameMsisdnTextView'", TextView.class);
    target.collapsedDataAmountTextView = ViewFinder.findRequiredViewAsType(source, R.id.collapsed_data_amount_text_view, "field 'collapsedDataAmountTextView'", TextView.class);
    target.expandImage = ViewFinder.findRequiredViewAsType(source, R.id.expand_image_view, "field 'expandImage'", ImageView.class);
    target.collapseImage = ViewFinder.findRequiredViewAsType(source, R.id.collapse_image_view, "field 'collapseImage'", ImageView.class);
    target.expandedAvatarImageView = ViewFinder.findRequiredViewAsType(source, R.id.expanded_avatar_image_view, "field 'expandedAvatarImageView'", ImageView.class);
    target.collapsedAvatarImageView = ViewFinder.findRequiredViewAsType(source, R.id.collapsed_avatar_image_view, "field 'collapsedAvatarImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataGiftingHistoryAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws instead of doing nothing, because the first call
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer keeps the row's
    // views alive; any use of them after this point meets null.
    target.collapsedRootLayout = null;
    target.expandedRootLayout = null;
    target.rootLayout = null;
    target.expandedNameMsisdnTextView = null;
    target.expandedDataAmountTextView = null;
    target.expandedFromLabelTextView = null;
    target.expandedFromTextView = null;
    target.expandedDateTextView = null;
    target.collapsedNameMsisdnTextView = null;
    target.collapsedDataAmountTextView = null;
    target.expandImage = null;
    target.collapseImage = null;
    target.expandedAvatarImageView = null;
    target.collapsedAvatarImageView = null;
  }
}
