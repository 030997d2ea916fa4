/*
 * Shows a postpay line's allowances as one RecyclerView list built from many sections that load on
 * their own. onCreate unpacks the factory arguments and, when plan-change state was passed, starts
 * an account fetch. onCreateView builds the adapter from a registry of row delegates, each wired
 * to a click action. onViewCreated attaches an inner observer to each presenter and LiveData
 * observers to the view models, then loadData starts the loads. Each observer stores its result in
 * a fragment field and calls refreshList, which rebuilds the list from the non-null fields; errors
 * show a retry snackbar held in errorSnackbar or open a full error screen.
 */
package uk.co.ee.myee.allowances.postpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import core.AccountIdSetter;
import core.AccountIntentFactory;
import core.AdditionalAllowancesModel;
import core.AlertModel;
import core.AlertPresenter;
import core.AlertView;
import core.AllowanceItemDelegate;
import core.AllowanceItemListener;
import core.AllowancesAdapter;
import core.AllowancesAnalytics;
import core.AllowancesBundleModel;
import core.AllowancesModel;
import core.AllowancesPresenter;
import core.AllowancesRequest;
import core.AllowancesResult;
import core.AllowancesStatusPresenter;
import core.AllowancesUseCase;
import core.AllowancesView;
import core.AnalyticsEvent;
import core.AnalyticsTracker;
import core.BaseFragment;
import core.BreakToWebLauncher;
import core.BreakToWebModel;
import core.Checks;
import core.ConfigProvider;
import core.CtaClickListener;
import core.CtaClickModel;
import core.CtaModel;
import core.CtaPresenter;
import core.CtaView;
import core.DataGiftingActionsDelegate;
import core.DataGiftingAllowancesPresenter;
import core.DataGiftingBundleModel;
import core.DataGiftingConsumer;
import core.DelegateRegistry;
import core.ErrorHandler;
import core.ErrorScreenModel;
import core.ErrorUtils;
import core.ExecutionScheduler;
import core.ExtraAllowanceItem;
import core.ExtraAllowanceModel;
import core.ExtraAllowancePresenter;
import core.ExtraAllowanceView;
import core.FilterPeriod;
import core.HeaderConsumer;
import core.HeaderPresenter;
import core.HeaderView;
import core.HelpArgs;
import core.HelpTopic;
import core.InjectViewModel;
import core.Injected;
import core.ItemModel;
import core.LinkDelegate;
import core.ListItem;
import core.MappedSingleTask;
import core.NavigationTracker;
import core.Navigator;
import core.NullChecks;
import core.OfferModel;
import core.OfferViewModel;
import core.OptionalValue;
import core.PlanChangeErrorConsumer;
import core.PlanChangeHelpDelegate;
import core.PlanChangeNotificationModel;
import core.PlanChangeStateModel;
import core.PlanChangeSuccessConsumer;
import core.PlanChangeViewModel;
import core.PlanStateModel;
import core.PlanStatePresenter;
import core.PlanStateView;
import core.PlansNavigationListener;
import core.ResultConsumer;
import core.RetryClickListener;
import core.SectionHeaderDelegate;
import core.SectionHeaderModel;
import core.SharedAllowancesModel;
import core.SharedAllowancesPresenter;
import core.SharedAllowancesView;
import core.SingleTask;
import core.SpringboardSection;
import core.StateSubscriptions;
import core.StatusErrorConsumer;
import core.StatusMapper;
import core.StatusSuccessConsumer;
import core.TaskHandle;
import core.UnitValue;
import core.UpgradeDelegate;
import core.UpgradeIntentFactory;
import core.UpgradeModel;
import core.UpgradeTracker;
import core.UpgradeViewModel;
import core.UrlParser;
import core.ValueConsumer;
import core.ViewState;
import core.ViewUtils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;
import uk.co.ee.myee.help.view.HelpActivity;
import uk.co.ee.myee.sc.ui.adapters.delegates.NavigationAdapterDelegate;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

/**
 * Fragment that owns the section fields and the adapter; its inner observer classes write those
 * fields back from the presenters.
 */
public class AllowancesFragment extends BaseFragment {
    /**
     * The fields from planState through alert each hold the latest result for one list section;
     * null means nothing has arrived yet, and refreshList leaves that section out.
     */
    private PlanStateModel planState;
    private UpgradeModel upgrade;
    private SharedAllowancesModel sharedAllowances;
    private ExtraAllowanceModel extraAllowance;
    private OfferModel offer;
    private PlanChangeNotificationModel planChangeNotification;
    private SectionHeaderModel header;
    private AllowancesModel allowances;
    private AdditionalAllowancesModel additionalAllowances;
    private AlertModel alert;
    private Unbinder unbinder;
    /**
     * Created in onCreateView; refreshList calls it directly, so it must exist before any observer
     * can fire.
     */
    private AllowancesAdapter<List<? extends ListItem>> allowancesAdapter;
    /**
     * Latest error snackbar, kept so it can be dismissed when the page is hidden or the view is
     * destroyed; loadData drops the reference before each new load.
     */
    private Snackbar errorSnackbar;
    /**
     * One list instance reused for every rebuild: refreshList clears and refills it, then hands
     * the same instance to the adapter.
     */
    private List<ListItem> items = new ArrayList<>();
    private String tariffId;
    private String journeyId;
    private AllowancesBundleModel bundleModel;
    private String subscriptionId;
    private String planId;
    private String extraAllowanceId;
    private String accountId;

    @Injected public AlertPresenter alertPresenter;
    @Injected public AllowancesStatusPresenter statusPresenter;
    @Injected public AllowancesPresenter<AllowancesModel> allowancesSubject;
    @Injected public SharedAllowancesPresenter<SharedAllowancesModel> sharedAllowancesPresenter;
    @Injected public PlanStatePresenter planStatePresenter;
    @Injected public UpgradeViewModel upgradeViewModel;
    @Injected public ConfigProvider configProvider;
    @Injected public HeaderPresenter headerPresenter;
    @Injected public NavigationTracker navigationTracker;
    @Injected public UpgradeTracker upgradeTracker;
    @Injected public BreakToWebLauncher breakToWebLauncher;
    @Injected public CtaPresenter ctaPresenter;
    @BindView(R.id.allowancesCta) Button allowancesCta;
    @BindView(R.id.recycler_allowances) RecyclerView recAllowances;
    public PlansNavigationListener listener;
    @InjectViewModel(viewModelClass = PlanChangeViewModel.class)
    public PlanChangeViewModel presenter;
    @Injected public OfferViewModel offerViewModel;
    @Injected public DataGiftingAllowancesPresenter dataGiftingAllowancesPresenter;
    @Injected public Navigator navigator;
    @Injected public AllowancesAnalytics analytics;
    /**
     * Package-private because AllowancesNavigator reads it to build its intent.
     */
    String msisdn;
    @Injected public ExtraAllowancePresenter<ExtraAllowanceModel> extraAllowancePresenter;
    /**
     * Present only when the arguments carry a non-null data gifting bundle. It decides whether
     * loadData uses the gifting or the plain allowances load, and it hides planState for primary
     * lines.
     */
    private OptionalValue<DataGiftingBundleModel> dataGifting = OptionalValue.empty();
    /**
     * When empty, onCreate returns before starting the billing-account fetch.
     */
    private OptionalValue<PlanChangeStateModel> planChangeState = OptionalValue.empty();
    /**
     * Each listener is created once and shared: the retry listener by every error snackbar, the
     * item listener by both row delegates that take one.
     */
    private View.OnClickListener retryClickListener = new RetryClickListener(this);
    private AllowanceItemDelegate.Listener allowanceItemListener = new AllowanceItemListener(this);

    /**
     * Writes the private header field without rebuilding the list; the header only appears after a
     * later requestRefresh.
     */
    public static SectionHeaderModel setHeader(AllowancesFragment fragment, SectionHeaderModel header) {
        fragment.header = header;
        return header;
    }

    /**
     * Static route into the private refreshList, used by the inner observers after they store a
     * result.
     */
    public static void requestRefresh(AllowancesFragment fragment) {
        fragment.refreshList();
    }

    /**
     * The argument keys written here must match the ones onCreate reads. No gifting key is stored,
     * so dataGifting stays empty and loadData takes the plain allowances path.
     */
    public static AllowancesFragment newInstance(AllowancesBundleModel allowancesBundleModel, PlanChangeStateModel inLifePricePlanChangedStateModel) {
        AllowancesFragment fragment = new AllowancesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("allowancesBundleModel", allowancesBundleModel);
        bundle.putParcelable("inLifePricePlanChangedStateModel", inLifePricePlanChangedStateModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the gifting bundle under its own key. A null gifting model behaves like newInstance
     * because onCreate wraps it with ofNullable.
     */
    public static AllowancesFragment newDataGiftingInstance(AllowancesBundleModel allowancesBundleModel, DataGiftingBundleModel dataGiftingBundleModel, PlanChangeStateModel inLifePricePlanChangedStateModel) {
        AllowancesFragment fragment = new AllowancesFragment();
        Bundle args = new Bundle();
        args.putParcelable("allowancesBundleModel", allowancesBundleModel);
        args.putParcelable("dataGiftingBundleModel", dataGiftingBundleModel);
        args.putParcelable("inLifePricePlanChangedStateModel", inLifePricePlanChangedStateModel);
        fragment.setArguments(args);
        return fragment;
    }

    /** The family usage screen's form of newDataGiftingInstance. */
    public static AllowancesFragment newInstance(AllowancesBundleModel allowancesBundleModel, DataGiftingBundleModel dataGiftingBundleModel, PlanChangeStateModel inLifePricePlanChangedStateModel) {
        return newDataGiftingInstance(allowancesBundleModel, dataGiftingBundleModel, inLifePricePlanChangedStateModel);
    }

    /** The family usage form of newDataGiftingInstance, as the usage screen opens it. */
    public static AllowancesFragment newCyodInstance(AllowancesBundleModel allowancesBundleModel, DataGiftingBundleModel dataGiftingBundleModel, PlanChangeStateModel inLifePricePlanChangedStateModel) {
        return newDataGiftingInstance(allowancesBundleModel, dataGiftingBundleModel, inLifePricePlanChangedStateModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bundleModel = getArguments().getParcelable("allowancesBundleModel");
            dataGifting = OptionalValue.ofNullable(getArguments().getParcelable("dataGiftingBundleModel"));
            planChangeState = OptionalValue.ofNullable(getArguments().getParcelable("inLifePricePlanChangedStateModel"));
            extraAllowanceId = bundleModel.extraAllowanceId;
            msisdn = bundleModel.msisdn;
            accountId = bundleModel.accountId;
            subscriptionId = bundleModel.subscriptionId;
            planId = bundleModel.planId;
            tariffId = bundleModel.tariffId;
            journeyId = bundleModel.journeyId;
        }
        // Without plan-change state, no account fetch starts here and nothing is posted to
        // presenter.state.
        if (!planChangeState.isPresent()) return;

        // Fetches the account from the line's "billing-account" link and posts the outcome into
        // presenter.state. The handle joins presenter.disposables, so it is disposed with that
        // view model rather than with this fragment.
        this.presenter.appUrls = configProvider;
        PlanChangeViewModel presenter = this.presenter; PlanChangeStateModel stateModel = planChangeState.get(); NullChecks.checkParameter(stateModel, "notificationStateModel"); try {
            // Lets the compiler accept the catch clause below
            if (false) { throw (AppUrlMissingException) null; }
            // The URL lookup can throw AppUrlMissingException before any task exists. Otherwise
            // the prepared single goes to StateSubscriptions.subscribe together with
            // presenter.state as the target, PlanChangeSuccessConsumer (given stateModel) for
            // results, PlanChangeErrorConsumer for failures, and both the threadExecutor and
            // postExecutionThread schedulers.
            presenter.accountUseCase.url = UrlParser.parse(presenter.appUrls.getUrl("billing-account")); SingleTask schedulerPreparedSingle = presenter.accountUseCase.schedulerPreparedSingle(); NullChecks.checkExpression(schedulerPreparedSingle, "accountUseCase.schedulerPreparedSingle()"); ResultConsumer onSuccess = (ResultConsumer) new PlanChangeSuccessConsumer(presenter, stateModel); MutableLiveData surface = presenter.state; ResultConsumer onError = (ResultConsumer) PlanChangeErrorConsumer.INSTANCE; ExecutionScheduler scheduler = presenter.threadExecutor.getScheduler(); ExecutionScheduler subscribeScheduler = presenter.postExecutionThread.getScheduler(); NullChecks.checkExpression(subscribeScheduler, "postExecutionThread.scheduler"); TaskHandle handle = StateSubscriptions.subscribe(schedulerPreparedSingle, surface, onSuccess, onError, scheduler, subscribeScheduler); presenter.disposables.add(handle);
        } catch (AppUrlMissingException e) {
            // A missing billing-account URL becomes an Error state that observers of
            // presenter.state can show, and no fetch is started.
            presenter.state.setValue(new ViewState.Error<>(e));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_allowances, container, false);
        unbinder = ButterKnife.bind(this, v);
        DelegateRegistry delegateRegistry = new DelegateRegistry<>();
        // The three actions are told apart only by their position: the first opens the add-ons web
        // page through breakToWebLauncher, the second passes the gifting bundle to
        // DataGiftingConsumer when present, and the third opens gifting history for this msisdn
        // with the bundle's filter period and currency.
        DataGiftingActionsDelegate giftingActions = new DataGiftingActionsDelegate(
                () -> { BreakToWebLauncher launcher = breakToWebLauncher; BreakToWebModel breakToWebModel = new BreakToWebModel(getString(R.string.global_urls_addonsEBDC)); NullChecks.checkParameter(breakToWebModel, "breakToWebModel"); launcher.open(breakToWebModel, null); return UnitValue.INSTANCE; }
                ,
                () -> { OptionalValue<DataGiftingBundleModel> tag = dataGifting; ValueConsumer<DataGiftingBundleModel> consumer = new DataGiftingConsumer(this); if (tag.isPresent()) consumer.accept(tag.get()); return UnitValue.INSTANCE; }
                ,
                () -> { if (dataGifting.isPresent()) { Navigator nav = navigator; String msisdn = this.msisdn; FilterPeriod filterPeriod = dataGifting.get().filterPeriod; String currency = dataGifting.get().currency; Intent intent = DataGiftingHistoryActivity.createIntent(nav.activity, msisdn, filterPeriod, currency); nav.activity.startActivity(intent); } return UnitValue.INSTANCE; }
        );
        giftingActions.listener = allowanceItemListener; // a used-up allowance's add more, as on the plain rows
        delegateRegistry.addDelegate(giftingActions);
        delegateRegistry.addDelegate(new DataGiftingDelegate());
        // Plain allowance rows report their clicks to the same allowanceItemListener as the
        // gifting rows.
        AllowanceItemDelegate itemListener = new AllowanceItemDelegate();
        itemListener.listener = allowanceItemListener;
        delegateRegistry.addDelegate(itemListener);
        // Clicks on navigation rows go to AllowancesNavigator, which opens a screen for this
        // line's msisdn.
        delegateRegistry.addDelegate(new NavigationAdapterDelegate(new AllowancesNavigator(this), navigationTracker));
        delegateRegistry.addDelegate(new ZeroRatedDataAllowancesDelegate());
        delegateRegistry.addDelegate(new SectionHeaderDelegate());
        // Opens the URL supplied by the row, in the same way as the add-ons action but with the
        // row's own link.
        delegateRegistry.addDelegate(new LinkDelegate(
                (String url) -> { BreakToWebLauncher launcher = breakToWebLauncher; BreakToWebModel breakToWebModel = new BreakToWebModel(url); NullChecks.checkParameter(breakToWebModel, "breakToWebModel"); launcher.open(breakToWebModel, null); return UnitValue.INSTANCE; }
        ));
        // The click is tracked before the view model acts. The outcome comes back through
        // upgradeViewModel.navigationState, which onViewCreated observes.
        delegateRegistry.addDelegate(new UpgradeDelegate(
                () -> { upgradeTracker.trackClick(); upgradeViewModel.onUpgradeClicked(); return UnitValue.INSTANCE; }
        ));
        // Opens help at the in-life plan change topic, starting HelpActivity from the navigator's
        // activity.
        delegateRegistry.addDelegate(new PlanChangeHelpDelegate(
                () -> { Navigator nav = this.navigator; HelpTopic topic = HelpTopic.POSTPAY_L2_IN_LIFE_PLAN_CHANGE_INDEX; Context context = nav.activity; HelpArgs.Builder builder = new HelpArgs.Builder(); builder.topic = topic; context.startActivity(HelpActivity.createIntent(context, new HelpArgs(builder, (byte) 0))); return UnitValue.INSTANCE; }
        ));
        allowancesAdapter = new AllowancesAdapter<>(delegateRegistry);
        // Builds an event with the channel and clickstream strings, then records the allowances
        // state with it.
        AnalyticsTracker tracker = analytics; AnalyticsEvent.Builder eventBuilder = tracker.eventBuilderProvider.get(); String channel = tracker.getAnalyticsString(R.string.anl_currentUsage_allowances_channel); eventBuilder.channel = channel; String clickstream = tracker.getAnalyticsString(R.string.anl_currentUsage_allowances_clickstream); eventBuilder.clickstream = clickstream; tracker.trackState(R.string.anl_currentUsage_allowances_state, eventBuilder.build());
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getViewLifecycleOwner().getLifecycle().addObserver(breakToWebLauncher);
        attachView(new ExtraAllowanceObserver(), extraAllowancePresenter);
        // Both allowance presenters get an AllowancesObserver, so the gifting path and the plain
        // path both write the same allowances field.
        attachView(new AllowancesObserver(), dataGiftingAllowancesPresenter);
        attachView(new AllowancesObserver(), allowancesSubject);
        attachView(new SharedAllowancesObserver(), sharedAllowancesPresenter);
        attachView(new PlanStateObserver(), planStatePresenter);
        attachView(new CtaObserver(), ctaPresenter);
        attachView(new HeaderObserver(), headerPresenter);
        attachView(new AlgorithmObserver(), alertPresenter);
        getLifecycle().addObserver(offerViewModel);
        getLifecycle().addObserver(upgradeViewModel);
        ((LiveData) offerViewModel.offerState)
                .observe(getViewLifecycleOwner(), (Observer<ViewState>) state -> { if (state instanceof ViewState.Success) { this.offer = (OfferModel) ((ViewState.Success<?>) state).data; if (this.offer != null) refreshList(); } });
        upgradeViewModel.upgradeState.observe(getViewLifecycleOwner(), state -> { if (state instanceof ViewState.Success) { this.upgrade = (UpgradeModel) ((ViewState.Success) state).data; if (this.upgrade != null) refreshList(); } });
        presenter.notificationState.observe(getViewLifecycleOwner(), state -> { if (state instanceof ViewState.Success) { this.planChangeNotification = (PlanChangeNotificationModel) ((ViewState.Success) state).data; if (this.planChangeNotification != null) refreshList(); } });
        // The else belongs to the inner if, so states that are not Success are ignored. A Success
        // carrying true opens the upgrade screen; false opens the account screen for a result with
        // request code 3.
        upgradeViewModel.navigationState.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof ViewState.Success) if ((Boolean) ((ViewState.Success<?>) state).data) {
                Context context = this.navigator.activity;
                context.startActivity(UpgradeIntentFactory.createIntent(context));
            } else {
                Navigator nav = this.navigator;
                String msisdn = this.msisdn;
                Activity activity = nav.activity;
                activity.startActivityForResult(AccountIntentFactory.createIntent(activity, msisdn), 3);
            }
        });

        // Each row gets the same bottom gap from default_margin_half, the last row included.
        recAllowances.setHasFixedSize(true);
        recAllowances.setLayoutManager(new LinearLayoutManager(getActivity()));
        recAllowances.setAdapter(allowancesAdapter);
        int bottomMargin = (int) (getResources().getDimension(R.dimen.default_margin_half));
        recAllowances.addItemDecoration(new BottomSpacingDecoration(bottomMargin));
        // Loads now only if the page is already visible; otherwise setUserVisibleHint starts the
        // load when the page becomes visible.
        if (getUserVisibleHint()) loadData();
    }

    /**
     * Used only while a listener is attached, between onStart and onStop. Once showCta installs a
     * CtaClickListener, that listener replaces this one, because a View keeps a single click
     * listener.
     */
    @OnClick(R.id.allowancesCta) void onAllowancesCtaClick() {
        if (listener != null) listener.openSection(SpringboardSection.SPRINGBOARD_PLANS_AND_ADDONS_ADDONS_SECTION, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof PlansNavigationListener) {
            listener = (PlansNavigationListener) getActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (errorSnackbar != null && errorSnackbar.isShown()) errorSnackbar.dismiss();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isAdded()) return;
        if (isVisibleToUser) { errorSnackbar = null; loadData(); } else if (errorSnackbar != null && errorSnackbar.isShown()) errorSnackbar.dismiss();
    }

    /**
     * Starts every section load. Each result reaches its observer, which stores it and rebuilds
     * the list. Exactly one of the gifting or plain allowance loads runs, shared allowances are
     * skipped when the bundle asks for it, and the alert loads only when the bundle carries an
     * alert id.
     */
    public final void loadData() {
        extraAllowancePresenter.load(extraAllowanceId);
        if (dataGifting.isPresent()) loadDataGiftingAllowances(); else loadAllowances();
        if (!bundleModel.skipSharedAllowances) sharedAllowancesPresenter.load(planId);
        headerPresenter.load(accountId);
        planStatePresenter.load(tariffId);
        ctaPresenter.load(planId, subscriptionId, accountId);
        if (bundleModel.alertId != null) {
            // The alert id must be on the use case before subscribing, because the subscription
            // reads it.
            alertPresenter.useCase.alertId = bundleModel.alertId;
            alertPresenter.useCase.subscribe(alertPresenter.new ResultObserver());
        }
        errorSnackbar = null;
    }

    /**
     * Copies the managed, primary and restricted flags into the request. Sets the ids and the
     * gifting flag on the use case before preparing its single. The same allowancesTask and
     * requestTask feed two zips, one with allowancesCombiner and one with
     * additionalAllowancesCombiner, and the outer zip joins both into an AllowancesResult
     * delivered to the presenter's ResultObserver.
     */
    private void loadDataGiftingAllowances() {
        AllowancesRequest request = new AllowancesRequest();
        request.isManaged = bundleModel.isManaged;
        request.isPrimary = bundleModel.isPrimary;
        request.isRestricted = bundleModel.isRestricted;
        dataGiftingAllowancesPresenter.request = request;
        DataGiftingAllowancesPresenter giftingPresenter = dataGiftingAllowancesPresenter;
        String accountId = this.accountId;
        String subscriptionId = this.subscriptionId;
        // Loading is shown before the use case is set up and subscribed.
        giftingPresenter.view.showLoading();
        giftingPresenter.useCase.subscriptionId = subscriptionId;
        giftingPresenter.useCase.accountId = accountId;
        giftingPresenter.useCase.dataGifting = true;
        SingleTask allowancesTask = giftingPresenter.useCase.schedulerPreparedSingle();
        SingleTask requestTask = SingleTask.just(giftingPresenter.request);
        SingleTask.zip(SingleTask.zip(allowancesTask, requestTask, giftingPresenter.allowancesCombiner),
                SingleTask.zip(allowancesTask, requestTask, giftingPresenter.additionalAllowancesCombiner),
                AllowancesResult::new).subscribe(giftingPresenter.new ResultObserver());
    }

    private void loadAllowances() {
        // Wraps the account id so that a null one is simply not passed on: AccountIdSetter runs
        // only when a value is present, leaving the use case's earlier account id as it was.
        allowancesSubject.accountId = OptionalValue.ofNullable(accountId);
        AllowancesPresenter<AllowancesModel> allowancesPresenter = allowancesSubject;
        String subscriptionId = this.subscriptionId;
        allowancesPresenter.view.showLoading();
        allowancesPresenter.useCase.subscriptionId = subscriptionId;
        OptionalValue accountIdValue = allowancesPresenter.accountId;
        AllowancesUseCase useCase = allowancesPresenter.useCase;
        ValueConsumer consumer = new AccountIdSetter(useCase);
        if (accountIdValue.isPresent()) consumer.accept(accountIdValue.get());
        allowancesPresenter.useCase.subscribe(allowancesPresenter.new ResultObserver());
    }

    /**
     * Rebuilds the whole list in a fixed order and redraws it all. For example, with only the
     * header and allowances loaded the list is header, allowances; when two shared items arrive it
     * becomes header, allowances, shared section header, item one, item two.
     */
    private void refreshList() {

        items.clear();
        if (planChangeNotification != null) items.add(planChangeNotification);
        if (header != null) items.add(header);
        if (allowances != null) items.add(allowances);
        if (additionalAllowances != null) items.add(additionalAllowances);
        if (alert != null) items.add(alert);
        // The shared block, including its section header, appears only when there is at least one
        // shared item; the header is created anew on each rebuild.
        if (sharedAllowances != null && !sharedAllowances.items.isEmpty()) {
            items.add(new SectionHeaderModel(getString(R.string.currentUsage_allowancesShared_allowancesSectionHeader)));
            items.addAll(sharedAllowances.items);
        }
        // An extra allowance model with no item adds nothing.
        if (extraAllowance != null) {
            OptionalValue<ExtraAllowanceItem> itemValue = extraAllowance.item;
            List listItems = items;
            ValueConsumer<ExtraAllowanceItem> itemConsumer = (ValueConsumer<ExtraAllowanceItem>) item -> listItems.add(item);
            if (itemValue.isPresent()) itemConsumer.accept(itemValue.get());
        }
        // Hidden only on a primary line's gifting screen: with gifting present and isPrimary true
        // it is left out, and in every other case it shows once it has been set.
        if (planState != null && !(dataGifting.isPresent() && bundleModel.isPrimary))
            items.add(planState);
        if (offer != null) items.add(offer);
        if (upgrade != null) items.add(upgrade);

        // The full notifyDataSetChanged matches the full rebuild above: every row is redrawn.
        allowancesAdapter.setItems(items);
        allowancesAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a dismissible ErrorActivity from the navigator's activity. A null error gives the
     * generic message; otherwise the content comes from the error.
     */
    private void showErrorScreen(BaseError error) {
        ErrorScreenModel.Builder builder = new ErrorScreenModel.Builder(getResources());
        ErrorScreenModel.setDismissible(builder.model, true);
        OptionalValue errorValue = OptionalValue.ofNullable(error);
        if (errorValue.isPresent()) {
            builder.fromError((BaseError) errorValue.get());
        } else {
            builder.setGenericError();
        }
        Navigator nav = navigator;
        ErrorScreenModel model = builder.model;
        Context context = nav.activity;
        context.startActivity(ErrorActivity.createIntent(context, model));
    }

    /**
     * Stores only visible plan states, so an invisible result leaves any earlier one in place. Its
     * error path shows a snackbar for valid errors and a generic screen otherwise, without going
     * through handleError.
     */
    final class PlanStateObserver implements PlanStateView {
        /**
         * Holds the outer fragment so the methods below can reach its private fields and helpers.
         */
        private AllowancesFragment fragment = AllowancesFragment.this;

        @Override
        public final void showError(Throwable throwable) {
            if (ErrorUtils.isValidError(throwable)) fragment.errorSnackbar = ViewUtils.showErrorSnackbar(fragment.errorSnackbar, (BaseError) throwable, fragment.getView(), fragment.retryClickListener);
            else fragment.showErrorScreen(null);
        }

        @Override
        public final void showPlanState(PlanStateModel data) {
            if (data.visible) {
                fragment.planState = data;
                AllowancesFragment.requestRefresh(fragment);
            }
        }

        @Override
        public final void showLoading() {}

        @Override
        public final void hideLoading() {}
    }

    /**
     * A null header is ignored; a non-null one goes to HeaderConsumer. Errors and loading changes
     * are ignored.
     */
    public final class HeaderObserver implements HeaderView {
        @Override
        public final void showHeader(SectionHeaderModel item) {
            OptionalValue value = OptionalValue.ofNullable(item);
            ValueConsumer consumer = new HeaderConsumer(AllowancesFragment.this);
            if (value.isPresent()) consumer.accept(value.get());
        }

        @Override
        public final void showError(Throwable throwable) {}

        @Override
        public final void showLoading() {}

        @Override
        public final void hideLoading() {}
    }

    /**
     * Stores the result as a SharedAllowancesModel and rebuilds; refreshList shows it only when it
     * has items.
     */
    final class SharedAllowancesObserver implements SharedAllowancesView {
        @Override
        public final void showSharedAllowances(ItemModel model) {
            AllowancesFragment.this.sharedAllowances = (SharedAllowancesModel) model;
            AllowancesFragment.requestRefresh(AllowancesFragment.this);
        }

        @Override
        public final void showError(Throwable throwable) {
            if (ErrorUtils.isValidError(throwable)) {
                BaseError error = (BaseError) throwable;
                error.handleError(new ErrorHandler() {
                    @Override
                    public final void onTryAgain() {
                        AllowancesFragment.this.errorSnackbar = ViewUtils.showErrorSnackbar(AllowancesFragment.this.errorSnackbar,
                                error, AllowancesFragment.this.getView(), AllowancesFragment.this.retryClickListener);
                    }

                    @Override
                    public final void onGenericError() {
                        AllowancesFragment.this.showErrorScreen(error);
                    }
                });
                return;
            }
            AllowancesFragment.this.showErrorScreen(null);
        }

        @Override
        public final void showLoading() {}

        @Override
        public final void hideLoading() {}
    }

    /**
     * Shared by the gifting and the plain allowance presenters.
     */
    final class AllowancesObserver implements AllowancesView {
        @Override
        public final void showAllowances(ItemModel model) {
            AllowancesFragment.this.allowances = (AllowancesModel) model;
            AllowancesFragment allowancesFragment = AllowancesFragment.this;
            AllowancesStatusPresenter presenter = allowancesFragment.statusPresenter;
            presenter.hasDataGifting = allowancesFragment.dataGifting.isPresent();
            // Reads the flag from the model just stored, so a null model fails here.
            presenter.allowancesFlag = allowancesFragment.allowances.statusFlag;
            SingleTask task = presenter.useCase.schedulerPreparedSingle();
            StatusMapper mapper = presenter.mapper;
            Checks.requireNonNull(mapper, "mapper is null");
            new MappedSingleTask<>(task, mapper).subscribeWith(new StatusSuccessConsumer(presenter), new StatusErrorConsumer(presenter));
            AllowancesFragment.requestRefresh(AllowancesFragment.this);

        }

        @Override
        public final void showError(Throwable throwable) {
            // Same error routing as for shared allowances: snackbar or error screen through
            // handleError, and the generic screen for anything that is not a valid error.
            if (ErrorUtils.isValidError(throwable)) {
                BaseError error = (BaseError) throwable;
                error.handleError(new ErrorHandler() {
                    @Override
                    public final void onTryAgain() {
                        AllowancesFragment.this.errorSnackbar = ViewUtils.showErrorSnackbar(AllowancesFragment.this.errorSnackbar,
                                error, AllowancesFragment.this.getView(), AllowancesFragment.this.retryClickListener);
                    }

                    @Override
                    public final void onGenericError() {
                        AllowancesFragment.this.showErrorScreen(error);
                    }
                });
                return;
            }
            AllowancesFragment.this.showErrorScreen(null);
        }

        @Override
        public final void showAdditionalAllowances(AdditionalAllowancesModel model) {
            AllowancesFragment.this.additionalAllowances = model;
            AllowancesFragment.requestRefresh(AllowancesFragment.this);
        }

        @Override
        public final void showLoading() {}

        @Override
        public final void hideLoading() {}
    }

    final class ExtraAllowanceObserver implements ExtraAllowanceView {
        @Override
        public final void showExtraAllowance(ItemModel model) {
            // The model is stored even when it has no item, in which case refreshList adds nothing
            // for it.
            ExtraAllowanceModel data = (ExtraAllowanceModel) model;
            AllowancesFragment.this.extraAllowance = data;
            AllowancesFragment.requestRefresh(AllowancesFragment.this);

        }

        @Override
        public final void showError(Throwable throwable) {
            if (ErrorUtils.isValidError(throwable)) {
                BaseError error = (BaseError) throwable;
                error.handleError(new ErrorHandler() {
                    @Override
                    public final void onTryAgain() {
                        AllowancesFragment.this.errorSnackbar = ViewUtils.showErrorSnackbar(AllowancesFragment.this.errorSnackbar,
                                error, AllowancesFragment.this.getView(), AllowancesFragment.this.retryClickListener);
                    }

                    @Override
                    public final void onGenericError() {
                        AllowancesFragment.this.showErrorScreen(error);
                    }
                });
                return;
            }
            AllowancesFragment.this.showErrorScreen(null);
        }

        @Override
        public final void showLoading() {}

        @Override
        public final void hideLoading() {}
    }

    public final class CtaObserver implements CtaView {
        @Override
        public final void showCta(CtaModel result) {
            boolean show = !(bundleModel.isManaged && (!bundleModel.isRestricted || bundleModel.isPrimary)) && result.visible;
            if (show) {
                allowancesCta.setText(result.label);
                // The click model carries the msisdn, action value, analytics tag and journey id,
                // with external set to false.
                CtaClickModel.Builder builder = new CtaClickModel.Builder();
                builder.msisdn = msisdn;
                builder.value = result.action.getValue();
                builder.analyticsTag = result.analyticsTag;
                builder.external = false;
                builder.journeyId = journeyId;
                CtaClickModel build = new CtaClickModel(builder, (byte) 0);
                allowancesCta.setOnClickListener(new CtaClickListener(this, build));
            }
            ViewUtils.setVisible(show, allowancesCta);
        }

        @Override
        public final void showError(Throwable throwable) {}

        @Override
        public final void showLoading() {}

        @Override
        public final void hideLoading() {}
    }

    final class AlgorithmObserver implements AlertView {
        @Override
        public final void showAlert(AlertModel alert) {

            if (alert == null || alert.content == null) return;
            AllowancesFragment.this.alert = alert;
            AllowancesFragment.requestRefresh(AllowancesFragment.this);
        }

        @Override
        public final void showError(Throwable throwable) {}

        @Override
        public final void showLoading() {}

        @Override
        public final void hideLoading() {}
    }

    /**
     * Sets only the bottom offset; the other sides of outRect are left as passed in.
     */
    static final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int bottomSpacing;

        BottomSpacingDecoration(int i) {
            bottomSpacing = i;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            outRect.bottom = bottomSpacing;
        }
    }

}
