/*
 * Holds the chat push toggle's state as LiveData for the settings screen, reading and writing it
 * through PushPreferences. load runs on ON_CREATE once the model is registered as a lifecycle
 * observer, while onChatToggled and onTurnOffConfirmed are called from the screen. Switching off
 * only posts a confirmation dialog, so checkedValue keeps true until onTurnOffConfirmed stores
 * false, dismisses the dialog and updates the toggle.
 */
package core;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Transformations;

import uk.co.ee.myee.R;

/**
 * Chat push section of the notification settings: loads the setting when the screen is created;
 * turning it on stores it at once, turning it off asks first (dialogState) and stores it when
 * confirmed. The toggle is usable while nothing loads.
 */
public class NotificationsViewModel extends AndroidViewModel implements LifecycleObserver {
    private final PushPreferences preferences;
    public final MutableLiveData<SectionState> snackbarValue = new MutableLiveData<>();
    public final LiveData<SectionState> snackbar = snackbarValue;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Derived, not stored: it is true whenever loading is false, which it is from the start.
     */
    public final LiveData<Boolean> chatEnabled = Transformations.map(loading, value -> !value);
    public final MutableLiveData<Boolean> checkedValue = new MutableLiveData<>();
    public final LiveData<Boolean> chatChecked = checkedValue;
    public final MutableLiveData<DialogState> dialogStateValue = new MutableLiveData<>();
    public final LiveData<DialogState> dialogState = dialogStateValue;
    public final MutableLiveData<ErrorModel> errorValue = new MutableLiveData<>();
    public final LiveData<ErrorModel> error = errorValue;

    public NotificationsViewModel(Application application) {
        super(application);
        preferences = new PushPreferences(application);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void load() {
        // Loading and Loaded are posted within one synchronous call, and setValue needs the main
        // thread; an observer added afterwards sees only Loaded.
        snackbarValue.setValue(SectionState.Loading.INSTANCE);
        checkedValue.setValue(preferences.chatPush());
        snackbarValue.setValue(new SectionState.Loaded(new ChatSettingsModel(true)));
    }

    public void onChatToggled(boolean checked) {
        if (checked) {
            preferences.setChatPush(true);
            // The stored value is written before the toggle follows it, with no dialog.
            checkedValue.setValue(true);
        } else {
            Application app = getApplication();
            dialogStateValue.setValue(new DialogState.Show(new ConfirmationDialogModel(
                    app.getString(R.string.settings_notificationsSettings_chatToggleOffConfirmation_title),
                    app.getString(R.string.settings_notificationsSettings_chatToggleOffConfirmation_info),
                    app.getString(R.string.settings_notificationsSettings_pushToggleOffConfirmation_ctaAccept),
                    app.getString(R.string.settings_notificationsSettings_pushToggleOffConfirmation_ctaDecline))));
        }
    }

    public void onTurnOffConfirmed() {
        preferences.setChatPush(false);
        // The dialog is dismissed after the write, then the toggle goes off and any earlier error
        // is cleared.
        dialogStateValue.setValue(DialogState.Dismiss.INSTANCE);
        checkedValue.setValue(false);
        errorValue.setValue(null);
    }
}
