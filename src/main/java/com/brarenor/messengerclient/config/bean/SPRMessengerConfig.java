/*
 * Carries the settings passed to SPRMessenger.takeOff: credentials, user and device data, context
 * bundles, extra React packages, logging, theme and feature flags. Most setters return the config
 * so calls can chain, but setLocale, setEnvironment, setSkin, setThemeMode and
 * setDisableAttachment return nothing. The deprecated notification-icon accessors store nothing
 * here. They act at once on the shared Pusher's notification preferences, even if this config is
 * never passed on. takeOff reads the theme, locale and extra packages from it, and
 * getLoggerTransport reads the logger config later.
 */
package com.brarenor.messengerclient.config.bean;

import android.os.Bundle;

import com.facebook.react.ReactPackage;
import com.brarenor.messengerclient.config.SPRMessenger;

import java.util.List;
import java.util.Map;

public class SPRMessengerConfig {
    private String appId;
    private SPRMessengerUser user;
    private String accessKey;
    private String deviceId;
    private String pushAppId;
    private String appKey;
    private String appSecret;
    private String environment;
    private String skin;
    private String locale;
    private Bundle userContext;
    private Bundle clientContext;
    private List<ReactPackage> extraPackages;
    private SPRSSLPinningConfig sslPinningConfig;
    private Map<String, Object> customUser;
    private SPRLoggerConfig loggerConfig;
    private SPRThemeConfig themeConfig;
    private SPRVideoCallProviders videoCallProvider;
    private Boolean useCustomDeviceId;
    private Boolean isCobrowsingEnabled;
    private String themeMode;
    private Boolean disableAttachment;

    /**
     * Locale starts as "en" and the three Boolean flags as false; every other field stays null
     * until set.
     */
    public SPRMessengerConfig() {
        this.locale = "en";
        this.useCustomDeviceId = false;
        this.isCobrowsingEnabled = false;
        this.disableAttachment = false;
    }

    public String getAppId() {
        return appId;
    }

    public SPRMessengerConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public SPRMessengerUser getUser() {
        return user;
    }

    public SPRMessengerConfig setUser(SPRMessengerUser user) {
        this.user = user;
        return this;
    }

    /**
     * Creates preferences if the shared Pusher has none, sets the small icon, and passes them back
     * through setNotificationPreferences. When this is the existing object, the small-icon
     * carry-over there changes nothing, because the old and new icons are the same value.
     */
    @Deprecated
    public SPRMessengerConfig setNotificationIcon(int drawableId) {
        SPRNotificationPreferences notificationPreferences = SPRMessenger.shared().pusher().getNotificationPreferences();
        if (notificationPreferences == null) {
            notificationPreferences = new SPRNotificationPreferences();
        }
        notificationPreferences.setSmallIcon(drawableId);
        SPRMessenger.shared().pusher().setNotificationPreferences(
                notificationPreferences
        );
        return this;
    }

    public SPRMessengerConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public SPRMessengerConfig setPushAppId(String pushAppId) {
        this.pushAppId = pushAppId;
        return this;
    }

    public String getPushAppId() {
        return this.pushAppId;
    }

    public String getAppKey() {
        return appKey;
    }

    public SPRMessengerConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * The argument is stored as the value getAppSecret returns.
     */
    public SPRMessengerConfig setAppSecret(String accessToken) {
        this.appSecret = accessToken;
        return this;
    }

    /**
     * Returns 0 when the shared Pusher has no preferences.
     */
    @Deprecated
    public int getNotificationIcon() {
        SPRNotificationPreferences notificationPreferences = SPRMessenger.shared().pusher().getNotificationPreferences();
        return notificationPreferences == null ? 0 : notificationPreferences.getSmallIcon();
    }

    /**
     * takeOff copies this value into SPRMessenger's current locale. Changing it afterward does not
     * alter that copy, which only updateLocale changes.
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getLocale() {
        return locale;
    }

    public SPRMessengerConfig setUserContext(Bundle userContext) {
        this.userContext = userContext;
        return this;
    }

    public Bundle getUserContext() {
        return userContext;
    }

    public SPRMessengerConfig setClientContext(Bundle clientContext) {
        this.clientContext = clientContext;
        return this;
    }

    public Bundle getClientContext() {
        return clientContext;
    }

    /**
     * Read by initialize to build the React Native host, so it must be set before takeOff.
     */
    public SPRMessengerConfig setExtraPackages(List<ReactPackage> extraPackages) {
        this.extraPackages = extraPackages;
        return this;
    }

    public List<ReactPackage> getExtraPackages() {
        return extraPackages;
    }

    public SPRSSLPinningConfig getSslPinningConfig() {
        return this.sslPinningConfig;
    }

    public SPRMessengerConfig setSslPinningConfig(SPRSSLPinningConfig sslPinningConfig) {
        this.sslPinningConfig = sslPinningConfig;
        return this;
    }

    public Map<String, Object> getCustomUser() {
        return customUser;
    }

    public SPRMessengerConfig setCustomUser(Map<String, Object> customUser) {
        this.customUser = customUser;
        return this;
    }

    public SPRLoggerConfig getLoggerConfig() {
        return loggerConfig;
    }

    /**
     * May stay null, and SPRMessenger.getLoggerTransport then returns null.
     */
    public SPRMessengerConfig setLoggerConfig(SPRLoggerConfig loggerConfig) {
        this.loggerConfig = loggerConfig;
        return this;
    }

    public SPRThemeConfig getThemeConfig() {
        return themeConfig;
    }

    /**
     * When non-null, takeOff saves it through SPRUtils before initializing; when null, nothing is
     * saved.
     */
    public SPRMessengerConfig setThemeConfig(SPRThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
        return this;
    }

    public SPRVideoCallProviders getVideoCallProvider() {
        return videoCallProvider;
    }

    public SPRMessengerConfig setVideoCallProvider(SPRVideoCallProviders videoCallProviders) {
        this.videoCallProvider = videoCallProviders;
        return this;
    }

    /**
     * Boxed, so it returns null if null was set, instead of the false default.
     */
    public Boolean getUseCustomDeviceId() {
        return useCustomDeviceId;
    }

    public SPRMessengerConfig setUseCustomDeviceId(Boolean useCustomDeviceId) {
        this.useCustomDeviceId = useCustomDeviceId;
        return this;
    }

    /**
     * Like getNotificationIcon but for the call icon, and 0 when there are no preferences.
     */
    @Deprecated
    public int getCallNotificationIcon() {
        SPRNotificationPreferences notificationPreferences = SPRMessenger.shared().pusher().getNotificationPreferences();
        return notificationPreferences == null ? 0 : notificationPreferences.getCallIcon();
    }

    /**
     * Same path as setNotificationIcon, but it sets the call icon and leaves the small icon
     * untouched.
     */
    @Deprecated
    public SPRMessengerConfig setCallNotificationIcon(int drawableId) {
        SPRNotificationPreferences notificationPreferences = SPRMessenger.shared().pusher().getNotificationPreferences();
        if (notificationPreferences == null) {
            notificationPreferences = new SPRNotificationPreferences();
        }
        notificationPreferences.setCallIcon(drawableId);
        SPRMessenger.shared().pusher().setNotificationPreferences(
                notificationPreferences
        );
        return this;
    }

    public Boolean getCobrowsingEnabled() {
        return isCobrowsingEnabled;
    }

    public SPRMessengerConfig setCobrowsingEnabled(Boolean isCobrowsingEnabled) {
        this.isCobrowsingEnabled = isCobrowsingEnabled;
        return this;
    }

    public String getThemeMode() {
        return themeMode;
    }

    public void setThemeMode(String themeMode) {
        this.themeMode = themeMode;
    }

    public Boolean getDisableAttachment() {
        return disableAttachment;
    }

    public void setDisableAttachment(Boolean disableAttachment) {
        this.disableAttachment = disableAttachment;
    }
}
