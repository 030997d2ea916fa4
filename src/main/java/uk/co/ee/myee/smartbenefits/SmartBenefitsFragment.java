/*
 * Shows a fragment's smart benefits in a RecyclerView whose adapter combines an item, a counter
 * and an info delegate. The presenter is asked for data whenever the fragment is visible, either
 * on resume or when its visibility hint turns on. It answers through getDefaultImpl with the list,
 * _access$001 and k_ to switch which part of benefitsLayout is visible, and a_ on failure. Item
 * taps change the shared fields swapState, selectedBenefitId, swapPending and benefitsResponse: a
 * SWAPPABLE benefit enters a swap layout, an EMPTY one a filling layout, and an AVAILABLE one
 * opens the add or swap screen. onViewCreated must create the adapter before any response arrives.
 */
package uk.co.ee.myee.smartbenefits;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.RandomAccess;

import o.BlankStringCheck;
import o.HelpContent;
import o.SmartBenefitState;
import o.SmartBenefitRowPredicates;
import o.SmartBenefitsErrorRetryClickListener;
import o.SmartBenefitsPresenter;
import o.SmartBenefitChoosingTexts;
import o.SmartBenefitFillingRows;
import o.SmartBenefitSwappingRows;
import o.SmartBenefit;
import o.HelpPageIntents;
import o.addSubMenuItem;
import javax.inject.Inject;
import o.LinkAndHelpNavigator;
import o.SmartBenefitsList;
import o.internalClear;
import o.internalRemoveItem;
import o.isColorInt;
import o.SmartBenefitsListView;
import o.makeFragmentName;
import o.InjectedPresenterFragment;
import o.setItem;
import o.FragmentHostScreen;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.smartbenefits.addsmartbenefit.AddSmartBenefitActivity;
import uk.co.ee.myee.smartbenefits.swapsmartbenefit.SwapSmartBenefitActivity;
import uk.co.ee.myee.smartbenefits.view.SmartBenefitCounterDelegate;
import uk.co.ee.myee.smartbenefits.view.SmartBenefitInfoDelegate;
import uk.co.ee.myee.smartbenefits.view.SmartBenefitItemDelegate;

public class SmartBenefitsFragment extends InjectedPresenterFragment implements SmartBenefitsListView {
    @Inject
    public SmartBenefitsPresenter asInterface;
    @BindView(R.id.benefits_layout)
    makeFragmentName benefitsLayout;
    @BindView(R.id.benefits_recycler_view)
    RecyclerView benefitsRecyclerView;
    /**
     * Error snackbar from a_, or null when none is shown; a_ builds one only while this is null,
     * and pause or loss of visibility dismisses it and resets it so the next error shows a fresh
     * one.
     */
    public Snackbar getDefaultImpl = null;
    @Inject
    public LinkAndHelpNavigator cancel;
    @Inject
    public SmartBenefitChoosingTexts Cancellable;
    /**
     * Created in onViewCreated; every presenter callback and item action writes rows into it.
     */
    private internalRemoveItem<List<isColorInt>> adapter;
    private SmartBenefitState swapState;
    /**
     * Id of the benefit picked for swapping; set by sortBenefits and reset to "" by each new
     * response and by onNoHelp.
     */
    private String selectedBenefitId;
    private Unbinder unbinder;
    /**
     * Set before opening a help page so the next response rebuilds the swap layout instead of the
     * plain list.
     */
    private boolean swapPending = false;
    /**
     * Last list from the presenter; the row mappers always rebuild from this, so it must be set
     * before any item action.
     */
    private SmartBenefitsList benefitsResponse;

    static {
        LoggerFactory.getLogger("SmartBenefitsFragment");
    }

    public static SmartBenefitsFragment asInterface() {
        return new SmartBenefitsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asInterface(this, this.asInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the fragment is marked visible; setUserVisibleHint covers a later change
        // of visibility.
        if (this.getUserVisibleHint()) {
            this.asInterface.getDefaultImpl();
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the fragment is attached; nothing is requested or dismissed
        // then.
        if (this.isAdded()) {
            if (isVisibleToUser) {
                this.asInterface.getDefaultImpl();
            } else if (this.getDefaultImpl != null && this.getDefaultImpl.isShown()) {
                this.getDefaultImpl.dismiss();
                this.getDefaultImpl = null;
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_smart_benefits, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        adapter = new BenefitsAdapter();
        benefitsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        benefitsRecyclerView.setAdapter(adapter);
        // Cancellable_3 starts hidden; _access$001 shows it and k_ hides it again.
        this.benefitsLayout.Cancellable_3.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getDefaultImpl != null && getDefaultImpl.isShown()) {
            getDefaultImpl.dismiss();
            getDefaultImpl = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public final void getDefaultImpl(final SmartBenefitsList response) {
        // A fresh response drops any selection; sortBenefits sets it again when the swap layout is
        // restored.
        this.selectedBenefitId = "";
        this.benefitsResponse = response;

        // The swap layout is rebuilt only when all three hold: a benefit was tapped, it is
        // SWAPPABLE, and the user went to a help page from it. Otherwise the plain list is shown
        // from the top.
        if (this.swapState != null
                && this.swapState.getDefaultViewModelProviderFactory == SmartBenefitState.onTransact.SWAPPABLE
                && this.swapPending) {
            sortBenefits();
            // Cleared so only the first response after returning from help restores the swap
            // layout.
            this.swapPending = false;
        } else {
            adapter.getDefaultImpl(this.benefitsResponse.getDefaultImpl);
            adapter.notifyDataSetChanged();
            benefitsRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void _access$001() {
        makeFragmentName benefitsLayout = this.benefitsLayout;
        // Skips the change when Cancellable_3 is already visible, so repeated calls do nothing.
        if (benefitsLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            benefitsLayout.cancel(View.GONE);
            benefitsLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void k_() {
        makeFragmentName benefitsLayout = this.benefitsLayout;
        benefitsLayout.Cancellable_3.setVisibility(View.GONE);
        benefitsLayout.cancel(View.VISIBLE);
    }

    @Override
    public final void a_(final Throwable e) {
        // A second error while the snackbar exists does not stack another one.
        if (this.getDefaultImpl == null) {
            // The host activity supplies the first argument when it is a FragmentHostScreen,
            // otherwise null is passed; the retry listener gets this fragment.
            this.getDefaultImpl = this.benefitsLayout.onTransact(
                    this.getActivity() instanceof FragmentHostScreen ?
                            ((FragmentHostScreen) this.getActivity()).onTransact() :
                            null,
                    this.getResources()
                            .getString(R.string.errors_refreshBarTryAgain_info),
                    this.getResources()
                            .getString(R.string.errors_refreshBarTryAgain_ctaTryAgain),
                    new SmartBenefitsErrorRetryClickListener(this)
            );
        }
    }

    /**
     * Delegates are registered in the order item, counter, info.
     */
    final class BenefitsAdapter extends internalRemoveItem<List<isColorInt>> {
        BenefitsAdapter() {
            getDefaultImpl.onTransact(new SmartBenefitItemDelegate(SmartBenefitsFragment.this.getResources(),
            new SmartBenefitItemDelegate.ItemCallbacks() {

                @Override
                public final void onAction(final SmartBenefit swapState) {
                    SmartBenefitsFragment fragment = BenefitsAdapter.this.getFragment();
                    // The tapped benefit is stored before the switch because sortBenefits and the
                    // help flow read it later.
                    fragment.swapState = swapState;
                    switch (swapState.getDefaultViewModelProviderFactory) {
                        case SWAPPABLE:
                            fragment.sortBenefits();
                            break;
                        case EMPTY:
                            final List benefits = fragment.benefitsResponse.getDefaultImpl;
                            final SmartBenefitFillingRows rowMapper = new SmartBenefitFillingRows(fragment.Cancellable);
                            final Iterable sortedBenefits;
                            if (benefits instanceof RandomAccess) {
                                // The list is mapped through SmartBenefitFillingRows; RandomAccess
                                // lists use setItem.asInterface and others setItem.onTransact.
                                sortedBenefits = new setItem.asInterface<>(benefits, rowMapper);
                            } else {
                                sortedBenefits = new setItem.onTransact<>(benefits, rowMapper);
                            }
                            ((internalClear) fragment.adapter).getDefaultImpl((Object) sortedBenefits);
                            fragment.adapter.notifyDataSetChanged();
                            // Scroll to the first matching row, or to the top when none matches
                            int index = addSubMenuItem.onTransact(sortedBenefits.iterator(),
                                    SmartBenefitRowPredicates.getDefaultImpl);
                            fragment.benefitsRecyclerView
                                    .scrollToPosition(index == -1 ? 0 : index);
                            break;
                        case AVAILABLE:
                            String benefitId = swapState.asInterface;
                            // When BlankStringCheck.Cancellable accepts the current selection, the
                            // add screen opens with only the tapped id; otherwise the swap screen
                            // gets the selected id and the tapped id.
                            if (BlankStringCheck.Cancellable(fragment.selectedBenefitId)) {
                                fragment.cancel.onTransact_3.startActivity(
                                        AddSmartBenefitActivity.getDefaultImpl(fragment.cancel.onTransact_3, benefitId));
                            } else {
                                fragment.cancel.onTransact_3.startActivity(
                                        SwapSmartBenefitActivity.newIntent(fragment.cancel.onTransact_3,
                                                fragment.selectedBenefitId, benefitId));
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public final void showHelp(final HelpContent benefit) {
                    // Set the swap pending flag to true, so that
                    // you get notified of the selected benefit swap state,
                    // when the user returns to this screen
                    SmartBenefitsFragment fragment = BenefitsAdapter.this.getFragment();
                    fragment.swapPending = true;

                    LinkAndHelpNavigator contextHolder = fragment.cancel;
                    Intent i = HelpPageIntents.getDefaultImpl(contextHolder.onTransact_3, benefit);
                    // With FLAG_ACTIVITY_SINGLE_TOP, a help activity already on top of the task is
                    // reused instead of a second copy being stacked.
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contextHolder.onTransact_3.startActivity(i);
                }

                @Override
                public final void onNoHelp() {
                    SmartBenefitsFragment fragment = BenefitsAdapter.this.getFragment();
                    // Leaves the swap layout: the selection is cleared and the unmapped response
                    // list is shown again; swapState is kept.
                    fragment.selectedBenefitId = "";
                    fragment.adapter.getDefaultImpl(fragment.benefitsResponse.getDefaultImpl);
                    fragment.adapter.notifyDataSetChanged();
                }
            }));

            getDefaultImpl.onTransact(new SmartBenefitCounterDelegate());
            getDefaultImpl.onTransact(new SmartBenefitInfoDelegate());
        }

        final SmartBenefitsFragment getFragment() {
            return SmartBenefitsFragment.this;
        }
    }

    /**
     * Needs swapState and benefitsResponse to be non-null; it is called from a SWAPPABLE tap and
     * from a response that follows a help visit.
     */
    private void sortBenefits() {
        this.selectedBenefitId = this.swapState.asInterface;
        final List benefits = this.benefitsResponse.getDefaultImpl;
        // SmartBenefitSwappingRows gets the tapped benefit, so its rows can be laid out around
        // that selection.
        final SmartBenefitSwappingRows rowMapper = new SmartBenefitSwappingRows(this.Cancellable, this.swapState);
        final Iterable sortedBenefits;
        if (benefits instanceof RandomAccess) {
            sortedBenefits = new setItem.asInterface<>(benefits, rowMapper);
        } else {
            sortedBenefits = new setItem.onTransact<>(benefits, rowMapper);
        }
        ((internalClear) this.adapter).getDefaultImpl((Object) sortedBenefits);
        this.adapter.notifyDataSetChanged();
        // Scroll to the first matching row, or to the top when none matches
        int index = addSubMenuItem.onTransact(sortedBenefits.iterator(), SmartBenefitRowPredicates.getDefaultImpl);
        // For example, if the first row matching SmartBenefitRowPredicates.getDefaultImpl is at
        // index 3, the list scrolls to row 3.
        this.benefitsRecyclerView.scrollToPosition(index == -1 ? 0 : index);
    }
}
