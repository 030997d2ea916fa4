package examples;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import org.robolectric.RuntimeEnvironment;
import com.bt.wifi_module.WifiModulePlugin;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.AppSyncServer;
import standin.SpeedTestServer;

/**
 * Plays the Dart side of the wifi_module plugin: attaches it to an engine and sends each of its
 * method calls, printing the replies and the events. The speed-test servers and the AppSync service
 * are the local stand-ins in stubs/standin, reached through the two settings below.
 * Run: mvn -B test -Dtest=SpeedtestFlutterExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedtestFlutterExample {

  @Test
  public void run() throws Exception {
    SpeedTestServer speedTestServer = new SpeedTestServer("127.0.0.1");
    AppSyncServer appSync = new AppSyncServer(900.0, 110.0);
    System.setProperty("calvevik.server", speedTestServer.baseUrl());
    System.setProperty("appsync.url", appSync.url());
    System.setProperty("appsync.apiKey", "local-key");
    try {
      Context context = RuntimeEnvironment.getApplication();
      // The device reports its service state to new listeners, as a phone does.
      shadowOf(context.getSystemService(TelephonyManager.class)).setServiceState(new ServiceState());
      FlutterEngine engine = new FlutterEngine(context);
      engine.add(new WifiModulePlugin());
      FlutterEngine.Events events = engine.listen("wifi_module_events", null);

      Map<String, Object> hubInfo = new HashMap<>();
      hubInfo.put("rbsId", "line-1");
      hubInfo.put("serialNumber", "SN-1");
      hubInfo.put("publicIp", "127.0.0.1");
      hubInfo.put("isHighSpeed", false);
      hubInfo.put("environment", "DEV");
      Map<String, Object> config = new HashMap<>();
      config.put("udid", "udid-1");
      config.put("authToken", "token-1");
      config.put("hubInfo", hubInfo);
      call(engine, "getExchangeToken", config);

      Map<String, Object> hub = new HashMap<>();
      hub.put("rbsId", "line-1");
      hub.put("isHighSpeed", false);
      call(engine, "startHubSpeedTest", hub);
      call(engine, "stopHubSpeedtest", null);

      call(engine, "getBestHost", null);
      call(engine, "getDownloadSpeed", null);
      call(engine, "getUploadSpeed", null);
      call(engine, "stopClientSpeedtest", null);

      speedTestServer.stop();
      call(engine, "getBestHost", null);

      synchronized (events) {
        for (Object event : events.received) System.out.println("event: " + event);
      }
    } finally {
      speedTestServer.stop();
      appSync.stop();
      System.clearProperty("calvevik.server");
      System.clearProperty("appsync.url");
      System.clearProperty("appsync.apiKey");
    }
  }

  /** Sends one call and runs the main looper, where the plugin answers, until the reply comes. */
  static FlutterEngine.Reply call(FlutterEngine engine, String method, Object arguments) throws InterruptedException {
    FlutterEngine.Reply reply = engine.invoke("wifi_module", method, arguments);
    long end = System.currentTimeMillis() + 60_000;
    while (!reply.await(20) && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
    System.out.println(method + " -> " + reply);
    return reply;
  }
}
