/*
 * Drives the prepay free-boosts screen, made of a loyalty-stamps card, a claim-a-boost list, a
 * current-boosts list and an about card, each with its own readShort layout. onViewCreated pairs
 * four inner listener classes with injected presenters through the inherited cancel(listener,
 * presenter) and observes stateHolder's LiveData for current boosts. Each listener's f_ and e_
 * switch its section's layout, and its error method goes through handleError, which either hands a
 * FreeBoostsErrorHandler to a BaseError or opens ErrorActivity. The @BindView fields live from
 * ButterKnife.bind in onViewCreated to unbind in onDestroyView, and every listener writes to them.
 */
package uk.co.ee.myee.boosts;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Set;

import o.CompositeOnPageChangeCallback;
import o.AnalyticsStateModel;
import o.BrowserNavigator;
import o.BrowserPage;
import o.ChargesErrorScreenParams;
import o.DrawerScreenTracker;
import o.FreeBoostsConfig;
import o.PageAnalyticsData;
import o.PageViewLogger;
import o.WebActionMatcher;
import kotlin.jvm.internal.Intrinsics;
import o.BoostSuccessIntents;
import o.BoostChoice;
import o.FreeBoostClaimModel;
import o.BoostRowModel;
import o.FreeBoostClaimPresenter;
import o.FreeBoostClaimView;
import o.CompletedBoostsCard;
import o.ScreenViewSetup;
import o.RemainingStampsView;
import o.LiveLoadState;
import o.FreeBoostAddedView;
import o.byteArrayToHexString;
import o.FreeBoostsLineId;
import o.CurrentBoostsSection;
import o.ensureAnimationInfo;
import o.ensureCollapseButtonView;
import javax.inject.Inject;
import o.FreeBoostClaimSection;
import o.FreeBoostsSchemeView;
import o.NumberUserLookup;
import o.TrackedPage;
import o.getDrawableFromResourceValue;
import o.NumberUser;
import o.FragmentPermissionAsker;
import o.CurrentBoostsLoader;
import o.getNavigationContentDescription;
import o.LoyaltyStampsSection;
import o.getTargetCheckedState;
import o.DevicePresenterFragment;
import o.LineLinkKeys;
import o.LoyaltyStampsView;
import o.ChargesPermission;
import o.DrawerMenuItems;
import o.ClaimBoostSelectedListener;
import o.PageAnalytics;
import o.PageToolbarPresenter;
import o.readShort;
import o.StampCardView;
import o.FreeBoostsAvatarBinder;
import o.FreeBoostsClaimRetry;
import o.BoostsSchemeLearnMoreListener;
import o.FreeBoostsEnrolmentRetry;
import o.UpdatedPacksLearnMoreListener;
import o.CompletedBoostsClickListener;
import io.reactivex.functions.BiFunction;
import o.FreeBoostsStampsRetry;
import o.FreeBoostsCurrentRetry;
import o.FreeBoostsAnalytics;
import o.FreeBoostsAnalytics$Cancellable;
import o.FreeBoostsAnalytics$getDefaultImpl;
import o.FreeBoostsAnalytics$onTransact;
import o.StampLabels;
import o.setOnApplyWindowInsetsListener;
import io.reactivex.Single;
import o.AppErrorChecks;
import o.BoostsTrackerBar;
import o.ChangePackStart;
import o.ToolbarContent;
import o.setThreshold;
import o.BoostsStateAction;
import o.FreeBoostsSchemeSection;
import o.HomeLineLinks;
import o.StampsCardVariant;
import o.AppTextFormatter;
import o.WebActionNameSet;
import o.WebActionNameSet$4;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.boosts.claimfreeboosts.BoostsAvailableAdapter;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.simplepayments.PacksFullScreenOverlayActivity;

public class FreeBoostsFragment extends DevicePresenterFragment {
    private static final Logger logger = LoggerFactory.getLogger(FreeBoostsFragment.class.getSimpleName());

    @Inject
    public PageViewLogger analyticsLogger;

    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> analyticsHolder;

    /**
     * Its cancel field is the Context used for every startActivity call in this fragment, its
     * inner listeners and FreeBoostsErrorHandler.
     */
    @Inject
    public BoostsContextHolder contextHolder;

    @Inject
    public NumberUserLookup avatarProvider;

    @Inject
    public CompositeOnPageChangeCallback stateCallback;

    /**
     * Called from every section. cancel() runs on each failure, onTransact(pendingAction) runs
     * from both the current-boosts observer and the stamps callback, and its Singles feed the zip
     * in BoostsStateListener.
     */
    @Inject
    public FreeBoostsAnalytics viewModel;

    @Inject
    public FreeBoostClaimSection boostsLoader;

    @Inject
    public FreeBoostClaimPresenter claimBoostController;

    @Inject
    public FragmentPermissionAsker permissionRequester;

    @Inject
    public LoyaltyStampsSection loadingIndicator;

    @Inject
    public PageToolbarPresenter eventDispatcher;

    /**
     * Added as an observer of the fragment lifecycle in onViewCreated, where its onTransact
     * LiveData is also observed. MoreInfoListener.cancel calls its onTransact() method.
     */
    @ensureAnimationInfo(asInterface = CurrentBoostsLoader.class)
    public CurrentBoostsLoader stateHolder;

    @BindView(R.id.current_boosts_info)
    TextView currentBoostsInfo;

    @Inject
    public DrawerScreenTracker pageTracker;

    @Inject
    public HomeLineLinks urlResolver;

    @Inject
    public AppTextFormatter textFormatter;

    @Inject
    public FreeBoostsSchemeSection refreshController;

    @Inject
    public BrowserNavigator navigator;

    @Inject
    public FreeBoostsConfig configStore;

    @Inject
    public FreeBoostsLineId sessionProvider;

    @BindView(R.id.claim_boost_header)
    TextView claimBoostsHeader;

    @BindView(R.id.claim_boost_sub_header)
    TextView claimBoostsSubHeader;

    @BindView(R.id.claim_boost_stamp)
    StampCardView claimBoostsStampsView;

    @BindView(R.id.claim_boost_type_message)
    TextView claimBoostsMessage;

    @BindView(R.id.claim_boost_selector_container)
    RecyclerView claimBoostsSelectorRecycler;

    @BindView(R.id.cta_add_this_boost)
    public Button addThisBoostCta;

    @BindView(R.id.claim_boosts_layout)
    readShort claimBoostsStateLayout;

    @BindView(R.id.free_boosts_progress_view)
    MaterialCardView freeBoostsView;

    @BindView(R.id.no_boosts_view)
    MaterialCardView noBoostsView;

    @BindView(R.id.boosts_tracker)
    MaterialCardView boostsTracker;

    @BindView(R.id.claim_boosts_view)
    MaterialCardView claimBoostsView;

    @BindView(R.id.free_boosts_tracker_view)
    BoostsTrackerBar boostsTrackerView;

    @BindView(R.id.tracker_info_text)
    TextView trackerInfoText;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.viewStampsZeroContainer)
    MaterialCardView viewStampsZeroContainer;

    @BindView(R.id.zeroStampsImageView)
    ImageView zeroStampsImageView;

    @BindView(R.id.zeroStampsTitleTextView)
    TextView zeroStampsTitleTextView;

    @BindView(R.id.zeroStampsSubtitleTextView)
    TextView zeroStampsSubtitleTextView;

    @BindView(R.id.zeroStampsDescriptionTextView)
    TextView zeroStampsDescriptionTextView;

    @BindView(R.id.zeroStampsGetPackButton)
    Button zeroStampsGetPackButton;

    @BindView(R.id.viewStampsCollectContainer)
    MaterialCardView viewStampsCollectContainer;

    @BindView(R.id.collectStampsImageView)
    ImageView collectStampsImageView;

    @BindView(R.id.collectStampsTitle)
    TextView collectStampsTitle;

    @BindView(R.id.collectStampsSubtitle)
    TextView collectStampsSubtitle;

    @BindView(R.id.collectStampsDescription)
    TextView collectStampsDescription;

    @BindView(R.id.collectNumberTextView)
    TextView collectNumberTextView;

    @BindView(R.id.collectNumberStampsRemainderView)
    RemainingStampsView collectNumberStampsRemainderView;

    @BindView(R.id.collectStampsGetPackButton)
    Button collectStampsGetPackButton;

    @BindView(R.id.viewStampsEarnedBoostsContainer)
    MaterialCardView viewStampsEarnedBoostsContainer;

    @BindView(R.id.earnedBoostsImageView)
    ImageView earnedBoostsImageView;

    @BindView(R.id.earnedBoostsTitle)
    TextView earnedBoostsTitle;

    @BindView(R.id.earnedBoostsDescription)
    TextView earnedBoostsDescription;

    @BindView(R.id.earnedBoostsStampsRemainderView)
    RemainingStampsView earnedBoostsStampsRemainderView;

    @BindView(R.id.earnedBoostsGetPackButton)
    Button earnedBoostsGetPackButton;

    @BindView(R.id.more_info_title_text_view)
    TextView moreInfoTitleTextView;

    @BindView(R.id.more_info_header_text_view)
    TextView moreInfoHeaderTextView;

    @BindView(R.id.more_info_content1_text_view)
    TextView moreInfoContent1TextView;

    @BindView(R.id.more_info_content2_text_view)
    TextView moreInfoContent2TextView;

    @BindView(R.id.more_info_content3_text_view)
    TextView moreInfoContent3TextView;

    @BindView(R.id.learn_more_text_view)
    TextView learnMoreTextView;

    @BindView(R.id.boostContainer)
    ConstraintLayout boostContainer;

    @BindView(R.id.packs_remaining_text_view)
    TextView packsRemainingLabelTextView;

    @BindView(R.id.free_boost_advice_text_view)
    TextView freeBoostAdviceLabelTextView;

    @BindView(R.id.loyalty_stamp_view)
    StampCardView loyaltyStampsView;

    @BindView(R.id.free_boosts_progress_layout)
    readShort freeBoostsProgressStateLayout;

    @BindView(R.id.no_boosts_layout)
    readShort noBoostsStateLayout;

    @BindView(R.id.current_boosts_layout)
    readShort currentBoostsLayout;

    @BindView(R.id.current_boosts_container)
    LinearLayout currentBoostsContainer;

    @BindView(R.id.current_boosts_title)
    TextView currentBoostsTitle;

    @BindView(R.id.viewBoostsCompletedContainer)
    MaterialCardView viewBoostsCompletedContainer;

    @BindView(R.id.boostsCompletedTitle)
    TextView boostsCompletedTitle;

    @BindView(R.id.boostsCompletedImageView)
    ImageView boostsCompletedImageView;

    @BindView(R.id.boostsCompletedDescriptionTextView)
    TextView boostsCompletedDescriptionTextView;

    @BindView(R.id.boostsCompletedPayMonthlyPlanButton)
    Button boostsCompletedPayMonthlyPlanButton;

    /**
     * Assigned by ButterKnife.bind in onViewCreated and released in onDestroyView, so it is null
     * until the first view exists.
     */
    private Unbinder unbinder;
    /**
     * Ensures onResume starts the permission prompt at most once per fragment instance. It is not
     * written to the saved-state bundle, so a re-created fragment may ask again.
     */
    private boolean permissionRequested;
    /**
     * Set by MoreInfoListener.getDefaultImpl and consumed by openPackScreen, which opens the
     * overlay once and then clears the flag.
     */
    private boolean showFullScreenOverlay;
    /**
     * Written by FreeBoostsErrorHandler.onTryAgain and dismissed in onPause if it is still shown;
     * the reference is not cleared afterwards.
     */
    Snackbar errorSnackbar;
    /**
     * Shared header state: fields are set first and a new ToolbarContent is dispatched on
     * eventDispatcher each time it changes.
     */
    public ToolbarContent.Cancellable viewState = new ToolbarContent.Cancellable();
    /**
     * Written only through setSelectedBoost. It is read when the claim CTA is tapped and again in
     * ClaimFreeBoostListener.asInterface() for the boost id.
     */
    private BoostChoice selectedBoost;
    /**
     * Replaced by each current-boosts result and replayed to viewModel.onTransact, when non-null,
     * from that observer and from the stamps callback.
     */
    private BoostsStateAction pendingAction;
    public static final String TAG = FreeBoostsFragment.class.getSimpleName();
    /**
     * Read from the arguments in onCreate; it stays null when no arguments bundle was set. Passed
     * to avatarProvider with the default avatar drawable.
     */
    public String msisdn;

    /**
     * Stores the boost on the given fragment and returns the same reference, so a caller can use
     * the value inline.
     */
    public static BoostChoice setSelectedBoost(final FreeBoostsFragment fragment, final BoostChoice boost) {
        fragment.selectedBoost = boost;
        return boost;
    }

    /**
     * The number is placed in the argument bundle under EXTRA_MSISDN so that it survives fragment
     * re-creation; onCreate reads it back with the same key.
     */
    public static FreeBoostsFragment newInstance(final String msisdn) {
        final FreeBoostsFragment fragment = new FreeBoostsFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("EXTRA_MSISDN", msisdn);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        // Arguments are absent when the fragment is built with its no-arg constructor instead of
        // newInstance, and msisdn then stays null.
        if (this.getArguments() != null) {
            this.msisdn = this.getArguments().getString("EXTRA_MSISDN");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_prepay_free_boosts, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Title, tracked page and home mode are written into the shared viewState and then
        // published as a new ToolbarContent. bindAvatar later reuses these fields when it
        // republishes the header.
        this.viewState.ComponentActivity = this.textFormatter.onTransact(this.getString(R.string.freeBoosts_mainScreen_freeBoostsTitle));
        this.viewState.asInterface_3 = TrackedPage.PREPAY_L2__FREE_BOOSTS;
        this.viewState.onTransact = ToolbarContent.asInterface.DEFAULT_HOME;
        this.eventDispatcher.asInterface(new ToolbarContent(this.viewState, (byte) 0));
        // Binding comes before the listener registrations below because every listener method
        // writes to @BindView fields, and a callback arriving before bind would find them null.
        this.unbinder = ButterKnife.bind(this, view);
        // Tied to the view lifecycle rather than the fragment's, so the navigator follows each
        // view creation and destruction.
        this.getViewLifecycleOwner().getLifecycle().addObserver(this.navigator);
        // Pairings: BoostsStateListener with loadingIndicator, MoreInfoListener with
        // refreshController, ClaimFreeBoostListener with claimBoostController, and
        // ClaimBoostsListener with boostsLoader.
        this.cancel(new BoostsStateListener(), this.loadingIndicator);
        this.cancel(new MoreInfoListener(), this.refreshController);
        this.cancel(new ClaimFreeBoostListener(), this.claimBoostController);
        this.cancel(new ClaimBoostsListener(), this.boostsLoader);
        this.getLifecycle().addObserver(this.stateHolder);
        // Observed with the view lifecycle owner, so the observer is removed at onDestroyView and
        // a new one is added on the next onViewCreated without duplicates. Only three
        // LiveLoadState subtypes are handled, and any other value is ignored.
        this.stateHolder.onTransact.observe(this.getViewLifecycleOwner(), equal -> {
            if (equal instanceof LiveLoadState.asInterface) {
                // Makes the same currentBoostsLayout.cancel() call that each listener's f_ makes
                // for its own layout.
                this.currentBoostsLayout.cancel();
            }
            else if (equal instanceof LiveLoadState.cancel) {
                final LiveLoadState.cancel errorState = (LiveLoadState.cancel)equal;
                // This follows the same steps as the listeners' e_ methods: hide the layout's
                // Cancellable view if there is one, then call asInterface(0).
                final View content = this.currentBoostsLayout.Cancellable;
                if (content != null) {
                    content.setVisibility(View.GONE);
                }
                this.currentBoostsLayout.asInterface(0);
                // The payload is cast to Throwable, and a retry runs through
                // FreeBoostsCurrentRetry built on this fragment.
                this.handleError((Throwable)errorState.cancel, this.currentBoostsLayout, new FreeBoostsCurrentRetry(this));
            }
            else if (equal instanceof LiveLoadState.onTransact) {
                final View content = this.currentBoostsLayout.Cancellable;
                if (content != null) {
                    content.setVisibility(View.GONE);
                }
                this.currentBoostsLayout.asInterface(0);
                // The payload is cast to CurrentBoostsSection, so a payload of another type throws
                // ClassCastException here.
                final CurrentBoostsSection boostsState = (CurrentBoostsSection)((LiveLoadState.onTransact)equal).cancel;
                // Stored before the views are rebuilt so that BoostsStateListener can replay it
                // when stamp progress arrives.
                this.pendingAction = boostsState.initViewTreeOwners;
                // Rows are rebuilt from scratch on every emission; without this call they would
                // pile up on each update.
                this.currentBoostsContainer.removeAllViews();
                // When this flag is false the container stays empty and the layout's visibility is
                // left as it was.
                if (boostsState.onTransact) {
                    this.currentBoostsLayout.setVisibility(View.VISIBLE);
                    this.currentBoostsTitle.setText(boostsState.access$001);
                    // Only the first boost row shows its top divider
                    boolean lastAddon = true;
                    for (final BoostRowModel boost : boostsState.cancel) {
                        // Inflated with attachToRoot false so the row takes the container's layout
                        // params; it is added explicitly after it is filled.
                        final View root = LayoutInflater.from(this.currentBoostsContainer.getContext()).inflate(R.layout.item_boost_layout, this.currentBoostsContainer, false);
                        final ImageView duration = (ImageView)root.findViewById(R.id.boost_icon);
                        final TextView price = (TextView)root.findViewById(R.id.boost_volume);
                        final TextView tagline = (TextView)root.findViewById(R.id.boost_unit);
                        final TextView detail = (TextView)root.findViewById(R.id.boost_status);
                        final View divider = root.findViewById(R.id.boost_top_divider);
                        duration.setImageResource(boost.asInterface);
                        // The same boost.cancel alpha goes on the icon, volume and unit views,
                        // while the status view only gets text and a background resource.
                        duration.setAlpha(boost.cancel);
                        price.setText(boost.addOnContextAvailableListener);
                        price.setAlpha(boost.cancel);
                        tagline.setText(boost.ComponentActivity);
                        tagline.setAlpha(boost.cancel);
                        detail.setText(boost.Cancellable);
                        detail.setBackgroundResource(boost.onTransact);
                        // With three boosts the flag passed is true, false, false, because
                        // lastAddon is cleared after the first addView.
                        ScreenViewSetup.asInterface(lastAddon, new View[] { divider });
                        this.currentBoostsContainer.addView(root);
                        lastAddon = false;
                    }
                }
                final CharSequence addons = boostsState.Cancellable;
                this.currentBoostsInfo.setText(addons);
                // The flag is addons != null, so empty but non-null text still passes true.
                ScreenViewSetup.asInterface(addons != null, this.currentBoostsInfo);
                final CompletedBoostsCard completedBoost = boostsState.asInterface;
                // Card text and the click listener are only updated for a non-null card. The
                // visibility call below uses the same null test for both boostContainer and the
                // completed container.
                if (completedBoost != null) {
                    this.boostsCompletedPayMonthlyPlanButton.setText(completedBoost.Cancellable);
                    this.boostsCompletedPayMonthlyPlanButton.setOnClickListener(new CompletedBoostsClickListener(this, completedBoost));
                    this.boostsCompletedImageView.setImageResource(R.drawable.ic_free_boost);
                    this.boostsCompletedDescriptionTextView.setText(completedBoost.asInterface);
                    this.boostsCompletedTitle.setText(completedBoost.cancel);
                }
                ScreenViewSetup.asInterface(completedBoost != null, this.boostContainer, this.viewBoostsCompletedContainer);
                // When this flag is set, loadingIndicator.getDefaultImpl() runs and the pending
                // action is not sent from here, though the stamps callback can still send it.
                if (boostsState.ComponentActivity) {
                    this.loadingIndicator.getDefaultImpl();
                }
                else if (this.pendingAction != null) {
                    this.viewModel.onTransact(this.pendingAction);
                }
                // The count drives the tracker. For example, 0 passes false and skips the text and
                // bar, while 3 passes true and calls setBoostsTrackingData(3, addContentView).
                ScreenViewSetup.asInterface(boostsState.addOnContextAvailableListener > 0, this.boostsTracker);
                if (boostsState.addOnContextAvailableListener > 0) {
                    this.trackerInfoText.setText(boostsState.getDefaultImpl);
                    this.boostsTrackerView.setBoostsTrackingData(boostsState.addOnContextAvailableListener, boostsState.addContentView);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // A retry snackbar is dismissed when the screen pauses, so it does not stay up over
        // another screen.
        if (this.errorSnackbar != null && this.errorSnackbar.isShown()) {
            this.errorSnackbar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is asked for only once; otherwise the avatar is bound straight away
        if (!this.permissionRequested && !this.stateCallback.onStateChanged()) {
            this.permissionRequested = true;
            // Request code 11 must match the check in onRequestPermissionsResult.
            // FreeBoostsAvatarBinder receives this fragment.
            this.permissionRequester.getDefaultImpl(this, 11, new FreeBoostsAvatarBinder(this), ChargesPermission.Cancellable);
        }
        else {
            // R.drawable.avatar_m goes with msisdn as the default image; bindAvatar ignores a null
            // result.
            this.bindAvatar(this.avatarProvider.cancel(this.msisdn, R.drawable.avatar_m));
        }
        this.pageTracker.onTransact(DrawerMenuItems.PAYG_FREE_BOOSTS);
        // Runs on every resume, in a fixed order: first getDefaultImpl.f_(), then a new inner
        // onTransact instance is passed to the object returned by cancel.getDefaultImpl().
        final FreeBoostsSchemeSection refreshController = this.refreshController;
        refreshController.getDefaultImpl.f_();
        refreshController.cancel.getDefaultImpl().onTransact(refreshController.new onTransact(refreshController));
        // analyticsHolder.get() supplies a builder on each resume, and only its onTransact is set
        // before cancel() builds the model.
        final PageAnalyticsData.getDefaultImpl builder = this.analyticsHolder.get();
        builder.onTransact = this.getString(R.string.analytics_springboard);
        final PageAnalyticsData analyticsModel = builder.cancel();
        // The page view is logged on every resume, including returns from the pack, error and
        // success activities this fragment starts.
        this.analyticsLogger.cancel(this.getString(R.string.analytics_springboard_paygL2Tabs), analyticsModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields are null, so a listener callback arriving later cannot
        // use them.
        this.unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Grant results are not inspected, so the avatar lookup runs whether the permission was
        // granted or denied.
        if (11 == requestCode) {
            this.bindAvatar(this.avatarProvider.cancel(this.msisdn, R.drawable.avatar_m));
        }
    }

    @OnClick(R.id.cta_add_this_boost)
    public void onClaimingFreeBoost() {
        // selectedBoost must have been set through setSelectedBoost before this runs. Its
        // getDefaultImpl is copied into the presenter's Cancellable before the request is issued
        // with a new inner cancel instance, and viewModel.Cancellable() follows.
        final FreeBoostClaimPresenter claimBoostController = this.claimBoostController;
        claimBoostController.Cancellable.getDefaultImpl = this.selectedBoost.getDefaultImpl;
        claimBoostController.Cancellable.cancel(claimBoostController.new cancel(claimBoostController));
        this.viewModel.Cancellable();
    }

    @OnClick(R.id.get_pack_button)
    void onGetPackClick() {
        this.openPackScreen();
    }

    @OnClick({R.id.zeroStampsGetPackButton, R.id.collectStampsGetPackButton, R.id.earnedBoostsGetPackButton})
    void onBuyPackClick() {
        // Unlike onGetPackClick, the three stamp-card buttons also call viewModel.onTransact()
        // before opening the pack screen.
        this.viewModel.onTransact();
        this.openPackScreen();
    }

    private void openPackScreen() {
        // The overlay is one-shot. Once PacksFullScreenOverlayActivity starts, the flag is
        // cleared, so the next tap opens ChangePackActivity unless MoreInfoListener sets the flag
        // again. Both paths get a freshly built ChangePackStart.
        if (this.showFullScreenOverlay) {
            final ChangePackStart writeQueue = this.buildWriteQueue();
            final Context context = this.contextHolder.cancel;
            context.startActivity(PacksFullScreenOverlayActivity.newIntent(context, writeQueue));
            this.showFullScreenOverlay = false;
        }
        else {
            final ChangePackStart writeQueue = this.buildWriteQueue();
            final Context context = this.contextHolder.cancel;
            context.startActivity(ChangePackActivity.cancel(context, writeQueue));
        }
    }

    /**
     * Only the NumberUser's cancel value is copied into viewState; the title and other header
     * fields set in onViewCreated are republished unchanged.
     */
    private void bindAvatar(final NumberUser drawerTitle) {
        if (drawerTitle != null) {
            this.viewState.access$001 = drawerTitle.cancel;
            this.eventDispatcher.asInterface(new ToolbarContent(this.viewState, (byte) 0));
        }
    }

    /**
     * All three prepay URL lookups share one try block. If "allowances-prepay" is missing, the
     * other two are not looked up and those builder fields keep their initial values, yet a
     * ChangePackStart is still built and returned.
     */
    private ChangePackStart buildWriteQueue() {
        final ChangePackStart.cancel builder = new ChangePackStart.cancel();
        builder.onTransact = this.sessionProvider.getDefaultImpl();
        // This can be null when the subscription URL is missing; it is passed to the builder as
        // is.
        builder.cancel = this.getSubscriptionUrl();
        try {
            builder.asInterface = this.urlResolver.onTransact("allowances-prepay");
            builder.Cancellable = this.urlResolver.onTransact("packs-available");
            builder.getDefaultImpl = this.urlResolver.onTransact("prepay-credit");
        }
        catch (AppUrlMissingException e) {
            FreeBoostsFragment.logger.error("Missing prepay URL", e);
        }
        return new ChangePackStart(builder.onTransact, builder.cancel, builder.asInterface, builder.Cancellable, builder.getDefaultImpl);
    }

    private String getSubscriptionUrl() {
        try {
            // The key is built by LineLinkKeys.Cancellable from the same line id that fills
            // builder.onTransact, plus "subscription-self".
            return this.urlResolver.onTransact(LineLinkKeys.Cancellable(this.sessionProvider.getDefaultImpl(), "subscription-self"));
        }
        catch (AppUrlMissingException e) {
            FreeBoostsFragment.logger.error("Missing SubscriptionResponse URL", e);
            return null;
        }
    }

    /**
     * Shared failure path for all sections. viewModel.cancel() runs first. Then either a
     * FreeBoostsErrorHandler bound to the failing layout and its retry Runnable is handed to the
     * BaseError, or the generic ErrorActivity opens when isValidError rejects the throwable.
     */
    private void handleError(final Throwable error, final readShort stateLayout, final Runnable retryAction) {
        this.viewModel.cancel();
        if (AppErrorChecks.asInterface.isValidError(error)) {
            final BaseError error2 = (BaseError)error;
            final Resources resources = this.getResources();
            error2.handleError(new FreeBoostsErrorHandler(this, stateLayout, resources, error2, retryAction));
        }
        else {
            // Uses getDefaultImpl() with no error argument, unlike
            // FreeBoostsErrorHandler.onGenericError, which passes the BaseError; the steps after
            // it are the same.
            final ChargesErrorScreenParams.getDefaultImpl errorBuilder = new ChargesErrorScreenParams.getDefaultImpl(this.getResources()).getDefaultImpl();
            ChargesErrorScreenParams.getDefaultImpl(errorBuilder.getDefaultImpl, true);
            final ChargesErrorScreenParams errorModel = errorBuilder.getDefaultImpl;
            final Context context = this.contextHolder.cancel;
            context.startActivity(ErrorActivity.asInterface(context, errorModel));
        }
    }

    /**
     * Picks one of two break-out URL strings, depending on whether the "ssoNewStackActions" config
     * set matches "viewBoostInfo" through WebActionMatcher. The navigator then handles the page
     * and passes its result to urlConsumer.
     */
    public static void openBoostInfo(FreeBoostsFragment fragment, byteArrayToHexString urlConsumer) {
        final BrowserNavigator navigator = fragment.navigator;
        final Set<String> newStackActions = fragment.configStore.asInterface.onTransact("ssoNewStackActions");
        // A set that is already a WebActionNameSet is used as is; any other set is wrapped first.
        final String url = (newStackActions instanceof WebActionNameSet ? (WebActionNameSet) newStackActions : new WebActionNameSet$4(newStackActions, newStackActions))
                .Cancellable(new WebActionMatcher("viewBoostInfo"))
                ? fragment.getString(R.string.global_urls_breakToMyEEWebNewStack)
                : fragment.getString(R.string.global_urls_breakToMyEEWeb);
        // "viewBoostInfo" is also the page's second argument. The callback forwards the resolved
        // value and returns getTargetCheckedState.Cancellable as the lambda result.
        navigator.getDefaultImpl(new BrowserPage(url, "viewBoostInfo"),
                resolvedUrl -> {
                    urlConsumer.accept(resolvedUrl);
                    return getTargetCheckedState.Cancellable;
                });
    }

    /**
     * Serves refreshController by updating the about card and the no-boosts card; the boolean it
     * receives chooses the string set, background and follow-up calls.
     */
    public final class MoreInfoListener implements FreeBoostsSchemeView
    {
        @Override
        public final void getDefaultImpl(final boolean b) {
            // Stores the flag for openPackScreen, calls viewModel.getDefaultImpl(0, 0) and shows
            // noBoostsView, which cancel(boolean) hides again.
            FreeBoostsFragment.this.showFullScreenOverlay = b;
            FreeBoostsFragment.this.viewModel.getDefaultImpl(0, 0);
            FreeBoostsFragment.this.noBoostsView.setVisibility(View.VISIBLE);
        }

        @Override
        public final void cancel(final boolean b) {
            // When true, all six about strings are set, content views 1–3 get true, the background
            // is lavender and loadingIndicator.getDefaultImpl() runs. When false, only the title,
            // header and link text change, content views 1–3 get false, and the background is fog
            // grey.
            if (b) {
                FreeBoostsFragment.this.moreInfoTitleTextView.setText(FreeBoostsFragment.this.textFormatter.onTransact(FreeBoostsFragment.this.getString(R.string.freeBoosts_mainScreen_freeBoostsAboutTitle)));
                FreeBoostsFragment.this.moreInfoHeaderTextView.setText(FreeBoostsFragment.this.textFormatter.onTransact(FreeBoostsFragment.this.getString(R.string.freeBoosts_mainScreen_freeBoostsAboutHeader)));
                FreeBoostsFragment.this.moreInfoContent1TextView.setText(FreeBoostsFragment.this.textFormatter.onTransact(FreeBoostsFragment.this.getString(R.string.freeBoosts_mainScreen_freeBoostsAboutSubHeader1)));
                FreeBoostsFragment.this.moreInfoContent2TextView.setText(FreeBoostsFragment.this.textFormatter.onTransact(FreeBoostsFragment.this.getString(R.string.freeBoosts_mainScreen_freeBoostsAboutSubHeader2)));
                FreeBoostsFragment.this.moreInfoContent3TextView.setText(FreeBoostsFragment.this.textFormatter.onTransact(FreeBoostsFragment.this.getString(R.string.freeBoosts_mainScreen_freeBoostsAboutSubHeader3)));
                FreeBoostsFragment.this.learnMoreTextView.setText(FreeBoostsFragment.this.textFormatter.onTransact(FreeBoostsFragment.this.getString(R.string.freeBoosts_mainScreen_ctaFreeBoostsAbout)));
                FreeBoostsFragment.this.learnMoreTextView.setOnClickListener(new BoostsSchemeLearnMoreListener(this));
            }
            else {
                FreeBoostsFragment.this.moreInfoTitleTextView.setText(FreeBoostsFragment.this.textFormatter.onTransact(FreeBoostsFragment.this.getString(R.string.freeBoosts_mainScreen_updatedPacks_freeBoostsAboutTitle)));
                FreeBoostsFragment.this.moreInfoHeaderTextView.setText(FreeBoostsFragment.this.textFormatter.onTransact(FreeBoostsFragment.this.getString(R.string.freeBoosts_mainScreen_updatedPacks_freeBoostsAboutHeader)));
                FreeBoostsFragment.this.learnMoreTextView.setText(FreeBoostsFragment.this.textFormatter.onTransact(FreeBoostsFragment.this.getString(R.string.freeBoosts_mainScreen_updatedPacks_ctaFreeBoostsAbout)));
                FreeBoostsFragment.this.learnMoreTextView.setOnClickListener(new UpdatedPacksLearnMoreListener(this));
            }
            ScreenViewSetup.asInterface(b, FreeBoostsFragment.this.moreInfoContent1TextView, FreeBoostsFragment.this.moreInfoContent2TextView, FreeBoostsFragment.this.moreInfoContent3TextView);
            FreeBoostsFragment.this.noBoostsView.setVisibility(View.GONE);
            // getContext() is null when the fragment is detached; only the background update is
            // skipped then.
            final Context context = FreeBoostsFragment.this.getContext();
            if (context != null) {
                FreeBoostsFragment.this.scrollView.setBackgroundColor(ContextCompat.getColor(context, b ? R.color.ee_lavender : R.color.fog_grey));
            }
            if (b) {
                FreeBoostsFragment.this.loadingIndicator.getDefaultImpl();
            }
            // Runs on both paths, after the card has been filled.
            FreeBoostsFragment.this.stateHolder.onTransact();
        }

        @Override
        public final void f_() {
            FreeBoostsFragment.this.noBoostsStateLayout.cancel();
        }

        /**
         * Reverses f_ by hiding the layout's Cancellable view when present and then calling
         * asInterface(0) on it.
         */
        @Override
        public final void e_() {
            final readShort stateLayout = FreeBoostsFragment.this.noBoostsStateLayout;
            final View content = stateLayout.Cancellable;
            if (content != null) {
                content.setVisibility(View.GONE);
            }
            stateLayout.asInterface(0);
        }

        @Override
        public final void asInterface(final Throwable t) {
            FreeBoostsFragment.this.viewModel.cancel();
            // viewModel.cancel() runs here and again inside handleError. The retry Runnable is
            // built around this listener.
            FreeBoostsFragment.this.handleError(t, FreeBoostsFragment.this.noBoostsStateLayout, new FreeBoostsEnrolmentRetry(this));
        }
    }

    /**
     * Serves loadingIndicator with stamp progress and labels. Its getDefaultImpl() calls
     * boostsLoader.cancel(), so the claim section's presenter is invoked from here.
     */
    public final class BoostsStateListener implements LoyaltyStampsView
    {
        @Override
        public final void getDefaultImpl() {
            FreeBoostsFragment.this.boostsLoader.cancel();
        }

        @Override
        public final void f_() {
            FreeBoostsFragment.this.freeBoostsProgressStateLayout.cancel();
        }

        @Override
        public final void e_() {
            final readShort stateLayout = FreeBoostsFragment.this.freeBoostsProgressStateLayout;
            final View content = stateLayout.Cancellable;
            if (content != null) {
                content.setVisibility(View.GONE);
            }
            stateLayout.asInterface(0);
        }

        @Override
        public final void asInterface(final Throwable t) {
            FreeBoostsFragment.this.viewModel.cancel();
            // The retry for the stamps section is FreeBoostsStampsRetry built around this
            // listener, and its error UI targets freeBoostsProgressStateLayout.
            FreeBoostsFragment.this.handleError(t, FreeBoostsFragment.this.freeBoostsProgressStateLayout, new FreeBoostsStampsRetry(this));
        }

        @Override
        public final void getDefaultImpl(final StampsCardVariant progress) {
            // The action stored by the latest current-boosts result is sent again here, so it can
            // reach viewModel.onTransact from both callbacks.
            if (FreeBoostsFragment.this.pendingAction != null) {
                FreeBoostsFragment.this.viewModel.onTransact(FreeBoostsFragment.this.pendingAction);
            }
            // Each of the three StampsCardVariant subtypes fills its own card and passes true for
            // that card plus boostContainer. None of them hides the other two cards, and an
            // unknown subtype changes nothing.
            if (progress instanceof StampsCardVariant.asInterface) {
                final StampsCardVariant.asInterface zeroStamps = (StampsCardVariant.asInterface)progress;
                FreeBoostsFragment.this.zeroStampsTitleTextView.setText(zeroStamps.Cancellable);
                FreeBoostsFragment.this.zeroStampsSubtitleTextView.setText(zeroStamps.getDefaultImpl);
                FreeBoostsFragment.this.zeroStampsDescriptionTextView.setText(zeroStamps.asInterface);
                FreeBoostsFragment.this.zeroStampsGetPackButton.setText(zeroStamps.onTransact);
                FreeBoostsFragment.this.zeroStampsImageView.setImageResource(R.drawable.ic_free_boost);
                ScreenViewSetup.asInterface(true, FreeBoostsFragment.this.boostContainer, FreeBoostsFragment.this.viewStampsZeroContainer);
            }
            else if (progress instanceof StampsCardVariant.cancel) {
                final StampsCardVariant.cancel collectStamps = (StampsCardVariant.cancel)progress;
                FreeBoostsFragment.this.collectStampsTitle.setText(collectStamps.access$001);
                FreeBoostsFragment.this.collectStampsSubtitle.setText(collectStamps.addContentView);
                FreeBoostsFragment.this.collectStampsDescription.setText(collectStamps.Cancellable);
                FreeBoostsFragment.this.collectNumberTextView.setText(collectStamps.asInterface);
                FreeBoostsFragment.this.collectStampsGetPackButton.setText(collectStamps.cancel);
                // The remainder view gets the variant's getDefaultImpl and ComponentActivity
                // values as its two arguments.
                FreeBoostsFragment.this.collectNumberStampsRemainderView.Cancellable(collectStamps.getDefaultImpl, collectStamps.ComponentActivity);
                FreeBoostsFragment.this.collectStampsImageView.setImageResource(R.drawable.ic_free_boost);
                ScreenViewSetup.asInterface(true, FreeBoostsFragment.this.boostContainer, FreeBoostsFragment.this.viewStampsCollectContainer);
            }
            else if (progress instanceof StampsCardVariant.getDefaultImpl) {
                final StampsCardVariant.getDefaultImpl earnedBoosts = (StampsCardVariant.getDefaultImpl)progress;
                FreeBoostsFragment.this.earnedBoostsTitle.setText(earnedBoosts.addContentView);
                FreeBoostsFragment.this.earnedBoostsDescription.setText(earnedBoosts.Cancellable);
                FreeBoostsFragment.this.earnedBoostsGetPackButton.setText(earnedBoosts.onTransact);
                FreeBoostsFragment.this.earnedBoostsStampsRemainderView.Cancellable(earnedBoosts.getDefaultImpl, earnedBoosts.asInterface);
                FreeBoostsFragment.this.earnedBoostsImageView.setImageResource(R.drawable.ic_free_boost);
                ScreenViewSetup.asInterface(true, FreeBoostsFragment.this.boostContainer, FreeBoostsFragment.this.viewStampsEarnedBoostsContainer);
            }
        }

        @Override
        public final void getDefaultImpl(final StampLabels stamps) {
            FreeBoostsFragment.this.packsRemainingLabelTextView.setText(stamps.getDefaultImpl);
            FreeBoostsFragment.this.loyaltyStampsView.setStamps(stamps.cancel, stamps.Cancellable);
            FreeBoostsFragment.this.freeBoostAdviceLabelTextView.setText(stamps.asInterface);
            final FreeBoostsAnalytics viewModel = FreeBoostsFragment.this.viewModel;
            // Single.zip emits only when both Singles succeed and fails if either fails. The pair
            // is mapped through a FreeBoostsAnalytics$Cancellable built on
            // viewModel.getDefaultImpl.
            final Single stampsObservable = Single.zip(viewModel.Cancellable.schedulerPreparedSingle(),
                    (Single) viewModel.asInterface.schedulerPreparedSingle(),
                    (BiFunction) new setOnApplyWindowInsetsListener((getNavigationContentDescription) new FreeBoostsAnalytics$Cancellable(viewModel.getDefaultImpl)));
            // Throws NullPointerException with the given text if zip returned null.
            Intrinsics.checkNotNullExpressionValue(stampsObservable, "loyaltyStampsUseCase\n   \u2026lyticsModelMapper::apply)");
            final ensureCollapseButtonView errorConsumer = (ensureCollapseButtonView) new FreeBoostsAnalytics$getDefaultImpl(viewModel);
            // Passed with FreeBoostsAnalytics$onTransact.cancel and
            // FreeBoostsAnalytics$getDefaultImpl as its two handlers.
            setThreshold.cancel(stampsObservable, FreeBoostsAnalytics$onTransact.cancel, errorConsumer);
            // Set right after the labels and stamps, without waiting for the zipped Single.
            ScreenViewSetup.asInterface(true, FreeBoostsFragment.this.freeBoostsProgressStateLayout, FreeBoostsFragment.this.freeBoostsView);
        }
    }

    public final class ClaimBoostsListener implements FreeBoostClaimView {
        /**
         * The last model passed to getDefaultImpl; no other class reads it.
         */
        private FreeBoostClaimModel claimState;

        @Override
        public final void f_() {
            FreeBoostsFragment.this.claimBoostsStateLayout.cancel();
        }

        @Override
        public final void e_() {
            final readShort stateLayout = FreeBoostsFragment.this.claimBoostsStateLayout;
            final View content = stateLayout.Cancellable;
            if (content != null) {
                content.setVisibility(View.GONE);
            }
            stateLayout.asInterface(0);
        }

        @Override
        public final void getDefaultImpl(final FreeBoostClaimModel claimState) {
            this.claimState = claimState;
            // When this flag is false the whole claim layout is hidden and the previous adapter
            // stays attached.
            if (this.claimState.cancel) {
                FreeBoostsFragment.this.claimBoostsStateLayout.setVisibility(View.VISIBLE);
                FreeBoostsFragment.this.claimBoostsView.setVisibility(View.VISIBLE);
                FreeBoostsFragment.this.claimBoostsHeader.setText(this.claimState.asInterface);
                FreeBoostsFragment.this.claimBoostsSubHeader.setText(this.claimState.ComponentActivity);
                FreeBoostsFragment.this.claimBoostsMessage.setText(this.claimState.getDefaultImpl);
                FreeBoostsFragment.this.addThisBoostCta.setText(this.claimState.Cancellable);
                // The same count is passed twice. For example, 4 gives setStamps(4, 4), while 0 or
                // less hides the stamp view.
                if (this.claimState.addContentView > 0) {
                    FreeBoostsFragment.this.claimBoostsStampsView.setVisibility(View.VISIBLE);
                    FreeBoostsFragment.this.claimBoostsStampsView.setStamps(this.claimState.addContentView, this.claimState.addContentView);
                }
                else {
                    FreeBoostsFragment.this.claimBoostsStampsView.setVisibility(View.GONE);
                }
                // The claim button stays disabled until a boost is picked
                FreeBoostsFragment.this.addThisBoostCta.setEnabled(false);
                // A new layout manager and adapter are made for every result. Items are set and
                // notifyDataSetChanged is called, and the ClaimBoostSelectedListener is attached
                // before setAdapter, so selections are reported from the first bind.
                FreeBoostsFragment.this.claimBoostsSelectorRecycler.setHasFixedSize(true);
                FreeBoostsFragment.this.claimBoostsSelectorRecycler.setLayoutManager(new LinearLayoutManager(FreeBoostsFragment.this.getActivity()));
                final BoostsAvailableAdapter adapter = new BoostsAvailableAdapter();
                adapter.items = this.claimState.onTransact;
                adapter.notifyDataSetChanged();
                adapter.listener = new ClaimBoostSelectedListener(this);
                FreeBoostsFragment.this.claimBoostsSelectorRecycler.setAdapter(adapter);
            }
            else {
                FreeBoostsFragment.this.claimBoostsStateLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public final void asInterface(final Throwable t) {
            FreeBoostsFragment.this.viewModel.cancel();
            // The claim section's retry is FreeBoostsClaimRetry built around this listener.
            FreeBoostsFragment.this.handleError(t, FreeBoostsFragment.this.claimBoostsStateLayout, new FreeBoostsClaimRetry(this));
        }
    }

    /**
     * Handles the result of a claim request. e_ and f_ do nothing, asInterface(Throwable) opens
     * ErrorActivity, and asInterface() opens the success screen and logs analytics.
     */
    final class ClaimFreeBoostListener implements FreeBoostAddedView
    {
        /**
         * Captured from the outer instance in the private constructor, so it is the same object as
         * FreeBoostsFragment.this.
         */
        private FreeBoostsFragment fragment;

        @Override
        public final void e_() {
        }

        @Override
        public final void f_() {
        }

        @Override
        public final void asInterface(final Throwable t) {
            this.fragment.viewModel.cancel();
            // Claim failures never use FreeBoostsErrorHandler or a retry. A valid BaseError only
            // shapes the screen params, and anything else gets the default params.
            final ChargesErrorScreenParams.getDefaultImpl errorBuilder = new ChargesErrorScreenParams.getDefaultImpl(this.fragment.getResources());
            if (AppErrorChecks.asInterface.isValidError(t)) {
                errorBuilder.getDefaultImpl((BaseError)t);
            }
            else {
                errorBuilder.getDefaultImpl();
            }
            final BoostsContextHolder contextHolder = this.fragment.contextHolder;
            ChargesErrorScreenParams.getDefaultImpl(errorBuilder.getDefaultImpl, true);
            final ChargesErrorScreenParams errorModel = errorBuilder.getDefaultImpl;
            final Context context = contextHolder.cancel;
            context.startActivity(ErrorActivity.asInterface(context, errorModel));
        }

        @Override
        public final void asInterface() {
            final BoostsContextHolder contextHolder = this.fragment.contextHolder;
            // The id comes from selectedBoost as it is when this callback runs.
            final String boostId = this.fragment.selectedBoost.Cancellable;
            final Context context = contextHolder.cancel;
            context.startActivity(BoostSuccessIntents.Cancellable(context, boostId));
            // The FreeBoostsAnalytics instance is used through its PageAnalytics type. Channel and
            // clickstream are filled from string resources before the built model is cast to
            // AnalyticsStateModel and logged.
            final PageAnalytics viewModel = this.fragment.viewModel;
            final PageAnalyticsData.getDefaultImpl builder = viewModel.initViewTreeOwners.get();
            builder.onTransact = viewModel.getDefaultImpl(R.string.anl_packAddons_boostsTabFreeBoostsSuccess_channel);
            builder.cancel = viewModel.getDefaultImpl(R.string.anl_packAddons_boostsTabFreeBoostsSuccess_clickstream);
            viewModel.Cancellable(R.string.anl_packAddons_boostsTabFreeBoostsSuccess_state, (AnalyticsStateModel)builder.cancel());
        }

        private ClaimFreeBoostListener() {
            this.fragment = FreeBoostsFragment.this;
        }
    }
}
