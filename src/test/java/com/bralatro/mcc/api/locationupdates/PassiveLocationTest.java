/*
 * Tests that hand location fixes directly to LocationUpdatesBroadcastReceiver and check whether it
 * enqueues the unique passive heartbeat work. A GPS fix runs the work, which queues one event; the
 * identical fix again and a network-provider fix enqueue nothing.
 */
package com.bralatro.mcc.api.locationupdates;

import static com.bralatro.mcc.api.CollectorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bralatro.mcc.api.queue.EventQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassiveLocationTest {
    private static final String WORK = "passive_location_heartbeat";

    @Before
    public void setUp() throws Exception {
        freshInstall();
        grantCollectionPermissions();
        deviceInService();
    }

    /**
     * Calls onReceive directly with the receiver's action and the fix under the "location" extra,
     * skipping broadcast delivery.
     */
    private static void deliver(Location location) {
        new LocationUpdatesBroadcastReceiver().onReceive(app(),
                new Intent("com.bralatro.aptus.locationupdatespendingintent.action.PROCESS_UPDATES")
                        .putExtra("location", location));
    }

    @Test
    public void passiveGpsFixRecordsOneHeartbeatAndTheSameFixAgainIsSkipped() throws Exception {
        deliver(gpsFix());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(WORK, true));
        assertEquals(1, EventQueue.getInstance(app()).size());

        // pruneWork removes finished work records, so an empty list after the second delivery
        // means nothing new was enqueued, not merely that the first run is still listed.
        WorkManager.getInstance(app()).pruneWork().getResult().get();
        deliver(gpsFix());
        assertTrue(WorkManager.getInstance(app()).getWorkInfosForUniqueWork(WORK).get().isEmpty());
    }

    @Test
    public void networkFixIsIgnored() throws Exception {
        Location network = gpsFix();
        // The same fix as gpsFix with only the provider changed, so the provider alone decides
        // whether it is ignored.
        network.setProvider(LocationManager.NETWORK_PROVIDER);
        deliver(network);
        assertTrue(WorkManager.getInstance(app()).getWorkInfosForUniqueWork(WORK).get().isEmpty());
    }
}
