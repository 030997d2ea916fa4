package uk.co.ee.myee.ui.help;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import common.AccountType;
import common.ActivityComponent;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsScreen;
import common.AppToolbar;
import common.BoundView;
import common.CustomerType;
import common.ExternalLinks;
import common.HelpArticle;
import common.HelpLink;
import common.HelpRepository;
import common.HelpTopic;
import common.Injected;
import common.LifecycleLogger;
import common.ModelUtils;
import common.ViewBinding;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.ui.BaseActivity;

/**
 * Activity that displays the help menu pages.
 */
public class HelpActivity extends BaseActivity implements HelpHost, HelpCallback {

    /**
     * Filled by HelpActivity$$ViewBinder when ViewBinding.bind runs in onCreate, so these fields
     * are null until then.
     */
    @BoundView
    AppToolbar backNavigationBar;
    @BoundView
    TextView backNavigationBarTitle;
    @Injected
    HelpRepository helpRepository;

    /**
     * Stays null when the "tariff_type" extra is absent, and showHelpMenu then picks the postpay
     * root menu.
     */
    private AccountType tariffType;
    /**
     * Screen whose topic forms the root menu. If no extra supplies it, the first root display
     * fills in a default, which is kept after that.
     */
    private AnalyticsScreen helpSection;
    private CustomerType segment;
    private HelpTopic currentTopic;
    /**
     * True until a child topic is opened. setTopic overwrites it whenever a menu fragment reports
     * the topic it shows.
     */
    private boolean rootTopic = true;

    static {
        LoggerFactory.getLogger("HelpActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(2130968619);
        // Must follow setContentView so the required views exist in the layout, and must come
        // before the back bar is set up below.
        ViewBinding.bind(this);

        // Check extras for tariff type
        if (getIntent().getSerializableExtra("tariff_type") != null) {
            tariffType = (AccountType) getIntent().getSerializableExtra("tariff_type");
        }
        // Check extras for the help section to display
        if (getIntent().getSerializableExtra("help_section") != null) {
            helpSection = (AnalyticsScreen) getIntent().getSerializableExtra("help_section");
        }
        // Check extras for the customer segment
        if (getIntent().getSerializableExtra("segment") != null) {
            segment = (CustomerType) getIntent().getSerializableExtra("segment");
            // The segment is applied before any menu is built, so every help text is looked up
            // with it.
            textProvider.setSegment(segment); // Set the text provider to use the given segment
        }

        // Setup the back navigation bar
        backNavigationBar.setLogo(uk.co.ee.myee.R.drawable.icon_back_btn);
        // Set the back button click listener
        ((ImageView) backNavigationBar.getChildAt(1)).setOnClickListener(new BackClickListener(HelpActivity.this));


        // Display the root help menu
        showHelpMenu(null);

        // Building analytics
        analyticsEvent = new AnalyticsEvent.Builder().brand(AnalyticsBrand.EE).name(getString(uk.co.ee.myee.R.string.analytics_help))
                .accountType(tariffType).customer(analytics.getAccount().getId()).build();

        // Tracking analytics
        analyticsTracker.track(getString(uk.co.ee.myee.R.string.analytics_help), analyticsEvent.toMap());
    }

    @Override
    final protected void injectInto(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Shows helpTopic, or the root menu when it is null. Only a child topic sets addToBackStack.
     * With no help_section extra, a prepay tariff gives PREPAY_L1_USER__SPRINGBOARD_HELP_INDEX and
     * a null or postpay tariff gives POSTPAY_L1_USER__SPRINGBOARD_HELP_INDEX.
     */
    private void showHelpMenu(HelpTopic helpTopic)
    {
        // Assigned on both branches below before it is read.
        boolean addToBackStack;

        // If you select a new help topic
        if (helpTopic != null) {
            // Set the current help topic
            currentTopic = helpTopic;
            // Since we are not on the root help topic
            rootTopic = false;
            // Add to the back stack
            addToBackStack = true;
        // Else show the root help topic
        } else {
            // If no help section specified
            if (helpSection == null) {
                // If we are dealing with prepay
                if (tariffType != null && tariffType.isPrepay()) {
                    // Display prepay help menu l1 user
                    helpSection = AnalyticsScreen.PREPAY_L1_USER__SPRINGBOARD_HELP_INDEX;
                // If we are dealing with postpay
                } else {
                    // Display postpay help menu l1 user
                    helpSection = AnalyticsScreen.POSTPAY_L1_USER__SPRINGBOARD_HELP_INDEX;
                }
            }
            // Set the current help topic for the help section
            currentTopic = helpRepository.topicFor(helpSection);
            // We are now at the root help topic
            addToBackStack = false;
        }

        // If the activity is not finishing
        if (!isFinishing()) {
            // Create the help menu fragment for the current topic
            HelpMenuFragment helpMenuFragment = HelpMenuFragment.newInstance(currentTopic, rootTopic);
            // Get a fragment transaction
            FragmentTransaction fragmentTransaction = ˊ().ˏ();
            // Put the help menu fragment in the container
            fragmentTransaction.ˊ(uk.co.ee.myee.R.id.fragment_container, helpMenuFragment, "help_menu_fragment");
            // Add to the back stack if we have navigated to a new topic
            if (addToBackStack)
            {
                // Reached only when a child topic was opened, never for the root menu.
                fragmentTransaction.ˏ();
            }
            fragmentTransaction.ॱ();
            fragmentTransaction.ˋ();
        }
    }

    /**
     * Empty here, so notification items shown in this activity do nothing when picked.
     */
    @Override
    public final void showNotification(int id)
    {

    }

    /**
     * The id is searched only among currentTopic's children. An unknown id, or a child that is not
     * a HelpTopic, is ignored.
     */
    @Override
    public final void openHelpTopic(int id)
    {
        // Get the current help topic based on the id
        HelpTopic topic = ModelUtils.findChild(currentTopic, id, HelpTopic.class);

        // Could not find help topic
        if (topic == null) {
            return;
        }
        // Display the selected help topic
        showHelpMenu(topic);
    }

    /**
     * Nothing opens when the link is missing or its URL is null or empty.
     */
    @Override
    public final void openWebLink(int id)
    {
        // Get the current help link based on the id
        HelpLink helpItem = ModelUtils.findChild(currentTopic, id, HelpLink.class);

        // Check whether help item is null or url is null or empty
        if (helpItem == null || helpItem.getUrl() == null || helpItem.getUrl().length() == 0)
        {
            // Message stating that we do not have a help item or help url
            new StringBuilder("Unable to send to web, help item or url is null {}").append(helpItem);
        } else {
            // Open url
            ExternalLinks.openUrl(this, helpItem.getUrl());
        }
    }

    /**
     * An article without a non-empty title is ignored. The segment passed on may be null if no
     * extra set it.
     */
    @Override
    public final void openArticle(int id)
    {
        // Get the current help article based on id
        HelpArticle helpArticle = ModelUtils.findChild(currentTopic, id, HelpArticle.class);
        // Check if help article is null or title is null
        if (helpArticle == null || helpArticle.getTitle() == null || helpArticle.getTitle().length() == 0) {
            return;
        }
        // Open the article nav
        articleNavigator.openArticle(helpArticle, segment);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called by HelpMenuFragment with the topic it displays. This keeps later id lookups on the
     * visible menu, including after back navigation. helpTopic must not be null, since its title
     * is read.
     */
    @Override
    public final void setTopic(HelpTopic helpTopic, boolean rootTopic) {
        // Set the current topic
        currentTopic = helpTopic;
        // Set the topic title in the back navigation bar
        backNavigationBarTitle.setText(textProvider.getText(currentTopic.getTitle()));
        // Set whether we are on the root help topic or not
        this.rootTopic = rootTopic;
    }

    /**
     * Every lifecycle callback logs before calling super.
     */
    @Override
    public void onPause() {
        LifecycleLogger.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleLogger.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleLogger.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        LifecycleLogger.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        LifecycleLogger.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.onStop(this);
        super.onStop();
    }
}
