/*
 * Shows a list of payment history entries, or an empty state, each with a make-payment button, and
 * reports page views to analytics. In onCreate the inner Listener and the injected presenter go to
 * the inherited asInterface. Each time the fragment is resumed while visible, or becomes visible
 * after being added, showLoadingState hides both layouts and calls presenter.asInterface(). The
 * Listener's callbacks then switch the progress bar, fill one of the two layouts, or show a retry
 * snackbar. Views are bound in onCreateView and released in onDestroyView, and the snackbar field
 * is shared between the Listener and the pause and visibility handlers.
 */
package uk.co.ee.myee.billsandpayments.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import o.PaymentHistoryRetryListener;
import o.PaymentHistoryView;
import o.PaymentHistoryPresenter;
import o.AnalyticsContextEvent;
import o.HtmlTextFormatter;
import o.MakePaymentButtonListener;
import o.RemoteConfigLists;
import javax.inject.Inject;
import javax.inject.Provider;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.BillsPaymentsTabsTracker;
import o.DialogBackKeyBlocker;
import o.KeyboardAndSnackbarHelper;
import o.LinkAndHelpNavigator;
import o.PageViewTracker;
import o.PaymentHistoryEntry;
import o.onFragmentSaveInstanceState;
import o.BrowserHandover;
import o.FragmentHostScreen;
import o.InjectedPresenterFragment;
import o.NoticeDialogFragment;
import o.PaymentHistoryAdapter;

import uk.co.ee.myee.R;

/**
 * These objects are views used to display information obstained by the connected api service used by
 * the presenter.
 */
public class PaymentsFragment extends InjectedPresenterFragment {

    /**
     * Shown only when the Listener gets a non-empty list; hidden by showLoadingState.
     */
    @BindView(R.id.paymentsLayout)
    LinearLayout paymentsLayout;

    /**
     * Shown only when the Listener gets an empty list; hidden by showLoadingState.
     */
    @BindView(R.id.noPaymentsLayout)
    LinearLayout noPaymentsLayout;

    /**
     * Made visible by Listener._access$001 and hidden by Listener.k_.
     */
    @BindView(R.id.progressBar)
    onFragmentSaveInstanceState progressBar;

    @BindView(R.id.txtHelpSnippet)
    TextView txtHelpSnippet;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtInfo)
    TextView txtInfo;

    @BindView(R.id.rvHistoricalPayments)
    RecyclerView rvHistoricalPayments;

    @Inject
    public PaymentHistoryPresenter presenter;

    @Inject
    public Provider<AnalyticsContextData.onTransact> analyticsProvider;

    @Inject
    public PageViewTracker analytics;

    /**
     * Null until the first error reaches Listener.a_; after that it holds the last snackbar shown,
     * which onPause and a hidden visibility hint dismiss if it is still on screen.
     */
    private Snackbar snackbar;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is replaced
     * each time a new view is created.
     */
    private Unbinder unbinder;

    @Inject
    public HtmlTextFormatter stringResolver;

    /**
     * Observes each view's lifecycle from onViewCreated and receives the browser handover built in
     * PaymentsFragment$2.
     */
    @Inject
    public BrowserHandover navigator;

    @Inject
    public LinkAndHelpNavigator apiClient;

    /**
     * PaymentsFragment$2 reads its "ssoNewStackActions" set to choose which web URL the payment
     * handover opens.
     */
    @Inject
    public RemoteConfigLists sessionStore;

    @Inject
    public BillsPaymentsTabsTracker tracker;

    /**
     * Creates a new instance of the PaymentsFragment
     *
     * @return a new instance of the PaymentsFragment
     */
    public static PaymentsFragment newInstance() {
        return new PaymentsFragment();
    }

    /**
     * Hides both layouts before the reload, so neither an old list nor the empty state stays on
     * screen. It reads bound view fields, so it only works between the binding in onCreateView and
     * the unbinding in onDestroyView.
     */
    public static void showLoadingState(PaymentsFragment fragment) {
        fragment.paymentsLayout.setVisibility(View.GONE);
        fragment.noPaymentsLayout.setVisibility(View.GONE);
        fragment.presenter.asInterface();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asInterface(new Listener(), presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment is not visible at resume, no reload happens here;
        // setUserVisibleHint(true) starts it later.
        if (getUserVisibleHint()) {
            showLoadingState(this);
        }

        // tracks that the user has navigated to the fragment
        AnalyticsStateTracker baseTracker = tracker;
        // Builds an analytics context for the payments tab, filled with the channel and
        // clickstream values, and sends it with the tab's state name. This happens on every
        // resume, whether or not the fragment is visible.
        AnalyticsContextData.onTransact trackerBuilder = baseTracker.getDefaultViewModelProviderFactory.get();
        trackerBuilder.getDefaultImpl = baseTracker.getDefaultImpl(R.string.anl_planAndAddons_paymentsTab_channel);
        trackerBuilder.cancel = baseTracker.getDefaultImpl(R.string.anl_planAndAddons_paymentsTab_clickstream);
        baseTracker.onTransact(R.string.anl_planAndAddons_paymentsTab_state,
                trackerBuilder.asInterface());

    }

    @Override
    public void onPause() {
        super.onPause();
        // dismisses any snackbars being presented in the fragment when pausing
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);


        // Before the fragment is added, the hint is only stored by the superclass. The load then
        // happens in onResume through getUserVisibleHint.
        if (isAdded()) {
            if (visible) {
                showLoadingState(this);
            } else {
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_payments, container, false);

        // Must run before any Listener callback touches the bound fields.
        unbinder = ButterKnife.bind(this, view);

        // sends the payments fragment analytics event
        AnalyticsContextData.onTransact analyticsBuilder = analyticsProvider.get();
        // Sent once for each view creation, unlike the tab analytics in onResume, which are sent
        // on each resume.
        analyticsBuilder.getDefaultImpl = getString(R.string.analytics_payments);
        AnalyticsContextData analyticsState = analyticsBuilder.asInterface();
        analytics.asInterface(getString(R.string.analytics_payments), analyticsState);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view's lifecycle, not the fragment's, so it is added again
        // for each new view.
        getViewLifecycleOwner().getLifecycle().addObserver(navigator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound field (see PaymentsFragment_ViewBinding); a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Receives the view callbacks. As an inner class it works directly on the enclosing fragment's
     * bound views and snackbar field.
     */
    public final class Listener implements PaymentHistoryView {

        @Override
        public void _access$001() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void k_() {
            progressBar.setVisibility(View.GONE);
        }

        /**
         * With an empty list, only the texts and the button of the no-payments layout are set.
         * With, say, three entries, a new adapter holds exactly those three, and both branches
         * attach a MakePaymentButtonListener bound to this fragment.
         */
        @Override
        public final void asInterface(List<PaymentHistoryEntry> value) {
            /*
             * If there are no payments we display the default content and a call to action
             * that will allow the user to navigate to the web site.
             */
            if (value.isEmpty()) {
                paymentsLayout.setVisibility(View.GONE);
                noPaymentsLayout.setVisibility(View.VISIBLE);
                final TextView button = noPaymentsLayout.findViewById(R.id.ctaMakeAPaymentNoHistory);
                txtTitle.setText(stringResolver.Cancellable(getString(R.string.payments_titleNoPaymentHistory)));
                txtInfo.setText(stringResolver.Cancellable(getString(R.string.payments_infoNoPaymentHistory)));
                button.setText(stringResolver.Cancellable(getString(R.string.payments_ctaMakeAPayment)));
                button.setOnClickListener(new MakePaymentButtonListener(PaymentsFragment.this));

            /*
             * If there are payments then display them in the recyclerview and display a call
             * to action that will allow the user to navigate to the web site.
             */
            } else {
                paymentsLayout.setVisibility(View.VISIBLE);
                noPaymentsLayout.setVisibility(View.GONE);
                TextView button = paymentsLayout.findViewById(R.id.ctaMakeAPayment);
                txtHelpSnippet.setText(stringResolver.Cancellable(getString(R.string.payments_helpSnippet)));
                // A new layout manager and adapter are made on every call. Together with the clear
                // before addAll, this makes each result replace the shown list instead of adding
                // to it.
                rvHistoricalPayments.setLayoutManager(new LinearLayoutManager(getActivity()));
                PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(stringResolver, getContext());
                rvHistoricalPayments.setAdapter(adapter);
                adapter.onTransact.clear();
                adapter.onTransact.addAll(value);
                adapter.notifyDataSetChanged();
                button.setText(stringResolver.Cancellable(getString(R.string.payments_ctaMakeAPayment)));
                button.setOnClickListener(new MakePaymentButtonListener(PaymentsFragment.this));
            }
        }

        @Override
        public final void a_(Throwable error) {
            FragmentActivity activity = getActivity();
            // With no host activity, for example after detach, the error is dropped and no
            // snackbar is shown.
            if (activity != null) {
                // The host activity must be a FragmentHostScreen, or the cast throws
                // ClassCastException.
                snackbar = KeyboardAndSnackbarHelper.getDefaultImpl(((FragmentHostScreen) activity).onTransact(),
                        new PaymentHistoryRetryListener(this));
                // The snackbar is kept in the field so that onPause and setUserVisibleHint(false)
                // can dismiss it.
                snackbar.show();
            }
        }

        /**
         * Gives code that holds only the Listener a way to reach the enclosing fragment.
         */
        public PaymentsFragment fragment() {
            return PaymentsFragment.this;
        }

        private Listener() {

        }
    }

    /**
     * Holds one dialog; asInterface sets DialogBackKeyBlocker.asInterface as the key listener of
     * the dialog's underlying Dialog. getDialog must already return a dialog at that point.
     */
    public final class KeyListenerSetter implements NoticeDialogFragment.getDefaultImpl {
        private NoticeDialogFragment dialog;

        public KeyListenerSetter(NoticeDialogFragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void asInterface() {
            this.dialog.getDialog().setOnKeyListener(DialogBackKeyBlocker.asInterface);
        }
    }

}
