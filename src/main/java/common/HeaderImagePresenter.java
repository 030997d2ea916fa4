/*
 * Fetches an image over a plain URL stream on a new background thread, decodes it, and posts the
 * outcome to the main thread. There the presenter's view gets showImage followed by the Palette
 * result, or showError if the stream fails.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.palette.graphics.Palette;

import java.io.InputStream;
import java.net.URL;

/** Loads the header image from its address, then its colours. */
public class HeaderImagePresenter extends core.Presenter<HeaderImageView> {
    public void load(String url) {
        // View callbacks must run on the UI thread, so every result goes back through this
        // main-looper handler.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap image = BitmapFactory.decodeStream(in);
                main.post(() -> {
                    // decodeStream returns null for data it cannot decode; that case shows nothing
                    // and reports no error. The view may also have detached while the download
                    // ran.
                    if (view != null && image != null) {
                        view.showImage(image);
                        Palette.from(image).generate(palette -> {
                            if (view != null) view.onPaletteReady(palette);
                        });
                    }
                });
            } catch (java.io.IOException e) {
                main.post(() -> {
                    if (view != null) view.showError(e);
                });
            }
        }).start();
    }
}
