/*
 * Shows one section of new items in a RecyclerView, filled either from a fixed list or from
 * several API-backed sources, and reports recommendation offers and refresh and see-more clicks to
 * analytics. The factory asInterface(config, bundleModel) stores both objects as arguments.
 * onCreate copies the section context into fields, onCreateView inflates the layout the config
 * picks and pairs one inner observer with each injected presenter, and onViewCreated builds the
 * adapter and load counter before calling loadContent. Each observer passes the items it receives
 * to the shared adapter, then bumps one of the two counts in the shared SectionLoadCounter
 * (Cancellable for a result, cancel for an error) and calls its Cancellable() method. The refresh
 * button clears the adapter and reruns loadContent, and cancel(error) swaps the list for an error
 * message.
 */
package uk.co.ee.myee.whatsnew;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import o.WhatsNewItemClickReporter;
import o.WhatsNewItemOpener;
import o.HtmlTextFormatter;
import o.WhatsNewOptionalItemView;
import o.WhatsNewOffersAnalytics;
import o.WhatsNewSectionContext;
import o.WhatsNewItemsAdapter;
import o.WhatsNewSectionConfig;
import o.WhatsNewItemCounts;
import o.WhatsNewSeeMoreIntent;
import io.reactivex.Single;
import o.BlankStringCheck;
import o.SupportMenuInflater$MenuState;
import o.ArgumentChecks;
import o.RecommendationsRequest;
import o.WhatsNewSourceProgress;
import o.StaticItemsRequest;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.ConvertedLinesPresenter;
import o.LinePaymentType;
import o.LineRecommendations;
import o.LineUserRole;
import o.LinkAndHelpNavigator;
import o.PageViewTracker;
import o.RecommendationsPresenter;
import o.WhatsNewAnswerObserver;
import o.WhatsNewFixedItemsPresenter;
import o.WhatsNewFixedItemsView;
import o.WhatsNewPaymItemsPresenter;
import o.WhatsNewPaymItemsView;
import o.WhatsNewRecommendationsView;
import o.WhatsNewSingleItemPresenter;
import o.WhatsNewSingleItemView;
import o.makeFragmentName;
import javax.inject.Provider;
import o.InjectedPresenterFragment;
import o.OptionalItemAnswer;
import o.SectionLoadCounter;
import o.WhatsNewAnalytics;
import o.SectionPresenterBase;
import o.WhatsNewSectionView;
import o.WhatsNewSource;
import o.setTag;
import o.WhatsNewItemsReader;
import o.OptionalItemPresenter;
import o.BrowserHandover;
import o.RecommendationKind;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public class WhatsNewFragment extends InjectedPresenterFragment {

    static {
        LoggerFactory.getLogger("WhatsNewFragment");
    }

    /**
     * A host Activity that implements this is picked up in onAttach and wrapped into
     * ComponentActivity$1.
     */
    public interface Listener {
        void openWhatsNew();
    }

    /**
     * A blank value means there is no recommendations source: loadContent does not start it and
     * onViewCreated leaves it out of the expected count.
     */
    private String recommendationsId = "";
    public String cancel;
    public String getViewModelStore;
    /**
     * Copied from the section context and set as the static request's getDefaultImpl flag; the
     * API-driven path does not read it.
     */
    private boolean isEnabled;

    @BindView(R.id.errorMessage)
    public TextView errorMessageView;
    @BindView(R.id.seeMoreView)
    public TextView seeMoreView;
    /**
     * Kept after onCreate because onSeeMoreClick passes the whole context on to the see-more
     * screen.
     */
    private WhatsNewSectionContext bundleModel;
    @Inject
    public OptionalItemPresenter onBackPressed;
    @Inject
    public WhatsNewFixedItemsPresenter onCreate;
    @Inject
    public HtmlTextFormatter access$001;
    @Inject
    public ConvertedLinesPresenter onSaveInstanceState;
    @Inject
    public WhatsNewPaymItemsPresenter getDefaultImpl_3;
    /**
     * Section config from the arguments: its cancel value picks the layouts, and its asInterface
     * value picks STATIC or API_DRIVEN loading, analytics and the expected source count.
     */
    public WhatsNewSectionConfig getLifecycle;
    private Unbinder unbinder;
    @Inject
    public WhatsNewAnalytics ComponentActivity$NonConfigurationInstances;
    /**
     * Created in onViewCreated before loadContent runs, so every observer callback has it to add
     * to; all six observers share this one adapter.
     */
    public WhatsNewItemsAdapter asInterface;
    @BindView(R.id.whatsNewStateLayout)
    public makeFragmentName contentStateLayout;
    /**
     * User role from the section context; it may be null, which the static path rejects for
     * POSTPAY lines.
     */
    public LineUserRole onStateChanged;
    @Inject
    public BrowserHandover ComponentActivity;
    @BindView(R.id.refreshView)
    public ImageView refreshView;
    @BindView(R.id.recyclerView)
    public RecyclerView recycler;
    /**
     * Built in onViewCreated with the expected source count and an end handler; loadContent zeroes
     * both of its counts on each load and reload.
     */
    private SectionLoadCounter loadingState;
    /**
     * Payment type of the line; POSTPAY decides whether the postpay source really loads, and makes
     * the user role mandatory on the static path.
     */
    public LinePaymentType onRetainCustomNonConfigurationInstance;
    /**
     * Id for the single-item source; a blank value means that source is neither started nor
     * counted.
     */
    public String run;
    public setTag<Listener> ComponentActivity$1 = setTag.cancel();
    @BindView(R.id.titleView)
    TextView titleView;
    @Inject
    public WhatsNewItemOpener getOnBackPressedDispatcher;
    @Inject
    public WhatsNewOffersAnalytics getSavedStateRegistry;
    @Inject
    public WhatsNewSingleItemPresenter getLastCustomNonConfigurationInstance;
    @Inject
    public RecommendationsPresenter onRetainNonConfigurationInstance;
    @Inject
    public Provider<AnalyticsContextData.onTransact> Cancellable;
    @Inject
    public PageViewTracker getDefaultViewModelProviderFactory;
    @Inject
    public LinkAndHelpNavigator onTransact_3;

    /**
     * Receives results for the STATIC path. _access$001 and k_ are left empty, so only a list or
     * an error touches the adapter or the counter.
     */
    final class StaticItemsObserver implements WhatsNewFixedItemsView {
        private WhatsNewFragment fragment;

        private StaticItemsObserver() {
            this.fragment = WhatsNewFragment.this;
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one.
         */
        StaticItemsObserver(byte b) {
            this();
        }

        @Override
        public final void _access$001() {
        }

        @Override
        public final void k_() {
        }

        @Override
        public final void a_(Throwable th) {
            // An error adds nothing to the adapter but still counts one report for this source, on
            // the failure count.
            SectionLoadCounter state = fragment.loadingState;
            state.cancel++;
            state.Cancellable();
        }

        @Override
        public final void Cancellable(List<o.WhatsNewItem.ComponentActivity> list) {
            // Items go to the adapter before the success count is bumped, so whatever
            // Cancellable() does next already finds them there.
            fragment.asInterface.getDefaultImpl(list);
            SectionLoadCounter state = fragment.loadingState;
            state.Cancellable++;
            state.Cancellable();
        }
    }

    /**
     * Three callbacks move the counter: an item or null, an error, and onTransact with no item at
     * all.
     */
    final class OptionalItemObserver implements WhatsNewOptionalItemView {
        private WhatsNewFragment fragment;

        private OptionalItemObserver() {
            this.fragment = WhatsNewFragment.this;
        }

        OptionalItemObserver(byte b) {
            this();
        }

        @Override
        public final void getDefaultImpl(o.WhatsNewItem.asInterface item) {
            WhatsNewItemsAdapter adapter = fragment.asInterface;
            // A null item is a valid empty answer: nothing is added, but the source still counts
            // as a success below.
            if (item != null) {
                List list = Collections.singletonList(item);
                adapter.getDefaultImpl(list);
            }
            SectionLoadCounter state = fragment.loadingState;
            state.Cancellable++;
            state.Cancellable();
        }

        @Override
        public final void a_(Throwable th) {
            SectionLoadCounter state = fragment.loadingState;
            state.cancel++;
            state.Cancellable();
        }

        @Override
        public final void onTransact() {
            SectionLoadCounter state = fragment.loadingState;
            state.Cancellable++;
            state.Cancellable();
        }

        @Override
        public final void _access$001() {
        }

        @Override
        public final void k_() {
        }
    }

    /**
     * Receives postpay items; a list or an error each counts one report, the other two callbacks
     * do nothing.
     */
    final class PostpayItemsObserver implements WhatsNewPaymItemsView {
        private WhatsNewFragment fragment;

        private PostpayItemsObserver() {
            this.fragment = WhatsNewFragment.this;
        }

        PostpayItemsObserver(byte b) {
            this();
        }

        @Override
        public final void _access$001() {
        }

        @Override
        public final void k_() {
        }

        @Override
        public final void Cancellable(List<o.WhatsNewItem.Cancellable> list) {
            fragment.asInterface.getDefaultImpl(list);
            SectionLoadCounter state = fragment.loadingState;
            state.Cancellable++;
            state.Cancellable();
        }

        @Override
        public final void a_(Throwable th) {
            SectionLoadCounter state = fragment.loadingState;
            state.cancel++;
            state.Cancellable();
        }
    }

    /**
     * Besides adding the item, this observer also reports offer analytics, based on whether an
     * item came back and on its Cancellable flag.
     */
    final class SingleItemObserver implements WhatsNewSingleItemView {
        private WhatsNewFragment fragment;

        private SingleItemObserver() {
            this.fragment = WhatsNewFragment.this;
        }

        SingleItemObserver(byte b) {
            this();
        }

        @Override
        public final void k_() {
        }

        @Override
        public final void a_(Throwable th) {
            SectionLoadCounter state = fragment.loadingState;
            state.cancel++;
            state.Cancellable();
        }

        @Override
        public final void asInterface(o.WhatsNewItem.cancel item) {
            WhatsNewItemsAdapter adapter = fragment.asInterface;
            if (item != null) {
                List list = Collections.singletonList(item);
                adapter.getDefaultImpl(list);
            }
            // A missing item reports an empty offer list, an item whose Cancellable flag is false
            // reports its cancel list, and an item with the flag set sends nothing; in all three
            // cases the source counts as a success.
            if (item == null) {
                fragment.getSavedStateRegistry.onTransact(Collections.emptyList());
            } else if (!item.Cancellable) {
                fragment.getSavedStateRegistry.onTransact(item.cancel);
            }
            SectionLoadCounter state = fragment.loadingState;
            state.Cancellable++;
            state.Cancellable();
        }

        @Override
        public final void _access$001() {
        }
    }

    /**
     * Receives the converted-lines source; a list, an empty answer through Cancellable() or an
     * error each counts exactly one report.
     */
    final class ConvertedItemsObserver implements WhatsNewSectionView {
        private WhatsNewFragment fragment;

        private ConvertedItemsObserver() {
            this.fragment = WhatsNewFragment.this;
        }

        ConvertedItemsObserver(byte b) {
            this();
        }

        @Override
        public final void _access$001() {
        }

        @Override
        public final void k_() {
        }

        @Override
        public final void a_(Throwable th) {
            SectionLoadCounter state = fragment.loadingState;
            state.cancel++;
            state.Cancellable();
        }

        @Override
        public final void getDefaultImpl(List<o.WhatsNewItem._001> list) {
            // The incoming list is copied into a new ArrayList before it is handed over, so the
            // adapter does not hold the caller's list object.
            fragment.asInterface.getDefaultImpl(new ArrayList<>(list));
            SectionLoadCounter state = fragment.loadingState;
            state.Cancellable++;
            state.Cancellable();
        }

        @Override
        public final void Cancellable() {
            // A success with no list, so the adapter is left as it is.
            SectionLoadCounter state = fragment.loadingState;
            state.Cancellable++;
            state.Cancellable();
        }
    }

    /**
     * Receives both recommendation lists in one answer and turns them into adapter items plus one
     * analytics event per item.
     */
    final class RecommendationsObserver implements WhatsNewRecommendationsView {
        private WhatsNewFragment fragment;

        private RecommendationsObserver() {
            this.fragment = WhatsNewFragment.this;
        }

        RecommendationsObserver(byte b) {
            this();
        }

        @Override
        public final void k_() {
        }

        @Override
        public final void a_(Throwable th) {
            SectionLoadCounter state = fragment.loadingState;
            state.cancel++;
            state.Cancellable();
        }

        @Override
        public final void getDefaultImpl(LineRecommendations recommendations) {
            // The onTransact list (tracked as add-line offers) is added before the Cancellable
            // list (tracked as add-on offers), so that is their order in the adapter.
            fragment.asInterface.getDefaultImpl(recommendations.onTransact);
            fragment.asInterface.getDefaultImpl(recommendations.Cancellable);
            WhatsNewFragment.trackAddlineRecommendations(fragment, recommendations.onTransact);
            WhatsNewFragment.trackAddonRecommendations(fragment, recommendations.Cancellable);
            SectionLoadCounter state = fragment.loadingState;
            state.Cancellable++;
            state.Cancellable();
        }

        @Override
        public final void _access$001() {
        }
    }

    /**
     * Stores the config and section context as parcelables under fixed keys; onCreate expects both
     * keys to be present.
     */
    public static WhatsNewFragment asInterface(WhatsNewSectionConfig config, WhatsNewSectionContext bundleModel) {
        WhatsNewFragment fragment = new WhatsNewFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_BUNDLE_MODEL", bundleModel);
        arguments.putParcelable("EXTRA_CONFIG", config);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both arguments must be present: bundleModel is read at once, and getLifecycle is used
        // from onCreateView on.
        this.getLifecycle = (WhatsNewSectionConfig) getArguments().getParcelable("EXTRA_CONFIG");
        this.bundleModel = (WhatsNewSectionContext) getArguments().getParcelable("EXTRA_BUNDLE_MODEL");
        // Copies the section context into fields, so the counting in onViewCreated and every later
        // loadContent read the same values.
        this.onRetainCustomNonConfigurationInstance = this.bundleModel.access$001;
        this.onStateChanged = this.bundleModel.ComponentActivity;
        this.isEnabled = this.bundleModel.cancel;
        this.getViewModelStore = this.bundleModel.Cancellable;
        this.run = this.bundleModel.getDefaultImpl;
        this.recommendationsId = this.bundleModel.asInterface;
        this.cancel = this.bundleModel.onTransact;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View view = layoutInflater.inflate(this.getLifecycle.cancel.getFragmentLayoutRes(), viewGroup, false);
        // ButterKnife binds the @BindView fields to this view, so those fields can only be used
        // between here and onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        // Pairs each inner observer with the injected presenter of the matching view type through
        // the inherited asInterface, before onViewCreated starts any loading.
        asInterface(new StaticItemsObserver((byte) 0), onCreate);
        asInterface(new SingleItemObserver((byte) 0), getLastCustomNonConfigurationInstance);
        asInterface(new RecommendationsObserver((byte) 0), onRetainNonConfigurationInstance);
        asInterface(new PostpayItemsObserver((byte) 0), getDefaultImpl_3);
        asInterface(new ConvertedItemsObserver((byte) 0), onSaveInstanceState);
        asInterface(new OptionalItemObserver((byte) 0), onBackPressed);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both texts come from resources chosen by the config's content type and go through the
        // injected formatter before they are shown.
        this.titleView.setText(this.access$001.Cancellable(getString(this.getLifecycle.asInterface.getTitleResId())));
        this.seeMoreView.setText(this.access$001.Cancellable(getString(this.getLifecycle.asInterface.getSeeMoreCtaTextId())));
        // HORIZONTAL uses a horizontal list. VERTICAL uses a vertical grid
        // whose column count comes from
        // R.integer.whats_new_see_more_columns_count. The same getLifecycle.cancel value picks the
        // fragment layout in onCreateView and the item layout below.
        if (this.getLifecycle.cancel == WhatsNewSectionConfig.onTransact.HORIZONTAL) {
            this.recycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        } else if (this.getLifecycle.cancel == WhatsNewSectionConfig.onTransact.VERTICAL) {
            this.recycler.setLayoutManager(new GridLayoutManager(requireContext(), getResources().getInteger(R.integer.whats_new_see_more_columns_count), RecyclerView.VERTICAL, false));
        }
        // The adapter gets the item opener, the item layout for this display type and a click
        // reporter bound to this fragment; it has to exist before loadContent, because the
        // observers write into it.
        this.asInterface = new WhatsNewItemsAdapter(this.getOnBackPressedDispatcher, this.getLifecycle.cancel.getItemLayoutRes(), new WhatsNewItemClickReporter(this));
        this.recycler.setAdapter(this.asInterface);
        if (this.onStateChanged != null) {
            Boolean.valueOf(this.onStateChanged.isLegalOwner());
        }
        // Number of content sources that have to report back before loading is complete
        int expectedSources = 0;
        // Must match the sources loadContent actually starts, since loading completes only when
        // every expected source has reported. STATIC has one. API_DRIVEN has five: single item,
        // recommendations, postpay, converted and optional. The count drops by one for each id
        // skipped by the same BlankStringCheck.Cancellable check used in loadContent: both
        // ids kept gives 5, no recommendations id gives 4, neither gives 3.
        if (this.getLifecycle.asInterface == WhatsNewSectionConfig.getDefaultImpl.STATIC) {
            expectedSources = 1;
        } else if (this.getLifecycle.asInterface == WhatsNewSectionConfig.getDefaultImpl.API_DRIVEN) {
            expectedSources = 5;
            if (BlankStringCheck.Cancellable(this.recommendationsId)) {
                expectedSources = 4;
            }
            if (BlankStringCheck.Cancellable(this.run)) {
                expectedSources--;
            }
        }
        // The end handler receives this fragment and the content type. A new view gets a new
        // counter, while loadContent only resets the counts of the one already built.
        this.loadingState = new SectionLoadCounter(expectedSources, new o.WhatsNewLoadEndHandler(this, this.getLifecycle.asInterface));
        loadContent(this.getLifecycle.asInterface);
        // The injected observer is tied to the view's lifecycle rather than the fragment's, so it
        // follows each view's creation and destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(this.ComponentActivity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing Listener replaces the value set by setTag.cancel() in the
        // field initialiser. Otherwise that value stays.
        if (context instanceof Listener) {
            this.ComponentActivity$1 = setTag.onTransact((Listener) context);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the next onCreateView binds the new view
        // again.
        this.unbinder.unbind();
    }

    /**
     * Resets the counts, makes Cancellable_3 visible, then starts the sources for the content
     * type. STATIC runs the fixed-items presenter alone. API_DRIVEN starts single item and
     * recommendations only for non-blank ids, and starts postpay, converted and optional on every
     * call.
     */
    private void loadContent(WhatsNewSectionConfig.getDefaultImpl contentType) {
        SectionLoadCounter state = this.loadingState;
        state.Cancellable = 0;
        state.cancel = 0;
        makeFragmentName layout = this.contentStateLayout;
        // When Cancellable_3 is not visible,
        // layout.cancel(View.GONE) runs first and then Cancellable_3 is shown, at the start of every load.
        if (layout.Cancellable_3.getVisibility() != View.VISIBLE) {
            layout.cancel(View.GONE);
            layout.Cancellable_3.setVisibility(View.VISIBLE);
        }
        if (contentType == WhatsNewSectionConfig.getDefaultImpl.STATIC) {
            WhatsNewFixedItemsPresenter staticPresenter = this.onCreate;
            LinePaymentType tariffType = this.onRetainCustomNonConfigurationInstance;
            LineUserRole userType = this.onStateChanged;
            boolean flag = this.isEnabled;
            // POSTPAY lines need a user role, while other payment types may go without one. The
            // check runs before the view or the request is touched, so a throw leaves both as they
            // were.
            if (tariffType.equals(LinePaymentType.POSTPAY) && userType == null) {
                throw new IllegalStateException("must set UserType if user is POSTPAY");
            }
            // The view is told to start and the shared request gets tariff, role and flag;
            // subscribe is then called on that same request object, so its fields must be set
            // first.
            staticPresenter.Cancellable._access$001();
            StaticItemsRequest request = staticPresenter.cancel;
            request.cancel = tariffType;
            request.Cancellable = userType;
            request.getDefaultImpl = flag;
            staticPresenter.cancel.subscribe(staticPresenter.new getDefaultImpl(staticPresenter));
        } else if (contentType == WhatsNewSectionConfig.getDefaultImpl.API_DRIVEN) {
            // With a blank id this source is not started, in line with the lower expected count.
            if (!BlankStringCheck.Cancellable(this.run)) {
                this.getLastCustomNonConfigurationInstance.asInterface(this.run, this.onStateChanged, this.onRetainCustomNonConfigurationInstance);
            }
            if (!BlankStringCheck.Cancellable(this.recommendationsId)) {
                RecommendationsPresenter recommendationsPresenter = this.onRetainNonConfigurationInstance;
                // Both recommendation kinds are requested every time; this fresh list holds the
                // same kinds the static asInterface() returns.
                ArrayList recommendationTypes = new ArrayList<>(java.util.Arrays.asList(RecommendationKind.ADDLINE, RecommendationKind.ADDON));
                LineUserRole userType = this.onStateChanged;
                LinePaymentType tariffType = this.onRetainCustomNonConfigurationInstance;
                ArgumentChecks.Cancellable(recommendationTypes, "inLifeRecommendationTypes");
                ArgumentChecks.Cancellable(userType, "userType");
                ArgumentChecks.Cancellable(tariffType, "tariffType");
                WhatsNewRecommendationsView recommendationsView = recommendationsPresenter.cancel;
                if (recommendationsView == null) {
                    ArgumentChecks.cancel("view");
                }
                recommendationsView._access$001();
                recommendationsPresenter.getDefaultImpl.getLastCustomNonConfigurationInstance = userType;
                recommendationsPresenter.getDefaultImpl.getDefaultImpl = tariffType;
                RecommendationsRequest request = recommendationsPresenter.getDefaultImpl;
                ArgumentChecks.Cancellable(recommendationTypes, "value");
                // An empty list would leave the request's earlier types in place; with the two
                // fixed kinds here the branch is always taken.
                if (!recommendationTypes.isEmpty()) {
                    request.asInterface = recommendationTypes;
                }
                RecommendationsRequest firstRequest = recommendationsPresenter.getDefaultImpl;
                // Both request values are set to 1, the value the static Cancellable() and
                // onTransact() return, before the use case is subscribed.
                firstRequest.cancel.setValue(firstRequest, RecommendationsRequest.Cancellable[0], 1);
                RecommendationsRequest secondRequest = recommendationsPresenter.getDefaultImpl;
                secondRequest.onTransact.setValue(secondRequest, RecommendationsRequest.Cancellable[1], 1);
                WhatsNewSource useCase = recommendationsPresenter.getDefaultImpl;
                WhatsNewSourceProgress progressSource = recommendationsPresenter.Cancellable;
                WhatsNewItemsReader resolver = recommendationsPresenter.asInterface;
                WhatsNewRecommendationsView subscriberView = recommendationsPresenter.cancel;
                if (subscriberView == null) {
                    ArgumentChecks.cancel("view");
                }
                // The subscriber carries the presenter, its progress source, its item reader and
                // its view, so results reach that view by way of the presenter.
                useCase.subscribe((WhatsNewAnswerObserver) new RecommendationsPresenter.cancel(recommendationsPresenter, progressSource, resolver, subscriberView));
            }
            WhatsNewPaymItemsPresenter postpayPresenter = this.getDefaultImpl_3;
            if (this.onRetainCustomNonConfigurationInstance == LinePaymentType.POSTPAY) {
                postpayPresenter.asInterface._access$001();
                postpayPresenter.cancel.subscribe(postpayPresenter.new Cancellable(postpayPresenter));
            } else {
                // Lines that are not POSTPAY skip the request but still send an empty list to the
                // presenter's view, so this source reports on every API-driven load and stays
                // among the five expected.
                postpayPresenter.asInterface.Cancellable(Collections.emptyList());
            }
            // There is no id check here: the view is told to start, then the use case is
            // subscribed with a subscriber built from the presenter, its view and its Cancellable
            // value.
            ConvertedLinesPresenter itemsPresenter = this.onSaveInstanceState;
            WhatsNewSectionView itemsView = itemsPresenter.cancel;
            if (itemsView == null) {
                ArgumentChecks.cancel("view");
            }
            itemsView._access$001();
            WhatsNewSource itemsUseCase = itemsPresenter.asInterface;
            SectionPresenterBase itemsOwner = (SectionPresenterBase) itemsPresenter;
            WhatsNewSectionView itemsSubscriberView = itemsPresenter.cancel;
            if (itemsSubscriberView == null) {
                ArgumentChecks.cancel("view");
            }
            itemsUseCase.subscribe((WhatsNewAnswerObserver) new ConvertedLinesPresenter.cancel(itemsOwner, itemsSubscriberView,
                    itemsPresenter.Cancellable));
            OptionalItemPresenter optionalPresenter = this.onBackPressed;
            // A Single is taken from the presenter's Cancellable source through
            // schedulerPreparedSingle, then subscribed with the presenter, item reader, progress
            // source and view.
            Single<OptionalItemAnswer> single = optionalPresenter.Cancellable.schedulerPreparedSingle();
            SectionPresenterBase optionalOwner = (SectionPresenterBase) optionalPresenter;
            WhatsNewItemsReader optionalResolver = optionalPresenter.getDefaultImpl;
            WhatsNewSourceProgress optionalProgressSource = optionalPresenter.onTransact;
            WhatsNewOptionalItemView optionalView = optionalPresenter.asInterface;
            if (optionalView == null) {
                ArgumentChecks.cancel("view");
            }
            single.subscribe((WhatsNewAnswerObserver) new OptionalItemPresenter.getDefaultImpl(optionalOwner, optionalResolver,
                    optionalProgressSource, optionalView));
        }
    }

    @OnClick(R.id.refreshView)
    void onRefreshClick() {
        // Clears the adapter's items and zeroes its six item counts before loadContent, so the
        // reload starts from an empty list; notifyDataSetChanged redraws the emptied list at once.
        this.asInterface.getDefaultImpl.clear();
        WhatsNewItemCounts counters = this.asInterface.onTransact;
        counters.onTransact = 0;
        counters.getDefaultImpl = 0;
        counters.asInterface = 0;
        counters.cancel = 0;
        counters.Cancellable = 0;
        counters.getDefaultViewModelProviderFactory = 0;
        this.asInterface.notifyDataSetChanged();
        loadContent(this.getLifecycle.asInterface);
        // The button stays disabled while reloading; only cancel(error) with error.asInterface
        // true enables it again.
        this.refreshView.setEnabled(false);
        // Refresh analytics depend on the content type: getDefaultImpl() for STATIC and
        // Cancellable() for API_DRIVEN.
        runForContentType(new Runnable() {
            public void run() {
                ComponentActivity$NonConfigurationInstances.getDefaultImpl();
            }
        }, new Runnable() {
            public void run() {
                ComponentActivity$NonConfigurationInstances.Cancellable();
            }
        });
    }

    @OnClick(R.id.seeMoreView)
    void onSeeMoreClick() {
        // The Activity is started from the navigator's stored context, not from this fragment,
        // with an intent built from the content type and the whole section context.
        Context context = this.onTransact_3.onTransact_3;
        context.startActivity(WhatsNewSeeMoreIntent.getDefaultImpl(context, this.getLifecycle.asInterface, this.bundleModel));
        // STATIC sends ComponentActivity() and API_DRIVEN sends cancel() to the analytics.
        runForContentType(new Runnable() {
            public void run() {
                ComponentActivity$NonConfigurationInstances.ComponentActivity();
            }
        }, new Runnable() {
            public void run() {
                ComponentActivity$NonConfigurationInstances.cancel();
            }
        });
    }

    /**
     * Runs at most one of the two actions; a content type other than STATIC or API_DRIVEN runs
     * neither.
     */
    private void runForContentType(Runnable staticAction, Runnable apiDrivenAction) {
        if (this.getLifecycle.asInterface == WhatsNewSectionConfig.getDefaultImpl.STATIC) {
            staticAction.run();
        } else if (this.getLifecycle.asInterface == WhatsNewSectionConfig.getDefaultImpl.API_DRIVEN) {
            apiDrivenAction.run();
        }
    }

    /**
     * Replaces the list with an error message whose resource id is error.onTransact. When
     * error.asInterface is true, refresh is shown and enabled and see-more is hidden; otherwise
     * refresh is hidden and see-more keeps its current visibility.
     */
    public final void cancel(WhatsNewSectionConfig.cancel error) {
        this.errorMessageView.setText(this.access$001.Cancellable(getString(error.onTransact)));
        this.errorMessageView.setVisibility(View.VISIBLE);
        this.recycler.setVisibility(View.GONE);
        if (error.asInterface) {
            this.refreshView.setEnabled(true);
            this.refreshView.setVisibility(View.VISIBLE);
            this.seeMoreView.setVisibility(View.GONE);
            return;
        }
        this.refreshView.setVisibility(View.GONE);
    }

    /**
     * Each call returns a new mutable list with the same two kinds loadContent requests.
     */
    public static List<RecommendationKind> asInterface() {
        return new ArrayList<>(java.util.Arrays.asList(RecommendationKind.ADDLINE, RecommendationKind.ADDON));
    }

    /**
     * Returns 1, the value loadContent writes into the first recommendation request value.
     */
    public static Integer Cancellable() {
        return 1;
    }

    /**
     * Returns 1, the value loadContent writes into the second recommendation request value.
     */
    public static Integer onTransact() {
        return 1;
    }

    /**
     * Sends one analytics state per add-line item: each gets an event with the add-line channel
     * and clickstream and three key/value pairs (device type, product, subtext) whose keys are
     * string resources. An empty list sends nothing, and an item that is not a
     * WhatsNewItem.onTransact fails the cast.
     */
    static void trackAddlineRecommendations(WhatsNewFragment whatsNewFragment, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            o.WhatsNewItem.onTransact recommendation = (o.WhatsNewItem.onTransact) it.next();
            AnalyticsStateTracker analytics = whatsNewFragment.getSavedStateRegistry;
            String deviceType = recommendation.Cancellable;
            String product = recommendation.getDefaultViewModelProviderFactory;
            String subtext = recommendation.cancel;
            // The event is taken from the provider on every pass rather than reused across items.
            AnalyticsContextData.onTransact event = analytics.getDefaultViewModelProviderFactory.get();
            event.getDefaultImpl = analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddlineRecommendationOffer_channel);
            event.cancel = analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddlineRecommendationOffer_clickstream);
            SupportMenuInflater$MenuState contextData = SupportMenuInflater$MenuState.getDefaultImpl(analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddlineRecommendationOffer_addline_recommended_device_type_key), deviceType, analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddlineRecommendationOffer_addline_recommended_product_key), product, analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddlineRecommendationOffer_addline_recommended_subtext_key), subtext);
            ArgumentChecks.Cancellable(contextData, "additionalContextDataIn");
            event.asInterface = contextData;
            analytics.onTransact(R.string.anl_planAndAddons_inLifeAddlineRecommendationOffer_state, event.asInterface());
        }
    }

    /**
     * Same pattern as the add-line tracker, with add-on resources: name and subtext come from the
     * item, while the third pair's value is a fixed type read from a string resource, not from the
     * item.
     */
    static void trackAddonRecommendations(WhatsNewFragment whatsNewFragment, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            o.WhatsNewItem.getDefaultImpl recommendation = (o.WhatsNewItem.getDefaultImpl) it.next();
            AnalyticsStateTracker analytics = whatsNewFragment.getSavedStateRegistry;
            String name = recommendation.getDefaultImpl;
            String subtext = recommendation.Cancellable;
            AnalyticsContextData.onTransact event = analytics.getDefaultViewModelProviderFactory.get();
            event.cancel = analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddonRecommendationOffer_clickstream);
            event.getDefaultImpl = analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddonRecommendationOffer_channel);
            SupportMenuInflater$MenuState contextData = SupportMenuInflater$MenuState.getDefaultImpl(analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddonRecommendationOffer_addon_recommended_name_key), name, analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddonRecommendationOffer_addon_recommended_subtext_key), subtext, analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddonRecommendationOffer_addon_recommended_type_key), analytics.getDefaultImpl(R.string.anl_planAndAddons_inLifeAddonRecommendationOffer_addon_recommended_type));
            ArgumentChecks.Cancellable(contextData, "additionalContextDataIn");
            event.asInterface = contextData;
            analytics.onTransact(R.string.anl_planAndAddons_inLifeAddonRecommendationOffer_state, event.asInterface());
        }
    }
}
