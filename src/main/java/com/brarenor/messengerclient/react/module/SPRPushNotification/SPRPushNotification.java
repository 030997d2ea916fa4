/*
 * React Native module "SPRPushNotification" that links Android notifications to JavaScript. The
 * constructor registers the module for activity events and creates a helper that posts
 * notifications and a delivery object that sends events to JavaScript. It also registers a
 * receiver that forwards registration tokens to JavaScript as "remoteNotificationsRegistered".
 * Intents that reach the activity through onNewIntent, or that launched it as read by
 * getInitialNotification, are turned into notification bundles by getBundleFromIntent. That method
 * falls back to the static list of SPRIntentHandler extension points when it does not recognise
 * the intent.
 */
package com.brarenor.messengerclient.react.module.SPRPushNotification;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brarenor.messengerclient.config.bean.SPRNotificationPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SPRPushNotification extends ReactContextBaseJavaModule implements ActivityEventListener {
    public static final String LOG_TAG = "SPRPushNotification";
    private SPRPushNotificationJsDelivery mJsDelivery;
    private SPRPushNotificationHelper mRNPushNotificationHelper;
    /**
     * Supplies ids for local notifications that arrive from JavaScript without one.
     */
    private final SecureRandom mRandomNumberGenerator = new SecureRandom();
    public static final String KEY_TEXT_REPLY = "key_text_reply";

    /**
     * Static, so it is shared by every instance of the module. Handlers are consulted in list
     * order and the first non-null bundle wins; every handler also sees each new intent.
     */
    public static ArrayList<SPRIntentHandler> IntentHandlers = new ArrayList<SPRIntentHandler>();

    public SPRPushNotification(ReactApplicationContext reactContext, Class intentClass, SPRNotificationPreferences preference) {
        super(reactContext);

        // Registering as listener is what routes onNewIntent calls from the activity to this
        // module.
        reactContext.addActivityEventListener(this);

         Application applicationContext = (Application) reactContext.getApplicationContext();
         mRNPushNotificationHelper = new SPRPushNotificationHelper(applicationContext, intentClass, preference);
         mJsDelivery = new SPRPushNotificationJsDelivery(reactContext);
         // Called after mJsDelivery is assigned, because the receiver uses that field as soon as a
         // broadcast arrives.
         registerNotificationsRegistration();

    }

    @Override
    public String getName() {
        return "SPRPushNotification";
    }

    @Override
    public Map<String, Object> getConstants() {
        return new HashMap<>();
    }

    /**
     * Looks for a bundle in a fixed order: first an explicit "notification" bundle extra. Then,
     * for an intent with "google.message_id", it wraps all extras under "data". Finally it asks
     * the registered handlers.
     */
    private Bundle getBundleFromIntent(Intent intent) {
        Bundle bundle = null;
        if (intent.hasExtra("notification")) {
            bundle = intent.getBundleExtra("notification");
        } else if (intent.hasExtra("google.message_id")) {
            bundle = new Bundle();
            bundle.putBundle("data", intent.getExtras());
        }

        if (bundle == null) {
            for (SPRIntentHandler iHandler : IntentHandlers) {
                bundle = iHandler.getBundleFromIntent(intent);
                if (bundle != null) {
                    break;
                }
            }
        }

        // A bundle not flagged as foreground and without userInteraction is treated as opened by
        // the user. For example, a bundle with foreground=false gains userInteraction=true, while
        // foreground=true leaves it without the key.
        if (bundle != null && !bundle.getBoolean("foreground", false) && !bundle.containsKey("userInteraction")) {
            bundle.putBoolean("userInteraction", true);
        }

        return bundle;
    }

    @Override
    public void onNewIntent(Intent intent) {

        // Every handler is notified before extraction, whether or not it ends up supplying the
        // bundle.
        for (SPRIntentHandler iHandler : IntentHandlers) {
            iHandler.onNewIntent(intent);
        }

        Bundle bundle = this.getBundleFromIntent(intent);

        if (bundle != null) {
            // Intents that yield no bundle produce no JavaScript event.
            mJsDelivery.notifyNotification(bundle);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // not implemented
    }

    private void registerNotificationsRegistration() {
        // The action is the package name plus a fixed suffix, so only broadcasts carrying exactly
        // that action reach the receiver.
        IntentFilter intentFilter = new IntentFilter(this.getReactApplicationContext().getPackageName() + ".RNPushNotificationRegisteredToken");

        BroadcastReceiver mRegistrationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String token = intent.getStringExtra("token");
                WritableMap params = Arguments.createMap();
                params.putString("deviceToken", token);
                SPRPushNotification.this.mJsDelivery.sendEvent("remoteNotificationsRegistered", params);
            }
        };

        // From API 33 the receiver is registered as not exported, so broadcasts sent by other apps
        // are not delivered to it. Older versions use the overload without the flag.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            getReactApplicationContext().registerReceiver(mRegistrationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }else{
            getReactApplicationContext().registerReceiver(mRegistrationReceiver, intentFilter);
        }
    }

    @ReactMethod
    public void presentLocalNotification(ReadableMap details) {
        Bundle bundle = Arguments.toBundle(details);
        // A missing id is replaced by a random int in string form, which can be negative, for
        // example "-42".
        if (bundle.getString("id") == null) {
            bundle.putString("id", String.valueOf(mRandomNumberGenerator.nextInt()));
        }

        mRNPushNotificationHelper.sendToNotificationCentre(bundle);
    }

    @ReactMethod
    public void getInitialNotification(Promise promise) {
        WritableMap params = Arguments.createMap();
        // With no current activity, or an intent that yields no bundle, the promise still
        // resolves, with an empty map and no dataJSON key.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Bundle bundle = getBundleFromIntent(activity.getIntent());
            if (bundle != null) {
                // This is set after getBundleFromIntent has already added userInteraction, and it
                // makes the initial notification always read as not foreground in JavaScript.
                bundle.putBoolean("foreground", false);
                String bundleJSON = mJsDelivery.convertJSON(bundle);
                params.putString("dataJSON", bundleJSON);
            }
        }
        promise.resolve(params);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Delegates to the three-argument overload, which does nothing.
        this.onActivityResult(requestCode, resultCode, data);
    }

    @ReactMethod
    public void createChannel(ReadableMap details, Callback callback) {
        // The channel is created whether or not a callback was passed; the boolean result is only
        // reported when one was.
        boolean result = mRNPushNotificationHelper.createChannel(details);
        if (callback != null) {
            callback.invoke(result);
        }
    }

    /**
     * Extension point for notification sources that the built-in intent checks do not recognise.
     * getBundleFromIntent returns null to decline an intent, and onNewIntent is called for every
     * new intent.
     */
    public interface SPRIntentHandler {

        public Bundle getBundleFromIntent(Intent intent);

        public void onNewIntent(Intent intent);
    }
}
