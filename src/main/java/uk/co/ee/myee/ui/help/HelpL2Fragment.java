package uk.co.ee.myee.ui.help;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.AccountType;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsHolder;
import common.AnalyticsScreen;
import common.AnalyticsTracker;
import common.AppToolbar;
import common.BoundView;
import common.CustomerType;
import common.ExternalLinks;
import common.FragmentComponent;
import common.HelpArticle;
import common.HelpLink;
import common.HelpNotification;
import common.HelpRepository;
import common.HelpTopic;
import common.Injected;
import common.ModelUtils;
import common.NotificationDialog;
import common.ViewBinding;
import common.ViewUtils;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.fragments.ContentFragment;

/**
 * Fragment that displays the L2 help menu pages.
 */
public final class HelpL2Fragment extends BaseFragment implements HelpHost, HelpCallback, ContentFragment {

    /**
     * Bound in onViewCreated, so these are still null while onCreateView runs.
     */
    @BoundView
    AppToolbar backNavigationBar;
    @BoundView
    TextView backNavigationBarTitle;
    /**
     * setTopic shows this toolbar at the root topic and the back navigation bar below it.
     */
    @BoundView
    AppToolbar toolbar;
    @BoundView
    TextView toolbarTitle;
    @Injected
    HelpRepository helpRepository;
    @Injected
    AnalyticsHolder analytics;
    @Injected
    AnalyticsTracker analyticsTracker;

    private AccountType tariffType;
    /**
     * May be null, and null is treated as not a legal owner.
     */
    private Boolean legalOwner;
    /**
     * newInstance always stores true, so fragments it creates use the navigation help indices.
     */
    private boolean fullNavHelp;
    private HelpTopic currentTopic;
    private CustomerType segment;
    /**
     * Cleared when a child topic is opened; setTopic sets it again when a menu fragment reports
     * in.
     */
    private boolean rootTopic = true;

    static {
        LoggerFactory.getLogger("HelpL2Fragment");
    }

    // Called by the back button listener
    static void popHelpMenu(HelpL2Fragment fragment) {
        fragment.ͺ().ˊ();
    }

    /**
     * legalOwner may be null. full_nav_help is stored as a Serializable Boolean but read back with
     * getBoolean.
     */
    public static HelpL2Fragment newInstance(AccountType tariffType, CustomerType segment, Boolean legalOwner) {
        HelpL2Fragment helpL2Fragment = new HelpL2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("is_legal_owner", legalOwner);
        args.putSerializable("tariff_type", tariffType);
        // Set this to true for full nav help
        args.putSerializable("full_nav_help", true);
        args.putSerializable("segment", segment);
        helpL2Fragment.ͺ(args);
        return helpL2Fragment;
    }

    @Override
    public final void ॱ(Bundle savedInstanceState) {
        super.ॱ(savedInstanceState);

        // Without arguments the fields keep their defaults: tariffType null, legalOwner null,
        // fullNavHelp false.
        if (ॱˊ() != null) {
            tariffType = (AccountType) ॱˊ().getSerializable("tariff_type");
            legalOwner = (Boolean) ॱˊ().getSerializable("is_legal_owner");
            // Bundle.getBoolean returns false when the key is absent.
            fullNavHelp = ॱˊ().getBoolean("full_nav_help");
            segment = (CustomerType) ॱˊ().getSerializable("segment");
        }
        Object[] values = {tariffType, legalOwner, fullNavHelp};
    }

    /*
     * (non-javadoc)
     * 
     * @see android.support.v4.app.Fragment#onCreateView(android.view .LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // showHelpMenu below touches only the fragment transaction, not bound views, so it can run
        // before onViewCreated binds them.
        View view=inflater.inflate(2130968673, container, false);

        // Building analytics
        AnalyticsEvent analyticsEvent = new AnalyticsEvent.Builder().brand(AnalyticsBrand.EE).customer(analytics.getAccount().getId())
                .name(ˎ(uk.co.ee.myee.R.string.analytics_help)).build();

        // Tracking analytics
        analyticsTracker.track(ˎ(uk.co.ee.myee.R.string.analytics_help), analyticsEvent.toMap());

        // Display the help menu L2 nav or L2 de nav
        showHelpMenu(null);

        return view;
    }

    /*
     * (non-javadoc)
     * 
     * @see android.support.v4.app.Fragment#onViewCreated(android.view .View, android.os.Bundle)
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewBinding.bind(this, view);

        // Setup the drawer
        ((SpringboardL2Activity) ʽ()).setupDrawer(toolbar);

        // Setup the back navigation bar
        backNavigationBar.reset();
        backNavigationBar.setLogo(uk.co.ee.myee.R.drawable.icon_back_btn);
        // Set the back button click listener
        ImageView backButton = (ImageView) backNavigationBar.getChildAt(2);
        // The back button is taken by child index, 2 here against 1 in HelpActivity, so it depends
        // on the bar's child order after reset and setLogo.
        backButton.setOnClickListener(new HelpL2BackClickListener(this));
    }


    @Override
    final protected void injectInto(FragmentComponent fragmentComponent)
    {
        fragmentComponent.inject(this);
    }

    /**
     * Shows helpTopic, or a root menu chosen from the tariff when it is null. For postpay with
     * fullNavHelp true, legalOwner true gives POSTPAY_L2_LEGAL_OWNER__NAVIGATION_HELP_INDEX, and
     * false or null gives POSTPAY_L2_END_USER__NAVIGATION_HELP_INDEX. With fullNavHelp false,
     * postpay gives POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX whatever legalOwner is.
     */
    private void showHelpMenu(HelpTopic helpTopic) {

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
            // Set the current topic to be one of the springboard or navigation options
            // Based on the type of tariff
            AnalyticsScreen screenToDisplay;

            // tariffType must have been set from the arguments before a root menu is shown.
            if (tariffType.isPrepay()) {
                screenToDisplay = fullNavHelp ? AnalyticsScreen.PREPAY_L2_USER__NAVIGATION_HELP_INDEX
                        : AnalyticsScreen.PREPAY_L2_USER__SPRINGBOARD_HELP_INDEX;
            } else {
                // legalOwner is checked only on the full navigation branch.
                screenToDisplay = fullNavHelp ? (legalOwner != null && legalOwner) ? AnalyticsScreen.POSTPAY_L2_LEGAL_OWNER__NAVIGATION_HELP_INDEX
                        : AnalyticsScreen.POSTPAY_L2_END_USER__NAVIGATION_HELP_INDEX
                        : AnalyticsScreen.POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX;
            }
            // Set the current help topic to either prepay or postpay l2 help topic
            currentTopic = helpRepository.topicFor(screenToDisplay);
            // We are now at the root help topic
            addToBackStack = false;
        }
        // If the activity is not finishing
        if (!ʽ().isFinishing()) {
            // Create the help menu fragment for the current topic
            HelpMenuFragment helpMenuFragment = HelpMenuFragment.newInstance(currentTopic, rootTopic);
            // Get a fragment transaction
            FragmentTransaction fragmentTransaction = ͺ().ˏ();
            // Put the help menu fragment in the container
            fragmentTransaction.ˊ(uk.co.ee.myee.R.id.fragment_container, helpMenuFragment, "help_menu_fragment");
            // Add to the back stack
            if (addToBackStack) {
                // Reached only when a child topic was opened.
                fragmentTransaction.ˏ();
            }
            fragmentTransaction.ॱ();
            fragmentTransaction.ˋ();
        }

    }

    /**
     * The id is searched only among currentTopic's children, and an unknown id is ignored.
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
        // Display the help menu l2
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
        if (helpItem == null || helpItem.getUrl() == null || helpItem.getUrl().length() == 0) {
            // Message stating that we do not have a help item or help url
            new StringBuilder("Unable to send to web, help item or url is null {}").append(helpItem);
        } else {
            // Open url
            ExternalLinks.openUrl(ʽ(), helpItem.getUrl());
        }

    }

    /**
     * An article without a non-empty title is ignored.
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

    /**
     * Builds a dialog from a HelpNotification child of currentTopic. The click listener keeps that
     * notification so it can handle the chosen button.
     */
    @Override
    public final void showNotification(int id)
    {
        // Get the notification details
        HelpNotification notification = ModelUtils.findChild(currentTopic, id, HelpNotification.class);
        // No dialog is shown for an unknown id or a child that is not a notification.
        if (null == notification)
        {
            return;
        }
        // Create a new notification dialog
        NotificationDialog notificationDialog =
                NotificationDialog.newInstance(notification.getTitle(), notification.getMessage(), notification.getPositiveLabel(),
                        notification.getNegativeLabel());
        // Set click listener
        notificationDialog.setListener(new NotificationClickListener(this, notification));
        // Show dialog
        notificationDialog.show(ʽ().ˊ(),"notification_dialog");
    }

    /**
     * Root shows the toolbar and hides the back navigation bar; any deeper topic does the reverse.
     * Visibility uses the parameter, and the field is updated last.
     */
    @Override
    public final void setTopic(HelpTopic helpTopic, boolean rootTopic) {
        // Set the current topic
        currentTopic = helpTopic;
        // Set the topic title in the back navigation bar
        backNavigationBarTitle.setText(textProvider.getText(currentTopic.getTitle()));
        // Show the back navigation bar below the root topic and the toolbar at the root topic
        ViewUtils.setVisible(!rootTopic, new View[]{backNavigationBar});
        ViewUtils.setVisible(rootTopic, new View[]{toolbar});
        // Set whether we are on the root help topic or not
        this.rootTopic = rootTopic;
    }

}
