/*
 * Drives the chat plugin through a Flutter engine under Robolectric by sending each method on the
 * "com.bt.live_person_framework" channel with the argument maps Dart would build. Each test checks
 * the reply's kind, value or error code, the events on the sibling event channels, and what
 * LocalMessagingServer recorded. setUp points the SDK's HTTP client and "localhost" at that server
 * before the plugin is added, then attaches a real activity so activity-bound calls have one.
 * Every reply goes through await, which pumps the main looper until the answer arrives, and
 * tearDown closes the server after each test.
 */
package com.bt.live_person_framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.messaging.ui.ConversationActivity;
import com.evdedex.servers.LocalMessagingServer;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat plugin's jobs, sent as Dart sends them, against the local stand-in of the SDK's servers. */
@RunWith(RobolectricTestRunner.class)
public class ChatPluginTest {
    static final String CHANNEL = "com.bt.live_person_framework";
    private LocalMessagingServer server;
    private FlutterEngine engine;
    private Activity activity;

    @Before public void setUp() throws Exception {
        server = new LocalMessagingServer();
        // The client is rebuilt with the server's socket factory and trust manager so the SDK's
        // HTTPS requests accept the server's certificate; this has to be in place before the
        // plugin issues any request.
        HttpHandler.setClient(HttpHandler.getClient().newBuilder()
                .sslSocketFactory(server.clientSocketFactory(), server.clientTrustManager()).build());
        // Requests the SDK addresses to "localhost" are sent to the server's own address instead.
        HttpHandler.getHostMap().put("localhost", server.address());
        Context context = RuntimeEnvironment.getApplication();
        engine = new FlutterEngine(context);
        engine.add(new EvdeDexFrameworkPlugin());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        engine.attachToActivity(activity);
    }

    @After public void tearDown() throws Exception {
        server.close();
    }

    /**
     * Waits in up to 500 rounds, each waiting up to 10 ms, and idles the main looper between
     * rounds so posted work can produce the reply. A reply ready after 3 rounds ends the loop at
     * i=3. The extra idle then runs whatever the reply itself posted, and the assertion fails with
     * "no reply" once all rounds pass without an answer.
     */
    static FlutterEngine.Reply await(FlutterEngine.Reply reply) throws InterruptedException {
        for (int i = 0; i < 500 && !reply.await(10); i++) shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no reply", reply.await(0));
        return reply;
    }

    private FlutterEngine.Reply call(String method, Object args) throws InterruptedException {
        return await(engine.invoke(CHANNEL, method, args));
    }

    /**
     * Builds a map from alternating keys and values, so map("a", 1, "b", 2) gives {a=1, b=2}. Keys
     * must be strings, an odd argument count throws on the last key, and a repeated key keeps its
     * later value.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * The brandId/appInstallId pair reused as the initialization arguments, the nested
     * initializationParams of registerForPushes, and the arguments of unRegisterForPushes, logout
     * and handlePushMessage.
     */
    private Map<String, Object> init() {
        return map("brandId", "b1", "appInstallId", "app1");
    }

    private void initialize() throws InterruptedException {
        assertEquals("success", call("initialize", init()).kind);
    }

    @Test public void versionAndInitialize() throws Exception {
        assertTrue(((String) call("getSdkVersion", null).value).startsWith("Android "));
        // An empty brandId is rejected with error code "404" rather than success, and the valid
        // initialize that follows still succeeds.
        FlutterEngine.Reply missing = call("initialize", map("brandId", "", "appInstallId", "app1"));
        assertEquals("404", missing.errorCode);
        initialize();
    }

    @Test public void registerCheckAndUnregisterPushes() throws Exception {
        initialize();
        // The registration check names the token fcmToken, while registerForPushes takes it as
        // gcmToken next to nested initializationParams.
        Map<String, Object> check = map("fcmToken", "tok1", "appInstallId", "app1", "redirectUri", "");
        assertEquals(Boolean.FALSE, call("isRegisteredForPushes", check).value);
        assertEquals("success", call("registerForPushes", map("initializationParams", init(), "gcmToken", "tok1", "redirectUri", "")).kind);
        assertEquals(Boolean.TRUE, call("isRegisteredForPushes", check).value);
        // a token other than the registered one is not registered
        assertEquals(Boolean.FALSE, call("isRegisteredForPushes", map("fcmToken", "tok2", "appInstallId", "app1", "redirectUri", "")).value);
        assertEquals("success", call("unRegisterForPushes", init()).kind);
        assertEquals(Boolean.FALSE, call("isRegisteredForPushes", check).value);
        // A blank token " " on the check gives error "500", while an empty token on registration
        // gives "404".
        assertEquals("500", call("isRegisteredForPushes", map("fcmToken", " ", "appInstallId", "app1", "redirectUri", "")).errorCode);
        assertEquals("404", call("registerForPushes", map("initializationParams", init(), "gcmToken", "", "redirectUri", "")).errorCode);
    }

    @Test public void showConversationWithEngagementThenRemoveIt() throws Exception {
        initialize();
        // Listening starts before showConversation so the connection event raised during the
        // conversation's start is collected.
        FlutterEngine.Events events = engine.listen(CHANNEL + "/events", null);
        Map<String, Object> personal = map("personal", map("firstname", "Ann", "lastname", "Lee", "contacts", List.of(map("phone", "0700"))));
        // With getEngagement true the plugin asks the server for an engagement; the request path
        // pairs accountId b1 with the app id app1 given at initialize.
        Map<String, Object> args = map("getEngagement", true, "accountId", "b1",
                "welcomeMessage", map("message", "Hi", "frequency", 1, "quickReplies", List.of(map("label", "Bills", "value", "bills"))),
                "monitoringInfoParams", map("entryPoints", List.of("sec://chat"), "engagementAttributes", List.of(personal)));
        assertEquals("success", call("showConversation", args).kind);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("/monitoring/b1/engagement?app=app1")));
        // The first event the server received carries the first name from the "personal"
        // engagement attribute.
        assertEquals(server.events.get(0).getJSONObject("personal").getString("firstname"), "Ann");
        // Polls up to 1000 times at 10 ms, idling the looper each time because the event reaches
        // the listener through it.
        for (int i = 0; i < 1000 && events.received.isEmpty(); i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals("{\"type\":\"sdkOnConnectionChanged\",\"details\":\"true\"}", events.received.get(0));
        // the conversation is asked for on the messaging socket, for the engagement's campaign
        for (int i = 0; i < 1000 && server.socketMessages.isEmpty(); i++) Thread.sleep(10);
        assertEquals(1000, server.socketMessages.get(0).getJSONObject("body").getJSONObject("campaignInfo").getLong("campaignId"));

        // The conversation screen is built from the intent that was started, so removeConversation
        // has a live activity to finish.
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, started).setup().get();
        assertEquals("success", call("removeConversation", null).kind);
        assertTrue(screen.isFinishing());
    }

    @Test public void handlePushAndItsClick() throws Exception {
        initialize();
        Map<String, Object> push = new HashMap<>(init());
        push.put("showNotification", true);
        push.put("notificationData", map("brandId", "b1", "message", "New reply"));
        // The push's text comes back only when its brandId matches the initialized brand; a push
        // for brand "other" returns null and posts nothing, leaving one notification.
        assertEquals("New reply", call("handlePushMessage", push).value);
        push.put("notificationData", map("brandId", "other", "message", "x"));
        assertNull(call("handlePushMessage", push).value);
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());

        // A click is recognised by the Type extra "EvdeDex", and newIntent returns true when the
        // plugin handles it.
        Intent click = new Intent().putExtra("Type", "EvdeDex").putExtra("extra_remote_message_payload", "");
        assertTrue(engine.newIntent(click));
        // The listener subscribes after the first click and still receives TRUE, so that click was
        // kept until someone listened. The second click then adds a second TRUE, and an intent of
        // another Type is not handled.
        FlutterEngine.Events clicked = engine.listen(CHANNEL + "/lp_clicked_push_event_channel", null);
        assertEquals(List.of(Boolean.TRUE), clicked.received);
        assertTrue(engine.newIntent(click));
        assertEquals(List.of(Boolean.TRUE, Boolean.TRUE), clicked.received);
        assertTrue(!engine.newIntent(new Intent().putExtra("Type", "Other")));
    }

    @Test public void logoutForgetsThePushRegistration() throws Exception {
        initialize();
        assertEquals("success", call("registerForPushes", map("initializationParams", init(), "gcmToken", "tok1", "redirectUri", "")).kind);
        assertEquals("success", call("logout", init()).kind);
        // Logging out after a registration sends the server a push unregister request.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("/push/") && r.contains("/unregister")));
    }

    /**
     * Runs without initialize. The three test triggers each emit one JSON event, received in call
     * order; testSdkObsoleteVersion only answers success, and an unknown method gets
     * notImplemented.
     */
    @Test public void testEventTriggers() throws Exception {
        FlutterEngine.Events events = engine.listen(CHANNEL + "/events", null);
        call("testTokenExpired", null);
        call("testOnError", null);
        call("testOnConnectionChanged", null);
        assertEquals(List.of("{\"type\":\"sdkTokenExpired\",\"details\":\"Token Expired\"}",
                "{\"type\":\"sdkError\",\"details\":\"Error\"}",
                "{\"type\":\"sdkOnConnectionChanged\",\"details\":\"true\"}"), events.received);
        assertEquals("success", call("testSdkObsoleteVersion", null).kind);
        assertEquals("notImplemented", call("noSuchMethod", null).kind);
    }

    @Test public void closeConversationAndDisplayNotification() throws Exception {
        assertEquals("success", call("closeConversationIfRunning", null).kind);
        assertEquals("success", call("displayNotification", "Your bill is ready").kind);
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Neither call needs initialize; the displayed text is read from the "android.text" extra
        // of the first posted notification.
        assertEquals("Your bill is ready", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
    }
}
