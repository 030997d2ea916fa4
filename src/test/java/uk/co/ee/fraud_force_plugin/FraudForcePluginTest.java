/*
 * Checks that the blackbox is refused before initializeFraudForce and afterwards carries the
 * subscriber key, and that collect gets no reply.
 */
package uk.co.ee.fraud_force_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FraudForcePluginTest {
    /**
     * Idles the main looper between 20 ms waits for at most 100 rounds, so it gives up after about
     * two seconds and returns the reply either way.
     */
    private FlutterEngine.Reply blackbox(FlutterEngine engine) throws InterruptedException {
        FlutterEngine.Reply reply = engine.invoke("fraud_force_plugin", "getBlackbox", null);
        for (int i = 0; i < 100 && !reply.await(20); i++) shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    @Test
    public void blackboxNeedsInitializeAndCarriesTheDeviceAttributes() throws InterruptedException {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.add(new FraudForcePlugin());
        // Before initializeFraudForce, the blackbox fails with error code 0.
        assertEquals("0", blackbox(engine).errorCode);

        assertEquals("success", engine.invoke("fraud_force_plugin", "initializeFraudForce", Collections.singletonMap("subscriberKey", "k1")).kind);
        assertEquals("success", engine.invoke("fraud_force_plugin", "refresh", null).kind);
        String box = (String) blackbox(engine).value;
        // The first four characters are dropped and the rest is Base64-decoded into the attribute
        // JSON checked next.
        String attributes = new String(Base64.decode(box.substring(4), Base64.DEFAULT));
        assertTrue(attributes, attributes.contains("\"subscriberKey\":\"k1\""));

        FlutterEngine.Reply unknown = engine.invoke("fraud_force_plugin", "collect", null);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, await(0) still returning false shows that the plugin sent no reply for
        // collect.
        assertFalse(unknown.await(0));
    }
}
