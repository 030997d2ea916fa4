/*
 * Shows one bill from a bill summary passed in through fragment arguments: its amount, an optional
 * message, a PDF download link or button and, for paperless bills, a breakdown fetched from the
 * network. setupBills picks the selected bill (the first one by default) and updateViews redraws
 * everything for it; choosing another bill in the dialog swaps the selection and redraws. The
 * breakdown request is tagged with the fragment class, and its callback fills the rows through
 * showBillDetails. cancelRequests drops that request on pause or when the fragment is hidden,
 * unless a PDF download is waiting on the storage permission. setDownloadMode switches between the
 * download views and the breakdown views.
 */
package uk.co.ee.myee.ui.fragments.billsandpayments;

import android.Manifest;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.util.List;

import o.Account;
import o.Allowance;
import o.ApiRequest;
import o.Bill;
import o.BillChecks;
import o.BillDetails;
import o.BillSelectDialog;
import o.BillSummary;
import o.BillSummaryMessage;
import o.BindView;
import o.CustomerType;
import o.DownloadHelper;
import o.DownloadUtils;
import o.DrawerHost;
import o.FragmentComponent;
import javax.inject.Inject;
import o.ModelUtils;
import o.NotificationDialog;
import o.OnClick;
import o.PackUtils;
import o.PermissionHelper;
import o.StateLayout;
import o.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.BillSummaryInfoView;
import uk.co.ee.myee.ui.widget.BillsView;
import uk.co.ee.myee.util.error.GenericVolleyError;

public class BillsFragment extends BaseFragment {
    @BindView StateLayout billInfoLayout;
    @BindView BillsView billsView;
    @BindView TextView amount;
    @BindView TextView downloadBill;
    @BindView BillSummaryMessage billSummaryMessageView;
    @BindView BillSummaryInfoView billSummaryInfoView;
    @BindView TextView broughtForward;
    @BindView TextView monthlyPlanCharges;
    @BindView TextView extraCharges;
    @BindView TextView subtotal;
    @BindView TextView vat;
    @BindView TextView total;
    @BindView View downloadBillPdfLayout;
    @BindView Button downloadBillPdfButton;
    @BindView View extraChargesLayout;
    @BindView ImageView vatHelp;
    @BindView View monthlyPlanChargesLayout;
    @BindView View vatLayout;
    @BindView View monthlyPlanLink;
    @BindView View extraChargesLink;
    @BindView View vatLink;
    /**
     * Built in updateViews from the selected bill's pdf-bill allowance and enqueued once storage
     * permission is granted. It is null when the bill has no such allowance or when DownloadUtils
     * returns no request.
     */
    DownloadManager.Request downloadRequest;
    /**
     * True from the download button tap until the permission result arrives; while it is true,
     * cancelRequests leaves the request queue alone.
     */
    boolean pendingDownload;
    @Inject PermissionHelper permissions;
    @Inject HttpClient2<ApiService> requestQueue;
    @Inject DownloadHelper downloadHelper;
    @Inject Gson gson;
    /**
     * Error bar from the last failed summary request, kept so that cancelRequests can dismiss it.
     */
    Snackbar snackbar;
    CustomerType segment;
    private BillSummary bills;
    private Account account;
    /**
     * Starts absent so that setupBills picks the first bill; after that it keeps the user's choice
     * across resumes.
     */
    private Optional<Bill> selectedBill = Optional.absent();
    private static final Logger log = LoggerFactory.getLogger("BillsFragment");

    /**
     * Stores all three values as serializable arguments, which onCreate reads back, including when
     * the system recreates the fragment.
     */
    public static BillsFragment newInstance(final BillSummary bills, final Account account, final CustomerType segment) {
        BillsFragment fragment = new BillsFragment();
        Bundle args = new Bundle();
        args.putSerializable("bills", bills);
        args.putSerializable("account", account);
        args.putSerializable("segment", segment);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            bills = (BillSummary) getArguments().getSerializable("bills");
            account = (Account) getArguments().getSerializable("account");
            segment = (CustomerType) getArguments().getSerializable("segment");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.bills_fragment, container, false);
        ViewBinder.bind(this, rootView);

        // The VAT row starts non-clickable; showBillDetails later decides whether it opens
        // details.
        vatLayout.setClickable(false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getActivity().isFinishing()) {
            setupBills();
        }

        vatHelp.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelRequests();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared for every result, granted or not, so that pausing can cancel requests again.
        // Request code 1 matches the code passed in onDownloadBillPdfButtonClick, and only a grant
        // of the first permission starts the prepared download.
        pendingDownload = false;
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), getString(R.string.starting_download), Toast.LENGTH_SHORT).show();
            PackUtils.enqueue(downloadRequest, getDownloadManager());
        }
    }

    @OnClick
    void onSummaryInfoMessageClick() {
        analytics.trackInfoClick(billSummaryInfoView.getMessage(), segment.isSmallBusiness());
    }

    @OnClick
    void onDownloadBillPdfButtonClick() {
        // Set before asking, so that cancelRequests, which runs when the fragment pauses, keeps
        // queued requests while the permission prompt is open.
        pendingDownload = true;
        permissions.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1, false,
                new PermissionListener(this));
    }

    @OnClick
    void selectBill() {
        BillSelectDialog billSelectDialog = BillSelectDialog.newInstance(bills);
        billSelectDialog.setListener(new BillSelectionListener());
        billSelectDialog.show(getFragmentManager(), "BillSelectDialog");
    }

    /**
     * Redraws the message, amount, PDF link and download or breakdown mode for selectedBill; it
     * does nothing while no bill is selected.
     */
    void updateViews() {
        if(selectedBill.isPresent()) {

            if (!selectedBill.get().hasMessage()) {
                billSummaryMessageView.setVisibility(View.GONE);
            } else {
                billSummaryMessageView.setup(formatter, selectedBill.get(), account, getFragmentManager(), analytics);
                billSummaryMessageView.setVisibility(View.VISIBLE);
            }

            if (!selectedBill.get().getAmount().isEmpty()) {
                // A negative amount such as "-12.50" is shown by putting the minus sign in front
                // of the template and passing "12.50", because replace strips every hyphen from
                // the value.
                if (BillChecks.isNegative(selectedBill.get().getAmount())) {
                    amount.setText(formatter.format("-" + getString(R.string.global_common_amountBold), selectedBill.get()
                            .getAmount().replace("-", "")));
                } else {
                    amount.setText(formatter.format(getString(R.string.global_common_amountBold), selectedBill.get().getAmount()));
                }
                amount.setVisibility(View.VISIBLE);
            } else {
                amount.setVisibility(View.GONE);
            }

            // The URL of the pdf-bill allowance feeds both the download link set here and the
            // request that is enqueued after permission is granted.
            Allowance pdfAllowance = PackUtils.findAllowance(selectedBill.get().getPacks(), "pdf-bill");
            if (pdfAllowance != null) {
                downloadRequest = DownloadUtils.createRequest(downloadHelper, pdfAllowance.getUrl(),
                        formatter.format(getString(R.string.notifications_downloadBillDownloading_info),
                                selectedBill.get().getDueDate()).toString());
                if (downloadRequest != null) {
                    downloadRequest.addRequestHeader("Accept", "application/pdf");
                }
                downloadBill.setMovementMethod(LinkMovementMethod.getInstance());
                downloadBill.setText(formatter.format(getString(R.string.billing_billingSummary_ctaDownloadBill)));
                downloadBill.setOnClickListener(new DownloadClickListener(this));
            } else {
                // With no allowance, the previous request and link listener are cleared, so a PDF
                // from a previously shown bill cannot be downloaded for this one.
                downloadRequest = null;
                downloadBill.setText("");
                downloadBill.setOnClickListener(null);
            }

            // Bills that are not paperless offer only the PDF download; paperless bills show the
            // breakdown and may fetch it.
            if (!selectedBill.get().isPaperless()) {
                setDownloadMode(true);
            } else {
                setDownloadMode(false);
                if (shouldFetchSummary()) {
                    fetchBillSummary();
                }
            }
        }
    }

    /**
     * The bill picker and its chevron are enabled only when there is more than one bill to choose
     * from. The list must not be empty: while no bill is selected, get(0) throws on an empty list.
     */
    void setupBills() {
        List<Bill> billList = bills.getBills();

        if (billList.size() > 1) {
            billsView.setChevronVisibility(true);
            billsView.setEnabled(true);
        } else {
            billsView.setChevronVisibility(false);
            billsView.setEnabled(false);
        }

        if (!selectedBill.isPresent()) {
            selectedBill = Optional.of(billList.get(0));
        }
        billsView.setSelectedBill(selectedBill.get(), formatter);

        updateViews();
    }

    @Override
    protected final void inject(final FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Leaves the view unchanged when amount is null or empty. addPlusSign only chooses between the
     * two amount string resources. A negative value gets a minus in front of the template and has
     * its hyphens removed, and then the view is highlighted.
     */
    private void setAmountText(TextView view, String amount, boolean addPlusSign) {
        if (amount != null && amount.length() != 0) {
            int stringId = addPlusSign ? R.string.global_common_amountBold : R.string.global_common_amount;
            if (BillChecks.isNegative(amount)) {
                String text = "-" + getString(stringId);
                amount = amount.replace("-", "");
                view.setText(formatter.format(text, amount));
            } else {
                view.setText(formatter.format(getString(stringId), amount));
            }
            ModelUtils.highlight(view);
        }
    }

    /**
     * The two groups are always opposite: enable shows the PDF layout and button and hides the
     * breakdown and info views, and disable does the reverse.
     */
    private void setDownloadMode(boolean enable) {
        if (enable) {
            downloadBillPdfLayout.setVisibility(View.VISIBLE);
            downloadBillPdfButton.setVisibility(View.VISIBLE);
            billInfoLayout.setVisibility(View.GONE);
            billSummaryInfoView.setVisibility(View.GONE);
        } else {
            downloadBillPdfLayout.setVisibility(View.GONE);
            downloadBillPdfButton.setVisibility(View.GONE);
            billInfoLayout.setVisibility(View.VISIBLE);
            billSummaryInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when the amount is non-empty, there is at least one extra-charge item and the
     * amount parses to more than zero, so "0.00" or "n/a" gives false.
     */
    private static boolean hasExtraCharges(BillDetails billDetails) {
        String extraCharges = billDetails.getExtraCharges();
        if (extraCharges == null || extraCharges.length() == 0) {
            return false;
        } else if (billDetails.getExtraChargesDetails() != null
                && !billDetails.getExtraChargesDetails().getItems().isEmpty()) {
            try {
                double amount = Double.parseDouble(billDetails.getExtraCharges());
                return amount > 0;
            } catch (NumberFormatException e) {
                // an unparsable amount counts as no extra charges
            }
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before the view exists, so nothing is fetched or cancelled until it
        // does.
        if (!isViewCreated()) {
            return;
        }

        if (isVisibleToUser) {
            // Relies on setupBills having chosen a bill, since get on an absent Optional throws.
            if (selectedBill.get().isPaperless()) {
                fetchBillSummary();
            }
        } else {
            cancelRequests();
        }
    }

    /**
     * Finds the bill-summary allowance of the selected bill; without one there is nothing to
     * fetch, so the PDF download views are shown instead.
     */
    private void fetchBillSummary() {
        Allowance billSummaryAllowance = PackUtils.findAllowance(selectedBill.get().getPacks(), "bill-summary");
        if (billSummaryAllowance != null) {
            String url = billSummaryAllowance.getUrl();
            BillResponseListener billResponseListener = new BillResponseListener();
            ApiRequest request = new ApiRequest(gson, downloadHelper, billResponseListener, billResponseListener, url);
            // Tagging with the class lets cancelRequests remove this request through cancelAll.
            request.setTag(getClass());

            // The loading state ends in BillResponseListener, through showContent on success or on
            // an error that carries details.
            billInfoLayout.showLoading();
            requestQueue.add(request);

            billSummaryInfoView.setData(selectedBill.get(), segment, formatter, analytics);
        } else {
            setDownloadMode(true);
        }
    }

    /**
     * Dismisses any visible error bar, then cancels every queued request tagged with this class,
     * unless a PDF download is waiting on permission.
     */
    private void cancelRequests() {
        if (snackbar!=null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        if (!pendingDownload) {
            requestQueue.cancelAll(BillsFragment.this.getClass());
        }
    }

    // Fills the summary rows from the bill details, or falls back to the PDF download when they report an error
    private void showBillDetails(BillDetails billDetails) {
        // billDetails must be non-null because hasError is called on it directly; both response
        // callbacks check for null before calling this.
        Optional<BillDetails> summary = Optional.fromNullable(billDetails);

        if (!billDetails.hasError()) {
            setDownloadMode(false);
            billSummaryInfoView.setBalance(billDetails.getBroughtForward());
            setAmountText(broughtForward, billDetails.getBroughtForward(), false);
            setAmountText(monthlyPlanCharges, billDetails.getMonthlyPlanCharges(), true);
            setAmountText(extraCharges, billDetails.getExtraCharges(), true);
            setAmountText(subtotal, billDetails.getSubtotal(), false);
            setAmountText(vat, billDetails.getVat(), true);
            setAmountText(total, billDetails.getTotal(), true);

            boolean hasMonthlyPlan = summary.isPresent()
                    && (summary.get().getMonthlyPlanDetails() != null
                    && !summary.get().getMonthlyPlanDetails().getItems().isEmpty());
            boolean hasExtraCharges = summary.isPresent() && hasExtraCharges(summary.get());
            // A missing, unparsable or non-positive VAT amount leaves the VAT row without a link,
            // while "4.20" turns the link on.
            boolean hasVATDetails =false;
            try {
                hasVATDetails = summary.isPresent() && summary.get().getVat() != null
                        && Double.parseDouble(summary.get().getVat()) > 0;
            } catch (NumberFormatException e) {
                // an unparsable VAT amount counts as no VAT details
            }

            if (hasMonthlyPlan) {
                monthlyPlanChargesLayout.setOnClickListener(new MonthlyPlanClickListener(BillsFragment.this, billDetails));
            }
            // setOnClickListener makes a view clickable, so setClickable runs after it to match
            // the flag. A listener from an earlier bill stays attached, but the row is not
            // clickable while the flag is false.
            monthlyPlanChargesLayout.setClickable(hasMonthlyPlan);
            PackUtils.setVisible(hasMonthlyPlan, monthlyPlanLink);

            if (hasExtraCharges) {
                extraChargesLayout.setOnClickListener(new ExtraChargesClickListener(BillsFragment.this, billDetails));
            }
            extraChargesLayout.setClickable(hasExtraCharges);
            PackUtils.setVisible(hasExtraCharges, extraChargesLink);

            if (hasVATDetails) {
                vatLayout.setOnClickListener(new VatClickListener(BillsFragment.this, billDetails));
            }
            vatLayout.setClickable(hasVATDetails);
            PackUtils.setVisible(hasVATDetails, vatLink);

            // The VAT help icon always gets a listener for the current details, whatever the three
            // flags are.
            vatHelp.setOnClickListener(new VatHelpClickListener(BillsFragment.this, billDetails));
        } else {
            setDownloadMode(true);
        }
    }

    /**
     * Picking a bill in the dialog replaces the selection, updates the picker and redraws through
     * updateViews.
     */
    public final class BillSelectionListener implements BillSelectDialog.Listener {

        private final BillsFragment fragment;

        private BillSelectionListener() {
            fragment = BillsFragment.this;
        }


        @Override
        public final void onBillSelected(final Bill bill) {
            fragment.selectedBill = Optional.of(bill);
            fragment.billsView.setSelectedBill(bill, fragment.formatter);
            fragment.updateViews();
        }
    }

    public final class BillResponseListener extends ApiCallback implements ResponseListener {

        private BillResponseListener() {
        }


        @Override
        public void onSuccess(ApiResponse response, boolean isFromCache) {
            BillDetails billDetails = (BillDetails) response;

            if (billDetails != null) {
                showBillDetails(billDetails);
            }

            billInfoLayout.showContent();
        }


        @Override
        public void onError(VolleyError error, ApiResponse badResponse) {
            BillDetails billDetails = (BillDetails) badResponse;

            if (billDetails != null) {
                billInfoLayout.showContent();
                showBillDetails(billDetails);
            } else if (GenericVolleyError.isGeneric(error)) {
                GenericVolleyError genericError = (GenericVolleyError) error;
                Resources res = getResources();
                genericError.handle(new ErrorCallback(this, genericError, res));
            } else {
                snackbar = billInfoLayout.showError(
                        ((DrawerHost) getActivity()).getContentView(), new RetryAction(this));
            }
        }
    }

    /**
     * When its dialog is shown, attaches a key listener to the dialog and passes this listener to
     * it.
     */
    final class DialogShowListener implements NotificationDialog.Listener {

        private NotificationDialog dialog;
        boolean enabled;

        DialogShowListener(NotificationDialog dlg) {
            dialog = dlg;
            enabled = true;
        }

        @Override public final void onShow() {
            dialog.getDialog().setOnKeyListener(new DialogKeyListener(this));
        }
    }
}
