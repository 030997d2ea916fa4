/*
 * Checks that the plugin reports eSIM support and activates profiles, with LpaShadow replacing the
 * platform's download so that the downloaded codes and the broadcast result can be checked.
 */
package uk.co.ee.esim_framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.euicc.EuiccManager;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEuiccManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LpaShadow.class)
public class EsimFrameworkPluginTest {
    private static final String CHANNEL = "uk.co.ee.esim_framework/methods_channel";
    private FlutterEngine engine;
    /**
     * Kept so each test can turn eUICC support on or off after the plugin is attached.
     */
    private ShadowEuiccManager euicc;

    @Before
    public void attach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        euicc = shadowOf(activity.getSystemService(EuiccManager.class));
        engine = new FlutterEngine(activity);
        engine.add(new EsimFrameworkPlugin());
        engine.attachToActivity(activity);
    }

    /**
     * Puts both keys even when a value is null, then idles the main looper so LpaShadow's result
     * broadcast is handled before the reply is read.
     */
    private FlutterEngine.Reply activate(String address, String code) {
        Map<String, Object> args = new HashMap<>();
        args.put("smpDpAddress", address);
        args.put("activationCode", code);
        FlutterEngine.Reply reply = engine.invoke(CHANNEL, "activateEsim", args);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    @Test
    public void activationDownloadsTheProfileAndTheReceiverAnswers() {
        euicc.setIsEnabled(true);
        assertEquals(true, engine.invoke(CHANNEL, "isEsimSupported", null).value);
        // downloaded is static and shared by every test, so it is emptied before the check below.
        LpaShadow.downloaded.clear();

        assertEquals(true, activate("smdp.test", "AC-1").value);
        // The code is built as LPA:1$address$code, here LPA:1$smdp.test$AC-1.
        assertEquals("[LPA:1$smdp.test$AC-1]", LpaShadow.downloaded.toString());
        // The space in A C fails the pattern, which allows no whitespace, so nothing is downloaded
        // and the reply is false.
        assertEquals(false, activate("smdp.test", "A C").value);
    }

    @Test
    public void missingArgumentsAndUnsupportedDevicesAreErrors() {
        euicc.setIsEnabled(true);
        // Argument problems come back as message strings in the value, not as error codes; a blank
        // address counts as missing.
        assertEquals("Missing address parameter", activate(" ", "AC-1").value);
        assertEquals("Missing activation code parameter", activate("smdp.test", null).value);

        euicc.setIsEnabled(false);
        assertEquals(false, engine.invoke(CHANNEL, "isEsimSupported", null).value);
        // Without eUICC support, activation fails with error code 400 instead of a false value.
        assertEquals("400", activate("smdp.test", "AC-1").errorCode);
    }
}
