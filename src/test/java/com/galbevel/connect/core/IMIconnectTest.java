/*
 * Covers the SDK's static lifecycle: startup and shutdown, device registration, profile updates
 * and removals, event publishing, policy polling and security-token refusals. Each test runs
 * against a fresh ConnectTestSupport. The SDK keeps its started and registered state in static
 * members and stored preferences, so the teardown, which shuts it down if running and closes the
 * servers, is what keeps tests apart. Asynchronous calls hand back a null ICException on success
 * or one carrying an ICErrorCode, and tests block on a Result to read it.
 */
package com.galbevel.connect.core;

import android.os.Bundle;

import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.callbacks.ICStartupCallback;
import com.galbevel.connect.core.enums.ICDeviceProfileParam;
import com.galbevel.connect.core.enums.ICEnvironment;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.exception.ICRestException;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class IMIconnectTest {
    private ConnectTestSupport connect;

    @Before
    public void setUp() throws Exception {
        // A new REST server per test, so device records from earlier tests are gone.
        connect = new ConnectTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        connect.close();
    }

    @Test
    public void startupAndShutdown() throws Exception {
        assertFalse(IMIconnect.isStarted());
        connect.start();
        assertTrue(IMIconnect.isStarted());
        try {
            // A second startup while running throws at once with AlreadyInitialized rather than
            // reporting through a callback.
            connect.start();
            fail("second startup");
        } catch (Exception e) {
            assertEquals(ICErrorCode.AlreadyInitialized, ((ICException) e).getErrorCode());
        }
        ConnectTestSupport.Result<ICException> stopped = new ConnectTestSupport.Result<>();
        // The cast fixes which functional interface the method reference targets.
        IMIconnect.shutdown((ICShutdownCallback) stopped::set);
        assertNull(stopped.get());
        assertFalse(IMIconnect.isStarted());
    }

    @Test
    public void startupRejectsAConfigWithoutClientKey() {
        try {
            // An empty client key is rejected with InvalidParameterValue and leaves the SDK
            // stopped.
            IMIconnect.startup(connect.app, new ICConfig("app-1", ""));
            fail("started without a client key");
        } catch (Exception e) {
            assertEquals(ICErrorCode.InvalidParameterValue, ((ICException) e).getErrorCode());
        }
        assertFalse(IMIconnect.isStarted());
    }

    @Test
    public void aFailedStartupWithCallbackCanBeRetried() throws Exception {
        // no config stored yet, so the startup that loads it fails
        ConnectTestSupport.Result<ICException> failed = new ConnectTestSupport.Result<>();
        IMIconnect.startup(connect.app, (ICStartupCallback) failed::set);
        assertEquals(ICErrorCode.InvalidParameterValue, failed.get().getErrorCode());
        // The failed attempt leaves nothing started, so a plain startup with a config then
        // succeeds.
        connect.start();
        assertTrue(IMIconnect.isStarted());
    }

    @Test
    public void shutdownBeforeStartupReportsNotInitialized() throws Exception {
        ConnectTestSupport.Result<ICException> stopped = new ConnectTestSupport.Result<>();
        IMIconnect.shutdown((ICShutdownCallback) stopped::set);
        // Shutdown with nothing started still calls back, with NotInitialized.
        assertEquals(ICErrorCode.NotInitialized, stopped.get().getErrorCode());
    }

    @Test
    public void registerAndUnregister() throws Exception {
        connect.startAndRegister();
        assertTrue(IMIconnect.isRegistered());
        assertEquals("device-1", IMIconnect.getDeviceId());
        assertEquals("alice", IMIconnect.getDeviceProfile().getAppUserId());
        // The server's record for the device holds the app id from the config.
        assertEquals("app-1", connect.rest.device("device-1").getString("appId"));

        ConnectTestSupport.Result<ICException> unregistered = new ConnectTestSupport.Result<>();
        IMIconnect.unregister((bundle, e) -> unregistered.set(e));
        // Unregistering clears the device id locally and deletes the server's record.
        assertNull(unregistered.get());
        assertFalse(IMIconnect.isRegistered());
        assertNull(IMIconnect.getDeviceId());
        assertNull(connect.rest.device("device-1"));
    }

    @Test
    public void registrationSurvivesARestart() throws Exception {
        connect.startAndRegister();
        ConnectTestSupport.Result<ICException> stopped = new ConnectTestSupport.Result<>();
        IMIconnect.shutdown((ICShutdownCallback) stopped::set);
        stopped.get();
        // The profile is restored on restart without registering again.
        connect.start();
        assertTrue(IMIconnect.isRegistered());
        assertEquals("alice", IMIconnect.getDeviceProfile().getAppUserId());
    }

    @Test
    public void aRestartWithTheStoredConfigKeepsItsEnvironment() throws Exception {
        // The environment is stored with the config, and the later startup without a config reads
        // it back.
        IMIconnect.startup(connect.app, new ICConfig("app-1", "key-1", ICEnvironment.US));
        ConnectTestSupport.Result<ICException> stopped = new ConnectTestSupport.Result<>();
        IMIconnect.shutdown((ICShutdownCallback) stopped::set);
        stopped.get();
        IMIconnect.startup(connect.app);
        assertTrue(IMIconnect.isStarted());
        assertEquals("US", Preferences.getString(PreferenceKey.Environment));
    }

    @Test
    public void registerWithoutAnAppUserGetsOneFromTheServer() throws Exception {
        connect.start();
        // Given only a device id, the server supplies the app user id, derived here from the
        // device id, and the profile marks it as system generated.
        assertNull(connect.register(new ICDeviceProfile("device-2")));
        assertEquals("user-device-2", IMIconnect.getDeviceProfile().getAppUserId());
        assertTrue(IMIconnect.getDeviceProfile().isAppUserSystemGenerated());
    }

    @Test
    public void registerFailsBeforeStartupAndWhenTheServerIsDown() throws Exception {
        // Before startup a register call fails with NotInitialized. After startup an empty device
        // id fails with InvalidParameterValue.
        assertEquals(ICErrorCode.NotInitialized, connect.register(new ICDeviceProfile("device-1")).getErrorCode());
        connect.start();
        assertEquals(ICErrorCode.InvalidParameterValue, connect.register(new ICDeviceProfile("")).getErrorCode());
        // With the REST server closed, registration fails as an ICRestException and nothing is
        // recorded as registered.
        connect.rest.close();
        ICException error = connect.register(new ICDeviceProfile("device-1", "alice"));
        assertTrue(error instanceof ICRestException);
        assertFalse(IMIconnect.isRegistered());
    }

    @Test
    public void registeringTheSameUserTwiceFails() throws Exception {
        connect.startAndRegister();
        // Registering again with the same profile yields AlreadyRegistered.
        ICException error = connect.register(new ICDeviceProfile("device-1", "alice"));
        assertEquals(ICErrorCode.AlreadyRegistered, error.getErrorCode());
    }

    @Test
    public void updateUserIdAndCustomerId() throws Exception {
        connect.startAndRegister();
        ConnectTestSupport.Result<ICException> user = new ConnectTestSupport.Result<>();
        // Each update is awaited before the next starts, since both change the same profile.
        IMIconnect.updateProfileData(ICDeviceProfileParam.UserId, "alice-2", (bundle, e) -> user.set(e));
        assertNull(user.get());
        ConnectTestSupport.Result<ICException> customer = new ConnectTestSupport.Result<>();
        IMIconnect.updateProfileData(ICDeviceProfileParam.CustomerId, "customer-7", (bundle, e) -> customer.set(e));
        assertNull(customer.get());

        assertEquals("alice-2", IMIconnect.getDeviceProfile().getAppUserId());
        assertEquals("customer-7", IMIconnect.getDeviceProfile().getCustomerId());
        // Both updates also reach the server's device record.
        assertEquals("alice-2", connect.rest.device("device-1").getString("appUserId"));
        assertEquals("customer-7", connect.rest.device("device-1").getString("customerId"));
    }

    @Test
    public void updateProfileNeedsARegistrationAndAValue() throws Exception {
        connect.start();
        ConnectTestSupport.Result<ICException> notRegistered = new ConnectTestSupport.Result<>();
        // Updates need a registration first. Afterwards an empty value is refused with
        // InvalidParameterValue.
        IMIconnect.updateProfileData(ICDeviceProfileParam.UserId, "bob", (bundle, e) -> notRegistered.set(e));
        assertEquals(ICErrorCode.NotRegistered, notRegistered.get().getErrorCode());

        assertNull(connect.register(new ICDeviceProfile("device-1", "alice")));
        ConnectTestSupport.Result<ICException> empty = new ConnectTestSupport.Result<>();
        IMIconnect.updateProfileData(ICDeviceProfileParam.CustomerId, "", (bundle, e) -> empty.set(e));
        assertEquals(ICErrorCode.InvalidParameterValue, empty.get().getErrorCode());
    }

    @Test
    public void publishEvent() throws Exception {
        Bundle event = new Bundle();
        event.putString("screen", "bills");
        ConnectTestSupport.Result<ICException> notStarted = new ConnectTestSupport.Result<>();
        // The callback's first argument is not used; only the exception is checked.
        IMIconnect.publishEvent(event, (failed, e) -> notStarted.set(e));
        assertEquals(ICErrorCode.NotInitialized, notStarted.get().getErrorCode());

        connect.startAndRegister();
        ConnectTestSupport.Result<ICException> published = new ConnectTestSupport.Result<>();
        IMIconnect.publishEvent(event, (failed, e) -> published.set(e));
        assertNull(published.get());
        // The first stored event for the device carries the bundle's key and value.
        assertEquals("bills", connect.rest.device("device-1").getJSONArray("events").getJSONObject(0).getString("screen"));
    }

    @Test
    public void removeUserIdAndCustomerId() throws Exception {
        connect.start();
        ConnectTestSupport.Result<ICException> notRegistered = new ConnectTestSupport.Result<>();
        // Removal, like update, is refused with NotRegistered before any registration.
        IMIconnect.removeProfileData(ICDeviceProfileParam.UserId, (bundle, e) -> notRegistered.set(e));
        assertEquals(ICErrorCode.NotRegistered, notRegistered.get().getErrorCode());

        ICDeviceProfile profile = new ICDeviceProfile("device-1", "alice");
        profile.setCustomerId("customer-7");
        assertNull(connect.register(profile));
        ConnectTestSupport.Result<ICException> user = new ConnectTestSupport.Result<>();
        IMIconnect.removeProfileData(ICDeviceProfileParam.UserId, (bundle, e) -> user.set(e));
        assertNull(user.get());
        ConnectTestSupport.Result<ICException> customer = new ConnectTestSupport.Result<>();
        IMIconnect.removeProfileData(ICDeviceProfileParam.CustomerId, (bundle, e) -> customer.set(e));
        assertNull(customer.get());

        // the server names a user in place of the removed one
        assertEquals("user-device-1", IMIconnect.getDeviceProfile().getAppUserId());
        assertTrue(IMIconnect.getDeviceProfile().isAppUserSystemGenerated());
        assertNull(IMIconnect.getDeviceProfile().getCustomerId());
        // The customer id is cleared to JSON null on the server, not left with its old value.
        assertTrue(connect.rest.device("device-1").isNull("customerId"));
    }

    @Test
    public void thePolicyIsFetchedAgainAtThePollingInterval() throws Exception {
        IMIconnect.setPolicyPollingInterval(1); // before startup: no policy to poll, and no failure
        connect.startAndRegister();
        // Set again after startup so the running SDK applies the interval.
        IMIconnect.setPolicyPollingInterval(1);
        assertEquals(1L, IMIconnect.getPolicyPollingInterval());
        int fetches = connect.rest.policyFetches();
        // Waits up to 60 × 100 ms (6 s) for at least two fetches beyond the count taken here.
        for (int i = 0; i < 60 && connect.rest.policyFetches() < fetches + 2; i++) {
            Thread.sleep(100);
        }
        assertTrue(connect.rest.policyFetches() >= fetches + 2);
    }

    @Test
    public void aRefusedSecurityTokenReachesTheListeners() throws Exception {
        connect.startAndRegister();
        // From here on the server refuses requests that lack token-1.
        connect.rest.requireToken("token-1");
        java.util.List<ICException> refusals = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.galbevel.connect.core.callbacks.ICSecurityTokenExceptionListener listener = refusals::add;
        IMIconnect.registerListener(listener);
        try {
            Bundle event = new Bundle();
            ConnectTestSupport.Result<ICException> refused = new ConnectTestSupport.Result<>();
            IMIconnect.publishEvent(event, (failed, e) -> refused.set(e));
            // The refusal arrives twice: as a 401 ICRestException in the callback and once at the
            // registered listener.
            assertEquals(401, ((ICRestException) refused.get()).getResponseCode());
            assertEquals(1, refusals.size());

            IMIconnect.setSecurityToken("token-1");
            ConnectTestSupport.Result<ICException> published = new ConnectTestSupport.Result<>();
            IMIconnect.publishEvent(event, (failed, e) -> published.set(e));
            // With the token set, publishing succeeds and the listener hears nothing more, so the
            // count stays 1.
            assertNull(published.get());
            assertEquals(1, refusals.size());
        } finally {
            // Listener and token are global to the SDK, so they are reset even when an assert
            // fails.
            IMIconnect.unregisterListener(listener);
            IMIconnect.setSecurityToken(null);
        }
    }
}
