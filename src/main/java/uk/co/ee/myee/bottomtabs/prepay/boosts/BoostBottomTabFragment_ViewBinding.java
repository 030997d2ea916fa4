/*
 * Looks up the boosts tab's views in an inflated layout, stores them in the fragment's fields, and
 * routes taps on three views to fragment methods. The constructor does all lookups and listener
 * wiring in one pass. Afterwards unbind must be called once to null those fields and detach the
 * listeners. The target field is shared by both steps, and unbind sets it to null to mark the
 * binding as cleared.
 */
package uk.co.ee.myee.bottomtabs.prepay.boosts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.StateLayout;
import o.StampsView;

import uk.co.ee.myee.R;

public class BoostBottomTabFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment's fields; null after unbind, which is how a
   * repeated unbind is detected.
   */
  private BoostBottomTabFragment target;

  /**
   * These three view fields exist so unbind can remove their click listeners; the learn-more and
   * get-pack views are never stored on the fragment itself.
   */
  private View addThisBoostView;

  private View learnMoreView;

  private View getPackView;

  public BoostBottomTabFragment_ViewBinding(final BoostBottomTabFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from source or the view has a different
    // type, quoting the field name, so a layout mismatch fails here at bind time rather than later
    // as a null field.
    target.currentBoostsLayout = Utils.findRequiredViewAsType(source, R.id.current_boosts_layout, "field 'currentBoostsLayout'", StateLayout.class);
    target.currentBoostsContainer = Utils.findRequiredViewAsType(source, R.id.current_boosts_container, "field 'currentBoostsContainer'", LinearLayout.class);
    target.currentBoostsInfo = Utils.findRequiredViewAsType(source, R.id.current_boosts_info, "field 'currentBoostsInfo'", TextView.class);
    target.freeBoostsProgressStateLayout = Utils.findRequiredViewAsType(source, R.id.free_boosts_progress_layout, "field 'freeBoostsProgressStateLayout'", StateLayout.class);
    target.freeBoostsView = Utils.findRequiredViewAsType(source, R.id.free_boosts_progress_view, "field 'freeBoostsView'", ConstraintLayout.class);
    target.packsRemainingLabelTextView = Utils.findRequiredViewAsType(source, R.id.packs_remaining_text_view, "field 'packsRemainingLabelTextView'", TextView.class);
    target.loyaltyStampsView = Utils.findRequiredViewAsType(source, R.id.loyalty_stamp_view, "field 'loyaltyStampsView'", StampsView.class);
    target.freeBoostAdviceLabelTextView = Utils.findRequiredViewAsType(source, R.id.free_boost_advice_text_view, "field 'freeBoostAdviceLabelTextView'", TextView.class);
    target.noBoostsStateLayout = Utils.findRequiredViewAsType(source, R.id.no_boosts_layout, "field 'noBoostsStateLayout'", StateLayout.class);
    target.noBoostsView = Utils.findRequiredViewAsType(source, R.id.no_boosts_view, "field 'noBoostsView'", ConstraintLayout.class);
    target.claimBoostsHeader = Utils.findRequiredViewAsType(source, R.id.claim_boost_header, "field 'claimBoostsHeader'", TextView.class);
    target.claimBoostsSubHeader = Utils.findRequiredViewAsType(source, R.id.claim_boost_sub_header, "field 'claimBoostsSubHeader'", TextView.class);
    target.claimBoostsMessage = Utils.findRequiredViewAsType(source, R.id.claim_boost_type_message, "field 'claimBoostsMessage'", TextView.class);
    target.claimBoostsStampsView = Utils.findRequiredViewAsType(source, R.id.claim_boost_stamp, "field 'claimBoostsStampsView'", StampsView.class);
    target.claimBoostsSelectorRecycler = Utils.findRequiredViewAsType(source, R.id.claim_boost_selector_container, "field 'claimBoostsSelectorRecycler'", RecyclerView.class);
    // The add-this-boost button is both a fragment field and a click target, so it is found once
    // as a plain View, cast for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.cta_add_this_boost, "field 'addThisBoostCta' and method 'onClaimingFreeBoost'");
    target.addThisBoostCta = Utils.castView(view, R.id.cta_add_this_boost, "field 'addThisBoostCta'", Button.class);
    addThisBoostView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap should reach
    // onClaimingFreeBoost once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaimingFreeBoost();
      }
    });
    target.claimBoostsStateLayout = Utils.findRequiredViewAsType(source, R.id.claim_boosts_layout, "field 'claimBoostsStateLayout'", StateLayout.class);
    target.claimBoostsView = Utils.findRequiredViewAsType(source, R.id.claim_boosts_view, "field 'claimBoostsView'", ConstraintLayout.class);
    // Learn-more is bound only for its click, so no cast or fragment field is needed.
    view = Utils.findRequiredView(source, R.id.learn_more_text_view, "method 'termsAndConditionsClick'");
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termsAndConditionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_pack_button, "method 'onGetPackClick'");
    getPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetPackClick();
      }
    });
  }

  @Override
  public final void unbind() {
    // Copying to a local and then nulling this.target makes a second unbind throw
    // IllegalStateException instead of clearing twice.
    BoostBottomTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views after its view hierarchy is
    // gone.
    target.currentBoostsLayout = null;
    target.currentBoostsContainer = null;
    target.currentBoostsInfo = null;
    target.freeBoostsProgressStateLayout = null;
    target.freeBoostsView = null;
    target.packsRemainingLabelTextView = null;
    target.loyaltyStampsView = null;
    target.freeBoostAdviceLabelTextView = null;
    target.noBoostsStateLayout = null;
    target.noBoostsView = null;
    target.claimBoostsHeader = null;
    target.claimBoostsSubHeader = null;
    target.claimBoostsMessage = null;
    target.claimBoostsStampsView = null;
    target.claimBoostsSelectorRecycler = null;
    target.addThisBoostCta = null;
    target.claimBoostsStateLayout = null;
    target.claimBoostsView = null;

    // The anonymous listeners capture the fragment, so clearing them stops the views from keeping
    // it reachable.
    addThisBoostView.setOnClickListener(null);
    addThisBoostView = null;
    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    getPackView.setOnClickListener(null);
    getPackView = null;
  }
}
