/*
 * Shows one pack's details and takes the user through buying it. Each onResume maps the
 * PackViewModel from the arguments into PackDetails, fills the views and records an analytics
 * state. The get-pack button either starts the prepay presenter's request, when a prepay credit
 * URL was given, or opens confirmation. That confirmation is a boosts dialog with a neutral button
 * first, via BoostsDialogListener, then the purchase confirmation dialog. Confirming that dialog
 * either submits a purchase to subscriptionUrl plus /packs or, when credit is short, offers a
 * top-up through LowCreditDialogListener. onPurchaseSuccess and onPurchaseFailed open the result
 * or error activity.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.Map;

import common.ActivityHost;
import common.Allowance;
import common.AnalyticsEvent;
import o.AnalyticsTracker;
import common.BaseFragment;
import common.ChangePackCallback;
import o.NpsEvent;
import common.ConfirmationDialog;
import common.DialogContent;
import common.DialogListeners;
import common.ErrorData;
import common.ErrorIcon;
import common.ErrorUtils;
import common.FragmentUtils;
import common.LoadingController;
import lib.PackDetails;
import common.PackDetailsMapper;
import common.PackPurchasePresenter;
import common.PackPurchaseView;
import common.PackViewModel;
import common.PrepayPackPresenter;
import common.PrepayPackView;
import common.PurchaseRequest;
import common.PurchaseResult;
import common.TextFormatter;
import common.TopUpNavigator;
import common.TopUpState;
import shared.ViewUtils;
import javax.inject.Inject;
import javax.inject.Provider;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

/**
 * Serves as the view for both presenters attached in onCreate. Package-visible fields such as
 * callback, packDetails and packViewModel are read by the two dialog listener classes in this
 * package.
 */
public class ChangePackScreenFragment extends BaseFragment
    implements PackPurchaseView, PrepayPackView {

  @BindView(R.id.creditInfoTextView) TextView creditInfoTextView;

  @BindView(R.id.packTitleTextView) TextView packTitleTextView;

  @BindView(R.id.allowancesContainer) LinearLayout allowancesContainer;

  @BindView(R.id.packTotal) TextView packTotal;

  @BindView(R.id.packTotalTitle) TextView packTotalTitle;

  @BindView(R.id.packLengthText) TextView packLengthText;

  @BindView(R.id.getPackButton) Button getPackButton;

  @BindView(R.id.boostsExhaustedImageView) ImageView boostsExhaustedImageView;

  @BindView(R.id.rolloverDataExhaustedImageView) ImageView rolloverDataExhaustedImageView;

  @BindView(R.id.boostsRolloverWarningTextView) TextView boostsRolloverWarningTextView;

  @BindView(R.id.boostsRolloverSuggestionTextView) TextView boostsRolloverSuggestionTextView;

  @BindView(R.id.boostsRolloverWarningLayout) Group boostsRolloverWarningLayout;

  /**
   * Taken from the hosting activity in onAttach; BoostsDialogListener reports a cancelled change
   * through it.
   */
  ChangePackCallback callback;

  String packGroupTitle;
  /**
   * Rebuilt from packViewModel on every onResume, so the click handler and BoostsDialogListener
   * rely on onResume having run at least once.
   */
  PackDetails packDetails;

  private String prepayCreditUrl;
  /**
   * Set from the arguments and by onMsisdnLoaded. The credit check in the confirmation dialog
   * reads it.
   */
  private String msisdn;
  /**
   * Base for the purchase URL; the confirm handler appends /packs to it.
   */
  private String subscriptionUrl;
  PackViewModel packViewModel;

  private Unbinder unbinder;
  @Inject public AnalyticsTracker analyticsTracker;
  @Inject public Provider<AnalyticsEvent.Builder> analyticsTrackerProvider;
  @Inject public ActivityHost host;
  @Inject public TextFormatter textFormatter;
  @Inject public TopUpState purchaseState;
  @Inject public PackPurchasePresenter purchasePresenter;
  @Inject public LoadingController loadingController;
  @Inject public PackDetailsMapper packRepository;
  @Inject public Provider<TopUpNavigator> transitionProvider;
  /**
   * Overwritten by every tracking call, so it only holds the most recently built event.
   */
  AnalyticsEvent analyticsEvent;
  @Inject public PrepayPackPresenter packPurchaser;

  /**
   * The argument keys written here must match the ones onCreate reads back; a null prepayCreditUrl
   * selects the non-prepay purchase path on click.
   */
  public static ChangePackScreenFragment newInstance(PackViewModel packViewModel, String subscriptionUrl,
      String prepayCreditUrl, String msisdn, String packGroupTitle) {

    ChangePackScreenFragment fragment = new ChangePackScreenFragment();
    Bundle args = new Bundle();
    args.putSerializable("pack_view_model", packViewModel);
    args.putString("prepayCreditUrl", prepayCreditUrl);
    args.putString("subscription_url", subscriptionUrl);
    args.putString("msisdn", msisdn);
    args.putString("packGroupTitle", packGroupTitle);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments every field stays null, and the null packViewModel is still handed to
    // purchasePresenter below.
    if (getArguments() != null) {
      packViewModel = (PackViewModel) getArguments().getSerializable("pack_view_model");
      prepayCreditUrl = getArguments().getString("prepayCreditUrl");
      subscriptionUrl = getArguments().getString("subscription_url");
      msisdn = getArguments().getString("msisdn");
      packGroupTitle = getArguments().getString("packGroupTitle");
    }
    // The fields marked @Inject must already be set here, because
    // purchasePresenter is used directly. The click and onMsisdnLoaded paths read
    // purchasePresenter.packViewModel.isActive, so this assignment must come before either can
    // run.
    purchasePresenter.packViewModel = packViewModel;
    attachView(this, purchasePresenter);
    attachView(this, packPurchaser);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_change_pack_screen, container, false);
    // The Unbinder is kept so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      // A host that doesn't implement ChangePackCallback fails the attach here, rethrown with a
      // message naming the activity.
      callback = (ChangePackCallback) getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(getActivity().toString()
          + " must implement ChangePackCallback.");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Mapping runs on each resume, so the views are refilled from packViewModel whenever the
    // screen returns to the foreground.
    packDetails = packRepository.map(packViewModel);

    packTitleTextView.setText(packDetails.title);
    String productName = packDetails.title.toString();
    String groupName = packGroupTitle;

    Map<String, String> values = new HashMap<>();
    // Slugs the names for analytics: lower-cased, spaces to underscores, ampersands to "and", so
    // "Data & Calls" becomes "data_and_calls". A null group name stores a null value, which
    // HashMap accepts.
    values.put("category", groupName != null ? groupName.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
    values.put("product", productName != null ? productName.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
    // A fresh builder is taken from the provider for each event.
    AnalyticsEvent.Builder eventBuilder = analyticsTrackerProvider.get();
    eventBuilder.channel = getString(R.string.anl_packAddons_packDetails_channel);
    eventBuilder.subChannel = getString(R.string.anl_packAddons_packDetails_sub_channel);
    eventBuilder.clickstream = getString(R.string.anl_packAddons_packDetails_clickstream);
    eventBuilder.contextData = values;
    analyticsEvent = eventBuilder.build();
    analyticsTracker.trackState(getString(R.string.anl_packAddons_packDetails_state), analyticsEvent);

    packTotal.setText(packDetails.total);
    packTotalTitle.setText(packDetails.totalTitle);

    // Clearing first stops allowance rows piling up on every resume; each call below appends
    // exactly one row, so three rows result.
    allowancesContainer.removeAllViews();
    addAllowanceView(packDetails.firstAllowance);
    addAllowanceView(packDetails.secondAllowance);
    addAllowanceView(packDetails.thirdAllowance);

    packLengthText.setText(packDetails.packLength);
    getPackButton.setText(packDetails.buttonText);

    // When the flag is false the warning group is left untouched, keeping whatever visibility the
    // layout gave it.
    if (packDetails.showRolloverWarning) {
      boostsRolloverWarningLayout.setVisibility(View.VISIBLE);
      boostsRolloverWarningTextView.setText(packDetails.rolloverWarning);
      boostsRolloverSuggestionTextView.setText(packDetails.rolloverSuggestion);
      ViewUtils.setVisible(packDetails.boostsExhausted, new View[]{boostsExhaustedImageView});
      ViewUtils.setVisible(packDetails.rolloverDataExhausted, new View[]{rolloverDataExhaustedImageView});
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.getPackButton) void onGetPackButtonClick() {
    // A non-null prepayCreditUrl routes the click to the prepay presenter's request with its
    // RequestObserver; onMsisdnLoaded repeats the else branch's steps after storing the number.
    if (prepayCreditUrl != null) {
      PrepayPackPresenter presenter = packPurchaser;
      presenter.view.showLoading();
      presenter.request.subscribe(presenter.new RequestObserver(presenter));
    } else {
      // Auto-renew is the opposite of isActive: a pack that is not active yet (isActive false) is
      // bought with autoRenew true.
      purchasePresenter.autoRenew = !purchasePresenter.packViewModel.isActive;
      confirmPackPurchase();
    }
  }

  private void addAllowanceView(Allowance allowance) {

    // Inflating with a null parent means the row's root layout parameters are not applied; addView
    // below gives it the container's defaults.
    View allowanceView = getActivity().getLayoutInflater().inflate(R.layout.view_allowance, null);

    TextView allowanceTextView = allowanceView.findViewById(R.id.allowanceTextView);
    ImageView allowanceImageView = allowanceView.findViewById(R.id.allowanceImageView);
    View allowanceSeparator = allowanceView.findViewById(R.id.allowanceSeparator);

    allowanceTextView.setText(allowance.text);
    // The icon starts INVISIBLE, so it keeps its space and the text stays aligned; only BOOST and
    // NEGATIVE_BOOST show an image.
    allowanceImageView.setVisibility(View.INVISIBLE);
    switch (allowance.type) {
      case BOOST:
        allowanceImageView.setVisibility(View.VISIBLE);
        allowanceImageView.setImageResource(R.drawable.pack_boosts_darkaqua_m);
        break;
      case NEGATIVE_BOOST:
        allowanceImageView.setVisibility(View.VISIBLE);
        allowanceImageView.setImageResource(R.drawable.pack_no_boosts_m);
        break;
      default:
        allowanceImageView.setVisibility(View.INVISIBLE);
        break;
    }
    // GONE, unlike INVISIBLE, removes the separator's space entirely.
    if (allowance.showSeparator) {
      allowanceSeparator.setVisibility(View.VISIBLE);
    } else {
      allowanceSeparator.setVisibility(View.GONE);
    }

    allowancesContainer.addView(allowanceView);
  }

  private void confirmPackPurchase() {
    // Whether boostsDialog has a neutral button text picks the flow. With one, the three-button
    // boosts dialog comes first; without one, boostsDialog itself is shown as the purchase
    // confirmation.
    DialogContent details = packDetails.boostsDialog;

    if (details.neutralButtonText != null) {
      // The pack id is what later goes into the purchase request as packId.
      String packUrl = packViewModel.packId;
      String title = details.title;
      String message = details.message;
      String positiveButtonText = details.positiveButtonText;
      String neutralButtonText = details.neutralButtonText;

      ConfirmationDialog dialog = ConfirmationDialog.newInstance(
          title, message, positiveButtonText, details.negativeButtonText, neutralButtonText);
      dialog.listener = new BoostsDialogListener(this, details, dialog, packUrl);
      // Shown under the same tag the low-credit branch checks before showing its own dialog.
      dialog.show(getFragmentManager(), "notification_dialog");
      // "paid_boosts" marks this offer in analytics; the plain confirmation records "free_boosts".
      trackEvent(packTitleTextView.getText().toString(), "paid_boosts",
          textFormatter.format(title) + ". " + textFormatter.format(message));
    } else {
      showPurchaseConfirmation(details, packViewModel.packId);
    }
  }
  /**
   * Package-visible so BoostsDialogListener can call it; the tag lookup keeps a second
   * confirmation from being added while one is already in the fragment manager.
   */
  final void showPurchaseConfirmation(DialogContent details, final String packUrl) {
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager.findFragmentByTag("pack_purchase_confirmation_dialog_tag") == null) {

      String title = details.title;
      String message = details.message;
      String positiveButtonText = details.positiveButtonText;
      String negativeButtonText = details.negativeButtonText;

      ConfirmationDialog dialog = ConfirmationDialog.newInstance(
          title, message, positiveButtonText, negativeButtonText);

      final DialogContent finalDetails = details;
      final ChangePackScreenFragment owner = this;
      final ConfirmationDialog finalDialog = dialog;
      dialog.listener = new DialogListeners.Listener() {
        @Override
        public final void onCancel() {
          // Cancel runs the content's dismissAction, not cancelAction, then closes the dialog.
          finalDetails.dismissAction.run();
          finalDialog.dismiss();
        }

        @Override
        public final void onConfirm() {
          // confirmAction runs before the credit check, whichever branch follows; this listener
          // does not dismiss the dialog itself.
          finalDetails.confirmAction.run();
          // The check uses msisdn, taken from the arguments or set by onMsisdnLoaded.
          if (owner.purchasePresenter.hasEnoughCredit(owner.msisdn)) {
            // For subscriptionUrl "abc" the request goes to "abc/packs".
            String url = String.format("%s/packs", owner.subscriptionUrl);
            PackPurchasePresenter presenter = owner.purchasePresenter;
            String packId = packUrl;

            // url and packId are written onto the presenter's shared request object before
            // subscribing, so each purchase overwrites the previous values.
            PurchaseRequest purchaseRequest = presenter.purchaseRequest;
            purchaseRequest.url = url;
            purchaseRequest.packId = packId;
            presenter.purchaseRequest.subscribe(presenter.new PurchaseObserver(presenter));
          } else {
            // Not enough credit: offer a top-up instead
            FragmentManager manager = owner.getFragmentManager();
            // getFragmentManager returns null once the fragment is detached; the tag check skips
            // the dialog while one tagged notification_dialog is reported showing.
            if (manager != null && !FragmentUtils.isShowing(manager, "notification_dialog")) {
              String title = owner.getString(R.string.packAddons_creditLowTopUp_title);
              String text = owner.getString(R.string.packAddons_creditLowTopUp_info);
              ConfirmationDialog lowCreditDialog = ConfirmationDialog.newInstance(
                  title,
                  text,
                  owner.getString(R.string.packAddons_creditLowTopUp_ctaTopUp),
                  owner.getString(R.string.packAddons_creditLowTopUp_ctaDecline));
              // LowCreditDialogListener dismisses on decline and sends the pack to top-up on
              // accept.
              lowCreditDialog.listener = new LowCreditDialogListener(owner, lowCreditDialog);
              lowCreditDialog.show(owner.getFragmentManager(), "notification_dialog");

              String boostName = owner.packTitleTextView.getText().toString();
              // Unlike the confirmation events, title and text are joined with a space here rather
              // than ". ".
              String analyticsText = owner.textFormatter.format(title)
                  + " " + owner.textFormatter.format(text);

              Map<String, String> values = new HashMap<>();
              String groupName = owner.packGroupTitle;
              // Same slugs as in onResume, plus the dialog text under "text".
              values.put("category", groupName != null ? groupName.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
              values.put("product", boostName != null ? boostName.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
              values.put("text", analyticsText);
              AnalyticsEvent.Builder eventBuilder = owner.analyticsTrackerProvider.get();
              eventBuilder.channel =
                  owner.getString(R.string.anl_packAddons_packsAddonsLowCreditWarning_channel);
              eventBuilder.subChannel =
                  owner.getString(R.string.anl_packAddons_packsAddonsLowCreditWarning_sub_channel);
              eventBuilder.clickstream =
                  owner.getString(R.string.anl_packAddons_packsAddonsLowCreditWarning_clickstream);
              eventBuilder.contextData = values;
              owner.analyticsEvent = eventBuilder.build();
              owner.analyticsTracker.trackState(
                  owner.getString(R.string.anl_packAddons_packsAddonsLowCreditWarning_state),
                  owner.analyticsEvent);
            }
          }
        }
      };
      // This tag is the one checked at the top of the method.
      dialog.show(getFragmentManager(), "pack_purchase_confirmation_dialog_tag");
      trackEvent(packTitleTextView.getText().toString(), "free_boosts",
          textFormatter.format(title) + ". " + textFormatter.format(message));
    }
  }

  /**
   * Picks the NPS event with renewal first: isRenewal true gives EVENT_PACK_RENEW even for a
   * FIRST_TIME result. Otherwise FIRST_TIME maps to EVENT_PACK_BUY, CHANGE_PACK to
   * EVENT_PACK_CHANGE, and any other type leaves NO_EVENT. autoRenew is the value set at click
   * time.
   */
  @Override
  public final void onPurchaseSuccess(PurchaseResult state) {
    ActivityHost host = ChangePackScreenFragment.this.host;
    String packGroupTitle = ChangePackScreenFragment.this.packGroupTitle;
    boolean autoRenew = ChangePackScreenFragment.this.purchasePresenter.autoRenew;
    NpsEvent checkoutEvent = NpsEvent.NO_EVENT;
    if (ChangePackScreenFragment.this.packViewModel.isRenewal) {
      checkoutEvent = NpsEvent.EVENT_PACK_RENEW;
    } else if (state.getType().equals(PurchaseResult.Type.FIRST_TIME)) {
      checkoutEvent = NpsEvent.EVENT_PACK_BUY;
    } else if (state.getType().equals(PurchaseResult.Type.CHANGE_PACK)) {
      checkoutEvent = NpsEvent.EVENT_PACK_CHANGE;
    }
    // The result activity starts from the injected host's context, then loading is marked
    // complete.
    Context context = host.context;
    Intent purchaseIntent =
        ChangePurchasePackResultActivity.newIntent(
            context, state, packGroupTitle, autoRenew, checkoutEvent);
    context.startActivity(purchaseIntent);
    loadingController.setComplete(true);
  }

  /**
   * Stores the number for the credit check, then runs the same auto-renew and confirmation steps
   * as a non-prepay click.
   */
  @Override public final void onMsisdnLoaded(String msisdn) {
    this.msisdn = msisdn;
    PackPurchasePresenter presenter =
        purchasePresenter;
    presenter.autoRenew = !presenter.packViewModel.isActive;
    confirmPackPurchase();
  }

  /**
   * paidBoosts carries the offer label, "paid_boosts" or "free_boosts"; text is the formatted
   * title and message joined by ". ".
   */
  private void trackEvent(String itemName, String paidBoosts, String text) {
    Map<String, String> values = new HashMap<>();
    String groupName = packGroupTitle;
    values.put("category", groupName != null ? groupName.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
    values.put("product", itemName != null ? itemName.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
    values.put("payg_pack_and_addons_offer", paidBoosts);
    values.put("text", text);
    AnalyticsEvent.Builder eventBuilder = analyticsTrackerProvider.get();
    eventBuilder.channel = getString(R.string.anl_packAddons_confirmPurchasePack_channel);
    eventBuilder.subChannel =
        getString(R.string.anl_packAddons_confirmPurchasePack_sub_channel);
    eventBuilder.clickstream =
        getString(R.string.anl_packAddons_confirmPurchasePack_clickstream);
    eventBuilder.contextData = values;
    analyticsEvent = eventBuilder.build();
    analyticsTracker.trackState(
        getString(R.string.anl_packAddons_confirmPurchasePack_state), analyticsEvent);
  }

  @Override public final void onPurchaseFailed(Throwable throwable) {
    ErrorData.Builder errorBuilder =
        new ErrorData.Builder(getResources());
    // Only throwables that pass isValidError are cast to BaseError and attached.
    if (ErrorUtils.isValidError(throwable)) {
      errorBuilder.withError((BaseError) throwable);
    }
    // These texts, the icon and the flags are set after withError, so they are applied last
    // whatever the error carried; retry is off and the error screen finishes on its action.
    ErrorData.setTitle(errorBuilder.errorData,
        getString(R.string.packAddons_cumulative_purchaseFailureTitleV2_title));
    ErrorData.setTitleWithName(errorBuilder.errorData,
        getString(R.string.packAddons_cumulative_purchaseFailureTitleV2_title_incl_name));
    ErrorData.setMessage(errorBuilder.errorData,
        getString(R.string.packAddons_cumulative_purchaseFailureInfoV2));
    ErrorData.setButtonText(errorBuilder.errorData,
        getString(R.string.packAddons_cumulative_ctaAccept));
    ErrorData.setIcon(errorBuilder.errorData,
        ErrorIcon.PERSON);
    ErrorData.setRetryEnabled(errorBuilder.errorData, false);
    ErrorData.setFinishOnAction(errorBuilder.errorData, true);
    ActivityHost errorHost = ChangePackScreenFragment.this.host;
    ErrorData errorData = errorBuilder.errorData;

    Context context = errorHost.context;
    Intent intent = ErrorActivity.newIntent(context, errorData);
    context.startActivity(intent);
    loadingController.setComplete(true);

    // The error event sets only channel and clickstream, with no subChannel or context data.
    AnalyticsEvent.Builder eventBuilder = analyticsTrackerProvider.get();
    eventBuilder.channel = getString(R.string.anl_paygAddons_purchasePackError_channel);
    eventBuilder.clickstream =
        getString(R.string.anl_paygAddons_purchasePackError_clickstream);
    analyticsEvent = eventBuilder.build();
    analyticsTracker.trackState(
        getString(R.string.anl_paygAddons_purchasePackError_state), analyticsEvent);
  }

  /**
   * Kept empty to satisfy the view interface; nothing on this screen reacts to it.
   */
  @Override public final void showLoading() {
  }

  /**
   * Also empty; a dismissed dialog needs no action here.
   */
  @Override public final void onDialogDismissed() {
  }
}
