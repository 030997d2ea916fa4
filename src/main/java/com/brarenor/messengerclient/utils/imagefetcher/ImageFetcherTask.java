/*
 * Downloads an image off the main thread and hands the decoded Bitmap to a callback.
 * doInBackground fetches through the static fetchImage. onPostExecute then passes the result, or
 * onCancelled passes null, to the callback if it is still reachable.
 */
package com.brarenor.messengerclient.utils.imagefetcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dynatrace.android.callback.Callback;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageFetcherTask extends AsyncTask<Void, Void, Bitmap> {

  private final String imageUrl;
  /**
   * Held weakly so the task does not keep the callback alive. If the callback has been collected,
   * the result is dropped.
   */
  private final WeakReference<ImageFetchedCallback> callbackRef;

  public ImageFetcherTask(String imageUrl, ImageFetchedCallback callback) {
    this.imageUrl = imageUrl;
    this.callbackRef = new WeakReference<>(callback);
  }

  @Override
  protected Bitmap doInBackground(Void... voids) {
    if (this.imageUrl != null) {
      return fetchImage(this.imageUrl);
    }
    return null;
  }

  @Override
  protected void onPostExecute(Bitmap bitmap) {
    super.onPostExecute(bitmap);
    ImageFetchedCallback callback = this.callbackRef.get();
    if (callback != null) {
      callback.onImageReceived(bitmap);
    }
  }

  @Override
  protected void onCancelled() {
    super.onCancelled();
    ImageFetchedCallback callback = this.callbackRef.get();
    if (callback != null) {
      callback.onImageReceived(null);
    }
  }

  /**
   * Any failure, including a non-HTTP URL failing the cast or a connection error, is caught and
   * yields null, as does data that BitmapFactory cannot decode. The connection and its stream are
   * obtained through the Callback helper rather than directly.
   */
  public static Bitmap fetchImage(String url) {
    URL imageUrl;
    Bitmap bitmap = null;
    try {
      imageUrl = new URL(url);
      URLConnection connection = imageUrl.openConnection();
      Callback.openConnection(connection);
      final HttpURLConnection conn = (HttpURLConnection) connection;
      conn.setDoInput(true);
      conn.connect();
      InputStream is = Callback.getInputStream(conn);
      bitmap = BitmapFactory.decodeStream(is);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }
}
