/*
 * Connects a CurrentUsageBottomTabFragment to the views inside a given root view, and later
 * disconnects it. The constructor looks up each view by resource id and stores it in one of the
 * fragment's fields. For six clickable views it also attaches a listener object that calls one
 * fragment method, and it keeps its own reference to each of those six views. unbind reverses all
 * of this and may run only once per binding: it clears the fragment fields and detaches every
 * listener the constructor set.
 */
package uk.co.ee.myee.bottomtabs.postpay.currentusage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;
import o.onFragmentAttached;
import o.pickPivotInVariables;

import uk.co.ee.myee.R;

public class CurrentUsageBottomTabFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which is how a repeated call is
   * detected.
   */
  private CurrentUsageBottomTabFragment target;

  /**
   * These are the views whose click listeners this binding set, kept so that unbind can remove the
   * listeners. btnSeeAllowancesView and btnSeeEveryoneView have no matching fragment field.
   */
  private View btnLastBillView;

  private View btnSeeAllChargesView;

  private View btnSeeDataUsageBreakdownView;

  private View btnGiftDataView;

  private View btnSeeAllowancesView;

  private View btnSeeEveryoneView;

  /**
   * Every lookup is required. If an id is absent from source, or a view is not of the expected
   * class, the library throws IllegalStateException quoting the description string, and the fields
   * already assigned stay set on the fragment.
   */
  public CurrentUsageBottomTabFragment_ViewBinding(final CurrentUsageBottomTabFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtPeriod = Utils.findRequiredViewAsType(source, R.id.txt_period, "field 'txtPeriod'", TextView.class);
    // The two-step lookup followed by castView is used here instead of the one-step typed lookup,
    // because the untyped view is also needed to carry the listener; the cast supplies the
    // TextView field.
    view = Utils.findRequiredView(source, R.id.btn_last_bill, "field 'btnLastBill' and method 'seeLastBill'");
    target.btnLastBill = Utils.castView(view, R.id.btn_last_bill, "field 'btnLastBill'", TextView.class);
    btnLastBillView = view;
    view.setOnClickListener(new CurrentUsageBottomTabFragment_ViewBinding$3(target));
    target.tvRefreshDate = Utils.findRequiredViewAsType(source, R.id.txt_refresh_date, "field 'tvRefreshDate'", TextView.class);
    target.tvExtraChargesCost = Utils.findRequiredViewAsType(source, R.id.txt_extra_charges_cost, "field 'tvExtraChargesCost'", TextView.class);
    target.additionalInfo = Utils.findRequiredViewAsType(source, R.id.txt_additional_info, "field 'additionalInfo'", TextView.class);
    target.txtAllowancesNumber = Utils.findRequiredViewAsType(source, R.id.txt_allowances_number, "field 'txtAllowancesNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_all_charges, "field 'btnSeeAllCharges' and method 'seeAllCharges'");
    // Assigned without a cast, so the fragment field receives the plain View.
    target.btnSeeAllCharges = view;
    btnSeeAllChargesView = view;
    view.setOnClickListener(new CurrentUsageBottomTabFragment_ViewBinding$2(target));
    view = Utils.findRequiredView(source, R.id.btn_see_data_usage_breakdown, "field 'btnSeeDataUsageBreakdown' and method 'seeDataUsageBreakdown'");
    target.btnSeeDataUsageBreakdown = Utils.castView(view, R.id.btn_see_data_usage_breakdown, "field 'btnSeeDataUsageBreakdown'", Button.class);
    btnSeeDataUsageBreakdownView = view;
    view.setOnClickListener(new CurrentUsageBottomTabFragment_ViewBinding$4(target));
    target.familyUsageLayout = Utils.findRequiredViewAsType(source, R.id.family_usage_layout, "field 'familyUsageLayout'", ConstraintLayout.class);
    // makeFragmentName, onFragmentAttached and pickPivotInVariables are checked against the found
    // views in the same way as the platform classes; a view of another class makes the lookup
    // throw.
    target.allowancesLayout = Utils.findRequiredViewAsType(source, R.id.allowances_layout, "field 'allowancesLayout'", makeFragmentName.class);
    target.extraChargesTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_extra_charges_title, "field 'extraChargesTitleTextView'", TextView.class);
    target.plusImageView = Utils.findRequiredViewAsType(source, R.id.plus_image_view, "field 'plusImageView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.premium_addon_pager, "field 'viewPager'", onFragmentAttached.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.premium_addon_indicator, "field 'circleIndicator'", pickPivotInVariables.class);
    view = Utils.findRequiredView(source, R.id.btn_gift_data, "field 'btnGiftData' and method 'giftDataClick'");
    target.btnGiftData = Utils.castView(view, R.id.btn_gift_data, "field 'btnGiftData'", Button.class);
    btnGiftDataView = view;
    view.setOnClickListener(new CurrentUsageBottomTabFragment_ViewBinding$5(target));
    // Only a click handler is bound here. The fragment gets no field for this view, so afterwards
    // it is reachable only through btnSeeAllowancesView.
    view = Utils.findRequiredView(source, R.id.btn_see_allowances, "method 'seeAllowances'");
    btnSeeAllowancesView = view;
    view.setOnClickListener(new CurrentUsageBottomTabFragment_ViewBinding$1(target));
    view = Utils.findRequiredView(source, R.id.btn_see_everyone, "method 'seeEveryoneButtonClick'");
    btnSeeEveryoneView = view;
    view.setOnClickListener(new CurrentUsageBottomTabFragment_ViewBinding$8(target));
  }

  @Override
  public final void unbind() {
    // The target is read into a local before the field is cleared. The rest of the method still
    // works on the fragment, while any second call sees null and throws.
    CurrentUsageBottomTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to its views. After unbind, reading any
    // of them gives null until a new binding is made.
    target.txtPeriod = null;
    target.btnLastBill = null;
    target.tvRefreshDate = null;
    target.tvExtraChargesCost = null;
    target.additionalInfo = null;
    target.txtAllowancesNumber = null;
    target.btnSeeAllCharges = null;
    target.btnSeeDataUsageBreakdown = null;
    target.familyUsageLayout = null;
    target.allowancesLayout = null;
    target.extraChargesTitleTextView = null;
    target.plusImageView = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.btnGiftData = null;

    // Removing each listener breaks the link from the view to the fragment held by the listener
    // object; the binding's own reference to the view is then dropped as well.
    btnLastBillView.setOnClickListener(null);
    btnLastBillView = null;
    btnSeeAllChargesView.setOnClickListener(null);
    btnSeeAllChargesView = null;
    btnSeeDataUsageBreakdownView.setOnClickListener(null);
    btnSeeDataUsageBreakdownView = null;
    btnGiftDataView.setOnClickListener(null);
    btnGiftDataView = null;
    btnSeeAllowancesView.setOnClickListener(null);
    btnSeeAllowancesView = null;
    btnSeeEveryoneView.setOnClickListener(null);
    btnSeeEveryoneView = null;
  }
}
