/*
 * Robolectric tests of NetworkStateRepository's snapshots. Each test starts from a reset SDK and
 * the simulated in-service phone from CollectorTestSupport, and grants the permissions it needs.
 * It then checks the cell, wifi, location and battery values the repository derives from that
 * phone's data or from broadcasts the test sends.
 */
package com.bralatro.datacollectorlib;

import static com.bralatro.mcc.api.CollectorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.bralatro.datacollectorlib.model.CellDataModel;
import com.bralatro.datacollectorlib.model.DeviceStatusModel;
import com.bralatro.datacollectorlib.model.NetworkDataModel;
import com.bralatro.datacollectorlib.model.WifiScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkStateRepositoryTest {
    private NetworkStateRepository repository;

    @Before
    public void setUp() throws Exception {
        freshInstall();
        deviceInService();
        // Fetched after freshInstall has cleared the singleton, so each test gets a repository
        // built over the freshly faked device.
        repository = NetworkStateRepository.Companion.getInstance(app());
    }

    @Test
    public void servingCellSnapshotReadsTheRegisteredLteCell() {
        grantCollectionPermissions();
        CellDataModel cell = repository.getServingCellSnapshot();
        assertEquals("lte", cell.getTechnology());
        assertEquals(Integer.valueOf(310), cell.getMcc());
        assertEquals(Integer.valueOf(101), cell.getPci());
        // The expected eNodeB follows the LTE cell id set in deviceInService: 27440068 / 256 =
        // 107187, remainder 196.
        assertEquals(Long.valueOf(107187), cell.getEnodeb());
        // dBm is the -95 RSRP given to the fake LTE signal.
        assertEquals(Integer.valueOf(-95), cell.getDbm());
    }

    @Test
    public void cellSnapshotNeedsLocationPermission() {
        // Phone state alone, without location permission, must yield no cell.
        grant(Manifest.permission.READ_PHONE_STATE);
        assertNull(repository.getServingCellSnapshot());
    }

    @Test
    public void wifiSnapshotListsTheScannedHotspotsWithTheirSecurity() {
        grantCollectionPermissions();
        NetworkDataModel network = repository.getNetworkSnapshot(10);
        // These are the two scan results deviceInService registers, home and cafe; any SSID other
        // than home is taken as cafe.
        assertEquals(2, network.getWifiScans().size());
        WifiScan home = null, cafe = null;
        for (WifiScan scan : network.getWifiScans()) {
            if ("home".equals(scan.getSsid())) home = scan; else cafe = scan;
        }
        assertTrue(home.isConnected());
        // home advertises WPA2-PSK and maps to wpa; cafe has only [ESS], which maps to open.
        assertEquals("wpa", home.getSecurity());
        assertEquals("open", cafe.getSecurity());
        // Connected because the fake connection info also names home.
        assertEquals(Boolean.TRUE, network.getWifiConnected());
    }

    @Test
    public void locationSnapshotFollowsTheGpsFix() {
        grantCollectionPermissions();
        // Refresh must be running before the fix is simulated, and the looper must be idled so the
        // update is delivered.
        repository.startLocationRefresh();
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(gpsFix());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(51.5, repository.getLocationSnapshot().getLatitude(), 1e-9);
        assertEquals(8f, repository.getLocationSnapshot().getAccuracy(), 1e-6);
    }

    @Test
    public void batterySnapshotReadsTheStickyBatteryBroadcast() {
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        DeviceStatusModel battery = repository.getBatterySnapshot();
        // Level 40 on a scale of 50 is reported as the percentage 80.
        assertEquals(Integer.valueOf(80), battery.getLevel());
        assertEquals("charging", battery.getState());
        assertEquals("ac_power", battery.getPlugged());
    }

    @Test
    public void screenTurningOffKeepsTheBatteryValues() {
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // With the refresh running, a screen-off broadcast must not replace the values read from
        // the sticky battery intent.
        repository.startBatteryRefresh();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        DeviceStatusModel battery = repository.getBatetryDataLiveDataModel().getValue();
        assertEquals(Integer.valueOf(80), battery.getLevel());
        assertEquals("charging", battery.getState());
    }
}
