/*
 * Checks that getGuid returns the Android ID from secure settings, fails with 501 when none is
 * set, and that getUuid is not implemented.
 */
package uk.co.ee.guid_plugin;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;
import io.flutter.embedding.engine.FlutterEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuidPluginTest {
    @Test
    public void givesTheAndroidIdAndAnErrorWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        engine.add(new GuidPlugin());
        // No Android ID has been stored yet in this fresh application, so the plugin answers error
        // 501.
        assertEquals("501", engine.invoke("guid_plugin", "getGuid", null).errorCode);

        // The value is read at call time, so setting it afterwards on the same engine is enough.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", engine.invoke("guid_plugin", "getGuid", null).value);
        assertEquals("notImplemented", engine.invoke("guid_plugin", "getUuid", null).kind);
    }
}
