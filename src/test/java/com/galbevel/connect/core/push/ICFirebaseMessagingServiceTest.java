/*
 * Checks that ICFirebaseMessagingService passes a push on to the SDK's messaging listeners only
 * when the device is registered, and that a new token reaches the server. service() registers a
 * listener that collects messages into received before it creates the service, and each test then
 * calls the service's callbacks directly. ConnectTestSupport gives each test a fresh SDK and a
 * REST side that the token test reads through connect.rest.
 */
package com.galbevel.connect.core.push;

import android.os.Bundle;

import com.galbevel.connect.core.ConnectTestSupport;
import com.galbevel.connect.core.callbacks.ICMessagingListener;
import com.galbevel.connect.core.enums.ICConnectionStatus;
import com.galbevel.connect.core.enums.ICMessageChannel;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ICFirebaseMessagingServiceTest {
    private ConnectTestSupport connect;
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<ICMessage> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        connect = new ConnectTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        connect.close();
    }

    private ICFirebaseMessagingService service() {
        // The listener is registered before the service exists, so no message the service passes
        // on can be missed.
        ICMessaging.getInstance().registerListener(new ICMessagingListener() {
            @Override
            public void onMessageReceived(ICMessage message) {
                received.add(message);
            }

            @Override
            public void onConnectionStatusChanged(ICConnectionStatus status, ICException exception) {
            }
        });
        return Robolectric.buildService(ICFirebaseMessagingService.class).create().get();
    }

    /**
     * A minimal data push: a message id so Firebase accepts it, and one plain field.
     */
    private static RemoteMessage push() {
        Bundle data = new Bundle();
        data.putString("google.message_id", "push-1");
        data.putString("message", "hello");
        return new RemoteMessage(data);
    }

    @Test
    public void aPushReachesTheListeners() throws Exception {
        connect.startAndRegister();
        service().onMessageReceived(push());
        assertEquals(1, received.size());
        assertEquals(ICMessageChannel.Push, received.get(0).getChannel());
    }

    @Test
    public void aPushForAnUnregisteredDeviceIsDropped() throws Exception {
        // Started but not registered, so the service drops the push and the listener never runs.
        connect.start();
        service().onMessageReceived(push());
        assertTrue(received.isEmpty());
    }

    @Test
    public void aNewTokenGoesToTheServer() throws Exception {
        connect.startAndRegister();
        service().onNewToken("token-1");
        // The token is uploaded off the test thread; this polls the device record up to 100 times,
        // 20 ms apart (about 2 s), until pushToken appears.
        for (int i = 0; i < 100 && !connect.rest.device("device-1").has("pushToken"); i++) {
            Thread.sleep(20);
        }
        assertEquals("token-1", connect.rest.device("device-1").getString("pushToken"));
    }
}
