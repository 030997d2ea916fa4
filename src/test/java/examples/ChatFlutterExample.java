/*
 * Drives two Flutter plugins through a FlutterEngine under Robolectric and prints what happens
 * instead of asserting. run() creates one engine and one plain activity, hooks a printer for calls
 * the messenger plugin makes back to Dart, then runs chat() and messenger() in that order on the
 * same engine, so the messenger part reuses the activity the chat part attached. Every method call
 * goes through send(), which invokes the channel, runs the main looper until the reply arrives and
 * prints it. chat() also drives the conversation screen through conversation(); messenger()
 * finally builds the React Native modules on the bridge context and calls them directly, with the
 * results printed through Callback and promise proxies.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.bt.live_person_framework.EvdeDexFrameworkPlugin;
import com.bt.sprinklr_framework.SprinklrFrameworkPlugin;
import com.brarenor.messengerclient.ReactHostStandIn;
import com.brarenor.messengerclient.SPRMessengerPackagesProvider;
import com.brarenor.messengerclient.react.SPRPackage;
import com.brarenor.messengerclient.react.module.AppState;
import com.brarenor.messengerclient.react.module.SPRMessengerActionsHandler;
import com.brarenor.messengerclient.react.module.SPRMessengerAnalytics;
import com.brarenor.messengerclient.react.module.SPRMessengerAppInfo;
import com.brarenor.messengerclient.react.module.SPRMessengerEventsCenter;
import com.brarenor.messengerclient.react.module.SPRMessengerLoggerTransport;
import com.brarenor.messengerclient.react.module.SPRPushNotification.SPRPushNotification;
import com.brarenor.messengerclient.react.module.SPRPushNotification.SPRPushNotificationPackage;
import com.brarenor.messengerclient.react.module.sslPinning.SSLPinningModule;
import com.brarenor.messengerclient.SPRMessengerActivity;
import com.brarenor.nativekit.reactmodules.audioDeviceManager.SPRAudioDeviceManagerModule;
import com.brarenor.nativekit.reactmodules.nativeStorage.SPRNativeStorageModule;
import com.brarenor.nativekit.reactmodules.updateManager.SPRAppUpdateManager;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.messaging.ui.ConversationActivity;
import com.evdedex.servers.LocalMessagingServer;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Attaches the chat plugin (messaging SDK, against the SDK's servers' local stand-in) and the
 * messenger plugin to a Flutter engine, sends each of their method calls as Dart does, and prints
 * the replies, the events and the plugins' calls back to Dart. React Native's engine can't run here,
 * so ReactHostStandIn plays its part: it brings the bridge up, receives the events the native side
 * emits to JS, and calls the React Native modules' methods as the messenger's JS side does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReactHostStandIn.ShadowArguments.class, ReactHostStandIn.ShadowReactMarker.class})
public class ChatFlutterExample {
    // Channel names for the two plugins; the event channels used later are these names plus a
    // suffix, such as CHAT + "/events".
    private static final String CHAT = "com.bt.live_person_framework";
    private static final String MESSENGER = "com.bt.sprinklr_framework";
    private final Application app = RuntimeEnvironment.getApplication();
    // Shared by the helper methods; set in run() before chat() and messenger() use it.
    private FlutterEngine engine;

    // Takes keys and values in turn: map("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws
    // ArrayIndexOutOfBoundsException, a key that is not a String throws ClassCastException, and a
    // repeated key keeps its last value.
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void pump() throws InterruptedException {
        // The sleep gives background threads time to post their work; idle() then runs everything
        // they posted to the main looper.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(String channel, String method, Object args) throws InterruptedException {
        FlutterEngine.Reply reply = engine.invoke(channel, method, args);
        // Replies can depend on main-thread work, so the loop runs the main looper between up to
        // 300 short waits rather than blocking once; on timeout the reply is printed as it stands.
        for (int i = 0; i < 300 && !reply.await(10); i++) shadowOf(Looper.getMainLooper()).idle();
        // One more pump so events that follow the reply have arrived before anything reads them.
        pump();
        // Prints the channel's last segment and the method, e.g. "com.bt.live_person_framework"
        // and "initialize" give "live_person_framework.initialize -> ...".
        System.out.println(channel.substring(channel.lastIndexOf('.') + 1) + "." + method + " -> " + reply);
    }

    /** A JS promise: prints how the module settles it. */
    private static Promise promise(Callback print) {
        // A dynamic proxy implements Promise: every resolve or reject the module calls is printed
        // with its method name and arguments, and an empty list stands in when the call has no
        // arguments.
        return (Promise) java.lang.reflect.Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                (p, method, args) -> {
                    print.invoke(method.getName(), args == null ? List.of() : Arrays.asList(args));
                    return null;
                });
    }

    @Test public void run() throws Exception {
        // A plain activity is enough: it gives the plugins an attached activity and records the
        // activities they start.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        engine = new FlutterEngine(app);
        // Registered before any plugin is added, so every call the messenger plugin makes back to
        // Dart is printed.
        engine.onPlatformCalls(MESSENGER, (channel, call, result) -> System.out.println("  to Dart: " + call.method + " " + call.arguments));
        chat(activity);
        messenger(activity);
    }

    private void chat(Activity activity) throws Exception {
        System.out.println("== chat plugin (messaging SDK; its servers: local stand-in)");
        // try-with-resources closes the server when the chat part ends, before the messenger part
        // starts.
        try (LocalMessagingServer server = new LocalMessagingServer()) {
            // Swaps the HTTP client for one that uses the server's socket factory and trust
            // manager, so TLS connections to the local server succeed.
            HttpHandler.setClient(HttpHandler.getClient().newBuilder().sslSocketFactory(server.clientSocketFactory(), server.clientTrustManager()).build());
            // Registers the server's address under "localhost" in HttpHandler's host map.
            HttpHandler.getHostMap().put("localhost", server.address());
            engine.add(new EvdeDexFrameworkPlugin());
            engine.attachToActivity(activity);
            // Listened to before any call, so the events.received list printed at the end holds
            // every event of the chat part.
            FlutterEngine.Events events = engine.listen(CHAT + "/events", null);
            // The same initialisation map is reused for initialize, registerForPushes,
            // unRegisterForPushes, the push and logout.
            Map<String, Object> init = map("brandId", "b1", "appInstallId", "app1");
            send(CHAT, "getSdkVersion", null);
            send(CHAT, "configure", map());
            send(CHAT, "initialize", init);
            send(CHAT, "showConversation", map("getEngagement", true, "accountId", "b1",
                    "welcomeMessage", map("message", "Hello, how can we help?", "frequency", 0, "quickReplies", List.of(map("label", "Bills", "value", "bills"))),
                    "monitoringInfoParams", map("entryPoints", List.of("sec://chat"),
                            "engagementAttributes", List.of(map("personal", map("firstname", "Ann", "lastname", "Lee"))))));
            // showConversation starts the conversation screen from the attached activity, so the
            // intent is read from that activity's record, not the application's.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            System.out.println("  opened: " + opened.getComponent().getShortClassName());
            // The recorded intent is only an intent; building it into an activity is what actually
            // shows the screen.
            conversation(Robolectric.buildActivity(ConversationActivity.class, opened).setup().get());
            send(CHAT, "removeConversation", null);
            send(CHAT, "registerForPushes", map("initializationParams", init, "gcmToken", "fcm-token-1", "redirectUri", ""));
            // Checking registration after registering and again after unregistering shows the
            // state change across the two printed replies.
            send(CHAT, "isRegisteredForPushes", map("fcmToken", "fcm-token-1", "appInstallId", "app1", "redirectUri", ""));
            send(CHAT, "unRegisterForPushes", init);
            send(CHAT, "isRegisteredForPushes", map("fcmToken", "fcm-token-1", "appInstallId", "app1", "redirectUri", ""));
            // A copy, so adding the push fields leaves init unchanged for logout.
            Map<String, Object> push = new HashMap<>(init);
            push.put("notificationData", map("brandId", "b1", "message", "An agent replied"));
            push.put("showNotification", true);
            send(CHAT, "handlePushMessage", push);
            // Listened to before newIntent, so the click event is captured.
            FlutterEngine.Events clicked = engine.listen(CHAT + "/lp_clicked_push_event_channel", null);
            // The "Type" extra picks which plugin handles the intent: "EvdeDex" here, "Sprinklr"
            // in the messenger part; newIntent's result tells whether one did.
            System.out.println("  push clicked, handled: " + engine.newIntent(new Intent().putExtra("Type", "EvdeDex")) + ", event: " + clicked.received);
            // The test* methods make the plugin fire each of its SDK callbacks; what they produce
            // shows up in events.received.
            send(CHAT, "testTokenExpired", null);
            send(CHAT, "testOnError", null);
            send(CHAT, "testOnConnectionChanged", null);
            send(CHAT, "testSdkObsoleteVersion", null);
            send(CHAT, "testSdkAuthenticationFailed", null);
            send(CHAT, "closeConversationIfRunning", null);
            send(CHAT, "displayNotification", "Your chat is waiting");
            send(CHAT, "logout", init);
            System.out.println("  events: " + events.received);
            System.out.println("  server saw: " + server.requests);
        }
    }

    /** The conversation screen over the messaging socket: a text, then structured content the agent side sends back. */
    private void conversation(ConversationActivity screen) throws Exception {
        ViewGroup messages = screen.findViewById(com.evdedex.infra.messaging.R.id.lp_messages);
        EditText input = screen.findViewById(com.evdedex.infra.messaging.R.id.lp_input);
        String card = "{\"type\":\"vertical\",\"elements\":[{\"type\":\"text\",\"text\":\"Your bill is ready\"},"
                + "{\"type\":\"button\",\"title\":\"Pay now\",\"click\":{\"actions\":[{\"type\":\"publishText\",\"text\":\"pay\"}]}}]}";
        // Sends a plain text, then the card as JSON: a vertical layout holding a text and a button
        // whose click publishes the text "pay".
        for (String text : List.of("hello", card)) {
            int before = messages.getChildCount();
            input.setText(text);
            screen.findViewById(com.evdedex.infra.messaging.R.id.lp_send).performClick();
            // Waits for two new rows, the sent message and the reply to it; e.g. from 0 rows it
            // waits for 2. It gives up after 300 pumps and goes on.
            for (int i = 0; i < 300 && messages.getChildCount() < before + 2; i++) pump();
        }
        for (int i = 0; i < messages.getChildCount(); i++) {
            View v = messages.getChildAt(i);
            // Text rows print their text; any other view prints its class name and content
            // description.
            System.out.println("  conversation: " + (v instanceof TextView ? ((TextView) v).getText() : v.getClass().getSimpleName() + " (" + v.getContentDescription() + ")"));
        }
    }

    private void messenger(Activity activity) throws Exception {
        System.out.println("== messenger plugin (React Native's part played by ReactHostStandIn)");
        ReactHostStandIn host = new ReactHostStandIn();
        // Prepared before the plugin is added and any call is sent.
        ReactHostStandIn.prepare(app);
        engine.add(new SprinklrFrameworkPlugin());
        FlutterEngine.Events events = engine.listen(MESSENGER + "/events", null);
        send(MESSENGER, "getSdkVersion", null);
        // The delegate, events listener and analytics handler are set before take_off.
        send(MESSENGER, "set_messenger_delegate", null);
        send(MESSENGER, "set_events_listener", null);
        send(MESSENGER, "set_analytics_handler", null);
        send(MESSENGER, "take_off", map("config", map("appId", "app1", "environment", "QA", "locale", "en", "themeMode", "LIGHT",
                "user", map("userId", "u1", "firstName", "Ann"), "loggerConfig", map("level", 2, "enableLogs", true, "hasCustomTransport", true))));
        send(MESSENGER, "update_user", map("user", map("userId", "u1", "firstName", "Ann", "lastName", "Lee")));
        send(MESSENGER, "start_application", map("launchOptions", map(), "chatInitialisationContext", map("topic", "bills")));
        // The messenger is opened from the application context, so the started activity is read
        // from the application's record.
        System.out.println("  opened: " + shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        // The context returned here is the one the React Native modules are built on later.
        ReactApplicationContext ctx = host.bridgeUp(app);
        // Lists the events the native side had emitted to JS by the time the bridge came up.
        System.out.println("  bridge up; JS got: " + host.eventNames());
        send(MESSENGER, "update_custom_user", map("customUser", map("plan", "SIM only")));
        send(MESSENGER, "update_locale", map("locale", "fr"));
        send(MESSENGER, "update_client_context", map("clientContext", map("channel", new ArrayList<>(List.of("app")))));
        send(MESSENGER, "update_user_context", map("userContext", map("segment", new ArrayList<>(List.of("consumer")))));
        send(MESSENGER, "update_conversation_context", map("conversationContext", map("conversationId", "c1", "context", map("topic", new ArrayList<>(List.of("roaming"))))));
        send(MESSENGER, "update_widget", map("id", "w1", "details", map("title", "Status", "description", "All good", "updatedAt", 1700000000000L, "status", "ALL_SYSTEMS_OPERATIONAL")));
        send(MESSENGER, "update_theme_mode", map("themeMode", "DARK"));
        send(MESSENGER, "get_unread_messages", null);
        send(MESSENGER, "get_open_conversations", null);
        send(MESSENGER, "set_push_enabled", map("pushEnabled", true));
        send(MESSENGER, "set_auto_request_notification_permissions", map("autoRequestNotificationPermissions", false));
        send(MESSENGER, "set_push_registration_token", map("token", "fcm-token-2"));
        // Checks that the push can be handled before handling the same kind of push.
        send(MESSENGER, "can_handle_push_event", map("message", map("et", "LIVE_CHAT_MOBILE_NOTIFICATION")));
        send(MESSENGER, "handle_push_event", map("message", map("et", "LIVE_CHAT_MOBILE_NOTIFICATION", "title", "Chat", "body", "New message")));
        send(MESSENGER, "displayNotification", "Messenger says hi");
        FlutterEngine.Events clicked = engine.listen(MESSENGER + "/sprinklr_clicked_push_event_channel", null);
        System.out.println("  push clicked, handled: " + engine.newIntent(new Intent().putExtra("Type", "Sprinklr")));
        // Runs what the click posted to the main looper before the click event is read.
        pump();
        System.out.println("  click event: " + clicked.received);
        send(MESSENGER, "close_messenger", null);
        send(MESSENGER, "logout", null);
        System.out.println("  JS got: " + host.eventNames());

        System.out.println("== the messenger's JS side calls the React Native modules");
        // Resumes the bridge context with the activity, so modules that ask for the current
        // activity get one.
        ctx.onHostResume(activity);
        Map<String, NativeModule> modules = new HashMap<>();
        // A copy, so adding the two extra packages leaves the provider's list as it was.
        List<ReactPackage> packages = new java.util.ArrayList<>(SPRMessengerPackagesProvider.getPackages());
        packages.add(new SPRPackage());
        packages.add(new SPRPushNotificationPackage(SPRMessengerActivity.class, null));
        // Modules are keyed by getName(); a module with a name already seen replaces the earlier
        // one.
        for (ReactPackage p : packages) for (NativeModule m : p.createNativeModules(ctx)) modules.put(m.getName(), m);
        System.out.println("  modules: " + modules.keySet());
        Callback print = args -> System.out.println("  JS callback: " + Arrays.toString(args));
        // The lookups must match the modules' getName() values exactly; a missing name returns
        // null and the cast call then throws NullPointerException.
        SPRMessengerActionsHandler actions = (SPRMessengerActionsHandler) modules.get("SPRMessengerActionsHandler");
        actions.handleAction("ON_UPDATE_UNREAD_MESSAGES_COUNT", JavaOnlyMap.of("success", true, "unreadMessagesCount", 2));
        actions.handleAction("ON_UPDATE_NO_OF_OPEN_CONVERSATIONS", JavaOnlyMap.of("count", 1));
        actions.handleAction("EXTERNAL", JavaOnlyMap.of("action", "openBills"));
        ((SPRMessengerAnalytics) modules.get("SPRMessengerAnalytics")).trackEvent("chat_opened", "{}");
        ((SPRMessengerAnalytics) modules.get("SPRMessengerAnalytics")).trackScreen("conversation");
        ((SPRMessengerEventsCenter) modules.get("SPRMessengerEventsCenter")).emitEvent("CHAT", "CONVERSATION_STARTED", JavaOnlyMap.of("id", "c1"));
        ((SPRMessengerLoggerTransport) modules.get("SPRLoggerTransport")).write(2, JavaOnlyArray.of("socket open", 3.0));
        ((AppState) modules.get("GlobalAppState")).checkStatus(print);
        ((SPRMessengerAppInfo) modules.get("SPRAppInfo")).pushInfo(print);
        SPRPushNotification pushModule = (SPRPushNotification) modules.get("SPRPushNotification");
        pushModule.createChannel(JavaOnlyMap.of("channelId", "chat", "channelName", "Chat"), print);
        pushModule.presentLocalNotification(JavaOnlyMap.of("id", "7", "title", "Chat", "message", "Local reminder", "channelId", "chat"));
        // The promise proxy prints how the module settles the promise, resolved or rejected.
        pushModule.getInitialNotification(promise(print));
        SSLPinningModule pinning = (SSLPinningModule) modules.get("SSLPinningModule");
        pinning.isEnabled(print);
        pinning.setPinnedDomains(JavaOnlyArray.of("chat.example.test"));
        pinning.getPinnedDomains(print);
        pinning.configure(promise(print));
        pinning.unsetPinnedDomains();
        pinning.reset();
        SPRNativeStorageModule storage = (SPRNativeStorageModule) modules.get("SPRNativeStorage");
        storage.set("lastConversation", "c1");
        storage.get("lastConversation", print);
        storage.remove("lastConversation");
        SPRAudioDeviceManagerModule audio = (SPRAudioDeviceManagerModule) modules.get("SPRAudioDeviceManager");
        audio.setup(promise(print));
        audio.getAvailableAudioDevices(promise(print));
        audio.getSelectedAudioDevice(promise(print));
        audio.chooseAudioDevice("Speaker", promise(print));
        audio.cleanup();
        ((SPRAppUpdateManager) modules.get("SPRAppUpdateManager")).showUpdateAlert("Update", "A new version is out", "market://details?id=uk.co.ee.myee");
        // Lets events the module calls posted reach the Dart event channel before they are
        // printed.
        pump();
        System.out.println("  messenger events to Dart: " + events.received);
    }
}
