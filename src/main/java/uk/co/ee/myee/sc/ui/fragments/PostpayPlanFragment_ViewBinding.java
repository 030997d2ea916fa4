/*
 * Binds 18 views of PostpayPlanFragment. The constructor finds each view in the inflated layout
 * and assigns it to the matching fragment field, and unbind() sets those same fields back to null.
 * Utils.findRequiredViewAsType throws, naming the field, when an id is absent or the view is of
 * another class. A layout change that drops or retypes any of these views therefore breaks binding
 * at once. unbind() may be called only once per binding.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.ActionProvider;
import o.makeFragmentName;
import o.onFragmentViewCreated;
import o.standardHashCode;

import uk.co.ee.myee.R;

public class PostpayPlanFragment_ViewBinding implements Unbinder {

  private PostpayPlanFragment fragment;
  
  /**
   * All binding happens in this constructor, so the view must already contain every listed id; the
   * fragment reference is kept only so that unbind() can clear the same fields.
   */
  public PostpayPlanFragment_ViewBinding(final PostpayPlanFragment fragment,
      final View view) {
    this.fragment = fragment;

    // Four containers share the makeFragmentName type: contentLayout, cancelContractStateLayout,
    // headerContentLayout and changeMyPlanStateLayout.
    fragment.contentLayout = Utils.findRequiredViewAsType(view, R.id.contentLayout, "field 'contentLayout'", makeFragmentName.class);
    fragment.planNameTextView = Utils.findRequiredViewAsType(view, R.id.planNameTextView, "field 'planNameTextView'", TextView.class);
    fragment.expandableLongDescription = Utils.findRequiredViewAsType(view, R.id.expandableLongDescription, "field 'expandableLongDescription'", onFragmentViewCreated.class);
    fragment.planExpandableScrollView = Utils.findRequiredViewAsType(view, R.id.planExpandableScrollView, "field 'planExpandableScrollView'", standardHashCode.class);
    fragment.cancelContractStateLayout = Utils.findRequiredViewAsType(view, R.id.cancelContractStateLayout, "field 'cancelContractStateLayout'", makeFragmentName.class);
    fragment.cancelContractView = Utils.findRequiredViewAsType(view, R.id.cancelContractView, "field 'cancelContractView'", CardView.class);
    // This field and the next three use ids that differ from their field names (cancelExclamation,
    // cancelTitle, cancelInformation, findOutMoreLink), so renaming a field does not rename its
    // id.
    fragment.cancelContractImageView = Utils.findRequiredViewAsType(view, R.id.cancelExclamation, "field 'cancelContractImageView'", ImageView.class);
    fragment.cancelContractTitleTextView = Utils.findRequiredViewAsType(view, R.id.cancelTitle, "field 'cancelContractTitleTextView'", TextView.class);
    fragment.cancelContractInfoTextView = Utils.findRequiredViewAsType(view, R.id.cancelInformation, "field 'cancelContractInfoTextView'", TextView.class);
    fragment.findOutMoreTextView = Utils.findRequiredViewAsType(view, R.id.findOutMoreLink, "field 'findOutMoreTextView'", TextView.class);
    fragment.headerContentLayout = Utils.findRequiredViewAsType(view, R.id.headerContentLayout, "field 'headerContentLayout'", makeFragmentName.class);
    fragment.changeMyPlanStateLayout = Utils.findRequiredViewAsType(view, R.id.changeMyPlanStateLayout, "field 'changeMyPlanStateLayout'", makeFragmentName.class);
    fragment.changeMyPlanNotificationView = Utils.findRequiredViewAsType(view, R.id.changeMyPlanNotificationView, "field 'changeMyPlanNotificationView'", CardView.class);
    fragment.notificationImageView = Utils.findRequiredViewAsType(view, R.id.notificationImageView, "field 'notificationImageView'", ImageView.class);
    fragment.notificationTitleTextView = Utils.findRequiredViewAsType(view, R.id.notificationTitleTextView, "field 'notificationTitleTextView'", TextView.class);
    fragment.notificationBodyTextView = Utils.findRequiredViewAsType(view, R.id.notificationBodyTextView, "field 'notificationBodyTextView'", TextView.class);
    fragment.notificationButton = Utils.findRequiredViewAsType(view, R.id.notificationButton, "field 'notificationButton'", Button.class);
    fragment.inLifePlanChangeNotification = Utils.findRequiredViewAsType(view, R.id.inLifePlanChangeNotification, "field 'inLifePlanChangeNotification'", ActionProvider.class);
  }

  @Override
  public final void unbind() {
    PostpayPlanFragment fragment = this.fragment;
    // Clearing this.fragment first makes a repeated call fail here with IllegalStateException
    // instead of nulling the fields twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Every field bound in the constructor is nulled here, so the fragment holds no views after
    // unbinding; any field added to the constructor needs a matching line here.
    fragment.contentLayout = null;
    fragment.planNameTextView = null;
    fragment.expandableLongDescription = null;
    fragment.planExpandableScrollView = null;
    fragment.cancelContractStateLayout = null;
    fragment.cancelContractView = null;
    fragment.cancelContractImageView = null;
    fragment.cancelContractTitleTextView = null;
    fragment.cancelContractInfoTextView = null;
    fragment.findOutMoreTextView = null;
    fragment.headerContentLayout = null;
    fragment.changeMyPlanStateLayout = null;
    fragment.changeMyPlanNotificationView = null;
    fragment.notificationImageView = null;
    fragment.notificationTitleTextView = null;
    fragment.notificationBodyTextView = null;
    fragment.notificationButton = null;
    fragment.inLifePlanChangeNotification = null;
  }
}
