/*
 * The activity shows help hub, menu and item pages in one fragment holder. onCreate reads the
 * HelpScreenModel from the intent, attaches two presenters to inner view classes, and subscribes
 * the hub presenter's request. The hub view callbacks copy contact fields into the shared
 * parentTopicParamsBuilder, then show a hub fragment or the root menu; getParentTopicMenu later
 * builds its query from that same builder. The menu, link, item and modal callbacks either replace
 * the fragment tagged "help_menu_fragment" or leave the screen, clearing the menu adapter's
 * Cancellable flag first.
 */
package uk.co.ee.myee.help.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import java.util.Collection;
import java.util.List;

import o.HelpHubPageFragment;
import o.BlankStringCheck;
import o.Fragment$4;
import o.AppDialogFragment;
import o.RemoteConfigFeature;
import o.RequestAnswerListener;
import o.Multimaps$MapMultimap$AsMapEntries$1;
import o.Multimaps$TransformedEntriesListMultimap;
import o.Multimaps$TransformedEntriesListMultimap$1;
import o.Multimaps$TransformedEntriesMultimap$3;
import o.Multimaps$TransformedEntriesMultimap$TransformedEntries$1;
import o.Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1;
import o.HtmlTextFormatter;
import o.HelpHubContacts;
import o.HelpHubHost;
import o.FallbackHelpContacts;
import o.HelpPageIntents;
import o.HelpMenus;
import o.ScreenToolbarState;
import o.HelpFeedbackSurvey;
import o.HelpFeedbackSurvey$cancel;
import o.FeedbackSurveyRequest;
import o.AnalyticsContextData;
import o.HelpMenuListAdapter;
import o.HelpMenuQuery;
import o.HelpScreenModel;
import o.HelpHubPresenter;
import o.HelpUpgradeCheckView;
import o.KeyboardAndSnackbarHelper;
import o.LinePaymentType;
import o.LinkAndHelpNavigator;
import o.PageViewTracker;
import o.PrepaidPlanHelpMenus;
import o.WhatsNewAnswerObserver;
import o.HelpHubView;
import javax.inject.Inject;
import o.makeFragmentName;
import javax.inject.Provider;
import o.HelpIndexPicker;
import o.UpgradeEligibilityPresenter;
import o.SectionPresenterBase;
import o.WhatsNewSource;
import o.propagateIfPossible;
import o.NoticeDialogFragment;
import o.setTag;
import o.WhatsNewItemsReader;
import o.HandoverPage;
import o.PresenterHostActivity;
import o.ActivityPresenter;
import o.HelpMenuHost;
import o.BrowserHandover;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.data.AppDataUnavailableException;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Help screen that shows hub, menu and item pages in one fragment holder, driven by the model
 * passed through getDefaultImpl(Context, HelpScreenModel).
 */
public class HelpActivity extends PresenterHostActivity implements HelpMenuHost, HelpHubHost {

    /**
     * Used only on the error paths, when a help item or break-to-web modal arrives null or without
     * a URL.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("HelpActivity");

    /**
     * Set once in onCreate from the intent extra. Later methods dereference it without a null
     * check, so they depend on onCreate having run with the extra present.
     */
    private HelpScreenModel helpModel;

    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;

    @BindView(R.id.help_state_layout)
    makeFragmentName helpStateLayout;
    /**
     * This field shares its name with the Activity method onBackPressed(); onOptionsItemSelected
     * calls the method, not this presenter.
     */
    @Inject
    public UpgradeEligibilityPresenter onBackPressed;
    @Inject
    public BrowserHandover Cancellable;
    @Inject
    public PageViewTracker getDefaultImpl;
    @Inject
    public HtmlTextFormatter cancel;
    @Inject
    public PrepaidPlanHelpMenus getDefaultViewModelProviderFactory;
    @Inject
    public Provider<AnalyticsContextData.onTransact> asInterface;
    @Fragment$4(getDefaultImpl = HelpFeedbackSurvey.class)
    public HelpFeedbackSurvey ComponentActivity;
    @Inject
    public HelpIndexPicker access$001;
    @Inject
    public HelpHubPresenter getLastCustomNonConfigurationInstance;
    @Inject
    public LinkAndHelpNavigator onTransact;
    @Inject
    public HelpMenus getLifecycle;

    /**
     * A single mutable builder kept for the life of the activity. HelpView fills its contact
     * fields, and each getParentTopicMenu call overwrites its section before building a query.
     * Values from earlier calls therefore carry into later queries.
     */
    private HelpMenuQuery.asInterface parentTopicParamsBuilder = new HelpMenuQuery.asInterface();

    /**
     * Stores the model under "EXTRA_BUNDLE_MODEL", the key onCreate reads back with
     * getParcelableExtra, so the two strings must stay identical.
     */
    public static Intent getDefaultImpl(Context context, HelpScreenModel model) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("EXTRA_BUNDLE_MODEL", model);
        return intent;
    }

    /** The same intent, under the name the home screen and the allowances page call it by. */
    public static Intent createIntent(Context context, HelpScreenModel model) {
        return getDefaultImpl(context, model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override here calls the Dynatrace Callback hook before the super call.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        // Each presenter gets its view object and this activity before it is added to the
        // inherited run collection. The hub presenter is wired first, then the upgrade-eligibility
        // presenter.
        ActivityPresenter helpPresenter = getLastCustomNonConfigurationInstance;
        helpPresenter.onTransact(new HelpView());
        helpPresenter.onTransact((Activity) this);
        run.add(helpPresenter);
        ActivityPresenter upgradePresenter = onBackPressed;
        upgradePresenter.onTransact(new UpgradeEligibilityView());
        upgradePresenter.onTransact((Activity) this);
        run.add(upgradePresenter);

        // Callers must build the intent with getDefaultImpl, because the next steps read fields of
        // helpModel directly.
        helpModel = (HelpScreenModel) getIntent().getParcelableExtra("EXTRA_BUNDLE_MODEL");
        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar, so getSupportActionBar returns the bar created for this
        // toolbar.
        KeyboardAndSnackbarHelper.getDefaultImpl(getSupportActionBar());

        // Builds the hub subscription by reading the presenter's fields directly. It takes the
        // view, the request and the two schedulers, then hands them to a HelpHubPresenter.cancel
        // observer.
        HelpHubPresenter presenter = getLastCustomNonConfigurationInstance;
        boolean modelFlag = helpModel.getDefaultImpl;
        HelpHubView helpView = presenter.cancel;
        // Called before subscribing, so the view changes state before any result can arrive.
        helpView._access$001();
        WhatsNewSource hubRequest = presenter.Cancellable;
        SectionPresenterBase presenterBase = (SectionPresenterBase) presenter;
        WhatsNewItemsReader firstScheduler = presenter.asInterface;
        WhatsNewItemsReader secondScheduler = presenter.getDefaultImpl;
        // Only enabled when the device supports telephony and the help hub feature allows it
        boolean telephonyEnabled = modelFlag
                && presenter.getLastCustomNonConfigurationInstance.onTransact.getPackageManager()
                        .hasSystemFeature("android.hardware.telephony")
                && presenter.onTransact.Cancellable(RemoteConfigFeature.HELP_HUB);
        // telephonyEnabled is the AND of three checks. For example, if modelFlag is true, the
        // device reports telephony and HELP_HUB is enabled, the flag is true; if any one is false,
        // it is false. Because && short-circuits, a false modelFlag skips the package manager and
        // remote config lookups.
        hubRequest.subscribe((WhatsNewAnswerObserver) new HelpHubPresenter.cancel(presenterBase, firstScheduler, secondScheduler,
                helpView, telephonyEnabled));
        // getLifecycle() here is the Activity method; it is a different member from the injected
        // field of the same name.
        getLifecycle().addObserver(Cancellable);
        getLifecycle().addObserver(ComponentActivity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        // The toolbar home/up item is routed to onBackPressed() and reported as handled. Both
        // return paths call onOptionsItemSelected_EXIT so that every ENTER is paired with an EXIT.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            boolean handled = true;
            Callback.onOptionsItemSelected_EXIT();
            return handled;
        }
        boolean handled = super.onOptionsItemSelected(item);
        Callback.onOptionsItemSelected_EXIT();
        return handled;
    }

    /**
     * This no-argument overload is separate from the framework's Bundle version. It takes a
     * builder from the provider, sets the analytics_help string on it, and passes the built event
     * to the page-view tracker under that same string.
     */
    @Override
    public final void onSaveInstanceState() {
        AnalyticsContextData.onTransact eventBuilder = asInterface.get();
        eventBuilder.getDefaultImpl = getString(R.string.analytics_help);
        AnalyticsContextData event = eventBuilder.asInterface();
        getDefaultImpl.asInterface(getString(R.string.analytics_help), event);
    }

    /**
     * Picks the section from setTag when its onTransact() is true; otherwise it asks the
     * HelpIndexPicker. The three PPP_L2 sections, or a PPP line type, select the PPP menu source.
     * Anything else goes to getParentTopicMenu. For example, SOCIAL_MEDIA_HELP_INDEX with a
     * POSTPAY line yields a parent-topic menu.
     */
    private Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 getRootMenu() {
        boolean pppSection;
        Multimaps$TransformedEntriesMultimap$3 section;
        if (setTag.getDefaultImpl(helpModel.Cancellable).onTransact()) {
            section = setTag.getDefaultImpl(helpModel.Cancellable).Cancellable();
        } else {
            section = access$001.Cancellable(helpModel);
        }
        if (section == Multimaps$TransformedEntriesMultimap$3.PPP_L2__SETTINGS || section == Multimaps$TransformedEntriesMultimap$3.PPP_L2_USER__NAVIGATION_HELP_INDEX || section == Multimaps$TransformedEntriesMultimap$3.PPP_L2__SOCIAL_MEDIA_HELP_INDEX) {
            pppSection = true;
        } else {
            pppSection = false;
        }
        // A null line type does not select PPP here; the choice then rests on the section alone.
        if (pppSection || (helpModel.onTransact != null && helpModel.onTransact.isPPP())) {
            return getDefaultViewModelProviderFactory.Cancellable(section);
        }
        return getParentTopicMenu(section);
    }

    /**
     * Does nothing once the activity is finishing. The new fragment gets this activity as its
     * menuConfig and is injected before the commit. It replaces whatever the holder contains,
     * including the hub fragment. The "help_menu_fragment" tag is what setMenuEnabled, enableMenu
     * and openHelpItem search for.
     */
    private void showMenu(Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 menu, boolean addToBackStack) {
        if (!isFinishing()) {
            HelpMenuFragment menuFragment = HelpMenuFragment.newInstance(menu);
            menuFragment.menuConfig = this;
            ((OkHttpApplication) getApplication()).inject(menuFragment, this);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.help_menu_fragment_holder, menuFragment, "help_menu_fragment");
            // When true, Back returns to the previous fragment in the holder. Root menus are shown
            // with false, so they are not stacked.
            if (addToBackStack) {
                beginTransaction.addToBackStack(null);
            }
            beginTransaction.setTransitionStyle(4099);
            beginTransaction.commit();
        }
    }

    @Override
    public final void asInterface(Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 menu) {
        setMenuEnabled(false);
        if (menu == null) {
            showMenu(getRootMenu(), false);
        } else {
            showMenu(menu, true);
        }
    }

    @Override
    public final void asInterface(Multimaps$TransformedEntriesListMultimap$1 link) {
        // A blank link URL is ignored with no feedback. Otherwise the menu flag is cleared and the
        // URL is handed to the browser as a HandoverPage.
        boolean urlEmpty = BlankStringCheck.Cancellable(link.onTransact);
        if (!urlEmpty) {
            setMenuEnabled(false);
            this.Cancellable.asInterface(new HandoverPage(link.onTransact), null);
        }
    }

    @Override
    public final void asInterface(Multimaps$TransformedEntriesListMultimap helpItem) {
        // There are three routes. A null item or blank Cancellable string is logged. A Cancellable
        // equal to the help_whenCanIUpgrade_title string starts the upgrade-eligibility check,
        // whose results reach UpgradeEligibilityView. Anything else opens the help page activity.
        if (helpItem == null || BlankStringCheck.Cancellable(helpItem.Cancellable)) {
            LOGGER.error("Unable to send to web, help item or url is null", new AppDataUnavailableException("Unable to send to web, help item or url is null"));
        } else if (helpItem.Cancellable.equals(getString(R.string.help_whenCanIUpgrade_title))) {
            UpgradeEligibilityPresenter upgradePresenter = this.onBackPressed;
            try {
                if (false) {
                    throw (AppUrlMissingException) null;
                }
                // Looks up the URL for "upgrade-eligibility" and stores it on the request. It then
                // switches the presenter's view to its loading state and subscribes with the
                // presenter's inner onTransact observer. If the lookup throws
                // AppUrlMissingException, the view's Cancellable() runs instead.
                upgradePresenter.onTransact.Cancellable = upgradePresenter.cancel.getDefaultImpl("upgrade-eligibility");
                upgradePresenter.asInterface._access$001();
                upgradePresenter.onTransact.subscribe(upgradePresenter.new onTransact(upgradePresenter, (byte) 0));
            } catch (AppUrlMissingException e) {
                upgradePresenter.asInterface.Cancellable();
            }
        } else {
            // Clears the menu flag before the help page activity starts. openHelpItem follows the
            // same steps for calls from UpgradeEligibilityView.
            setMenuEnabled(false);
            LinkAndHelpNavigator navigator = this.onTransact;
            Intent intent = HelpPageIntents.getDefaultImpl(navigator.onTransact_3, helpItem);
            // With FLAG_ACTIVITY_SINGLE_TOP an instance already on top is
            // reused instead of stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            navigator.onTransact_3.startActivity(intent);
        }
    }

    @Override
    public final void onTransact(Multimaps$MapMultimap$AsMapEntries$1 breakToWebModal) {
        // Builds a notice dialog from four fields of the modal. Closing the dialog through C_ sets
        // the menu flag back; the other callback, cancel(), opens the modal's asInterface URI.
        if (breakToWebModal != null) {
            setMenuEnabled(false);
            NoticeDialogFragment dialog = NoticeDialogFragment.onTransact(breakToWebModal.onTransact, breakToWebModal.Cancellable, breakToWebModal.getDefaultImpl, breakToWebModal.cancel);
            dialog.getDefaultImpl = new AppDialogFragment.asInterface() {
                @Override
                public final void C_() {
                    // Undoes the setMenuEnabled(false) made just before the dialog was shown.
                    enableMenu(HelpActivity.this);
                }

                @Override
                public final void cancel() {
                    // Store links open in the app store, everything else breaks out to the web
                    if ("market".equals(Uri.parse(breakToWebModal.asInterface).getScheme())) {
                        HelpActivity.this.onTransact.cancel(Uri.parse(breakToWebModal.asInterface));
                        return;
                    }
                    HelpActivity.this.Cancellable.asInterface(new HandoverPage(breakToWebModal.asInterface), null);
                }
            };
            dialog.show(getSupportFragmentManager(), "notification_dialog");
            return;
        }
        // A null modal is only logged; no dialog appears and the menu flag is left unchanged.
        LOGGER.error("Unable to load HelpBreakToWebModal, HelpBreakToWebModal is null", new AppDataUnavailableException("Unable to load HelpBreakToWebModal, HelpBreakToWebModal is null"));
    }

    @Override
    public final void onTransact() {
        // Sets the fixed "662" string on the survey's shared request before each send, replacing
        // any earlier value. The response goes to a HelpFeedbackSurvey$cancel bound to the same
        // survey object.
        HelpFeedbackSurvey tracker = this.ComponentActivity;
        FeedbackSurveyRequest request = tracker.asInterface;
        request.Cancellable = "662";
        tracker.asInterface.Cancellable((RequestAnswerListener) new HelpFeedbackSurvey$cancel(tracker));
    }

    /**
     * Only changes the adapter when the menu fragment exists and is visible. While the hub
     * fragment fills the holder, no "help_menu_fragment" is found and the call does nothing.
     */
    private void setMenuEnabled(boolean enabled) {
        HelpMenuFragment helpMenuFragment = (HelpMenuFragment) getSupportFragmentManager().findFragmentByTag("help_menu_fragment");
        if (helpMenuFragment != null && helpMenuFragment.isVisible()) {
            HelpMenuListAdapter menuAdapter = helpMenuFragment.helpItemsAdapter;
            if (menuAdapter != null) {
                menuAdapter.Cancellable = enabled;
            }
        }
    }

    @Override
    public final void asInterface() {
        // Unlike a null-menu callback, this pushes the root menu onto the back stack.
        showMenu(getRootMenu(), true);
    }

    @Override
    public final void Cancellable() {
        // Chooses the feedback leaf by line type: POSTPAY gives POSTPAY_L2__FEEDBACK_HELP and
        // PREPAY gives PREPAY_L2__FEEDBACK_HELP. Any other value, PPP included, returns without
        // changing the screen. A null menu falls back to the root menu with no back-stack entry.
        Multimaps$TransformedEntriesMultimap$3 leaf;
        switch (helpModel.onTransact) {
            case POSTPAY:
                leaf = Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2__FEEDBACK_HELP;
                break;
            case PREPAY:
                leaf = Multimaps$TransformedEntriesMultimap$3.PREPAY_L2__FEEDBACK_HELP;
                break;
            default:
                return;
        }
        Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 menu = getParentTopicMenu(leaf);
        if (menu == null) {
            showMenu(getRootMenu(), false);
        } else {
            showMenu(menu, true);
        }
    }

    @Override
    public final void getDefaultImpl() {
        Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 menu;
        // PPP lines use the PPP menu source with the PPP social-media section; all other lines use
        // the parent-topic query. Both share the same null fallback to the root menu.
        if (helpModel.onTransact == LinePaymentType.PPP) {
            menu = getDefaultViewModelProviderFactory.Cancellable(Multimaps$TransformedEntriesMultimap$3.PPP_L2__SOCIAL_MEDIA_HELP_INDEX);
        } else {
            menu = getParentTopicMenu(Multimaps$TransformedEntriesMultimap$3.SOCIAL_MEDIA_HELP_INDEX);
        }
        if (menu == null) {
            showMenu(getRootMenu(), false);
        } else {
            showMenu(menu, true);
        }
    }

    /**
     * Writes the section into the shared builder, overwriting the previous one, and builds the
     * query from all the builder's fields. Any contact fields copied in by HelpView go with it. A
     * null section throws NullPointerException with the message below instead of querying.
     */
    private Multimaps$TransformedEntriesMultimap$TransformedEntries$1$1 getParentTopicMenu(Multimaps$TransformedEntriesMultimap$3 section) {
        HelpMenus menuRepository = this.getLifecycle;
        HelpMenuQuery.asInterface paramsBuilder = this.parentTopicParamsBuilder;
        paramsBuilder.getSavedStateRegistry = section;
        if (paramsBuilder.getSavedStateRegistry != null) {
            return menuRepository.getDefaultImpl(new HelpMenuQuery(paramsBuilder, (byte) 0));
        }
        throw new NullPointerException("The section param must be set up for ParentHelpTopicParams");
    }

    /**
     * A static form of setMenuEnabled(true), called from the dialog's anonymous callback with the
     * activity passed explicitly.
     */
    static void enableMenu(HelpActivity activity) {
        HelpMenuFragment helpMenuFragment = (HelpMenuFragment) activity.getSupportFragmentManager().findFragmentByTag("help_menu_fragment");
        if (helpMenuFragment != null && helpMenuFragment.isVisible()) {
            HelpMenuListAdapter menuAdapter = helpMenuFragment.helpItemsAdapter;
            if (menuAdapter != null) {
                menuAdapter.Cancellable = true;
            }
        }
    }

    /**
     * Passes the title through HtmlTextFormatter.Cancellable and applies it as a new
     * ScreenToolbarState on the bound toolbar.
     */
    static void setToolbarTitle(HelpActivity activity, String title) {
        ConfigurableToolbarView toolbar = activity.toolbar;
        ScreenToolbarState.asInterface toolbarConfig = new ScreenToolbarState.asInterface();
        toolbarConfig.getLastCustomNonConfigurationInstance = activity.cancel.Cancellable(title);
        toolbar.cancel(new ScreenToolbarState(toolbarConfig, (byte) 0));
    }

    /**
     * Shows the root menu without a back-stack entry. It is used when the hub fails and when
     * fallback contacts arrive.
     */
    static void showRootMenu(HelpActivity activity) {
        activity.showMenu(activity.getRootMenu(), false);
    }

    /**
     * Follows the same steps as the final branch of asInterface(helpItem) but skips the blank
     * check, so the item is opened as given.
     */
    static void openHelpItem(HelpActivity activity, Multimaps$TransformedEntriesListMultimap helpItem) {
        HelpMenuFragment helpMenuFragment = (HelpMenuFragment) activity.getSupportFragmentManager().findFragmentByTag("help_menu_fragment");
        if (helpMenuFragment != null && helpMenuFragment.isVisible()) {
            HelpMenuListAdapter menuAdapter = helpMenuFragment.helpItemsAdapter;
            if (menuAdapter != null) {
                menuAdapter.Cancellable = false;
            }
        }
        LinkAndHelpNavigator navigator = activity.onTransact;
        Intent intent = HelpPageIntents.getDefaultImpl(navigator.onTransact_3, helpItem);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        navigator.onTransact_3.startActivity(intent);
    }

    /**
     * Each remaining lifecycle override only reports to Callback and then calls super.
     */
    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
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
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * Receives the upgrade-eligibility presenter's results. A successful check opens an item built
     * from the Android upgrade strings; a failure path opens the item returned by
     * HelpMenus.onTransact(). Both go through openHelpItem.
     */
    final class UpgradeEligibilityView implements HelpUpgradeCheckView {
        private HelpActivity activity = HelpActivity.this;

        private UpgradeEligibilityView() {
        }

        @Override
        public final void a_(Throwable th) {
        }

        @Override
        public final void onTransact() {
            HelpMenus menuRepository = this.activity.getLifecycle;
            Multimaps$TransformedEntriesListMultimap.cancel itemBuilder = new Multimaps$TransformedEntriesListMultimap.cancel();
            String title = menuRepository.asInterface.getString(R.string.help_whenCanIUpgradeAndroid_title);
            // Null strings become "", so the built item never carries a null title or CTA. The
            // links are looked up by the same title resource id.
            itemBuilder.Cancellable = title == null ? "" : title;
            String infoCta = menuRepository.asInterface.getString(R.string.help_whenCanIUpgradeAndroid_infoCta);
            itemBuilder.asInterface = infoCta != null ? infoCta : "";
            List<Multimaps$TransformedEntriesMultimap$TransformedEntries$1> links = menuRepository.Cancellable.onTransact(R.string.help_whenCanIUpgradeAndroid_title);
            itemBuilder.getDefaultImpl.addAll((Collection) links);
            // The cancel and onTransact values are taken from the builder without being set here,
            // so they keep whatever the builder starts with.
            Multimaps$TransformedEntriesListMultimap helpItem = new Multimaps$TransformedEntriesListMultimap(itemBuilder.Cancellable,
                    itemBuilder.asInterface, itemBuilder.cancel, itemBuilder.getDefaultImpl, itemBuilder.onTransact, (byte) 0);
            openHelpItem(this.activity, helpItem);
        }

        @Override
        public final void Cancellable() {
            HelpActivity helpActivity = this.activity;
            openHelpItem(helpActivity, helpActivity.getLifecycle.onTransact());
        }

        @Override
        public final void _access$001() {
            makeFragmentName stateLayout = this.activity.helpStateLayout;
            // cancel(View.GONE) runs only when Cancellable_3 is
            // not yet visible, so repeated calls do nothing.
            if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
                stateLayout.cancel(View.GONE);
                stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void k_() {
            makeFragmentName stateLayout = this.activity.helpStateLayout;
            // The reverse of _access$001: Cancellable_3 becomes GONE and cancel(View.VISIBLE) is applied.
            stateLayout.Cancellable_3.setVisibility(View.GONE);
            stateLayout.cancel(View.VISIBLE);
        }
    }

    /**
     * Receives the hub presenter's results. It shares helpStateLayout with UpgradeEligibilityView,
     * so both views toggle the same two states on one layout.
     */
    final class HelpView implements HelpHubView {
        private HelpActivity activity = HelpActivity.this;

        private HelpView() {
        }

        @Override
        public final void k_() {
            makeFragmentName stateLayout = this.activity.helpStateLayout;
            stateLayout.Cancellable_3.setVisibility(View.GONE);
            stateLayout.cancel(View.VISIBLE);
        }

        @Override
        public final void getDefaultImpl(HelpHubContacts hubModel) {
            HelpActivity helpActivity = this.activity;
            setToolbarTitle(helpActivity, helpActivity.getString(R.string.help_hub_navBarTitle));
            HelpMenuQuery.asInterface paramsBuilder = this.activity.parentTopicParamsBuilder;
            paramsBuilder.ComponentActivity = hubModel.access$001;
            paramsBuilder.access$001 = hubModel.getLastCustomNonConfigurationInstance;
            paramsBuilder.getLastCustomNonConfigurationInstance = hubModel.getOnBackPressedDispatcher;
            paramsBuilder.cancel = hubModel.ComponentActivity;
            paramsBuilder.getLifecycle = hubModel.getLifecycle;
            paramsBuilder.getDefaultViewModelProviderFactory = hubModel.getViewModelStore;
            paramsBuilder.asInterface = hubModel.onTransact;
            paramsBuilder.onTransact = hubModel.getDefaultViewModelProviderFactory;
            paramsBuilder.getDefaultImpl = hubModel.getDefaultImpl;
            paramsBuilder.Cancellable = hubModel.cancel;
            FragmentTransaction beginTransaction = this.activity.getSupportFragmentManager().beginTransaction();
            propagateIfPossible.asInterface hubParamsBuilder = new propagateIfPossible.asInterface();
            hubParamsBuilder.cancel = hubModel.Cancellable;
            hubParamsBuilder.ComponentActivity = hubModel.getSavedStateRegistry;
            hubParamsBuilder.getLastCustomNonConfigurationInstance = hubModel.run;
            hubParamsBuilder.getDefaultImpl = hubModel.onBackPressed;
            hubParamsBuilder.onTransact = hubModel.onCreate;
            hubParamsBuilder.Cancellable = hubModel.asInterface;
            hubParamsBuilder.asInterface = hubModel.ComponentActivity;
            beginTransaction.replace(R.id.help_menu_fragment_holder,
                    HelpHubPageFragment.Cancellable(new propagateIfPossible(hubParamsBuilder, (byte) 0)), "HelpHubFragment")
                    .setTransitionStyle(4099).commit();
        }

        @Override
        public final void _access$001() {
            makeFragmentName stateLayout = this.activity.helpStateLayout;
            if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
                stateLayout.cancel(View.GONE);
                stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void a_(Throwable th) {
            // A hub load error shows the root menu in place of the hub.
            showRootMenu(this.activity);
        }

        @Override
        public final void asInterface(FallbackHelpContacts throwables) {
            HelpMenuQuery.asInterface paramsBuilder = this.activity.parentTopicParamsBuilder;
            paramsBuilder.ComponentActivity = throwables.Cancellable;
            paramsBuilder.access$001 = throwables.onTransact;
            paramsBuilder.getLastCustomNonConfigurationInstance = throwables.getDefaultImpl;
            paramsBuilder.cancel = throwables.cancel;
            paramsBuilder.getDefaultViewModelProviderFactory = throwables.asInterface;
            HelpActivity helpActivity = this.activity;
            setToolbarTitle(helpActivity, helpActivity.getString(R.string.help_index_mainHelp));
            showRootMenu(this.activity);
        }
    }
}
