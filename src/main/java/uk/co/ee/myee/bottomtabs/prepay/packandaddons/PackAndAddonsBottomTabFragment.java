/*
 * Renders a prepay tab with two cards, one for the current and next pack and one for the add-ons
 * summary. newInstance packs the pack data, add-ons URL and subscription into arguments, and
 * onCreate reads them back, looks up the "packs" link and attaches the fragment to its presenter.
 * Each onTabSelected call starts a request for both cards through the presenter's request objects
 * and hands the mapped results to observers built around the presenter's view. Click listeners
 * created while rendering call back into openChangePack and createAddOnsArgs, and all new screens
 * start from the navigator's context.
 */
package uk.co.ee.myee.bottomtabs.prepay.packandaddons;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import common.AccountType;
import common.AddOnsArgs;
import common.AddOnsData;
import common.AddOnsResponseMapper;
import common.AnalyticsTracker;
import common.BaseFragment;
import common.BottomTabContent;
import common.BuyPackClickListener;
import common.ChangePackArgs;
import common.ChangePackClickListener;
import common.ErrorAction;
import common.ErrorHandler;
import common.ErrorScreen;
import common.ErrorUtils;
import common.GetAddOnsClickListener;
import common.Gl2Packs;
import common.Gl2UiResponse;
import common.Injected;
import common.InstanceProvider;
import common.LinkUtils;
import common.MapFunction;
import common.MappedSingle;
import common.Navigator;
import common.ObjectChecks;
import common.OptionalValue;
import common.OverlayLimiter;
import common.PackAndAddonsContract;
import common.PackAndAddonsHost;
import common.PackAndAddonsPresenter;
import common.PacksResponseMapper;
import common.ResponseSingle;
import common.RetryClickListener;
import common.RoamingActivity;
import common.ScreenEvent;
import common.SnackbarHost;
import common.StateLayout;
import common.SubscriptionDetails;
import common.TextFormatter;
import common.TopUpClickListener;
import common.ViewAddOnsClickListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.simplepayments.PacksFullScreenOverlayActivity;

/**
 * Implements the presenter's view contract so the presenter can drive loading, content and error
 * states. It implements BottomTabContent so the tab container can call onTabSelected.
 */
public class PackAndAddonsBottomTabFragment extends BaseFragment implements PackAndAddonsContract.PackAndAddonsView, BottomTabContent {
    /**
     * Holds the retry snackbar from the packs error path, so that onPause and dismissSnackbar can
     * dismiss it.
     */
    private Snackbar snackbar;
    @Injected
    public AnalyticsTracker analyticsTracker;
    /**
     * Pack data taken from the arguments. It is read only when building ChangePackArgs; the packs
     * card itself is filled from the network response.
     */
    private OptionalValue<Gl2Packs> packs;
    private Unbinder unbinder;
    @Injected
    public TextFormatter textFormatter;
    /**
     * The activity when it implements PackAndAddonsHost. It is assigned in onStart and cleared in
     * onStop, so it is null outside the started state.
     */
    public PackAndAddonsHost host;
    @Injected
    public InstanceProvider<ScreenEvent.Builder> screenEventBuilderProvider;
    /**
     * Absent when the arguments carried no add-ons URL. In that case onTabSelected skips the
     * add-ons request and the add-ons card keeps whatever the layout shows.
     */
    private OptionalValue<String> addOnsUrl;
    @Injected
    public Navigator navigator;
    private static final Logger LOGGER = LoggerFactory.getLogger("PackAndAddonsBottomTabFragment");
    private SubscriptionDetails subscription;
    @Injected
    public PackAndAddonsPresenter presenter;
    @Injected
    public OverlayLimiter overlayLimiter;
    @BindView(R.id.btn_addons_yellow)
    Button addOnsButton;
    @BindView(R.id.add_ons_info_message)
    TextView addOnsInfoMessage;

    @BindView(R.id.txt_no_of_addons_label)
    TextView addOnsLabel;

    @BindView(R.id.add_ons_title)
    TextView addOnsTitle;
    @BindView(R.id.addons_layout)
    StateLayout addOnsStateLayout;
    /**
     * The subscription's "packs" link. When absent, no packs request is made and the packs
     * mapper's result for an absent response is shown instead.
     */
    private OptionalValue<String> packsUrl;
    @BindView(R.id.txt_no_of_addons)
    TextView noOfAddOns;
    @BindView(R.id.btn_packs_yellow)
    Button packActionButton;
    @BindView(R.id.current_pack_title_label)
    TextView packTitle;
    @BindView(R.id.current_pack_name)
    TextView currentPackName;
    @BindView(R.id.current_pack_left_days)
    TextView currentPackDaysLeft;
    @BindView(R.id.next_pack_title)
    TextView nextPackTitle;
    @BindView(R.id.next_pack_name)
    TextView nextPackName;
    @BindView(R.id.next_pack_duration)
    TextView nextPackDuration;
    @BindView(R.id.next_pack_cost)
    TextView nextPackCost;

    @BindView(R.id.packs_state_layout)
    StateLayout packsStateLayout;

    @BindView(R.id.pack_message)
    TextView packMessage;
    @BindView(R.id.view_add_ons)
    Button viewAddOnsButton;
    @BindView(R.id.packLayout)
    ConstraintLayout packLayout;

    /**
     * The argument keys used here ("packs", "add-ons-url", "subs") must match those read in
     * onCreate. The subscription must not be null, because onCreate reads its links
     * unconditionally.
     */
    public static PackAndAddonsBottomTabFragment newInstance(Gl2Packs gL2Packs, String addOnsUrl, SubscriptionDetails links) {
        final PackAndAddonsBottomTabFragment packAndAddonsPagerFragment = new PackAndAddonsBottomTabFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("packs", gL2Packs);
        bundle.putString("add-ons-url", addOnsUrl);
        bundle.putSerializable( "subs", links);
        packAndAddonsPagerFragment.setArguments(bundle);
        return packAndAddonsPagerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        packsUrl = OptionalValue.absent();
        if(bundle != null) {
            // fromNullable turns a missing parcel into an absent value rather than a null field.
            packs = OptionalValue.fromNullable(bundle.getParcelable("packs"));
            subscription = (SubscriptionDetails) bundle.getSerializable("subs");
            addOnsUrl = OptionalValue.fromNullable(bundle.getString("add-ons-url"));
        }
        // The link lookup yields its own optional type; orNull followed by fromNullable converts
        // it into the OptionalValue this fragment uses.
        packsUrl = OptionalValue.fromNullable(LinkUtils.findLink(subscription.getLinks(),
                "packs").orNull());
        // Attaches only after all argument-derived state is set, so later presenter calls see the
        // final URLs.
        attachPresenter(this, presenter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_packs_addons_l2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The @BindView fields stay null until this bind, so none of the view-contract methods may
        // run before onViewCreated.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The instanceof guard leaves host null for activities that do not implement
        // PackAndAddonsHost, instead of throwing on the cast.
        if(getActivity() instanceof  PackAndAddonsHost) {
            host = (PackAndAddonsHost)getActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses a visible snackbar when the fragment is paused, so that it does not stay on
        // screen over another tab or screen.
        if(snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing host on stop keeps the fragment from holding the activity while it is not
        // started.
        host = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onViewCreated.
        unbinder.unbind();
    }

    @Override
    public final void onTabSelected() {
        PackAndAddonsPresenter packsPresenter = this.presenter;
        OptionalValue<String> balanceLinks = this.packsUrl;
        // With a packs link, the shared request is pointed at that URL and a new request starts on
        // every tab selection. The response goes through PacksResponseMapper and then into
        // PacksObserver.
        if (balanceLinks.isPresent()) {
            packsPresenter.view.showPacksLoading();
            packsPresenter.packsRequest.url = balanceLinks.get();
            ResponseSingle single = packsPresenter.packsRequest.schedulerPreparedSingle();
            PacksResponseMapper mapper = new PacksResponseMapper(packsPresenter);
            ObjectChecks.requireNonNull(mapper, "mapper is null");
            new MappedSingle<>(single, mapper).subscribe(new PackAndAddonsPresenter.PacksObserver(packsPresenter.view, packsPresenter));
        } else {
            // Without a link, the packs mapper is applied synchronously to an absent response and
            // the result is shown directly, with no loading state. Calling get() requires that
            // mapper to return a present value for this input.
            packsPresenter.view.showPacks(packsPresenter.packsMapper.apply(OptionalValue.absent()).get());
        }
        PackAndAddonsPresenter addOnsPresenter = this.presenter;
        OptionalValue<String> links = this.addOnsUrl;
        // Add-ons follow the same pattern as packs, but there is no else branch, so without a URL
        // neither loading nor content is shown for the add-ons card.
        if (links.isPresent()) {
            addOnsPresenter.view.showAddOnsLoading();
            addOnsPresenter.addOnsRequest.url = links.get();
            ResponseSingle single = addOnsPresenter.addOnsRequest.schedulerPreparedSingle();
            AddOnsResponseMapper addOnsMapper = addOnsPresenter.addOnsMapper;
            // Wraps the presenter's add-ons mapper in a MapFunction lambda so it fits the
            // MappedSingle constructor.
            MapFunction mapFunction = response -> addOnsMapper.apply(response);
            ObjectChecks.requireNonNull(mapFunction, "mapper is null");
            new MappedSingle<>(single, mapFunction).subscribe(new PackAndAddonsPresenter.AddOnsObserver(addOnsPresenter.view, addOnsPresenter));
        }

        // The screen view is tracked on every selection, whether or not any request was started.
        ScreenEvent.Builder screenMetricsEventBuilder = this.screenEventBuilderProvider.get();
        screenMetricsEventBuilder.section = getString(R.string.analytics_springboard);
        final ScreenEvent screenEvent = screenMetricsEventBuilder.build();
        analyticsTracker.trackScreen(getString(R.string.analytics_springboard_paygL2Tabs), screenEvent);
    }

    @Override
    public final void dismissSnackbar() {
        if(snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public final void showAddOnsLoading() {
        // The guard makes repeated calls cheap: content is hidden and the spinner shown only when
        // the spinner is not already visible.
        if(addOnsStateLayout.loadingView.getVisibility() != View.VISIBLE) {
            addOnsStateLayout.setContentVisibility(View.GONE);
            addOnsStateLayout.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showPacks(Gl2UiResponse gl2UIResponse) {

        // Each field is made visible and set only when its value is non-null. A field that is null
        // in a later response keeps its previous visibility and text.
        if(gl2UIResponse != null) {
            if (OptionalValue.fromNullable(gl2UIResponse.packTitle).isPresent()) {
                packTitle.setVisibility(View.VISIBLE);
                packTitle.setText(OptionalValue.fromNullable(gl2UIResponse.packTitle).get());
            }

            if (OptionalValue.fromNullable(gl2UIResponse.currentPackName).isPresent()) {
                currentPackName.setVisibility(View.VISIBLE);
                currentPackName.setText(OptionalValue.fromNullable(gl2UIResponse.currentPackName).get());
            }

            if (OptionalValue.fromNullable(gl2UIResponse.packMessage).isPresent()) {
                packMessage.setVisibility(View.VISIBLE);
                packMessage.setText(OptionalValue.fromNullable(gl2UIResponse.packMessage).get());
            }

            if (OptionalValue.fromNullable(gl2UIResponse.currentPackDaysLeft).isPresent()) {
                currentPackDaysLeft.setVisibility(View.VISIBLE);
                currentPackDaysLeft.setText(OptionalValue.fromNullable(gl2UIResponse.currentPackDaysLeft).get());
            }

            if (OptionalValue.fromNullable(gl2UIResponse.nextPackTitle).isPresent()) {
                nextPackTitle.setVisibility(View.VISIBLE);
                nextPackTitle.setText(OptionalValue.fromNullable(gl2UIResponse.nextPackTitle).get());
            }

            if (OptionalValue.fromNullable(gl2UIResponse.nextPackName).isPresent()) {
                nextPackName.setVisibility(View.VISIBLE);
                nextPackName.setText(OptionalValue.fromNullable(gl2UIResponse.nextPackName).get());
            }

            if (OptionalValue.fromNullable(gl2UIResponse.nextPackDuration).isPresent()) {
                nextPackDuration.setVisibility(View.VISIBLE);
                nextPackDuration.setText(OptionalValue.fromNullable(gl2UIResponse.nextPackDuration).get());
            }

            if (OptionalValue.fromNullable(gl2UIResponse.nextPackCost).isPresent()) {
                nextPackCost.setVisibility(View.VISIBLE);
                nextPackCost.setText(OptionalValue.fromNullable(gl2UIResponse.nextPackCost).get());
            }

            if (OptionalValue.fromNullable(gl2UIResponse.actionText).isPresent()) {
                packActionButton.setVisibility(View.VISIBLE);
                packActionButton.setText(OptionalValue.fromNullable(gl2UIResponse.actionText).get());
                // Listener priority runs change-pack, then buy-pack, then top-up. For example,
                // with showChangePack and showBuyPack both true, the ChangePackClickListener wins.
                // With no flag set, the button is visible but has a null listener.
                packActionButton.setOnClickListener(gl2UIResponse.showChangePack? new ChangePackClickListener(this, gl2UIResponse) :
                        gl2UIResponse.showBuyPack? new BuyPackClickListener(this, gl2UIResponse) :
                                gl2UIResponse.showTopUp? new TopUpClickListener(this) : null);
            }
        }
    }

    /**
     * Opens the roaming screen for a prepay account, using the navigator's context rather than the
     * fragment's own.
     */
    @OnClick
    void onRoamingButtonClicked() {

        Context context = navigator.context;
        context.startActivity(RoamingActivity.newIntent(context, AccountType.PREPAY));
    }

    public final void openChangePack(Gl2UiResponse gl2Snapshot) {

        // Without an active pack the overlay branch is skipped and ChangePackActivity always
        // opens. With the limiter enabled and a maximum of 3, a count of 4 shows the overlay,
        // while counts of 2 or 3 fall through to ChangePackActivity.
        if (gl2Snapshot.hasActivePack) {
            OverlayLimiter limiter = overlayLimiter;
            // Full-screen overlay unless the limiter is enabled and its count is within the maximum
            if (!limiter.config.isEnabled() || limiter.count > limiter.config.getMaxCount()) {
                ChangePackArgs changePackArgs = createChangePackArgs(gl2Snapshot);
                Context context = navigator.context;
                context.startActivity(PacksFullScreenOverlayActivity.newIntent(context, changePackArgs));
                return;
            }
        }
        ChangePackArgs changePackArgs = createChangePackArgs(gl2Snapshot);
        Context context = navigator.context;
        context.startActivity(ChangePackActivity.newIntent(context, changePackArgs));
    }

    private ChangePackArgs createChangePackArgs(Gl2UiResponse gl2Snapshot) {

        // Builds the same arguments for both destinations. Every URL comes from the subscription
        // links, and a missing link yields null.
        ChangePackArgs.Builder builder = new ChangePackArgs.Builder();
        builder.packs = packs.orNull();
        // buyPack is true only when the response asks for buy-pack and also reports an active
        // pack.
        builder.buyPack = gl2Snapshot.showBuyPack && gl2Snapshot.hasActivePack;
        builder.msisdn = subscription.getMsisdn();
        builder.allowancesUrl = LinkUtils.findLink(subscription.getLinks(),
                "allowances-prepay").orNull();
        builder.packsAvailableUrl = LinkUtils.findLink(subscription.getLinks(),
                "packs-available").orNull();
        builder.creditUrl = LinkUtils.findLink(subscription.getLinks(),
                "prepay-credit").orNull();
        builder.selfUrl = LinkUtils.findLink(subscription.getLinks(),
                "self").orNull();
        return builder.build();
    }

    @Override
    public final void showPacksLoading() {
        if(packsStateLayout.loadingView.getVisibility() != View.VISIBLE) {
            packsStateLayout.setContentVisibility(View.GONE);
            packsStateLayout.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hidePacksLoading() {
        // Unconditionally reverses showPacksLoading by hiding the spinner and revealing the
        // content.
        packsStateLayout.loadingView.setVisibility(View.GONE);
        packsStateLayout.setContentVisibility(View.VISIBLE);
    }

    @Override
    public final void showPacksError(Throwable error) {
        // Recognised errors are cast to BaseError, and its handleError chooses between the retry
        // snackbar and a full error screen. Any other throwable gets a generic, closeable error
        // screen.
        if (ErrorUtils.isValidError(error)) {
            final BaseError baseError = (BaseError) error;
            final Resources resources = getResources();
            baseError.handleError(new ErrorHandler() {
                @Override
                public final void onTryAgain() {
                    // The snackbar is stored in the field so that onPause and dismissSnackbar can
                    // remove it. The activity must implement SnackbarHost, or this cast fails.
                    // Here, this refers to the anonymous ErrorHandler, which is what the retry
                    // listener receives.
                    snackbar = packsStateLayout.showErrorSnackbar(((SnackbarHost) getActivity()).getSnackbarContainer(), resources.getString(baseError.getErrorMessage()),
                            resources.getString(baseError.getErrorCta()), new RetryClickListener(this));
                }

                @Override
                public final void onGenericError() {
                    // The screen is built from the error's own data and marked closeable before
                    // ErrorActivity is launched.
                    ErrorScreen.Builder builder = new ErrorScreen.Builder(resources)
                            .fromError(baseError);
                    ErrorScreen.setCloseable(builder.screen, true);
                    ErrorScreen errorScreen = builder.screen;
                    // The outer-class qualifier is needed because this code runs inside the
                    // anonymous ErrorHandler.
                    Context context = PackAndAddonsBottomTabFragment.this.navigator.context;
                    context.startActivity(ErrorActivity.newIntent(context, errorScreen));
                }
            });

        } else {
            ErrorScreen.Builder builder = new ErrorScreen.Builder(this.getResources())
                    .generic();
            ErrorScreen.setCloseable(builder.screen, true);
            ErrorScreen errorScreen = builder.screen;
            Context context = PackAndAddonsBottomTabFragment.this.navigator.context;
            context.startActivity(ErrorActivity.newIntent(context, errorScreen));
        }
    }

    @Override
    public final void hidePacks() {
        // Hides the whole packs state layout. showPacksLoading and hidePacksLoading change only
        // its children, so they do not bring it back.
        packsStateLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onNothingToShow() {
    }

    @Override
    public final void showAddOns(AddOnsData addOnsData) {
        // hasAddOns switches the count, its label and the view-add-ons button together, so they
        // are never partly shown.
        if (addOnsData.hasAddOns) {
            noOfAddOns.setVisibility(View.VISIBLE);
            noOfAddOns.setText(addOnsData.addOnsCount);
            addOnsLabel.setVisibility(View.VISIBLE);
            viewAddOnsButton.setVisibility(View.VISIBLE);
            viewAddOnsButton.setText(textFormatter.format(getString(R.string.springboard_paygL2Tabs_ctaSeeAddons)));
            viewAddOnsButton.setOnClickListener(new ViewAddOnsClickListener(this));
        } else {
            noOfAddOns.setVisibility(View.GONE);
            addOnsLabel.setVisibility(View.GONE);
            viewAddOnsButton.setVisibility(View.GONE);
        }

        // The title is replaced only when a non-null value arrives. The info message is shown when
        // present and is never hidden here.
        if (OptionalValue.fromNullable(addOnsData.title).isPresent()) {
            addOnsTitle.setText(OptionalValue.fromNullable(addOnsData.title).get());
        }

        if (OptionalValue.fromNullable(addOnsData.infoMessage).isPresent()) {
            addOnsInfoMessage.setVisibility(View.VISIBLE);
            addOnsInfoMessage.setText(OptionalValue.fromNullable(addOnsData.infoMessage).get());
        }

        boolean areAddOnsAvailable = addOnsData.addOnsAvailable;
        // The get-add-ons button is always shown. Availability is passed to its listener rather
        // than used to hide the button.
        addOnsButton.setVisibility(View.VISIBLE);
        addOnsButton.setText(textFormatter.format(getString(R.string.springboard_paygL2Tabs_ctaGetAddons)));
        addOnsButton.setOnClickListener(new GetAddOnsClickListener(this, areAddOnsAvailable));
        // The spinner is swapped for the content only after every field has been filled, so a
        // half-populated card is never visible.
        addOnsStateLayout.loadingView.setVisibility(View.GONE);
        addOnsStateLayout.setContentVisibility(View.VISIBLE);
    }

    /**
     * Arguments for the add-ons screen: a prepay account, nothing preselected, and the
     * subscription's MSISDN.
     */
    public final AddOnsArgs createAddOnsArgs() {
        AddOnsArgs.Builder builder = new AddOnsArgs.Builder();
        builder.preselected = false;
        builder.msisdn = subscription.getMsisdn();
        builder.accountType = AccountType.PREPAY;
        return new AddOnsArgs(builder, (byte) 0);
    }

    @Override
    public final void showAddOnsError(Throwable error) {
        // Recognised errors open a try-again screen. Its title and message are set before
        // fromError is applied, and its CTA text, RECYCLE action and finish-on-action flag are set
        // after it.
        if (ErrorUtils.isValidError(error)) {
            final BaseError baseError = (BaseError) error;
            ErrorScreen.Builder builder = new ErrorScreen.Builder(getResources());
            ErrorScreen.setTitle(builder.screen, getString(R.string.errors_genericErrorTryAgainV2_title));
            ErrorScreen.setTitleWithName(builder.screen, getString(R.string.errors_genericErrorTryAgainV2_title_incl_name));
            ErrorScreen.setMessage(builder.screen, getString(R.string.errors_genericErrorTryAgainV2_info));
            ErrorScreen.Builder errorBuilder = builder.fromError(baseError);
            ErrorScreen.setCtaText(errorBuilder.screen, getString(R.string.errors_genericErrorTryAgainV2_ctaAccept));
            ErrorScreen.setAction(errorBuilder.screen, ErrorAction.RECYCLE);
            ErrorScreen.setFinishOnAction(errorBuilder.screen, true);
            ErrorScreen errorScreen = errorBuilder.screen;
            Context context = navigator.context;
            context.startActivity(ErrorActivity.newIntent(context, errorScreen));

        } else {
            // Unrecognised errors get the same generic, closeable screen as the packs error path.
            ErrorScreen.Builder builder = new ErrorScreen.Builder(getResources())
                    .generic();
            ErrorScreen.setCloseable(builder.screen, true);
            ErrorScreen errorScreen = builder.screen;
            Context context = PackAndAddonsBottomTabFragment.this.navigator.context;
            context.startActivity(ErrorActivity.newIntent(context, errorScreen));
        }

        // Runs on both branches. Only the spinner is hidden, and the content visibility stays as
        // showAddOnsLoading left it.
        addOnsStateLayout.loadingView.setVisibility(View.GONE);
    }

}
