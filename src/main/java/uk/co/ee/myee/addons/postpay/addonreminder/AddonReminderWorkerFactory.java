/*
 * createWorker compares the requested class name against each reminder worker's getName, so a
 * renamed worker class still matches. Each nested Factory receives suppliers rather than ready
 * objects, so the use cases, the notification view, the formatter and the resources are made only
 * when the worker asks for them. Both use cases draw on the one DAO this factory builds lazily.
 */
package uk.co.ee.myee.addons.postpay.addonreminder;

import android.content.Context;

import androidx.room.Room;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.time.Clock;

import o.AddonReminderNotificationView;
import o.CmsFormatter;
import o.GetAvailableToShowRemindersUseCase;
import o.MarkAddonRemindersShownUseCase;

import uk.co.ee.myee.addons.postpay.addonreminder.workers.DisplayAddonRemindersWorker;
import uk.co.ee.myee.data.addon.reminder.AddonReminderDao;
import uk.co.ee.myee.data.addon.reminder.AddonReminderDatabase;

/**
 * The work manager's factory for the add-on reminder workers: hands each worker class to its own
 * Factory, with the reminder database's DAO (the database is opened once); other workers are left
 * to the default factory (null).
 */
public final class AddonReminderWorkerFactory extends WorkerFactory {
    private final Context context;
    private AddonReminderDao dao;

    public AddonReminderWorkerFactory(Context context) {
        // Keeps only the application context, so a factory built from an activity doesn't hold on
        // to that activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two first calls arriving together still build a single DAO; later calls
     * return it unchanged.
     */
    private synchronized AddonReminderDao dao() {
        if (dao == null) {
            dao = Room.databaseBuilder(context, AddonReminderDatabase.class, AddonReminderDatabase.DATABASE_NAME)
                    .build().getAddonReminderDao();
        }
        return dao;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        if (workerClassName.equals(DisplayAddonRemindersWorker.class.getName())) {
            return new DisplayAddonRemindersWorker.Factory(
                    () -> new GetAvailableToShowRemindersUseCase(dao(), Clock.systemDefaultZone()),
                    () -> new AddonReminderNotificationView(appContext),
                    CmsFormatter::new,
                    appContext::getResources).createWorker(appContext, workerParameters);
        }
        if (workerClassName.equals(MarkAddonRemindersShownWorker.class.getName())) {
            return new MarkAddonRemindersShownWorker.Factory(() -> new MarkAddonRemindersShownUseCase(dao()))
                    .createWorker(appContext, workerParameters);
        }
        return null;
    }
}
