/*
 * Shows a prepay customer's pack status and a summary of their add-ons. newInstance stores the
 * pack list, the add-ons URL and the subscription as arguments, and onCreate reads them back.
 * onViewCreated binds the views and fills the pack section once from the stored PackList. The
 * add-ons section loads only when refresh calls fetchAddOns. That call sends a PackRequest tagged
 * with the fragment class, and AddOnsCallback fills the section from the response, moving the
 * StateLayout from loading to content or error. cancelPendingRequests cancels requests by that
 * same tag and dismisses any error snackbar.
 */
package uk.co.ee.myee.ui.fragments.prepaybottomtabs;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.common.base.Optional;
import com.google.gson.Gson;

import common.BindView;
import common.AnalyticsHolder;
import common.DrawerHost;
import common.FragmentComponent;
import common.Inject;
import common.NotificationDialog;
import common.PackBoostsResponse;
import common.PackList;
import common.PackRequest;
import common.Pack;
import common.StateLayout;
import common.Subscription;
import common.ViewBinder;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.tabs.TabHost;
import uk.co.ee.myee.util.error.GenericVolleyError;

public class PrepayPacksAndAddOnsFragment extends BaseFragment implements TabHost.Listener {
  @Inject
  HttpClient2<ApiService> requestExecutor;
  private Subscription subscription;
  @Inject
  AnalyticsHolder analyticsHolder;
  @Inject
  Gson gson;
  /**
   * When this is null, fetchAddOns does nothing, so the add-ons section never leaves its layout's
   * initial state.
   */
  private String addOnsUrl;
  /**
   * Stays absent when the fragment has no arguments or no "packs" entry, and an absent value sends
   * onViewCreated to its fallback branch.
   */
  private Optional<PackList> packs = Optional.absent();
  /**
   * Replaced by each add-ons response that reaches AddOnsCallback.
   */
  private Optional<PackBoostsResponse> addOns = Optional.absent();

  @BindView(R.id.pack_display_layout) LinearLayout packLayout;
                                      @BindView(R.id.pack_title) TextView packTitle;
                                      @BindView(R.id.pack_message) TextView packMessage;
                                      @BindView(R.id.pack_action_button) Button packActionButton;
                                      @BindView(R.id.current_pack_name) TextView currentPackName;
                                      @BindView(R.id.next_pack_title) TextView nextPackTitle;
                                      @BindView(R.id.next_pack_name) TextView nextPackName;
                                      @BindView(R.id.next_pack_duration) TextView nextPackDuration;
                                      @BindView(R.id.next_pack_cost) TextView nextPackCost;
                                      @BindView(R.id.current_pack_period) TextView currentPackDaysLeft;
                                      @BindView(R.id.add_ons_title) TextView addOnsTitle;
                                      @BindView(R.id.add_ons_state_layout) StateLayout addOnsStateLayout;
                                      /**
                                       * A single instance serves as both listener arguments of
                                       * every PackRequest, so success and error for the add-ons
                                       * call both land in this object.
                                       */
                                      private AddOnsCallback callbacks = new AddOnsCallback();
                                      @BindView(R.id.add_ons_info_message) TextView addOnsInfoMessage;
                                      @BindView(R.id.no_of_add_ons) TextView noOfAddOns;
                                      @BindView(R.id.view_add_ons_button) Button viewAddOnsButton;
                                      /**
                                       * Holds the retry snackbar returned by showError, so that
                                       * cancelPendingRequests can dismiss it. It is null until the
                                       * first error.
                                       */
                                      Snackbar snackbar;
                                      @BindView(R.id.add_ons_button_message) TextView addOnsLabel;
                                      @BindView(R.id.get_add_ons_button) Button addOnsButton;

  @Override
  protected final void inject(FragmentComponent injector) {
    injector.inject(this);
  }

  /**
   * The argument keys must match the ones onCreate reads. The pack list and the subscription go in
   * through putSerializable, so both are stored as Serializable values.
   */
  public static PrepayPacksAndAddOnsFragment newInstance(PackList packs, String addOnsUrl, Subscription subscription) {
    PrepayPacksAndAddOnsFragment fragment = new PrepayPacksAndAddOnsFragment();
    Bundle args = new Bundle();
    args.putSerializable("packs", packs);
    args.putString("add-ons-url", addOnsUrl);
    args.putSerializable("subscription", subscription);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle save) {
    super.onCreate(save);
    Bundle arguments = getArguments();
    // Without arguments, packs stays absent and addOnsUrl stays null.
    if (arguments != null) {
      packs = Optional.fromNullable((PackList)arguments.getSerializable("packs"));
      addOnsUrl = arguments.getString("add-ons-url");
      subscription = (Subscription) arguments.getSerializable("subscription");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle save) {
    super.onCreateView(inflater, container, save);
    // Passing false inflates with the container's layout parameters but does not attach the view;
    // the fragment framework attaches the returned view itself.
    return inflater.inflate(R.layout.prepay_packs_and_add_ons_fragment, container, false);
  }

  /**
   * Picks exactly one pack state. The section is hidden when hasPacks() is false. It shows a top-up
   * prompt when the packs are not active, and a zero-pack prompt when there is no current pack.
   * Otherwise it shows the current pack with change, next-pack or buy options.
   */
  @Override
  public void onViewCreated(View view, Bundle save) {
    super.onViewCreated(view, save);
    // Binding must run before any view field below is touched, or those calls throw
    // NullPointerException.
    ViewBinder.bind(this, view);
    if (packs.isPresent()) {
      if (!packs.get().hasPacks()) {
        packLayout.setVisibility(View.GONE);
      } else {
        // An inactive pack list gets the renewal title and a top-up button instead of any pack
        // details.
        if (packs.get().isActive()) {
          Pack currentPack = packs.isPresent() ? packs.get().getCurrentPack() : null;
          Pack nextPack = packs.isPresent() ? packs.get().getNextPack() : null;
          // An active list with no current pack gets the zero-pack prompt and hides the current
          // pack name.
          if (currentPack == null) {
            packTitle.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packZeroPackTitle)));
            packMessage.setVisibility(View.VISIBLE);
            packMessage.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packZeroPackInfo)));
            Spanned actionButtonText = cmsStrings.format(getString(R.string.springboard_paygL2Tabs_ctaGetPack));
            GetPackListener getPackListener = new GetPackListener(this);
            packActionButton.setVisibility(View.VISIBLE);
            packActionButton.setText(actionButtonText);
            packActionButton.setOnClickListener(getPackListener);
            currentPackName.setVisibility(View.GONE);
          } else {
            packTitle.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packCurrentTitle)));
            currentPackName.setVisibility(View.VISIBLE);
            currentPackName.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packName), currentPack.getName()));
            currentPackDaysLeft.setVisibility(View.VISIBLE);
            // For example, 1 day left gives "1" with the singular qualifier. 3 days gives "3" with
            // the plural qualifier, and 0 also takes the plural.
            currentPackDaysLeft.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packEnds),
                String.valueOf(currentPack.getDaysLeft()),
                getString(currentPack.getDaysLeft() == 1 ? R.string.springboard_paygL2_qualifierDay : R.string.springboard_paygL2_qualifierDays)));
            // A pack flagged current gets the change-pack button, plus the next pack if there is
            // one. A pack that is not current shows only the next pack when one exists, and
            // otherwise offers a buy button.
            if (currentPack.isCurrent()) {

              if (nextPack != null) {
                showNextPack(nextPack);
              }

              Spanned actionButtonText = cmsStrings.format(getString(R.string.springboard_paygL2Tabs_ctaChangePack));
              ChangePackListener changePackListener = new ChangePackListener(this);
              packActionButton.setVisibility(View.VISIBLE);
              packActionButton.setText(actionButtonText);
              packActionButton.setOnClickListener(changePackListener);

            } else if (packs.get().hasNextPack()) {
              // This branch sets no button, so packActionButton keeps its visibility from the
              // layout. showNextPack dereferences nextPack, so here hasNextPack being true is
              // expected to come with a non-null getNextPack.
              showNextPack(nextPack);
            } else {
              Spanned actionButtonText = cmsStrings.format(getString(R.string.springboard_paygL2Tabs_ctaGetPack));
              BuyPackListener buyPackListener = new BuyPackListener(this);
              packActionButton.setVisibility(View.VISIBLE);
              packActionButton.setText(actionButtonText);
              packActionButton.setOnClickListener(buyPackListener);
            }
          }
        } else {
          packTitle.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packRenewalTitle)));
          packMessage.setVisibility(View.VISIBLE);
          packMessage.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packRenewalInfo)));
          Spanned actionButtonText = cmsStrings.format(getString(R.string.springboard_paygL2Tabs_ctaTopUp));
          TopUpListener topUpListener = new TopUpListener(this);
          packActionButton.setVisibility(View.VISIBLE);
          packActionButton.setText(actionButtonText);
          packActionButton.setOnClickListener(topUpListener);
        }
      }
    } else {
      // An absent pack list shows the same zero-pack texts as the branch above, but it wires
      // GetPackFallbackListener instead of GetPackListener.
      packTitle.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packZeroPackTitle)));
      packMessage.setVisibility(View.VISIBLE);
      packMessage.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packZeroPackInfo)));
      Spanned actionButtonText = cmsStrings.format(getString(R.string.springboard_paygL2Tabs_ctaGetPack));
      GetPackFallbackListener getPackFallbackListener = new GetPackFallbackListener(this);
      packActionButton.setVisibility(View.VISIBLE);
      packActionButton.setText(actionButtonText);
      packActionButton.setOnClickListener(getPackFallbackListener);
      currentPackName.setVisibility(View.GONE);
    }
  }

  @Override
  public void ˍ() {
    super.ˍ();
    // Runs after the superclass step, so leaving this state also cancels add-ons requests and
    // dismisses a visible retry snackbar.
    cancelPendingRequests();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the view fields are null until the next onViewCreated binds them again.
    ViewBinder.unbind(this);
  }

  /**
   * Reveals the next-pack rows. The duration row appears only for a positive duration: 30 gives
   * "30" with the plural qualifier, 1 gives the singular, and 0 or less leaves the row as laid
   * out. The cost row is always made visible, but its text is set only for a non-empty cost.
   */
  private void showNextPack(Pack nextPack) {
    nextPackTitle.setVisibility(View.VISIBLE);
    nextPackTitle.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packNextTitle)));
    nextPackName.setVisibility(View.VISIBLE);
    nextPackName.setText(nextPack.getName());
    int duration = nextPack.getDuration();
    if (duration > 0) {
      nextPackDuration.setVisibility(View.VISIBLE);
      nextPackDuration.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_packLasts), String.valueOf(duration),
          getString(duration == 1 ? R.string.springboard_paygL2_qualifierDay : R.string.springboard_paygL2_qualifierDays)));
    }
    nextPackCost.setVisibility(View.VISIBLE);
    String cost = nextPack.getCost();
    if (cost != null && !cost.isEmpty()) {
      nextPackCost.setText(cmsStrings.format(getString(R.string.global_common_amountBold, nextPack.getCost())));
    }
  }

  @Override
  public final void refresh() {
    // In this class, this is the only path that starts loading the add-ons.
    fetchAddOns();
  }

  @Override
  public final void cancelPendingRequests() {
    // The tag is the Class object, so this cancels requests tagged by any instance of this
    // fragment class, not only this one.
    requestExecutor.cancelAll(getClass());
    if (snackbar != null && snackbar.isShown()) {
      snackbar.dismiss();
    }
  }

  final void fetchAddOns() {
    // The loading state is shown only when a request is actually sent.
    if (addOnsUrl != null) {
      addOnsStateLayout.showLoading();
      PackRequest request = new PackRequest(gson, analyticsHolder, callbacks, callbacks, addOnsUrl);
      // Tagging with getClass() is what lets cancelPendingRequests find and cancel this request.
      request.setTag(getClass());
      requestExecutor.execute(request);
    }
  }

  /**
   * Called on both add-ons paths, so the get-add-ons button appears whether the count is zero or
   * positive.
   */
  private void bindAddOnsButton() {
    addOnsButton.setVisibility(View.VISIBLE);
    addOnsButton.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_ctaGetAddons)));

    addOnsButton.setOnClickListener(new GetAddOnsListener(this));
  }

  // The logger is looked up but not kept.
  static {
    LoggerFactory.getLogger("PrepayPacksAndAddOnsFragment");
  }

  /**
   * When its dialog is shown, attaches a DialogKeyListener to the dialog's underlying window
   * dialog.
   */
  final class DialogShowListener implements NotificationDialog.OnShowListener {
    private NotificationDialog dialog;
    private PrepayPacksAndAddOnsFragment fragment;

    DialogShowListener(NotificationDialog dialog) {
      this.fragment = PrepayPacksAndAddOnsFragment.this;
      this.dialog = dialog;
    }

    @Override
    public final void onShow() {
      dialog.getDialog().setOnKeyListener(new DialogKeyListener(this));
    }
  }

  /**
   * As an inner class, it writes the fragment's addOns field and view fields directly. Both
   * results may also show a retry snackbar through RetryListener.
   */
  final class AddOnsCallback extends ApiCallback implements ResponseListener {
    @Override
    public final void onError(VolleyError volleyError, ApiResponse response) {
      PackBoostsResponse addOnsResponse = (PackBoostsResponse) response;
      // A non-null response that arrives with an error is rendered exactly like a successful one.
      if (addOnsResponse != null) {
        addOns = Optional.fromNullable(addOnsResponse);
        if (addOns.isPresent()) {
          PackBoostsResponse boosts = addOns.get();
          // With a count of 3, the count row reads "3" and both the see and get buttons show. With
          // 0, the zero-add-ons title and info appear, the count, label and see button are hidden,
          // and only the get button stays.
          if (boosts.getAddOnCount() > 0) {
            noOfAddOns.setVisibility(View.VISIBLE);
            addOnsLabel.setVisibility(View.VISIBLE);
            noOfAddOns.setText(String.valueOf(boosts.getAddOnCount()));
            viewAddOnsButton.setVisibility(View.VISIBLE);
            viewAddOnsButton.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_ctaSeeAddons)));
            viewAddOnsButton.setOnClickListener(new ViewAddOnsListener(PrepayPacksAndAddOnsFragment.this));
            bindAddOnsButton();
          } else {
            addOnsTitle.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_addonsZeroAddonsTitle)));
            addOnsInfoMessage.setVisibility(View.VISIBLE);
            addOnsInfoMessage.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_addonsZeroAddonsInfo)));
            noOfAddOns.setVisibility(View.GONE);
            addOnsLabel.setVisibility(View.GONE);
            viewAddOnsButton.setVisibility(View.GONE);
            bindAddOnsButton();
          }
          addOnsStateLayout.showContent();
          return;
        }
        snackbar = addOnsStateLayout.showError(((DrawerHost) getActivity()).getContentView(), new RetryListener(PrepayPacksAndAddOnsFragment.this));
        return;
      }
      // With no response, a generic Volley error is handled through ErrorRetryListener, and any
      // other error falls back to errorHandler.
      if (GenericVolleyError.isGeneric(volleyError)) {
        GenericVolleyError volley = (GenericVolleyError)volleyError;
        volley.handle(new ErrorRetryListener(this, volley, getResources()));
        return;
      }
      errorHandler.show(getResources());
    }

    @Override
    public final void onSuccess(ApiResponse apiResponse, boolean isServerResponse) {
      PackBoostsResponse addOnsResponse = (PackBoostsResponse) apiResponse;
      addOns = Optional.fromNullable(addOnsResponse);
      // fromNullable turns a null response into absent, which skips rendering and goes to the
      // error state below.
      if (addOns.isPresent()) {
        PackBoostsResponse boosts = addOns.get();
        if (boosts.getAddOnCount() > 0) {
          noOfAddOns.setVisibility(View.VISIBLE);
          addOnsLabel.setVisibility(View.VISIBLE);
          noOfAddOns.setText(String.valueOf(boosts.getAddOnCount()));
          viewAddOnsButton.setVisibility(View.VISIBLE);
          viewAddOnsButton.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_ctaSeeAddons)));
          viewAddOnsButton.setOnClickListener(new ViewAddOnsListener(PrepayPacksAndAddOnsFragment.this));
          bindAddOnsButton();
        } else {
          addOnsTitle.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_addonsZeroAddonsTitle)));
          addOnsInfoMessage.setVisibility(View.VISIBLE);
          addOnsInfoMessage.setText(cmsStrings.format(getString(R.string.springboard_paygL2Tabs_addonsZeroAddonsInfo)));
          noOfAddOns.setVisibility(View.GONE);
          addOnsLabel.setVisibility(View.GONE);
          viewAddOnsButton.setVisibility(View.GONE);
          bindAddOnsButton();
        }
        // Content is shown only after every view in the section has been filled.
        addOnsStateLayout.showContent();
        return;
      }
      // The host activity must implement DrawerHost, or this cast throws ClassCastException. The
      // returned snackbar is kept so cancelPendingRequests can dismiss it.
      snackbar = addOnsStateLayout.showError(((DrawerHost) getActivity()).getContentView(), new RetryListener(PrepayPacksAndAddOnsFragment.this));
    }
  }
}
