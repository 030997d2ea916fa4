/*
 * Tests of the remote settings profile: parsing XML directly, fetching it from the test
 * CollectionServer through the one-time settings check work, and building the settings URL from
 * the last known location. Each test starts from the shared reset, permission and in-service
 * helpers.
 */
package com.bralatro.mcc.api.remotesettings;

import static com.bralatro.mcc.api.CollectorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.work.WorkInfo;

import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.onetimejobs.OneTimeSettingsCheckWork;
import com.bralatro.server.CollectionServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteSettingsTest {
    @Before
    public void setUp() throws Exception {
        freshInstall();
        grantCollectionPermissions();
        deviceInService();
    }

    @Test
    public void settingsXmlIsAppliedOnceAndReadBackByTheSettings() {
        // The profile number comes from the root's ProfileID attribute, and the setting key
        // carries the MccApi/ prefix that the XML uses.
        String xml = "<settings ProfileID=\"7\"><setting key=\"MccApi/Heartbeat/Interval\">1800000</setting></settings>";
        MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(app());
        assertTrue(settings.parseSettingsXml(app(), xml));
        assertEquals(1800000L, MccServiceSettings.getHeartbeatInterval(app()));
        // The profile number is read back under "ProfileId", a different case from the attribute
        // name.
        assertEquals(7, settings.getSettingIntValue("ProfileId"));
        // parseSettingsXml returns true only when the XML is applied, so the identical XML a
        // second time reports false.
        assertFalse(settings.parseSettingsXml(app(), xml));
    }

    @Test
    public void settingsCheckWorkerAppliesTheServersProfile() throws Exception {
        CollectionServer server = startServer();
        try {
            // The server publishes this value, the one-time settings check work fetches it, and
            // the interval changes only after that work succeeds.
            server.putSetting("MccApi/Heartbeat/Interval", "2700000");
            OneTimeSettingsCheckWork.runOnceNow(app());
            assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("one_time_settingscheck", false));
            assertEquals(2700000L, MccServiceSettings.getHeartbeatInterval(app()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void settingsUrlCarriesTheLastKnownLocation() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix());
        // The last known GPS fix (51.5, -0.12 from gpsFix) appears as lat and lon query parameters
        // on the profile URL.
        assertTrue(MccServiceSettings.getRemoteSettingsUrl(app()).endsWith("/mcccollection/profile?lat=51.5&lon=-0.12"));
    }
}
