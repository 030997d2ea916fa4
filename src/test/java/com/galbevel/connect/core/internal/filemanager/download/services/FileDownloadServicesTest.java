package com.galbevel.connect.core.internal.filemanager.download.services;

import android.app.job.JobParameters;
import android.content.Intent;

import com.galbevel.connect.core.internal.filemanager.download.DownloadRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadServicesTest {

    private static JobParameters job(int id) {
        return new JobParameters(null, "", id, null, null, null, 0, false, false, false, null, null, null);
    }

    /**
     * The service is started with a download request; its commands are told apart by hidden action
     * names, which ship empty, so it takes none and fetches nothing.
     */
    @Test
    public void serviceTakesNoCommandWhileTheActionNamesAreHidden() throws Exception {
        AtomicInteger fetched = new AtomicInteger();
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            fetched.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        files.start();
        try {
            String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/a.png";
            Intent start = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.class)
                    .setAction("").putExtra("", new DownloadRequest(url));
            ServiceController<FileDownloadService> service =
                    Robolectric.buildService(FileDownloadService.class, start).create().startCommand(0, 1);
            Thread.sleep(300);
            service.destroy();

            assertEquals(0, fetched.get());
        } finally {
            files.stop(0);
        }
    }

    /** The job service keeps the download job (id 901) open while downloads run and ends any other job at once. */
    @Test
    public void jobServiceKeepsTheDownloadJobAndEndsOthers() {
        FileDownloadJobService other = Robolectric.buildService(FileDownloadJobService.class).create().get();
        assertTrue(other.onStartJob(job(7)));
        assertTrue(shadowOf(other).getIsJobFinished());

        FileDownloadJobService downloads = Robolectric.buildService(FileDownloadJobService.class).create().get();
        assertTrue(downloads.onStartJob(job(901)));
        assertFalse(shadowOf(downloads).getIsJobFinished());
        // with nothing downloading, a stopped download job is not to be run again
        assertFalse(downloads.onStopJob(job(901)));
    }
}
