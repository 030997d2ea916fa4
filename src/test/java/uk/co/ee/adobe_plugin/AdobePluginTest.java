/*
 * Checks that the plugin refuses to initialize until an activity is attached, then gives a
 * 38-digit ECID, appends it to a URL, and reports bad or unknown calls through error codes or
 * notImplemented.
 */
package uk.co.ee.adobe_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdobePluginTest {
    @Test
    public void initializesThenGivesTheEcidAndAppendsItToUrls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(activity);
        engine.add(new AdobePlugin());

        // Invoked before attachToActivity, so the plugin answers error 100 instead of
        // initializing.
        FlutterEngine.Reply noActivity = engine.invoke("adobe_plugin", "initializeAdobe", Collections.singletonMap("launchId", "l1"));
        assertEquals("100", noActivity.errorCode);

        engine.attachToActivity(activity);
        // Replies are read right after invoke with no looper idling, so these methods must answer
        // synchronously.
        assertEquals("success", engine.invoke("adobe_plugin", "initializeAdobe", Collections.singletonMap("launchId", "l1")).kind);
        String ecid = (String) engine.invoke("adobe_plugin", "getAdobeEcid", null).value;
        assertTrue(ecid, ecid.matches("\\d{38}"));
        String url = (String) engine.invoke("adobe_plugin", "appendIdentityIdToUrl", Collections.singletonMap("url", "https://a.test/p?q=1")).value;
        assertTrue(url, url.equals("https://a.test/p?q=1&ecid=" + ecid));

        assertEquals("102", engine.invoke("adobe_plugin", "appendIdentityIdToUrl", Collections.singletonMap("url", "")).errorCode);
        // An empty url and no arguments at all both fail with 102.
        assertEquals("102", engine.invoke("adobe_plugin", "appendIdentityIdToUrl", null).errorCode);
        assertEquals("notImplemented", engine.invoke("adobe_plugin", "trackAction", null).kind);
    }
}
