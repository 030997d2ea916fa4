/*
 * Exercises the add-on reminder workers under Robolectric, against a Room database opened under
 * the app's own database name and the worker factory from the app's work manager configuration.
 * Each test seeds reminders through the DAO. It then either enqueues the periodic display work the
 * way the home screen does, or builds and starts one worker directly through run. Assertions read
 * posted notifications from the shadow NotificationManager and shown flags back from the DAO.
 * setUp resets the work manager before reading its configuration, and tearDown closes the database
 * and resets it again.
 */
package uk.co.ee.myee.addons.postpay.addonreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.AddonReminderDataModel;
import o.DismissReceiver;
import o.ExpiryDate;
import uk.co.ee.myee.addons.postpay.addonreminder.workers.DisplayAddonRemindersWorker;
import uk.co.ee.myee.data.addon.reminder.AddonReminderDao;
import uk.co.ee.myee.data.addon.reminder.AddonReminderDatabase;
import uk.co.ee.myee.sc.http.OkHttpApplication;

@RunWith(RobolectricTestRunner.class)
public class AddonReminderWorkersTest {
    private Application app;
    private AddonReminderDatabase database;
    /**
     * Used both to seed reminders and to read back whether each was marked shown.
     */
    private AddonReminderDao reminders;
    /**
     * Taken from the app's configuration so run builds workers the same way the enqueued work
     * does.
     */
    private WorkerFactory workerFactory;

    /** Drops the work manager left by an earlier test, so it starts again from this app's configuration. */
    private static void freshWorkManager() throws Exception {
        // Both static instances are nulled, so the next WorkManager.getInstance builds a new one.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            // The fields are private, so reflection needs access switched on before writing.
            field.setAccessible(true);
            // The target is null because both fields are static.
            field.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        freshWorkManager();
        app = RuntimeEnvironment.getApplication();
        // The cast requires the test application to be an OkHttpApplication, or setUp fails with
        // ClassCastException.
        workerFactory = ((OkHttpApplication) app).getWorkManagerConfiguration().getWorkerFactory();
        // allowMainThreadQueries lets the test's blocking DAO calls run on the test thread.
        database = Room.databaseBuilder(app, AddonReminderDatabase.class, AddonReminderDatabase.DATABASE_NAME)
                .allowMainThreadQueries().build();
        reminders = database.getAddonReminderDao();
    }

    @After
    public void tearDown() throws Exception {
        // setUp builds a new database instance for every test, so each one is closed here.
        database.close();
        freshWorkManager();
    }

    private void remind(String msisdn, String addonId, LocalDate discountEnds) {
        // Each reminder starts as not shown, and blockingAwait holds the test until the insert is
        // done so later reads see it.
        reminders.addAddonReminder(new AddonReminderDataModel(msisdn, addonId, new ExpiryDate(discountEnds), false)).blockingAwait();
    }

    /** Runs a worker as the work manager does: made by the app's worker factory, then started. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> worker, Data input) throws Exception {
        // Parameters give a random id, the given input, no tags, run attempt 1, a single-thread
        // background executor and the same factory, with nulls for the task executor and the
        // progress and foreground updaters.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null, workerFactory, null, null);
        // The future is awaited for at most 10 seconds, so a hung worker ends the test with a
        // TimeoutException.
        return workerFactory.createWorkerWithDefaultFallback(app, worker.getName(), parameters).startWork().get(10, TimeUnit.SECONDS);
    }

    private void displayReminders() throws Exception {
        assertEquals(ListenableWorker.Result.success(), run(DisplayAddonRemindersWorker.class, Data.EMPTY));
    }

    @Test
    public void dueRemindersShowOneNotificationPerNumberAndDismissMarksThemShown() throws Exception {
        // Dates are relative to today, so the three reminders due within three days post
        // notifications regardless of the run date, while the one 30 days out does not.
        LocalDate today = LocalDate.now();
        remind("07700900001", "netflix", today.plusDays(3));
        remind("07700900001", "spotify", today.plusDays(1));
        remind("07700900002", "roaming", today.plusDays(2));
        remind("07700900002", "later", today.plusDays(30));

        // As the home screen schedules it.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("uk.co.ee.myee.ADDON_REMINDER_DISPLAY_WORK_NAME", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(DisplayAddonRemindersWorker.class, 360, TimeUnit.MINUTES).build());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The enqueued work runs asynchronously, so the test polls until exactly two notifications
        // exist: one per number, covering three due reminders.
        await(() -> shadowOf(manager).getAllNotifications().size() == 2);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals("uk.co.ee.myee.addonreminder", posted.get(0).getChannelId());
        // Both notifications share a single channel.
        assertTrue(shadowOf(manager).getNotificationChannels().size() == 1);

        // Dismissing the first number's notification marks its two reminders shown.
        Notification first = posted.get(0);
        // The delete intent's saved Intent is pulled from the shadow PendingIntent and delivered
        // by hand to a new receiver.
        Intent dismissed = shadowOf(first.deleteIntent).getSavedIntent();
        assertEquals(DismissReceiver.class.getName(), dismissed.getComponent().getClassName());
        new DismissReceiver().onReceive(app, dismissed);

        // With the first number's two reminders marked shown, two rows remain: the second number's
        // due one and its 30-day one.
        await(() -> reminders.getNotShownAddonReminders().blockingGet().size() == 2);
        List<AddonReminderDataModel> notShown = reminders.getNotShownAddonReminders().blockingGet();
        assertEquals(2, notShown.size());
        for (AddonReminderDataModel row : notShown) {
            assertEquals("07700900002", row.getMsisdn());
        }
        assertTrue(reminders.getAddonReminder("07700900001", "netflix").blockingGet().getReminderShown());
    }

    @Test
    public void noDueReminderPostsNothing() throws Exception {
        // The only reminder is 30 days out, so nothing is due.
        remind("07700900001", "later", LocalDate.now().plusDays(30));

        displayReminders();

        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        // A reminder that was not displayed keeps its shown flag false.
        assertFalse(reminders.getAddonReminder("07700900001", "later").blockingGet().getReminderShown());
    }

    @Test
    public void markingShownWithoutItsInputFails() throws Exception {
        // Run with empty input, this worker must report failure rather than success or retry.
        assertEquals(ListenableWorker.Result.failure(), run(MarkAddonRemindersShownWorker.class, Data.EMPTY));
    }
}
