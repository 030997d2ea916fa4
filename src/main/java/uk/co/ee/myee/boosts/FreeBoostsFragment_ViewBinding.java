/*
 * Connects FreeBoostsFragment's view fields to the views of its inflated layout, wires five
 * clickable views to its handlers, and undoes both in unbind. The constructor looks up each id in
 * source and casts it to the field's type. It also keeps its own reference to each clickable view,
 * so unbind can still remove the listeners after the fragment's fields are nulled. The
 * zero-stamps, collect-stamps and earned-boosts buttons all call onBuyPackClick, addThisBoostCta
 * calls onClaimingFreeBoost, and get_pack_button calls onGetPackClick. Each construction allows
 * exactly one unbind; a second unbind throws IllegalStateException.
 */
package uk.co.ee.myee.boosts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import o.BoostsTrackerView;
import o.StampsRemainderView;
import o.StampsView;
import o.StateLayout;

import uk.co.ee.myee.R;

public class FreeBoostsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that state is how unbind detects a repeated
   * call.
   */
  private FreeBoostsFragment target;

  /**
   * Held here and not read back from the fragment, because unbind nulls target.addThisBoostCta
   * before it removes this view's listener.
   */
  private View addThisBoostCtaView;

  private View zeroStampsGetPackButtonView;

  private View collectStampsGetPackButtonView;

  private View earnedBoostsGetPackButtonView;

  /**
   * The only reference to get_pack_button. The fragment has no field for it, so unbind can reach
   * it only through this field.
   */
  private View getPackButtonView;

  /**
   * Every lookup here is required. A missing id, or a view whose class does not match the field
   * type, makes the constructor throw, so source must be a layout that contains all of these ids.
   */
  public FreeBoostsFragment_ViewBinding(final FreeBoostsFragment target, View source) {
    this.target = target;

    // Reused for the five clickable views, each of which needs its listener set on the same object
    // that was cast into the fragment field.
    View view;
    // The scroll view and the current-boosts state layout, title, container and info text are
    // plain field bindings and get no listeners.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.currentBoostsLayout = Utils.findRequiredViewAsType(source, R.id.current_boosts_layout, "field 'currentBoostsLayout'", StateLayout.class);
    target.currentBoostsTitle = Utils.findRequiredViewAsType(source, R.id.current_boosts_title, "field 'currentBoostsTitle'", TextView.class);
    target.currentBoostsContainer = Utils.findRequiredViewAsType(source, R.id.current_boosts_container, "field 'currentBoostsContainer'", LinearLayout.class);
    target.currentBoostsInfo = Utils.findRequiredViewAsType(source, R.id.current_boosts_info, "field 'currentBoostsInfo'", TextView.class);
    target.trackerInfoText = Utils.findRequiredViewAsType(source, R.id.tracker_info_text, "field 'trackerInfoText'", TextView.class);
    // Custom view classes are cast like platform ones, so the layout must declare exactly these
    // classes or subclasses of them for each id.
    target.boostsTrackerView = Utils.findRequiredViewAsType(source, R.id.free_boosts_tracker_view, "field 'boostsTrackerView'", BoostsTrackerView.class);
    target.boostsTracker = Utils.findRequiredViewAsType(source, R.id.boosts_tracker, "field 'boostsTracker'", MaterialCardView.class);
    target.freeBoostsProgressStateLayout = Utils.findRequiredViewAsType(source, R.id.free_boosts_progress_layout, "field 'freeBoostsProgressStateLayout'", StateLayout.class);
    target.freeBoostsView = Utils.findRequiredViewAsType(source, R.id.free_boosts_progress_view, "field 'freeBoostsView'", MaterialCardView.class);
    target.packsRemainingLabelTextView = Utils.findRequiredViewAsType(source, R.id.packs_remaining_text_view, "field 'packsRemainingLabelTextView'", TextView.class);
    // loyaltyStampsView and claimBoostsStampsView below share the StampsView type but come from
    // different ids, so each field points at its own view.
    target.loyaltyStampsView = Utils.findRequiredViewAsType(source, R.id.loyalty_stamp_view, "field 'loyaltyStampsView'", StampsView.class);
    target.freeBoostAdviceLabelTextView = Utils.findRequiredViewAsType(source, R.id.free_boost_advice_text_view, "field 'freeBoostAdviceLabelTextView'", TextView.class);
    target.noBoostsStateLayout = Utils.findRequiredViewAsType(source, R.id.no_boosts_layout, "field 'noBoostsStateLayout'", StateLayout.class);
    target.noBoostsView = Utils.findRequiredViewAsType(source, R.id.no_boosts_view, "field 'noBoostsView'", MaterialCardView.class);
    // The three numbered content fields hold three separate TextViews, each looked up by its own
    // id.
    target.moreInfoTitleTextView = Utils.findRequiredViewAsType(source, R.id.more_info_title_text_view, "field 'moreInfoTitleTextView'", TextView.class);
    target.moreInfoHeaderTextView = Utils.findRequiredViewAsType(source, R.id.more_info_header_text_view, "field 'moreInfoHeaderTextView'", TextView.class);
    target.moreInfoContent1TextView = Utils.findRequiredViewAsType(source, R.id.more_info_content1_text_view, "field 'moreInfoContent1TextView'", TextView.class);
    target.moreInfoContent2TextView = Utils.findRequiredViewAsType(source, R.id.more_info_content2_text_view, "field 'moreInfoContent2TextView'", TextView.class);
    target.moreInfoContent3TextView = Utils.findRequiredViewAsType(source, R.id.more_info_content3_text_view, "field 'moreInfoContent3TextView'", TextView.class);
    target.learnMoreTextView = Utils.findRequiredViewAsType(source, R.id.learn_more_text_view, "field 'learnMoreTextView'", TextView.class);
    target.claimBoostsHeader = Utils.findRequiredViewAsType(source, R.id.claim_boost_header, "field 'claimBoostsHeader'", TextView.class);
    target.claimBoostsSubHeader = Utils.findRequiredViewAsType(source, R.id.claim_boost_sub_header, "field 'claimBoostsSubHeader'", TextView.class);
    target.claimBoostsMessage = Utils.findRequiredViewAsType(source, R.id.claim_boost_type_message, "field 'claimBoostsMessage'", TextView.class);
    target.claimBoostsStampsView = Utils.findRequiredViewAsType(source, R.id.claim_boost_stamp, "field 'claimBoostsStampsView'", StampsView.class);
    // claimBoostsSelectorRecycler is only bound here; its adapter and layout manager must come
    // from the fragment.
    target.claimBoostsSelectorRecycler = Utils.findRequiredViewAsType(source, R.id.claim_boost_selector_container, "field 'claimBoostsSelectorRecycler'", RecyclerView.class);
    // The description names both the field and the method, so a failure for this id reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.cta_add_this_boost, "field 'addThisBoostCta' and method 'onClaimingFreeBoost'");
    // castView throws if the view is not a Button; the listener below is attached to the same view
    // object.
    target.addThisBoostCta = Utils.castView(view, R.id.cta_add_this_boost, "field 'addThisBoostCta'", Button.class);
    addThisBoostCtaView = view;
    // The listener holds the fragment, so clicks call onClaimingFreeBoost on this target until
    // unbind removes the listener.
    view.setOnClickListener(new FreeBoostsFragment_ViewBinding$3(target));
    target.claimBoostsStateLayout = Utils.findRequiredViewAsType(source, R.id.claim_boosts_layout, "field 'claimBoostsStateLayout'", StateLayout.class);
    target.claimBoostsView = Utils.findRequiredViewAsType(source, R.id.claim_boosts_view, "field 'claimBoostsView'", MaterialCardView.class);
    target.viewStampsZeroContainer = Utils.findRequiredViewAsType(source, R.id.viewStampsZeroContainer, "field 'viewStampsZeroContainer'", MaterialCardView.class);
    target.viewStampsCollectContainer = Utils.findRequiredViewAsType(source, R.id.viewStampsCollectContainer, "field 'viewStampsCollectContainer'", MaterialCardView.class);
    target.viewStampsEarnedBoostsContainer = Utils.findRequiredViewAsType(source, R.id.viewStampsEarnedBoostsContainer, "field 'viewStampsEarnedBoostsContainer'", MaterialCardView.class);
    // The first of three get-pack buttons wired to onBuyPackClick. A tap on any of them runs the
    // same handler, so the fragment cannot tell from the call which button was pressed.
    view = Utils.findRequiredView(source, R.id.zeroStampsGetPackButton, "field 'zeroStampsGetPackButton' and method 'onBuyPackClick'");
    target.zeroStampsGetPackButton = Utils.castView(view, R.id.zeroStampsGetPackButton, "field 'zeroStampsGetPackButton'", Button.class);
    zeroStampsGetPackButtonView = view;
    view.setOnClickListener(new FreeBoostsFragment_ViewBinding$2(target));
    target.zeroStampsSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.zeroStampsSubtitleTextView, "field 'zeroStampsSubtitleTextView'", TextView.class);
    target.zeroStampsDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.zeroStampsDescriptionTextView, "field 'zeroStampsDescriptionTextView'", TextView.class);
    target.zeroStampsTitleTextView = Utils.findRequiredViewAsType(source, R.id.zeroStampsTitleTextView, "field 'zeroStampsTitleTextView'", TextView.class);
    // Same pattern as the zero-stamps button: field cast, reference kept for unbind, then a
    // listener calling onBuyPackClick.
    view = Utils.findRequiredView(source, R.id.collectStampsGetPackButton, "field 'collectStampsGetPackButton' and method 'onBuyPackClick'");
    target.collectStampsGetPackButton = Utils.castView(view, R.id.collectStampsGetPackButton, "field 'collectStampsGetPackButton'", Button.class);
    collectStampsGetPackButtonView = view;
    view.setOnClickListener(new FreeBoostsFragment_ViewBinding$1(target));
    target.collectStampsSubtitle = Utils.findRequiredViewAsType(source, R.id.collectStampsSubtitle, "field 'collectStampsSubtitle'", TextView.class);
    target.collectStampsDescription = Utils.findRequiredViewAsType(source, R.id.collectStampsDescription, "field 'collectStampsDescription'", TextView.class);
    target.collectStampsTitle = Utils.findRequiredViewAsType(source, R.id.collectStampsTitle, "field 'collectStampsTitle'", TextView.class);
    target.collectNumberTextView = Utils.findRequiredViewAsType(source, R.id.collectNumberTextView, "field 'collectNumberTextView'", TextView.class);
    // collectNumberStampsRemainderView and earnedBoostsStampsRemainderView share a type but are
    // looked up by separate ids.
    target.collectNumberStampsRemainderView = Utils.findRequiredViewAsType(source, R.id.collectNumberStampsRemainderView, "field 'collectNumberStampsRemainderView'", StampsRemainderView.class);
    // The third button calling onBuyPackClick, through its own listener instance.
    view = Utils.findRequiredView(source, R.id.earnedBoostsGetPackButton, "field 'earnedBoostsGetPackButton' and method 'onBuyPackClick'");
    target.earnedBoostsGetPackButton = Utils.castView(view, R.id.earnedBoostsGetPackButton, "field 'earnedBoostsGetPackButton'", Button.class);
    earnedBoostsGetPackButtonView = view;
    view.setOnClickListener(new FreeBoostsFragment_ViewBinding$4(target));
    target.earnedBoostsDescription = Utils.findRequiredViewAsType(source, R.id.earnedBoostsDescription, "field 'earnedBoostsDescription'", TextView.class);
    target.earnedBoostsTitle = Utils.findRequiredViewAsType(source, R.id.earnedBoostsTitle, "field 'earnedBoostsTitle'", TextView.class);
    target.earnedBoostsStampsRemainderView = Utils.findRequiredViewAsType(source, R.id.earnedBoostsStampsRemainderView, "field 'earnedBoostsStampsRemainderView'", StampsRemainderView.class);
    target.boostContainer = Utils.findRequiredViewAsType(source, R.id.boostContainer, "field 'boostContainer'", ConstraintLayout.class);
    target.zeroStampsImageView = Utils.findRequiredViewAsType(source, R.id.zeroStampsImageView, "field 'zeroStampsImageView'", ImageView.class);
    target.collectStampsImageView = Utils.findRequiredViewAsType(source, R.id.collectStampsImageView, "field 'collectStampsImageView'", ImageView.class);
    target.earnedBoostsImageView = Utils.findRequiredViewAsType(source, R.id.earnedBoostsImageView, "field 'earnedBoostsImageView'", ImageView.class);
    // boostsCompletedPayMonthlyPlanButton is bound as a field only and gets no listener here, so
    // any click behaviour for it must be set by the fragment.
    target.boostsCompletedPayMonthlyPlanButton = Utils.findRequiredViewAsType(source, R.id.boostsCompletedPayMonthlyPlanButton, "field 'boostsCompletedPayMonthlyPlanButton'", Button.class);
    target.boostsCompletedImageView = Utils.findRequiredViewAsType(source, R.id.boostsCompletedImageView, "field 'boostsCompletedImageView'", ImageView.class);
    target.boostsCompletedDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.boostsCompletedDescriptionTextView, "field 'boostsCompletedDescriptionTextView'", TextView.class);
    target.boostsCompletedTitle = Utils.findRequiredViewAsType(source, R.id.boostsCompletedTitle, "field 'boostsCompletedTitle'", TextView.class);
    target.viewBoostsCompletedContainer = Utils.findRequiredViewAsType(source, R.id.viewBoostsCompletedContainer, "field 'viewBoostsCompletedContainer'", MaterialCardView.class);
    // Bound for its click only, so the description mentions just the method, and the view is
    // stored only in getPackButtonView.
    view = Utils.findRequiredView(source, R.id.get_pack_button, "method 'onGetPackClick'");
    getPackButtonView = view;
    // Last step of the constructor; after it, all five clickable views forward taps to the
    // fragment.
    view.setOnClickListener(new FreeBoostsFragment_ViewBinding$5(target));
  }

  @Override
  public final void unbind() {
    // Copies target into a local and then nulls the field, so a second unbind finds null and
    // throws instead of clearing again.
    FreeBoostsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is nulled here, so fragment code that reads them after
    // unbind gets null.
    target.scrollView = null;
    target.currentBoostsLayout = null;
    target.currentBoostsTitle = null;
    target.currentBoostsContainer = null;
    target.currentBoostsInfo = null;
    target.trackerInfoText = null;
    target.boostsTrackerView = null;
    target.boostsTracker = null;
    target.freeBoostsProgressStateLayout = null;
    target.freeBoostsView = null;
    target.packsRemainingLabelTextView = null;
    target.loyaltyStampsView = null;
    target.freeBoostAdviceLabelTextView = null;
    target.noBoostsStateLayout = null;
    target.noBoostsView = null;
    target.moreInfoTitleTextView = null;
    target.moreInfoHeaderTextView = null;
    target.moreInfoContent1TextView = null;
    target.moreInfoContent2TextView = null;
    target.moreInfoContent3TextView = null;
    target.learnMoreTextView = null;
    target.claimBoostsHeader = null;
    target.claimBoostsSubHeader = null;
    target.claimBoostsMessage = null;
    target.claimBoostsStampsView = null;
    target.claimBoostsSelectorRecycler = null;
    target.addThisBoostCta = null;
    target.claimBoostsStateLayout = null;
    target.claimBoostsView = null;
    target.viewStampsZeroContainer = null;
    target.viewStampsCollectContainer = null;
    target.viewStampsEarnedBoostsContainer = null;
    target.zeroStampsGetPackButton = null;
    target.zeroStampsSubtitleTextView = null;
    target.zeroStampsDescriptionTextView = null;
    target.zeroStampsTitleTextView = null;
    target.collectStampsGetPackButton = null;
    target.collectStampsSubtitle = null;
    target.collectStampsDescription = null;
    target.collectStampsTitle = null;
    target.collectNumberTextView = null;
    target.collectNumberStampsRemainderView = null;
    target.earnedBoostsGetPackButton = null;
    target.earnedBoostsDescription = null;
    target.earnedBoostsTitle = null;
    target.earnedBoostsStampsRemainderView = null;
    target.boostContainer = null;
    target.zeroStampsImageView = null;
    target.collectStampsImageView = null;
    target.earnedBoostsImageView = null;
    target.boostsCompletedPayMonthlyPlanButton = null;
    target.boostsCompletedImageView = null;
    target.boostsCompletedDescriptionTextView = null;
    target.boostsCompletedTitle = null;
    target.viewBoostsCompletedContainer = null;

    // Listeners are removed through this binding's own references, which nulling the fragment's
    // fields above did not touch. Removing them stops later taps from reaching the fragment and
    // drops each listener's reference to it.
    addThisBoostCtaView.setOnClickListener(null);
    addThisBoostCtaView = null;
    zeroStampsGetPackButtonView.setOnClickListener(null);
    zeroStampsGetPackButtonView = null;
    collectStampsGetPackButtonView.setOnClickListener(null);
    collectStampsGetPackButtonView = null;
    earnedBoostsGetPackButtonView.setOnClickListener(null);
    earnedBoostsGetPackButtonView = null;
    // get_pack_button is handled the same way as the other four clickable views, although the
    // fragment never held a field for it.
    getPackButtonView.setOnClickListener(null);
    getPackButtonView = null;
  }
}
