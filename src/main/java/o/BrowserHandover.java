package o;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.content.ActivityNotFoundException;

import androidx.lifecycle.LifecycleObserver;

/** Hands a page over to the web browser. Observes the screen's lifecycle. */
public class BrowserHandover implements LifecycleObserver {
    private final Activity activity;

    public BrowserHandover(Activity activity) {
        this.activity = activity;
    }

    /** Told when a page can't be opened. */
    public interface Listener {
        void failed(Exception error);
    }

    /** Opens the page; extra headers may go with it. */
    public void openWithHeaders(HandoverPage page, Bundle headers) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page.url));
        if (headers != null) {
            intent.putExtra("com.android.browser.headers", headers);
        }
        activity.startActivity(intent);
    }

    /** Opens the page; the listener, if any, is told when that fails. */
    public void asInterface(HandoverPage page, Listener listener) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page.url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (listener == null) {
                throw e;
            }
            listener.failed(e);
        }
    }
}
