/*
 * Tests the 3-D Secure plugin over its method channel and its challenge-status event channel.
 * attachThePlugin builds the engine on a fresh activity. The plugin needs initialize with
 * directory-server info and an API key, then getAuthenticationParameters, and only then
 * startChallenge or closeTransaction. call keeps idling the main looper while it waits, because
 * replies are delivered there. A local HTTP server plays the ACS and answers every challenge
 * request with a fixed CRes whose status is Y. Challenge outcomes are then read as events on the
 * status channel.
 */
package uk.co.ee.three_domain_secure_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;
import android.util.Base64;
import androidx.appcompat.app.AppCompatActivity;
import com.sun.net.httpserver.HttpServer;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThreeDomainSecurePluginTest {
    private static final String CHANNEL = "uk.co.ee.three_domain_secure_plugin/method_channel";
    private FlutterEngine engine;

    /**
     * Builds a map from alternating keys and values: map("a", 1, "b", 2) gives {a=1, b=2}. Keys
     * must be Strings, and an odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private FlutterEngine.Reply call(String method, Object args) throws InterruptedException {
        FlutterEngine.Reply reply = engine.invoke(CHANNEL, method, args);
        // The wait is bounded to at most 100 rounds of a 20 ms await with an idle between them,
        // about two seconds. After that the reply is returned whether or not it has arrived.
        for (int i = 0; i < 100 && !reply.await(20); i++) shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** The engine, with the plugin attached to an activity. */
    private void attachThePlugin() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        engine = new FlutterEngine(activity);
        engine.add(new ThreeDomainSecurePlugin());
        engine.attachToActivity(activity);
    }

    /** initialize's arguments for a directory server the SDK takes. */
    private static Map<String, Object> initializeArguments() {
        // The public key and CA are empty and the card type is maestro. This is the directory
        // server the test expects initialize to accept.
        Map<String, Object> server = map("RID", "A000000004", "publicKey", "", "CA", "", "cardType", "maestro");
        return map("directoryServerInfo", server, "apiKey", "key");
    }

    private String initializeAndAuthenticate() throws InterruptedException {
        // initialize must answer true before parameters are requested, and the parameters come
        // back as one String.
        assertEquals(true, call("initialize", initializeArguments()).value);
        return (String) call("getAuthenticationParameters", null).value;
    }

    private static Object challenge(int port) {
        String payload = "{\"acsURL\":\"http://127.0.0.1:" + port + "/creq\"}";
        // The signed content is a three-part dot-separated token. The fixed first and last parts
        // bracket a URL-safe, unwrapped Base64 payload whose acsURL points at the local server's
        // port.
        String jws = "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP) + ".c2ln";
        return map("threeDSServerTransID", "s1", "acsTransID", "a1", "acsReferenceNumber", "r1", "acsSignedContent", jws);
    }

    /**
     * Each round idles the looper and then sleeps 10 ms, for up to 200 rounds, about two seconds.
     * Too few events do not fail here, which leaves the check to the final assertion.
     */
    private void awaitEvents(FlutterEngine.Events events, int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.received.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void initializeAndCloseTransactionReplyOnTheMainThread() throws Exception {
        attachThePlugin();
        // The handler is called directly, not through the engine, so the thread that runs success
        // can be captured. A one-element array lets the anonymous class write that thread.
        Thread[] repliedOn = new Thread[1];
        CountDownLatch replied = new CountDownLatch(1);
        ((MethodChannel.MethodCallHandler) engine.getHandler(CHANNEL)).onMethodCall(new MethodCall("initialize", initializeArguments()),
                new MethodChannel.Result() {
                    @Override public void success(Object result) { repliedOn[0] = Thread.currentThread(); replied.countDown(); }

                    @Override public void error(String code, String message, Object details) { replied.countDown(); }

                    @Override public void notImplemented() { replied.countDown(); }
                });
        // This loop waits for any reply, even an error, with the same bound as call.
        for (int i = 0; i < 100 && !replied.await(20, TimeUnit.MILLISECONDS); i++) shadowOf(Looper.getMainLooper()).idle();
        // closeTransaction needs an open transaction, so authentication parameters are requested
        // first.
        call("getAuthenticationParameters", null);
        FlutterEngine.Reply closed = call("closeTransaction", null);
        // success must run on the main looper's thread, even when initialize does its work
        // elsewhere.
        assertEquals(Looper.getMainLooper().getThread(), repliedOn[0]);
        assertEquals("success", closed.kind);
    }

    @Test
    public void aRecreatedActivityHostsTheProgressView() throws Exception {
        attachThePlugin();
        assertEquals(true, call("initialize", initializeArguments()).value);
        AppCompatActivity recreated = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Attaching a second activity after initialize must move the plugin to it. The progress
        // dialog shown during getAuthenticationParameters is expected to use the new activity.
        engine.attachToActivity(recreated);
        call("getAuthenticationParameters", null);
        // The dialog's context is a wrapper, so its base context is the one compared with the
        // recreated activity.
        Object host = ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext();
        call("closeTransaction", null);
        assertEquals(recreated, host);
    }

    @Test
    public void challengeOutcomesReachTheEventChannel() throws Exception {
        attachThePlugin();
        FlutterEngine.Events status = engine.listen("uk.co.ee.three_domain_secure_plugin/challenge_status_event_channel", null);

        // With no public key or CA and the amex card type, initialize is expected to fail with
        // code 002. Asking for parameters without a successful initialize then gives 003.
        assertEquals("002", call("initialize", map("directoryServerInfo", map("RID", "A1", "cardType", "amex"), "apiKey", "k")).errorCode);
        assertEquals("003", call("getAuthenticationParameters", null).errorCode);

        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // each ACS URL.
        HttpServer acs = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        acs.createContext("/creq", exchange -> {
            String creq = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A request whose acsTransID is "slow" blocks until the finally block releases it.
            // This leaves the second challenge unanswered while the looper advances.
            if (creq.contains("\"acsTransID\":\"slow\"")) {
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            }
            byte[] cres = "{\"messageType\":\"CRes\",\"transStatus\":\"Y\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, cres.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(cres);
            }
        });
        acs.start();
        try {
            String parameters = initializeAndAuthenticate();
            // The parameters must contain message version 2.1.0 and a P-256 curve entry with
            // backslash-escaped quotes, meaning that part is JSON nested inside a string.
            assertTrue(parameters, parameters.contains("\"messageVersion\":\"2.1.0\"") && parameters.contains("\\\"crv\\\":\\\"P-256\\\""));
            // The first challenge gets the fixed CRes, so its transStatus Y is expected as the
            // first event.
            engine.invoke(CHANNEL, "startChallenge", challenge(acs.getAddress().getPort()));
            awaitEvents(status, 1);

            initializeAndAuthenticate();
            // These arguments nest the transaction ids under transactionResult and the signed
            // content under challengeData, reusing a token that points at the same server.
            Map<String, Object> slow = map("transactionResult", map("threeDSServerTransID", "s2", "acsTransID", "slow"),
                    "challengeData", map("acsSignedContent", ((Map<?, ?>) challenge(acs.getAddress().getPort())).get("acsSignedContent")));
            engine.invoke(CHANNEL, "startChallenge", slow);
            // The main looper is advanced five minutes while the ACS holds the slow request. The
            // second event is expected to be 3003.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            awaitEvents(status, 2);

            initializeAndAuthenticate();
            // The third challenge carries only an acsTransID and no signed content, and its event
            // is expected to be 3004.
            engine.invoke(CHANNEL, "startChallenge", map("acsTransID", "a3"));
            awaitEvents(status, 3);
            // Events are expected in challenge order, compared as their joined string forms.
            assertEquals("[Y, 3003, 3004]", status.received.toString());
        } finally {
            // Releasing the latch first lets a handler thread still blocked on the slow request
            // finish before the server stops.
            release.countDown();
            acs.stop(0);
        }
    }
}
