package shared;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleObserver;

/** Opens a web page in the device's browser, from the screen's activity. */
public class WebBreakout implements LifecycleObserver {
    private final Activity activity;

    public WebBreakout(Activity activity) {
        this.activity = activity;
    }

    /** The extras, when given, go with the page's intent. */
    public void open(BreakToWebModel model, android.os.Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.url));
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
