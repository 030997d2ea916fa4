/*
 * Keeps the one shared messenger object, which holds the config, the React Native host, the
 * locale, delegates and the Pusher. takeOff saves the theme, registers activity lifecycle
 * callbacks and calls initialize, which stores the context, config and host. startApplication and
 * isMessengerInitialized depend on that setup, so takeOff must run first. Most update, get and
 * close calls need none of this state and only forward to EventEmitter.
 */
package com.brarenor.messengerclient.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.brarenor.messengerclient.ListeningToActivityCallbacks;
import com.brarenor.messengerclient.SPRMessengerActivity;
import com.brarenor.messengerclient.SPRNativeHost;
import com.brarenor.messengerclient.config.bean.Pusher;
import com.brarenor.messengerclient.config.bean.SPRLoggerConfig;
import com.brarenor.messengerclient.config.bean.SPRLoggerTransport;
import com.brarenor.messengerclient.config.bean.SPRMessengerAnalyticsHandler;
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig;
import com.brarenor.messengerclient.config.bean.SPRMessengerDelegate;
import com.brarenor.messengerclient.config.bean.SPRMessengerEventsListener;
import com.brarenor.messengerclient.config.bean.SPRMessengerUser;
import com.brarenor.messengerclient.config.bean.SPRMessengerWidgetDetailsConfig;
import com.brarenor.messengerclient.config.bean.SPRPusherActionsDelegate;
import com.brarenor.messengerclient.config.bean.SPRThemeConfig;
import com.brarenor.messengerclient.react.EventEmitter;
import com.brarenor.messengerclient.utils.SPRUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class SPRMessenger {

    public enum LaunchType {
        NOTIFICATION, LINK
    }

    /**
     * Set by initialize to the application context. A non-null value marks takeOff as done and
     * makes any later takeOff return at once.
     */
    private Context context;
    private SPRMessengerConfig config;
    private SPRMessengerDelegate messengerDelegate;
    private SPRMessengerAnalyticsHandler messengerAnalyticsHandler;
    private SPRMessengerEventsListener messengerEventsListener;
    private SPRPusherActionsDelegate pusherActionsDelegate;
    /**
     * Current language code. It starts as "en", takeOff replaces it with the config's locale, and
     * updateLocale compares against it so that an unchanged language is not emitted again.
     */
    private String locale;



    // Private constructor to prevent instantiation
    private SPRMessenger() {
        locale= "en";
    }

    /**
     * Reads the transport from the stored config, so takeOff must have run first. Returns null
     * when the config has no logger config.
     */
    public final SPRLoggerTransport getLoggerTransport() {
        SPRLoggerConfig loggerConfig = this.config.getLoggerConfig();
        if (loggerConfig == null) {
            return null;
        }
        return loggerConfig.getLoggerTransport();
    }

    // Private static instance of the singleton
    private static SPRMessenger sMessenger = new SPRMessenger();

    // Public method to get the single instance of SPRMessenger
    public static SPRMessenger shared() {
        return sMessenger;
    }

    private String pusherToken;
    /**
     * Created with the instance, so pusher() returns the same object even before takeOff. The
     * deprecated icon methods in SPRMessengerConfig read and write through it.
     */
    private Pusher pusher = new Pusher();
    private ReactNativeHost mReactNativeHost;
    /**
     * The setter stores this and the getter returns it unchanged. Because the reference is weak,
     * it does not keep the activity alive.
     */
    WeakReference activeActivity = null;

    public final Pusher pusher() {
        return this.pusher;
    }

    /**
     * The theme is saved and lifecycle callbacks are registered before initialize sets the
     * context. Once the context is set, the early return turns any second call into a no-op, so a
     * different config passed later is ignored.
     */
    public final void takeOff(
            Application application,
            SPRMessengerConfig config) {
        if (this.context != null) return;
        SPRThemeConfig themeStyles = config.getThemeConfig();
        if (themeStyles != null) {
            SPRUtils.saveThemeConfig(application, themeStyles);
        }
        application.registerActivityLifecycleCallbacks(new ListeningToActivityCallbacks());
        this.locale = config.getLocale();
        initialize(application, config);

    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * True only after initialize has set both the context and the React Native host.
     */
    public final Boolean isMessengerInitialized() {
        return getContext() != null && getReactNativeHost() != null;
    }

    public final void handleMessengerNotInitialized() {
        Log.e("SPRLaunchError", "takeOff should be called before starting application");
    }

    /**
     * True only when the intent has extras holding a Bundle under "notification". A null intent,
     * missing extras or a non-bundle value all give false.
     */
    public final boolean canHandleIntent(Intent intent) {
        if (intent == null) return false;
        Bundle intentExtras = intent.getExtras();
        if (intentExtras == null) return false;
        Bundle presentationStyles = intentExtras.getBundle("notification");
        return presentationStyles != null;
    }

    /**
     * Stores the application context rather than the Application itself. It builds the host from
     * the config's extra packages and loads native libraries with SoLoader. It then calls
     * getReactInstanceManager so the manager is created now, not later.
     */
    private void initialize(
            Application application,
            SPRMessengerConfig config) {
        this.context = application.getApplicationContext();
        this.config = config;
        this.mReactNativeHost = new SPRNativeHost(application, config.getExtraPackages());
        SoLoader.init(application, false);
        this.mReactNativeHost.getReactInstanceManager();
    }

    /**
     * Logs an error and returns if takeOff has not run. launchInfo must be non-null. Its
     * "launchOptions" and "chatInitialisationContext" bundles are copied onto the intent, and a
     * missing one becomes a null extra. FLAG_ACTIVITY_NEW_TASK is needed because an application
     * context, not an activity, starts the activity.
     */
    public final void startApplication(Bundle launchInfo) {
        if (!isMessengerInitialized()) {
            handleMessengerNotInitialized();
            return;
        }
        Intent activity = new Intent(this.context, SPRMessengerActivity.class);
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.putExtra("launchOptions", launchInfo.getBundle("launchOptions"));
        activity.putExtra("chatInitialisationContext", launchInfo.getBundle("chatInitialisationContext"));
        this.context.startActivity(activity);
    }

    /**
     * Supplies empty bundles, so the activity always receives non-null launch options and chat
     * context.
     */
    public final void startApplication() {
        Bundle chatInitialisationContext = new Bundle();
        Bundle launchOptions = new Bundle();
        Bundle launchInfo = new Bundle();
        launchInfo.putBundle("launchOptions", launchOptions);
        launchInfo.putBundle("chatInitialisationContext", chatInitialisationContext);
        startApplication(launchInfo);
    }

    /**
     * This and the update, get and close methods below only forward to EventEmitter. They store
     * nothing here and do not check isMessengerInitialized.
     */
    public final void logout() {
        EventEmitter.logout();
    }

    public final void updateUser(SPRMessengerUser user) {
        EventEmitter.updateUser(user);
    }

    public final void updateCustomUser(
            Map<String, Object> customAttributsDict) {
        EventEmitter.updateCustomUser(customAttributsDict);
    }

    public final void updateLocale(String locale) {
        // Null falls back to "en", and the language event fires only on a change. For example,
        // "en" then "fr" emits once, and "fr" again emits nothing.
        String lang = (locale == null ? "en" : locale);
        if (!this.locale.equals(lang)) {
            this.locale = lang;
            EventEmitter.updateLanguage(lang);
        }
    }

    public final void updateClientContext(Bundle updateContextInfo) {
        EventEmitter.updateClientContext(updateContextInfo);
    }

    public final void updateConversationContext(Bundle conversationContext) {
        EventEmitter.updateConversationContext(conversationContext);
    }

    public final void updateUserContext(Bundle updateContextInfo) {
        EventEmitter.updateUserContext(updateContextInfo);
    }

    /**
     * Returns nothing; the request is only passed to EventEmitter.
     */
    public final void getNumberOfOpenConversations() {
        EventEmitter.getNumberOfOpenConversations();
    }

    public final void getUnreadMessagesCount() {
        EventEmitter.getUnreadMessagesCount();
    }

    public final void updateWidget(String widgetId,
                                   SPRMessengerWidgetDetailsConfig widgetDetails) {
        EventEmitter.updateWidget(widgetId, widgetDetails);
    }

    public final void updateThemeMode(String mode) {
        EventEmitter.updateThemeMode(mode);
    }

    public final void setMessengerDelegate(SPRMessengerDelegate messengerDelegate) {
        this.messengerDelegate = messengerDelegate;
    }

    public final SPRMessengerDelegate getMessengerDelegate() {
        return this.messengerDelegate;
    }

    public final void setMessengerAnalyticsHandler(SPRMessengerAnalyticsHandler messengerAnalyticsHandler) {
        this.messengerAnalyticsHandler = messengerAnalyticsHandler;
    }

    public final SPRMessengerAnalyticsHandler getMessengerAnalyticsHandler() {
        return this.messengerAnalyticsHandler;
    }

    public final SPRMessengerEventsListener getMessengerEventsListener() {
        return this.messengerEventsListener;
    }

    public final void setMessengerEventsListener(SPRMessengerEventsListener messengerEventsListener) {
        this.messengerEventsListener = messengerEventsListener;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final SPRMessengerConfig getConfig() {
        return this.config;
    }

    public final void closeMessenger() {
        EventEmitter.closeMessenger();
    }

    /**
     * Kept apart from the Pusher's registration token. Setting it does not notify
     * PusherController.
     */
    public final void setPusherToken(String token) {
        this.pusherToken = token;
    }

    public final String getPusherToken() {
        return this.pusherToken;
    }

    public final ReactNativeHost getReactNativeHost() {
        return this.mReactNativeHost;
    }

    public final void setActiveActivity(WeakReference activeActivity) {
        this.activeActivity = activeActivity;
    }

    public final WeakReference getActiveActivity() {
        return this.activeActivity;
    }

}
