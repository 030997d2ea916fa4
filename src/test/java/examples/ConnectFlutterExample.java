/*
 * Drives ImiConnectFrameworkPlugin through its method channel the way Dart does and prints each
 * reply and event. The local ConnectServer's address is put in the "connect.server" system
 * property, and the device's ANDROID_ID and a FirebaseApp are set up before the engine is created.
 * Every method goes through call(), which invokes the channel and runs the main looper until the
 * reply arrives. The calls follow the SDK's life: startup, registration and profile updates, two
 * push paths (a raw broadcast, then an SDK push with its notification click), then unregistering,
 * shutdown and a second startup from a config file.
 */
package examples;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.galbevel.connect.core.callbacks.ICMessagingListener;
import com.galbevel.connect.core.enums.ICConnectionStatus;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICMessaging;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;

import connectserver.ConnectServer;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import uk.co.ee.imi_connect_framework.GenericMessageReceiver;
import uk.co.ee.imi_connect_framework.ImiConnectFrameworkPlugin;
import uk.co.ee.imi_connect_framework.utils.ImiConnectFirebaseMessagingService;
import uk.co.ee.imi_connect_framework.utils.ImiConnectMessagingStore;

/**
 * Plays the Flutter engine's part for the connect plugin: attaches it, sends it each method call the Dart side
 * makes and prints the replies and the events. REST goes to a local server it starts itself.
 * Run: mvn -B test -Dtest=ConnectFlutterExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectFlutterExample {
    /**
     * All method calls go through this channel; the two event channels carry clicked-push events
     * for SDK pushes and for other pushes.
     */
    private static final String METHODS = "uk.co.ee.imi_connect_framework/methods_channel";
    private static final String IC_EVENTS = "uk.co.ee.imi_connect_framework/ic_clicked_push_event_channel";
    private static final String RM_EVENTS = "uk.co.ee.imi_connect_framework/rm_clicked_push_event_channel";

    private FlutterEngine engine;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ConnectServer server = new ConnectServer()) {
            // Set before the engine exists, so the address is in place when startup runs.
            System.setProperty("connect.server", server.address());
            // Gives the device a fixed ANDROID_ID before any call reads it.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
            // Firebase's messaging classes used below need a default FirebaseApp; these options
            // only need to be well formed.
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                    .setProjectId("local").setApiKey("local").build());

            engine = new FlutterEngine(app);
            engine.add(new ImiConnectFrameworkPlugin());

            // Asked before and after startup, so the printout shows the change.
            call("isStarted", null);
            call("startup", args("appId", "app-connect", "clientKey", "app-client-key", "environment", "UK", "debugLog", true));
            call("isStarted", null);
            call("getSdkVersion", null);
            call("getNotificationChannelId", null);
            call("grantType", null);
            call("requestPermission", null);
            // Registers a user before the calls that read registration, the device id and the
            // profile.
            call("registerDevice", args("appUserId", "alice"));
            call("isUserRegistered", null);
            call("getDeviceId", null);
            call("getDeviceProfile", null);
            call("updateUserId", args("userId", "alice-2"));
            call("updateCustomerId", args("customerId", "customer-7"));
            // Read again after the two updates, so the printout shows the new ids.
            call("getDeviceProfile", null);
            call("setPushDisabled", args("value", true));
            call("setPushDisabled", args("value", false));

            // Listened to before the broadcast, so its event is captured.
            FlutterEngine.Events pushes = engine.listen(RM_EVENTS, null);
            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
            Bundle extras = new Bundle();
            extras.putString("google.message_id", "push-1");
            extras.putString("from", "sender-1");
            extras.putString("greeting", "hello");
            push.putExtras(extras);
            // The receiver is called directly with the intent Firebase would broadcast; idling the
            // main looper afterwards delivers the event it posts.
            new GenericMessageReceiver().onReceive(app, push);
            ShadowLooper.idleMainLooper();
            System.out.println("push event -> " + pushes.received);

            // A push for the SDK: the push service hands it to the SDK, which hands it to its listeners and, as a
            // broadcast, to the app's messaging receiver (ImiConnectMessagingReceiver). That receiver tells its intents
            // apart by hidden action names, which ship empty, so each takes its first route (a notification action's)
            // and the message is not stored there; this listener keeps it for its notification. The notification's
            // click then reaches the plugin as a new intent.
            ICMessaging.getInstance().registerListener(new ICMessagingListener() {
                @Override
                public void onMessageReceived(ICMessage message) {
                    ImiConnectMessagingStore.Companion.getInstance().storeImiMessage(app, message);
                }

                @Override
                public void onConnectionStatusChanged(ICConnectionStatus status, ICException exception) {
                }
            });
            // The plugin is attached to an activity before the click, since newIntent goes to the
            // attached plugins.
            engine.attachToActivity(Robolectric.buildActivity(Activity.class).create().get());
            FlutterEngine.Events clicks = engine.listen(IC_EVENTS, null);
            Bundle data = new Bundle();
            data.putString("title", "Your bill is ready");
            Robolectric.buildService(ImiConnectFirebaseMessagingService.class).create().get()
                    .onMessageReceived(new RemoteMessage(data));
            // The notification's click, delivered as a new intent with a "tid" extra.
            engine.newIntent(new Intent().putExtra("tid", ""));
            System.out.println("clicked SDK push event -> " + clicks.received);

            call("unregisterDevice", null);
            // Token and registration are read after unregistering, so the printout shows the
            // device's state after it.
            call("getDeviceToken", null);
            call("isUserRegistered", null);
            call("shutdown", null);
            call("isStarted", null);
            // A second startup from the named config file, after the earlier shutdown, and shut
            // down again.
            call("startupWithConfigFile", args("configFile", "imi_connect_config.json"));
            call("shutdown", null);
            engine.destroy();
        }
    }

    private void call(String method, Object arguments) throws InterruptedException {
        FlutterEngine.Reply reply = engine.invoke(METHODS, method, arguments);
        // Up to 100 rounds of a 50-unit wait, running the main looper between them, since replies
        // can depend on main-thread work; on timeout the reply is printed as it stands.
        for (int i = 0; i < 100 && !reply.await(50); i++) {
            ShadowLooper.idleMainLooper();
        }
        System.out.println(method + (arguments == null ? "" : " " + arguments) + " -> " + reply);
    }

    /**
     * Builds a map from keys and values in turn: args("value", true) gives {value=true}. An odd
     * count throws ArrayIndexOutOfBoundsException and a repeated key keeps its last value.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
