/*
 * Each test starts the SDK through ConnectTestSupport, looks up the work it scheduled under the
 * worker's class name as tag, and runs that worker itself, then checks the effect in the records
 * read through connect.rest, in shared preferences, or in an app message store built as a dynamic
 * proxy. The work manager's singletons are cleared before and after each test, and a no-op
 * executor keeps scheduled work from running on its own, so a worker runs only when run() is
 * called. await() polls for effects that can land after a worker reports success.
 */
package com.galbevel.connect.core.internal.workers;

import com.bralatro.mcc.api.workers.HeartbeatWorker;
import com.galbevel.connect.core.ConnectTestSupport;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.enums.ICMessageSynchronizationMode;
import com.galbevel.connect.core.internal.policy.PolicyUpdateWorker;
import com.galbevel.connect.core.internal.util.SdkPreferences;
import com.galbevel.connect.core.messaging.ICMessageSynchronizationPolicy;
import com.galbevel.connect.core.messaging.ICMessageSynchronizer;
import com.galbevel.connect.core.messaging.ICMessaging;
import com.galbevel.connect.core.messaging.ICThread;
import com.galbevel.connect.core.messaging.store.ICMessageStore;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The SDK schedules its sync workers with the work manager as it starts (and its message sync when the
 * app sets a message store); each test runs the work so scheduled, as the work manager would.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncWorkersTest {
    /**
     * Made new in setUp and closed in tearDown; each test calls start or startAndRegister on it
     * first.
     */
    private ConnectTestSupport connect;

    /** Drops the work manager left by an earlier test. */
    private static void freshWorkManager() throws Exception {
        // Sets both static instances WorkManagerImpl keeps to null by reflection, so the next
        // initialize or getInstance builds a new one; the field names belong to the work library
        // and must match it.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Must run before initialize below, since WorkManager.initialize throws
        // IllegalStateException when an instance already exists.
        freshWorkManager();
        connect = new ConnectTestSupport();
        // The work manager keeps the work it is given and runs none of it by itself: each test runs it.
        WorkManager.initialize(connect.app, new Configuration.Builder().setExecutor(work -> { }).build());
    }

    @After
    public void tearDown() throws Exception {
        connect.close();
        // Cleared again after close so a later test does not reuse this work manager with its
        // no-op executor.
        freshWorkManager();
    }

    /** Runs the worker the SDK scheduled, as the work manager does: made by its factory, then started. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> worker) throws Exception {
        // WorkRequest.Builder tags each request with the worker's fully qualified class name,
        // which is what this lookup matches.
        List<WorkInfo> scheduled = WorkManager.getInstance(connect.app).getWorkInfosByTag(worker.getName()).get();
        // Fails with the worker's simple name when the SDK scheduled no such work, before any
        // worker is made.
        assertFalse(worker.getSimpleName() + " not scheduled", scheduled.isEmpty());
        // The cast reaches the Configuration given to initialize in setUp, whose worker factory
        // makes the worker below.
        Configuration configuration = ((WorkManagerImpl) WorkManager.getInstance(connect.app)).getConfiguration();
        // The parameters reuse the scheduled work's id and tags, with empty input data and run
        // attempt 1; each run gets a new single-thread executor as its background executor.
        WorkerParameters parameters = new WorkerParameters(scheduled.get(0).getId(), Data.EMPTY, scheduled.get(0).getTags(),
                new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null,
                configuration.getWorkerFactory(), null, null);
        // createWorkerWithDefaultFallback builds the worker by reflection when the factory returns
        // none; the result is waited on for at most 20 seconds, and a timeout throws.
        return configuration.getWorkerFactory().createWorkerWithDefaultFallback(connect.app, worker.getName(), parameters)
                .startWork().get(20, TimeUnit.SECONDS);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 rounds of 25 ms, about five seconds, then asserts once more so a
        // condition still false fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void seed(String file, String key, String value) {
        // commit writes synchronously, so the entry is stored before the worker runs.
        connect.app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * True while the key is present; tests poll for it to turn false to see a worker consume an
     * entry.
     */
    private boolean holds(String file, String key) {
        return connect.app.getSharedPreferences(file, Context.MODE_PRIVATE).contains(key);
    }

    @Test
    public void policyUpdateFetchesThePolicyForASessionWithAToken() throws Exception {
        connect.start();
        IMIconnect.setSecurityToken("token-1");
        // Read after start and the token are set, so fetches made by them are not counted; the
        // worker must add exactly one.
        int fetches = connect.rest.policyFetches();

        assertEquals(ListenableWorker.Result.success(), run(PolicyUpdateWorker.class));
        assertEquals(fetches + 1, connect.rest.policyFetches());
    }

    @Test
    public void eventsSyncSendsTheDeviceIdentityAsAProfileEvent() throws Exception {
        connect.startAndRegister();

        assertEquals(ListenableWorker.Result.success(), run(EventsSyncWorker.class));
        // The profile event can reach the server records after the worker reports success, so this
        // polls until the record for device-1 has its event field set to that id.
        await(() -> "device-1".equals(connect.rest.device("device-1").optString("event")));
    }

    @Test
    public void mqttEventSyncSubscribesTheTopicsLeftToSubscribe() throws Exception {
        // The broker is running before the SDK starts, so the worker has one to subscribe through.
        connect.startBroker();
        connect.startAndRegister();
        // A subscription left to do; its action name is a hidden string, which this build ships empty.
        seed("ic_connect_mqtt_sync", "topic.alice.news", "");

        assertEquals(ListenableWorker.Result.success(), run(MQTTEventSyncWorker.class));
        // The worker succeeds only if the pending topic entry is removed from the sync preferences
        // file.
        await(() -> !holds("ic_connect_mqtt_sync", "topic.alice.news"));
    }

    @Test
    public void messageStatusSyncSendsTheStatusesLeftToSend() throws Exception {
        connect.startAndRegister();
        // Seeds one pending status for message-7; the worker is expected to send it as Read and
        // then drop the entry.
        seed("ic_connect_message_status", "message-7", "alice");

        assertEquals(ListenableWorker.Result.success(), run(MessageStatusSyncWorker.class));
        // Exactly the one seeded status must be recorded for device-1.
        JSONArray statuses = connect.rest.device("device-1").getJSONArray("statuses");
        assertEquals(1, statuses.length());
        assertEquals("message-7", statuses.getJSONObject(0).getString("messageId"));
        assertEquals("Read", statuses.getJSONObject(0).getString("status"));
        // Removal of the entry may trail the send, hence the polling.
        await(() -> !holds("ic_connect_message_status", "message-7"));
    }

    @Test
    public void messageSyncFetchesTheThreadsIntoTheAppsStore() throws Exception {
        connect.startAndRegister();
        ConnectTestSupport.Result<com.galbevel.connect.core.exception.ICException> created = new ConnectTestSupport.Result<>();
        // One thread is created on the server first, giving the message sync exactly one thread to
        // fetch.
        ICMessaging.getInstance().createThread(new ICThread(), (thread, e) -> created.set(e));
        assertEquals(null, created.get());
        List<ICThread> saved = Collections.synchronizedList(new ArrayList<>());
        // saveThreads appends its array argument to saved, methods returning boolean return true,
        // and every other call returns null.
        ICMessageStore store = (ICMessageStore) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICMessageStore.class}, (proxy, method, args) -> {
                    if (method.getName().equals("saveThreads")) {
                        Collections.addAll(saved, (ICThread[]) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        ICMessageSynchronizationPolicy policy = new ICMessageSynchronizationPolicy();
        policy.setMode(ICMessageSynchronizationMode.Full);
        ICMessageSynchronizer.setPolicy(policy);
        ICMessaging.setMessageStore(store);
        try {
            assertEquals(ListenableWorker.Result.success(), run(MessageSyncWorker.class));
            // One thread was created, so saveThreads must have received exactly one in total.
            assertEquals(1, saved.size());
        } finally {
            // Cleared in finally so the proxy store does not outlive this test, even when an
            // assertion fails.
            ICMessaging.setMessageStore(null);
        }
    }

    @Test
    public void fullMessageSyncFetchesTheMessagesOfEveryStoredThread() throws Exception {
        connect.startAndRegister();
        ConnectTestSupport.Result<com.galbevel.connect.core.exception.ICException> published = new ConnectTestSupport.Result<>();
        // Publishing one message first gives the server a message to return for the stored
        // threads.
        ICMessaging.getInstance().publishMessage(new com.galbevel.connect.core.messaging.ICMessage(), (sent, e) -> published.set(e));
        assertEquals(null, published.get());
        // The store holds three threads and hands back at most "limit" of them (all for 0).
        ICThread[] held = {new ICThread(), new ICThread(), new ICThread()};
        java.util.concurrent.atomic.AtomicInteger messageSaves = new java.util.concurrent.atomic.AtomicInteger();
        ICMessageStore store = (ICMessageStore) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICMessageStore.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadThreads")) {
                        int limit = (Integer) args[args.length - 1];
                        // The last argument is taken as the limit: limit 1 returns the first
                        // thread, 2 the first two, and 0, negatives or 3 and above return all
                        // three.
                        return limit > 0 && limit < held.length ? java.util.Arrays.copyOf(held, limit) : held;
                    }
                    if (method.getName().equals("saveMessages")) {
                        messageSaves.incrementAndGet();
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        ICMessageSynchronizationPolicy policy = new ICMessageSynchronizationPolicy();
        policy.setMode(ICMessageSynchronizationMode.Full);
        // Thread limit 1 and message limit 5, in the order the limits test below reads them back;
        // the test still expects one saveMessages call for each of the three held threads.
        policy.setLimits(1, 5);
        ICMessageSynchronizer.setPolicy(policy);
        ICMessaging.setMessageStore(store);
        try {
            assertEquals(ListenableWorker.Result.success(), run(MessageSyncWorker.class));
            // Three is held.length, one save per stored thread.
            await(() -> messageSaves.get() == 3);
        } finally {
            ICMessaging.setMessageStore(null);
        }
    }

    @Test
    public void aPolicyWithOnlyLimitsStoresTheLimits() throws Exception {
        connect.start();
        ICMessageSynchronizationPolicy policy = new ICMessageSynchronizationPolicy();
        // No mode is set, yet both limits must be stored: the first argument comes back as the
        // thread limit, the second as the message limit.
        policy.setLimits(3, 5);
        ICMessageSynchronizer.setPolicy(policy);
        assertEquals(3, SdkPreferences.getThreadSyncLimit());
        assertEquals(5, SdkPreferences.getMessageSyncLimit());
    }

    @Test
    public void resetAllLeavesTheAppsOwnWork() throws Exception {
        connect.start();
        // Enqueues work the SDK did not schedule and waits for the enqueue to finish before
        // resetAll runs.
        WorkManager.getInstance(connect.app).enqueue(new OneTimeWorkRequest.Builder(HeartbeatWorker.class).build()).getResult().get();
        SyncScheduler.resetAll();
        List<WorkInfo> work = WorkManager.getInstance(connect.app).getWorkInfosByTag(HeartbeatWorker.class.getName()).get();
        // The foreign work must still be ENQUEUED, so resetAll did not cancel it; get(0) throws if
        // it was removed altogether.
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
