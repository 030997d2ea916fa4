/*
 * Connects a SettingsL2Fragment to the views of its inflated layout. The constructor finds each
 * required view by id, stores it in the fragment's fields and attaches debounced click listeners
 * that call the fragment's handler methods. Views that get a listener are also kept in this
 * object's own fields so that unbind can detach them later. The constructor runs first and unbind
 * runs once after it; a second unbind throws IllegalStateException, and once unbind has run the
 * fragment's bound fields are null.
 */
package uk.co.ee.myee.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.StateLayout;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ContentLockSettingsView;
import uk.co.ee.myee.common.widget.SettingsItemView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;

public class SettingsL2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, which treats
   * null here as the sign of a repeated unbind.
   */
  private SettingsL2Fragment target;

  /**
   * Each view field below holds a view that was given a click listener, so unbind can remove it.
   * Views without a listener are not kept here.
   */
  private View viewPrivacyPolicy;

  private View viewTermsAndConditions;

  private View viewLoggingIn;

  private View viewManageFamily;

  private View viewNetworkPermissions;

  private View viewManagingDevice;

  private View viewChangePersonalDetails;

  private View viewYourAddress;

  private View viewIdVerification;

  private View viewPrivacyAndMarketing;

  private View viewLogOut;

  private View viewFinancialConductAuthority;

  /**
   * Every lookup is required: a missing id makes Utils throw IllegalStateException with the quoted
   * description in its message. A layout that lacks any of these ids therefore fails at bind time
   * rather than on first use.
   */
  public SettingsL2Fragment_ViewBinding(final SettingsL2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a view of another class under this id also
    // fails at bind time.
    target.phoneContactsItem = Utils.findRequiredViewAsType(source, R.id.phoneContactsItem, "field 'phoneContactsItem'", SettingsUnderlinedSwitchView.class);
    view = Utils.findRequiredView(source, R.id.privacyPolicyView, "field 'privacyPolicyView' and method 'privacyPolicyClick'");
    target.privacyPolicyView = view;
    viewPrivacyPolicy = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled. Two quick taps, even on two different items, reach only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so it keeps the fragment
        // reachable for as long as it stays attached to the view.
        target.privacyPolicyClick();
      }
    });
    target.bottomBorder = Utils.findRequiredView(source, R.id.bottomBorder, "field 'bottomBorder'");
    view = Utils.findRequiredView(source, R.id.termsAndConditionsView, "field 'termsAndConditionsView' and method 'termsAndConditionsClick'");
    target.termsAndConditionsView = view;
    viewTermsAndConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.termsAndConditionsClick();
      }
    });
    target.contentLockItem = Utils.findRequiredViewAsType(source, R.id.contentLockItem, "field 'contentLockItem'", ContentLockSettingsView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.versionTextView, "field 'versionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loggingInItem, "field 'loggingInItem' and method 'loggingItemClick'");
    // The view is first found as a plain View for the listener, then castView checks that it is a
    // SettingsItemView before it is stored in the fragment.
    target.loggingInItem = Utils.castView(view, R.id.loggingInItem, "field 'loggingInItem'", SettingsItemView.class);
    viewLoggingIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.loggingItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.manageFamilyItem, "field 'manageFamilyItem' and method 'manageFamilyOnClick'");
    target.manageFamilyItem = Utils.castView(view, R.id.manageFamilyItem, "field 'manageFamilyItem'", SettingsItemView.class);
    viewManageFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.manageFamilyOnClick();
      }
    });
    // This item is stored as a plain View, so no type check applies to it.
    view = Utils.findRequiredView(source, R.id.networkPermissions, "field 'networkPermissionsItem' and method 'networkPermissionsClick'");
    target.networkPermissionsItem = view;
    viewNetworkPermissions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.networkPermissionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.managingDeviceItem, "field 'managingDeviceItem' and method 'manageDeviceOnClick'");
    target.managingDeviceItem = Utils.castView(view, R.id.managingDeviceItem, "field 'managingDeviceItem'", SettingsItemView.class);
    viewManagingDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.manageDeviceOnClick();
      }
    });
    // The id changePersonalDetailsItem is stored in the fragment field changeOfOwnershipItem and
    // wired to cooItemClick, so a rename on either side has to be matched here.
    view = Utils.findRequiredView(source, R.id.changePersonalDetailsItem, "field 'changeOfOwnershipItem' and method 'cooItemClick'");
    target.changeOfOwnershipItem = Utils.castView(view, R.id.changePersonalDetailsItem, "field 'changeOfOwnershipItem'", SettingsItemView.class);
    viewChangePersonalDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.cooItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yourAddressItem, "field 'yourAddressItem' and method 'coaItemClick'");
    target.yourAddressItem = Utils.castView(view, R.id.yourAddressItem, "field 'yourAddressItem'", SettingsItemView.class);
    viewYourAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.coaItemClick();
      }
    });
    target.notificationsItem = Utils.findRequiredViewAsType(source, R.id.notificationsItem, "field 'notificationsItem'", SettingsItemView.class);
    view = Utils.findRequiredView(source, R.id.idVerificationItem, "field 'idVerificationItem' and method 'idVerificationItemClick'");
    target.idVerificationItem = Utils.castView(view, R.id.idVerificationItem, "field 'idVerificationItem'", SettingsItemView.class);
    viewIdVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.idVerificationItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyAndMarketingItem, "field 'privacyAndMarketingItem' and method 'privacyAndMarketingItemClick'");
    target.privacyAndMarketingItem = Utils.castView(view, R.id.privacyAndMarketingItem, "field 'privacyAndMarketingItem'", SettingsItemView.class);
    viewPrivacyAndMarketing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.privacyAndMarketingItemClick();
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    // This view and the next one get a listener but no fragment field, so only this object holds a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.logOutItem, "method 'logOutItemClick'");
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.logOutItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.financialConductAuthorityCta, "method 'financialConductAuthorityClick'");
    viewFinancialConductAuthority = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.financialConductAuthorityClick();
      }
    });
  }

  /**
   * Releases every binding made by the constructor. Afterwards the fragment's view fields and this
   * object's references are all null.
   */
  @Override
  public final void unbind() {
    SettingsL2Fragment target = this.target;
    // A second call finds target already null and throws here, before it reaches the view fields
    // below, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A local copy keeps the fragment usable for the rest of the method, while the cleared field
    // marks this binding as spent.
    this.target = null;

    // Nulling the fragment's fields drops its references into the view tree, so the views can be
    // collected while the fragment lives on. Fragment code that reads these fields after unbind
    // gets null.
    target.phoneContactsItem = null;
    target.privacyPolicyView = null;
    target.bottomBorder = null;
    target.termsAndConditionsView = null;
    target.contentLockItem = null;
    target.versionTextView = null;
    target.loggingInItem = null;
    target.manageFamilyItem = null;
    target.networkPermissionsItem = null;
    target.managingDeviceItem = null;
    target.changeOfOwnershipItem = null;
    target.yourAddressItem = null;
    target.notificationsItem = null;
    target.idVerificationItem = null;
    target.privacyAndMarketingItem = null;
    target.stateLayout = null;

    // Removing each listener breaks the path from a view, which may outlive this binding, back to
    // the fragment through the listener's captured target.
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewTermsAndConditions.setOnClickListener(null);
    viewTermsAndConditions = null;
    viewLoggingIn.setOnClickListener(null);
    viewLoggingIn = null;
    viewManageFamily.setOnClickListener(null);
    viewManageFamily = null;
    viewNetworkPermissions.setOnClickListener(null);
    viewNetworkPermissions = null;
    viewManagingDevice.setOnClickListener(null);
    viewManagingDevice = null;
    viewChangePersonalDetails.setOnClickListener(null);
    viewChangePersonalDetails = null;
    viewYourAddress.setOnClickListener(null);
    viewYourAddress = null;
    viewIdVerification.setOnClickListener(null);
    viewIdVerification = null;
    viewPrivacyAndMarketing.setOnClickListener(null);
    viewPrivacyAndMarketing = null;
    // The two listener-only views are detached here too, because the fragment has no field for
    // them that could be nulled.
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
    viewFinancialConductAuthority.setOnClickListener(null);
    viewFinancialConductAuthority = null;
  }
}
