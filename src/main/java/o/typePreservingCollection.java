package o;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

/** Hands a page over to the web browser. Observes the screen's lifecycle. */
public class typePreservingCollection implements LifecycleObserver {
    private final Activity activity;

    public typePreservingCollection(Activity activity) {
        this.activity = activity;
    }

    /** Opens the page; extra headers may go with it. */
    public void asInterface(sortedSetMultimap page, Bundle headers) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page.url));
        if (headers != null) {
            intent.putExtra("com.android.browser.headers", headers);
        }
        activity.startActivity(intent);
    }
}
