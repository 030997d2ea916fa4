/*
 * Exercises the monitoring API end to end against a local messaging server that records the events
 * and requests it receives. Each call reports through a callback, which stores its success value
 * or error type in the single shared outcome slot. await polls that slot while running the main
 * looper and then clears it, so each call must be awaited before the next one starts. Each test
 * points the HTTP client and the localhost mapping at the server. One test covers a successful
 * session, the other each kind of error.
 */
package com.evdedex.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.monitoring.model.LPMonitoringIdentity;
import com.evdedex.monitoring.sdk.MonitoringParams;
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring;
import com.evdedex.monitoring.sdk.callbacks.EngagementCallback;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;
import com.evdedex.monitoring.sdk.callbacks.SdeCallback;
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse;
import com.evdedex.monitoring.sdk.responses.LPSdeResponse;
import com.evdedex.servers.LocalMessagingServer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Monitoring: report an event and get an engagement, against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {
    private LocalMessagingServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds one pending result at a time: a response object on success, a MonitoringErrorType on
     * error.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    @Before public void setUp() throws Exception {
        server = new LocalMessagingServer();
        HttpHandler.setClient(HttpHandler.getClient().newBuilder()
                .sslSocketFactory(server.clientSocketFactory(), server.clientTrustManager()).build());
        HttpHandler.getHostMap().put("localhost", server.address());
    }

    @After public void tearDown() throws Exception {
        server.close();
    }

    private Object await() throws InterruptedException {
        // Up to 500 polls, 10 ms apart (about 5 s). Returns null if nothing arrived, which makes
        // the callers' asserts fail.
        for (int i = 0; i < 500 && outcome.get() == null; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        return outcome.getAndSet(null);
    }

    /**
     * Both callbacks write into outcome, so await yields either the response or the error kind.
     */
    private final SdeCallback sde = new SdeCallback() {
        @Override public void onSuccess(LPSdeResponse value) { outcome.set(value); }

        @Override public void onError(MonitoringErrorType errorType, Exception exception) { outcome.set(errorType); }
    };

    private final EngagementCallback engagement = new EngagementCallback() {
        @Override public void onSuccess(LPEngagementResponse value) { outcome.set(value); }

        @Override public void onError(MonitoringErrorType errorType, Exception exception) { outcome.set(errorType); }
    };

    @Test public void sendAnEventThenGetAnEngagementInTheSameSession() throws Exception {
        EvdedexMonitoring.initMonitoring(context, "b1", "app1");
        // A single cart event, which the server stores and the test reads back as its first event.
        JSONArray events = new JSONArray().put(new JSONObject().put("type", "cart").put("total", 12));
        EvdedexMonitoring.sendSde(context, List.of(new LPMonitoringIdentity("c1", "https://idp")), new MonitoringParams(null, null, events), sde);
        LPSdeResponse session = (LPSdeResponse) await();
        assertNotNull(session.getSessionId());
        assertEquals("cart", server.events.get(0).getString("type"));

        MonitoringParams params = new MonitoringParams(null, new JSONArray().put("sec://bills"), null);
        // Uses the Runnable overload, which starts the request and then awaits its result.
        LPEngagementResponse answer = (LPEngagementResponse) await(() ->
                EvdedexMonitoring.getEngagement(context, List.of(new LPMonitoringIdentity()), params, engagement));
        // The same session id shows the engagement request ran in the session sendSde opened.
        assertEquals(session.getSessionId(), answer.getSessionId());
        assertEquals("1000", answer.getEngagementDetailsList().get(0).getCampaignId());
        // the service domains fetched for the first request are reused within a day
        assertEquals(1, server.requests.stream().filter(r -> r.contains("/domains/")).count());
    }

    /**
     * Runs start on the calling thread, then waits as the no-argument await does.
     */
    private Object await(Runnable start) throws InterruptedException {
        start.run();
        return await();
    }

    @Test public void errorsComeAsTheirKind() throws Exception {
        // Clearing the cached parameters makes the next call fail as NOT_INITIALIZED.
        MonitoringFactory.getMonitoring().setParamsCache(null);
        EvdedexMonitoring.getEngagement(context, null, null, engagement);
        assertEquals(MonitoringErrorType.NOT_INITIALIZED, await());

        EvdedexMonitoring.initMonitoring(context, "b2", "app1");
        // With a new account initialised and localhost mapped to port 1 on the loopback address,
        // the request cannot reach the server, and the failure is reported as CSDS_ERROR.
        HttpHandler.getHostMap().put("localhost", "127.0.0.1:1");
        EvdedexMonitoring.getEngagement(context, null, null, engagement);
        assertEquals(MonitoringErrorType.CSDS_ERROR, await());

        // an answer without engagement details
        HttpHandler.getHostMap().put("localhost", server.address());
        // Empty MonitoringParams against the reachable server are reported as PARAMETER_MISSING
        // rather than as a success.
        EvdedexMonitoring.getEngagement(context, null, new MonitoringParams(), engagement);
        assertEquals(MonitoringErrorType.PARAMETER_MISSING, await());
    }
}
