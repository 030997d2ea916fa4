package o;

import android.content.res.Resources;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.addon.reminder.AddonReminderDao;

/**
 * The reminder of a bought add-on's offer ending. The line and the day the offer ends come from the
 * API (none: no reminder to set); a reminder set is kept in the reminder database, which the
 * reminder worker reads.
 */
public class OfferEndReminderViewModel extends ViewModel implements LifecycleObserver {
    /** Whether the add-reminder button shows. */
    public final MutableLiveData<Boolean> ComponentActivity = new MutableLiveData<>();
    /** The add-reminder dialog: show or dismiss. */
    public final MutableLiveData<DialogCommand> onTransact_3 = new MutableLiveData<>();
    /** The reminder's label. */
    public final MutableLiveData<Label> Cancellable = new MutableLiveData<>();
    private final ApiClient api;
    private final SignedInUserSession session;
    private final AddonReminderDao dao;
    private final Resources resources;
    private String msisdn;
    private LocalDate offerEnds;
    private String addonId;

    public OfferEndReminderViewModel(ApiClient api, SignedInUserSession session, AddonReminderDao dao, Resources resources) {
        this.api = api;
        this.session = session;
        this.dao = dao;
        this.resources = resources;
    }

    /** The label line: shown or not, and its text. */
    public static final class Label {
        public final boolean Cancellable;
        public final CharSequence cancel;

        Label(boolean visible, CharSequence text) {
            this.Cancellable = visible;
            this.cancel = text;
        }
    }

    /** Loads the add-on's offer and any reminder already set for it. */
    public void cancel(String productCode) {
        addonId = productCode;
        api.get("/addons/offer/" + productCode, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject offer = JsonParser.parseString(body).getAsJsonObject();
                msisdn = offer.get("msisdn").getAsString();
                if (!offer.has("ends") || offer.get("ends").isJsonNull()) {
                    offerEnds = null;
                    ComponentActivity.postValue(Boolean.FALSE);
                    return;
                }
                offerEnds = LocalDate.parse(offer.get("ends").getAsString());
                dao.getAddonReminder(msisdn, addonId).subscribeOn(Schedulers.io()).subscribe(
                        reminder -> showSet(), noReminder -> ComponentActivity.postValue(Boolean.TRUE));
            }

            @Override
            public void onError(Throwable error) {
                ComponentActivity.setValue(Boolean.FALSE);
            }
        });
    }

    /** The add-reminder button: asks first. */
    public void onTransact(String productCode) {
        if (offerEnds == null) {
            return;
        }
        onTransact_3.setValue(new DialogCommand.asInterface(new TwoButtonDialogTexts(
                resources.getString(R.string.addons_reminder_dialogTitle),
                resources.getString(R.string.addons_reminder_dialogInfo,
                        String.valueOf(GetAvailableToShowRemindersUseCase.DAYS_BEFORE_EXPIRY), date()),
                resources.getString(R.string.addons_reminder_dialogConfirm),
                resources.getString(R.string.addons_reminder_dialogDecline))));
    }

    /** Confirmed: keeps the reminder, then shows it in place of the button. */
    public void getDefaultImpl() {
        onTransact_3.setValue(new DialogCommand.onTransact());
        dao.addAddonReminder(new AddonReminderDataModel(msisdn, addonId, new ExpiryDate(offerEnds), false))
                .subscribeOn(Schedulers.io()).subscribe(this::showSet, error -> ComponentActivity.postValue(Boolean.TRUE));
    }

    /** Declined. */
    public void asInterface() {
        onTransact_3.setValue(new DialogCommand.onTransact());
    }

    private void showSet() {
        ComponentActivity.postValue(Boolean.FALSE);
        Cancellable.postValue(new Label(true, resources.getString(R.string.addons_reminder_label, date())));
    }

    private String date() {
        return offerEnds.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK));
    }
}
