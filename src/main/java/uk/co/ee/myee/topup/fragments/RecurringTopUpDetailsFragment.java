/*
 * Displays the recurring top-up for one number, which comes from the fragment arguments. onCreate
 * reads the number and casts the parent fragment to TopUpTabsHost. onViewCreated hands a
 * ViewCallback and the presenter to the inherited asInterface, then either starts the presenter's
 * request or returns control to the tab host. ViewCallback switches the loading view, fills the
 * labels from RecurringTopUpDetailsContent and keeps that content for the amend and cancel
 * handlers. On error it returns to the tab host.
 */
package uk.co.ee.myee.topup.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import o.TopUpTabsHost;
import o.BlankStringCheck;
import o.AppDialogFragment;
import o.FragmentManager$4;
import o.ArgumentChecks;
import o.RecurringTopUpDetailsContent;
import o.RecurringTopUpDetailsPresenter;
import o.RecurringTopUpTracker;
import o.RemoteConfigLists;
import javax.inject.Inject;
import o.RecurringTopUpDetailsView;
import o.makeFragmentName;
import o.InjectedPresenterFragment;
import o.readColumns;
import o.NoticeDialogFragment;
import o.setTag;
import o.HandoverPage;
import o.BrowserHandover;

import uk.co.ee.myee.R;

/**
 * Shows the recurring top-up for the number given to newInstance. Amend and cancel both open a
 * dialog that leads to a web page. The parent fragment is expected to be a
 * TopUpTabsHost.
 */
public class RecurringTopUpDetailsFragment extends InjectedPresenterFragment {
  @BindView(R.id.amendRecurringTopUpCta)
  FragmentManager$4 amendRecurringTopUpCta;
  @Inject
  public RecurringTopUpTracker notifier;
  @Inject
  public BrowserHandover navigator;
  @BindView(R.id.cancelRecurringTopUpCta)
  FragmentManager$4 cancelRecurringTopUpCta;
  @BindView(R.id.cardInfoLabel)
  TextView cardInfoLabel;
  /**
   * Casting a null parent succeeds and leaves this field null, which is why every use checks it
   * first. Only a non-null parent of another type reaches the catch in onCreate.
   */
  private TopUpTabsHost tabListener;
  @BindView(R.id.frequency)
  TextView frequency;
  @BindView(R.id.frequencyLabel)
  TextView frequencyLabel;
  /**
   * Null until ViewCallback.getDefaultImpl stores the loaded content. The amend and cancel click
   * handlers take their dialog texts from it.
   */
  private RecurringTopUpDetailsContent content;
  @BindView(R.id.nextPaymentDate)
  TextView nextPaymentDate;
  @Inject
  public RemoteConfigLists remoteConfig;
  @BindView(R.id.nextPaymentDateLabel)
  TextView nextPaymentDateLabel;
  @BindView(R.id.nextPaymentDateDivider)
  View nextPaymentDateDivider;
  @BindView(R.id.paymentCardDigits)
  TextView paymentCardDigits;
  @BindView(R.id.paymentCardExpired)
  TextView paymentCardExpiredLabel;
  @Inject
  public RecurringTopUpDetailsPresenter presenter;
  @BindView(R.id.nextPaymentDateWrapper)
  RelativeLayout nextPaymentDateWrapper;
  /**
   * Assigned in onCreate only when arguments exist. onViewCreated calls onTransact and Cancellable
   * on it to decide whether to request details.
   */
  private setTag<String> msisdn;
  @BindView(R.id.paymentCardExpireDate)
  TextView paymentCardExpiresLabel;
  @BindView(R.id.paymentCardImg)
  ImageView paymentCardImg;
  @BindView(R.id.recurringAmount)
  TextView recurringAmount;
  @BindView(R.id.recurringAmountLabel)
  TextView recurringAmountLabel;
  @BindView(R.id.rootWrapper)
  RelativeLayout rootWrapper;
  @BindView(R.id.rootStateLayout)
  makeFragmentName stateLayout;
  /**
   * Obtained in onCreateView and released in onDestroy.
   */
  private Unbinder unbinder;
  @BindView(R.id.topUpCta)
  Button topUpCta;

  /**
   * The number is stored under "extra_msisdn", the same key onCreate reads back. Fragment
   * arguments are kept when the system recreates the fragment.
   */
  public static RecurringTopUpDetailsFragment newInstance(String msisdn) {
    RecurringTopUpDetailsFragment fragment = new RecurringTopUpDetailsFragment();
    Bundle args = new Bundle();
    args.putString("extra_msisdn", msisdn);
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments msisdn is not assigned here.
    if (getArguments() != null) {
      this.msisdn = setTag.getDefaultImpl(getArguments().getString("extra_msisdn"));
    }
    Fragment parent = getParentFragment();
    try {
      this.tabListener = (TopUpTabsHost) parent;
    } catch (ClassCastException e) {
      StringBuilder sb = new StringBuilder();
      sb.append(parent.toString());
      sb.append(" must implement TopUpTabListener");
      throw new ClassCastException(sb.toString());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // attachToRoot is false because the fragment's view is attached by the fragment manager, not
    // by this inflate call.
    View view = inflater.inflate(R.layout.fragment_recurring_top_up_details, container, false);
    // The @BindView fields are usable only after this call and until the unbinder is released.
    this.unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The callback is handed over before the request below is started.
    asInterface(new ViewCallback(), this.presenter);
    // When the number is absent, or BlankStringCheck.Cancellable rejects its value, no
    // request is made. Control goes back to the tab listener.
    if (!this.msisdn.onTransact() || BlankStringCheck.Cancellable(this.msisdn.Cancellable())) {
      TopUpTabsHost tabListener2 = this.tabListener;
      if (tabListener2 != null) {
        tabListener2.asInterface();
      }
    } else {
      // The number is stored on the presenter first, because the format call below reads it from
      // presenter.asInterface.
      this.presenter.asInterface = this.msisdn.Cancellable();
      // Request the recurring top-up details for this number
      RecurringTopUpDetailsPresenter presenter = this.presenter;
      presenter.cancel_3._access$001();
      // The request target is built by formatting RecurringTopUpDetailsPresenter.onTransact with the number
      // just stored on the presenter. It then passes through readColumns.Cancellable with
      // "digital".
      presenter.getDefaultImpl.onTransact = readColumns.Cancellable(String.format(RecurringTopUpDetailsPresenter.onTransact, presenter.asInterface), "digital");
      presenter.getDefaultImpl.subscribe(presenter.new Cancellable(presenter));
    }

    // The navigator observes the view's lifecycle, not the fragment's, so it follows each view
    // instance.
    getViewLifecycleOwner().getLifecycle().addObserver(this.navigator);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the @BindView fields bound in onCreateView.
    this.unbinder.unbind();
  }

  /**
   * Builds the dialog with an empty first argument and the given message and button texts. Only
   * the cancel() callback acts. It picks the page URL from the remote config flag
   * "manageRecurringTopUp": when the flag is true it uses the new-stack URL string, otherwise the
   * older one. It then passes the HandoverPage to the navigator. C_ is empty.
   */
  private void showBreakToWebDialog(String breakToMyeeWebMsg, String yesText, String cancelText) {
    NoticeDialogFragment dialog = NoticeDialogFragment.onTransact("", breakToMyeeWebMsg, yesText, cancelText);
    // The fragment is captured so the anonymous callback can reach remoteConfig, getString and
    // navigator.
    final RecurringTopUpDetailsFragment fragment = this;
    dialog.getDefaultImpl = new AppDialogFragment.asInterface() {
      @Override // o.AppDialogFragment.asInterface
      public final void cancel() {
        HandoverPage breakToWebModel = new HandoverPage(fragment.remoteConfig.asInterface("manageRecurringTopUp") ? fragment.getString(R.string.global_urls_breakToMyEEWebNewStack) : fragment.getString(R.string.global_urls_breakToMyEEWeb), "manageRecurringTopUp");
        ArgumentChecks.Cancellable(breakToWebModel, "breakToWebModel");
        fragment.navigator.asInterface(breakToWebModel, null);
      }

      @Override // o.AppDialogFragment.asInterface
      public final void C_() {
      }
    };
    // The dialog is shown under the tag "notification_dialog".
    dialog.show(getFragmentManager(), "notification_dialog");
  }

  @OnClick
  public void onAmendRecurringTopUpCtaClick() {
    // Amend takes its message and button texts from content.getDefaultImpl's Cancellable,
    // onTransact and getDefaultImpl fields.
    showBreakToWebDialog(this.content.getDefaultImpl.Cancellable, this.content.getDefaultImpl.onTransact, this.content.getDefaultImpl.getDefaultImpl);
  }

  @OnClick
  public void onCancelRecurringTopUpCtaClick() {
    // Cancel uses the same dialog with a different set of texts: access$001, cancel and
    // getLastCustomNonConfigurationInstance.
    showBreakToWebDialog(this.content.getDefaultImpl.access$001, this.content.getDefaultImpl.cancel, this.content.getDefaultImpl.getLastCustomNonConfigurationInstance);
  }

  @OnClick
  public void onTopUpCtaClick() {
    // Makes the same tab-host call that onViewCreated makes when there is no usable number, and
    // that a_ makes on error.
    TopUpTabsHost tabListener2 = this.tabListener;
    if (tabListener2 != null) {
      tabListener2.asInterface();
    }
  }

  /**
   * Implements RecurringTopUpDetailsView by writing straight into the outer fragment's views and
   * fields.
   */
  final class ViewCallback implements RecurringTopUpDetailsView {
    private RecurringTopUpDetailsFragment fragment = RecurringTopUpDetailsFragment.this;

    private ViewCallback() {
    }

    @Override // o.RecurringTopUpDetailsView
    public final void _access$001() {
      makeFragmentName stateLayout = this.fragment.stateLayout;
      // The loading view is shown only if it is not already
      // visible.
      if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
        stateLayout.cancel(View.GONE);
        stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
      }
    }

    @Override // o.RecurringTopUpDetailsView
    public final void k_() {
      // Reverses _access$001: Cancellable_3 is hidden and stateLayout.cancel is called with
      // VISIBLE.
      this.fragment.stateLayout.Cancellable_3.setVisibility(View.GONE);
      this.fragment.stateLayout.Cancellable_3.setVisibility(View.GONE);
      this.fragment.stateLayout.cancel(View.VISIBLE);
    }

    @Override // o.RecurringTopUpDetailsView
    public final void a_(Throwable error) {
      // Records empty strings in place of frequency and amount, with the error card status. It
      // then returns control to the tab host.
      this.fragment.notifier.asInterface("", "", this.fragment.notifier.getDefaultImpl(R.string.anl_paygTopUps_values_card_status_error));
      TopUpTabsHost tabListener = this.fragment.tabListener;
      if (tabListener != null) {
        tabListener.asInterface();
      }
    }

    @Override // o.RecurringTopUpDetailsView
    public final void getDefaultImpl(RecurringTopUpDetailsContent content) {
      // Stored first, so the amend and cancel handlers read the same content that is displayed.
      this.fragment.content = content;
      this.fragment.topUpCta.setText(this.fragment.content.ComponentActivity$1);
      this.fragment.frequencyLabel.setText(this.fragment.content.asInterface);
      this.fragment.cardInfoLabel.setText(this.fragment.content.onCreate);
      this.fragment.nextPaymentDateLabel.setText(this.fragment.content.getLifecycle);
      this.fragment.recurringAmountLabel.setText(this.fragment.content.onSaveInstanceState);
      this.fragment.amendRecurringTopUpCta.setText(this.fragment.content.cancel);
      this.fragment.cancelRecurringTopUpCta.setText(this.fragment.content.Cancellable);
      this.fragment.paymentCardExpiresLabel.setText(this.fragment.content.getViewModelStore);
      this.fragment.paymentCardExpiredLabel.setText(this.fragment.content.getOnBackPressedDispatcher);
      this.fragment.frequency.setText(this.fragment.content.onTransact);
      this.fragment.nextPaymentDate.setText(this.fragment.content.getLastCustomNonConfigurationInstance);
      this.fragment.recurringAmount.setText(this.fragment.content.getSavedStateRegistry);
      this.fragment.paymentCardDigits.setText(this.fragment.content.access$001);
      this.fragment.paymentCardImg.setImageResource(this.fragment.content.onBackPressed);
      this.fragment.rootWrapper.setVisibility(View.VISIBLE);
      // Worked cases: if getDefaultViewModelProviderFactory is true, the status is expired and
      // only the expired label shows. If it is false and ComponentActivity is false, the status is
      // not_eligible and the digits and expiry are greyed. If it is false and ComponentActivity is
      // true, the status stays valid.
      String cardStatus = this.fragment.getString(R.string.anl_paygTopUps_values_card_status_valid);
      if (this.fragment.content.getDefaultViewModelProviderFactory) {
        cardStatus = this.fragment.getString(R.string.anl_paygTopUps_values_card_status_expired);
        this.fragment.paymentCardExpiresLabel.setVisibility(View.GONE);
        this.fragment.paymentCardExpiredLabel.setVisibility(View.VISIBLE);
      } else {
        this.fragment.paymentCardExpiredLabel.setVisibility(View.GONE);
        this.fragment.paymentCardExpiresLabel.setVisibility(View.VISIBLE);
        if (!this.fragment.content.ComponentActivity) {
          cardStatus = this.fragment.getString(R.string.anl_paygTopUps_values_card_status_not_eligible);
          this.fragment.paymentCardDigits.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.ee_grey));
          this.fragment.paymentCardExpiresLabel.setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.ee_grey));
        }
      }
      // A null or empty next payment date hides both the wrapper and the divider. This method
      // never makes them visible again.
      if (this.fragment.content.getLastCustomNonConfigurationInstance == null || this.fragment.content.getLastCustomNonConfigurationInstance.length() == 0) {
        this.fragment.nextPaymentDateWrapper.setVisibility(View.GONE);
        this.fragment.nextPaymentDateDivider.setVisibility(View.GONE);
      }
      // Tracking runs only when the frequency and amount values are both non-null. They are passed
      // as strings together with the card status chosen above.
      if (!(this.fragment.content.onTransact == null || this.fragment.content.getSavedStateRegistry == null)) {
        this.fragment.notifier.asInterface(this.fragment.content.onTransact.toString(), this.fragment.content.getSavedStateRegistry.toString(), cardStatus);
      }
    }

    @Override // o.RecurringTopUpDetailsView
    public final void asInterface() {
      // Calls getDefaultImpl on the tab host, unlike the other paths in this file, which call
      // asInterface.
      TopUpTabsHost tabListener = this.fragment.tabListener;
      if (tabListener != null) {
        tabListener.getDefaultImpl();
      }
    }
  }
}
