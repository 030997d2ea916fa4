/*
 * Screen that renders a user's upgrade options and runs the dialogs, snackbar and navigation hung
 * off them. onCreate inflates and binds the layout, registers two presenters and lifecycle
 * observers, and subscribes observer objects built with this activity to many LiveData streams of
 * YourUpgradesViewModel and UpgradeNotificationsLoader; those observers call back into the public
 * render, handle and show methods here. Two notification streams pair the loaded notification
 * state with boolean flags from the view model to show the click-to-call and nearest-store
 * dialogs. Dialog callbacks route user choices to the navigator, the url handler, ctaPresenter or
 * view model values. The @Inject fields and viewModel are read in onCreate, so they must be set
 * before those lines run.
 */
package uk.co.ee.myee.upgrades;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import o.BlankStringCheck;
import o.ApiDateFormatter;
import o.FeatureSwitches;
import o.Fragment$4;
import o.DialogCommand;
import o.AppDialogFragment;
import o.TwoButtonDialogTexts;
import o.LiveDataFilterObserver;
import o.FragmentManagerState;
import o.FragmentManagerViewModel;
import o.WhatsNewItemOpener;
import o.UpgradesClickToCallShownReport;
import o.EarlyUpgradeFeeTier;
import o.UpgradeCardContent;
import o.HtmlTextFormatter;
import o.ViewModelRequestState;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import o.ArgumentChecks;
import o.UpgradeNotificationsLoader;
import o.UpgradesNavigator;
import o.UpgradeNotificationsObserver;
import o.ClickToCallBarListener;
import o.UpgradeActionObserver;
import o.UpgradesHeaderObserver;
import o.OtherLineUpgradeHelpListener;
import o.UpgradeCardObserver;
import o.ContactOptionsExpandListener;
import o.UpgradeFeeTiersObserver;
import o.ScreenToolbarState;
import o.UpgradesErrorObserver;
import javax.inject.Inject;
import o.ContactOptionButton;
import o.UpgradePageOpener;
import o.createRowDimensionPercent;
import o.LinkAndHelpNavigator;
import o.KeyboardAndSnackbarHelper;
import o.FragmentPermissionRequester;
import o.ViewShowHide;
import o.LoginStatePreferences;
import o.getDefaultDatabasePath;
import io.reactivex.internal.functions.ObjectHelper;
import o.getLifecycleCallbacksDispatcher;
import io.reactivex.disposables.Disposable;
import o.UpgradePageIntents;
import o.ClickToCallView;
import o.DialogPageFailedListener;
import o.ClickToCallState;
import o.UpgradeCallView;
import o.UpgradesAnalyticsNotification;
import o.UpgradeCallPresenter;
import o.DeviceLaunchObserver;
import o.UpgradesDialogObserver;
import o.makeFragmentName;
import o.NumberAvatarProvider;
import o.ContactOptionClickListener;
import o.ContactOption;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import o.ContactOptions;
import o.YourUpgradesViewModel;
import o.YourUpgradesViewModel$ComponentActivity;
import o.YourUpgradesViewModel$cancel;
import o.NoticeDialogFragment;
import o.ClickToCallPresenter;
import o.UpgradeAction;
import o.UpgradeExternalPage;
import o.OtherLineUpgradesObserver;
import o.UpgradeTrigger;
import o.FragmentHostScreen;
import o.OtherLineUpgrade;
import o.HandoverPage;
import io.reactivex.functions.Function;
import o.UpgradeNotificationTask;
import o.UpgradeHelpClickListener;
import o.PresenterHostActivity;
import o.ActivityPresenter;
import o.BrowserHandover;
import o.TokenAnswer;

import lib.applyThumbTint;
import kotlin.jvm.functions.Function1;
import lib.FunctionAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/**
 * Also acts as FragmentHostScreen by exposing rootLayout; presenters set up in onCreate are added
 * to the inherited run collection.
 */
public class YourUpgradesActivity extends PresenterHostActivity implements FragmentHostScreen {

    /**
     * Written to when UpgradeDataListener gets data with no task, and when buildClickToCallMessage
     * fails to parse an opening time.
     */
    private static final Logger LOG = LoggerFactory.getLogger(YourUpgradesActivity.class.getSimpleName());

    @Inject
    public NumberAvatarProvider imageLoader;
    /**
     * Its cancel_3 stream feeds both notification dialogs and UpgradeNotificationsObserver;
     * onRetryClicked calls onResume on it with this activity.
     */
    @Inject public UpgradeNotificationsLoader storeViewModel;
    @Inject
    public ClickToCallPresenter upgradesPresenter;
    @Inject public UpgradeCallPresenter ctaPresenter;

    /**
     * Receives the calls made by dialog callbacks, triggers, upgrade actions and the click-to-call
     * snackbar report.
     */
    @Inject public UpgradesNavigator navigator;

    @BindView(R.id.contactOptions) FragmentManagerViewModel contactOptions;
    @BindView(R.id.toolbar) ConfigurableToolbarView toolbar;
    @BindView(R.id.headerTitleTextView) public TextView headerTitleTextView;
    @BindView(R.id.headerDescriptionTextView) public TextView headerDescriptionTextView;
    @BindView(R.id.upgrade_hub_circle_indicator) public createRowDimensionPercent upgradeHubNewDeviceIndicator;
    @BindView(R.id.upgrade_new_device_title) public TextView upgradeHubNewDeviceTitle;
    @BindView(R.id.upgradeHubNewDeviceLaunchedContainer) public CardView upgradeHubNewDeviceLaunchedContainer;
    @BindView(R.id.upgrade_new_device_recycler) public RecyclerView upgradeHubNewDeviceRecycler;
    @BindView(R.id.upgradeHubFooterTextView) public TextView upgradeHubFooterTextView;
    @BindView(R.id.upgrade_hub_header_state_layout) public makeFragmentName upgradeHubHeaderStateLayout;
    @BindView(R.id.root_layout) public CoordinatorLayout rootLayout;


    /**
     * Added as a lifecycle observer in onCreate; RedirectListener, SessionUrlListener and the
     * nearest-store dialog hand HandoverPage objects to it.
     */
    @Inject public BrowserHandover urlHandler;
    /**
     * Its onTransact_3 Context starts the external page in handleNotification and the dial intent
     * in DialListener.
     */
    @Inject public LinkAndHelpNavigator contextHolder;
    @Inject public FragmentPermissionRequester lifecycleState;
    @Inject public getDefaultDatabasePath databaseHelper;
    @Inject public FeatureSwitches savedStateHelper;
    @Inject public LoginStatePreferences backHandler;
    @Inject public WhatsNewItemOpener backPressedHelper;

    /**
     * Null until onCreate creates it and registers it with upgradesPresenter.
     */
    public UpgradeDataListener upgradeDataListener;

    @Inject public HtmlTextFormatter spanFactory;
    /**
     * Used both as the fragment tag of the click-to-call dialog and as the key given to its
     * UpgradesDialogObserver.
     */
    private static final String CLICK_TO_CALL_DIALOG_TAG = "CLICK_TO_CALL_DIALOG_TAG";
    private static final String NEAREST_STORE_FINDER_DIALOG_TAG = "NEAREST_STORE_FINDER_DIALOG_TAG";

    @Fragment$4(getDefaultImpl = YourUpgradesViewModel.class)
    public YourUpgradesViewModel viewModel;

    /**
     * Nothing in this class assigns it; while BlankStringCheck.Cancellable returns true for it,
     * loadAvatar does nothing.
     */
    public String avatarUrl;
    /**
     * Mutable toolbar data shared by onCreate, which sets the title, and loadAvatar, which sets
     * the avatar; each then pushes a new ScreenToolbarState built from it to the toolbar.
     */
    private ScreenToolbarState.asInterface toolbarState;


    /**
     * ClickToCallView registered with upgradesPresenter in onCreate; each state it receives
     * becomes an indefinite snackbar offering click-to-call.
     */
    public final class UpgradeDataListener implements ClickToCallView {


        /**
         * Nothing in this activity assigns it; while it is null, every state update is only logged
         * and no snackbar appears.
         */
        public UpgradeNotificationTask task;
        private YourUpgradesActivity activity = YourUpgradesActivity.this;


        @Override
        public final void _access$001() {

        }

        /**
         * Reads three values from the state: onTransact as the notification flag, getDefaultImpl
         * as whether the line is open, and Cancellable as the opening time, all passed on to
         * ClickToCallBarListener.
         */
        @Override
        public final void getDefaultImpl(ClickToCallState hvm) {
            if (task != null) {
                boolean notificationFlag = hvm.onTransact;
                boolean isOpen = hvm.getDefaultImpl;
                String openingTime = hvm.Cancellable;
                Spanned actionLabel = YourUpgradesActivity.this.buildClickToCallMessage(isOpen, openingTime);
                // A null label, from a closed line whose opening time fails to parse, skips both
                // the snackbar and the shown report.
                if (actionLabel != null) {
                    // With LENGTH_INDEFINITE the bar stays on screen
                    // until it is dismissed or replaced. Each new data event builds a new bar and
                    // overwrites the snackbar field.
                    YourUpgradesActivity.this.snackbar = Snackbar.make(activity.rootLayout, R.string.notifications_clickToCallPermanentNotification_message, Snackbar.LENGTH_INDEFINITE).setAction(actionLabel.toString(), new ClickToCallBarListener(activity, isOpen, task, openingTime, notificationFlag)).setActionTextColor(ContextCompat.getColor(activity, R.color.ee_white));
                    // Both locals point at the same snackbar just stored in the field.
                    Snackbar snackbar = YourUpgradesActivity.this.snackbar;
                    Snackbar snackbar2 = YourUpgradesActivity.this.snackbar;
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.ee_white));
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.ee_grey_dark));
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.customer_service, getTheme());
                    // The icon is a square twice the text line height, so a 20 px line height
                    // gives 40 by 40 px bounds.
                    drawable.setBounds(0, 0, textView.getLineHeight() << 1, textView.getLineHeight() << 1);
                    textView.setCompoundDrawables(drawable, null, null, null);
                    // setCompoundDrawablePadding takes pixels, so this gap does not scale with
                    // screen density.
                    textView.setCompoundDrawablePadding(16);
                    Button button = (Button) snackbarView.findViewById(R.id.snackbar_action);
                    button.setBackgroundResource(R.drawable.button_aqua);
                    // Half the default margin on the left and right of the action button, with no
                    // vertical padding.
                    button.setPadding(getResources().getDimensionPixelSize(R.dimen.default_margin_half), 0, getResources().getDimensionPixelSize(R.dimen.default_margin_half), 0);
                    snackbar2.show();

                    UpgradesNavigator navigator = activity.navigator;
                    UpgradesClickToCallShownReport listeningScheduledExecutorService = new UpgradesClickToCallShownReport(navigator);
                    // The report goes to navigator.cancel while navigator.onTransact is null and
                    // to navigator.Cancellable otherwise; the early return only skips the second
                    // call.
                    if (navigator.onTransact == null) {
                        navigator.cancel(listeningScheduledExecutorService);
                        return;
                    }
                    navigator.Cancellable(listeningScheduledExecutorService);

                }
            } else {
                LOG.error("UpgradeDataViewModel is not set");
            }
        }

        public final void k_() {

        }

        /**
         * Errors from upgradesPresenter are ignored here, so they change nothing on screen.
         */
        @Override
        public final void a_(Throwable th) {

        }
    }

    public YourUpgradesActivity() {
        // Created in the constructor so onCreate and loadAvatar can write to it without a null
        // check.
        toolbarState = new ScreenToolbarState.asInterface();
    }

    /**
     * These bindings, like those above, are only filled by ButterKnife.bind in onCreate and are
     * null before it.
     */
    @BindView(R.id.upgradeHubCardSideQuestionMark) View upgradeHubCardSideQuestionMark;
    @BindView(R.id.upgradeHubCardCardChurnTitle) public TextView upgradeHubCardCardChurnTitle;
    @BindView(R.id.upgradeHubCardCardImage) ImageView upgradeHubCardCardImage;
    @BindView(R.id.upgradeHubCardCardTitle) TextView upgradeHubCardCardTitle;
    @BindView(R.id.upgradeHubCardCardDate) TextView upgradeHubCardCardDate;
    @BindView(R.id.upgradeHubCardCardItem1) TextView upgradeHubCardCardItem1;
    @BindView(R.id.upgradeHubCardCardItem2) public TextView upgradeHubCardCardItem2;

    @BindView(R.id.upgradeHubTiersContainer)  LinearLayout upgradeHubTiersContainer;
    @BindView(R.id.upgradeHubAdditionalUpgradesContainer) LinearLayout upgradeHubAdditionalUpgradesContainer;

    @BindView(R.id.upgradeFee) public TextView upgradeFee;
    @BindView(R.id.upgrade_cta) public Button upgradeCtaButton;

    @BindView(R.id.itemUpgradeHubCalendarLayout) public View itemUpgradeHubCalendarLayout;
    @BindView(R.id.upgradeHubCalendarDaysNumber) public TextView upgradeHubCalendarDaysNumber;
    @BindView(R.id.upgradeHubCalendarDaysLabel) public TextView upgradeHubCalendarDaysLabel;


    @BindView(R.id.upgradeRecycleCta) public View upgradeRecycleCta;
    @BindView(R.id.upgradeRecycleLayout) public View upgradeRecycleLayout;
    @BindView(R.id.upgradeReasonsLayout) public View upgradeReasonsLayout;

    @BindView(R.id.upgrade_hub_buy_now_cta) public Button deviceLaunchBuyNowCta;
    @BindView(R.id.upgrade_hub_browse_cta) public FragmentManagerState deviceLaunchBrowseAllPhonesCta;
    @BindView(R.id.upgrades_state_layout) public makeFragmentName upgradesStateLayout;
    /**
     * Replaced each time UpgradeDataListener receives a state with a usable label.
     */
    public Snackbar snackbar;
    /**
     * Public and not assigned anywhere in this class.
     */
    public Snackbar errorSnackbar;


    @Override
    public final View onTransact() {
        // The same CoordinatorLayout anchors the click-to-call snackbar; null until
        // ButterKnife.bind runs.
        return rootLayout;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override calls the matching Dynatrace Callback hook before calling super.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_upgrades);
        // Must follow setContentView, since binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        UpgradeDataListener upgradeDataListener2 = new UpgradeDataListener();
        this.upgradeDataListener = upgradeDataListener2;
        ClickToCallPresenter upgradesPresenter2 = this.upgradesPresenter;
        // The listener is attached before the presenter is given the activity and added to run.
        upgradesPresenter2.onTransact(upgradeDataListener2);
        upgradesPresenter2.onTransact((Activity) this);
        this.run.add(upgradesPresenter2);
        ActivityPresenter transition = this.ctaPresenter;
        // DialListener turns phone numbers from ctaPresenter into a dial intent.
        transition.onTransact(new DialListener());
        transition.onTransact((Activity) this);
        this.run.add(transition);
        getLifecycle().addObserver(this.urlHandler);
        setSupportActionBar(this.toolbar);
        KeyboardAndSnackbarHelper.getDefaultImpl(getSupportActionBar());
        // The title string goes through spanFactory so it is stored as formatted text.
        this.toolbarState.getLastCustomNonConfigurationInstance = this.spanFactory.Cancellable(getString(R.string.paymPlan_paymYourUpgrades_navBarTitle));
        ScreenToolbarState.asInterface baseToolbarViewData = this.toolbarState;
        if (baseToolbarViewData != null) {
            this.toolbar.cancel(new ScreenToolbarState(baseToolbarViewData, (byte) 0));
        }
        // Contact options stay hidden until OnBackPressedCallback emits a loaded state.
        ViewShowHide.cancel(this.contactOptions, false);
        getLifecycle().addObserver(this.viewModel);
        this.viewModel.run.observe(this, new UpgradesHeaderObserver(this));
        this.viewModel.onTransact.observe(this, new UpgradePageOpener(this.contextHolder));
        this.viewModel.onRetainNonConfigurationInstance.observe(this, new UpgradesErrorObserver(this));
        this.viewModel.OnBackPressedCallback.observe(this, new Observer() {
            @Override
            public final void onChanged(@androidx.annotation.Nullable Object obj) {
                // For a loaded state, visibility comes from contactData.asInterface, the expand
                // label from cancel, and one button per option in list order; any other state
                // hides the view.
                if (obj instanceof ViewModelRequestState.onTransact) {
                    ContactOptions contactData = (ContactOptions) ((ViewModelRequestState.onTransact) obj).Cancellable;
                    ViewShowHide.cancel(YourUpgradesActivity.this.contactOptions, contactData.asInterface);
                    YourUpgradesActivity.this.contactOptions.setExpandButtonLabel(contactData.cancel);
                    List<ContactOption> options = contactData.Cancellable;
                    // Sized to the option count; an empty option list yields an empty button list.
                    ArrayList<ContactOptionButton> buttons = new ArrayList<>(options.size());
                    for (ContactOption option : options) {
                        buttons.add(new ContactOptionButton(option.asInterface, option.getDefaultImpl, option.Cancellable,
                                new ContactOptionClickListener(YourUpgradesActivity.this, option)));
                    }
                    YourUpgradesActivity.this.contactOptions.setButtonsData(buttons);
                    YourUpgradesActivity.this.contactOptions.setOnExpandClickListener(new ContactOptionsExpandListener(YourUpgradesActivity.this));
                    return;
                }
                ViewShowHide.cancel(YourUpgradesActivity.this.contactOptions, false);
            }
        }
        );
        this.viewModel.ComponentActivity$3.observe(this, new UpgradeCardObserver(this));
        this.viewModel.ComponentActivity$NonConfigurationInstances.observe(this, new UpgradeFeeTiersObserver(this));
        this.viewModel.ImmLeaksCleaner.observe(this, new OtherLineUpgradesObserver(this));
        this.viewModel.ComponentActivity$2.observe(this, new UpgradeActionObserver(this));
        // Both notification streams use their dialog tag as the key passed to UpgradesDialogObserver.
        observeNotifications(this.viewModel.Cancellable, task -> YourUpgradesActivity.this.showClickToCallDialog(task), CLICK_TO_CALL_DIALOG_TAG);
        // Nearest-store dialog with an empty first text; C_ clears access$001, and cancel, when
        // the task has a url, reports it, clears access$001 and posts the url to
        // getDefaultViewModelProviderFactory.
        observeNotifications(this.viewModel.getLastCustomNonConfigurationInstance, task -> {
            NoticeDialogFragment nearestStoreDialog = NoticeDialogFragment.onTransact("", task.getDefaultViewModelProviderFactory(), task.ComponentActivity(), task.getLastCustomNonConfigurationInstance());
            nearestStoreDialog.getDefaultImpl = new AppDialogFragment.asInterface() {
                @Override
                public final void C_() {
                    YourUpgradesActivity.this.viewModel.access$001.setValue(Boolean.FALSE);
                }

                @Override
                public final void cancel() {
                    String url = task.onStateChanged();
                    // With a null url the flag stays set and nothing else happens.
                    if (url != null) {
                        YourUpgradesActivity.this.navigator.cancel(url);
                        YourUpgradesViewModel yourUpgradesViewModel = YourUpgradesActivity.this.viewModel;
                        ArgumentChecks.Cancellable(url, "url");
                        yourUpgradesViewModel.access$001.setValue(Boolean.FALSE);
                        yourUpgradesViewModel.getDefaultViewModelProviderFactory.setValue(url);
                    }
                }
            };
            nearestStoreDialog.show(YourUpgradesActivity.this.getSupportFragmentManager(), NEAREST_STORE_FINDER_DIALOG_TAG);
        }, NEAREST_STORE_FINDER_DIALOG_TAG);
        // Device launch content is observed separately from the notification streams.
        this.viewModel.ComponentActivity$1.observe(this, new DeviceLaunchObserver(this));
        getLifecycle().addObserver(this.storeViewModel);
        // Added after the lifecycle registration; this same cancel_3 stream is also the source for
        // observeNotifications.
        this.storeViewModel.cancel_3.observe(this, new UpgradeNotificationsObserver(this));
    }

    // Emits the loaded contact data while the flag is set and an empty value otherwise.
    private void observeNotifications(LiveData<Boolean> liveData, final getLifecycleCallbacksDispatcher<UpgradeNotificationTask> dispatcher, final String tag) {
        // The source is always storeViewModel.cancel_3, whatever flag stream is passed in.
        LiveData contactState = this.storeViewModel.cancel_3;
        // Only ViewModelRequestState.onTransact values pass, so loading and error states never
        // reach the dialogs.
        Function1 predicate = (Function1<ViewModelRequestState, Boolean>) state -> state instanceof ViewModelRequestState.onTransact;
        ArgumentChecks.Cancellable(contactState, "$this$filter");
        ArgumentChecks.Cancellable(predicate, "predicate");
        MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
        // LiveDataFilterObserver receives the predicate and the mediator as its target.
        mediatorLiveData.addSource(contactState, (Observer) new LiveDataFilterObserver<>(predicate, mediatorLiveData));
        // Each loaded state switches to a fresh mapping of the flag: true yields
        // DialogCommand.asInterface carrying the state's Cancellable value, false yields
        // DialogCommand.cancel.Cancellable; flag changes before any loaded state arrives emit
        // nothing.
        Transformations.switchMap((LiveData) mediatorLiveData, state -> Transformations.map(liveData, enabled -> {
            if (enabled) {
                return new DialogCommand.asInterface(((ViewModelRequestState.onTransact) state).Cancellable);
            }
            return DialogCommand.cancel.Cancellable;
        })).observe(this, new UpgradesDialogObserver(this, dispatcher, tag));
    }

    /**
     * openDirectly starts the UpgradeExternalPage.cancel page through contextHolder's Context;
     * otherwise the nearest-store dialog is shown under "notification_dialog", a different tag
     * from NEAREST_STORE_FINDER_DIALOG_TAG.
     */
    public final void handleNotification(UpgradeNotificationTask task, boolean openDirectly) {
        if (openDirectly) {
            LinkAndHelpNavigator dispatchlowmemory = this.contextHolder;
            Context context = dispatchlowmemory.onTransact_3;
            context.startActivity(UpgradePageIntents.getDefaultImpl(context, UpgradeExternalPage.cancel));
            return;
        }
        buildNearestStoreDialog(task).show(getSupportFragmentManager(), "notification_dialog");
    }

    public final void handleTrigger(UpgradeTrigger triggerType) {
        // EARLY and ANYTIME each make one navigator call, other values do nothing, and a null
        // trigger throws NullPointerException in the switch.
        switch (triggerType) {
            case EARLY:
                this.navigator.getLastCustomNonConfigurationInstance();
                break;
            case ANYTIME:
                this.navigator.getLifecycle();
                break;
            default:
                break;
        }
    }


    public final void renderUpgradeCard(UpgradeCardContent cardModel, final UpgradeTrigger triggerType) {
        // Title and first item are always set; second item visibility follows whether access$001
        // is non-null.
        this.upgradeHubCardCardTitle.setText(cardModel.getDefaultViewModelProviderFactory);
        this.upgradeHubCardCardItem1.setText(cardModel.ComponentActivity);
        CharSequence charSequence = cardModel.access$001;
        KeyboardAndSnackbarHelper.onTransact(charSequence != null, new View[]{this.upgradeHubCardCardItem2});
        this.upgradeHubCardCardItem2.setText(charSequence);
        CharSequence charSequence2 = cardModel.asInterface;
        // A null or empty date leaves the date view's visibility and text as they were.
        if (!(charSequence2 == null || charSequence2.length() == 0)) {
            this.upgradeHubCardCardDate.setVisibility(View.VISIBLE);
            this.upgradeHubCardCardDate.setText(charSequence2);
        }
        Number num = cardModel.onTransact;
        // A null onTransact keeps the current image.
        if (num != null) {
            this.upgradeHubCardCardImage.setImageResource(num.intValue());
        }
        KeyboardAndSnackbarHelper.onTransact(cardModel.cancel, new View[]{this.upgradeHubCardSideQuestionMark});
        // Without getDefaultImpl or a trigger type no listener is set, and any earlier listener
        // stays.
        if (cardModel.getDefaultImpl != null && triggerType != null) {
            this.upgradeHubCardSideQuestionMark.setOnClickListener(new UpgradeHelpClickListener(this, cardModel, triggerType));
        }
    }


    public final void renderTiers(List<EarlyUpgradeFeeTier> list) {
        // Clears and hides first, so an empty list leaves the section hidden; a null list throws
        // NullPointerException.
        this.upgradeHubTiersContainer.removeAllViews();
        KeyboardAndSnackbarHelper.onTransact(false, new View[]{this.upgradeHubTiersContainer});
        if (list.size() > 0) {
            KeyboardAndSnackbarHelper.onTransact(true, new View[]{this.upgradeHubTiersContainer});
            for (EarlyUpgradeFeeTier tier : list) {
                // Inflated with attachToRoot false to get the container's layout params, then
                // added explicitly below.
                View inflate = getLayoutInflater().inflate(R.layout.item_upgrade_hub_tier, this.upgradeHubTiersContainer, false);
                ((TextView) inflate.findViewById(R.id.upgradeHubTierDate)).setText(tier.cancel);
                ((TextView) inflate.findViewById(R.id.upgradeHubTierFee)).setText(tier.asInterface);
                this.upgradeHubTiersContainer.addView(inflate);
            }
        }
    }


    public final void renderAdditionalUpgrades(List<OtherLineUpgrade> list) {
        // Same clear, hide and refill pattern as renderTiers, with a help listener on each row.
        this.upgradeHubAdditionalUpgradesContainer.removeAllViews();
        KeyboardAndSnackbarHelper.onTransact(false, new View[]{this.upgradeHubAdditionalUpgradesContainer});
        if (list.size() > 0) {
            KeyboardAndSnackbarHelper.onTransact(true, new View[]{this.upgradeHubAdditionalUpgradesContainer});
            for (final OtherLineUpgrade upgrade : list) {
                View inflate = getLayoutInflater().inflate(R.layout.item_upgrade_hub_additional_upgrade, this.upgradeHubAdditionalUpgradesContainer, false);
                ((TextView) inflate.findViewById(R.id.upgradeHubAdditionalUpgradeTitle)).setText(upgrade.cancel);
                ((TextView) inflate.findViewById(R.id.upgradeHubAdditionalUpgradeDate)).setText(upgrade.asInterface);
                ((TextView) inflate.findViewById(R.id.upgradeHubAdditionalUpgradeFee)).setText(upgrade.onTransact);
                inflate.findViewById(R.id.upgradeHubAdditionalUpgradeQuestionMark).setOnClickListener(new OtherLineUpgradeHelpListener(this, upgrade));
                this.upgradeHubAdditionalUpgradesContainer.addView(inflate);
            }
        }
    }

    /**
     * The action name is compared with the anytime-upgrade OK analytics string: a match goes to
     * navigator.onTransact, any other name goes to navigator.getDefaultImpl only when
     * getDefaultImpl is non-null, and a null name throws NullPointerException.
     */
    public static void handleUpgradeAction(YourUpgradesActivity yourUpgradesActivity, UpgradeAction upgradeAction, String analyticsPage) {
        String actionName = upgradeAction.getLifecycle;
        if (!actionName.equals(yourUpgradesActivity.getString(R.string.anl_planAndAddons_anytimeUpgradeNowOKAction_action))) {
            if (upgradeAction.getDefaultImpl != null) {
                yourUpgradesActivity.navigator.getDefaultImpl(actionName, upgradeAction.getLastCustomNonConfigurationInstance, upgradeAction.getDefaultImpl, analyticsPage);
            }
        } else {
            yourUpgradesActivity.navigator.onTransact(actionName, upgradeAction.getLastCustomNonConfigurationInstance, analyticsPage);
        }
    }

    public void onRetryClicked(View view) {
        // The view argument is unused; loading is rerun through storeViewModel.onResume.
        this.storeViewModel.onResume(this);
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    /**
     * No-argument override of the parent class; it is empty.
     */
    @Override
    public final void onSaveInstanceState() {
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 100 is handled, and the result code and data are ignored.
        if (i == 100) {
            this.viewModel.getDefaultImpl();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Request code 1 reloads the avatar whatever the grant results are; other codes do
        // nothing, and super is not called.
        if (i == 1) {
            loadAvatar();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Callback.onOptionsItemSelected_ENTER(menuItem);
        // The Up button finishes the activity; every path calls the EXIT hook before returning, so
        // ENTER and EXIT stay paired.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            boolean onOptionsItemSelected = true;
            Callback.onOptionsItemSelected_EXIT();
            return onOptionsItemSelected;
        }
        boolean onOptionsItemSelected2 = super.onOptionsItemSelected(menuItem);
        Callback.onOptionsItemSelected_EXIT();
        return onOptionsItemSelected2;
    }


    /**
     * UpgradeCallView given to ctaPresenter in onCreate; only Cancellable does anything.
     */
    final class DialListener implements UpgradeCallView {
        private YourUpgradesActivity activity = YourUpgradesActivity.this;

        public final void _access$001() {

        }

        public final void Cancellable(String str) {
            LinkAndHelpNavigator dispatchlowmemory = this.activity.contextHolder;
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent intent = new Intent("android.intent.action.DIAL");
            // fromParts encodes the number as the scheme-specific part, so "0800 123" becomes
            // tel:0800%20123.
            intent.setData(Uri.fromParts("tel", str, null));
            dispatchlowmemory.onTransact_3.startActivity(intent);
        }

        @Override
        public final void a_(Throwable th) {

        }

        public final void k_() {

        }


    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }


    public final void loadAvatar() {
        // The load is skipped when BlankStringCheck.Cancellable returns true for avatarUrl.
        // R.drawable.avatar_m is passed alongside the url.
        if (!BlankStringCheck.Cancellable(this.avatarUrl)) {
            // Stores the Cancellable value of the loader's result for the url and the avatar_m
            // drawable as the toolbar avatar.
            toolbarState.getDefaultImpl = imageLoader.getDefaultImpl(avatarUrl, R.drawable.avatar_m).Cancellable;
            ScreenToolbarState.asInterface baseToolbarViewData = this.toolbarState;
            if (baseToolbarViewData != null) {
                this.toolbar.cancel(new ScreenToolbarState(baseToolbarViewData, (byte) 0));
            }
        }
    }

    /**
     * Returns the "open" label when isOpen is true. Otherwise the opening time is parsed with
     * ApiDateFormatter.cancel.hh_mm, reformatted with ApiDateFormatter.cancel.ha and put into the "will open"
     * label. A parse failure is logged and yields null, which callers must handle.
     */
    private Spanned buildClickToCallMessage(boolean isOpen, String openingTime) {
        Spanned spanned;
        if (isOpen) {
            spanned = this.spanFactory.Cancellable(getString(R.string.notifications_clickToCallPermanentNotification_buttonLabelOpen));
        } else {
            String string = getString(R.string.notifications_clickToCallPermanentNotification_buttonLabelWillOpen);
            try {
                // The will-open template gets the reformatted opening time as its argument.
                spanned = this.spanFactory.Cancellable(string, ApiDateFormatter.onTransact(ApiDateFormatter.asInterface(openingTime, ApiDateFormatter.cancel.hh_mm), ApiDateFormatter.cancel.ha));
            } catch (ParseException e) {
                LOG.error("Action message time has not been parsed", e);
                spanned = null;
            }
        }
        return spanned;
    }

    /**
     * Shows the click-to-call dialog from the task's onBackPressed texts and reports it with
     * getOnBackPressedDispatcher's value; C_ reports the dismissal and clears
     * viewModel.getLifecycle.
     */
    public final void showClickToCallDialog(UpgradeNotificationTask task) {
        final UpgradesAnalyticsNotification integrationRemote = task.getOnBackPressedDispatcher();
        final TwoButtonDialogTexts clickToCallNotification = task.onBackPressed();
        NoticeDialogFragment dialog = NoticeDialogFragment.onTransact(clickToCallNotification.cancel, clickToCallNotification.getDefaultImpl, clickToCallNotification.onTransact, clickToCallNotification.asInterface);
        dialog.getDefaultImpl = new AppDialogFragment.asInterface() {
            @Override
            public final void C_() {
                YourUpgradesActivity.this.navigator.getDefaultImpl(integrationRemote);
                YourUpgradesActivity.this.viewModel.getLifecycle.setValue(Boolean.FALSE);
            }

            @Override
            public final void cancel() {
                YourUpgradesActivity.this.navigator.asInterface(integrationRemote);
                // Tasks of type UpgradeNotificationTask.getLifecycle go straight to ctaPresenter and leave
                // viewModel.getLifecycle unchanged. All other tasks take the view model path
                // below.
                if (task instanceof UpgradeNotificationTask.getLifecycle) {
                    // The cast throws ClassCastException if Cancellable is not a String; the same
                    // cast is made below.
                    YourUpgradesActivity.this.ctaPresenter.onTransact((String) clickToCallNotification.Cancellable);
                    return;
                }
                YourUpgradesViewModel order = YourUpgradesActivity.this.viewModel;
                String screenTag = (String) clickToCallNotification.Cancellable;
                ArgumentChecks.Cancellable(screenTag, "screenTag");
                order.getLifecycle.setValue(Boolean.FALSE);
                order.onSaveInstanceState.Cancellable = screenTag;
                Single scheduled = order.onSaveInstanceState.schedulerPreparedSingle();
                TokenAnswer extras = new TokenAnswer();
                ObjectHelper.requireNonNull(extras, "value is null");
                // With a null supplier, RxJava's SingleOnErrorReturn emits the given TokenAnswer
                // when the source fails, so the mapper runs on success and error alike.
                SingleOnErrorReturn request = new SingleOnErrorReturn<>(scheduled, null, extras);
                // The view model's onRetainCustomNonConfigurationInstance is wrapped as an RxJava
                // Function for SingleMap.
                Function mapper = (Function) new FunctionAdapter((Function1) new YourUpgradesViewModel$cancel(order.onRetainCustomNonConfigurationInstance));
                ObjectHelper.requireNonNull(mapper, "mapper is null");
                SingleMap mapped = new SingleMap<>(request, mapper);
                ArgumentChecks.onTransact(mapped, "selfServiceUseCase.sched\u2026ontextTokenMapper::apply)");
                // The mapped result goes to the callback built from the view model's
                // ComponentActivity.
                Disposable subscription = applyThumbTint.asInterface(mapped,
                        (Function1) new YourUpgradesViewModel$ComponentActivity(order.ComponentActivity));
                // The subscription is handed to the view model's asInterface through onTransact.
                order.asInterface.onTransact(subscription);
            }
        };
        dialog.show(getSupportFragmentManager(), CLICK_TO_CALL_DIALOG_TAG);
        // The shown report is sent after the dialog has been shown.
        this.navigator.onTransact(integrationRemote);
    }

    private NoticeDialogFragment buildNearestStoreDialog(final UpgradeNotificationTask task) {
        // Built fresh on each call with an empty first text and three texts from the task.
        NoticeDialogFragment dialog = NoticeDialogFragment.onTransact("", task.getDefaultViewModelProviderFactory(), task.ComponentActivity(), task.getLastCustomNonConfigurationInstance());
        dialog.getDefaultImpl = new AppDialogFragment.asInterface() {
            // Read from the task once, when the listener is created, so C_ reports the action as
            // it was at build time.
            public final UpgradeAction daemon = task.onTransact();

            @Override
            public final void C_() {
                YourUpgradesActivity.this.navigator.cancel(this.daemon.Cancellable, this.daemon.asInterface);
            }

            @Override
            public final void cancel() {
                String url = task.ComponentActivity$3();
                // A null url leaves the dialog callback with no effect.
                if (url != null) {
                    // The listener itself is passed into the DialogPageFailedListener
                    // callback.
                    YourUpgradesActivity.this.urlHandler.asInterface(new HandoverPage(url), new DialogPageFailedListener(this));
                }
            }
        };
        return dialog;
    }

    public static void refreshAvatar(YourUpgradesActivity yourUpgradesActivity) {
        // Static entry point that just runs loadAvatar on the given activity.
        yourUpgradesActivity.loadAvatar();
    }
}
