package o;

import android.content.Context;
import android.content.Intent;

import uk.co.ee.myee.launcher.LauncherActivity;

/** An add-on reminder notification was tapped: its reminders are marked shown and the app opens. */
public class ClickReceiver extends DismissReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        context.startActivity(new Intent(context, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
