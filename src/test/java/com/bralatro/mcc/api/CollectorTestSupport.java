package com.bralatro.mcc.api;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrengthLte;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.bralatro.server.CollectionServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

/**
 * Plays the device and the host app for the collector tests: fresh SDK singletons, WorkManager,
 * permissions, the local collection server, and the radio, location and network events a phone
 * would deliver while a job waits for them.
 */
public final class CollectorTestSupport {
    private CollectorTestSupport() {}

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the SDK's singletons so each test starts from a fresh install, and initialises WorkManager. */
    public static void freshInstall() throws Exception {
        if (System.getenv("COLLECTOR_LOG") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            android.content.pm.PackageInfo debugger = new android.content.pm.PackageInfo();
            debugger.packageName = "com.bralatro.debugger";
            shadowOf(app().getPackageManager()).installPackage(debugger);
            MccServiceSettings.updateSettings(app());
        }
        String[][] singletons = {
                {"com.bralatro.mcc.api.queue.EventQueue", "instance"},
                {"com.bralatro.mcc.api.registration.RegistrationManager", "instance"},
                {"com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettings", "instance"},
                {"com.bralatro.datacollectorlib.NetworkStateRepository", "instance"},
                {"com.bralatro.mcc.api.types.DataSnapshotProvider", "instance"},
                {"com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager", "mBralatroTelephonyManager"},
                {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"},
        };
        for (String[] s : singletons) {
            ReflectionHelpers.setStaticField(Class.forName(s[0]), s[1], null);
        }
        WorkManager.initialize(app(), new Configuration.Builder().build());
        serviceState = ServiceState.STATE_IN_SERVICE;
        // The code's own NTP rule: no request while the last offset is recent.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong("utc_realtime_offset_ntp", 0L)
                .putLong("ntp_last_offset_update", System.currentTimeMillis()).commit();
    }

    public static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    public static void grantCollectionPermissions() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE);
    }

    /** Starts the local server and points MccService's base_url meta-data at it. */
    public static CollectionServer startServer() throws Exception {
        CollectionServer server = new CollectionServer(0);
        ComponentName service = new ComponentName(app(), MccService.class);
        ServiceInfo info = app().getPackageManager().getServiceInfo(service, PackageManager.GET_META_DATA);
        info.metaData.putString("base_url", server.getBaseUrl());
        shadowOf(app().getPackageManager()).addOrUpdateService(info);
        MccServiceSettings.updateSettings(app());
        return server;
    }

    /** An LTE cell, a GPS fix and a connected network, as a phone on 310/260 reports them. */
    public static void deviceInService() {
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        CellInfo lte = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("310").setMnc("260")
                        .setCi(27440068).setPci(101).setTac(1234).setEarfcn(1815).build())
                .setCellSignalStrength(lteSignal()).build();
        for (int subscriptionId = -1; subscriptionId <= 1; subscriptionId++) {
            shadowOf(tm).setTelephonyManagerForSubscriptionId(subscriptionId, tm);
        }
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setImei("356938035643809");
        shadowOf(tm).setSubscriberId("310260000000001");
        shadowOf(tm).setAllCellInfo(Collections.singletonList(lte));
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(tm).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(tm).setSimOperator("310260");
        shadowOf(tm).setNetworkOperatorName("Test Network");
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.totalMem = 6L << 30;
        shadowOf((android.app.ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        WifiManager wm = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setSSID("home");
        shadowOf(connected).setBSSID("00:11:22:33:44:55");
        shadowOf(connected).setRssi(-50);
        shadowOf(wm).setConnectionInfo(connected);
        ScanResult home = new ScanResult();
        home.SSID = "home";
        home.BSSID = "00:11:22:33:44:55";
        home.level = -50;
        home.frequency = 2412;
        home.capabilities = "[WPA2-PSK-CCMP][ESS]";
        ScanResult cafe = new ScanResult();
        cafe.SSID = "cafe";
        cafe.BSSID = "66:77:88:99:aa:bb";
        cafe.level = -80;
        cafe.frequency = 5180;
        cafe.capabilities = "[ESS]";
        shadowOf(wm).setScanResults(java.util.Arrays.asList(home, cafe));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int capability : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND}) {
            shadowOf(caps).addCapability(capability);
        }
        shadowOf(caps).setLinkDownstreamBandwidthKbps(50000);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private static CellSignalStrengthLte lteSignal() {
        return CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).setRssnr(50).setRssi(-70).build();
    }

    public static Location gpsFix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(51.5);
        l.setLongitude(-0.12);
        l.setAccuracy(8f);
        l.setAltitude(30);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** The radio state deviceTick reports; tests can take the phone out of service. */
    public static int serviceState = ServiceState.STATE_IN_SERVICE;

    /** One round of what the phone reports to whoever listens: service state, signal, location, network. */
    public static void deviceTick() {
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        ServiceState state = new ServiceState();
        state.setState(serviceState);
        // Robolectric's phone keeps its listeners unsynchronised while the collector registers them from its own
        // thread: a tick that meets a registration is skipped (the callers tick again).
        try {
            shadowOf(tm).setServiceState(state);
            SignalStrength strength = ReflectionHelpers.callConstructor(SignalStrength.class,
                    ReflectionHelpers.ClassParameter.from(android.telephony.CellSignalStrengthCdma.class, new android.telephony.CellSignalStrengthCdma()),
                    ReflectionHelpers.ClassParameter.from(android.telephony.CellSignalStrengthGsm.class, new android.telephony.CellSignalStrengthGsm()),
                    ReflectionHelpers.ClassParameter.from(android.telephony.CellSignalStrengthWcdma.class, new android.telephony.CellSignalStrengthWcdma()),
                    ReflectionHelpers.ClassParameter.from(android.telephony.CellSignalStrengthTdscdma.class, new android.telephony.CellSignalStrengthTdscdma()),
                    ReflectionHelpers.ClassParameter.from(CellSignalStrengthLte.class, lteSignal()),
                    ReflectionHelpers.ClassParameter.from(android.telephony.CellSignalStrengthNr.class, new android.telephony.CellSignalStrengthNr()));
            shadowOf(tm).setSignalStrength(strength);
        } catch (NullPointerException | java.util.ConcurrentModificationException raced) {
            return;
        }
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(gpsFix());
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        app().sendBroadcast(new android.content.Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                .putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper (and the device) until the unique work has finished; returns its state. The wait ends when
     * the worker does, however busy the machine: WorkManager ends every work (done, failed, or stopped at its limit).
     */
    public static WorkInfo.State awaitWork(String uniqueName, boolean device) throws Exception {
        while (true) {
            if (device) deviceTick(); else shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = WorkManager.getInstance(app()).getWorkInfosForUniqueWork(uniqueName).get();
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                shadowOf(Looper.getMainLooper()).idle(); // what the worker posted to the main thread before it ended
                return infos.get(0).getState();
            }
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper and the device until the condition holds. It counts the device's reports, not the clock (a
     * busy machine only takes longer over each): the condition is given up on after 2000 reports.
     */
    public static void awaitCondition(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int reports = 0; !condition.call(); reports++) {
            if (reports == 2000) throw new AssertionError("condition not reached");
            deviceTick();
            Thread.sleep(20);
        }
    }
}
