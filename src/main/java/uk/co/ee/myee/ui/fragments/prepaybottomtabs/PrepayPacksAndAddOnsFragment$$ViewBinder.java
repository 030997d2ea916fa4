/*
 * Connects the fragment's view fields to the views in its inflated layout, and later disconnects
 * them. bind looks up each view by ID as a required view, casts it to the field's type and assigns
 * it. unbind sets the same seventeen fields back to null. The fragment calls ViewBinder.bind from
 * onViewCreated and ViewBinder.unbind from onDestroyView, so the fields hold views only between
 * those two callbacks.
 */
package uk.co.ee.myee.ui.fragments.prepaybottomtabs;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class PrepayPacksAndAddOnsFragment$$ViewBinder<T extends PrepayPacksAndAddOnsFragment> implements ViewBinder.Binder {
  @Override
  public final void bind(ViewBinder.Finder finder, Object host, KeyEvent.Callback source) {
    // host is cast to the concrete fragment class, so passing any other object throws
    // ClassCastException before any field is set.
    PrepayPacksAndAddOnsFragment target = (PrepayPacksAndAddOnsFragment) host;
    // Every line here follows one pattern: findRequiredView looks up the ID in source, and
    // castView converts the result to the field's declared type. The quoted string naming the
    // field is passed to both calls. The IDs match the fragment's @BindView annotations one for
    // one.
    target.packTitle = finder.castView((View) finder.findRequiredView(source, R.id.pack_title, "field 'packTitle'"), R.id.pack_title, "field 'packTitle'");
    target.currentPackName = finder.castView((View) finder.findRequiredView(source, R.id.current_pack_name, "field 'currentPackName'"), R.id.current_pack_name, "field 'currentPackName'");
    target.currentPackDaysLeft = finder.castView((View) finder.findRequiredView(source, R.id.current_pack_period, "field 'currentPackDaysLeft'"), R.id.current_pack_period, "field 'currentPackDaysLeft'");
    target.nextPackTitle = finder.castView((View) finder.findRequiredView(source, R.id.next_pack_title, "field 'nextPackTitle'"), R.id.next_pack_title, "field 'nextPackTitle'");
    target.nextPackName = finder.castView((View) finder.findRequiredView(source, R.id.next_pack_name, "field 'nextPackName'"), R.id.next_pack_name, "field 'nextPackName'");
    target.nextPackDuration = finder.castView((View) finder.findRequiredView(source, R.id.next_pack_duration, "field 'nextPackDuration'"), R.id.next_pack_duration, "field 'nextPackDuration'");
    target.nextPackCost = finder.castView((View) finder.findRequiredView(source, R.id.next_pack_cost, "field 'nextPackCost'"), R.id.next_pack_cost, "field 'nextPackCost'");
    target.packMessage = finder.castView((View) finder.findRequiredView(source, R.id.pack_message, "field 'packMessage'"), R.id.pack_message, "field 'packMessage'");
    target.packActionButton = finder.castView((View) finder.findRequiredView(source, R.id.pack_action_button, "field 'packActionButton'"), R.id.pack_action_button, "field 'packActionButton'");
    target.addOnsTitle = finder.castView((View) finder.findRequiredView(source, R.id.add_ons_title, "field 'addOnsTitle'"), R.id.add_ons_title, "field 'addOnsTitle'");
    target.addOnsInfoMessage = finder.castView((View) finder.findRequiredView(source, R.id.add_ons_info_message, "field 'addOnsInfoMessage'"), R.id.add_ons_info_message, "field 'addOnsInfoMessage'");
    target.noOfAddOns = finder.castView((View) finder.findRequiredView(source, R.id.no_of_add_ons, "field 'noOfAddOns'"), R.id.no_of_add_ons, "field 'noOfAddOns'");
    target.viewAddOnsButton = finder.castView((View) finder.findRequiredView(source, R.id.view_add_ons_button, "field 'viewAddOnsButton'"), R.id.view_add_ons_button, "field 'viewAddOnsButton'");
    // The field name and the ID differ here, as they do for currentPackDaysLeft, addOnsButton and
    // packLayout. The ID, not the field name, decides which view ends up in the field.
    target.addOnsLabel = finder.castView((View) finder.findRequiredView(source, R.id.add_ons_button_message, "field 'addOnsLabel'"), R.id.add_ons_button_message, "field 'addOnsLabel'");
    target.addOnsButton = finder.castView((View) finder.findRequiredView(source, R.id.get_add_ons_button, "field 'addOnsButton'"), R.id.get_add_ons_button, "field 'addOnsButton'");
    target.addOnsStateLayout = finder.castView((View) finder.findRequiredView(source, R.id.add_ons_state_layout, "field 'addOnsStateLayout'"), R.id.add_ons_state_layout, "field 'addOnsStateLayout'");
    target.packLayout = finder.castView((View) finder.findRequiredView(source, R.id.pack_display_layout, "field 'packLayout'"), R.id.pack_display_layout, "field 'packLayout'");
  }

  @Override
  public final void unbind(BaseFragment fragment) {
    // This cast also needs the concrete fragment class, even though the parameter is typed as
    // BaseFragment.
    PrepayPacksAndAddOnsFragment target = (PrepayPacksAndAddOnsFragment) fragment;
    // Clearing the fields drops the fragment's references to the destroyed view hierarchy. Until
    // bind runs again, any read of these fields gives null.
    target.packTitle = null;
    target.currentPackName = null;
    target.currentPackDaysLeft = null;
    target.nextPackTitle = null;
    target.nextPackName = null;
    target.nextPackDuration = null;
    target.nextPackCost = null;
    target.packMessage = null;
    target.packActionButton = null;
    target.addOnsTitle = null;
    target.addOnsInfoMessage = null;
    target.noOfAddOns = null;
    target.viewAddOnsButton = null;
    target.addOnsLabel = null;
    target.addOnsButton = null;
    target.addOnsStateLayout = null;
    target.packLayout = null;
  }
}
