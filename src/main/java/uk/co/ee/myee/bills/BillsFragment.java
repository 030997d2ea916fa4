/*
 * Shows a bills page: a bill selector, the chosen bill's amount and summary, and either a charge
 * breakdown or a PDF download button. Two presenters drive it through inner view classes, one for
 * the bill list and one for a bill's detail, sharing the list and the selected bill held in
 * fields. A loaded list leads to showBill, which asks for a non-PDF bill's detail only while the
 * page is visible to the user. Errors from either presenter become a retry snackbar or a
 * full-screen error page, and the PDF download first asks for storage permission.
 */
package uk.co.ee.myee.bills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import common.AccountIntents;
import common.AccountModel;
import common.AnalyticsTracker;
import common.BaseDialogFragment;
import common.BaseFragment;
import common.Bill;
import common.BillDetail;
import common.BillDetailView;
import common.BillDownloader;
import common.BillInfo;
import common.BillInfoGenericRetryListener;
import common.BillInfoPresenter;
import common.BillInfoRetryListener;
import common.BillInfoView;
import common.BillSelectDialog;
import common.BillSelectorView;
import common.BillSummaryInfoView;
import common.BillSummaryMessageView;
import common.Bills;
import common.BillsPresenter;
import common.BillsRetryListener;
import common.BillsView;
import common.BreakToWebHandler;
import common.BreakToWebModel;
import common.ConfigRepository;
import common.DialogKeyListener;
import common.DownloadBillClickListener;
import common.ErrorCallback;
import common.ErrorModel;
import common.ErrorUtils;
import common.Injected;
import common.Navigator;
import common.OptionalValue;
import common.StateLayout;
import common.SummaryMessageListener;
import common.TextViewHelper;
import common.ValueConsumer;

import o.FragmentHostScreen;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class BillsFragment extends BaseFragment
{

  @Injected
  public Navigator            navigator;
  @Injected
  public ConfigRepository configRepository;
  @Injected
  public BreakToWebHandler     breakToWebHandler;
  @Injected
  public BillDownloader          billDownloader;
  @Injected
  public BillInfoPresenter billInfoPresenter;
  @Injected
  public BillsPresenter           billsPresenter;
  @BindView(R.id.billInfoLayout)
  StateLayout             billInfoLayout;
  @BindView(R.id.bill_state_layout)
  StateLayout             billStateLayout;
  @BindView(R.id.billsView)
  BillSelectorView                 billsView;
  @BindView(R.id.bill_amount)
  TextView                    billAmount;
  @BindView(R.id.downloadBill)
  TextView                    downloadBill;
  @BindView(R.id.billSummaryView)
  BillSummaryMessageView                   billSummaryMessageView;
  @BindView(R.id.billSummaryInfoView)
  BillSummaryInfoView                billSummaryInfoView;
  @BindView(R.id.detail_view)
  BillDetailView                detailView;
  @BindView(R.id.total)
  TextView                    total;
  @BindView(R.id.downloadBillPdfLayout)
  View               downloadBillPdfLayout;
  @BindView(R.id.downloadBillPdfButton)
  Button                      downloadBillPdfButton;
  private Snackbar               snackbar;
  private              Unbinder                      unbinder;
  /**
   * Empty until the first list arrives or the user picks a bill; once set, later lists keep it
   * instead of resetting to their first bill.
   */
  private              OptionalValue<Bill>        selectedBill       = OptionalValue.empty();
  /**
   * The latest list from the bills presenter; selectBill and showBill read it only when present.
   */
  private OptionalValue<Bills> billsModel = OptionalValue.empty();

  /**
   * Static accessor used by the inner classes; it returns the raw OptionalValue, so callers cast
   * its content to Bill.
   */
  public static OptionalValue getSelectedBill(final BillsFragment billsFragment)
  {
    return billsFragment.selectedBill;
  }

  public static BillsFragment newInstance()
  {
    return new BillsFragment();
  }

  @Override
  public void onCreate(final Bundle bundle)
  {
    super.onCreate(bundle);
    // Presenters are attached in onCreate, before the layout exists; six of the eight view
    // callbacks below return early while getView() is null.
    attachPresenter(new BillsViewImpl(), billsPresenter);
    attachPresenter(new BillInfoViewImpl(), billInfoPresenter);
  }

  @Override
  public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
          final Bundle bundle)
  {
    // Inflated without attaching, since the fragment manager adds the returned view to the
    // container itself.
    return layoutInflater.inflate(R.layout.fragment_bills, viewGroup, false);
  }

  @Override
  public void onViewCreated(final View view, final Bundle bundle)
  {
    super.onViewCreated(view, bundle);
    // Fills the @BindView fields; the returned unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    // Links in the summary info open the web through the handler; an account link starts the
    // account screen with FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top is reused rather
    // than stacked.
    BillsFragment.this.billSummaryInfoView.setInfoViewClickListener(new BillSummaryInfoView.InfoViewClickListener()
    {
      @Override
      public final void onUrlClicked(final String s)
      {
        final BreakToWebHandler handler = BillsFragment.this.breakToWebHandler;
        final BreakToWebModel breakToWebModel = new BreakToWebModel(s);
        AnalyticsTracker.track(breakToWebModel, "breakToWebModel");
        handler.open(breakToWebModel, null);
      }

      @Override
      public final void onAccountClicked(final AccountModel accountModel)
      {
        final Navigator accountNavigator = BillsFragment.this.navigator;
        final Intent selectIntentForAccountModel =
                AccountIntents.selectIntentForAccountModel(accountNavigator.context, accountModel);
        selectIntentForAccountModel.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        accountNavigator.context.startActivity(selectIntentForAccountModel);
      }
    });
    // The handler observes the view's lifecycle, not the fragment's, so it follows each creation
    // and destruction of the view.
    getViewLifecycleOwner().getLifecycle().addObserver(this.breakToWebHandler);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    final Activity activity = BillsFragment.this.getActivity();
    // Skips loading while the host activity is gone or finishing.
    if (activity != null && !activity.isFinishing())
    {
      BillsFragment.this.billsPresenter.loadBills();
    }
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // A retry snackbar left from a failed load is dismissed when the page pauses.
    if (BillsFragment.this.snackbar != null && BillsFragment.this.snackbar.isShown())
    {
      BillsFragment.this.snackbar.dismiss();
    }
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    BillsFragment.this.unbinder.unbind();
  }

  @Override
  public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2)
  {
    switch (n)
    {
      // storage permission requested for the PDF download
      case 1:
      {
        // Code 1 matches the request made in onDownloadBillPdfButtonClick.
        // An empty result (request cancelled) starts nothing.
        if (array2.length > 0 && array2[0] == PackageManager.PERMISSION_GRANTED)
        {
          BillsFragment.this.startBillDownload();
        }
        break;
      }
    }
  }

  @OnClick(R.id.billsView)
  void selectBill()
  {
    // Without a loaded list there are no titles to offer, so the tap does nothing.
    if (BillsFragment.this.billsModel.isPresent())
    {
      final BillSelectDialog dialog = BillSelectDialog.newInstance(this.billsModel.get().billTitles);
      // The chosen index comes back through BillSelectionListener.onBillSelected.
      dialog.listener = new BillSelectionListener();
      dialog.show(this.requireFragmentManager(), "BillSelectDialog");
    }
  }

  /**
   * Reached directly when storage permission is already held, or from onRequestPermissionsResult
   * once it is granted; does nothing if no bill is selected.
   */
  public void startBillDownload()
  {
    if (this.selectedBill.isPresent())
    {
      final BillDownloader downloader = BillsFragment.this.billDownloader;
      final String billId = this.selectedBill.get().billId;
      final String accountId = this.selectedBill.get().accountId;
      // Only queues the request. The toast confirms the queuing, not
      // completion.
      downloader.downloadManager.enqueue(downloader.createRequest(billId, accountId));
      Toast.makeText(BillsFragment.this.getActivity(), this.getString(R.string.notifications_downloadBillStarted_title), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The PDF download and the summary/info area never show together: true shows only the download,
   * false only the summary.
   */
  private void showDownloadPdf(boolean b)
  {
    if (b)
    {
      BillsFragment.this.downloadBillPdfLayout.setVisibility(View.VISIBLE);
      BillsFragment.this.downloadBillPdfButton.setVisibility(View.VISIBLE);
      BillsFragment.this.billInfoLayout.setVisibility(View.GONE);
      BillsFragment.this.billSummaryInfoView.setVisibility(View.GONE);
    }
    else
    {
      BillsFragment.this.downloadBillPdfLayout.setVisibility(View.GONE);
      BillsFragment.this.downloadBillPdfButton.setVisibility(View.GONE);
      BillsFragment.this.billInfoLayout.setVisibility(View.VISIBLE);
      BillsFragment.this.billSummaryInfoView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void setUserVisibleHint(boolean b)
  {
    super.setUserVisibleHint(b);
    // Becoming visible reloads the bills and becoming hidden dismisses a shown retry snackbar, but
    // only once the fragment is added.
    if (this.isAdded())
    {
      if (b)
      {
        BillsFragment.this.billsPresenter.loadBills();
      }
      else if (BillsFragment.this.snackbar != null && BillsFragment.this.snackbar.isShown())
      {
        BillsFragment.this.snackbar.dismiss();
      }
    }
  }

  /**
   * Callbacks of the bill list presenter; they write into the fragment's shared fields and the
   * bound views.
   */
  public final class
  BillsViewImpl implements BillsView
  {
    @Override
    public final void showBills(final Bills bills)
    {
      // An answer that comes after the page's view is gone (the user left) is dropped.
      if (BillsFragment.this.getView() == null) return;
      BillsFragment.this.billsModel = OptionalValue.of(bills);
      // A list marked not selectable hides the chevron and disables the selector, so taps on it
      // don't reach selectBill.
      BillsFragment.this.billsView.setChevronVisibility(bills.selectable);
      BillsFragment.this.billsView.setEnabled(bills.selectable);
      // Example: a first load with bills [A, B] selects A; a later load with [C, D] keeps A,
      // because a selection is already set.
      if (!BillsFragment.getSelectedBill(BillsFragment.this).isPresent()
              && !bills.bills.isEmpty())
      {
        BillsFragment.this.selectedBill = OptionalValue.of(bills.bills.get(0));
      }
      if (BillsFragment.getSelectedBill(BillsFragment.this).isPresent())
      {
        // This hands the selection to showBill, which may start the detail request for it.
        BillsFragment.showBill(BillsFragment.this, (Bill) BillsFragment.getSelectedBill(BillsFragment.this)
                .get());
      }
    }

    @Override
    public final void showLoading()
    {
      final StateLayout billStateLayout = BillsFragment.this.billStateLayout;
      if (billStateLayout.loadingView.getVisibility() != View.VISIBLE)
      {
        billStateLayout.setContentVisibility(View.GONE);
        billStateLayout.loadingView.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public final void hideLoading()
    {
      if (BillsFragment.this.getView() == null) return;
      final StateLayout billStateLayout = BillsFragment.this.billStateLayout;
      billStateLayout.loadingView.setVisibility(View.GONE);
      billStateLayout.setContentVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(final Throwable t)
    {
      if (BillsFragment.this.getView() == null) return;
      // Errors that ErrorUtils accepts are treated as BaseError and pick their own handling
      // through the callback; anything else goes straight to a dismissible generic error page.
      if (ErrorUtils.isValidError(t))
      {
        final BaseError baseError = (BaseError) t;
        baseError.handleError(new ErrorCallback()
        {
          @Override
          public final void onTryAgain()
          {
            // Stored so onPause and setUserVisibleHint can dismiss it. The host activity must
            // implement FragmentHostScreen, or the cast throws ClassCastException.
            BillsFragment.this.snackbar =
                    BillsFragment.this.billStateLayout.showErrorSnackbar(((FragmentHostScreen) BillsFragment.this.requireActivity())
                            .onTransact(),
                            BillsFragment.this.getResources().getString(baseError.getErrorMessage()),
                            BillsFragment.this.getResources().getString(baseError.getErrorCta()),
                            new BillsRetryListener(this));
          }

          @Override
          public final void onGenericError()
          {
            // The error page is built from this error, made dismissible, and started from the
            // navigator's context.
            final ErrorModel.Builder builder = new ErrorModel.Builder(BillsFragment.this.getResources())
                    .fromError(baseError);
            ErrorModel.setDismissible(builder.model, true);
            final ErrorModel errorModel = builder.model;
            final Context context = BillsFragment.this.navigator.context;
            context.startActivity(ErrorActivity.createIntent(context, errorModel));
          }
        });
      }
      else
      {
        // Unlike the bill-info view, an unrecognized error here opens the full error page instead
        // of a snackbar.
        final ErrorModel.Builder builder = new ErrorModel.Builder(BillsFragment.this.getResources())
                .genericError();
        ErrorModel.setDismissible(builder.model, true);
        final ErrorModel errorModel = builder.model;
        final Context context = BillsFragment.this.navigator.context;
        context.startActivity(ErrorActivity.createIntent(context, errorModel));
      }
    }
  }

  /**
   * Callbacks of the bill-info presenter, which show one bill's breakdown in billInfoLayout.
   */
  public final class BillInfoViewImpl implements BillInfoView
  {
    @Override
    public final void showBillInfo(final BillInfo billInfo)
    {
      if (BillsFragment.this.getView() == null) return;
      // A PDF-only answer shows just the download button and leaves the breakdown views untouched.
      if (billInfo.pdfOnly)
      {
        BillsFragment.this.showDownloadPdf(true);
      }
      else
      {
        BillsFragment.this.showDownloadPdf(false);
        BillsFragment.this.billSummaryInfoView.showBillInfo(billInfo);
        // the last entry holds the total, the others are listed as details
        final List<BillDetail> details = billInfo.details;
        // Example: four details give three rows in the detail view, and the fourth sets the total
        // text.
        BillsFragment.this.detailView.setDetails(details.subList(0, details.size() - 1));
        final BillDetail totalDetail = details.get(details.size() - 1);
        // A null total value leaves the total view with whatever text it had before.
        if (totalDetail.value != null)
        {
          BillsFragment.this.total.setText(totalDetail.value);
          TextViewHelper.refresh(BillsFragment.this.total);
        }
      }
    }

    @Override
    public final void showLoading()
    {
      final StateLayout billInfoLayout = BillsFragment.this.billInfoLayout;
      if (billInfoLayout.loadingView.getVisibility() != View.VISIBLE)
      {
        billInfoLayout.setContentVisibility(View.GONE);
        billInfoLayout.loadingView.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public final void hideLoading()
    {
      if (BillsFragment.this.getView() == null) return;
      final StateLayout billInfoLayout = BillsFragment.this.billInfoLayout;
      billInfoLayout.loadingView.setVisibility(View.GONE);
      billInfoLayout.setContentVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(final Throwable t)
    {
      if (BillsFragment.this.getView() == null) return;
      if (ErrorUtils.isValidError(t))
      {
        final BaseError baseError = (BaseError) t;
        baseError.handleError(new ErrorCallback()
        {
          @Override
          public final void onTryAgain()
          {
            // The same kind of retry snackbar as the list view, but on billInfoLayout and with a
            // BillInfoRetryListener.
            BillsFragment.this.snackbar =
                    BillsFragment.this.billInfoLayout.showErrorSnackbar(((FragmentHostScreen) BillsFragment.this.requireActivity())
                            .onTransact(), BillsFragment.this.getString(baseError.getErrorMessage()),
                            BillsFragment.this.getString(baseError.getErrorCta()),
                            new BillInfoRetryListener(this));
          }

          @Override
          public final void onGenericError()
          {
            final ErrorModel.Builder builder = new ErrorModel.Builder(BillsFragment.this.getResources())
                    .fromError(baseError);
            ErrorModel.setDismissible(builder.model, true);
            final ErrorModel errorModel = builder.model;
            final Context context = BillsFragment.this.navigator.context;
            context.startActivity(ErrorActivity.createIntent(context, errorModel));
          }
        });
      }
      else
      {
        // Unrecognized errors for the bill detail get a generic retry snackbar, where the list
        // view opens the error page.
        BillsFragment.this.snackbar = BillsFragment.this.billInfoLayout.showGenericErrorSnackbar(((FragmentHostScreen) BillsFragment.this.requireActivity())
                .onTransact(), new BillInfoGenericRetryListener(this));
      }
    }
  }

  /**
   * Takes the index the dialog reports and looks it up in the current list's bills.
   */
  final class BillSelectionListener implements BillSelectDialog.OnBillSelectedListener
  {
    @Override
    public final void onBillSelected(final int n)
    {
      if (BillsFragment.this.billsModel.isPresent())
      {
        // Example: picking index 1 from [A, B, C] makes B the selected bill and shows it; a null
        // entry empties the selection and nothing is shown.
        BillsFragment.this.selectedBill = OptionalValue.ofNullable(BillsFragment
                .this.billsModel.get().bills.get(n));
        final OptionalValue selected = BillsFragment.getSelectedBill(BillsFragment.this);
        ValueConsumer billConsumer
                = new ValueConsumer<Bill>()
        {

          @Override
          public final void accept(final Bill bill)
          {
            BillsFragment.showBill(BillsFragment.this, bill);
          }
        };
        if (selected.isPresent())
        {
          billConsumer.accept(selected.get());
        }
      }
    }
  }

  /**
   * Draws one bill into the upper views and then sets up the lower area. A PDF-only bill shows the
   * download button. Otherwise the breakdown area is shown and, if the page is visible, its detail
   * is requested from the info presenter, which answers through BillInfoViewImpl.showBillInfo.
   */
  public static void showBill(BillsFragment fragment, Bill bill)
  {
    fragment.billsView.setSelectedBill(bill.label);
    int visibility;
    if (bill.hasSummaryMessage)
    {
      fragment.billSummaryMessageView.setVisibility(View.VISIBLE);
      fragment.billSummaryMessageView.showMessage(bill.summaryTitle,
              bill.summaryMessage, new SummaryMessageListener(fragment));
    }
    else
    {
      fragment.billSummaryMessageView.setVisibility(View.GONE);
    }
    fragment.billAmount.setText(bill.amount);
    final TextView billAmount = fragment.billAmount;
    // 0 and 8 are View.VISIBLE and View.GONE, so a bill with no amount hides the amount text.
    if (bill.amount != null)
    {
      visibility = 0;
    }
    else
    {
      visibility = 8;
    }
    billAmount.setVisibility(visibility);
    // LinkMovementMethod makes links inside the download text clickable.
    fragment.downloadBill.setMovementMethod(LinkMovementMethod.getInstance());
    if (fragment.billsModel.isPresent())
    {
      fragment.downloadBill.setText(fragment.billsModel.get().downloadText);
    }
    fragment.downloadBill.setOnClickListener(new DownloadBillClickListener(fragment));
    if (bill.pdfOnly)
    {
      fragment.showDownloadPdf(true);
    }
    else
    {
      fragment.showDownloadPdf(false);
      // While the page isn't visible the detail is not loaded here; becoming visible reloads the
      // bills, and that answer leads back to this method.
      if (fragment.getUserVisibleHint())
      {
        fragment.billInfoPresenter.loadBillInfo(bill);
      }
    }
  }

  @OnClick(R.id.downloadBillPdfButton)
  void onDownloadBillPdfButtonClick()
  {
    // Without the permission, it is requested with code 1
    // and the download continues in onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(this.requireActivity(),
            "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
    {
      this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
              1);
    }
    else
    {
      this.startBillDownload();
    }
  }

  /**
   * Installs the shared DialogKeyListener on the given dialog once its creation callback fires,
   * which is when getDialog() is read.
   */
  public final class
  DialogCreatedListener implements BaseDialogFragment.OnDialogCreatedListener
  {

    private BaseDialogFragment dialog;

    public DialogCreatedListener(BaseDialogFragment dialog)
    {
      this.dialog = dialog;
    }

    @Override
    public final void onDialogCreated()
    {
      this.dialog.getDialog().setOnKeyListener(DialogKeyListener.INSTANCE);
    }

  }

}
