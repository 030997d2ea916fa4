/*
 * Serves a PNG from a local HTTP server, starts ImageLoaderJobService with a ResultReceiver in its
 * start intent, then hands it a job whose extras carry the image URL. startCommand runs before
 * onStartJob, so the receiver has reached the service before the job asks for the image. The test
 * then polls until the receiver is called and checks the result code, that a parcelable came back
 * and that the job was marked finished.
 */
package com.galbevel.connect.core.internal.services;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.ResultReceiver;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderJobServiceTest {

    /** The service is started with the receiver, its job fetches the image named in the job's extras. */
    @Test
    public void jobLoadsTheImageAndSendsItToTheReceiver() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 ARGB_8888 bitmap compressed as PNG gives a real image body; PNG is lossless, so
        // the quality value of 100 has no effect.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, read back through getAddress().getPort() when
        // the URL is built.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/icon.png", exchange -> {
            // The content length is the PNG's exact byte count, so the client reads a fixed-length
            // body; closing the stream ends the exchange.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        images.start();
        try {
            AtomicReference<Bundle> sent = new AtomicReference<>();
            AtomicReference<Integer> code = new AtomicReference<>();
            // A null handler makes the receiver call onReceiveResult on whatever thread sends the
            // result, so the values go into atomic references that the polling loop reads.
            ResultReceiver receiver = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    code.set(resultCode);
                    sent.set(resultData);
                }
            };
            Application app = RuntimeEnvironment.getApplication();
            // the extra and job keys are hidden strings, which ship empty
            Intent start = new Intent(app, ImageLoaderJobService.class).putExtra("", receiver);
            ImageLoaderJobService service = Robolectric.buildService(ImageLoaderJobService.class, start)
                    .create().startCommand(0, 1).get();
            PersistableBundle extras = new PersistableBundle();
            extras.putString("", "http://127.0.0.1:" + images.getAddress().getPort() + "/icon.png");
            // Only the job id (7) and the extras are set; the remaining fields are null, zero or
            // false.
            JobParameters job = new JobParameters(null, "", 7, extras, null, null, 0, false, false, false,
                    null, null, null);

            // true from onStartJob means the work goes on after the call returns, which is why the
            // test waits below.
            assertTrue(service.onStartJob(job));
            // Waits up to 100 rounds of 50 ms, about five seconds, idling the main looper each
            // round so work posted there can run.
            for (int i = 0; i < 100 && sent.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(Integer.valueOf(1001), code.get());
            assertNotNull(sent.get().getParcelable(""));
            // True only if the service called jobFinished for this job.
            assertTrue(shadowOf(service).getIsJobFinished());
        } finally {
            images.stop(0);
        }
    }
}
