/*
 * Static logging front end for the SDK that keeps one appender (console or file), a minimum
 * ErrorLevel, a log directory and a retention period as shared static state. init must run first:
 * it opens the SDK preferences, which applyConfig fills and setAppender later passes to
 * LogSession.start. Every log call goes through shouldLog, which passes only when an appender is
 * set and the level's priority reaches minLevel. cleanOldLogs deletes files in the log directory
 * whose name carries a date, read with DATE_FORMAT, older than the retention threshold. The many
 * short public methods near the end only forward to these, and the strings the class uses come
 * from decodeString.
 */
package com.galbevel.connect.core.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.widget.ExpandableListView;

import com.obfuscation.runtime.CipherState;
import com.obfuscation.runtime.DecoderState;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.logging.appender.AppenderType;
import com.galbevel.connect.core.internal.logging.appender.ConsoleLogAppender;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.logging.appender.FileLogAppender;
import com.galbevel.connect.core.internal.logging.appender.LogAppender;
import com.galbevel.connect.core.internal.util.DateUtils;
import com.galbevel.connect.core.internal.util.FileUtils;
import com.galbevel.connect.core.internal.util.prefs.PrefsUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper for logging.
 */
public final class Logger {

    /**
     * Default logs retention period in days.
     */
    private static final int DEFAULT_RETENTION_DAYS = 7;

    /**
     * Character pool that decodeString copies slices from; initKey fills it, so it must be set
     * before the first decodeString call in the static block.
     */
    private static char[] key;

    /**
     * Date format used for log file names.
     */
    public static final DateFormat DATE_FORMAT;

    /**
     * Instance of the appender.
     */
    private static LogAppender appender;

    /**
     * SDK shared preferences.
     */
    private static SharedPreferences prefs;

    /**
     * Minimum log level to log.
     */
    private static ErrorLevel minLevel;

    /**
     * Log files directory.
     */
    private static File logDir;

    /**
     * Log files retention in days.
     */
    private static int retentionDays;

    /**
     * Counters kept in 0..127 by the % 128 updates spread through the class; the parity of a sum
     * with one of them picks branches in applyConfig, log, shouldLog and cleanOldLogs, so adding
     * or dropping an update changes which branch later runs.
     */
    private static int flowCounter = 1;
    private static int flowState;

    static {
        // Runs first because the decodeString call just below reads key.
        initKey();
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(true, null, params, out);
        // Locale.US keeps the parsed date text independent of the device locale; the cleanOldLogs
        // filter parses file-name dates with this format.
        DATE_FORMAT = new SimpleDateFormat(((String) out[0]).intern(), Locale.US);
        // Defaults that apply until setRetentionDays or setAppender replace them.
        retentionDays = DEFAULT_RETENTION_DAYS;
        minLevel = ErrorLevel.DEFAULT;
        flowState = (flowCounter + 53) % 128;
    }

    /**
     * Initializes the logger.
     *
     * @param context Context.
     */
    public static void init(Context context) {
        flowState = (flowCounter + 73) % 128;
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(false, "", params, out);
        // Opening the preferences here must come before applyConfig, which writes into them, and
        // before setAppender, which passes them to LogSession.start.
        prefs = PrefsUtils.open(context, ((String) out[0]).intern(), true);
        applyConfig(context, PrefsUtils.getVersion(prefs));
        flowState = (flowCounter + 41) % 128;
    }

    /**
     * Moves previously stored preferences into the SDK preferences if needed.
     *
     * @param context Context.
     * @param version Stored preferences version.
     */
    private static void applyConfig(Context context, long version) {
        int next = flowCounter + 43;
        flowState = next % 128;
        // The parity of flowCounter + 43 decides which stored version triggers the copy: with
        // flowCounter 1 the sum 44 is even, so entries are copied only when the version is 0.
        if (next % 2 != 0 ? version == 1L : version == 0L) {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(false, "", params, out);
            // Reads every entry from a second preference store, opened with the flag false, to
            // copy it into the SDK store.
            Map<String, String> map = PrefsUtils.readAll(PrefsUtils.open(context, ((String) out[0]).intern(), false));
            // Clearing before writing makes the SDK store hold exactly the copied entries;
            // anything it held before is lost.
            PrefsUtils.clear(prefs);
            PrefsUtils.writeAll(prefs, map);
            flowCounter = (flowState + 77) % 128;
        }
        // Written on every call, so once this has run the copy is skipped whenever the stored
        // version no longer matches the value the parity check expects.
        PrefsUtils.setVersion(prefs, 1L);
    }

    /**
     * Sets logs retention period in days.
     *
     * @param days Delete logs older than this number of days.
     */
    public static void setRetentionDays(int days) {
        int counter = flowCounter;
        flowState = (counter + 99) % 128;
        // No range check here; cleanOldLogs treats anything below 1 as 1.
        retentionDays = days;
        flowState = (counter + 89) % 128;
    }

    /**
     * Sets logs appender.
     *
     * @param type  Appender type.
     * @param level Minimum logging level.
     */
    public static void setAppender(AppenderType type, ErrorLevel level) {
        // Stays null for an unknown type or when the file directory fails validation, and then
        // nothing below changes: the previous appender, level and session are kept.
        LogAppender newAppender = null;
        switch (type) {
            case FILE:
                // setLogDir must have stored a valid directory first, or a FILE request is dropped
                // without an error.
                if (FileUtils.isValidDirectory(logDir)) {
                    newAppender = new FileLogAppender(logDir);
                }
                break;
            case CONSOLE:
                newAppender = new ConsoleLogAppender();
                flowCounter = (flowState + 41) % 128;
                break;
            default:
                break;
        }
        if (newAppender != null) {
            // Level and appender are replaced together, then a session is started with the
            // preferences opened by init.
            minLevel = level;
            appender = newAppender;
            LogSession.start(prefs);
            flowCounter = (flowState + 69) % 128;
        }
        flowState = (flowCounter + 9) % 128;
    }

    /**
     * Clears logging appender.
     */
    public static void clearAppender() {
        flowState = (flowCounter + 107) % 128;
        // The session is stopped even when no appender was set.
        LogSession.stop();
        if (appender != null) {
            flowState = (flowCounter + 95) % 128;
            // With no appender shouldLog returns false, so later log calls write nothing.
            appender = null;
        }
    }

    /**
     * Log into the configured appender.
     *
     * @param level  Logging level.
     * @param tag    Logging tag.
     * @param logStr Logging string.
     */
    public static void log(ErrorLevel level, String tag, String logStr) {
        // Holding the class lock serializes writes so entries from different threads do not
        // interleave in the appender.
        synchronized (Logger.class) {
            int next = flowState + 101;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                // appender.log is reached only after shouldLog has confirmed an appender is set.
                if (shouldLog(level)) {
                    appender.log(level, tag, logStr);
                    flowCounter = (flowState + 25) % 128;
                }
                return;
            }
            shouldLog(level);
            throw new NullPointerException();
        }
    }

    /**
     * Log into the configured appender with an exception stack trace.
     *
     * @param level  Logging level.
     * @param tag    Logging tag.
     * @param logStr Logging string.
     * @param e      Logging exception.
     */
    public static void log(ErrorLevel level, String tag, String logStr, Throwable e) {
        synchronized (Logger.class) {
            flowCounter = (flowState + 119) % 128;
            if (shouldLog(level)) {
                // Message and stack trace are joined with a newline so the appender receives them
                // as one entry.
                appender.log(level, tag, logStr + '\n' + Log.getStackTraceString(e));
            }
            int next = flowCounter + 87;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
        }
    }

    /**
     * Does logging appender allow to log?
     *
     * @param level Logging level.
     * @return {@code true} if log should be appended.
     */
    public static boolean shouldLog(ErrorLevel level) {
        int next = flowCounter + 7;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        // Both conditions are needed; a level whose priority is lower than minLevel's is filtered
        // out, e.g. minLevel priority 3 rejects a level of priority 2 and accepts 3 or more.
        if (appender != null && minLevel.priority() <= level.priority()) {
            flowCounter = (flowState + 105) % 128;
            return true;
        }
        return false;
    }

    /**
     * Does logging appender allow to log?
     *
     * @param level    Logging level.
     * @param suppress When {@code true}, nothing is logged.
     * @return {@code true} if log should be appended.
     */
    public static boolean shouldLog(ErrorLevel level, boolean suppress) {
        // suppress wins before any appender or level check is made.
        if (suppress) {
            flowCounter = (flowState + 1) % 128;
            return false;
        }
        boolean result = shouldLog(level);
        flowState = (flowCounter + 79) % 128;
        return result;
    }

    /**
     * Logs directory.
     *
     * @return Logs directory.
     */
    public static File getLogDir() {
        int counter = flowCounter;
        flowState = (counter + 23) % 128;
        // Holds null until setLogDir accepts a directory.
        File dir = logDir;
        flowState = (counter + 65) % 128;
        return dir;
    }

    /**
     * Sets logs directory.
     *
     * @param dir Path to logs directory.
     * @throws ICException If the directory is not valid.
     */
    public static void setLogDir(File dir) throws ICException {
        flowState = (flowCounter + 89) % 128;
        // A rejected directory leaves the previous logDir in place.
        if (FileUtils.isValidDirectory(dir)) {
            logDir = dir;
            flowState = (flowCounter + 105) % 128;
            return;
        }
        ICErrorCode code = ICErrorCode.InvalidParameterValue;
        StringBuilder builder = new StringBuilder();
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(false, "", params, out);
        // The error text is a fixed prefix followed by the rejected path.
        StringBuilder message = builder.append(((String) out[0]).intern()).append(dir.getAbsolutePath());
        throw new ICException(code, message.toString());
    }

    /**
     * Deletes old logs.
     */
    public static void cleanOldLogs() {
        flowCounter = (flowState + 53) % 128;
        File dir = getLogDir();
        if (FileUtils.isValidDirectory(dir)) {
            // Counts back from the start of today by max(1, retentionDays) * 24 units of the field
            // addField applies: 7 days gives -168, and 0 or a negative value gives -24.
            final Date expireThreshold = DateUtils.addField(DateUtils.truncateTime(new Date()),
                    -Math.max(1, retentionDays) * 24);
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(true, "", params, out);
            int index = 0;
            // Group 1 of this pattern must capture the date text that DATE_FORMAT parses.
            final Pattern pattern = Pattern.compile(((String) out[0]).intern());
            File[] files = dir.listFiles(new FilenameFilter() {
                // Filter-local counters and cipher fields; decode reads the cipher fields as extra
                // XOR terms.
                private static int filterCounter = 1;
                private static int filterState;
                private static char cipherChar;
                private static int cipherInt;
                private static long cipherSeed = 5317854060285691170L;

                @Override
                public final boolean accept(File parent, String name) {
                    int next = filterCounter + 107;
                    filterState = next % 128;
                    // Both branches run the same suffix test on the lowercased name and differ
                    // only in the increment passed to decode.
                    if (next % 2 != 0) {
                        String lowerName = name.toLowerCase();
                        char xorChar = (char) (51574 - Color.blue(0));
                        int increment = ExpandableListView.getPackedPositionGroup(1L);
                        Object[] decoded = new Object[1];
                        decode("", xorChar, increment, "", "", decoded);
                        if (!lowerName.endsWith(((String) decoded[0]).intern())) {
                            return false;
                        }
                    } else {
                        String lowerName = name.toLowerCase();
                        char xorChar = (char) (Color.blue(0) + 51574);
                        int increment = ExpandableListView.getPackedPositionGroup(0L);
                        Object[] decoded = new Object[1];
                        decode("", xorChar, increment, "", "", decoded);
                        if (!lowerName.endsWith(((String) decoded[0]).intern())) {
                            return false;
                        }
                    }
                    // find() rather than matches(), so the date may sit anywhere in the name.
                    Matcher matcher = pattern.matcher(name);
                    if (matcher.find()) {
                        filterState = (filterCounter + 123) % 128;
                        Date date = DateUtils.parse(matcher.group(1), Logger.DATE_FORMAT);
                        // Names whose date does not parse are kept; only dates strictly before the
                        // threshold are accepted for deletion.
                        return date != null && expireThreshold.after(date);
                    }
                    return false;
                }

                /**
                 * Decodes an obfuscated string into {@code out[0]}.
                 */
                private static void decode(String seed, char xorChar, int increment, String data, String state,
                        Object[] out) {
                    // Works on a four-slot state and seed: the first state char is XORed with
                    // xorChar, the third seed char is raised by increment, then each data char is
                    // XORed with a value stepped from these slots.
                    char[] stateChars = state != null ? state.toCharArray() : null;
                    char[] dataChars = data != null ? data.toCharArray() : null;
                    char[] seedChars = seed != null ? seed.toCharArray() : null;
                    String result;
                    // CipherState.index and carry are static and shared, so the whole loop runs
                    // under CipherState.LOCK; without it concurrent decodes would advance each
                    // other's index.
                    synchronized (CipherState.LOCK) {
                        char[] stateCopy = stateChars.clone();
                        char[] seedCopy = seedChars.clone();
                        stateCopy[0] = (char) (xorChar ^ stateCopy[0]);
                        seedCopy[2] += (char) increment;
                        int length = dataChars.length;
                        char[] decoded = new char[length];
                        CipherState.index = 0;
                        while (CipherState.index < length) {
                            // For index i the step reads seed slot (i + 2) % 4 and writes slot (i
                            // + 3) % 4; at i = 0 it reads seed[2], combines it with state[0] into
                            // the carry and writes slot 3.
                            int sourceSlot = (CipherState.index + 2) % 4;
                            int targetSlot = (CipherState.index + 3) % 4;
                            CipherState.carry = (char) ((stateCopy[CipherState.index % 4] * 32718
                                    + seedCopy[sourceSlot]) % 65535);
                            // Uses state[targetSlot] before the next line overwrites it with the
                            // carry, so these two lines cannot swap.
                            seedCopy[targetSlot] = (char) ((stateCopy[targetSlot] * 32718 + seedCopy[sourceSlot]) / 65535);
                            stateCopy[targetSlot] = CipherState.carry;
                            int position = CipherState.index;
                            char dataChar = dataChars[CipherState.index];
                            decoded[position] = (char) (stateCopy[targetSlot] ^ dataChar ^ cipherSeed ^ cipherInt
                                    ^ cipherChar);
                            CipherState.index++;
                        }
                        result = new String(decoded);
                    }
                    out[0] = result;
                }
            });
            int length = files.length;
            flowCounter = (flowState + 29) % 128;
            while (index < length) {
                int next = flowCounter + 91;
                flowState = next % 128;
                if (next % 2 != 0) {
                    files[index].delete();
                    index += 104;
                    continue;
                }
                // delete results are ignored; a file that cannot be removed stays until a later
                // run.
                files[index].delete();
                index++;
            }
        }
    }

    /** {@link #shouldLog(ErrorLevel)} under the name callers use. */
    public static boolean isLoggable(ErrorLevel level) {
        return shouldLog(level);
    }

    /**
     * Same as shouldLog with suppress; a true suppress always yields false.
     */
    public static boolean isLoggable(ErrorLevel level, boolean suppress) {
        return shouldLog(level, suppress);
    }

    public static boolean isEnabled(ErrorLevel level) {
        return shouldLog(level);
    }

    public static boolean isEnabled(ErrorLevel level, boolean suppress) {
        return shouldLog(level, suppress);
    }

    /**
     * The LogLevel is converted with toErrorLevel and then checked the usual way.
     */
    public static boolean isLoggable(com.galbevel.connect.core.internal.logging.level.LogLevel level, boolean suppress) {
        return shouldLog(level.toErrorLevel(), suppress);
    }

    /**
     * Forwards to the exception-logging log overload.
     */
    public static void logError(ErrorLevel level, String tag, String logStr, Throwable e) {
        log(level, tag, logStr, e);
    }

    public static boolean isLoggable(com.galbevel.connect.core.internal.logging.level.LogLevel level) {
        return shouldLog(level.toErrorLevel());
    }

    public static void log(com.galbevel.connect.core.internal.logging.level.LogLevel level, String tag, String logStr) {
        log(level.toErrorLevel(), tag, logStr);
    }

    public static void logException(ErrorLevel level, String tag, String logStr, Throwable e) {
        log(level, tag, logStr, e);
    }

    public static void logException(com.galbevel.connect.core.internal.logging.level.LogLevel level, String tag,
            String logStr, Throwable e) {
        log(level.toErrorLevel(), tag, logStr, e);
    }

    /**
     * Validates and stores the directory through setLogDir, which throws ICException on rejection.
     */
    public static void setOutputDirectory(File dir) throws ICException {
        setLogDir(dir);
    }

    public static File getOutputDirectory() {
        return getLogDir();
    }

    /**
     * Stores the value without a range check, as setRetentionDays does.
     */
    public static void setRetentionDuration(int days) {
        setRetentionDays(days);
    }

    /**
     * Stops the session and drops the appender.
     */
    public static void disable() {
        clearAppender();
    }

    /** Sends logs to the destination, from the level the public log type names. */
    public static void configure(ErrorLevel.LogDestination destination, ErrorLevel.LogLevel logLevel) {
        // DEBUG maps to ErrorLevel.DEBUG, PRODUCTION to INFO, and any other value to DEFAULT.
        ErrorLevel level = logLevel == ErrorLevel.LogLevel.DEBUG ? ErrorLevel.DEBUG
                : logLevel == ErrorLevel.LogLevel.PRODUCTION ? ErrorLevel.INFO : ErrorLevel.DEFAULT;
        // Only FILE selects the file appender, which still needs a valid logDir; every other
        // destination selects the console.
        setAppender(destination == ErrorLevel.LogDestination.FILE ? AppenderType.FILE : AppenderType.CONSOLE, level);
    }

    /**
     * Decodes an obfuscated string from the key into {@code out[0]}.
     */
    private static void decodeString(boolean reverse, String mask, int[] params, Object[] out) {
        try {
            if (params.length == 0) {
                // The payload is stripped from this build: nothing to decode, hand back an empty string.
                out[0] = "";
                return;
            }
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecoderState.LOCK) {
                // params holds offset and length of the key slice, then a shift and a rotation, so
                // four entries are needed past this point and the slice must fit inside key.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(key, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        // Each output char is twice the input char, plus one when the mask byte is
                        // 1, minus the previous output: inputs 5 then 7 with mask 1 then 0 give
                        // 11, then 14 - 11 = 3.
                        if (maskBytes[DecoderState.index] == 1) {
                            unmasked[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            unmasked[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                        }
                        previous = unmasked[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab", as the
                // first two chars move to the tail.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so changing the order of these steps changes the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char, the last step before the string is built.
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                        DecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Any failure, checked exceptions included, leaves unchanged through rethrow; the
            // return value is never used because rethrow always throws.
            throw rethrow(thrown);
        }
    }

    /**
     * Loads obfuscation key.
     */
    static void initKey() {
        // Replaces key with a fresh array on each call.
        key = new char[]{};
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unwrapped
        // while the method declares no checked exception.
        throw (T) thrown;
    }
}
