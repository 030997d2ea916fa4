/*
 * Drives a set of plugins from the Dart side inside Robolectric. One engine is built on an
 * activity whose eUICC reports itself enabled and which has an Android ID, every plugin is added,
 * and then the activity is attached. run sends each plugin's calls in turn through call, which
 * idles the main looper until the reply lands and then prints it. threeDomainSecure and medallia
 * work the same way for two plugins that also need event listeners, and the first of them also
 * needs a local HTTP server. All the helpers share the engine field, so they work only after run
 * has built and attached the engine and before its final destroy.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.euicc.EuiccManager;
import android.util.Base64;
import androidx.appcompat.app.AppCompatActivity;
import com.bt.medallia_framework.MedalliaFrameworkPlugin;
import com.solsaria.wifi_connect_plugin.WifiConnectPlugin;
import com.sun.net.httpserver.HttpServer;
import io.flutter.embedding.engine.FlutterEngine;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEuiccManager;
import uk.co.ee.adobe_plugin.AdobePlugin;
import uk.co.ee.esim_framework.EsimFrameworkPlugin;
import uk.co.ee.esim_framework.LpaShadow;
import uk.co.ee.fraud_force_plugin.FraudForcePlugin;
import uk.co.ee.guid_plugin.GuidPlugin;
import uk.co.ee.object_box_native_loader.ObjectBoxNativeLoaderPlugin;
import uk.co.ee.task_switcher_cloak.TaskSwitcherCloakPlugin;
import uk.co.ee.three_domain_secure_plugin.ThreeDomainSecurePlugin;

/**
 * Does the Flutter engine's part for the plugins of part "plugins": attaches each plugin, sends it
 * method calls and prints the replies and events. Run:
 * mvn -B test -Dtest=PluginsFlutterExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LpaShadow.class)
public class PluginsFlutterExample {
    /**
     * Set in run and read by call, threeDomainSecure and medallia, so those helpers work only
     * between the engine's creation and its destroy at the end of run.
     */
    private FlutterEngine engine;

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The device: an eSIM-capable phone with an Android ID.
        ShadowEuiccManager euicc = shadowOf(activity.getSystemService(EuiccManager.class));
        // Makes the eUICC report itself enabled, which is what isEsimSupported answers true for
        // until the switch further down turns it off.
        euicc.setIsEnabled(true);
        // GuidPluginTest shows getGuid failing with error 501 when no Android ID is set, so this
        // value is what that plugin returns here.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c9a7e21f04b68");

        // Plugins are added before attachToActivity below; AdobePluginTest shows initializeAdobe
        // failing with code 100 until an activity is attached, so calls that need the activity
        // come only after that line.
        engine = new FlutterEngine(activity);
        engine.add(new AdobePlugin());
        engine.add(new EsimFrameworkPlugin());
        engine.add(new FraudForcePlugin());
        engine.add(new GuidPlugin());
        engine.add(new TaskSwitcherCloakPlugin());
        engine.add(new ThreeDomainSecurePlugin());
        engine.add(new MedalliaFrameworkPlugin());
        engine.add(new WifiConnectPlugin());
        // Loads its native library on attach; it isn't on this machine, so the load fails quietly.
        engine.add(new ObjectBoxNativeLoaderPlugin());
        engine.attachToActivity(activity);

        System.out.println("== adobe_plugin");
        call("adobe_plugin", "getAdobeEcid", null);
        call("adobe_plugin", "initializeAdobe", map("launchId", "launch-env-1"));
        call("adobe_plugin", "enableAdobeTarget", null);
        call("adobe_plugin", "disableAdobeTarget", null);
        call("adobe_plugin", "getAdobeEcid", null);
        call("adobe_plugin", "appendIdentityIdToUrl", map("url", "https://example.invalid/offers?x=1"));
        call("adobe_plugin", "appendIdentityIdToUrl", map("url", ""));
        call("adobe_plugin", "trackState", null);

        String esim = "uk.co.ee.esim_framework/methods_channel";
        System.out.println("== " + esim);
        call(esim, "isEsimSupported", null);
        call(esim, "activateEsim", map("smpDpAddress", "127.0.0.1", "activationCode", "K2-4F7A-19QX"));
        System.out.println("  profiles the device downloaded: " + LpaShadow.downloaded);
        call(esim, "activateEsim", map("smpDpAddress", "127.0.0.1"));
        // The space in the code makes LpaShadow's pattern fail, so the download broadcasts an
        // error result and the reply is false.
        call(esim, "activateEsim", map("smpDpAddress", "127.0.0.1", "activationCode", "bad code"));
        call(esim, "eraseEsim", null);
        // With the eUICC turned off, isEsimSupported answers false and activateEsim fails with
        // error code 400, even for the code that worked above.
        euicc.setIsEnabled(false);
        call(esim, "isEsimSupported", null);
        call(esim, "activateEsim", map("smpDpAddress", "127.0.0.1", "activationCode", "K2-4F7A-19QX"));

        System.out.println("== fraud_force_plugin");
        // Asked before initializeFraudForce, the blackbox comes back as error 0; once initialized
        // it carries the device attributes, as FraudForcePluginTest shows.
        call("fraud_force_plugin", "getBlackbox", null);
        call("fraud_force_plugin", "initializeFraudForce", map("subscriberKey", "sub-key-1"));
        call("fraud_force_plugin", "getBlackbox", null);
        call("fraud_force_plugin", "refresh", null);
        // The plugin sends no reply for collect, so call gives up after its second and prints the
        // no-reply text.
        call("fraud_force_plugin", "collect", null);

        System.out.println("== guid_plugin");
        call("guid_plugin", "getGuid", null);
        call("guid_plugin", "getUuid", null);

        String cloak = "uk.co.ee.task_switcher_cloak/methods_channel";
        System.out.println("== " + cloak);
        for (String m : Arrays.asList("getPlatformVersion", "getIsRootedDevice", "blurAppTaskSwitcher", "setBackgroundColor",
                "setLogo", "excludeFoldersFromBackup", "hide")) {
            call(cloak, m, null);
        }

        threeDomainSecure();
        medallia();

        System.out.println("== wifi_connect_plugin");
        call("wifi_connect_plugin", "getPlatformVersion", null);
        call("wifi_connect_plugin", "canUseAddWifiApi", null);
        call("wifi_connect_plugin", "addWifiNetwork", map("ssid", "Home"));
        // Invoked directly rather than through call, because this reply is only expected after the
        // activity result fed in below, and it is printed after that.
        FlutterEngine.Reply added = engine.invoke("wifi_connect_plugin", "addWifiNetwork", map("ssid", "Home", "password", "secret123"));
        System.out.println("  settings screen opened: " + shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The result data holds a one-element list with Settings.ADD_WIFI_RESULT_SUCCESS, under
        // the same key as Settings.EXTRA_WIFI_NETWORK_RESULT_LIST.
        Intent data = new Intent().putIntegerArrayListExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST",
                new ArrayList<>(Arrays.asList(Settings.ADD_WIFI_RESULT_SUCCESS)));
        // Hands the result back through the engine with request code 1014 and RESULT_OK; the
        // pending addWifiNetwork reply is printed only after this.
        engine.activityResult(1014, Activity.RESULT_OK, data);
        System.out.println("wifi_connect_plugin.addWifiNetwork(Home) -> " + added);
        call("wifi_connect_plugin", "connect", null);
        engine.destroy();
    }

    /**
     * Runs one challenge against a local HTTP server on /challenge, then a second round without
     * challenge data, then an initialize with sparser server info, printing each reply and the
     * status events.
     */
    private void threeDomainSecure() throws Exception {
        String channel = "uk.co.ee.three_domain_secure_plugin/method_channel";
        System.out.println("== " + channel);
        // Listening starts before any challenge, so status.received collects the events of both
        // rounds.
        FlutterEngine.Events status = engine.listen("uk.co.ee.three_domain_secure_plugin/challenge_status_event_channel", null);
        // Port 0 lets the system pick a free port, which is read back when the acsURL is built.
        HttpServer acs = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        acs.createContext("/challenge", exchange -> {
            String creq = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("  ACS got " + creq);
            // Every request to /challenge gets this same JSON with status 200, whatever its body;
            // the length sent in the headers is the byte count.
            byte[] cres = "{\"messageType\":\"CRes\",\"transStatus\":\"Y\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, cres.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(cres);
            }
        });
        acs.start();
        try {
            Map<String, Object> server = map("RID", "A000000003", "publicKey", "", "CA", "", "cardType", "visa");
            call(channel, "initialize", map("directoryServerInfo", server, "apiKey", "api-key-1", "bundleId", "uk.co.ee.myee"));
            call(channel, "getAuthenticationParameters", null);
            String payload = "{\"acsURL\":\"http://127.0.0.1:" + acs.getAddress().getPort() + "/challenge\"}";
            // The payload with the acsURL becomes the middle of three dot-separated parts, encoded
            // as URL-safe Base64 with no padding or line breaks so that it can sit between the
            // dots.
            String jws = "eyJhbGciOiJQUzI1NiJ9." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".c2ln";
            call(channel, "startChallenge", map("transactionResult", map("threeDSServerTransID", "3ds-1", "acsTransID", "acs-1",
                    "acsReferenceNumber", "ref-1"), "challengeData", map("acsSignedContent", jws)));
            System.out.println("  status events: " + status.received);
            call(channel, "closeTransaction", null);

            call(channel, "initialize", map("directoryServerInfo", server, "apiKey", "api-key-1", "bundleId", "uk.co.ee.myee"));
            call(channel, "getAuthenticationParameters", null);
            // Here the transaction id sits at the top level and there is no challengeData, unlike
            // the first startChallenge.
            call(channel, "startChallenge", map("threeDSServerTransID", "3ds-2"));
            System.out.println("  status events: " + status.received);
            // Directory server info without publicKey or CA, and no bundleId.
            call(channel, "initialize", map("directoryServerInfo", map("RID", "A000000003", "cardType", "amex"), "apiKey", "k"));
            call(channel, "getAuthenticationParameters", null);
            call(channel, "closeTransaction", null);
            call(channel, "verify", null);
        } finally {
            // Stopped in finally so the port is released even when a call throws.
            acs.stop(0);
        }
    }

    /**
     * Calls the plugin before initSDK, after it (twice in a row), and around a stop and its
     * revert, collecting form events from one of the two event channels it listens on.
     */
    private void medallia() throws Exception {
        String channel = "com.bt.medallia_framework/methods_channel";
        System.out.println("== " + channel);
        FlutterEngine.Events forms = engine.listen("com.bt.medallia_framework/form_events", null);
        // The intercept channel gets a listener, but its events are neither kept nor printed.
        engine.listen("com.bt.medallia_framework/intercept_events", null);
        call(channel, "showFormVOCSDK", map("formID", "9041"));
        call(channel, "initSDK", map("token", "api-token-1"));
        call(channel, "initSDK", map("token", "api-token-1"));
        call(channel, "getPlatformVersion", null);
        call(channel, "setDebugLogLevelVOCSDK", null);
        call(channel, "showFormVOCSDK", map("formID", "9041"));
        call(channel, "setCustomParameterVOCSDK", map("name", "plan", "value", "postpay"));
        call(channel, "disableInterceptVOCSDK", null);
        call(channel, "enableInterceptVOCSDK", null);
        call(channel, "updateCustomLocaleVOCSDK", map("locale", "en-GB"));
        call(channel, "handleNotificationVOCSDK", map("formId", "9042"));
        call(channel, "stopSDKVOCSDK", map("clearData", false));
        call(channel, "showFormVOCSDK", map("formID", "9041"));
        call(channel, "revertStopSDKVOCSDK", null);
        call(channel, "showFormVOCSDK", map("formID", "9041"));
        call(channel, "closeAllForms", null);
        System.out.println("  form events: " + forms.received);
    }

    /** Sends one call and prints its reply, waiting while the main looper runs. */
    private FlutterEngine.Reply call(String channel, String method, Object arguments) throws InterruptedException {
        // Alternates idling the main looper, where the plugin can post its reply, with 20 ms
        // waits, for at most one second in all.
        FlutterEngine.Reply reply = engine.invoke(channel, method, arguments);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(1);
        boolean done = false;
        while (!done && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            done = reply.await(20);
        }
        // One more idle runs whatever the reply left queued on the main looper before anything is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the text after the last dot, so uk.co.ee.esim_framework/methods_channel prints as
        // esim_framework/methods_channel; a name with no dot, such as adobe_plugin, stays whole
        // because lastIndexOf gives -1.
        String shortName = channel.substring(channel.lastIndexOf('.') + 1);
        System.out.println(shortName + "." + method + "(" + (arguments == null ? "" : arguments) + ") -> "
                + (done ? reply : "no reply (the plugin's code sends none)"));
        return reply;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new HashMap<>();
        // Reads the arguments as key, value pairs; a repeated key keeps its last value, and an odd
        // count throws on the missing last value.
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
