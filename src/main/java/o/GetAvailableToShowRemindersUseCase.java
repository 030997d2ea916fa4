package o;

import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import uk.co.ee.myee.data.addon.reminder.AddonReminderDao;

/**
 * The reminders ready to show: not shown yet, and the add-on's discount ends within
 * DAYS_BEFORE_EXPIRY days (or has ended).
 */
public final class GetAvailableToShowRemindersUseCase {
    public static final int DAYS_BEFORE_EXPIRY = 7;
    private final AddonReminderDao dao;
    private final Clock clock;

    public GetAvailableToShowRemindersUseCase(AddonReminderDao dao, Clock clock) {
        this.dao = dao;
        this.clock = clock;
    }

    /** Reads the database on the I/O scheduler. */
    public io.reactivex.Single<List<AddonReminder>> schedulerPreparedSingle() {
        LocalDate lastDay = LocalDate.now(clock).plusDays(DAYS_BEFORE_EXPIRY);
        return io.reactivex.Single.wrap(dao.getNotShownAddonReminders().subscribeOn(Schedulers.io()).map(rows -> {
            List<AddonReminder> due = new ArrayList<>();
            for (AddonReminderDataModel row : rows) {
                if (!row.getDiscountExpiryDate().date.isAfter(lastDay)) {
                    due.add(new AddonReminder(row.getMsisdn(), row.getAddonId()));
                }
            }
            return due;
        }));
    }
}
