/*
 * Drives every method of the "wifi_module" channel through a Flutter engine against a local
 * speed-test server and a sync server. setUp starts both servers and passes their addresses and
 * key to the plugin through system properties; tearDown stops the servers and clears those
 * properties. setUp also resets the CalveVikManager and AWSManager singletons and gives telephony
 * a service state. Replies are JSON strings that json() parses, while progress and results stream
 * on "wifi_module_events" and are read through a locked copy. Hub tests fetch an exchange token
 * first, and client tests call getBestHost first.
 */
package com.bt.wifi_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import com.bt.wifi_module.awsspeedtest.AWSManager;
import com.bt.wifi_module.samknowsspeedtest.CalveVikManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.AppSyncServer;
import standin.SpeedTestServer;

/** Each job of the wifi_module channel, as Dart calls it, against the local stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class WifiModulePluginTest {
  private SpeedTestServer speedTestServer;
  private AppSyncServer appSync;
  private FlutterEngine engine;
  private FlutterEngine.Events events;
  private Context context;

  @Before
  public void setUp() throws Exception {
    // The managers are process-wide singletons; each test starts with fresh ones.
    for (Class<?> manager : new Class<?>[] {CalveVikManager.class, AWSManager.class}) {
      java.lang.reflect.Field instance = manager.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    speedTestServer = new SpeedTestServer("127.0.0.1");
    // The 900.0 given here is the down speed the hub tests expect back as speedMBPS.
    appSync = new AppSyncServer(900.0, 110.0);
    // The properties are set before the plugin is created.
    System.setProperty("calvevik.server", speedTestServer.baseUrl());
    System.setProperty("appsync.url", appSync.url());
    System.setProperty("appsync.apiKey", "local-key");
    context = RuntimeEnvironment.getApplication();
    // Telephony is given an empty ServiceState before the plugin is added.
    shadowOf(context.getSystemService(TelephonyManager.class)).setServiceState(new ServiceState());
    engine = new FlutterEngine(context);
    engine.add(new WifiModulePlugin());
    // Listening starts before any call so the first progress event is kept.
    events = engine.listen("wifi_module_events", null);
  }

  @After
  public void tearDown() {
    speedTestServer.stop();
    appSync.stop();
    System.clearProperty("calvevik.server");
    System.clearProperty("appsync.url");
    System.clearProperty("appsync.apiKey");
  }

  /**
   * Polls in 20 ms steps for up to 30 s, idling the main looper between waits; on timeout the kind
   * check fails with "<method> answered".
   */
  private Object call(String method, Object arguments) throws InterruptedException {
    FlutterEngine.Reply reply = engine.invoke("wifi_module", method, arguments);
    long end = System.currentTimeMillis() + 30_000;
    while (!reply.await(20) && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
    assertEquals(method + " answered", "success", reply.kind);
    return reply.value;
  }

  private JsonObject json(String method, Object arguments) throws InterruptedException {
    return JsonParser.parseString((String) call(method, arguments)).getAsJsonObject();
  }

  /**
   * Copies the received events while holding the events object's lock, so callers index a list
   * that stops growing.
   */
  private List<Object> received() {
    synchronized (events) {
      return new ArrayList<>(events.received);
    }
  }

  /**
   * Builds the token request: udid, authToken, and a hubInfo map with line id, serial number,
   * public IP and environment.
   */
  private Map<String, Object> tokenRequest(String authToken) {
    Map<String, Object> hubInfo = new HashMap<>();
    hubInfo.put("rbsId", "line-1");
    hubInfo.put("serialNumber", "SN-1");
    hubInfo.put("publicIp", "127.0.0.1");
    hubInfo.put("environment", "DEV");
    Map<String, Object> config = new HashMap<>();
    config.put("udid", "udid-1");
    config.put("authToken", authToken);
    config.put("hubInfo", hubInfo);
    return config;
  }

  @Test
  public void exchangeTokenGivesSessionCredentialsOrTheMappedError() throws Exception {
    JsonObject token = json("getExchangeToken", tokenRequest("token-1")).getAsJsonObject("data");
    assertTrue(token.getAsJsonObject("credentials").get("sessionToken").getAsString().length() > 0);
    assertTrue(token.get("customerAtHome").getAsBoolean());

    // A blank authToken gives error 1112, whose description combines the code with
    // "parameters_invalid".
    JsonObject error = json("getExchangeToken", tokenRequest(" ")).getAsJsonObject("error");
    assertEquals(1112, error.get("code").getAsInt());
    assertEquals("AWS Exchange Token Error 1112 parameters_invalid", error.get("description").getAsString());
  }

  @Test
  public void hubSpeedTestStreamsProgressThenTheHubResult() throws Exception {
    json("getExchangeToken", tokenRequest("token-1"));
    Map<String, Object> hub = new HashMap<>();
    hub.put("rbsId", "line-1");
    assertTrue(json("startHubSpeedTest", hub).get("isSuccess").getAsBoolean());
    List<Object> received = received();
    // The first streamed event is progress, with data 20.
    assertEquals(20, JsonParser.parseString((String) received.get(0)).getAsJsonObject().get("data").getAsInt());
    JsonObject last = JsonParser.parseString((String) received.get(received.size() - 1)).getAsJsonObject();
    assertEquals("success", last.get("type").getAsString());
    // The hub's 900.0 must come back exactly, with a delta of 0.
    assertEquals(900.0, last.getAsJsonObject("data").getAsJsonObject("downResult").get("speedMBPS").getAsDouble(), 0.0);
    assertEquals(true, call("stopHubSpeedtest", null));
  }

  @Test
  public void hubResultCombinesTheDownSpeedWithTheUsage() throws Exception {
    json("getExchangeToken", tokenRequest("token-1"));
    Map<String, Object> hub = new HashMap<>();
    hub.put("rbsId", "line-1");
    json("startHubSpeedTest", hub);
    List<Object> received = received();
    JsonObject data = JsonParser.parseString((String) received.get(received.size() - 1)).getAsJsonObject().getAsJsonObject("data");
    // the stand-in hub reports 900 Mbps down with no other usage
    assertEquals(900000, data.get("throughputCombinedDownstreamSpeed").getAsInt());
  }

  @Test
  public void bestHostIsTheReachableServerElseCode2104() throws Exception {
    JsonObject found = json("getBestHost", null);
    assertTrue(found.get("isSuccess").getAsBoolean());
    // The best host is the address the server was started on; once the server stops, getBestHost
    // fails with code 2104.
    assertEquals("127.0.0.1", found.get("url").getAsString());

    speedTestServer.stop();
    JsonObject none = json("getBestHost", null);
    assertEquals(false, none.get("isSuccess").getAsBoolean());
    assertEquals(2104, none.getAsJsonObject("error").get("code").getAsInt());
  }

  @Test
  public void downloadSpeedIsMeasuredAgainstTheServer() throws Exception {
    json("getBestHost", null);
    assertTrue(json("getDownloadSpeed", null).get("isSuccess").getAsBoolean());
    @SuppressWarnings("unchecked")
    Map<String, Object> last = (Map<String, Object>) received().get(received().size() - 1);
    assertEquals("finished", last.get("state"));
    assertTrue((Double) last.get("speed") > 0);
    // the metrics are sent after the result, on the SDK's own thread
    long end = System.currentTimeMillis() + 10000;
    while (speedTestServer.submittedMetrics.get() == 0 && System.currentTimeMillis() < end) Thread.sleep(20);
    assertTrue(speedTestServer.submittedMetrics.get() > 0);
  }

  @Test
  public void uploadSpeedIsMeasuredAgainstTheServer() throws Exception {
    json("getBestHost", null);
    assertTrue(json("getUploadSpeed", null).get("isSuccess").getAsBoolean());
    // A successful upload means the server counted uploaded bytes, and stopClientSpeedtest then
    // answers true.
    assertTrue(speedTestServer.uploadedBytes.get() > 0);
    assertEquals(true, call("stopClientSpeedtest", null));
  }

  @Test
  public void aDownloadWithTheServerGoneFails() throws Exception {
    json("getBestHost", null);
    speedTestServer.stop();
    JsonObject reply = json("getDownloadSpeed", null);
    assertEquals(false, reply.get("isSuccess").getAsBoolean());
    // A download after the server stops fails with the generic description "Something went wrong".
    assertEquals("Something went wrong", reply.getAsJsonObject("error").get("description").getAsString());
  }

  @Test
  public void aTestWithoutConnectionIsCancelledWithCode2104() throws Exception {
    json("getBestHost", null);
    // With no active network, the download is refused with 2104, the same code as having no
    // reachable host.
    shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    JsonObject reply = json("getDownloadSpeed", null);
    assertEquals(false, reply.get("isSuccess").getAsBoolean());
    assertEquals(2104, reply.getAsJsonObject("error").get("code").getAsInt());
  }
}
