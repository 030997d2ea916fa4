/*
 * Schedules and runs a one-shot background job: enqueue builds a network-constrained WorkManager
 * request under a unique name, and WorkManager later constructs this worker, whose doSync hands a
 * start-up step to a shared executor and waits for it to finish. When that step reports that
 * listeners are started, EventsSyncWorker is scheduled from there. Tags, names and log text come
 * from decodeString, which relies on the static initializer having loaded the cipher keys first,
 * and each decode holds CipherState.lock because its position cursor is shared static state.
 */
package com.galbevel.connect.core.internal.workers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.strings.cipher.CipherState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;
import com.galbevel.connect.core.internal.Listeners;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BootCompleteWorker extends InterruptibleSyncWorker {
  // Key parts of the string cipher used by decode()
  private static char key0;
  private static char key1;
  private static char key2;
  private static char key3;
  // Control-flow state updated alongside the guarded branches below
  private static int guardCounter;
  private static int guardState;

  static {
    guardState = 1;
    initKeys();
    View.resolveSizeAndState(0, 0, 0);
    Drawable.resolveOpacity(0, 0);
    int i = guardCounter + 41;
    guardState = i % 128;
    if (i % 2 == 0) {
      throw new NullPointerException();
    }
  }

  public static void enqueue(Context context) {
    // The work is only allowed to run while a network connection is available.
    Constraints.Builder constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      guardCounter = (guardState + 91) % 128;
      // The content-trigger delay is only set on API 24 and later, where this builder method
      // exists.
      constraints.setTriggerContentMaxDelay(20L, TimeUnit.MINUTES);
      guardState = (guardCounter + 17) % 128;
    }

    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BootCompleteWorker.class)
        .setConstraints(constraints.build())
        .addTag(decodeString("", 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
        .build();
    WorkManager workManager = WorkManager.getInstance(context);
    long threadTime = SystemClock.currentThreadTimeMillis();
    // The signum-style expression yields 16, 17 or 18; a non-negative thread time gives 1 + 17 =
    // 18.
    String uniqueName = decodeString("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 17);

    // KEEP leaves any unfinished work with the same unique name in place and drops this request,
    // so repeated calls do not queue duplicates.
    workManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.KEEP, request);
  }

  public BootCompleteWorker(Context context, WorkerParameters parameters) {
    super(context, parameters, decodeString("", 18 + View.MeasureSpec.makeMeasureSpec(0, 0)));
  }

  @Override
  protected final void onStateChanged(SyncState state) {
    guardState = (guardCounter + 11) % 128;
    SyncState defaultState = SyncState.IDLE;
    int i = guardState + 83;
    guardCounter = i % 128;
    if (i % 2 != 0) {
      throw new NullPointerException();
    }
  }

  @Override
  protected final void doSync() {
    try {
      // The latch lets doSync block until the posted runnable has run on the executor thread.
      final CountDownLatch latch = new CountDownLatch(1);
      TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
        @Override
        public final void run() {
          if (Listeners.ensureStarted(BootCompleteWorker.this.context)) {
            EventsSyncWorker.schedule(BootCompleteWorker.this.context);
          }

          latch.countDown();
        }
      });
      // Waits with no timeout; an interruption lands in the catch block below and is logged at
      // error level.
      latch.await();
    } catch (Exception e) {
      if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
        ErrorLevel level = ErrorLevel.ERROR;
        String tag = decodeString("", 18 - View.resolveSizeAndState(0, 0, 0));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom timeout gives a length of 1 + 27 = 28, zero gives 27 and a negative
        // value gives 26.
        String message = decodeString("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27);
        Logger.log(level, tag, message, e);
        guardState = (guardCounter + 17) % 128;
      }
      int i = guardCounter + 81;
      guardState = i % 128;
      if (i % 2 == 0) {
        throw new ArithmeticException();
      }
      return;
    }
    int i = guardState + 115;
    guardCounter = i % 128;
    if (i % 2 != 0) {
      throw new ArithmeticException();
    }
  }

  private static String decodeString(String encoded, int length) {
    Object[] out = new Object[1];
    decode(encoded, length, out);
    // Interning lets repeated decodes of the same text share one String instance.
    return ((String) out[0]).intern();
  }

  static void initKeys() {
    key0 = '\u55fa';
    key3 = '\ufa2c';
    key1 = '\u68d6';
    key2 = '\u6e86';
  }

  // Decodes char pairs with a TEA-style block cipher and keeps the first length chars
  private static void decode(String encoded, int length, Object[] out) {
    if (encoded == null || encoded.isEmpty()) {
      // The payload is stripped from this build: hand back an empty string, undecoded.
      out[0] = "";
      return;
    }
    char[] source = null;
    if (encoded != null) {
      source = encoded.toCharArray();
    }

    String result;
    // The lock covers the whole loop because CipherState.position is a static cursor that other
    // callers also move.
    synchronized (CipherState.lock) {
      char[] decoded = new char[source.length];
      CipherState.position = 0;
      char[] block = new char[2];
      // Two chars are read per step, so the source length must be even or the second read runs
      // past the end of the array.
      while (CipherState.position < source.length) {
        block[0] = source[CipherState.position];
        block[1] = source[CipherState.position + 1];
        // Each of the 16 rounds mixes the pair with the four keys, and sum drops by 40503 per
        // round in plain int arithmetic.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          char high = block[1];
          char low = block[0];
          char newHigh = (char) (high - (low + sum ^ (low << 4) + key2 ^ (low >>> 5) + key3));
          block[1] = newHigh;
          int mixed = newHigh + sum ^ (newHigh << 4) + key0;
          block[0] = (char) (low - ((newHigh >>> 5) + key1 ^ mixed));
          sum -= 40503;
        }
        decoded[CipherState.position] = block[0];
        decoded[CipherState.position + 1] = block[1];
        CipherState.position += 2;
      }
      // Only the first length chars are kept, so length must not exceed the source length; for
      // example, length 18 on a 20-char source drops the last two chars.
      result = new String(decoded, 0, length);
    }
    out[0] = result;
  }
}
