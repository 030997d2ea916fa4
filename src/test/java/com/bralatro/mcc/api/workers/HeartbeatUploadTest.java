/*
 * Tests the path from queued events to the test CollectionServer: a one-time heartbeat job queues
 * an event, the one-time flushing work uploads the queue, and the server decodes it into Avro
 * records. Other tests cover how a 500 and a 403 response, a queue saved and reloaded, an empty
 * queue, and an unreachable server in the other collection mode each leave the queue. Each test
 * gets its own server, which tearDown stops.
 */
package com.bralatro.mcc.api.workers;

import static com.bralatro.mcc.api.CollectorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.WorkInfo;

import com.bralatro.mcc.api.onetimejobs.OneTimeDataFlushingWork;
import com.bralatro.mcc.api.onetimejobs.OneTimeHeartbeatJob;
import com.bralatro.mcc.api.MccService;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.http.MccServiceHttpThread;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettings;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.server.CollectionServer;

import org.apache.avro.generic.GenericRecord;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeartbeatUploadTest {
    private CollectionServer server;

    @Before
    public void setUp() throws Exception {
        freshInstall();
        grantCollectionPermissions();
        deviceInService();
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void heartbeatIsQueuedThenUploadedAndDecodedByTheServer() throws Exception {
        OneTimeHeartbeatJob.runOnceNow(app());
        // The heartbeat work must succeed and leave exactly one event in the queue before the
        // flush is run.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("one_time_heartbeat", true));
        assertEquals(1, EventQueue.getInstance(app()).size());

        OneTimeDataFlushingWork.runOnceNow(app());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("one_time_dataflushing", false));

        // The one decoded record carries the simulated serving cell and gpsFix's latitude, and a
        // successful upload empties the local queue.
        assertEquals(1, server.getEvents().size());
        GenericRecord event = server.getEvents().get(0);
        assertEquals("NETWORKCHANGE", String.valueOf(event.get("event_type")));
        assertEquals("T4G", String.valueOf(event.get("serving_cell_technology")));
        assertEquals(101, event.get("serving_cell_pci"));
        assertEquals(51.5, (Double) event.get("gps_location_latitude"), 1e-9);
        assertTrue(EventQueue.getInstance(app()).isEmpty());
    }

    private static void queueOneEvent() {
        DataCollection event = new DataCollection();
        // The server decodes this event as NETWORKCHANGE, as
        // queuedEventsSurviveARestartAndAreStillSent checks.
        event.setEventType(9, 24);
        EventQueue.getInstance(app()).add(app(), event);
    }

    private void flush() throws Exception {
        OneTimeDataFlushingWork.runOnceNow(app());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("one_time_dataflushing", false));
    }

    @Test
    public void serverErrorKeepsTheEventsForTheNextFlush() throws Exception {
        queueOneEvent();
        // On a 500 the flush still reports success; one upload was attempted, and the event stays
        // queued for the next flush.
        server.setUploadResponseCode(500);
        flush();
        assertEquals(1, server.getUploadCount());
        assertEquals(1, EventQueue.getInstance(app()).size());
    }

    @Test
    public void forbiddenDropsTheEventsResetsTheProfileAndRestartsTheService() throws Exception {
        // A profile is applied first so that its reset by the 403 can be seen. The 403 empties the
        // queue, removes the setting and starts MccService again.
        MccServiceRemoteSettings.getInstance(app()).parseSettingsXml(app(),
                "<settings><setting key=\"MccApi/Heartbeat/Interval\">1800000</setting></settings>");
        queueOneEvent();
        server.setUploadResponseCode(403);
        flush();
        assertTrue(EventQueue.getInstance(app()).isEmpty());
        assertNull(MccServiceRemoteSettings.getInstance(app()).getSetting("Heartbeat/Interval"));
        Intent restarted = shadowOf(app()).getNextStartedService();
        assertEquals(MccService.class.getName(), restarted.getComponent().getClassName());
    }

    @Test
    public void queuedEventsSurviveARestartAndAreStillSent() throws Exception {
        queueOneEvent();
        // saveQueue persists the queue. Nulling the static instance makes getInstance build a new
        // queue, which must load the saved event.
        EventQueue.getInstance(app()).saveQueue(app());
        ReflectionHelpers.setStaticField(EventQueue.class, "instance", null);
        assertEquals(1, EventQueue.getInstance(app()).size());
        flush();
        assertEquals("NETWORKCHANGE", String.valueOf(server.getEvents().get(0).get("event_type")));
    }

    @Test
    public void emptyQueueSendsNothing() throws Exception {
        // With nothing queued the flush succeeds without sending any upload request.
        flush();
        assertEquals(0, server.getUploadCount());
    }

    @Test
    public void jsonModeFlushThatCannotReachTheServerKeepsTheEvents() throws Exception {
        // COLLECTION_TYPE is a mutable static shared by every test, so it is put back to "bigdata"
        // in finally. Stopping the server makes it unreachable, and the flush is called directly
        // rather than through WorkManager.
        MccServiceSettings.COLLECTION_TYPE = "sql";
        try {
            queueOneEvent();
            server.stop();
            MccServiceHttpThread.Companion.doFlushEventQueue(app());
            assertEquals(1, EventQueue.getInstance(app()).size());
        } finally {
            MccServiceSettings.COLLECTION_TYPE = "bigdata";
        }
    }
}
