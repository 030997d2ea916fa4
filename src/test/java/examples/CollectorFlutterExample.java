/*
 * Plays the Dart side for NetloggerPlugin: device state is set up first through
 * CollectorTestSupport's helpers (fresh install, permissions, in service) and a collection server
 * is started, then the plugin is attached to an engine and called method by method. Robolectric
 * only records the service start the plugin asks for, so the test builds MccService from that
 * intent itself and then adds it to the ActivityManager's running list, which is what the later
 * isNetloggerServiceRunning call sees. The run ends with a stop request, an unknown method, and
 * the engine and server shut down in that order.
 */
package examples;

import static com.bralatro.mcc.api.CollectorTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bralatro.mcc.api.MccService;
import com.bralatro.server.CollectionServer;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import uk.co.ee.netlogger_plugin.NetloggerPlugin;

/**
 * Plays the Flutter app's part for the network logging plugin: attaches it to an engine, sends
 * the Dart side's method calls and prints each reply. The service the plugin asks for is then
 * started the way Android would start it, against the local collection server.
 * Run: mvn -B test -Dtest=CollectorFlutterExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectorFlutterExample {
    private FlutterEngine engine;

    private void send(String method) throws Exception {
        // Every call sends the same msisdn argument, whether or not the method uses it.
        FlutterEngine.Reply reply = engine.invoke("netlogger_plugin", method, Collections.singletonMap("msisdn", "447700900123"));
        // The main looper is run before waiting, so a reply posted to the main thread can arrive;
        // the wait is bounded by await(5000) and the reply is printed either way.
        shadowOf(Looper.getMainLooper()).idle();
        reply.await(5000);
        System.out.println("netlogger_plugin." + method + " -> " + reply);
    }

    @Test
    public void run() throws Exception {
        // Device state is set before the engine exists, so the plugin sees it from its first call.
        freshInstall();
        grantCollectionPermissions();
        grant(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        deviceInService();
        CollectionServer server = startServer();
        System.out.println("collection server at " + server.getBaseUrl());

        engine = new FlutterEngine(app());
        engine.add(new NetloggerPlugin());
        engine.attachToActivity(Robolectric.buildActivity(Activity.class).setup().get());

        send("getPlatformVersion");
        send("doesDeviceSupportTelephonyHardwareFeatures");
        send("isNetloggerServiceRunning");
        send("startNetloggerServiceAlwaysForThirtyDays");
        send("isNetloggerServiceTerminationScheduled");

        // Robolectric only records the start request; the service does not run until it is built
        // below.
        Intent start = shadowOf(app()).getNextStartedService();
        System.out.println("service start requested: " + start.getComponent().getClassName()
                + " \"" + start.getStringExtra("com.bralatro.mcc.api.NOTIFICATION_TITLE_EXTRA") + "\"");
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as Android would
        // after the start request.
        MccService service = Robolectric.buildService(MccService.class, start).create().startCommand(0, 1).get();
        System.out.println("MccService foreground notification: "
                + (shadowOf(service).getLastForegroundNotification() != null));

        // Android now lists the service as running.
        android.app.ActivityManager.RunningServiceInfo running = new android.app.ActivityManager.RunningServiceInfo();
        running.service = start.getComponent();
        // setServices replaces the shadow's whole list with this one entry, so the second
        // isNetloggerServiceRunning call reports the service.
        shadowOf((android.app.ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        send("isNetloggerServiceRunning");
        send("resumeNetloggerServiceAlwaysForThirtyDays");
        send("startNetloggerServiceWhenAppIsInUse");
        send("isNetloggerServiceTerminationScheduled");
        send("stopNetloggerService");
        Intent stop = shadowOf(app()).getNextStoppedService();
        // getNextStoppedService returns null when no stop was recorded, which is printed as
        // "none".
        System.out.println("service stop requested: " + (stop == null ? "none" : stop.getComponent().getClassName()));
        // An unknown method, so the printout shows the plugin's reply to a call it does not
        // handle.
        send("noSuchMethod");
        // The engine is destroyed before the server stops.
        engine.destroy();
        server.stop();
    }
}
