/*
 * Drives the reminder row on an owned add-on's details screen. loadReminder fetches the offer,
 * keeps its number and end date, and asks the reminder store whether a reminder exists. A row
 * click opens the add or remove dialog, and confirming it adds or removes the stored reminder and
 * then shows the row again. msisdn, offerEnds and reminderSet are shared between these calls, so
 * loadReminder must succeed before a click, add or remove works.
 */
package common;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import o.AddonReminderDataModel;
import o.ApiClient;
import o.ExpiryDate;
import o.GetAvailableToShowRemindersUseCase;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.AddonObjects;
import uk.co.ee.myee.data.addon.reminder.AddonReminderDao;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * An owned add-on's reminder of its offer's end (kept in the reminder database): the row
 * (reminderState), the add and remove dialogs, and the note shown once a reminder is removed.
 */
public class ReminderViewModel extends AndroidViewModel implements LifecycleObserver {
    /** The note under the row: its text and whether it shows. */
    public static final class Notification {
        public final CharSequence text;
        public final boolean isVisible;

        Notification(CharSequence text, boolean isVisible) {
            this.text = text;
            this.isVisible = isVisible;
        }
    }

    public final MutableLiveData<Resource> reminderState = new MutableLiveData<>();
    public final MutableLiveData<DialogState> addReminderDialogState = new MutableLiveData<>(DialogState.Hidden.INSTANCE);
    /**
     * Read-only views of the same objects as the mutable fields above; the screen observes these,
     * and the model writes to the others.
     */
    public final LiveData<DialogState> addReminderDialog = addReminderDialogState;
    public final MutableLiveData<DialogState> removeReminderDialogState = new MutableLiveData<>(DialogState.Hidden.INSTANCE);
    public final LiveData<DialogState> removeReminderDialog = removeReminderDialogState;
    public final MutableLiveData<Notification> removalNotification = new MutableLiveData<>(new Notification("", false));
    private final OkHttpApplication app;
    private final AddonReminderDao dao;
    private String addonId;
    private String msisdn;
    private LocalDate offerEnds;
    /**
     * Written only by show, so it always matches the label the row last displayed.
     */
    private boolean reminderSet;

    public ReminderViewModel(Application application) {
        super(application);
        app = (OkHttpApplication) application;
        dao = AddonObjects.reminders(app);
    }

    /** Loads the add-on's offer and whether a reminder is set for it; with no offer the row stays hidden. */
    public void loadReminder(String id) {
        addonId = id;
        reminderState.setValue(new Resource.Loading());
        app.api.get("/addons/offer/" + id, app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject offer = JsonParser.parseString(body).getAsJsonObject();
                msisdn = offer.get("msisdn").getAsString();
                // LocalDate.parse needs an ISO year-month-day text; any other form throws inside
                // this callback.
                offerEnds = LocalDate.parse(offer.get("ends").getAsString());
                // The store is queried on the io scheduler. A found reminder shows the set label
                // and the error path shows the add button; both go through postValue because they
                // run off the main thread.
                dao.getAddonReminder(msisdn, addonId).subscribeOn(Schedulers.io())
                        .subscribe(reminder -> show(true), none -> show(false));
            }

            @Override
            public void onError(Throwable error) {
                // A 404 means there is no offer: the row is reported as loaded but hidden, and on
                // a first load offerEnds stays null, so clicks are ignored.
                if (error instanceof ApiClient.ApiError && ((ApiClient.ApiError) error).status == 404) {
                    reminderState.setValue(new Resource.Success(new ReminderViewState(false, "")));
                } else {
                    // Other errors give a snackbar whose action reloads the same id; the lambda
                    // returns kotlin.Unit because the action has a Kotlin function type.
                    reminderState.setValue(new Resource.Error(new SnackbarModel(() -> {
                        loadReminder(id);
                        return kotlin.Unit.INSTANCE;
                    })));
                }
            }
        });
    }

    /** The row was tapped: asks to remove the reminder when one is set, else to set one. */
    public void onReminderClick(String id) {
        // Null until an offer has loaded, so a click before that, or after a first-load 404, does
        // nothing.
        if (offerEnds == null) {
            return;
        }
        // The cancel text, used only by the remove dialog; the add dialog has its own decline
        // text.
        String name = getApplication().getString(R.string.addonDetails_cancel);
        if (reminderSet) {
            removeReminderDialogState.setValue(new DialogState.Visible(new ReminderDialogModel(
                    getApplication().getString(R.string.addonDetails_reminderRemoveTitle),
                    getApplication().getString(R.string.addonDetails_reminderRemoveMessage, date()),
                    getApplication().getString(R.string.addonDetails_confirm), name, id)));
        } else {
            addReminderDialogState.setValue(new DialogState.Visible(new ReminderDialogModel(
                    getApplication().getString(R.string.addons_reminder_dialogTitle),
                    getApplication().getString(R.string.addons_reminder_dialogInfo,
                            String.valueOf(GetAvailableToShowRemindersUseCase.DAYS_BEFORE_EXPIRY), date()),
                    getApplication().getString(R.string.addons_reminder_dialogConfirm),
                    getApplication().getString(R.string.addons_reminder_dialogDecline), id)));
        }
    }

    /** Confirmed: keeps the reminder of the offer's end. */
    public void addReminder() {
        addReminderDialogState.setValue(DialogState.Hidden.INSTANCE);
        reminderState.setValue(new Resource.Loading());
        // Stores the reminder under the number and end date from the last load; success shows the
        // set label, and failure shows the retry snackbar.
        dao.addAddonReminder(new AddonReminderDataModel(msisdn, addonId, new ExpiryDate(offerEnds), false))
                .subscribeOn(Schedulers.io()).subscribe(() -> show(true), this::failed);
    }

    public void removeReminder(String id) {
        removeReminderDialogState.setValue(DialogState.Hidden.INSTANCE);
        reminderState.setValue(new Resource.Loading());
        // Removes by the given id with the loaded number; the note is posted before the row, so it
        // appears only once the removal has succeeded.
        dao.removeAddonReminder(msisdn, id).subscribeOn(Schedulers.io()).subscribe(() -> {
            removalNotification.postValue(new Notification(getApplication().getString(R.string.addonDetails_reminderRemoved), true));
            show(false);
        }, this::failed);
    }

    private void show(boolean set) {
        reminderSet = set;
        reminderState.postValue(new Resource.Success(new ReminderViewState(true, set
                ? getApplication().getString(R.string.addons_reminder_label, date())
                : getApplication().getString(R.string.addons_reminder_addCta))));
    }

    private void failed(Throwable error) {
        // Retry reloads everything from the offer for the current add-on, not just the write that
        // failed.
        reminderState.postValue(new Resource.Error(new SnackbarModel(() -> {
            loadReminder(addonId);
            return kotlin.Unit.INSTANCE;
        })));
    }

    private String date() {
        // Day without a leading zero, full English month name and four-digit year, fixed to the UK
        // locale whatever the device language.
        return offerEnds.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK));
    }
}
