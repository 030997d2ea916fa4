/*
 * Exercises the messenger plugin from both directions: Dart calls on the
 * "com.bt.sprinklr_framework" channel, and the React Native modules that the JS side calls back.
 * setUp swaps the process-wide SPRMessenger and EventEmitter statics by reflection and prepares
 * ReactHostStandIn. It also records every call the plugin makes back to Dart in dartCalls as
 * "method arguments". Events sent before host.bridgeUp are held and replayed after a boot event,
 * and later ones go straight to the host's jsEvents. Module callbacks, push handling and native
 * storage are checked against the Dart calls, the event channels and the notification manager.
 */
package com.bt.sprinklr_framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.brarenor.messengerclient.ReactHostStandIn;
import com.brarenor.messengerclient.SPRMessengerActivity;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.react.EventEmitter;
import com.brarenor.messengerclient.react.SPRPackage;
import com.brarenor.messengerclient.react.module.SPRMessengerActionsHandler;
import com.brarenor.messengerclient.react.module.SPRMessengerAnalytics;
import com.brarenor.messengerclient.react.module.SPRMessengerEventsCenter;
import com.brarenor.messengerclient.react.module.SPRMessengerLoggerTransport;
import com.brarenor.nativekit.reactmodules.nativeStorage.SPRNativeStorageModule;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import io.flutter.embedding.engine.FlutterEngine;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The messenger plugin's methods and its calls back to Dart, with the React Native engine's part played by ReactHostStandIn. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReactHostStandIn.ShadowArguments.class, ReactHostStandIn.ShadowReactMarker.class})
public class MessengerPluginTest {
    static final String CHANNEL = "com.bt.sprinklr_framework";
    // JUnit builds a new test instance per test, so dartCalls and host start empty each time.
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactHostStandIn host = new ReactHostStandIn();
    private final List<String> dartCalls = new ArrayList<>();
    private FlutterEngine engine;
    private Activity activity;

    @Before public void setUp() throws Exception {
        // a fresh process: the messenger and its event queue are process-wide
        Constructor<SPRMessenger> c = SPRMessenger.class.getDeclaredConstructor();
        c.setAccessible(true);
        Field shared = SPRMessenger.class.getDeclaredField("sMessenger");
        shared.setAccessible(true);
        shared.set(null, c.newInstance());
        // Clearing the static mEventEmitter drops the emitter left by an earlier test; both resets
        // run before the engine and plugin are created.
        Field emitter = EventEmitter.class.getDeclaredField("mEventEmitter");
        emitter.setAccessible(true);
        emitter.set(null, null);
        ReactHostStandIn.prepare(app);
        engine = new FlutterEngine(app);
        engine.add(new SprinklrFrameworkPlugin());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        engine.attachToActivity(activity);
        // The handler records each call and never answers its result.
        engine.onPlatformCalls(CHANNEL, (channel, call, result) -> dartCalls.add(call.method + " " + call.arguments));
    }

    // Idles the main looper after invoke so posted work runs, then fails with the reply's text
    // unless it is a success, and returns the reply's value.
    private Object call(String method, Object args) {
        FlutterEngine.Reply reply = engine.invoke(CHANNEL, method, args);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reply.toString(), "success", reply.kind);
        return reply.value;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // The boot event checked below carries this config's appId "app1".
    private void takeOff() {
        call("take_off", map("config", map("appId", "app1", "environment", "QA", "locale", "en",
                "user", map("userId", "u1", "firstName", "Ann"),
                "loggerConfig", map("level", 1, "enableLogs", true, "hasCustomTransport", true))));
    }

    @Test public void eventsWaitForTheBridgeThenGoToTheJsSide() throws Exception {
        takeOff();
        call("update_user", map("user", map("userId", "u2")));
        call("update_theme_mode", map("themeMode", "DARK"));
        call("logout", null);
        // The activity is started from the application context, which is why shadowOf(app) rather
        // than an activity sees it, and the chat context travels as a bundle extra.
        call("start_application", map("launchOptions", map(), "chatInitialisationContext", map("topic", "bills")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SPRMessengerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("bills", started.getBundleExtra("chatInitialisationContext").getString("topic"));

        host.bridgeUp(app);
        // boot first; queued events are replayed in order, a queued logout too
        assertEquals(List.of("boot", "updateUser", "updateThemeMode", "logout"), host.eventNames());
        // Each jsEvents entry holds the event's payload at index 1; for boot it is a JavaOnlyMap
        // of the config.
        assertEquals("app1", ((JavaOnlyMap) host.jsEvents.get(0)[1]).getString("appId"));

        // Once the bridge is up, calls are sent at once. The two identical update_locale calls
        // yield a single updateLanguage, and subList(4, ...) skips the four replayed events.
        call("update_locale", map("locale", "fr"));
        call("update_locale", map("locale", "fr"));
        call("get_unread_messages", null);
        call("get_open_conversations", null);
        call("close_messenger", null);
        call("update_widget", map("id", "w1", "details", map("title", "Bill", "description", "Due", "updatedAt", 5L, "status", "ALL_SYSTEMS_OPERATIONAL")));
        assertEquals(List.of("updateLanguage", "getUnreadMessagesCount", "getNoOfOpenConversations", "closeMessenger", "updateWidget"),
                host.eventNames().subList(4, host.eventNames().size()));
    }

    @Test public void theJsSideAnswersReachDart() throws Exception {
        takeOff();
        // The delegate, events listener and analytics handler are registered before the native
        // modules are driven.
        call("set_messenger_delegate", null);
        call("set_events_listener", null);
        call("set_analytics_handler", null);
        FlutterEngine.Events events = engine.listen(CHANNEL + "/events", null);
        ReactApplicationContext ctx = host.newContext(app);
        Map<String, NativeModule> modules = new HashMap<>();
        // Modules are keyed by getName(), so the logger transport is found as
        // "SPRLoggerTransport", not by its class name.
        for (NativeModule m : new SPRPackage().createNativeModules(ctx)) modules.put(m.getName(), m);

        SPRMessengerActionsHandler actions = (SPRMessengerActionsHandler) modules.get("SPRMessengerActionsHandler");
        actions.handleAction("ON_UPDATE_UNREAD_MESSAGES_COUNT", JavaOnlyMap.of("success", true, "unreadMessagesCount", 3));
        // A failed count update still reaches Dart, carrying the error in place of a count.
        actions.handleAction("ON_UPDATE_UNREAD_MESSAGES_COUNT", JavaOnlyMap.of("success", false, "error", "offline"));
        actions.handleAction("ON_UPDATE_NO_OF_OPEN_CONVERSATIONS", JavaOnlyMap.of("count", 2));
        ((SPRMessengerAnalytics) modules.get("SPRMessengerAnalytics")).trackScreen("chat");
        ((SPRMessengerEventsCenter) modules.get("SPRMessengerEventsCenter")).emitEvent("CHAT", "OPENED", JavaOnlyMap.of("id", "c1"));
        ((SPRMessengerLoggerTransport) modules.get("SPRLoggerTransport")).write(1, JavaOnlyArray.of("started", 2.0));
        // Idles the looper so callbacks posted from the modules reach Dart before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dartCalls.get(0).startsWith("onUpdateUnreadMessagesCount") && dartCalls.get(0).contains("unreadMessagesCount=3"));
        assertTrue(dartCalls.get(1).contains("error=offline"));
        // The open-conversations count is passed as the bare argument 2.
        assertEquals("onUpdateNumberOfOpenConversations 2", dartCalls.get(2));
        assertEquals("trackScreen chat", dartCalls.get(3));
        assertTrue(dartCalls.get(4).startsWith("onEvent"));
        // The logger's arguments reach Dart joined by a newline, as in "started\n2.0".
        assertTrue(dartCalls.get(5).startsWith("loggerWrite") && dartCalls.get(5).contains("started\n2.0"));
        // The events center's call also reaches the events channel as JSON carrying eventType
        // "OPENED".
        assertTrue(((String) events.received.get(0)).contains("\"eventType\":\"OPENED\""));
    }

    @Test public void pushesAndTheirClicks() throws Exception {
        takeOff();
        host.bridgeUp(app);
        call("set_push_registration_token", map("token", "fcm1"));
        // With the bridge up, the push token is forwarded to the JS side as onUpdatePusherToken.
        assertTrue(host.eventNames().contains("onUpdatePusherToken"));
        // Of the two event types tried, only "LIVE_CHAT_MOBILE_NOTIFICATION" is claimed by the
        // plugin.
        assertEquals(Boolean.TRUE, call("can_handle_push_event", map("message", map("et", "LIVE_CHAT_MOBILE_NOTIFICATION"))));
        assertEquals(Boolean.FALSE, call("can_handle_push_event", map("message", map("et", "OTHER"))));
        call("set_push_enabled", map("pushEnabled", true));
        call("displayNotification", "New message");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());

        FlutterEngine.Events clicks = engine.listen(CHANNEL + "/sprinklr_clicked_push_event_channel", null);
        // A click is recognised by its Type extra. Handling it sends TRUE on the clicked-push
        // channel and clears the posted notification, leaving none.
        assertTrue(engine.newIntent(new Intent().putExtra("Type", "Sprinklr")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Boolean.TRUE), clicks.received);
        assertEquals(0, shadowOf(nm).size());
        assertEquals("Android 6.2.0", call("getSdkVersion", null));
        // take_off with an empty map is answered with an error, since it has no config.
        assertEquals("error", engine.invoke(CHANNEL, "take_off", map()).kind);
    }

    // Builds the storage module on a context from the host without any plugin; after remove, get
    // answers an empty string rather than the old value.
    @Test public void nativeStorageKeepsValues() {
        SPRNativeStorageModule storage = new SPRNativeStorageModule(host.newContext(app));
        List<Object> got = new ArrayList<>();
        storage.set("k", "v");
        storage.get("k", args -> got.add(args[0]));
        storage.remove("k");
        storage.get("k", args -> got.add(args[0]));
        assertEquals(List.of("v", ""), got);
    }
}
