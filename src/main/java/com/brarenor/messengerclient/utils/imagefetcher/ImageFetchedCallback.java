package com.brarenor.messengerclient.utils.imagefetcher;

import android.graphics.Bitmap;

/** Gets the fetched image, or null when it could not be fetched. */
public interface ImageFetchedCallback {
    void onImageReceived(Bitmap bitmap);
}
