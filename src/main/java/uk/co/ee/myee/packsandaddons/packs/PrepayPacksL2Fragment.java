/*
 * Shows a prepay customer's current pack, their next pack or a prompt to get one, their boosts and
 * their rollover details, and starts the change, renew, get and cancel pack flows. onCreate reads
 * a PacksPageLinks model from the arguments and pairs each injected presenter with a view
 * callback: this fragment for presenter, and the three inner listeners for rolloverLoader,
 * rolloverSource and cancelPackFlow. loadPack runs on resume and whenever the page becomes
 * visible, and the presenter answers through the PacksScreen overrides. Those overrides fill the
 * bound views, the lazily inflated next-pack views, and the currentPack and requestCode fields
 * that later clicks read.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import o.RolloverSummaryLoader;
import o.RolloverSummaryView;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import o.AppDialogFragment;
import o.CancelPackPresenter;
import o.CancelPackView;
import o.CardErrorHandler;
import o.ErrorScreenIcon;
import o.ErrorScreenParams;
import o.FamilyManagementHost;
import o.HtmlTextFormatter;
import o.PackCancelledHomeIntent;
import o.PacksBoostsErrorRetryClickListener;
import o.PacksBoostsGenericErrorRetryClickListener;
import o.PacksCancelPackClickListener;
import o.PacksChangePackClickListener;
import o.PacksErrorRetryClickListener;
import o.PacksGenericErrorRetryClickListener;
import o.PacksGetPackClickListener;
import o.PacksNextPackRoamingClickListener;
import o.PacksNoNextPackGetPackClickListener;
import o.PacksPresenter;
import o.PacksRenewClickListener;
import o.PacksRolloverHelpClickListener;
import o.PacksScreen;
import o.PurchaseOverlayLimits;
import o.RequestAnswerListener;
import javax.inject.Inject;
import o.BlockingProgressDialog;
import o.CancelPackRequest;
import o.checkStateLoss;
import o.AnalyticsContextData;
import o.ErrorCodeChecks;
import o.KeyboardAndSnackbarHelper;
import o.LineBoosts;
import o.LinePacks;
import o.LinkAndHelpNavigator;
import o.NoPackRolloverView;
import o.PackToCancel;
import o.PacksPageChangePackModel;
import o.PacksPageLinks;
import o.PageViewTracker;
import o.RolloverInfo;
import o.ViewShowHide;
import o.getDrawerToggleDelegate;
import io.reactivex.internal.functions.ObjectHelper;
import o.getLifecycleCallbacksDispatcher;
import o.CurrentPackCardModel;
import o.makeFragmentName;
import javax.inject.Provider;
import io.reactivex.functions.Function;
import o.InjectedPresenterFragment;
import o.NoticeDialogFragment;
import o.RolloverPresenter;
import o.RolloverSummary;
import o.SectionPresenterBase;
import o.setTag;
import o.PacksBoostsExpandTracker;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.PackSummaryView;
import uk.co.ee.myee.common.widget.PacksBoostsView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.SpringboardL2Activity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.simplepayments.PacksFullScreenOverlayActivity;

/**
 * onCreate uses the injected presenters straight after super.onCreate, so injection must have
 * filled them by then.
 */
public class PrepayPacksL2Fragment extends InjectedPresenterFragment implements PacksScreen {

    /**
     * ButterKnife binds these views in onCreateView and releases them in onDestroyView, so
     * presenter callbacks must only arrive between those two points.
     */
    @BindView(R.id.btn_no_next_pack)
    Button btnNoNextPack;
    @BindView(R.id.packExpiryInfoTextView)
    TextView packExpiryInfoTextView;
    @BindView(R.id.packExpiresTextView)
    TextView packExpiresTextView;

    @BindView(R.id.packPreloadedTextView)
    TextView packPreloadedTextView;
    @BindView(R.id.pack_title_text_view)
    TextView packTitleTextView;

    @BindView(R.id.rollover_group)
    Group rolloverContainer;

    @BindView(R.id.rollover_info)
    TextView rolloverInfoTextView;
    @BindView(R.id.rollover_title)
    TextView rolloverTitleTextView;
    @BindView(R.id.footerButtonLayout)
    ViewGroup footerButtonLayout;
    @BindView(R.id.noPackLayout)
    ViewGroup noPackLayout;
    @BindView(R.id.packExpiryLayout)
    ViewGroup packExpiryLayout;
    @BindView(R.id.packLayout)
    ViewGroup packLayout;
    @BindView(R.id.packScrollContent)
    ViewGroup packScrollContent;
    @BindView(R.id.nextPackViewStub)
    ViewStub nextPackViewStub;
    @BindView(R.id.topupRenewButton)
    Button topupRenewButton;
    @BindView(R.id.getPackButton)
    Button getPackButton;
    @BindView(R.id.changePackButton)
    Button changePackButton;
    @BindView(R.id.packsProgressBar)
    ProgressBar packsProgressBar;
    @BindView(R.id.footerBackground)
    View footerBackground;
    @BindView(R.id.packsBackground)
    View packsBackground;
    @BindView(R.id.boostsView)
    PacksBoostsView packsBoostsView;
    /**
     * Its child Cancellable_3 and the part controlled by cancel(int) are shown in turn. Loaded
     * boosts show the part controlled by cancel(int), and the state set in _access$001 shows
     * Cancellable_3.
     */
    @BindView(R.id.boostsStateLayout)
    makeFragmentName boostsStateLayout;
    @Inject
    public checkStateLoss stateHelper;
    @Inject
    public CancelPackPresenter cancelPackFlow;
    @Inject
    public Provider<AnalyticsContextData.onTransact> analyticsBuilder;
    /**
     * Stays null until inflateNoNextPack inflates nextPackViewStub, which is why
     * RolloverInfoListener checks it before use.
     */
    private PackSummaryView packSummaryView;
    /**
     * Set in onStart only when the host activity implements FamilyManagementHost and cleared in
     * onStop, so it is null whenever the fragment is not started.
     */
    public FamilyManagementHost parentListener;
    /**
     * Root of the no-next-pack prompt, which comes from the same stub inflation as
     * packSummaryView.
     */
    private FrameLayout noNextPackRoot;
    /**
     * Holds the last error snackbar. KeyboardAndSnackbarHelper.Cancellable receives it when a new
     * one is built, and pausing or hiding the page dismisses it.
     */
    private Snackbar snackbar;
    /**
     * Taken from model.cancel and passed unchanged to every presenter.cancel call in loadPack.
     */
    private boolean rolloverFlag;
    /**
     * Starts as setTag.cancel() and is replaced in onCreate by model.Cancellable wrapped through
     * setTag.getDefaultImpl. If it reports no value, loadPack sends null as the pack id.
     */
    public setTag<String> packId = setTag.cancel();
    @Inject
    public PageViewTracker analytics;

    @Inject
    public LinkAndHelpNavigator navigator;

    @Inject
    public HtmlTextFormatter stringResolver;
    /**
     * Wrapped from model.onTransact in onCreate. Without a value loadPack skips the presenter and
     * shows the no-pack layout.
     */
    private setTag<String> nextPackId = setTag.cancel();
    /**
     * Null when the fragment was created without arguments. createPackMap, ComponentActivity and
     * the next-pack binding all dereference it, so the fragment must be built through newInstance.
     */
    private PacksPageLinks model;
    @Inject
    public RolloverPresenter rolloverSource;
    @Inject
    public PacksPresenter presenter;

    @Inject
    public PurchaseOverlayLimits rolloverState;
    @Inject
    public RolloverSummaryLoader rolloverLoader;

    /**
     * Set by the presenter through getDefaultImpl(LinePacks). createPackMap copies it as-is, so it
     * is null in any map built before that callback.
     */
    private LinePacks currentPack;
    private Unbinder unbinder;
    /**
     * Copied from pack.getDefaultImpl each time a next pack is bound. ProgressDialogListener uses
     * it to build the home intent after a pack is cancelled.
     */
    private int requestCode;

    /**
     * Stores the model under "EXTRA_BUNDLE_MODEL", the key onCreate reads back, so the model is
     * restored from the arguments after the fragment is recreated.
     */
    public static PrepayPacksL2Fragment newInstance(PacksPageLinks parcelContainer) {
        PrepayPacksL2Fragment fragment = new PrepayPacksL2Fragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_BUNDLE_MODEL", parcelContainer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, model and the id fields keep their initial values, and later reads of
        // model fields would fail.
        if (getArguments() != null) {
            model = getArguments().getParcelable("EXTRA_BUNDLE_MODEL");

            packId = setTag.getDefaultImpl(model.Cancellable);
            nextPackId = setTag.getDefaultImpl(model.onTransact);
            rolloverFlag = model.cancel;
        }

        // Each presenter is paired with its callback here, before any load is started in onResume.
        asInterface(this, presenter);
        asInterface(new RolloverInfoListener(), rolloverLoader);
        asInterface(new RolloverListener(), rolloverSource);
        asInterface(new ProgressDialogListener(), cancelPackFlow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_prepay_packs_l2, container, false);
        // The Unbinder is kept so onDestroyView can release every @BindView field.
        unbinder = ButterKnife.bind(this, view);

        // The stub will inflate with this fragment's inflater when inflateNoNextPack first runs.
        nextPackViewStub.setLayoutInflater(inflater);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof FamilyManagementHost) {
            parentListener = (FamilyManagementHost) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including after returning from any activity it
        // started.
        loadPack();
    }

    /**
     * There are three cases. When both nextPackId and packId hold values, both ids go to the
     * presenter. When only nextPackId does, the pack id is sent as null. When nextPackId holds
     * nothing, the presenter is not called and the no-pack state is shown directly.
     */
    public final void loadPack() {
        if (nextPackId.onTransact()) {
            if (packId.onTransact()) {
                presenter.cancel(nextPackId.Cancellable(), packId.Cancellable(), rolloverFlag);
            } else {
                presenter.cancel(nextPackId.Cancellable(), null, rolloverFlag);
            }
        } else {
            ComponentActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The snackbar is dismissed but kept in the field; setUserVisibleHint is the only place
        // that also clears it.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so no reference to the host activity is kept while the fragment is stopped.
        parentListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are released, so presenter callbacks that touch them must not
        // run.
        unbinder.unbind();
    }

    /**
     * Fills the parts of the current-pack card shared by both next-pack variants. Each optional
     * text is shown only when its setTag wrapper reports a value through onTransact(). No branch
     * here sets a view back to GONE, so a view's visibility can only change from its layout
     * default to VISIBLE.
     */
    private void bindPack(CurrentPackCardModel pack) {
        packLayout.setVisibility(View.VISIBLE);
        noPackLayout.setVisibility(View.GONE);

        // The pack flags getDefaultViewModelProviderFactory and onCreate are passed with the
        // expiry layout and the boosts layout to KeyboardAndSnackbarHelper.onTransact, which
        // decides their state.
        KeyboardAndSnackbarHelper.onTransact(pack.getDefaultViewModelProviderFactory, packExpiryLayout);
        KeyboardAndSnackbarHelper.onTransact(pack.onCreate, boostsStateLayout);

        setTag<Spanned> packTitle = setTag.getDefaultImpl(pack.onRetainCustomNonConfigurationInstance);
        // Each block follows the same pattern: wrap a pack field, build a callback that shows and
        // fills one view, and call it only when the wrapper holds a value.
        getLifecycleCallbacksDispatcher<Spanned> showTitle = new getLifecycleCallbacksDispatcher<Spanned>() {
            @Override
            public void accept(Spanned title) {
                packTitleTextView.setVisibility(View.VISIBLE);
                packTitleTextView.setText(title);
            }
        };
        if (packTitle.onTransact()) {
            showTitle.accept(packTitle.Cancellable());
        }

        setTag<Spanned> packExpires = setTag.getDefaultImpl(pack.onSaveInstanceState);
        getLifecycleCallbacksDispatcher<Spanned> showExpires = new getLifecycleCallbacksDispatcher<Spanned>() {
            @Override
            public void accept(Spanned expiresText) {
                packExpiresTextView.setVisibility(View.VISIBLE);
                packExpiresTextView.setText(expiresText);
            }
        };
        if (packExpires.onTransact()) {
            showExpires.accept(packExpires.Cancellable());
        }

        setTag<Spanned> packPreloaded = setTag.getDefaultImpl(pack.ImmLeaksCleaner);
        getLifecycleCallbacksDispatcher<Spanned> showPreloaded = new getLifecycleCallbacksDispatcher<Spanned>() {
            @Override
            public void accept(Spanned preloadedText) {
                packPreloadedTextView.setVisibility(View.VISIBLE);
                packPreloadedTextView.setText(preloadedText);
            }
        };
        if (packPreloaded.onTransact()) {
            showPreloaded.accept(packPreloaded.Cancellable());
        }

        setTag<Spanned> packExpiryInfo = setTag.getDefaultImpl(pack.run);
        getLifecycleCallbacksDispatcher<Spanned> showExpiryInfo = new getLifecycleCallbacksDispatcher<Spanned>() {
            @Override
            public void accept(Spanned expiryInfoText) {
                packExpiryInfoTextView.setVisibility(View.VISIBLE);
                packExpiryInfoTextView.setText(expiryInfoText);
            }
        };
        if (packExpiryInfo.onTransact()) {
            showExpiryInfo.accept(packExpiryInfo.Cancellable());
        }

        setTag<Spanned> renewCta = setTag.getDefaultImpl(pack.setEnabled);
        // The click listener is built even when there is no renew text, but it is only attached
        // when the button is shown.
        final View.OnClickListener renewListener = new PacksRenewClickListener(this, pack);
        getLifecycleCallbacksDispatcher<Spanned> showRenewCta = new getLifecycleCallbacksDispatcher<Spanned>() {
            @Override
            public void accept(Spanned renewCtaText) {
                topupRenewButton.setVisibility(View.VISIBLE);
                topupRenewButton.setText(renewCtaText);
                topupRenewButton.setOnClickListener(renewListener);
            }
        };
        if (renewCta.onTransact()) {
            showRenewCta.accept(renewCta.Cancellable());
        }

        setTag<Spanned> getPackCta = setTag.getDefaultImpl(pack.access$001);
        // The listener holds this pack, so the click acts on the pack bound here rather than on a
        // later one.
        final View.OnClickListener getPackListener = new PacksGetPackClickListener(this, pack);
        getLifecycleCallbacksDispatcher<Spanned> showGetPackCta = new getLifecycleCallbacksDispatcher<Spanned>() {
            @Override
            public void accept(Spanned getPackCtaText) {
                getPackButton.setVisibility(View.VISIBLE);
                getPackButton.setText(getPackCtaText);
                getPackButton.setOnClickListener(getPackListener);
            }
        };
        if (getPackCta.onTransact()) {
            showGetPackCta.accept(getPackCta.Cancellable());
        }

        // The pack's ComponentActivity$3 value picks the page-view event. REPURCHASED records the
        // pack-expired event, DEFAULT records the current-and-next-pack event, and any other value
        // records nothing here.
        if (((CurrentPackCardModel.asInterface) null).REPURCHASED == pack.ComponentActivity$3) {
            trackAnalytics(getString(R.string.anl_packAddons_packExpired_state),
                    getString(R.string.anl_packAddons_packExpired_channel),
                    getString(R.string.anl_packAddons_packExpired_sub_channel),
                    getString(R.string.anl_packAddons_packExpired_clickstream));
        } else if (((CurrentPackCardModel.asInterface) null).DEFAULT == pack.ComponentActivity$3) {
            trackAnalytics(getString(R.string.anl_packAddons_currentAndNextPack_state),
                    getString(R.string.anl_packAddons_currentAndNextPack_channel),
                    getString(R.string.anl_packAddons_currentAndNextPack_sub_channel),
                    getString(R.string.anl_packAddons_currentAndNextPack_clickstream));
        }
    }

    /**
     * Called when boosts have loaded: it hides Cancellable_3, shows the content and binds the
     * data. The no-boosts event is tracked when boosts is null or boosts.cancel is 0; for example,
     * a count of 0 tracks the event and 2 does not. The expand tracker is set again on every call.
     */
    @Override
    public final void cancel(LineBoosts boosts) {
        boostsStateLayout.Cancellable_3.setVisibility(View.GONE);
        boostsStateLayout.cancel(View.VISIBLE);
        packsBoostsView.Cancellable(boosts, stringResolver);

        if (boosts == null || boosts.cancel == 0) {
            trackAnalytics(getString(R.string.anl_packAddons_packNoBoosts_state),
                    getString(R.string.anl_packAddons_packNoBoosts_channel),
                    getString(R.string.anl_packAddons_packNoBoosts_sub_channel),
                    getString(R.string.anl_packAddons_packNoBoosts_clickstream));
        }
        packsBoostsView.setOnViewExpandedListener(new PacksBoostsExpandTracker(this));
    }

    /**
     * Handles the case with a current pack but no next pack. The stub must be inflated before
     * noNextPackRoot is used, and the summary view it also creates is hidden so only the
     * no-next-pack prompt shows.
     */
    @Override
    public final void cancel(CurrentPackCardModel pack) {
        bindPack(pack);

        packLayout.setVisibility(View.VISIBLE);
        noPackLayout.setVisibility(View.GONE);
        inflateNoNextPack();
        noNextPackRoot.setVisibility(View.VISIBLE);
        packSummaryView.setVisibility(View.GONE);

        btnNoNextPack.setVisibility(View.VISIBLE);
        ((TextView) noNextPackRoot.findViewById(R.id.txt_no_next_pack_title)).setText(stringResolver.Cancellable(getString(R.string.packAddons_cumulative_noNextPackTitle)));
        ((TextView) noNextPackRoot.findViewById(R.id.txt_no_next_pack_info)).setText(stringResolver.Cancellable(getString(R.string.packAddons_cumulative_noNextPackInfo)));
        btnNoNextPack.setText(stringResolver.Cancellable(getString(R.string.packAddons_cumulative_ctaGetAPack)));
        btnNoNextPack.setOnClickListener(new PacksNoNextPackGetPackClickListener(this));
        // The change button is wired with this pack here, just as it is in the next-pack binding.
        changePackButton.setOnClickListener(new PacksChangePackClickListener(this, pack));

        trackAnalytics(getString(R.string.anl_packAddons_noNextPack_state),
                getString(R.string.anl_packAddons_noNextPack_channel),
                getString(R.string.anl_packAddons_noNextPack_sub_channel),
                getString(R.string.anl_packAddons_noNextPack_clickstream));
    }

    /**
     * Handles the case where a next pack exists. For a preloaded pack the title is hidden, the
     * preloaded notice is shown, and nextPackStartText gets pack.onStateChanged, the same field
     * the other branch uses for the pack length.
     */
    @Override
    public final void cancel(CurrentPackCardModel pack, boolean isPreloaded) {
        bindPack(pack);

        packLayout.setVisibility(View.VISIBLE);
        noPackLayout.setVisibility(View.GONE);
        inflateNoNextPack();
        noNextPackRoot.setVisibility(View.GONE);
        packSummaryView.setVisibility(View.VISIBLE);

        if (isPreloaded) {
            packSummaryView.titleLayout.setVisibility(View.GONE);
            packSummaryView.preloadedInfoTextView.setVisibility(View.VISIBLE);
            packSummaryView.nextPackStartText.setText(pack.onStateChanged);
            packSummaryView.dataAllowanceText.setText(pack.onTransact);
            packSummaryView.callAllowanceText.setText(pack.cancel);
            packSummaryView.textAllowanceText.setText(pack.handleOnBackPressed);
        } else {
            // Apart from hiding the start text and its divider, getSavedStateRegistry also decides
            // below whether rollover comes from the loader and whether the card info is shown.
            if (pack.getSavedStateRegistry) {
                packSummaryView.nextPackStartText.setVisibility(View.GONE);
                packSummaryView.nextPackStartDivider.setVisibility(View.GONE);
            }
            if (pack.getLastCustomNonConfigurationInstance) {
                packSummaryView.divider.setVisibility(View.VISIBLE);
                packSummaryView.npExpiryInfoTextView.setVisibility(View.VISIBLE);
            }
            packSummaryView.nextPackLabel.setText(pack.ComponentActivity$1);
            packSummaryView.packNameText.setText(pack.ComponentActivity$2);
            packSummaryView.packLengthText.setText(pack.onStateChanged);
            packSummaryView.nextPackStartText.setText(pack.initializeReflectiveFields);
            packSummaryView.dataAllowanceText.setText(pack.onTransact);
            packSummaryView.callAllowanceText.setText(pack.cancel);
            packSummaryView.textAllowanceText.setText(pack.handleOnBackPressed);
            // Each allowance (calls, data and texts) gets the boost drawable at its end only when
            // its own flag is set. Passing 0 for the other sides leaves them without a drawable.
            if (pack.ComponentActivity) {
                packSummaryView.callAllowanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.pack_boosts_darkaqua_l, 0);
            }
            if (pack.getLifecycle) {
                packSummaryView.dataAllowanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.pack_boosts_darkaqua_l, 0);
            }
            if (pack.onBackPressed) {
                packSummaryView.textAllowanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.pack_boosts_darkaqua_l, 0);
            }
        }

        changePackButton.setOnClickListener(new PacksChangePackClickListener(this, pack));

        // Rollover details need pack.isEnabled. When getSavedStateRegistry is also set and
        // model.ComponentActivity holds an id, the summary loads asynchronously and
        // RolloverInfoListener.Cancellable fills it in. Otherwise a fixed canRollover text and its
        // help click are shown at once.
        if (pack.isEnabled) {
            if (pack.getSavedStateRegistry && setTag.getDefaultImpl(model.ComponentActivity).onTransact()) {
                RolloverSummaryLoader loader = rolloverLoader;
                String rolloverId = setTag.getDefaultImpl(model.ComponentActivity).Cancellable();
                // loader.getDefaultImpl is notified first, then the rollover id is written into
                // loader.Cancellable before that same object builds the Single, so the request
                // carries this id.
                loader.getDefaultImpl._access$001();
                loader.Cancellable.cancel = rolloverId;
                Single single = loader.Cancellable.schedulerPreparedSingle();
                Function mapper = loader.onTransact;
                // RxJava's ObjectHelper throws a NullPointerException with this message if the
                // loader has no mapper, before anything is subscribed.
                ObjectHelper.requireNonNull(mapper, "mapper is null");
                // Each result is mapped through loader.onTransact and delivered to the observer
                // built around loader.getDefaultImpl.
                new SingleMap<>(single, mapper).subscribe(new RolloverSummaryLoader.Cancellable(loader, loader.getDefaultImpl));
            } else {
                Spanned rolloverText = stringResolver.Cancellable(getString(R.string.packAddons_cumulative_canRollover));
                PacksRolloverHelpClickListener rolloverHelpListener = new PacksRolloverHelpClickListener(this);
                ViewShowHide.ComponentActivity(packSummaryView.rolloverInfoText);
                ViewShowHide.ComponentActivity(packSummaryView.rolloverHelpImage);
                packSummaryView.rolloverInfoText.setText(rolloverText);
                packSummaryView.rolloverHelpImage.setOnClickListener(rolloverHelpListener);
            }
        }

        // When the footer is hidden, the scroll content's padding is set to zero on every side.
        if (pack.addCancellable) {
            footerButtonLayout.setVisibility(View.VISIBLE);
        } else {
            footerButtonLayout.setVisibility(View.GONE);
            packScrollContent.setPadding(0, 0, 0, 0);
        }

        // The cancel option appears only when the pack allows it through
        // getOnBackPressedDispatcher and the device reports the telephony feature.
        if (pack.getOnBackPressedDispatcher && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            // Captured now so the dialog's cancel callback sends this pack's id even if another
            // pack is bound later.
            final String cancelPackId = pack.onRetainNonConfigurationInstance;

            // getView() is non-null here only because presenter callbacks arrive after
            // onCreateView.
            View cancelPackView = getView().findViewById(R.id.ctaCancelPack);
            cancelPackView.setVisibility(View.VISIBLE);

            String title = getString(R.string.packAddons_cancelPack_title);
            String info = getString(R.string.packAddons_cancelPack_info);
            String noText = getString(R.string.packAddons_cancelPack_ctaDecline);
            String yesText = getString(R.string.packAddons_cancelPack_ctaCancelPack);
            String changePack = getString(R.string.packAddons_cancelPack_ctaChangePack);
            // A new dialog is built on each bind with title, info, confirm, decline and
            // change-pack texts. The last dialog built is the one the cancel click shows.
            final NoticeDialogFragment dialog = NoticeDialogFragment.onTransact(title, info,
                    yesText, noText, changePack);
            dialog.ComponentActivity = true;
            // Three callbacks: getDefaultImpl dismisses the dialog, C_ opens ChangePackActivity
            // with a map built at click time, and cancel starts the cancellation.
            dialog.getDefaultImpl = new AppDialogFragment.getDefaultImpl() {
                @Override
                public void getDefaultImpl() {
                    dialog.dismiss();
                }

                @Override
                public void C_() {
                    LinkAndHelpNavigator navigator = PrepayPacksL2Fragment.this.navigator;
                    PacksPageChangePackModel packMap = PrepayPacksL2Fragment.this.createPackMap();
                    Context context = navigator.onTransact_3;
                    context.startActivity(ChangePackActivity.cancel(context, packMap));
                }

                @Override
                public void cancel() {
                    // The flow's cancel field serves as both the PackToCancel holding the id and
                    // the CancelPackRequest that runs it, so the id is written before the request
                    // runs. The answer goes to a CancelPackPresenter.Cancellable wrapping the flow
                    // and its CancelPackView.
                    CancelPackPresenter flow = cancelPackFlow;
                    PackToCancel request = flow.cancel;
                    request.getDefaultImpl = cancelPackId;
                    CancelPackRequest useCase = flow.cancel;
                    SectionPresenterBase basePresenter = (SectionPresenterBase) flow;
                    CancelPackView listener = flow.Cancellable;
                    useCase.Cancellable((RequestAnswerListener) new CancelPackPresenter.Cancellable(basePresenter, listener));
                    // _access$001 is then called on the flow's CancelPackView; in
                    // ProgressDialogListener that shows the blocking progress dialog.
                    flow.Cancellable._access$001();
                }
            };
            cancelPackView.setOnClickListener(new PacksCancelPackClickListener(this, dialog));

            packSummaryView.nextPackStartDivider.setVisibility(View.VISIBLE);
        }

        // Card info is shown only for a pack without getSavedStateRegistry that has both a
        // non-zero drawable id and non-null text; 0 means there is no drawable resource.
        if (!pack.getSavedStateRegistry && pack.asInterface != 0 && pack.Cancellable != null) {
            KeyboardAndSnackbarHelper.onTransact(true, packSummaryView.cardInfo, packSummaryView.cardIcon);
            packSummaryView.cardInfo.setText(pack.Cancellable);
            packSummaryView.cardIcon.setImageResource(pack.asInterface);
        }

        requestCode = pack.getDefaultImpl;
    }

    /**
     * Switches to the Cancellable_3 state only if it is not already visible, so repeated calls do
     * not toggle the content again.
     */
    @Override
    public final void _access$001() {
        if (boostsStateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            boostsStateLayout.cancel(View.GONE);
            boostsStateLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void k_() {
        boostsStateLayout.Cancellable_3.setVisibility(View.GONE);
    }

    /**
     * This can be called before the fragment is attached, so isAdded() guards loadPack. When the
     * page becomes hidden, the snackbar is dismissed and cleared so it does not stay over another
     * page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (getUserVisibleHint()) {
                loadPack();
            } else {
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                    snackbar = null;
                }
            }
        }
    }

    /**
     * Shows the progress bar and both backgrounds and hides the change button. onTransact()
     * reverses exactly these four views.
     */
    @Override
    public final void getLastCustomNonConfigurationInstance() {
        packsProgressBar.setVisibility(View.VISIBLE);
        footerBackground.setVisibility(View.VISIBLE);
        packsBackground.setVisibility(View.VISIBLE);
        changePackButton.setVisibility(View.GONE);
    }

    @Override
    public final void onTransact() {
        packsProgressBar.setVisibility(View.GONE);
        footerBackground.setVisibility(View.GONE);
        packsBackground.setVisibility(View.GONE);
        changePackButton.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the pack for createPackMap. It also gives a SpringboardL2Activity host the pack
     * wrapped through setTag.getDefaultImpl.
     */
    @Override
    public final void getDefaultImpl(LinePacks pack) {
        currentPack = pack;

        if (getActivity() instanceof SpringboardL2Activity) {
            ((SpringboardL2Activity) getActivity()).ImmLeaksCleaner = setTag.getDefaultImpl(pack);
        }
    }

    /**
     * Shows the no-pack layout and records the no-pack event. Rollover details are requested only
     * when both model.ComponentActivity and model.access$001 hold values, and RolloverListener
     * receives the answer.
     */
    @Override
    public final void ComponentActivity() {
        packLayout.setVisibility(View.GONE);
        noPackLayout.setVisibility(View.VISIBLE);

        if (setTag.getDefaultImpl(model.ComponentActivity).onTransact() && setTag.getDefaultImpl(model.access$001).onTransact()) {
            rolloverSource.cancel(setTag.getDefaultImpl(model.ComponentActivity).Cancellable(), setTag.getDefaultImpl(model.access$001).Cancellable());
        }

        trackAnalytics(getString(R.string.anl_packAddons_nopack_state),
                getString(R.string.anl_packAddons_nopack_channel),
                getString(R.string.anl_packAddons_nopack_sub_channel),
                getString(R.string.anl_packAddons_nopack_clickstream));
    }

    @Override
    public final void a_(Throwable throwable) {
    }

    /**
     * Handles a failed pack load. A BaseError that passes isValidError is dispatched by
     * handleError either to a retry snackbar on packLayout or to a full-screen ErrorActivity. Any
     * other throwable shows a generic retry snackbar at once.
     */
    @Override
    public final void cancel(Throwable e) {
        boostsStateLayout.Cancellable_3.setVisibility(View.GONE);

        if (ErrorCodeChecks.isValidError(e)) {
            final BaseError error = (BaseError) e;
            final Resources resources = getResources();

            error.handleError(new CardErrorHandler() {
                @Override
                public void onTryAgain() {
                    PrepayPacksL2Fragment fragment = PrepayPacksL2Fragment.this;
                    // The previous snackbar is passed in and the returned one replaces the field,
                    // so only the newest is kept.
                    fragment.snackbar = KeyboardAndSnackbarHelper.Cancellable(fragment.snackbar, error, packLayout, new PacksErrorRetryClickListener(fragment));
                }

                @Override
                public void onGenericError() {
                    // The builder is filled from the error and given flag true through
                    // ErrorScreenParams.cancel before ErrorActivity is started from the
                    // navigator's context.
                    ErrorScreenParams.asInterface builder = new ErrorScreenParams.asInterface(resources).Cancellable(error);
                    ErrorScreenParams.cancel(builder.asInterface, true);
                    ErrorScreenParams errorDialogModel = builder.asInterface;
                    Context context = navigator.onTransact_3;
                    context.startActivity(ErrorActivity.Cancellable(context, errorDialogModel));
                }
            });
        } else {

            snackbar = KeyboardAndSnackbarHelper.getDefaultImpl(packLayout,
                    new PacksGenericErrorRetryClickListener(this));
            snackbar.show();
        }
    }

    /**
     * Handles a failed boosts load. It has the same shape as the pack error handler, but the
     * snackbars are anchored to boostsStateLayout and retry through the boosts listeners. The old
     * snackbar reference is dropped first without being dismissed.
     */
    @Override
    public final void onTransact(Throwable e) {
        snackbar = null;

        if (ErrorCodeChecks.isValidError(e)) {
            final BaseError error = (BaseError) e;
            final Resources resources = getResources();

            error.handleError(new CardErrorHandler() {
                @Override
                public void onTryAgain() {
                    PrepayPacksL2Fragment fragment = PrepayPacksL2Fragment.this;
                    fragment.snackbar = KeyboardAndSnackbarHelper.Cancellable(fragment.snackbar, error, boostsStateLayout, new PacksBoostsErrorRetryClickListener(fragment));
                }

                @Override
                public void onGenericError() {
                    ErrorScreenParams.asInterface builder = new ErrorScreenParams.asInterface(resources).Cancellable(error);
                    ErrorScreenParams.cancel(builder.asInterface, true);
                    ErrorScreenParams errorDialogModel = builder.asInterface;
                    Context context = navigator.onTransact_3;
                    context.startActivity(ErrorActivity.Cancellable(context, errorDialogModel));
                }
            });
        } else {

            snackbar = KeyboardAndSnackbarHelper.getDefaultImpl(boostsStateLayout,
                    new PacksBoostsGenericErrorRetryClickListener(this));
            snackbar.show();
        }
    }

    /**
     * Builds the model passed to ChangePackActivity and the overlay activity. It copies
     * currentPack and model.asInterface directly and unwraps four model fields through
     * setTag.getDefaultImpl(...).getDefaultImpl(). It needs model to be non-null.
     */
    public final PacksPageChangePackModel createPackMap() {
        PacksPageChangePackModel.onTransact builder = new PacksPageChangePackModel.onTransact();
        builder.cancel = currentPack;
        builder.onTransact = false;
        builder.getDefaultImpl = model.asInterface;
        builder.asInterface = setTag.getDefaultImpl(model.Cancellable).getDefaultImpl();
        builder.getLastCustomNonConfigurationInstance = setTag.getDefaultImpl(model.getDefaultImpl).getDefaultImpl();
        builder.access$001 = setTag.getDefaultImpl(model.getDefaultViewModelProviderFactory).getDefaultImpl();
        builder.ComponentActivity = setTag.getDefaultImpl(model.access$001).getDefaultImpl();
        return builder.onTransact();
    }

    /**
     * CancelPackView for cancelPackFlow. It shows and dismisses a blocking progress dialog, and on
     * success or failure starts the next activity through the navigator's context.
     */
    final class ProgressDialogListener implements CancelPackView {
        private PrepayPacksL2Fragment fragment;

        private ProgressDialogListener() {
            fragment = PrepayPacksL2Fragment.this;
        }

        @Override
        public void _access$001() {
            // The "ProgressDialogFragment" tag is shared with k_. A new dialog is shown only when
            // getDrawerToggleDelegate.cancel returns false for that tag.
            if (!getDrawerToggleDelegate.cancel(fragment.getChildFragmentManager(), "ProgressDialogFragment")) {
                BlockingProgressDialog.asInterface().getDefaultImpl(fragment.getChildFragmentManager(), "ProgressDialogFragment");
            }
        }

        @Override
        public void k_() {
            // The dialog is looked up by the same tag. dismissAllowingStateLoss lets it close even
            // after the fragment's state has been saved.
            Fragment fragment = this.fragment.getChildFragmentManager().findFragmentByTag("ProgressDialogFragment");

            if (fragment instanceof BlockingProgressDialog) {
                ((BlockingProgressDialog) fragment).dismissAllowingStateLoss();
            }
        }

        @Override
        public void Cancellable() {
            Context context = fragment.navigator.onTransact_3;
            // Uses the requestCode from the last next-pack binding; it keeps its default 0 if no
            // next pack was ever bound.
            context.startActivity(PackCancelledHomeIntent.asInterface(context, fragment.requestCode));
        }

        @Override
        public void a_(Throwable throwable) {
            // A valid BaseError gets a transaction-failed screen with a warning icon, fixed texts,
            // an analytics name and the error's truncated tracking id. Any other throwable gets
            // the builder's default content with flag true.
            if (ErrorCodeChecks.isValidError(throwable)) {
                BaseError error = (BaseError) throwable;

                ErrorScreenParams.asInterface builder = new ErrorScreenParams.asInterface(fragment.getResources());
                ErrorScreenParams.cancel(builder.asInterface, fragment.getString(R.string.errors_transactionFailedV2_title));
                ErrorScreenParams.getDefaultImpl(builder.asInterface, fragment.getString(R.string.errors_transactionFailedV2_title_incl_name));
                ErrorScreenParams.onTransact(builder.asInterface, ErrorScreenIcon.WARNING);
                ErrorScreenParams.onTransact(builder.asInterface, fragment.getString(R.string.errors_transactionFailedV2_info));
                ErrorScreenParams.asInterface(builder.asInterface, fragment.getString(R.string.analytics_errors_transactionFailed));
                ErrorScreenParams.Cancellable(builder.asInterface, true);
                ErrorScreenParams.getLifecycle(builder.asInterface, error.getTruncatedTrackingId());
                ErrorScreenParams errorDialogModel = builder.asInterface;

                Context context = fragment.navigator.onTransact_3;
                context.startActivity(ErrorActivity.Cancellable(context, errorDialogModel));
            } else {
                ErrorScreenParams.asInterface builder = new ErrorScreenParams.asInterface(fragment.getResources()).asInterface();
                ErrorScreenParams.cancel(builder.asInterface, true);
                ErrorScreenParams errorDialogModel = builder.asInterface;

                Context context = fragment.navigator.onTransact_3;
                context.startActivity(ErrorActivity.Cancellable(context, errorDialogModel));
            }
        }
    }

    /**
     * Callback for rolloverSource used in the no-pack state. Text is set only when
     * elements.onTransact holds a value, and on failure the whole rollover group is hidden.
     */
    final class RolloverListener implements NoPackRolloverView {
        private PrepayPacksL2Fragment fragment;

        private RolloverListener() {
            fragment = PrepayPacksL2Fragment.this;
        }

        @Override
        public void cancel(RolloverInfo elements) {
            if (setTag.getDefaultImpl(elements.onTransact).onTransact()) {
                fragment.rolloverTitleTextView.setText(elements.Cancellable);
                // Title and info are set before the group is shown through ViewShowHide, so it
                // never appears with old text.
                fragment.rolloverInfoTextView.setText((CharSequence) setTag.getDefaultImpl(elements.onTransact).Cancellable());
                ViewShowHide.ComponentActivity(fragment.rolloverContainer);
            }
        }

        @Override
        public void a_(Throwable throwable) {
            fragment.rolloverContainer.setVisibility(View.GONE);
        }

        @Override
        public void _access$001() {

        }

        @Override
        public void k_() {

        }
    }

    /**
     * Callback for rolloverLoader used in the next-pack card. If packSummaryView is still null,
     * because the stub was never inflated, the result is dropped.
     */
    final class RolloverInfoListener implements RolloverSummaryView {
        private PrepayPacksL2Fragment fragment;

        private RolloverInfoListener() {
            fragment = PrepayPacksL2Fragment.this;
        }

        @Override
        public void Cancellable(RolloverSummary elements) {
            if (fragment.packSummaryView != null) {
                PackSummaryView summaryView = fragment.packSummaryView;
                CharSequence rolloverText = elements.asInterface;
                View.OnClickListener rolloverHelpListener = elements.getDefaultImpl;
                ViewShowHide.ComponentActivity(summaryView.rolloverInfoText);
                ViewShowHide.ComponentActivity(summaryView.rolloverHelpImage);
                summaryView.rolloverInfoText.setText(rolloverText);
                summaryView.rolloverHelpImage.setOnClickListener(rolloverHelpListener);
            }
        }

        @Override
        public void a_(Throwable throwable) {

        }

        @Override
        public void _access$001() {

        }

        @Override
        public void k_() {

        }
    }

    /**
     * Gets a builder from the Provider on each call, sets channel, sub-channel and clickstream,
     * builds it, and reports the result to PageViewTracker under the state name.
     */
    private void trackAnalytics(String state, String channel, String subChannel, String clickstream) {
        AnalyticsContextData.onTransact builder = analyticsBuilder.get();
        builder.getDefaultImpl = channel;
        builder.getLastCustomNonConfigurationInstance = subChannel;
        builder.cancel = clickstream;
        AnalyticsContextData analyticsKeyedProperties = builder.asInterface();
        analytics.asInterface(state, analyticsKeyedProperties);
    }

    /**
     * Picks the destination for a pack. The overlay opens when pack.getViewModelStore is set and
     * either onRetainNonConfigurationInstance() is false or rolloverState.onTransact exceeds
     * OnBackPressedDispatcherOwner(); otherwise ChangePackActivity opens. For example, with the
     * flag set and a true check, 3 against 2 opens the overlay, while 2 against 2 opens
     * ChangePackActivity.
     */
    public final void openPackDetails(CurrentPackCardModel pack) {
        if (pack.getViewModelStore
                && (!rolloverState.asInterface.onRetainNonConfigurationInstance()
                || rolloverState.onTransact > rolloverState.asInterface.OnBackPressedDispatcherOwner())) {
            LinkAndHelpNavigator navigator = this.navigator;
            PacksPageChangePackModel packMap = createPackMap();
            Context context = navigator.onTransact_3;
            context.startActivity(PacksFullScreenOverlayActivity.onTransact(context, packMap));
        } else {
            LinkAndHelpNavigator navigator = this.navigator;
            PacksPageChangePackModel packMap = createPackMap();
            Context context = navigator.onTransact_3;
            context.startActivity(ChangePackActivity.cancel(context, packMap));
        }
    }

    /**
     * A ViewStub leaves its parent once inflated, so this inflates only on its first call for a
     * given view hierarchy and then keeps the two roots. Later calls do nothing until onCreateView
     * binds a new stub.
     */
    private void inflateNoNextPack() {
        if (nextPackViewStub.getParent() != null) {
            View nextPackView = nextPackViewStub.inflate();
            noNextPackRoot = nextPackView.findViewById(R.id.no_next_pack_root);
            packSummaryView = nextPackView.findViewById(R.id.nextPackSummaryView);
            // The roaming link is wired only once, at inflation.
            packSummaryView.roamingCtaTextView.setOnClickListener(new PacksNextPackRoamingClickListener(this));
        }
    }

    /**
     * Opens ChangePackActivity with a map built at click time, so it reflects whatever currentPack
     * holds then.
     */
    @OnClick
    void getPackButtonClicked() {
        LinkAndHelpNavigator navigator = this.navigator;
        PacksPageChangePackModel packMap = createPackMap();
        Context context = navigator.onTransact_3;
        context.startActivity(ChangePackActivity.cancel(context, packMap));
    }
}
