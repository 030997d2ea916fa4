package com.galbevel.connect.core.internal.services;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.galbevel.connect.core.ConnectTestSupport;
import com.galbevel.connect.core.internal.workers.BootCompleteWorker;
import com.galbevel.connect.core.internal.workers.EventsSyncWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootCompleteTest {
    private ConnectTestSupport connect;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // drop the work manager an earlier test left, so this one starts from the app's configuration
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        connect = new ConnectTestSupport();
        app = connect.app;
    }

    @After
    public void tearDown() throws Exception {
        connect.close();
    }

    private List<WorkInfo> work(Class<?> worker) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag(worker.getName()).get();
    }

    /**
     * The boot broadcast reaches the receiver the manifest declares for it; the receiver compares the action
     * with a hidden name, which ships empty, so it enqueues no boot work.
     */
    @Test
    public void bootBroadcastReachesTheReceiverWhichEnqueuesNothingForItsHiddenAction() throws Exception {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        boolean declared = false;
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(boot, 0)) {
            declared |= BootCompleteReceiver.class.getName().equals(receiver.activityInfo.name);
        }
        assertTrue(declared);

        app.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(work(BootCompleteWorker.class).isEmpty());
    }

    /**
     * The boot work waits in the work manager for a network; run as the work manager runs it (made by the
     * app's worker factory, then started) once the SDK has started, it schedules the events sync.
     */
    @Test
    public void bootWorkSchedulesTheEventsSync() throws Exception {
        connect.start();
        BootCompleteWorker.enqueue(app);
        assertEquals(WorkInfo.State.ENQUEUED, work(BootCompleteWorker.class).get(0).getState());

        WorkerFactory factory = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null, factory, null, null);
        ListenableWorker.Result result = factory.createWorkerWithDefaultFallback(app, BootCompleteWorker.class.getName(),
                parameters).startWork().get(10, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
        assertFalse(work(EventsSyncWorker.class).isEmpty());
    }
}
