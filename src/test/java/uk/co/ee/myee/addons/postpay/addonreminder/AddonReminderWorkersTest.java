package uk.co.ee.myee.addons.postpay.addonreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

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
import o.AddonReminderNotificationView;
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
    private AddonReminderDao reminders;
    private WorkerFactory workerFactory;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        workerFactory = ((OkHttpApplication) app).getWorkManagerConfiguration().getWorkerFactory();
        database = Room.databaseBuilder(app, AddonReminderDatabase.class, AddonReminderDatabase.DATABASE_NAME)
                .allowMainThreadQueries().build();
        reminders = database.getAddonReminderDao();
    }

    @After
    public void tearDown() {
        database.close();
    }

    private void remind(String msisdn, String addonId, LocalDate discountEnds) {
        reminders.addAddonReminder(new AddonReminderDataModel(msisdn, addonId, new ExpiryDate(discountEnds), false)).blockingAwait();
    }

    /** Runs a worker as the work manager does: made by the app's worker factory, then started. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> worker, Data input) throws Exception {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null, workerFactory, null, null);
        return workerFactory.createWorkerWithDefaultFallback(app, worker.getName(), parameters).startWork().get(10, TimeUnit.SECONDS);
    }

    private void displayReminders() throws Exception {
        assertEquals(ListenableWorker.Result.success(), run(DisplayAddonRemindersWorker.class, Data.EMPTY));
    }

    @Test
    public void dueRemindersShowOneNotificationPerNumberAndDismissMarksThemShown() throws Exception {
        LocalDate today = LocalDate.now();
        remind("07700900001", "netflix", today.plusDays(3));
        remind("07700900001", "spotify", today.plusDays(1));
        remind("07700900002", "roaming", today.plusDays(2));
        remind("07700900002", "later", today.plusDays(30));

        displayReminders();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        assertEquals("uk.co.ee.myee.addonreminder", posted.get(0).getChannelId());
        assertTrue(shadowOf(manager).getNotificationChannels().size() == 1);

        // Dismissing the first number's notification marks its two reminders shown.
        Notification first = posted.get(0);
        Intent dismissed = shadowOf(first.deleteIntent).getSavedIntent();
        assertEquals(DismissReceiver.class.getName(), dismissed.getComponent().getClassName());
        String[] addonIds = dismissed.getStringArrayExtra(AddonReminderNotificationView.EXTRA_ADDON_IDS);
        assertEquals(2, addonIds.length);
        // The receiver hands the number and add-ons to the worker that marks them shown.
        assertEquals(ListenableWorker.Result.success(), run(MarkAddonRemindersShownWorker.class, MarkAddonRemindersShownWorker.Companion
                .createData(dismissed.getStringExtra(AddonReminderNotificationView.EXTRA_MSISDN), addonIds)));

        List<AddonReminderDataModel> notShown = reminders.getNotShownAddonReminders().blockingGet();
        assertEquals(2, notShown.size());
        for (AddonReminderDataModel row : notShown) {
            assertEquals("07700900002", row.getMsisdn());
        }
        assertTrue(reminders.getAddonReminder("07700900001", "netflix").blockingGet().getReminderShown());
    }

    @Test
    public void noDueReminderPostsNothing() throws Exception {
        remind("07700900001", "later", LocalDate.now().plusDays(30));

        displayReminders();

        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertFalse(reminders.getAddonReminder("07700900001", "later").blockingGet().getReminderShown());
    }

    @Test
    public void markingShownWithoutItsInputFails() throws Exception {
        assertEquals(ListenableWorker.Result.failure(), run(MarkAddonRemindersShownWorker.class, Data.EMPTY));
    }
}
