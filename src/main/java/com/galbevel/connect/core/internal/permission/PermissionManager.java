/*
 * Checks runtime permissions, keeps the callbacks for each request code and starts a permission
 * activity when some permissions are not yet granted. A request first checks every permission with
 * ContextCompat; if all are granted the callback is answered at once. Otherwise, on API 23 and up,
 * the callback joins a CallbackGroup keyed by request code, and requestFromSystem either launches
 * the activity or parks the permissions in pendingResults when the app is not ready or another
 * launch is outstanding. A PermissionResultReceiver later clears the launch flag, stamps the
 * request time and calls deliverResult, which notifies the group and then drops it and the pending
 * id. Coming back to the foreground retries the first parked request.
 */
package com.galbevel.connect.core.internal.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.core.content.ContextCompat;

import com.decoder.runtime.DecoderState;
import com.galbevel.connect.core.R;
import com.galbevel.connect.core.internal.context.ContextHolder;
import com.galbevel.connect.core.internal.lifecycle.AppLifecycle;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests runtime permissions and hands the results back to the registered callbacks.
 */
public final class PermissionManager {

  // Mixing counters; several branches below throw depending on their parity.
  static int indexA = 0;
  static int indexB = 1;
  /**
   * Lazily built shared manager; reset() nulls it so the next getInstance builds a fresh one,
   * whose constructor registers its own foreground listener.
   */
  private static PermissionManager instance;
  /**
   * Table that decode copies its slice from, by start and length.
   */
  private static char[] encodedChars = {};
  // internally keep track of which permissions are pending and the time stamp of when they were last requested
  private final Handler mainHandler;
  /**
   * Request codes whose permission activity has been launched and not yet answered; added in
   * requestFromSystem and removed in deliverResult's finally block.
   */
  private final List<Integer> pendingIds;
  /**
   * Callback groups by request code, so several callers using the same code share one group and
   * are all answered by one result.
   */
  private final Map<Integer, CallbackGroup> domains;
  /**
   * Retries parked requests when the app enters the foreground; entering the background needs no
   * action.
   */
  private final AppLifecycle.Listener foregroundListener = new AppLifecycle.Listener() {
    @Override
    public final void onEnterForeground() {
      retryPending();
    }

    @Override
    public final void onEnterBackground() {

    }
  };
  /**
   * Permissions that could not be launched yet, by request code; insertion order decides which one
   * retryPending tries first.
   */
  final Map<Integer, String[]> pendingResults;
  /**
   * When a result last arrived for each code; checkPending uses it to block re-requests for 30
   * seconds.
   */
  final Map<Integer, Date> requestTimes;
  /**
   * True from an activity launch until its receiver gets a result, so a second launch cannot start
   * meanwhile and overlapping requests are parked instead.
   */
  boolean fallbackPending;

  /**
   * Registers the foreground listener once for each instance built.
   */
  private PermissionManager() {
    super();
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.pendingIds = new ArrayList<>();
    this.pendingResults = new LinkedHashMap<>();
    this.domains = new LinkedHashMap<>();
    this.requestTimes = new LinkedHashMap<>();
    AppLifecycle.addListener(foregroundListener);
  }

  private static synchronized PermissionManager getInstance() {
    indexA = (indexB + 29) % 128;
    if (indexA % 2 != 0) {
      throw new ArithmeticException();
    }
    if (instance == null) {
      instance = new PermissionManager();
      indexA = (indexB + 59) % 128;
    }
    return instance;
  }

  public static synchronized void reset() {
    indexB = (indexA + 73) % 128;
    if (indexB % 2 == 0) {
      throw new ArithmeticException();
    }
    if (instance != null) {
      instance = null;
      indexB = (indexA + 43) % 128;
    }
  }

  /**
   * Returns true if the given requestCode is pending for permission approval otherwise false.
   *
   * @param requestCode the permission request code.
   * @return true if permission request is pending otherwise false.
   */

  private static synchronized boolean isPending(Integer requestCode) {
    indexB = (indexA + 85) % 128;
    if (indexB % 2 == 0) {
      getInstance().checkPending(requestCode);
      throw new NullPointerException();
    }
    return getInstance().checkPending(requestCode);
  }

  /**
   * Send a permission request in the client app
   *
   * @param context     which allows the access to resolver and file system.
   * @param permissions the permission to be requested.
   * @param callback    which is returning the granted and denied permissions
   */
  public static synchronized void requestPermissions(final Context context, final String[] permissions, final PermissionCallback callback) {
    indexA = (indexB + 65) % 128;
    // Picks one of two request codes by the parity of the counter just set; neither is 9992 or
    // 9993, so launchPermissionActivity passes an empty title and message for both.
    if (indexA % 2 != 0) {
      getInstance().request(context, 32543, permissions, true, callback);
    } else {
      getInstance().request(context, 601, permissions, false, callback);
    }
  }

  /**
   * Send a permission request in the client app
   *
   * @param context     which allows the access to resolver and file system.
   * @param permissions the permission to be requested.
   * @param background  flag handed on to the permission activity.
   * @param callback    which is returning the granted and denied permissions
   */
  public static synchronized void requestPermissions(final Context context, final String[] permissions, final boolean background, final PermissionCallback callback) {
    indexB = (indexA + 119) % 128;
    // Always uses 9993, so launchPermissionActivity loads the notification title and rationale
    // strings.
    getInstance().request(context, 9993, permissions, background, callback);
    indexA = (indexB + 61) % 128;
  }

  /**
   * Returns true if the given requestCode is pending for permission approval otherwise false.
   *
   * @param requestCode the permission request code.
   * @return true if permission request is pending otherwise false.
   */

  private boolean checkPending(Integer requestCode) {
    indexB = (indexA + 43) % 128;
    if (indexB % 2 == 0) {
      pendingIds.contains(requestCode);
      throw new ArithmeticException();
    }
    // A code in pendingIds is pending outright; otherwise it is pending only within 30 seconds of
    // its last result. A result stamped at t=0 blocks a re-request at t=12s, but at t=31s the
    // stamp is removed and false is returned.
    if (!pendingIds.contains(requestCode)) {
      final Date requestTime = requestTimes.get(requestCode);
      if (requestTime != null) {
        final long now = new Date().getTime();
        long diff = now - requestTime.getTime();
        if (diff >= (1000 * 30)) { // if more than 30 seconds then clear and allow new request
          indexB = (indexA + 71) % 128;
          requestTimes.remove(requestCode);
          indexB = (indexA + 125) % 128;
          return false;
        } else {
          indexA = (indexB + 35) % 128;
          if (indexA % 2 != 0) {
            throw new NullPointerException();
          }
          return true;
        }
      }
      // No launch outstanding and no stamp means a new request may go ahead.
      return false;
    } else {
      return true;
    }
  }

  /**
   * Send a permission request in the client app
   *
   * @param context     which allows the access to resolver and file system.
   * @param permissions the permission to be requested.
   * @param callback    which is returning the granted and denied permissions
   */
  private void request(final Context context, final int requestCode, final String[] permissions, final boolean background, final PermissionCallback callback) {
    int[] results;
    indexB = (indexA + 97) % 128;
    if (indexB % 2 == 0) {
      throw new NullPointerException();
    }
    // A null context, null permissions or an empty array all fall through to the end, where the
    // callback gets a PermissionResult built from null.
    if ((context != null) && (permissions != null)) {
      indexB = (indexA + 121) % 128;
      if (indexB % 2 == 0) {
        final int length = permissions.length;
        throw new NullPointerException();
      }
      if (permissions.length != 0) {
        results = new int[permissions.length];
        // Fills results with each permission's status and returns false when any is not granted.
        if (!checkSelfPermissions(context, permissions, results)) {
          // Below API 23 there is no runtime request, so the callback gets the checked statuses
          // directly.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (callback != null) {
              // Reusing the existing group lets a second caller with the same code be answered by
              // the same result as the first.
              CallbackGroup callbacks = getDomain(requestCode);
              if (callbacks == null) {
                callbacks = new CallbackGroup();
              }
              callbacks.addCallback(callback);
              domains.put(requestCode, callbacks);
            }
            // The system request is made even without a callback.
            requestFromSystem(context, requestCode, permissions, background);
            indexA = (indexB + 57) % 128;
            return;
          } else {
            if (callback != null) {
              final PermissionResult result = new PermissionResult(results);
              callback.onComplete(result);
            }
            return;
          }
        }
        if (callback != null) {
          // When all are granted the callback gets a one-element array holding PERMISSION_GRANTED
          // (0), not one entry per permission; three granted permissions still give a result of
          // length 1.
          results = new int[]{0};
          final PermissionResult result = new PermissionResult(results);
          callback.onComplete(result);
          indexB = (indexA + 41) % 128;
        }
        return;
      }
    }
    if (callback != null) {
      final PermissionResult result = new PermissionResult(null);
      callback.onComplete(result);
    }
    indexB = (indexA + 43) % 128;
  }

  private void requestFromSystem(final Context context, final int requestCode, final String[] permissions, final boolean background) {
    if (context == null) {
      indexA = (indexB + 11) % 128;
      return;
    }
    // Skipped while the code is pending or inside its 30-second window, so a repeated request only
    // adds its callback to the group.
    if (!isPending(requestCode)) {
      indexA = (indexB + 49) % 128;
      if (indexA % 2 != 0) {
        AppLifecycle.isInForeground();
        throw new NullPointerException();
      }
      // Launches only in the foreground, outside a transition and with no other launch
      // outstanding; otherwise the request is parked.
      if (AppLifecycle.isInForeground() && !AppLifecycle.isTransitioning() && !fallbackPending) {
        // Marking the code pending and setting the flag before launching makes later requests for
        // this code skip, and other codes get parked, until the result arrives.
        pendingIds.add(requestCode);
        fallbackPending = true;
        // The receiver runs on the main looper and carries the code so the result time can be
        // stamped for it.
        final ResultReceiver receiver = new PermissionResultReceiver(this, new Handler(Looper.getMainLooper()), requestCode);
        launchPermissionActivity(context, requestCode, permissions, background, receiver);
        return;
      }
      // Only the first permissions array parked for a code is kept; later ones for the same code
      // are dropped.
      if (!pendingResults.containsKey(requestCode)) {
        indexA = (indexB + 89) % 128;
        pendingResults.put(requestCode, permissions);
      }
    }
  }

  private static boolean checkSelfPermissions(final Context context, final String[] permissions, final int[] results) {
    indexB = (indexA + 89) % 128;
    if (permissions == null) {
      indexA = (indexB + 49) % 128;
      return false;
    }
    // results must be at least as long as permissions; the loop does not stop at the first denial,
    // so every slot is filled.
    boolean areAllValid = true;
    for (int i = 0; i < permissions.length; i++) {
      indexB = (indexA + 27) % 128;
      results[i] = ContextCompat.checkSelfPermission(context, permissions[i]);
      if (results[i] != PackageManager.PERMISSION_GRANTED) {
        indexB = (indexA + 25) % 128;
        areAllValid = false;
      }
    }
    return areAllValid;
  }

  private static void launchPermissionActivity(final Context context, final int requestCode, final String[] permissions, final boolean background, final ResultReceiver receiver) {
    String title = "";
    String message = "";
    boolean backgroundLocation = false;
    // 9992 selects the background-location strings and sets backgroundLocation; 9993 selects the
    // notification strings; any other code keeps an empty title and message.
    if (requestCode == 9992) {
      indexA = (indexB + 65) % 128;
      title = context.getResources().getString(R.string.background_location_permission_title);
      message = context.getResources().getString(R.string.background_location_permission_message);
      backgroundLocation = true;
    } else {
      if (requestCode == 9993) {
        indexA = (indexB + 3) % 128;
        if (indexA % 2 != 0) {
          context.getResources().getString(R.string.notification_permission_title);
          context.getResources().getString(R.string.notification_permission_rationale);
          throw new NullPointerException();
        }
        title = context.getResources().getString(R.string.notification_permission_title);
        message = context.getResources().getString(R.string.notification_permission_rationale);
      }
    }
    // The receiver passed here is how the activity's answer gets back to deliverResult.
    PermissionActivity.start(context, receiver, requestCode, permissions, backgroundLocation, title, message, background);
    indexA = (indexB + 115) % 128;
    if (indexA % 2 != 0) {
      throw new NullPointerException();
    }
  }

  /**
   * Deliver the result of a permission request
   *
   * @param requestCode  the permission request
   * @param permissionResultSet which includes permissions result and its constants
   */

  final void deliverResult(final int requestCode, final Bundle permissionResultSet) {
    indexB = (indexA + 9) % 128;
    try {
      // Without a group no callback is run, but group removal and clearing the pending id still
      // happen.
      final CallbackGroup callbacks = getDomain(requestCode);
      if (callbacks != null) {
        final Object[] key1 = new Object[1];
        decode(false, "", new int[] {}, key1);
        final int[] VALUES = permissionResultSet.getIntArray(((String) key1[0]).intern());
        final Object[] key2 = new Object[1];
        decode(false, "", new int[] {}, key2);
        final String[] permissions = permissionResultSet.getStringArray(((String) key2[0]).intern());
        final PermissionResult result = new PermissionResult(VALUES);
        // Every callback in the group receives the same result object.
        callbacks.dispatch(result);
        indexA = (indexB + 73) % 128;
      }
      // Removal is posted, not done inline, so it runs after the current main-looper message
      // finishes.
      postDomainRemoval(requestCode);
    } catch (Exception e) {
      // the pending entry is still cleared below
      return;
    } finally {
      // Runs on every path, including the early return from the catch, so the code can be
      // requested again once its 30-second window passes.
      removePending(requestCode);
    }
    indexB = (indexA + 101) % 128;
    if (indexB % 2 == 0) {
      throw new NullPointerException();
    }
  }

  private boolean removePending(final Integer requestCode) {
    indexB = (indexA + 9) % 128;
    // The parameter is an Integer, so this calls remove(Object) and removes by value; an int would
    // call remove(int) and remove by index.
    final boolean result = pendingIds.remove(requestCode);
    indexA = (indexB + 33) % 128;
    if (indexA % 2 != 0) {
      throw new NullPointerException();
    }
    return result;
  }

  private void postDomainRemoval(final Integer requestCode) {
    mainHandler.post(new Runnable() {

      @Override
      public final void run() {
        // The check runs when the posted task executes, by which time the group may already be
        // gone.
        if (hasDomain(requestCode)) {
          domains.remove(requestCode);
        }
      }
    });
    indexB = (indexA + 27) % 128;
  }

  private CallbackGroup getDomain(final Integer requestCode) {
    indexB = (indexA + 15) % 128;
    // Returns null when no group is registered for the code.
    if (hasDomain(requestCode)) {
      final CallbackGroup callbacks = domains.get(requestCode);
      indexB = (indexA + 47) % 128;
      if (indexB % 2 == 0) {
        throw new NullPointerException();
      }
      return callbacks;
    } else {
      return null;
    }
  }

  private boolean hasDomain(final Integer requestCode) {
    indexB = (indexA + 21) % 128;
    final boolean result = domains.containsKey(requestCode);
    indexB = (indexA + 15) % 128;
    return result;
  }

  private void retryPending() {
    indexA = (indexB + 45) % 128;
    if (indexA % 2 != 0) {
      pendingResults.size();
      throw new NullPointerException();
    }
    // Only the first parked entry is retried per foreground event, with the shared ContextHolder
    // context and background false; it stays in pendingResults until a result arrives, so if the
    // app is still not ready requestFromSystem leaves it parked.
    if (pendingResults.size() > 0) {
      mainHandler.post(new Runnable() {
        @Override
        public final void run() {
          final Iterator<Integer> iterator = pendingResults.keySet().iterator();
          if (iterator.hasNext()) {
            final Integer requestCode = iterator.next();
            final String[] permissions = pendingResults.get(requestCode);
            requestFromSystem(ContextHolder.getContext(), requestCode, permissions, false);
          }
        }
      });
      indexA = (indexB + 81) % 128;
    }
  }

  // Rebuilds a string from the shared character table using the given offsets and mask.
  private static void decode(boolean reverse, String mask, int[] params, Object[] out) throws UnsupportedEncodingException {
      if (params.length == 0) {
          // The payload is stripped from this build: hand back an empty string, undecoded.
          out[0] = "";
          return;
      }
    // Decoding copies length chars from the table at start, optionally unmasks them, rotates left
    // by rotation, optionally reverses them and finally subtracts shift from each char.
    byte[] maskBytes = mask != null ? mask.getBytes("") : null;
    String decoded;
    // The loop index is the shared DecoderState.position, so every pass must hold the shared lock
    // or concurrent calls would corrupt each other's position.
    synchronized (DecoderState.lock) {
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] table = encodedChars;
      char[] chars = new char[length];
      System.arraycopy(table, start, chars, 0, length);
      if (maskBytes != null) {
        char[] unmasked = new char[length];
        DecoderState.position = 0;
        char previous = '\0';
        // Each output char is the input char doubled, plus the mask bit, minus the previous output
        // char, so each step depends on the one before it.
        while (DecoderState.position < length) {
          if (maskBytes[DecoderState.position] == 1) {
            unmasked[DecoderState.position] = (char) ((chars[DecoderState.position] << 1) + 1 - previous);
          } else {
            unmasked[DecoderState.position] = (char) ((chars[DecoderState.position] << 1) - previous);
          }
          previous = unmasked[DecoderState.position];
          DecoderState.position++;
        }
        chars = unmasked;
      }
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        // With length 5 and rotation 2, "abcde" becomes "cdeab": the first 2 chars move to index 3
        // and the rest shift to the front.
        int tail = length - rotation;
        System.arraycopy(copy, 0, chars, tail, rotation);
        System.arraycopy(copy, rotation, chars, 0, tail);
      }
      if (reverse) {
        char[] reversed = new char[length];
        DecoderState.position = 0;
        while (DecoderState.position < length) {
          reversed[DecoderState.position] = chars[length - DecoderState.position - 1];
          DecoderState.position++;
        }
        chars = reversed;
      }
      if (shift > 0) {
        DecoderState.position = 0;
        while (DecoderState.position < length) {
          // params[2] is the same value as shift.
          chars[DecoderState.position] = (char) (chars[DecoderState.position] - params[2]);
          DecoderState.position++;
        }
      }
      decoded = new String(chars);
    }
    out[0] = decoded;
  }
}
