/*
 * Stand-in for the Medallia digital feedback SDK (not served by any registry): the members the app
 * calls only, written from those callers. Forms are not drawn: showing one reports it displayed.
 */
package com.medallia.digital.mobilesdk;

import android.app.Activity;
import android.app.Application;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike the real SDK, which draws forms and shows intercept invitations by its targeting rules,
 * this stub draws nothing and never calls the intercept or feedback listeners, and init and the
 * form calls answer their callbacks at once on the calling thread.
 */
public final class MedalliaDigital {
    private static MDInterceptListener interceptListener;
    private static MDFormListener formListener;
    private static MDFeedbackListener feedbackListener;
    private static Activity activity;
    private static Application application;
    private static String apiToken;
    private static boolean stopped;
    private static boolean interceptEnabled = true;
    private static MDLogLevel logLevel = MDLogLevel.OFF;
    private static String locale;
    private static final Map<String, Object> customParameters = new HashMap<>();

    private MedalliaDigital() {
    }

    public static void setInterceptListener(MDInterceptListener listener) { interceptListener = listener; }

    public static void setFormListener(MDFormListener listener) { formListener = listener; }

    public static void setFeedbackListener(MDFeedbackListener listener) { feedbackListener = listener; }

    public static void setActivity(Activity a) { activity = a; }

    public static void setLogLevel(MDLogLevel level) { logLevel = level; }

    public static synchronized void init(Application app, String token, MDResultCallback callback) {
        MDExternalError.ExternalError error = stopped ? MDExternalError.ExternalError.SDK_IS_STOPPED
                : apiToken != null ? MDExternalError.ExternalError.SDK_IS_ALREADY_INITIALIZED
                : token == null || token.isEmpty() ? MDExternalError.ExternalError.INVALID_PARAMETER : null;
        if (error != null) {
            callback.onError(new MDExternalError(error));
            return;
        }
        application = app;
        apiToken = token;
        callback.onSuccess();
    }

    public static void showForm(String formId, MDResultCallback callback) {
        display(formId, FormTriggerType.code, callback);
    }

    /** Opens the form a push notification points at. */
    public static void handleNotification(String formId, MDResultCallback callback) {
        display(formId, FormTriggerType.mobileInvitation, callback);
    }

    public static synchronized void setCustomParameter(String name, Object value) {
        if (name != null && usable() == null) customParameters.put(name, value);
    }

    public static void enableIntercept() { interceptEnabled = true; }

    public static void disableIntercept() { interceptEnabled = false; }

    /** Stops the SDK until revertStopSDK; clearData also forgets its data, so init is needed again. */
    public static synchronized void stopSDK(boolean clearData) {
        stopped = true;
        if (clearData) {
            apiToken = null;
            locale = null;
            customParameters.clear();
        }
    }

    public static synchronized void revertStopSDK() { stopped = false; }

    public static synchronized void updateCustomLocale(String newLocale, MDCallback callback) {
        MDExternalError.ExternalError error = usable();
        if (error == null && (newLocale == null || newLocale.isEmpty())) error = MDExternalError.ExternalError.INVALID_PARAMETER;
        if (error != null) {
            callback.onError(new MDExternalError(error));
            return;
        }
        locale = newLocale;
        callback.onSuccess("Locale set to " + newLocale);
    }

    private static void display(String formId, FormTriggerType trigger, MDResultCallback callback) {
        MDExternalError.ExternalError error;
        synchronized (MedalliaDigital.class) {
            error = usable();
            if (error == null && (formId == null || formId.isEmpty())) error = MDExternalError.ExternalError.INVALID_PARAMETER;
        }
        if (error != null) {
            callback.onError(new MDExternalError(error));
            return;
        }
        String shown = locale != null ? locale : Locale.getDefault().toLanguageTag();
        if (formListener != null) {
            // A form is only reported, never drawn: onFormDisplayed fires at once on the caller's
            // thread, and no submitted, closed or dismissed event ever follows it here.
            formListener.onFormDisplayed(new MDFormListenerData(System.currentTimeMillis(), formId, trigger, locale, shown));
        }
        callback.onSuccess();
    }

    private static MDExternalError.ExternalError usable() {
        if (stopped) return MDExternalError.ExternalError.SDK_IS_STOPPED;
        return apiToken == null ? MDExternalError.ExternalError.SDK_IS_NOT_INITIALIZED : null;
    }
}
