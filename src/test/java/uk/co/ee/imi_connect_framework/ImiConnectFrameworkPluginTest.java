/*
 * Checks the messaging plugin on the application that ConnectTestSupport provides. It covers the
 * argument checks on startup, starting from a config file, device registration that needs
 * Firebase, and the two clicked-push event channels. Each test gets a new engine attached to a
 * created activity in setUp, and tearDown destroys it and closes the support. Methods go through
 * call, which fails the test if no reply comes within ten seconds. Pushes are fed in through the
 * receiver, the messaging service and newIntent, and the event channels' received lists are then
 * checked.
 */
package uk.co.ee.imi_connect_framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.galbevel.connect.core.ConnectTestSupport;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.callbacks.ICMessagingListener;
import com.galbevel.connect.core.enums.ICConnectionStatus;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import uk.co.ee.imi_connect_framework.utils.ImiConnectFirebaseMessagingService;
import uk.co.ee.imi_connect_framework.utils.ImiConnectMessagingStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImiConnectFrameworkPluginTest {
    private static final String METHODS = "uk.co.ee.imi_connect_framework/methods_channel";

    /**
     * Provides the application the engine is built on, and is closed after the engine in tearDown.
     */
    private ConnectTestSupport connect;
    private FlutterEngine engine;

    @Before
    public void setUp() throws Exception {
        connect = new ConnectTestSupport();
        engine = new FlutterEngine(connect.app);
        engine.add(new ImiConnectFrameworkPlugin());
        engine.attachToActivity(Robolectric.buildActivity(Activity.class).create().get());
    }

    @After
    public void tearDown() throws Exception {
        engine.destroy();
        connect.close();
    }

    /**
     * Turns the pairs into an argument map, passing an empty map rather than null when there are
     * none, and fails the test if no reply comes within 10 seconds.
     */
    private FlutterEngine.Reply call(String method, Object... pairs) throws InterruptedException {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            arguments.put((String) pairs[i], pairs[i + 1]);
        }
        FlutterEngine.Reply reply = engine.invoke(METHODS, method, arguments);
        assertTrue(method + " answered", reply.await(10000));
        return reply;
    }

    @Test
    public void startupChecksItsArgumentsAndReadsTheConfigFile() throws Exception {
        // There is no clientKey, so startup fails with 400 and the SDK stays unstarted.
        FlutterEngine.Reply missing = call("startup", "appId", "app-1", "environment", "UK");
        assertEquals("400", missing.errorCode);
        assertFalse(IMIconnect.isStarted());

        // Starting from the config file answers app-connect and leaves the SDK started; a file
        // that cannot be found fails with 400.
        assertEquals("app-connect", call("startupWithConfigFile", "configFile", "imi_connect_config.json").value);
        assertTrue(IMIconnect.isStarted());
        assertEquals("400", call("startupWithConfigFile", "configFile", "missing.json").errorCode);
        assertEquals("notImplemented", call("noSuchMethod").kind);
    }

    @Test
    public void registerDeviceNeedsFirebase() throws Exception {
        // Set before registration so getDeviceId can return it below.
        Settings.Secure.putString(connect.app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        call("startup", "appId", "app-1", "clientKey", "key-1", "environment", "UK", "debugLog", true);
        // Without a Firebase app, registerDevice still answers success, but the user is not
        // registered.
        assertEquals("success", call("registerDevice", "appUserId", "alice").kind);
        assertEquals(false, call("isUserRegistered").value);

        // initializeApp throws if a default app already exists, so it runs only when the list is
        // empty.
        if (FirebaseApp.getApps(connect.app).isEmpty()) {
            FirebaseApp.initializeApp(connect.app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                    .setProjectId("local").setApiKey("local").build());
        }
        // With Firebase present, the same registration makes isUserRegistered true and fills the
        // device profile.
        assertEquals("success", call("registerDevice", "appUserId", "alice").kind);
        assertEquals(true, call("isUserRegistered").value);
        assertEquals("android-1", call("getDeviceId").value);
        assertEquals("alice", ((Map<?, ?>) call("getDeviceProfile").value).get("appUserId"));

        // A blank customer id is refused with 404; a real one shows up in the profile.
        assertEquals("404", call("updateCustomerId", "customerId", " ").errorCode);
        assertEquals("success", call("updateCustomerId", "customerId", "customer-7").kind);
        assertEquals("customer-7", ((Map<?, ?>) call("getDeviceProfile").value).get("customerId"));
    }

    @Test
    public void aClickedThirdPartyPushIsHeldUntilDartListens() throws Exception {
        Intent push = new Intent();
        Bundle extras = new Bundle();
        extras.putString("google.message_id", "push-1");
        extras.putString("greeting", "hello");
        push.putExtras(extras);
        // The push reaches the receiver before any Dart listener exists, and idling the main
        // looper lets it be handled.
        new GenericMessageReceiver().onReceive(connect.app, push);
        ShadowLooper.idleMainLooper();

        // The held push is sent as soon as the listener attaches, so it is already in received
        // without any further idling.
        FlutterEngine.Events events = engine.listen("uk.co.ee.imi_connect_framework/rm_clicked_push_event_channel", null);
        assertEquals(1, events.received.size());
        assertEquals("hello", ((Map<?, ?>) ((Map<?, ?>) events.received.get(0)).get("data")).get("greeting"));

        // A new intent carrying the same google.message_id does not send the message again.
        engine.newIntent(new Intent().putExtra("google.message_id", "push-1"));
        assertEquals("a message streams once", 1, events.received.size());
    }

    @Test
    public void aConnectPushAndItsClickReachTheChannel() throws Exception {
        connect.startAndRegister();
        // The app's messaging receiver keeps each message the SDK hands over for its notification's click.
        ICMessaging.getInstance().registerListener(new ICMessagingListener() {
            @Override
            public void onMessageReceived(ICMessage message) {
                ImiConnectMessagingStore.Companion.getInstance().storeImiMessage(connect.app, message);
            }

            @Override
            public void onConnectionStatusChanged(ICConnectionStatus status, ICException exception) {
            }
        });
        Bundle data = new Bundle();
        data.putString("title", "Your bill");
        ImiConnectFirebaseMessagingService service =
                Robolectric.buildService(ImiConnectFirebaseMessagingService.class).create().get();
        FlutterEngine.Events events = engine.listen("uk.co.ee.imi_connect_framework/ic_clicked_push_event_channel", null);

        // While pushes are disabled, the message and its click produce no event.
        call("setPushDisabled", "value", true);
        service.onMessageReceived(new RemoteMessage(data));
        // An intent with a tid extra, empty here, acts as the click on the stored message.
        engine.newIntent(new Intent().putExtra("tid", ""));
        assertTrue("no push while pushes are off", events.received.isEmpty());

        call("setPushDisabled", "value", false);
        service.onMessageReceived(new RemoteMessage(data));
        engine.newIntent(new Intent().putExtra("tid", ""));
        // Once pushes are enabled again, the same steps give exactly one event, carrying the title
        // from the message data.
        assertEquals(1, events.received.size());
        assertEquals("Your bill", ((Map<?, ?>) events.received.get(0)).get("title"));
        // A second click intent after the message has been streamed adds nothing.
        engine.newIntent(new Intent().putExtra("tid", ""));
        assertEquals("a message streams once", 1, events.received.size());
    }
}
