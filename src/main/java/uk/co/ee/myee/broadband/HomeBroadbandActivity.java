/*
 * Runs the home broadband springboard screen: a greeting built from a user name passed in the
 * launch intent, plus three buttons. Log out clears stored session data, ends the session and
 * opens the email login screen. Add mobile either opens a native screen when a feature flag is on,
 * or shows a confirmation dialog whose continue action opens a web page through the injected
 * presenter. Manage broadband always takes the dialog route. Dialog buttons reach their actions
 * through ActionListenerImpl, and each route reports analytics events. Every lifecycle override
 * calls Callback before super.
 */
package uk.co.ee.myee.broadband;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import java.util.Map;

import o.Analytics;
import o.BaseActivity;
import o.Destinations;
import o.Events;
import o.FeatureChecker;
import o.FeatureFlag;
import javax.inject.Inject;
import o.Intents;
import o.KeyListeners;
import o.LogoutHelper;
import o.NotificationDialog;
import o.PageType;
import o.Preconditions;
import o.WebModelNavigator;
import o.SessionManager;
import o.TextFormatter;
import o.WebModel;
import o.ContextHolder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.LoginViaEmailActivity;

public class HomeBroadbandActivity extends BaseActivity {

    @Inject public ContextHolder contextHolder;
    @Inject public WebModelNavigator presenter;
    @Inject public SessionManager sessionManager;
    @Inject public FeatureChecker featureChecker;
    @Inject public ContextHolder logoutContextHolder;
    @Inject public LogoutHelper logoutHelper;
    @Inject public TextFormatter textFormatter;
    @Inject public Analytics analytics;
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call and again after the
     * generated binding is unbound.
     */
    @BindView(R.id.greeting) TextView greetingTextView;

    /**
     * The user name is stored under "extra_user_name", the same key onCreate reads back to build
     * the greeting.
     */
    public static Intent newIntent(final Context context, final String userName) {
        Intent intent = new Intent(context, HomeBroadbandActivity.class);
        intent.putExtra("extra_user_name", userName);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Callback is notified before super here, the same order every lifecycle override in this
        // class keeps.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_broadband);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout, and greetingTextView is used just below.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // With no extras the greeting keeps its layout text; with extras but no name key,
        // getString returns null and that null is passed to the formatter.
        if (extras != null) {
            greetingTextView.setText(textFormatter.format(
                    getString(R.string.springboard_homeBroadband_greeting),
                    extras.getString("extra_user_name")));
        }

        // Ties the presenter to this activity's lifecycle before any dialog continue action can
        // call presenter.show.
        getLifecycle().addObserver(presenter);
    }

    // Tracks the springboard page state
    @Override
    public final void onSaveInstanceState() {
        // Each call takes a fresh builder from the provider and fills channel, sub-channel and
        // clickstream from string resources, so the tracked values change only with the resources.
        Events.Builder builder = analytics.builderProvider.get();
        builder.channel = analytics.getString(R.string.anl_homeBroadband_springboard_channel);
        builder.subChannel = analytics.getString(R.string.anl_homeBroadband_springboard_sub_channel);
        builder.clickstream = analytics.getString(R.string.anl_homeBroadband_springboard_clickstream);
        Map<String, String> contextData = analytics.contextDataFor(PageType.LEGAL_OWNER);
        // The context data for PageType.LEGAL_OWNER is checked as non-null before it is attached
        // to the builder.
        Preconditions.checkNotNull(contextData, "additionalContextDataIn");
        builder.additionalContextData = contextData;
        analytics.trackState(R.string.anl_homeBroadband_springboard_state, builder.build());
    }

    @OnClick(R.id.log_out)
    public void onLogoutClicked() {
        // Session, cache, preferences and storage are all cleared before endSession(false). The
        // login screen is then started from logoutContextHolder's context, not from this activity.
        logoutHelper.clearSession();
        logoutHelper.clearCache();
        logoutHelper.clearPreferences();
        logoutHelper.storage.clear();
        sessionManager.endSession(false);

        analytics.trackLogout();
        Context context = logoutContextHolder.context;
        context.startActivity(LoginViaEmailActivity.newIntent(context, false, false));
    }

    @OnClick(R.id.add_mobile_cta)
    public void onAddMobileClicked() {
        // The feature flag alone picks the route: native screen when enabled, web page behind a
        // confirmation dialog otherwise.
        if (featureChecker.isEnabled(FeatureFlag.REGISTRATION_AND_ASSOCIATION)) {
            // native flow
            Context context = contextHolder.context;
            context.startActivity(
                    Intents.createIntent(context, Destinations.ADD_PHONE_NUMBER));
        }
        else {
            // web flow

            // Prepare modal
            String modalTitle = getString(R.string.springboard_homeBroadband_modalAssociationTitle);
            String modalDescription = getString(R.string.springboard_homeBroadband_modalAssociationDescription);
            String modalContinueButton = getString(R.string.springboard_homeBroadband_ctaModalAssociationContinue);
            String modalCancelButton = getString(R.string.springboard_homeBroadband_ctaModalAssociationCancel);
            // Runs only if the dialog reports onContinue. It records the URL as an add-mobile
            // link, then hands it to the presenter wrapped in a WebModel, with null as the second
            // argument.
            Runnable continueAction = () -> {
                String associationUrl = getString(R.string.global_urls_association);
                analytics.trackAddMobileLink(associationUrl);
                presenter.show(new WebModel(associationUrl), null);
            };
            showNotificationDialog(
                    modalTitle, modalDescription, modalContinueButton, modalCancelButton, continueAction, ()->{analytics.trackAddMobileCancel();});

            // Recorded right after the show request and only on the web route, so the native route
            // reports no shown event.
            analytics.trackAddMobileShown();
        }
    }

    /**
     * Same dialog pattern as the web route of add mobile, with broadband strings and analytics,
     * but with no feature flag check.
     */
    @OnClick({R.id.manage_broadband_cta}) public void onViewBroadbandCtnClicked() {
        // Prepare modal
        String modalTitle = getString(R.string.springboard_homeBroadband_modalTitle);
        String modalDescription = getString(R.string.springboard_homeBroadband_modalDescription);
        String modalContinueButton = getString(R.string.springboard_homeBroadband_ctaModalContinue);
        String modalCancelButton = getString(R.string.springboard_homeBroadband_ctaModalCancel);
        Runnable continueAction = () -> {
            String homeBroadbandUrl = getString(R.string.global_urls_homeBroadband);
            analytics.trackBroadbandLink(homeBroadbandUrl);
            presenter.show(new WebModel(homeBroadbandUrl), null);
        };
        showNotificationDialog(modalTitle, modalDescription, modalContinueButton, modalCancelButton, continueAction, ()->{analytics.trackBroadbandCancel();});

        analytics.trackBroadbandShown();
    }

    /**
     * The first button maps to the continue action and the second to cancel. The dialog goes
     * through the support fragment manager under the tag "notification_dialog".
     */
    private void showNotificationDialog(String title, String description, String buttonTitleOne,
                                        String buttonTitleTwo, Runnable actionForButtonOne,
                                        Runnable actionForButtonTwo) {
        NotificationDialog notificationDialog =
            NotificationDialog.newInstance(title, description, buttonTitleOne, buttonTitleTwo);
        notificationDialog.actionListener =
            new ActionListenerImpl(actionForButtonOne, actionForButtonTwo);
        // The key listener is set in onShow, once the dialog's underlying window dialog exists,
        // instead of here.
        notificationDialog.showListener = new ShowListener(notificationDialog);
        notificationDialog.show(getSupportFragmentManager(), "notification_dialog");
    }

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
     * Adapts the dialog's two callbacks to the two runnables. Both are run without a null check,
     * so callers must pass non-null actions, as both call sites here do.
     */
    final class ActionListenerImpl implements NotificationDialog.ActionListener {
        private Runnable continueAction;
        private Runnable cancelAction;

        ActionListenerImpl(Runnable continueAction, Runnable cancelAction) {
            this.continueAction = continueAction;
            this.cancelAction = cancelAction;
        }

        @Override
        public final void onCancel() {
            cancelAction.run();
        }

        @Override
        public final void onContinue() {
            continueAction.run();
        }
    }

    final class ShowListener implements NotificationDialog.OnShowListener {
        private NotificationDialog dialog;

        ShowListener(NotificationDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onShow() {
            // KeyListeners.KEY_LISTENER is installed on the dialog obtained at show time, so it
            // applies to each showing of this dialog.
            dialog.getDialog().setOnKeyListener(KeyListeners.KEY_LISTENER);
        }
    }
}
