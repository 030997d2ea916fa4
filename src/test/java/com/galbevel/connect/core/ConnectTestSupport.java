/*
 * Sets up the servers an SDK test talks to and tears them down again. The constructor starts the
 * REST server and publishes its address in a system property, and startBroker does the same for an
 * optional MQTT broker. Result turns an asynchronous callback into a value the test thread waits
 * for. close shuts the SDK down first if it is running, then the broker, then the REST server.
 */
package com.galbevel.connect.core;

import android.app.Application;

import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.exception.ICException;

import connectserver.ConnectServer;


import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Starts the local REST server (and on request an MQTT broker) and drives the SDK's start and registration. */
public final class ConnectTestSupport implements AutoCloseable {
    public final Application app = RuntimeEnvironment.getApplication();
    public final ConnectServer rest;
    /**
     * Null until startBroker runs; close stops it only then.
     */
    private io.moquette.broker.Server broker;

    public ConnectTestSupport() throws Exception {
        rest = new ConnectServer();
        System.setProperty(com.galbevel.connect.core.internal.server.Server.ADDRESS_PROPERTY, rest.address());
    }

    /** Starts an MQTT broker on 127.0.0.1 and an ephemeral port, and points the SDK at it. */
    public String startBroker() throws Exception {
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        // Port 0 lets the OS pick a free port, read back later with getPort.
        config.setProperty("port", "0");
        // No persistence and anonymous access, so no stored state or credentials carry between
        // tests.
        config.setProperty("persistence_enabled", "false");
        config.setProperty("allow_anonymous", "true");
        broker = new io.moquette.broker.Server();
        broker.startServer(config);
        // the broker binds on its own threads: wait (bounded) until it accepts connections
        for (int i = 0; i < 100; i++) {
            // A successful connect means the broker is listening. try-with-resources closes the
            // probe at once.
            try (java.net.Socket probe = new java.net.Socket("127.0.0.1", broker.getPort())) {
                break;
            } catch (java.io.IOException notYet) {
                // After 100 failed probes (about 5 s) the loop ends and the address is returned
                // anyway.
                Thread.sleep(50);
            }
        }
        String address = "tcp://127.0.0.1:" + broker.getPort();
        System.setProperty(com.galbevel.connect.core.messaging.ICMessaging.BROKER_PROPERTY, address);
        return address;
    }

    public void start() {
        // Uses a fixed app id and client key. Calling this again without a shutdown throws
        // AlreadyInitialized.
        IMIconnect.startup(app, new ICConfig("app-1", "key-1"));
    }

    /** Starts the SDK and registers device-1 for alice. */
    public void startAndRegister() throws Exception {
        start();
        ICException error = register(new ICDeviceProfile("device-1", "alice"));
        assertNull(error);
    }

    public ICException register(ICDeviceProfile profile) throws Exception {
        Result<ICException> result = new Result<>();
        // The callback may run on another thread. get blocks until it does and returns its
        // exception, null on success.
        IMIconnect.register(profile, (bundle, e) -> result.set(e));
        return result.get();
    }

    @Override
    public void close() throws Exception {
        // Skipped when the SDK never started, since shutdown then reports NotInitialized. Waiting
        // on the callback lets the next test start stopped.
        if (IMIconnect.isStarted()) {
            Result<ICException> stopped = new Result<>();
            IMIconnect.shutdown((ICShutdownCallback) stopped::set);
            stopped.get();
        }
        if (broker != null) {
            broker.stopServer();
        }
        rest.close();
    }

    /** One value handed over by a callback on another thread. */
    public static final class Result<T> {
        /**
         * Counted down once by set. get waits on it for at most 10 s and fails with "callback not
         * called" on timeout.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        private final AtomicReference<T> value = new AtomicReference<>();

        public void set(T newValue) {
            // The value is stored before the countdown, so get reads it once await returns.
            value.set(newValue);
            done.countDown();
        }

        public T get() throws InterruptedException {
            assertTrue("callback not called", done.await(10, TimeUnit.SECONDS));
            return value.get();
        }
    }
}
