/*
 * Shows a prepay balance and a list of past top-ups in one tab, each section fed by its own
 * injected presenter. After ButterKnife binds the views in onCreateView, onViewCreated attaches
 * historyCallback to the history presenter and balanceCallback to the balance presenter, and every
 * onResume starts both loads. Each callback toggles its state layout's Cancellable_3 view against
 * the layout's cancel method, and on error builds a retry snackbar. The snackbar fields are shared
 * with setUserVisibleHint and onPause: a hidden tab dismisses them, and a tab made visible again
 * reloads each section whose snackbar field is set.
 */
package uk.co.ee.myee.topup.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import o.TopUpTabsHost;
import o.HtmlTextFormatter;
import o.PrepayBalancePresenter;
import o.TopUpHistoryAdapter;
import o.TopUpHistoryView;
import javax.inject.Inject;
import o.TopUpBalanceRetryListener;
import o.KeyboardAndSnackbarHelper;
import o.TopUpHistoryEntry;
import o.TopUpHistoryPresenter;
import o.makeFragmentName;
import o.TopUpHistoryRetryListener;
import o.InjectedPresenterFragment;
import o.setTag;
import o.ListRowDivider;
import o.BalanceLoadView;

import uk.co.ee.myee.R;

/**
 * Tab that shows the current balance and the top-up history. Each section has its own state layout
 * and its own snackbar. The parent fragment must be a TopUpTabsHost, and
 * onCreate enforces this.
 */
public class TopUpHistoryTabFragment extends InjectedPresenterFragment {

    @Inject
    public TopUpHistoryPresenter presenter;
    /**
     * Despite its field name this is the balance presenter: onViewCreated pairs it with
     * balanceCallback, and subscribeHistory drives it.
     */
    @Inject
    public PrepayBalancePresenter historyViewModel;
    /**
     * Fills R.string.global_common_amountBold with the balance string in
     * balanceCallback.getDefaultImpl.
     */
    @Inject
    public HtmlTextFormatter balanceFormatter;

    @BindView(R.id.topupButton)
    Button topUpButton;
    @BindView(R.id.currentBalanceTextView)
    TextView currentBalanceText;
    /**
     * Both state layouts are toggled only through their Cancellable_3 field and cancel method, and
     * they build the error snackbars, passing themselves as the first argument.
     */
    @BindView(R.id.currentBalanceStateLayout)
    makeFragmentName currentBalanceStateLayout;
    @BindView(R.id.historyStateLayout)
    makeFragmentName topUpHistoryStateLayout;
    @BindView(R.id.recycler)
    RecyclerView topUpHistoryList;
    @BindView(R.id.topUpHistoryLayout)
    LinearLayout topUpHistoryLayout;
    @BindView(R.id.noHistoryLayout)
    LinearLayout noHistoryLayout;

    private Unbinder unbinder;
    /**
     * Wrapped history URL handed to the history presenter; it keeps the setTag.cancel() default
     * when the fragment has no arguments.
     */
    private setTag<String> historyUrl = setTag.cancel();
    private TopUpTabsHost tabListener;
    /**
     * Set when a section's load fails, and setUserVisibleHint treats a non-null value as a reason
     * to reload that section; only currentBalanceSnackbar is cleared again, on a successful
     * balance result.
     */
    private Snackbar currentBalanceSnackbar;
    private Snackbar topUpHistorySnackbar;
    private TopUpHistoryView historyCallback = new TopUpHistoryView() {
        @Override
        public final void onTransact(List<TopUpHistoryEntry> historyList) {
            noHistoryLayout.setVisibility(View.GONE);
            topUpHistoryLayout.setVisibility(View.VISIBLE);
            TopUpHistoryAdapter adapter = new TopUpHistoryAdapter(historyList);

            topUpHistoryList.setHasFixedSize(true);
            topUpHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
            topUpHistoryList.addItemDecoration(new ListRowDivider(getActivity(), 0));
            topUpHistoryList.setAdapter(adapter);
        }

        @Override
        public final void cancel() {
            topUpHistoryLayout.setVisibility(View.GONE);
            noHistoryLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final void a_(Throwable throwable) {
            topUpHistorySnackbar = topUpHistoryStateLayout.Cancellable(topUpHistoryStateLayout, new TopUpHistoryRetryListener(TopUpHistoryTabFragment.this));
            if (!getUserVisibleHint()) {
                topUpHistorySnackbar.dismiss();
            }
            KeyboardAndSnackbarHelper.onTransact(topUpHistorySnackbar);
        }

        @Override
        public final void _access$001() {
            if (topUpHistoryStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
                topUpHistoryStateLayout.cancel(View.GONE);
                topUpHistoryStateLayout.Cancellable_3.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void k_() {
            topUpHistoryStateLayout.Cancellable_3.setVisibility(View.GONE);
            topUpHistoryStateLayout.cancel(View.VISIBLE);
        }
    };

    /**
     * Mirrors historyCallback for the balance section, using currentBalanceStateLayout and
     * currentBalanceSnackbar.
     */
    private BalanceLoadView balanceCallback = new BalanceLoadView() {
        @Override
        public final void getDefaultImpl(String balance) {
            currentBalanceText.setText(balanceFormatter.Cancellable(getString(R.string.global_common_amountBold), balance));
            currentBalanceSnackbar = null;
        }

        @Override
        public final void _access$001() {
            if (currentBalanceStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
                currentBalanceStateLayout.cancel(View.GONE);
                currentBalanceStateLayout.Cancellable_3.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void k_() {
            currentBalanceStateLayout.Cancellable_3.setVisibility(View.GONE);
            currentBalanceStateLayout.cancel(View.VISIBLE);
        }

        @Override
        public final void a_(Throwable throwable) {
            currentBalanceSnackbar = currentBalanceStateLayout.Cancellable(currentBalanceStateLayout, new TopUpBalanceRetryListener(TopUpHistoryTabFragment.this));
            if (!getUserVisibleHint()) {
                currentBalanceSnackbar.dismiss();
            }
            KeyboardAndSnackbarHelper.onTransact(currentBalanceSnackbar);
        }
    };

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static TopUpHistoryTabFragment newInstance(String topUpHistoryUrl, String msisdn) {
        TopUpHistoryTabFragment fragment = new TopUpHistoryTabFragment();
        Bundle arguments = new Bundle();
        arguments.putString("topUpHistoryUrl", topUpHistoryUrl);
        arguments.putString("msisdn", msisdn);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            historyUrl = setTag.getDefaultImpl(getArguments().getString("topUpHistoryUrl"));
            getArguments().getString("msisdn");
        }

        Fragment parentFragment = getParentFragment();
        try {
            tabListener = (TopUpTabsHost) parentFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(parentFragment.toString() + " must implement TopUpTabListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_top_up_history_tab, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        asInterface(historyCallback, presenter);
        asInterface(balanceCallback, historyViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();

        /*
          Load top up history and balance
         */
        subscribeHistory(this);
        loadTopUpHistory(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        dismissSnackbars();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            dismissSnackbars();
        } else {
            if (topUpHistorySnackbar != null) {
                loadTopUpHistory(this);
            }
            if (currentBalanceSnackbar != null) {
                subscribeHistory(this);
            }
        }
    }

    @OnClick(R.id.topupButton)
    void onTopUpButtonClick() {
        tabListener.asInterface();
    }

    private void dismissSnackbars() {
        // Checks isShown so snackbars that are already dismissed, such as those dismissed at
        // creation for a hidden tab, are left alone; the fields are never cleared here.
        if (topUpHistorySnackbar != null && topUpHistorySnackbar.isShown()) {
            topUpHistorySnackbar.dismiss();
        }
        if (currentBalanceSnackbar != null && currentBalanceSnackbar.isShown()) {
            currentBalanceSnackbar.dismiss();
        }
    }

    /**
     * Passes the wrapped URL set in onCreate to the history presenter's Cancellable.
     */
    public static void loadTopUpHistory(TopUpHistoryTabFragment fragment) {
        fragment.presenter.Cancellable(fragment.historyUrl);
    }

    public static void subscribeHistory(TopUpHistoryTabFragment fragment) {
        // Calls _access$001 on the presenter's getDefaultImpl field, then subscribes its
        // onTransact source with a new inner Cancellable bound to that same presenter.
        PrepayBalancePresenter historyViewModel = fragment.historyViewModel;
        historyViewModel.getDefaultImpl._access$001();
        historyViewModel.onTransact.subscribe(historyViewModel.new Cancellable(historyViewModel));
    }
}
