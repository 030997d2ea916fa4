package core;

import android.widget.CompoundButton;

import uk.co.ee.myee.settings.NotificationsActivity;

/** The chat push toggle: hands the change to the screen's view model. */
public final class ChatToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final NotificationsActivity activity;

    public ChatToggleListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.viewModel.onChatToggled(isChecked);
    }
}
