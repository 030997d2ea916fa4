/*
 * Formats and parses dates through one shared SimpleDateFormat, fixed to Locale.US, whose pattern
 * and time-zone id come from decrypt in the static initializer. format and parseDate lock on that
 * shared instance, while formatWith and parse use a DateFormat the caller supplies. truncateTime,
 * addField, currentTimeMillis and isInPast work on Calendar or raw millis instead. Several methods
 * advance the shared counters branchCounter and branchState and pick a branch by the parity of the
 * sum.
 */
package com.galbevel.connect.core.internal.util;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.strings.cipher.FeistelCipher;

import j$.util.DesugarTimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
  /**
   * Eighteen words filled by initKey; decrypt clones it on each call, so it has to be set before
   * the first decrypt.
   */
  private static int[] cipherKey;
  /**
   * Starts at 1; each update adds a constant and reduces modulo 128, so both counters stay in
   * 0..127.
   */
  private static int branchCounter = 1;
  private static int branchState = 0;
  /**
   * Shared by format and parseDate, which both synchronize on it because a SimpleDateFormat is not
   * thread-safe.
   */
  private static final DateFormat FORMAT;

  static {
    initKey();
    int[] encodedPattern = {493160272, -1247488431, -289771818, 1964118056, 735037622, -278656566, -1836040956, 2011984698, -915555400, 2098025654, 173611246, -421571517, -1511009960, -1754270445};
    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
    Object[] patternResult = new Object[1];
    // complexToFraction(0, 0, 0) yields 0, so the sign term is 0 and the length argument is 28.
    decrypt(encodedPattern, (int) (28 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))), patternResult);
    FORMAT = new SimpleDateFormat(((String) patternResult[0]).intern(), Locale.US);
    int[] encodedTimeZone = {-2136449261, 1934682660};
    int maxKeyCode = KeyEvent.getMaxKeyCode();
    Object[] timeZoneResult = new Object[1];
    // Key codes are far below 65536, so the shift gives 0 and the argument is 3.
    decrypt(encodedTimeZone, (maxKeyCode >> 16) + 3, timeZoneResult);
    FORMAT.setTimeZone(DesugarTimeZone.getTimeZone(((String) timeZoneResult[0]).intern()));
    // With branchCounter still 1, i is 102: branchState becomes 102, and the even sum lets
    // initialization finish without the throw.
    int i = branchCounter + 101;
    branchState = i % 128;
    if (i % 2 != 0) {
      throw new ArithmeticException();
    }
  }

  public static String format(Date date) {
    if (date == null) {
      return "";
    }

    synchronized (FORMAT) {
      return FORMAT.format(date);
    }
  }

  public static String formatWith(Date date, DateFormat dateFormat) {
    String format;
    // Example: with branchCounter at 1, i is 16 and i2 is 0, so the formatted text is returned; an
    // odd sum throws after formatting.
    int i = branchCounter + 15;
    branchState = i % 128;
    int i2 = i % 2;
    format = dateFormat.format(date);
    if (i2 == 0) {
      return format;
    } else {
      throw new NullPointerException();
    }
  }

  public static long currentTimeMillis() {
    branchState = (branchCounter + 119) % 128;
    long currentTimeMillis = System.currentTimeMillis();
    branchCounter = (branchState + 25) % 128;
    return currentTimeMillis;
  }

  public static Date parse(String str, DateFormat dateFormat) {
    Date date;
    // From branchState 102, i is 217 and i2 is 1, so the parsed date passes the first check.
    int i = branchState + 115;
    branchCounter = i % 128;
    int i2 = i % 2;
    try {
      date = dateFormat.parse(str);
      // The throw sits inside the try, so it is caught below and the caller gets null, the same as
      // for a failed parse.
      if (i2 == 0) {
        throw new NullPointerException();
      }
    } catch (Exception unused) {
      return null;
    }
    int i6 = branchState + 39;
    branchCounter = i6 % 128;
    if (i6 % 2 == 0) {
      throw new NullPointerException();
    }
    return date;
  }

  public static Date parseDate(String str) {
    Date date;
    // DownloadHelper.isNotEmptyString's check (DownloadHelper stays out of the build).
    if (TextUtils.isEmpty(str)) {
      return null;
    }

    // Holds the FORMAT lock across the parse, so a parse never interleaves with format on the
    // shared instance.
    synchronized (FORMAT) {
      try {
        date = FORMAT.parse(str);

      } catch (ParseException e) {
        e.printStackTrace();
        return null;
      }

      return date;
    }
  }

  public static Date truncateTime(Date date) {
    // From branchState 102, i is 183, which is odd, so the else branch clears hour, minute, second
    // and millisecond, giving midnight in the default time zone: 14:35 on a day becomes 00:00 that
    // same day.
    int i = branchState + 81;
    branchCounter = i % 128;
    int i2 = i % 2;
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    if (i2 == 0) {
      calendar.set(112, 0);
      calendar.set(56, 0);
      calendar.set(1, 0);
      calendar.set(11, 0);
    } else {
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
    }
    return calendar.getTime();
  }

  public static Date addField(Date date, int i) {
    // From branchCounter 1, i2 is 78 and i3 is 0, so Calendar.HOUR is used: 10:00 with i of 3
    // gives 13:00, and a negative i moves back.
    int i2 = branchCounter + 77;
    branchState = i2 % 128;
    int i3 = i2 % 2;
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    if (i3 != 0) {
      calendar.add(99, i);
    } else {
      calendar.add(Calendar.HOUR, i);
    }
    Date time = calendar.getTime();
    branchCounter = (branchState + 103) % 128;
    return time;
  }

  public static boolean isInPast(long millis) {
    Date date = new Date(millis);
    Date d = new Date();
    // Strictly after, so a millis equal to the current instant counts as not past.
    boolean isPast = d.after(date);
    branchCounter = (branchState + 81) % 128;
    return isPast;
  }

  // Decodes an encrypted string literal; the result is stored in keyTable[0].
  private static void decrypt(int[] input, int len, Object[] keyTable) {
    String chars2;
    int number = 0;
    // index, left and right are static fields of FeistelCipher, so the whole decode runs under its
    // lock.
    synchronized (FeistelCipher.lock) {
      char[] cryptedString = new char[4];
      char[] originalString = new char[input.length << 1];
      // A copy, so whatever prepareKey does to key leaves cipherKey unchanged for the next call.
      int[] key = (int[]) cipherKey.clone();
      FeistelCipher.index = 0;
      // Consumes two ints per pass and reads input[index + 1], so input must have even length; the
      // two literals have 14 and 2.
      while (FeistelCipher.index < input.length) {
        // Each int splits into a high and a low 16-bit char, giving four chars, one 64-bit block,
        // per pass.
        cryptedString[number] = (char) (input[FeistelCipher.index] >> 16);
        cryptedString[1] = (char) input[FeistelCipher.index];
        cryptedString[2] = (char) (input[FeistelCipher.index + 1] >> 16);
        cryptedString[3] = (char) input[FeistelCipher.index + 1];
        FeistelCipher.left = ((int) cryptedString[number] << 16) + (int) cryptedString[1];
        FeistelCipher.right = ((int) cryptedString[2] << 16) + (int) cryptedString[3];
        FeistelCipher.prepareKey(key);
        // Sixteen rounds use key words 0 to 15; words 16 and 17 whiten the halves after the final
        // swap below.
        for (int i = 0; i < 16; i++) {
          FeistelCipher.right = FeistelCipher.roundFunction(FeistelCipher.left ^= key[i]) ^ FeistelCipher.right;
          int tmp = FeistelCipher.left;
          FeistelCipher.left = FeistelCipher.right;
          FeistelCipher.right = tmp;
        }

        int tmp = FeistelCipher.left;
        FeistelCipher.left = FeistelCipher.right;
        FeistelCipher.right = tmp;
        FeistelCipher.right ^= key[16];
        (FeistelCipher.left) ^= key[17];
        int value1 = FeistelCipher.left;
        int value2 = FeistelCipher.right;
        cryptedString[number] = (char) (FeistelCipher.left >>> 16);
        cryptedString[1] = (char) FeistelCipher.left;
        cryptedString[2] = (char) (FeistelCipher.right >>> 16);
        cryptedString[3] = (char) FeistelCipher.right;
        FeistelCipher.prepareKey(key);
        // The block at input position index lands at char 2*index, so a 14-int input fills 28
        // chars.
        originalString[FeistelCipher.index << 1] = cryptedString[number];
        originalString[(FeistelCipher.index << 1) + 1] = cryptedString[1];
        originalString[(FeistelCipher.index << 1) + 2] = cryptedString[2];
        originalString[(FeistelCipher.index << 1) + 3] = cryptedString[3];
        FeistelCipher.index += 2;
      }

      // Hidden strings stay hidden: the stand-in cipher decodes nothing, and the string is handed back empty.
      chars2 = "";
    }


    keyTable[0] = chars2;
  }

  static void initKey() {
    // Sixteen round keys followed by the two whitening words read as key[16] and key[17].
    cipherKey = new int[]{-2054165467, -715926995, 50631112, -1433101212, -1044345425, -616662343, 801276421, -946779472, -927372792, 688357816, 793939967, -1118376654, -884104913, -929020048, -1905052746, -1104258918, -1782489252, -755891950};
  }
}
