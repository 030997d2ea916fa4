/*
 * Receives the header image presenter's results on the main thread: showImage and then
 * onPaletteReady for a decoded image, or showError when the download fails.
 */
package common;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/** The header image presenter's view. */
public interface HeaderImageView {
    void showImage(Bitmap image);

    void onPaletteReady(Palette palette);

    void showError(Throwable error);

    void showLoading();

    void hideLoading();
}
