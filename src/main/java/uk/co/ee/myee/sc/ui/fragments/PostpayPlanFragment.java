/*
 * Shows the postpay plan page for one subscription and one account passed in the arguments, as a
 * stack of collapsible sections plus three notice cards. onCreate reads the arguments, hands each
 * view with its presenter to the inherited asInterface, and starts the in-life plan change request
 * when a state was passed. onViewCreated adds lifecycle observers, sends plan-page analytics and
 * observes the view models that drive the cards. When a LoadedPlanState arrives,
 * onTransact(LoadedPlanState) rebuilds every section and zips four requests; their result reaches
 * the inner asInterface view, which adds the contract section from the contractDetails rows kept
 * in between. Errors go through showError, which keeps the last BaseError in pendingError so
 * setUserVisibleHint can show it again.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import o.ActionProvider;
import o.PlanSectionsBuilder;
import o.AddLineOfferClickHandler;
import o.PostpayPlanPresenter;
import o.BlankStringCheck;
import o.PlanIconSection;
import o.AddLineOffersCarousel;
import o.ExpandablePlanSection;
import o.FeatureSwitches;
import o.Fragment$4;
import o.ViewModelRequests;
import o.AnalyticsContextEvent;
import o.Iterables$12;
import o.ChangePlanNotificationTexts;
import o.ContractDocumentsClickListener;
import o.ContractUpgradeDetailsSectionExpandTracker;
import o.UpgradableContractSectionExpandTracker;
import o.AddLineOfferOpener;
import o.AllowancesUsageClickListener;
import o.ContractUpgradeSectionExpandTracker;
import o.PlanLoadRetryClickListener;
import o.AllowancesSectionExpandTracker;
import o.PlanPageStateAnalytics;
import o.PlanPageTrackConsumer;
import o.PlanPageTrackFailureConsumer;
import o.PlanSectionsAnalytics;
import o.PlanSectionRow;
import o.ErrorScreenParams;
import o.ViewModelRequestState;
import o.PostpayPlanContent;
import o.Multimaps$TransformedEntriesMultimap$3;
import io.reactivex.Single;
import o.FamilyGiftingView;
import o.GiftOffer;
import o.GiftingAllowance;
import o.HtmlTextFormatter;
import o.UpgradeEligibility;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import o.RoomSQLiteQuery;
import io.reactivex.internal.operators.single.SingleMap;
import o.CardErrorHandler;
import o.SupportMenuInflater$MenuState;
import o.ArgumentChecks;
import o.HomeContentRefresher;
import o.BlockingProgressDialog;
import io.reactivex.rxkotlin.SubscribersKt;
import o.ChangePlanIntents;
import javax.inject.Inject;
import o.ChangeMyPlanViewModel;
import o.closeOtherDrawer;
import o.ContractSectionExpandTracker;
import o.ExtrasExpandTracker;
import o.ContractSectionData;
import o.ErrorCodeChecks;
import o.CtnType;
import o.AnalyticsStateTracker;
import o.LinkAndHelpNavigator;
import o.AnalyticsContextData;
import o.PageViewTracker;
import o.LineUserRole;
import o.ViewShowHide;
import o.ChurnOffer;
import o.doScrollY;
import o.PlanChangeNotice;
import o.RequestErrorLogger;
import o.getDrawerToggleDelegate;
import o.DeviceAndSimClickListener;
import o.PlanContractPresenter;
import o.PlanContractPresenter$Cancellable;
import o.PlanContractPresenter$cancel;
import o.PlanContractPresenter$getDefaultImpl;
import io.reactivex.internal.functions.ObjectHelper;
import o.NotIncludedHelpClickListener;
import o.FamilyGiftingRetryListener;
import io.reactivex.SingleSource;
import o.PlanContractView;
import io.reactivex.disposables.Disposable;
import o.NoSectionViews;
import o.PostpayUsagePresenter;
import o.is;
import o.InLifePlanChangeState;
import o.makeActive;
import o.makeFragmentName;
import javax.inject.Provider;
import o.PaymentExpandTracker;
import o.ContractUpgradeDetailsButtonListener;
import o.ContractUpgradeButtonListener;
import o.onFragmentViewCreated;
import o.PlanPageFeature;
import o.InjectedPresenterFragment;
import o.other;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.functions.Function;
import o.readColumns;
import o.AnalyticsContextMap;
import o.ExtrasClickListener;
import o.FamilyGiftingState;
import o.ChurnOfferAnalytics;
import o.RawPlanAnswer;
import o.AddLineOffer;
import o.CancelContractLinkListener;
import o.RoamingClickListener;
import o.SmartBenefitsClickListener;
import o.setPrefetchVector;
import o.ChurnOfferClickListener;
import o.ChangePlanNoticeClickListener;
import o.setTag;
import o.setThumbTintList;
import kotlin.jvm.functions.Function1;
import o.FragmentHostScreen;
import o.HandoverPage;
import o.standardHashCode;
import o.LoadedPlanState;
import o.InLifePlanChangeViewModel;
import o.InLifePlanChangeViewModel$Cancellable;
import o.InLifePlanChangeViewModel$asInterface;
import o.AddLineOffers;
import o.CancelContractViewModel;
import o.CancelContractViewModel$cancel;
import o.CancelContractViewModel$getDefaultImpl;
import o.CancelContractViewModel$onTransact;
import o.BrowserHandover;
import o.PlanPageView;
import o.ChangePlanPage;
import o.BenefitsExpandTracker;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.familygifting.FamilyGiftingActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

/**
 * Fragment for a postpay plan. It stacks collapsible sections into the section builder's container
 * and drives the cancel-contract, change-plan and in-life plan change cards from observed states.
 * The overridden onTransact(LoadedPlanState) renders a loaded plan, _access$001 shows the loading
 * placeholders, k_ hides them and a_ reports an error.
 */
public class PostpayPlanFragment extends InjectedPresenterFragment implements PlanPageView {
    /**
     * Container for the sections; PlanSectionsBuilder is given it in onCreateView, so it is only
     * usable after binding.
     */
    @BindView(R.id.planExpandableScrollView)
    standardHashCode planExpandableScrollView;

    /**
     * As in the other makeFragmentName fields, Cancellable_3 is the loading view and cancel(int)
     * sets the content's visibility; _access$001 shows the loader and onTransact(LoadedPlanState)
     * swaps it back.
     */
    @BindView(R.id.headerContentLayout)
    makeFragmentName headerContentLayout;
    
    @BindView(R.id.planNameTextView)
    TextView planNameTextView;

    /**
     * Shown with the plan's long description only when PostpayPlanContent.getLifecycle is true.
     */
    @BindView(R.id.expandableLongDescription)
    onFragmentViewCreated expandableLongDescription;

    @BindView(R.id.contentLayout)
    makeFragmentName contentLayout;

    /**
     * Shown only for a success state whose payload is not null, and filled from that other
     * payload's three texts.
     */
    @BindView(R.id.cancelContractView)
    CardView cancelContractView;

    @BindView(R.id.cancelExclamation)
    ImageView cancelContractImageView;

    @BindView(R.id.cancelTitle)
    TextView cancelContractTitleTextView;

    @BindView(R.id.cancelInformation)
    TextView cancelContractInfoTextView;
    
    @BindView(R.id.findOutMoreLink)
    TextView findOutMoreTextView;

    @BindView(R.id.changeMyPlanNotificationView)
    CardView changeMyPlanNotificationView;

    @BindView(R.id.notificationImageView)
    ImageView notificationImageView;

    @BindView(R.id.notificationTitleTextView)
    TextView notificationTitleTextView;

    @BindView(R.id.notificationBodyTextView)
    TextView notificationBodyTextView;

    @BindView(R.id.notificationButton)
    Button notificationButton;
    
    /**
     * Loader and content holder for the cancel-contract card; it is hidden altogether on any state
     * other than loading or success.
     */
    @BindView(R.id.cancelContractStateLayout)
    makeFragmentName cancelContractStateLayout;

    /**
     * Same loader and content roles for the change-plan card, driven by
     * getLifecycle.getDefaultImpl_3.
     */
    @BindView(R.id.changeMyPlanStateLayout)
    makeFragmentName changeMyPlanStateLayout;

    /**
     * Shown only while the in-life notice is a PlanChangeNotice.getDefaultImpl;
     * ViewShowHide.cancel toggles it.
     */
    @BindView(R.id.inLifePlanChangeNotification)
    ActionProvider inLifePlanChangeNotification;

    /**
     * Its onTransact_3 is used both as a Context and as an Activity, so every screen this fragment
     * opens is started from that activity.
     */
    @Inject
    public LinkAndHelpNavigator cancel;

    /**
     * Its asInterface LiveData carries the card's request states and its Cancellable LiveData
     * carries URLs to hand over; onResume reloads it each time.
     */
    @Fragment$4(getDefaultImpl = CancelContractViewModel.class)
    public CancelContractViewModel ComponentActivity$1;

    /**
     * Loaded in onCreate only when the arguments carried an in-life state; its access$001 LiveData
     * drives inLifePlanChangeNotification.
     */
    @Fragment$4(getDefaultImpl = InLifePlanChangeViewModel.class)
    public InLifePlanChangeViewModel onBackPressed;

    /**
     * Paired with this fragment in onCreate and called again on every onResume.
     */
    @Inject
    public PostpayPlanPresenter onRetainCustomNonConfigurationInstance;

    @Inject
    public Iterables$12 onRetainNonConfigurationInstance;

    /**
     * Gates the contract documents section on PlanPageFeature.CSJ_DENVER.
     */
    @Inject
    public FeatureSwitches getViewModelStore;

    /**
     * Paired with the inner asInterface view. onTransact(LoadedPlanState) zips its use cases, and
     * the dialog listener sets a screen tag on its cancel use case.
     */
    @Inject
    public PlanContractPresenter onCreate;

    /**
     * Paired with the inner onTransact view; onTransact() calls it with three links and the
     * msisdn.
     */
    @Inject
    public PostpayUsagePresenter onSaveInstanceState;

    /**
     * Formats every section title and row text, and the long description.
     */
    @Inject
    public HtmlTextFormatter getDefaultViewModelProviderFactory;

    /**
     * Plan-state analytics, sent once in onViewCreated and again with contract details from
     * trackPlanState.
     */
    @Inject
    public PlanSectionsAnalytics ImmLeaksCleaner;

    /**
     * Sends the churn plans state when the churn promotion banner is added.
     */
    @Inject
    public ChurnOfferAnalytics getLastCustomNonConfigurationInstance;

    @Inject
    public PageViewTracker Cancellable_4;

    @Inject
    public doScrollY asInterface_3;

    /**
     * Its getDefaultImpl_3 LiveData drives the change-plan card, and its asInterface LiveData
     * picks which change-plan screen to open.
     */
    @Inject
    public ChangeMyPlanViewModel getLifecycle;

    @Inject
    public closeOtherDrawer ComponentActivity;

    @Inject
    public Provider<AnalyticsContextData.onTransact> getDefaultImpl;

    /**
     * Opens the URLs emitted by the cancel-contract view model.
     */
    @Inject
    public BrowserHandover access$001;

    /**
     * Its Single is subscribed in onViewCreated and the Disposable is kept in its cancel field.
     */
    @Inject
    public PlanPageStateAnalytics getOnBackPressedDispatcher;

    @Inject
    public HomeContentRefresher getSavedStateRegistry;

    /**
     * Account read from the "account" argument; it gives the subscription count, account links,
     * legal ownership and allowance refresh date.
     */
    public setPrefetchVector onTransact_3;

    /**
     * Subscription read from the "subscription" argument; most link lookups and the msisdn come
     * from it.
     */
    public RoomSQLiteQuery run;

    /**
     * Copied from LoadedPlanState.ComponentActivity on each load. When true, the upgradable
     * contract branch is skipped and the upgrade flags passed to PlanSectionsBuilder flip.
     */
    private boolean upgradeRestricted;

    /**
     * Contract rows from the last loaded plan. They are filled in onTransact(LoadedPlanState) and
     * read later by the inner asInterface callbacks once the zipped requests finish, so they must
     * outlive that call.
     */
    private List<PlanSectionRow> contractDetails = new ArrayList();

    private Unbinder unbinder;

    private PlanSectionsBuilder planSectionBuilder;

    /**
     * Gifting details stored by the inner onTransact view just before openFamilyGifting;
     * Cancellable() copies their fields and skips whichever of them is null.
     */
    private GiftingAllowance familyGiftingPlan;

    /**
     * Null until the first LoadedPlanState; trackPlanState sends nothing while it is null.
     */
    private PostpayPlanContent planDetails;

    private GiftOffer familyGiftingAllowance;

    /**
     * Last error that passed ErrorCodeChecks.isValidError; it is cleared on each loaded plan and
     * shown again when the fragment becomes visible.
     */
    private BaseError pendingError;

    /**
     * Kept so onPause and setUserVisibleHint can dismiss a snackbar still on screen.
     */
    private Snackbar errorSnackbar;

    /**
     * Starts as setTag.cancel() and is replaced from the arguments in onCreate; the in-life
     * request runs only when its onTransact() is true.
     */
    private setTag<InLifePlanChangeState> inLifePlanChangeState = setTag.cancel();

    /**
     * Static entry point to onTransact(), which calls the usage presenter only when all three
     * links exist.
     */
    public static void asInterface(PostpayPlanFragment postpayPlanFragment) {
        postpayPlanFragment.onTransact();
    }

    /**
     * The keys written here are the ones onCreate reads back; subscription and account go in as
     * Serializable, the in-life state as Parcelable.
     */
    public static PostpayPlanFragment cancel(RoomSQLiteQuery subscription, setPrefetchVector account, InLifePlanChangeState inLifePricePlanChangedStateModel) {
        PostpayPlanFragment postpayPlanFragment = new PostpayPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subscription", subscription);
        bundle.putSerializable("account", account);
        bundle.putParcelable("inLifePricePlanChangedStateModel", inLifePricePlanChangedStateModel);
        postpayPlanFragment.setArguments(bundle);
        return postpayPlanFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, run and onTransact_3 stay null and inLifePlanChangeState keeps its
        // initial value.
        if (getArguments() != null) {
            this.run = (RoomSQLiteQuery) getArguments().getSerializable("subscription");
            this.onTransact_3 = (setPrefetchVector) getArguments().getSerializable("account");
            this.inLifePlanChangeState = setTag.getDefaultImpl((InLifePlanChangeState) getArguments().getParcelable("inLifePricePlanChangedStateModel"));
        }
        // The inner views are new instances that reach this fragment through their outer
        // reference. Each is handed with its presenter to the inherited asInterface: gifting with
        // usage, the fragment with the plan presenter, and contract with the contract presenter.
        asInterface(new onTransact((byte) 0), this.onSaveInstanceState);
        asInterface(this, this.onRetainCustomNonConfigurationInstance);
        asInterface(new asInterface((byte) 0), this.onCreate);
        if (this.inLifePlanChangeState.onTransact()) {
            InLifePlanChangeViewModel inLifePlanViewModel = this.onBackPressed;
            InLifePlanChangeState stateModel = this.inLifePlanChangeState.Cancellable();
            ArgumentChecks.Cancellable(stateModel, "notificationStateModel");
            try {
                // The billing-account link is taken through the view model's cancel and converted
                // by readColumns.cancel into its account use case before the Single is built. Only
                // AppUrlMissingException is caught; it posts ViewModelRequestState.cancel to
                // getDefaultImpl, so no request is made.
                inLifePlanViewModel.asInterface.getDefaultImpl = readColumns.cancel(inLifePlanViewModel.cancel.getDefaultImpl("billing-account"));
                Single schedulerPreparedSingle = inLifePlanViewModel.asInterface.schedulerPreparedSingle();
                ArgumentChecks.onTransact(schedulerPreparedSingle, "accountUseCase.schedulerPreparedSingle()");
                // ViewModelRequests.asInterface gets the Single, the getDefaultImpl LiveData, a
                // handler holding the state model, a second handler, and two values from
                // onTransact and getLifecycle; the returned Disposable is kept in Cancellable_3.
                inLifePlanViewModel.Cancellable_3.onTransact(ViewModelRequests.asInterface(schedulerPreparedSingle, inLifePlanViewModel.getDefaultImpl, (Function1) new InLifePlanChangeViewModel$Cancellable(inLifePlanViewModel, stateModel), (Function1) InLifePlanChangeViewModel$asInterface.getDefaultImpl, inLifePlanViewModel.onTransact.asInterface(), inLifePlanViewModel.getLifecycle.asInterface()));
            } catch (AppUrlMissingException e) {
                inLifePlanViewModel.getDefaultImpl.setValue(new ViewModelRequestState.cancel(e));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreateView(inflater, group, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_postpay_plan, group, false);
        // Binding must run first, because PlanSectionsBuilder is given planExpandableScrollView, which is only
        // set by the binder.
        this.unbinder = ButterKnife.bind(this, inflate);
        // A new builder is made for each view, so sections never point at a scroll view from an
        // earlier view.
        this.planSectionBuilder = new PlanSectionsBuilder(requireContext(), this.planExpandableScrollView, this.getDefaultViewModelProviderFactory, inflater);
        // Added here so the documents section shows before plan data arrives.
        // onTransact(LoadedPlanState) clears the container and adds it again.
        addContractDocumentsSection();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers follow the view lifecycle owner, so they stop with the view rather than
        // living until the fragment is destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(this.access$001);
        getViewLifecycleOwner().getLifecycle().addObserver(this.getOnBackPressedDispatcher);
        getViewLifecycleOwner().getLifecycle().addObserver(this.getLifecycle);
        getViewLifecycleOwner().getLifecycle().addObserver(this.onBackPressed);
        PlanPageStateAnalytics planViewModel = this.getOnBackPressedDispatcher;
        // Plan page analytics: success goes to PlanPageTrackConsumer and failure to
        // PlanPageTrackFailureConsumer, following the order of subscribe(Consumer, Consumer).
        Single planSingle = planViewModel.Cancellable.schedulerPreparedSingle();
        Function planMapper = planViewModel.getDefaultImpl;
        ObjectHelper.requireNonNull(planMapper, "mapper is null");
        Disposable planDisposable = new SingleMap<>(planSingle, planMapper)
                .subscribe((Consumer) new PlanPageTrackConsumer(planViewModel),
                        (Consumer) new PlanPageTrackFailureConsumer(planViewModel));
        planViewModel.cancel.onTransact(planDisposable);
        AnalyticsStateTracker planAnalytics = this.ImmLeaksCleaner;
        // A new event from the tracker's provider is given channel and clickstream names and sent
        // under the plan state name; trackPlanState builds the same event with extra context data.
        AnalyticsContextData.onTransact stateEvent = planAnalytics.getDefaultViewModelProviderFactory.get();
        stateEvent.getDefaultImpl = planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_plan_channel);
        stateEvent.cancel = planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_plan_clickstream);
        planAnalytics.onTransact(R.string.anl_planAndAddons_plan_state, stateEvent.asInterface());
        ((LiveData) this.ComponentActivity$1.asInterface).observe(getViewLifecycleOwner(), (Observer<ViewModelRequestState>) state -> {
            if (state instanceof ViewModelRequestState.onTransact) {
                // hide the loading view and show the content
                this.cancelContractStateLayout.Cancellable_3.setVisibility(View.GONE);
                this.cancelContractStateLayout.cancel(View.VISIBLE);
                other cancelContract = (other) ((ViewModelRequestState.onTransact) state).Cancellable;
                // A success with a null payload hides only the card; the state layout stays
                // visible.
                if (cancelContract != null) {
                    this.cancelContractView.setVisibility(View.VISIBLE);
                    this.cancelContractImageView.setImageResource(R.drawable.ic_warning);
                    this.cancelContractTitleTextView.setText(cancelContract.cancel);
                    this.cancelContractInfoTextView.setText(cancelContract.asInterface);
                    this.findOutMoreTextView.setText(cancelContract.onTransact);
                    // The listener is given the payload, so the link acts on the cancel-contract
                    // texts just shown.
                    this.findOutMoreTextView.setOnClickListener(new CancelContractLinkListener(this, cancelContract));
                    return;
                }
                this.cancelContractView.setVisibility(View.GONE);
                return;
            }
            if (state instanceof ViewModelRequestState.asInterface) {
                // show the loading view in place of the content
                if (this.cancelContractStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
                    this.cancelContractStateLayout.cancel(View.GONE);
                    this.cancelContractStateLayout.Cancellable_3.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Any other state, such as ViewModelRequestState.cancel, resets loader and content and
            // then hides the whole layout.
            this.cancelContractStateLayout.Cancellable_3.setVisibility(View.GONE);
            this.cancelContractStateLayout.cancel(View.VISIBLE);
            this.cancelContractStateLayout.setVisibility(View.GONE);
        });
        ((LiveData) this.ComponentActivity$1.Cancellable).observe(getViewLifecycleOwner(), (Observer<String>) url -> {
            // Each URL becomes a HandoverPage for the BrowserHandover observer added above.
            this.access$001.asInterface(new HandoverPage(url), null);
        });
        // Unlike the cancel-contract card, a success with a null payload leaves this card's loader
        // and content as they were.
        this.getLifecycle.getDefaultImpl_3.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof ViewModelRequestState.onTransact) {
                ChangePlanNotificationTexts notification = (ChangePlanNotificationTexts) ((ViewModelRequestState.onTransact) state).Cancellable;
                if (notification != null) {
                    this.changeMyPlanStateLayout.Cancellable_3.setVisibility(View.GONE);
                    this.changeMyPlanStateLayout.cancel(View.VISIBLE);
                    this.notificationImageView.setImageResource(R.drawable.ic_billing_message_warning);
                    this.notificationTitleTextView.setText(notification.Cancellable);
                    this.notificationBodyTextView.setText(notification.asInterface);
                    this.notificationButton.setText(notification.cancel);
                    this.notificationButton.setOnClickListener(new ChangePlanNoticeClickListener(this));
                }
            } else if (state instanceof ViewModelRequestState.asInterface) {
                if (this.changeMyPlanStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
                    this.changeMyPlanStateLayout.cancel(View.GONE);
                    this.changeMyPlanStateLayout.Cancellable_3.setVisibility(View.VISIBLE);
                }
            } else {
                this.changeMyPlanStateLayout.Cancellable_3.setVisibility(View.GONE);
                this.changeMyPlanStateLayout.cancel(View.VISIBLE);
                this.changeMyPlanStateLayout.setVisibility(View.GONE);
            }
        });
        // Only success states are handled; loading and other states leave the notification as it
        // was.
        this.onBackPressed.access$001.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof ViewModelRequestState.onTransact) {
                PlanChangeNotice notification = (PlanChangeNotice) ((ViewModelRequestState.onTransact) state).Cancellable;
                // Any other PlanChangeNotice, including null, makes hasPlanChange false and hides
                // the notification.
                boolean hasPlanChange = notification instanceof PlanChangeNotice.getDefaultImpl;
                ViewShowHide.cancel(this.inLifePlanChangeNotification, hasPlanChange);
                if (hasPlanChange) {
                    PlanChangeNotice.getDefaultImpl planChange = (PlanChangeNotice.getDefaultImpl) notification;
                    this.inLifePlanChangeNotification.setNotificationData(planChange.Cancellable, planChange.getDefaultImpl, planChange.onTransact);
                    // The click navigates through LinkAndHelpNavigator and returns
                    // setThumbTintList.cancel as the listener's result.
                    this.inLifePlanChangeNotification.setOnMessageClickListener(() -> {
                        this.cancel.cancel(Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_IN_LIFE_PLAN_CHANGE_INDEX);
                        return setThumbTintList.cancel;
                    });
                }
            }
        });
        // The Boolean payload picks the screen. true starts the intent from ChangePlanPage.getDefaultImpl;
        // false starts an msisdn-based screen for a result. A null payload would throw on
        // unboxing.
        this.getLifecycle.asInterface.observe(getViewLifecycleOwner(), state -> {
            if (state instanceof ViewModelRequestState.onTransact) {
                if ((Boolean) ((ViewModelRequestState.onTransact) state).Cancellable) {
                    Context context = this.cancel.onTransact_3;
                    context.startActivity(ChangePlanPage.getDefaultImpl(context));
                    return;
                }
                LinkAndHelpNavigator navigator = this.cancel;
                String msisdn = this.run.getMsisdn();
                Activity activity = navigator.onTransact_3;
                // The result comes back to the host activity's onActivityResult with request code
                // 3, not to this fragment.
                activity.startActivityForResult(ChangePlanIntents.asInterface(activity, msisdn), 3);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the plan presenter is called each time the page comes back.
        this.onRetainCustomNonConfigurationInstance.asInterface();
        CancelContractViewModel cancelContractViewModel = this.ComponentActivity$1;
        // The loading state is posted before the request so the card shows its loader first;
        // setValue must run on the main thread, which onResume does.
        cancelContractViewModel.asInterface.setValue(ViewModelRequestState.asInterface.asInterface);
        Single single = cancelContractViewModel.cancel.schedulerPreparedSingle();
        Function mapper = (Function) new CancelContractViewModel$getDefaultImpl<>(cancelContractViewModel);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        SingleMap mapped = new SingleMap<>(single, mapper);
        // SingleResumeNext swaps an error from the mapped Single for the Single returned by
        // CancelContractViewModel$onTransact.getDefaultImpl, so a failure can still end in the
        // success consumer; RequestErrorLogger.Cancellable gets the errors that escape that.
        Function resumeFunction = (Function) CancelContractViewModel$onTransact.getDefaultImpl;
        ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null");
        Disposable disposable = new SingleResumeNext<>(mapped, resumeFunction)
                .subscribe((Consumer) new CancelContractViewModel$cancel(cancelContractViewModel),
                        RequestErrorLogger.Cancellable);
        // A new Disposable is added here on every resume.
        cancelContractViewModel.onTransact.onTransact(disposable);
    }

    @Override
    public void onPause() {
        super.onPause();
        Snackbar snackbar = this.errorSnackbar;
        // The snackbar is dismissed but pendingError is kept, so setUserVisibleHint can show the
        // error again.
        if (snackbar != null && snackbar.isShown()) {
            this.errorSnackbar.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared until the next onCreateView.
        this.unbinder.unbind();
    }

    /**
     * Rebuilds the page for a loaded plan. It swaps the loaders out, resets the section container,
     * fills the header and description, and adds the fixed sections in order. It then starts the
     * four contract requests, whose result arrives later in the inner asInterface view.
     */
    @Override
    public final void onTransact(LoadedPlanState planState) {
        this.contentLayout.Cancellable_3.setVisibility(View.GONE);
        this.contentLayout.cancel(View.VISIBLE);
        // Clearing first means a reload never stacks a second copy of each section. It also drops
        // the documents section added in onCreateView, which is added again below.
        this.planSectionBuilder.Cancellable_3.removeAllViews();
        this.planDetails = planState.asInterface;
        setTag.getDefaultImpl(planState.onTransact);
        this.upgradeRestricted = planState.ComponentActivity;
        PostpayPlanContent details = this.planDetails;
        this.headerContentLayout.Cancellable_3.setVisibility(View.GONE);
        this.headerContentLayout.cancel(View.VISIBLE);
        this.planNameTextView.setText(details.onBackPressed);
        // With View.INVISIBLE the description keeps its space even when it has nothing to show.
        this.expandableLongDescription.setVisibility(details.getLifecycle ? View.VISIBLE : View.INVISIBLE);
        if (details.getLifecycle) {
            this.expandableLongDescription.Cancellable(details.onTransact, details.access$001, this.getDefaultViewModelProviderFactory, false);
        }
        // Cleared before adding so repeated loads do not duplicate rows.
        this.contractDetails.clear();
        this.contractDetails.addAll(this.planDetails.getDefaultViewModelProviderFactory);
        // allowances section
        List<PlanSectionRow> allowanceDetails = this.planDetails.Cancellable;
        String upgradeText = getString(R.string.paymPlan_paymPlanAllowances_ctaUsage);
        AllowancesUsageClickListener upgradeClickListener = new AllowancesUsageClickListener(this);
        NotIncludedHelpClickListener allowanceButtonClickListener = new NotIncludedHelpClickListener(this);
        AllowancesSectionExpandTracker expandListener = new AllowancesSectionExpandTracker(this);
        standardHashCode scrollView = this.planSectionBuilder.Cancellable_3;
        Context context = this.planSectionBuilder.getDefaultImpl;
        Spanned title = this.planSectionBuilder.asInterface.Cancellable(context.getString(R.string.paymPlan_paymPlanAllowances_accordionAllowancesTitle));
        // Allowances views, in order: the builder's rows for allowanceDetails, the not-included
        // help view, then the usage call to action.
        List<View> views = new ArrayList<>();
        views.addAll((Collection) this.planSectionBuilder.onTransact(allowanceDetails));
        // Inflated without a parent, so the layout root's layout parameters are not applied.
        View notIncludedView = this.planSectionBuilder.cancel.inflate(R.layout.view_plan_not_included_allowances, null);
        ((ConstraintLayout) notIncludedView.findViewById(R.id.notIncludedInAllowancesBtn)).setOnClickListener(allowanceButtonClickListener);
        views.add(notIncludedView);
        views.add(this.planSectionBuilder.cancel(upgradeText, upgradeClickListener));
        PlanIconSection allowancesSection = new PlanIconSection(context, title, R.drawable.ic_allowance, views);
        allowancesSection.setTag(standardHashCode.Cancellable.ALLOWANCES_SECTION);
        // Starts collapsed, like the payment section; the contract section is added expanded.
        allowancesSection.setExpanded(false);
        allowancesSection.setExpandListener(expandListener);
        standardHashCode.Cancellable(scrollView, (ExpandablePlanSection) allowancesSection);
        // Sections are added in call order: allowances, payment, roaming, documents, benefits,
        // extras, then device and SIM. Each optional one is skipped when its flag is false or its
        // data is null.
        addPaymentDetailsSection(this.planDetails);
        if (planState.getDefaultViewModelProviderFactory) {
            addRoamingSection();
        }
        addContractDocumentsSection();
        if (planState.getDefaultImpl != null) {
            // Benefits and extras go through the builder's asInterface with their own tag, expand
            // tracker and click listener.
            this.planSectionBuilder.asInterface(planState.getDefaultImpl, standardHashCode.Cancellable.BENEFITS_SECTION, new BenefitsExpandTracker(this), new SmartBenefitsClickListener(this));
        }
        if (planState.Cancellable != null) {
            this.planSectionBuilder.asInterface(planState.Cancellable, standardHashCode.Cancellable.EXTRAS_SECTION, new ExtrasExpandTracker(this), new ExtrasClickListener(this));
        }
        if (planState.cancel) {
            addDeviceAndSimSection();
        }
        // Cleared so a later setUserVisibleHint does not show an error from a load that has since
        // succeeded.
        this.pendingError = null;
        // load churn, postpay plan, add-line offers and the fourth source together
        PlanContractPresenter contractViewModel = this.onCreate;
        Single<ChurnOffer> churnSingle = contractViewModel.Cancellable.schedulerPreparedSingle();
        Single<RawPlanAnswer> planSingle = contractViewModel.asInterface.schedulerPreparedSingle();
        Single addLineOffersSingle = contractViewModel.onTransact.schedulerPreparedSingle();
        // The four singles are merged by PlanContractPresenter$Cancellable into one result. Success
        // and failure go to the two handlers below, which report back through the inner
        // asInterface.
        Single zipped = Single.zip((SingleSource) churnSingle, (SingleSource) planSingle,
                (SingleSource) addLineOffersSingle, (SingleSource) contractViewModel.asInterface(),
                (Function4) new PlanContractPresenter$Cancellable(contractViewModel));
        // Single.zip calls the combiner only when all four succeed; the first failure disposes the
        // others and goes to the error handler.
        Disposable disposable = SubscribersKt.subscribeBy(zipped,
                (Function1) new PlanContractPresenter$getDefaultImpl(contractViewModel),
                (Function1) new PlanContractPresenter$cancel(contractViewModel));
        contractViewModel.getViewModelStore.onTransact(disposable);
    }

    /**
     * Shows the header and content loaders, each only if its loader is not already visible.
     */
    @Override
    public final void _access$001() {
        if (this.headerContentLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            this.headerContentLayout.cancel(View.GONE);
            this.headerContentLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
        if (this.contentLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            this.contentLayout.cancel(View.GONE);
            this.contentLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void k_() {
        // Only the loaders are hidden; content is made visible by onTransact(LoadedPlanState), not
        // here.
        this.headerContentLayout.Cancellable_3.setVisibility(View.GONE);
        this.contentLayout.Cancellable_3.setVisibility(View.GONE);
    }

    /**
     * While the fragment is not visible the error is dropped: pendingError is not set, so
     * setUserVisibleHint has nothing to show for it later.
     */
    @Override
    public final void a_(Throwable th) {
        if (getUserVisibleHint()) {
            showError(th, new PlanLoadRetryClickListener(this));
        }
    }

    /**
     * For a valid error, the cast assumes ErrorCodeChecks.isValidError passes only BaseError
     * instances; the error's handleError then picks between the snackbar and the error screen. Any
     * other throwable goes straight to ErrorActivity with default params.
     */
    private void showError(final Throwable th, final View.OnClickListener onClickListener) {
        if (ErrorCodeChecks.isValidError(th)) {
            this.pendingError = (BaseError) th;
            final Resources resources = getResources();
            this.pendingError.handleError(new CardErrorHandler() {
                @Override
                public final void onTryAgain() {
                    // The host activity must implement FragmentHostScreen, or this cast throws. The
                    // message and action text are read from pendingError when the callback runs.
                    PostpayPlanFragment.this.errorSnackbar = PostpayPlanFragment.this.contentLayout.onTransact(((FragmentHostScreen) PostpayPlanFragment.this.requireActivity()).onTransact(), resources.getString(PostpayPlanFragment.this.pendingError.getErrorMessage()), resources.getString(PostpayPlanFragment.this.pendingError.getErrorCta()), onClickListener);
                    PostpayPlanFragment.this.errorSnackbar.show();
                }

                @Override
                public final void onGenericError() {
                    // The error screen params are built from pendingError here, while the fallback
                    // below uses asInterface() without an error.
                    ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(resources)
                            .Cancellable(PostpayPlanFragment.this.pendingError);
                    ErrorScreenParams.cancel(errorBuilder.asInterface, true);
                    ErrorScreenParams errorModel = errorBuilder.asInterface;
                    Context context = PostpayPlanFragment.this.cancel.onTransact_3;
                    context.startActivity(ErrorActivity.Cancellable(context, errorModel));
                }
            });
            return;
        }
        ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(getResources()).asInterface();
        ErrorScreenParams.cancel(errorBuilder.asInterface, true);
        ErrorScreenParams errorModel = errorBuilder.asInterface;
        Context context = this.cancel.onTransact_3;
        context.startActivity(ErrorActivity.Cancellable(context, errorModel));
    }

    /**
     * Family gifting view. It shows a blocking progress dialog in the child fragment manager under
     * the tag "ProgressDialogFragment", reports errors through showError, and opens the gifting
     * screen with the returned details.
     */
    public final class onTransact implements FamilyGiftingView {
        private onTransact() {
        }

        /**
         * The byte argument is ignored; it only gives the outer class a constructor it can reach.
         */
        onTransact(byte b) {
            this();
        }

        public PostpayPlanFragment getFragment() {
            return PostpayPlanFragment.this;
        }

        @Override
        public final void _access$001() {
            // The dialog is shown only when getDrawerToggleDelegate.cancel returns false for the
            // same tag.
            if (!getDrawerToggleDelegate.cancel(PostpayPlanFragment.this.getChildFragmentManager(), "ProgressDialogFragment")) {
                BlockingProgressDialog.asInterface().getDefaultImpl(PostpayPlanFragment.this.getChildFragmentManager(), "ProgressDialogFragment");
            }
        }

        @Override
        public final void k_() {
            // The instanceof check also covers a missing dialog; dismissAllowingStateLoss avoids a
            // failure after state has been saved.
            Fragment findFragmentByTag = PostpayPlanFragment.this.getChildFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (findFragmentByTag instanceof BlockingProgressDialog) {
                ((BlockingProgressDialog) findFragmentByTag).dismissAllowingStateLoss();
            }
        }

        @Override
        public final void a_(Throwable th) {
            // Unlike the plan's a_, there is no visibility check here.
            PostpayPlanFragment.this.showError(th, new FamilyGiftingRetryListener(this));
        }

        @Override
        public final void cancel(makeActive<GiftingAllowance, GiftOffer> giftingDetails) {
            // Both halves must be stored before openFamilyGifting, which reads them through
            // Cancellable().
            PostpayPlanFragment.this.familyGiftingPlan = giftingDetails.asInterface;
            PostpayPlanFragment.this.familyGiftingAllowance = giftingDetails.onTransact;
            PostpayPlanFragment.openFamilyGifting(PostpayPlanFragment.this);
        }
    }

    /**
     * Contract view: receives the outcome of the four requests zipped in
     * onTransact(LoadedPlanState) and adds the contract section from contractDetails.
     */
    public final class asInterface implements PlanContractView {
        private asInterface() {
        }

        asInterface(byte b) {
            this();
        }

        public PostpayPlanFragment getFragment() {
            return PostpayPlanFragment.this;
        }

        @Override
        public final void a_(Throwable th) {
            // On failure the section still appears, with the default upgrade text and the upgrade
            // flag set to !upgradeRestricted.
            PostpayPlanFragment.this.planSectionBuilder.getDefaultImpl(PostpayPlanFragment.this.contractDetails, PostpayPlanFragment.this.getString(R.string.paymPlan_paymPlanContract_upgradeInfo), PostpayPlanFragment.this.getString(R.string.paymPlan_paymPlanContract_ctaUpgrade), !PostpayPlanFragment.this.upgradeRestricted, new ContractUpgradeButtonListener(this), new ContractUpgradeSectionExpandTracker(this));
        }

        /**
         * There are three branches. Eligible and unrestricted gives an expanded section of rows;
         * otherwise a churn offer adds a promotion banner and churn analytics; otherwise
         * builder.getDefaultImpl gets the flag !eligible || upgradeRestricted. For example,
         * eligible=true with upgradeRestricted=true and no churn offer takes the last branch with
         * the flag true, as does eligible=false with upgradeRestricted=false.
         */
        @Override
        public final void asInterface(ContractSectionData contractState) {
            if (contractState.asInterface.getDefaultViewModelProviderFactory && !PostpayPlanFragment.this.upgradeRestricted) {
                PlanSectionsBuilder sectionBuilder = PostpayPlanFragment.this.planSectionBuilder;
                UpgradableContractSectionExpandTracker expandListener = new UpgradableContractSectionExpandTracker(this);
                Context context = sectionBuilder.getDefaultImpl;
                Spanned title = sectionBuilder.asInterface.Cancellable(context.getString(R.string.paymPlan_paymPlanContract_accordionContractTitle));
                List<View> views = new ArrayList<>();
                views.addAll((Collection) sectionBuilder.Cancellable(PostpayPlanFragment.this.contractDetails));
                PlanIconSection contractSection = new PlanIconSection(context, title, R.drawable.ic_contract_aqua, views);
                contractSection.setTag(standardHashCode.Cancellable.CONTRACT_DATES_SECTION);
                contractSection.setExpanded(true);
                contractSection.setExpandListener(expandListener);
                standardHashCode.Cancellable(sectionBuilder.Cancellable_3, (ExpandablePlanSection) contractSection);
                // Recorded so the carousel below can be appended to this section.
                sectionBuilder.onTransact = contractSection;
            } else if (setTag.getDefaultImpl(contractState.getDefaultImpl).onTransact()) {
                PlanSectionsBuilder sectionBuilder = PostpayPlanFragment.this.planSectionBuilder;
                String churnUpgradeLabel = contractState.getDefaultImpl.getDefaultImpl;
                View.OnClickListener churnUpgradeClickListener = PostpayPlanFragment.createChurnUpgradeClickListener(PostpayPlanFragment.this);
                ContractSectionExpandTracker expandListener = new ContractSectionExpandTracker(this);
                Context context = sectionBuilder.getDefaultImpl;
                Spanned title = sectionBuilder.asInterface.Cancellable(context.getString(R.string.paymPlan_paymPlanContract_accordionContractTitle));
                List<View> views = new ArrayList<>();
                views.addAll((Collection) sectionBuilder.Cancellable(PostpayPlanFragment.this.contractDetails));
                View promotionBanner = sectionBuilder.cancel.inflate(R.layout.view_plan_churn_promotion_banner, null);
                ((Button) promotionBanner.findViewById(R.id.churn_promotional_cta)).setOnClickListener(churnUpgradeClickListener);
                TextView promotionLabel = (TextView) promotionBanner.findViewById(R.id.churn_promotional_label);
                promotionLabel.setText(sectionBuilder.asInterface.Cancellable(churnUpgradeLabel));
                views.add(promotionBanner);
                PlanIconSection contractSection = new PlanIconSection(context, title, R.drawable.ic_contract_aqua, views);
                contractSection.setTag(standardHashCode.Cancellable.CONTRACT_DATES_SECTION);
                contractSection.setExpanded(true);
                contractSection.setExpandListener(expandListener);
                standardHashCode.Cancellable(sectionBuilder.Cancellable_3, (ExpandablePlanSection) contractSection);
                sectionBuilder.onTransact = contractSection;
                AnalyticsStateTracker churnAnalytics = PostpayPlanFragment.this.getLastCustomNonConfigurationInstance;
                AnalyticsContextData.onTransact stateEvent = churnAnalytics.getDefaultViewModelProviderFactory.get();
                stateEvent.getDefaultImpl = churnAnalytics.getDefaultImpl(R.string.anl_churn_plansModal_channel);
                stateEvent.cancel = churnAnalytics.getDefaultImpl(R.string.anl_churn_plansModal_clickstream);
                churnAnalytics.onTransact(R.string.anl_churn_plansModal_state, stateEvent.asInterface());
            } else {
                PostpayPlanFragment.this.planSectionBuilder.getDefaultImpl(PostpayPlanFragment.this.contractDetails, PostpayPlanFragment.this.getString(R.string.paymPlan_paymPlanContract_upgradeInfo), PostpayPlanFragment.this.getString(R.string.paymPlan_paymPlanContract_ctaViewUpgradeDetails), !contractState.asInterface.getDefaultViewModelProviderFactory || PostpayPlanFragment.this.upgradeRestricted, new ContractUpgradeDetailsButtonListener(this), new ContractUpgradeDetailsSectionExpandTracker(this));
            }
            if (contractState.cancel != null) {
                // append the add-line offers carousel to the contract section
                AddLineOffers carouselStateModel = contractState.cancel;
                PlanSectionsBuilder sectionBuilder = PostpayPlanFragment.this.planSectionBuilder;
                standardHashCode.Cancellable sectionPosition = standardHashCode.Cancellable.ADD_LINE_OFFERS;
                AddLineOfferOpener clickListener = new AddLineOfferOpener(this);
                // The carousel goes into whichever section builder.onTransact holds; when that is
                // null the offers are skipped.
                PlanIconSection contractSection = sectionBuilder.onTransact;
                if (contractSection != null) {
                    Context context = sectionBuilder.getDefaultImpl;
                    List<AddLineOffer> offers = carouselStateModel.cancel;
                    Function1<AddLineOffer, setThumbTintList> offerClickListener = (Function1) new AddLineOfferClickHandler(clickListener);
                    View carousel = new AddLineOffersCarousel(context, offers, offerClickListener);
                    carousel.setTag(sectionPosition);
                    contractSection.cancel = carousel;
                    ViewGroup sectionContainer = contractSection.getDefaultImpl;
                    // Added at getChildCount(), so it sits after every row and banner already in
                    // the section.
                    sectionContainer.addView(carousel, sectionContainer.getChildCount());
                }
            }
            // Sent on every contract result, after the section is built; trackPlanState itself
            // skips when plan details or the subscription are missing.
            PostpayPlanFragment.trackPlanState(PostpayPlanFragment.this, contractState.asInterface);
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
         * so no call permission is needed.
         */
        @Override
        public final void onTransact(String phoneNumber) {
            LinkAndHelpNavigator navigator = PostpayPlanFragment.this.cancel;
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.fromParts("tel", phoneNumber, null));
            navigator.onTransact_3.startActivity(intent);
        }

        /**
         * Contract requests show no loader of their own, so both loader callbacks do nothing.
         */
        @Override
        public final void k_() {
        }

        @Override
        public final void _access$001() {
        }
    }

    /**
     * Used by the churn branch of the inner asInterface view for the promotion banner's button.
     */
    static View.OnClickListener createChurnUpgradeClickListener(PostpayPlanFragment postpayPlanFragment) {
        return new ChurnOfferClickListener(postpayPlanFragment);
    }

    public final void onTransact() {
        setTag<String> billingAccountLink = readColumns.onTransact(this.run.getLinks(), "billing-account");
        setTag<String> allowancesPostpayLink = readColumns.onTransact(this.run.getLinks(), "allowances-postpay");
        setTag<String> allowancesDataLink = readColumns.onTransact(this.run.getLinks(), "allowances-data");
        // Each lookup reads the subscription's links. Nothing is requested unless all three are
        // present, and no error is shown when one is absent.
        if (billingAccountLink.onTransact() && allowancesPostpayLink.onTransact() && allowancesDataLink.onTransact()) {
            this.onSaveInstanceState.cancel(billingAccountLink.Cancellable(), allowancesPostpayLink.Cancellable(), allowancesDataLink.Cancellable(), this.run.getMsisdn());
        }
    }

    /**
     * Builds the gifting plan model from subscription links and from subscription and account
     * flags. Each link comes from readColumns.onTransact and getDefaultImpl(), so the model holds
     * whatever that yields for a missing link.
     */
    public final is asInterface() {
        is.onTransact builder = new is.onTransact();
        builder.getDefaultImpl = readColumns.onTransact(this.run.getLinks(), "add-ons").getDefaultImpl();
        builder.Cancellable = readColumns.onTransact(this.run.getLinks(), "add-ons-available").getDefaultImpl();
        builder.onRetainCustomNonConfigurationInstance = readColumns.onTransact(this.run.getLinks(), "unbilled-usage").getDefaultImpl();
        builder.getLifecycle = readColumns.onTransact(this.run.getLinks(), "device-used").getDefaultImpl();
        builder.getLastCustomNonConfigurationInstance = this.run.getMsisdn();
        Collection subscriptions = this.onTransact_3.getSubscriptions();
        // More than one subscription on the account gives MULTI_CTN; one, none or a null
        // collection gives SINGLE_CTN. For example, 2 subscriptions give MULTI_CTN.
        builder.cancel = subscriptions != null && subscriptions.size() > 1 ? CtnType.MULTI_CTN : CtnType.SINGLE_CTN;
        builder.onSaveInstanceState = readColumns.onTransact(this.run.getLinks(), "subscription-control").getDefaultImpl();
        builder.onCreate = this.run.isLegalOwner();
        builder.getSavedStateRegistry = this.run.isEndUser();
        // True only when the account holder is the legal owner and the subscription is
        // gifting-eligible.
        builder.getViewModelStore = this.onTransact_3.isLegalOwner() && this.run.isGiftingEligible();
        builder.onRetainNonConfigurationInstance = readColumns.onTransact(this.run.getLinks(), "allowances-postpay").getDefaultImpl();
        builder.ComponentActivity$1 = readColumns.onTransact(this.run.getLinks(), "allowances-data").getDefaultImpl();
        builder.asInterface = this.onTransact_3.getAllowanceRefreshDate();
        builder.getOnBackPressedDispatcher = this.run.isSmallBusiness();
        builder.access$001 = readColumns.onTransact(this.run.getLinks(), "content-lock").getDefaultImpl();
        // Two different self links are used: the subscription's here, the account's on the next
        // line.
        builder.run = readColumns.onTransact(this.run.getLinks(), "self").getDefaultImpl();
        builder.onTransact = readColumns.onTransact(this.onTransact_3.getLinks(), "self").getDefaultImpl();
        builder.ComponentActivity = this.run.isCompanionDevicePlan();
        return new is(builder, (byte) 0);
    }

    /**
     * Builds the gifting state with a fixed LEGAL_OWNER role and onCreate false. Plan fields are
     * copied only when familyGiftingPlan and its asInterface exist, and allowance fields only when
     * familyGiftingAllowance exists; otherwise they keep their defaults.
     */
    public final FamilyGiftingState Cancellable() {
        FamilyGiftingState giftingModel = new FamilyGiftingState();
        giftingModel.ComponentActivity$NonConfigurationInstances = LineUserRole.LEGAL_OWNER;
        giftingModel.onTransact = this.onTransact_3.getAccountNumber();
        giftingModel.cancel = readColumns.onTransact(this.onTransact_3.getLinks(), "self").getDefaultImpl();
        giftingModel.ComponentActivity = readColumns.onTransact(this.run.getLinks(), "data-gifts").getDefaultImpl();
        giftingModel.getLastCustomNonConfigurationInstance = readColumns.onTransact(this.run.getLinks(), "allowances-data").getDefaultImpl();
        giftingModel.onCreate = false;
        GiftingAllowance giftingPlan = this.familyGiftingPlan;
        if (giftingPlan != null && giftingPlan.asInterface != null) {
            giftingModel.Cancellable = this.familyGiftingPlan.asInterface.onTransact;
            giftingModel.getSavedStateRegistry = this.familyGiftingPlan.asInterface.onCreate;
            giftingModel.ComponentActivity$2 = this.familyGiftingPlan.asInterface.getOnBackPressedDispatcher;
        }
        GiftOffer giftingAllowance = this.familyGiftingAllowance;
        if (giftingAllowance != null) {
            giftingModel.access$001 = giftingAllowance.cancel.toString();
            giftingModel.getDefaultViewModelProviderFactory = setTag.getDefaultImpl(this.familyGiftingAllowance.getLifecycle).asInterface(0).intValue();
            giftingModel.getLifecycle = this.familyGiftingAllowance.getDefaultViewModelProviderFactory;
            giftingModel.onRetainCustomNonConfigurationInstance = this.familyGiftingAllowance.getOnBackPressedDispatcher;
            giftingModel.onStateChanged = this.familyGiftingAllowance.onBackPressed;
            giftingModel.onSaveInstanceState = this.familyGiftingAllowance.Cancellable;
            giftingModel.run = this.familyGiftingAllowance.getDefaultImpl;
            giftingModel.getOnBackPressedDispatcher = this.familyGiftingAllowance.access$001;
            giftingModel.onRetainNonConfigurationInstance = this.familyGiftingAllowance.onCreate;
            giftingModel.asInterface = this.familyGiftingAllowance.onTransact;
            giftingModel.getViewModelStore = this.familyGiftingAllowance.getLastCustomNonConfigurationInstance;
            giftingModel.getDefaultImpl = this.familyGiftingAllowance.asInterface;
        }
        return giftingModel;
    }

    /**
     * Runs from both onCreateView and onTransact(LoadedPlanState). It adds a header-only section
     * only when the subscription is linked to a loan account, the user is the legal owner and
     * CSJ_DENVER is on.
     */
    private void addContractDocumentsSection() {
        boolean documentsEnabled = this.getViewModelStore.Cancellable(PlanPageFeature.CSJ_DENVER);
        if (this.run.isLinkedToLoanAccount() && this.run.isLegalOwner() && documentsEnabled) {
            ContractDocumentsClickListener contractDocumentsClickListener = new ContractDocumentsClickListener(this);
            standardHashCode scrollView = this.planSectionBuilder.Cancellable_3;
            Context context = this.planSectionBuilder.getDefaultImpl;
            Spanned title = this.planSectionBuilder.asInterface.Cancellable(context.getString(R.string.paymPlan_paymPlanMyDocuments_planMyDocumentsTitle));
            PlanIconSection documentsSection = new PlanIconSection(context, title, R.drawable.ic_document, (List) NoSectionViews.onTransact);
            documentsSection.setTag(standardHashCode.Cancellable.CONTRACT_DOCUMENTS_SECTION);
            documentsSection.setExpandable(false);
            documentsSection.setHeaderViewClickListener(contractDocumentsClickListener);
            // Header-only sections are added with scrollView.cancel(section, false), while
            // expandable ones go through standardHashCode.Cancellable.
            scrollView.cancel((ExpandablePlanSection) documentsSection, false);
        }
    }

    /**
     * Same header-only pattern as the documents section; tapping the header goes to
     * DeviceAndSimClickListener.
     */
    private void addDeviceAndSimSection() {
        DeviceAndSimClickListener clickListener = new DeviceAndSimClickListener(this);
        standardHashCode scrollView = this.planSectionBuilder.Cancellable_3;
        Context context = this.planSectionBuilder.getDefaultImpl;
        Spanned title = this.planSectionBuilder.asInterface.Cancellable(context.getString(R.string.paymPlan_paymPlanDeviceAndSim_deviceAndSimHeader));
        PlanIconSection deviceSection = new PlanIconSection(context, title, R.drawable.ic_device, (List) NoSectionViews.onTransact);
        deviceSection.setTag(standardHashCode.Cancellable.DEVICE_AND_SIM);
        deviceSection.setExpandable(false);
        deviceSection.setHeaderViewClickListener(clickListener);
        scrollView.cancel((ExpandablePlanSection) deviceSection, false);
    }

    /**
     * Same header-only pattern, added only when the LoadedPlanState roaming flag is set.
     */
    private void addRoamingSection() {
        RoamingClickListener roamingClickListener = new RoamingClickListener(this);
        standardHashCode scrollView = this.planSectionBuilder.Cancellable_3;
        Context context = this.planSectionBuilder.getDefaultImpl;
        Spanned title = this.planSectionBuilder.asInterface.Cancellable(context.getString(R.string.paymPlan_paymPlanRoaming_roamingHeader));
        PlanIconSection roamingSection = new PlanIconSection(context, title, R.drawable.ic_roaming_plane, (List) NoSectionViews.onTransact);
        roamingSection.setTag(standardHashCode.Cancellable.ROAMING_SECTION);
        roamingSection.setExpandable(false);
        roamingSection.setHeaderViewClickListener(roamingClickListener);
        scrollView.cancel((ExpandablePlanSection) roamingSection, false);
    }

    /**
     * One name and value row per PlanSectionRow, each text passed through the formatter.
     */
    private void addPaymentDetailsSection(PostpayPlanContent details) {
        List<PlanSectionRow> paymentDetails = details.ComponentActivity;
        PaymentExpandTracker expandListener = new PaymentExpandTracker(this);
        standardHashCode scrollView = this.planSectionBuilder.Cancellable_3;
        Context context = this.planSectionBuilder.getDefaultImpl;
        Spanned title = this.planSectionBuilder.asInterface.Cancellable(context.getString(R.string.paymPlan_paymPlanPayment_accordionPaymentTitle));
        List<View> views = new ArrayList<>(paymentDetails.size());
        for (PlanSectionRow detail : paymentDetails) {
            View item = this.planSectionBuilder.cancel.inflate(R.layout.item_plan_detail, null);
            TextView nameTextView = (TextView) item.findViewById(R.id.nameTextView);
            nameTextView.setText(this.planSectionBuilder.asInterface.Cancellable(detail.asInterface));
            TextView valueTextView = (TextView) item.findViewById(R.id.valueTextView);
            valueTextView.setText(this.planSectionBuilder.asInterface.Cancellable(detail.getDefaultImpl));
            views.add(item);
        }
        // A divider goes between the second and third rows only when there are more than three
        // rows. For example, four rows become five views with the divider at index 2; three rows
        // get none, and an empty list gives an empty section.
        if (views.size() > 3) {
            views.add(2, this.planSectionBuilder.cancel.inflate(R.layout.divider_plan, null));
        }
        PlanIconSection paymentSection = new PlanIconSection(context, title, R.drawable.ic_payments, views);
        paymentSection.setTag(standardHashCode.Cancellable.PAYMENT_DETAILS_SECTION);
        paymentSection.setExpanded(false);
        paymentSection.setExpandListener(expandListener);
        standardHashCode.Cancellable(scrollView, (ExpandablePlanSection) paymentSection);
    }

    /**
     * Reads the gifting fields at call time, so it must follow the inner view's cancel that stores
     * them.
     */
    static void openFamilyGifting(PostpayPlanFragment postpayPlanFragment) {
        LinkAndHelpNavigator navigator = postpayPlanFragment.cancel;
        is giftingPlanModel = postpayPlanFragment.asInterface();
        FamilyGiftingState giftingModel = postpayPlanFragment.Cancellable();
        Context context = navigator.onTransact_3;
        context.startActivity(FamilyGiftingActivity.onTransact(context, giftingPlanModel, giftingModel));
    }

    /**
     * Acts only while the fragment is added. Becoming visible shows pendingError again with a plan
     * retry listener, and becoming hidden dismisses a shown snackbar.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (getUserVisibleHint()) {
                BaseError baseError = this.pendingError;
                if (baseError != null) {
                    showError(baseError, new PlanLoadRetryClickListener(this));
                    return;
                }
                return;
            }
            Snackbar snackbar = this.errorSnackbar;
            if (snackbar != null && snackbar.isShown()) {
                this.errorSnackbar.dismiss();
            }
        }
    }

    static void trackPlanState(PostpayPlanFragment postpayPlanFragment, UpgradeEligibility upgradeEligibility) {
        PostpayPlanContent details = postpayPlanFragment.planDetails;
        // Nothing is sent before a plan has loaded or without a subscription.
        if (details != null && postpayPlanFragment.run != null) {
            AnalyticsStateTracker planAnalytics = postpayPlanFragment.ImmLeaksCleaner;
            String planName = details.onBackPressed.toString();
            String contractStartDate = postpayPlanFragment.planDetails.getDefaultImpl;
            String contractEndDate = postpayPlanFragment.planDetails.asInterface;
            String planLength = postpayPlanFragment.planDetails.cancel;
            String personalEligibility = upgradeEligibility.getOnBackPressedDispatcher;
            String earlyUpgradeFee = upgradeEligibility.cancel;
            String earlyUpgradeNextDate = upgradeEligibility.access$001;
            AnalyticsContextData.onTransact stateEvent = planAnalytics.getDefaultViewModelProviderFactory.get();
            stateEvent.getDefaultImpl = planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_plan_channel);
            stateEvent.cancel = planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_plan_clickstream);
            SupportMenuInflater$MenuState.cancel contextData = new SupportMenuInflater$MenuState.cancel<>();
            contextData.Cancellable(planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_plan_current_plan_name_key), planName);
            contextData.Cancellable(planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_plan_contract_start_date_key), contractStartDate);
            contextData.Cancellable(planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_plan_contract_end_date_key), contractEndDate);
            contextData.Cancellable(planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_plan_plan_length_key), planLength);
            contextData.Cancellable(planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_plan_personal_eligibility_key), personalEligibility);
            // The fee and next-date keys are left out when BlankStringCheck.Cancellable
            // returns true for them; the other keys are always sent.
            if (!BlankStringCheck.Cancellable(earlyUpgradeFee)) {
                contextData.Cancellable(planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_keys_early_upgrade_fee_key), earlyUpgradeFee);
            }
            if (!BlankStringCheck.Cancellable(earlyUpgradeNextDate)) {
                contextData.Cancellable(planAnalytics.getDefaultImpl(R.string.anl_planAndAddons_keys_early_upgrade_next_date_key), earlyUpgradeNextDate);
            }
            AnalyticsContextMap additionalContextData = AnalyticsContextMap.asInterface(contextData.onTransact, contextData.cancel);
            stateEvent.asInterface = additionalContextData;
            planAnalytics.onTransact(R.string.anl_planAndAddons_plan_state, stateEvent.asInterface());
        }
    }

    /**
     * Opens the SMS app addressed to the upgrade number, with the upgrade text prefilled in
     * sms_body; the user still sends the message.
     */
    public static void getDefaultViewModelProviderFactory(PostpayPlanFragment postpayPlanFragment) {
        LinkAndHelpNavigator navigator = postpayPlanFragment.cancel;
        String upgradeNumber = postpayPlanFragment.getString(R.string.paymPlan_paymPlanContract_upgradeTextNumber);
        String upgradeText = postpayPlanFragment.getString(R.string.paymPlan_paymPlanContract_upgradeTextContent);
        Uri uri = Uri.parse("smsto:" + upgradeNumber);
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        intent.putExtra("sms_body", upgradeText);
        navigator.onTransact_3.startActivity(intent);
    }
}
