package uk.co.ee.myee.sc.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import o.ActionProvider;
import o.Cancellable;
import o.makeFragmentName;
import o.onFragmentViewCreated;
import o.standardHashCode;

import uk.co.ee.myee.R;

/**
 * Binds the views of PostpayPlanFragment by id. Each lookup passes the view id, a field
 * description and the expected class, so a layout view of another type fails at bind time.
 */
public class PostpayPlanFragment_ViewBinding implements Unbinder {

  private PostpayPlanFragment fragment;
  
  public PostpayPlanFragment_ViewBinding(final PostpayPlanFragment fragment,
      final View view) {
    this.fragment = fragment;

    fragment.contentLayout = Cancellable.getDefaultImpl(view, R.id.contentLayout, "field 'contentLayout'", makeFragmentName.class);
    fragment.planNameTextView = Cancellable.getDefaultImpl(view, R.id.planNameTextView, "field 'planNameTextView'", TextView.class);
    fragment.expandableLongDescription = Cancellable.getDefaultImpl(view, R.id.expandableLongDescription, "field 'expandableLongDescription'", onFragmentViewCreated.class);
    fragment.planExpandableScrollView = Cancellable.getDefaultImpl(view, R.id.planExpandableScrollView, "field 'planExpandableScrollView'", standardHashCode.class);
    fragment.cancelContractStateLayout = Cancellable.getDefaultImpl(view, R.id.cancelContractStateLayout, "field 'cancelContractStateLayout'", makeFragmentName.class);
    fragment.cancelContractView = Cancellable.getDefaultImpl(view, R.id.cancelContractView, "field 'cancelContractView'", CardView.class);
    // Here and for the next three fields the layout ids differ from the field names. Renaming
    // either side means updating both the id and the description string.
    fragment.cancelContractImageView = Cancellable.getDefaultImpl(view, R.id.cancelExclamation, "field 'cancelContractImageView'", ImageView.class);
    fragment.cancelContractTitleTextView = Cancellable.getDefaultImpl(view, R.id.cancelTitle, "field 'cancelContractTitleTextView'", TextView.class);
    fragment.cancelContractInfoTextView = Cancellable.getDefaultImpl(view, R.id.cancelInformation, "field 'cancelContractInfoTextView'", TextView.class);
    fragment.findOutMoreTextView = Cancellable.getDefaultImpl(view, R.id.findOutMoreLink, "field 'findOutMoreTextView'", TextView.class);
    fragment.headerContentLayout = Cancellable.getDefaultImpl(view, R.id.headerContentLayout, "field 'headerContentLayout'", makeFragmentName.class);
    fragment.changeMyPlanStateLayout = Cancellable.getDefaultImpl(view, R.id.changeMyPlanStateLayout, "field 'changeMyPlanStateLayout'", makeFragmentName.class);
    fragment.changeMyPlanNotificationView = Cancellable.getDefaultImpl(view, R.id.changeMyPlanNotificationView, "field 'changeMyPlanNotificationView'", CardView.class);
    fragment.notificationImageView = Cancellable.getDefaultImpl(view, R.id.notificationImageView, "field 'notificationImageView'", ImageView.class);
    fragment.notificationTitleTextView = Cancellable.getDefaultImpl(view, R.id.notificationTitleTextView, "field 'notificationTitleTextView'", TextView.class);
    fragment.notificationBodyTextView = Cancellable.getDefaultImpl(view, R.id.notificationBodyTextView, "field 'notificationBodyTextView'", TextView.class);
    fragment.notificationButton = Cancellable.getDefaultImpl(view, R.id.notificationButton, "field 'notificationButton'", Button.class);
    // inLifePlanChangeNotification is a custom view type, so its layout element must be of that
    // class.
    fragment.inLifePlanChangeNotification = Cancellable.getDefaultImpl(view, R.id.inLifePlanChangeNotification, "field 'inLifePlanChangeNotification'", ActionProvider.class);
  }

  @Override
  public final void unbind() {
    PostpayPlanFragment fragment = this.fragment;
    // A second unbind throws, because fragment is nulled on the first call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Every field bound in the constructor must be nulled here, so the fragment holds no views
    // after its view is destroyed. A field added above needs a matching line below.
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
