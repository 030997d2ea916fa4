package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleObserver;

/** Opens a web page for an action in the device's browser (the action goes as the page's "action" parameter). */
public class WebLauncher implements LifecycleObserver {
    private final Activity activity;

    public WebLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(WebBreakoutRequest request, BreakoutResultCallback callback) {
        Uri page = Uri.parse(request.url).buildUpon().appendQueryParameter("action", request.action).build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
