/*
 * Keeps a static Android Context and checks whether the platform has been registered. It also
 * builds a device key from values supplied by Listeners. checkRegistration relies on isAppIdSet,
 * and both it and buildDeviceKey take text from decode. The two static counters are rewritten
 * modulo 128 on most calls, so their values depend on the order in which methods run.
 */
package com.galbevel.connect.core.internal.config;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.shared.strings.crypto;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Listeners;

public final class ICConfig {

  // Rolling counters, updated on each call
  private static int fallbackCounter = 1;

  private static int envCounter;

  /**
   * Stays null until setContext runs, so getContext returns null before that.
   */
  private static Context context;
  /**
   * Lookup table for decode: each input element, shifted by Size_, selects an entry, and
   * tableOffset is subtracted from that entry.
   */
  private static char[] charTable = {};
  private static boolean useByteTable = true;
  private static boolean useCharTable = true;
  private static int tableOffset = 248;

  /**
   * Sets the context
   *
   * @param context the context
   */
  public static void setContext(final Context context) {
    fallbackCounter = (envCounter + 7) % 128;
    ICConfig.context = context;
    final int next = fallbackCounter + 99;
    envCounter = next % 128;
    if (next % 2 != 0) {
      throw new ArithmeticException();
    }
  }

  public static Context getContext() {
    envCounter = (fallbackCounter + 7) % 128;
    final Context context = ICConfig.context;
    fallbackCounter = (envCounter + 9) % 128;
    return context;
  }

  /**
   * Determines if the application id of the application has been set.
   *
   * @return boolean true if set, otherwise false
   */
  public static boolean isAppIdSet() {
    final int next = envCounter + 79;
    fallbackCounter = next % 128;
    if (next % 2 == 0) {
      Listeners.getAppId();
      throw new NullPointerException();
    }
    return Listeners.getAppId();
  }

  /**
   * Throws an exception if the platform has not been registered.
   */
  public static void checkRegistration() {
    // Any throwable raised inside, including the ICException, passes through sneakyThrow unchanged
    // and unwrapped.
    try {
      fallbackCounter = (envCounter + 73) % 128;
      if (!isAppIdSet()) {
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        throw new ICException(ICErrorCode.NotRegistered,
            decode(null, null, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 127,
                "").intern());
      }
      envCounter = (fallbackCounter + 15) % 128;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Constructs a device key from the app user ID and the default device ID.
   *
   * @return the string
   */
  public static String buildDeviceKey() {
    // The key is the app user ID, a separator produced by decode, and the default device ID,
    // joined in that order.
    final String entityId = Listeners.getAppUserId()
        + decode(null, null, View.resolveSizeAndState(0, 0, 0) + 127, "").intern()
        + Listeners.getDefaultDeviceId();
    fallbackCounter = ((envCounter + 73) % 128);
    return entityId;
  }

  /**
   * @return Decode string.
   */
  private static String decode(final int k1k2[], final String sKey_, final int Size_,
                               final String Skey) {
    try {
      // Only the argument matching the branch taken below is read, so the others may be null.
      final byte[] k2B = (byte[]) (Skey != null ? Skey.getBytes("") : Skey);
      final char[] sKey = (char[]) (sKey_ != null ? sKey_.toCharArray() : sKey_);
      // crypto.length and crypto.index are shared static fields used as the loop bounds, so the
      // lock stops concurrent calls from corrupting each other's loops.
      synchronized (crypto.lock) {
        final char t[] = charTable;
        int q = tableOffset;
        if (useByteTable) {
          crypto.length = k2B.length;
          final char[] chS = new char[crypto.length];
          for (crypto.index = 0; crypto.index < crypto.length; ++crypto.index) {
            // Output position i reads input position length-1-i, so the result comes out in
            // reverse input order.
            chS[crypto.index] = (char) (t[k2B[crypto.length - 1 - crypto.index] + Size_] - q);
          }
          return new String(chS);
        } else if (useCharTable) {
          crypto.length = sKey.length;
          final char[] chS = new char[crypto.length];
          for (crypto.index = 0; crypto.index < crypto.length; ++crypto.index) {
            chS[crypto.index] = (char) (t[sKey[crypto.length - 1 - crypto.index] - Size_] - q);
          }
          return new String(chS);
        }
        crypto.length = k1k2.length;
        final char[] chS = new char[crypto.length];
        for (crypto.index = 0; crypto.index < crypto.length; ++crypto.index) {
          chS[crypto.index] = (char) (t[k1k2[crypto.length - 1 - crypto.index] - Size_] - q);
        }
        return new String(chS);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rethrows the given throwable without wrapping it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown)
      throws T {
    // The cast is unchecked and erased, so checked throwables pass through as is; the method never
    // returns normally, and its RuntimeException return type lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }

}
