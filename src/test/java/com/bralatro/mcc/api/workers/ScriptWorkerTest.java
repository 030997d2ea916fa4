/*
 * Tests of the script processor: an on-demand speed test against a loopback HTTP server, a
 * scheduled script taken from the remote settings and run by the worker, and a secure email test
 * against a fake SMTP socket. The speed and email tests run scripts through ScriptProcessorManager
 * and wait on its result or on the fake server's thread. The scheduled test checks the timestamps
 * the worker stores in shared preferences.
 */
package com.bralatro.mcc.api.workers;

import static com.bralatro.mcc.api.CollectorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkInfo;

import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettings;
import com.sun.net.httpserver.HttpServer;
import com.bralatro.mcc.api.scriptprocessor.ScriptProcessorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptWorkerTest {
    /**
     * A single wait step with no wait-until step, which scheduled runs require before they run a
     * script.
     */
    private static final String WAIT_SCRIPT = "<script><test type=\"wait\" duration=\"200\"/></script>";

    @Before
    public void setUp() throws Exception {
        freshInstall();
        grantCollectionPermissions();
        deviceInService();
    }

    /** A speed test server: 256 KB downloads, uploads read and acknowledged. */
    private static HttpServer speedServer() throws Exception {
        // Port 0 makes the system pick a free loopback port, and backlog 0 uses the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // GET returns 256 * 1024 = 262144 zero bytes; any other method, such as the upload,
            // gets an empty body.
            byte[] body = "GET".equals(exchange.getRequestMethod()) ? new byte[256 * 1024] : new byte[0];
            // The request body is drained before replying, so an upload is read completely before
            // it is acknowledged.
            exchange.getRequestBody().readAllBytes();
            // A length of -1 tells HttpServer that no response body follows.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void onDemandSpeedTestScriptQueuesItsResult() throws Exception {
        HttpServer speed = speedServer();
        try {
            String url = "http://127.0.0.1:" + speed.getAddress().getPort();
            String script = "<script><test type=\"speedtest\" url_dl=\"" + url + "/file\" duration_dl=\"1000\" timeout_dl=\"5000\""
                    + " url_ul=\"" + url + "/upload\" duration_ul=\"1000\" timeout_ul=\"5000\" url_ping=\"" + url + "\"/></script>";
            ScriptProcessorManager manager = new ScriptProcessorManager(app(), false);
            List<Boolean> finished = new ArrayList<>();
            // Every result the manager emits is collected; the test waits for the first and
            // expects TRUE, with one event queued.
            manager.getScriptResultObservable().subscribe(finished::add);
            manager.start(true, script);
            awaitCondition(() -> !finished.isEmpty());
            assertEquals(Boolean.TRUE, finished.get(0));
            assertEquals(1, EventQueue.getInstance(app()).size());
        } finally {
            speed.stop(0);
        }
    }

    @Test
    public void scheduledScriptWithoutAWaitUntilStepIsNotRun() throws Exception {
        // The script is escaped as XML entities so that it travels as the text of the setting
        // rather than as child elements of the settings XML.
        MccServiceRemoteSettings.getInstance(app()).parseSettingsXml(app(), "<settings><setting key=\"MccApi/TestScript\">"
                + WAIT_SCRIPT.replace("<", "&lt;").replace(">", "&gt;") + "</setting></settings>");
        // Delay 0 enqueues the worker at once, so awaitWork sees it finish.
        new ScriptProcessorScheduler(app()).enqueueOneTimeWorkRequest(0);
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("com.bralatro.mcc.api.workers.ScriptWorker", false));
        long attempted = app().getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE)
                .getLong(app().getString(uk.co.ee.myee.R.string.SHARED_PREF_KEY_TEST_SCRIPT_ATTEMPT_TIMESTAMP), 0);
        long completed = app().getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE)
                .getLong(app().getString(uk.co.ee.myee.R.string.SHARED_PREF_KEY_TEST_SCRIPT_COMPLETED_TIMESTAMP), 0);
        // The worker records an attempt time, but the completion time keeps its default of 0
        // because the script was not run.
        assertTrue(attempted > 0);
        assertEquals(0, completed);
    }

    @Test
    public void secureEmailTestSendsNoPasswordInPlainText() throws Exception {
        // Port 0 with backlog 1 on loopback accepts the single connection that the email test
        // makes.
        try (ServerSocket smtp = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            Thread server = new Thread(() -> {
                try (Socket client = smtp.accept()) {
                    // The server sends the greeting and then records everything the client writes
                    // until the client closes or 2 seconds pass with no data. The IOException from
                    // that timeout just ends the thread.
                    client.setSoTimeout(2000);
                    client.getOutputStream().write("220 ready\r\n".getBytes("US-ASCII"));
                    client.getInputStream().transferTo(received);
                } catch (IOException ended) {
                }
            });
            server.start();
            String script = "<script><test type=\"emailtest\" host=\"127.0.0.1\" port=\"" + smtp.getLocalPort() + "\" size=\"1024\""
                    + " email_from=\"a@example.com\" email_to=\"b@example.com\" secure=\"true\" username=\"user\""
                    + " password=\"secret\" timeout=\"10000\"/></script>";
            new ScriptProcessorManager(app(), false).start(true, script);
            // The thread ends only once the client is done or silent, so everything it sent is in
            // received before the check.
            awaitCondition(() -> !server.isAlive());
            // "c2VjcmV0" is the password as the test sends it after AUTH LOGIN.
            assertFalse(received.toString("ISO-8859-1").contains("c2VjcmV0"));
        }
    }
}
