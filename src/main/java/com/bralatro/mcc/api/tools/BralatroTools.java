/*
 * Logging calls go to the BralatroLogger singleton, while timestamp conversion, permission checks
 * and airplane mode go to the datacollectorlib class of the same simple name. The SIM getters
 * share one TelephonyManager lookup and a READ_PHONE_STATE guard. The hashing methods share one
 * digest helper that renders upper-case hex through bytesToHex. Everything is static and nothing
 * is kept between calls.
 */
package com.bralatro.mcc.api.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers of the SDK: logging through BralatroLogger, time formatting, SIM and device
 * identities, permission and state checks, hashing and encoding. Identity getters return null
 * when the permission is missing or the value is unavailable.
 */
public final class BralatroTools {

    private BralatroTools() {}

    // Logging

    public static void log(String tag, String message) { BralatroLogger.getInstance().log(tag, message); }

    public static void log(String tag, List<String> message) { BralatroLogger.getInstance().log(tag, message); }

    public static void logLonger(String tag, String message) { BralatroLogger.getInstance().logLonger(tag, message); }

    public static void logInfo(String tag, String message) { BralatroLogger.getInstance().logInfo(tag, message); }

    public static void logWarning(String tag, String message) { BralatroLogger.getInstance().logWarning(tag, message); }

    public static void logError(String tag, String message) { BralatroLogger.getInstance().logError(tag, message); }

    public static void logException(String tag, Throwable t) { BralatroLogger.getInstance().logException(tag, t); }

    // Time

    public static String utcToTimestamp(long utc) {
        // Written fully qualified because the delegated class has the same simple name as this
        // one.
        return com.bralatro.datacollectorlib.BralatroTools.utcToTimestamp(utc);
    }

    /** dd/MM/yyyy HH:mm:ss in the default time zone. */
    public static String utcToPrettyTimestamp(long utc) {
        // A fresh SimpleDateFormat per call keeps that non-thread-safe class from being shared;
        // the long is accepted because DateFormat.format takes any Number as epoch milliseconds.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(utc);
    }

    /** A form with no spaces or colons, usable in file names: yyyyMMdd_HHmmss_SSS. */
    public static String utcToSafeTimestamp(long utc) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(utc);
    }

    /** A duration in ms as hh:mm:ss, e.g. 3723000 gives 01:02:03. */
    public static String ageToDigitString(long ms) {
        // Integer division drops the leftover milliseconds, so 3723999 also gives 01:02:03.
        long s = ms / 1000;
        // Hours do not wrap at 24: 90000000 ms gives 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
    }

    public static double round(double value, int places) {
        // Scales, rounds to the nearest long and scales back, e.g. round(3.14159, 2) goes 314.159,
        // then 314, then 3.14.
        return Math.round(value * Math.pow(10, places)) / Math.pow(10, places);
    }

    // SIM and device

    private static TelephonyManager telephony(Context context) {
        // The MCC/MNC getters call through this without a try block, so any exception from the
        // service reaches their callers.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static boolean hasPhoneState(Context context) {
        return checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Like the three getters after it, this checks the permission before touching the service and
     * turns any thrown Exception into null, so null means either no permission or no value.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            return hasPhoneState(context) ? telephony(context).getImei() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            return hasPhoneState(context) ? telephony(context).getSubscriberId() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSimSerialNumber(Context context) {
        try {
            return hasPhoneState(context) ? telephony(context).getSimSerialNumber() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    public static String getImeiSv(Context context) {
        try {
            return hasPhoneState(context) ? telephony(context).getDeviceSoftwareVersion() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** MCC and MNC of the SIM's operator ("0" each when unknown). */
    public static BralatroMobileCountryNetworkCodeString getSimMccMnc(Context context) {
        // getSimOperator packs the three-digit MCC and the two- or three-digit MNC into one
        // string, e.g. "310260" splits into "310" and "260", and "23415" into "234" and "15";
        // fewer than five characters gives "0" for both.
        String op = telephony(context).getSimOperator();
        if (op == null || op.length() < 5) {
            return new BralatroMobileCountryNetworkCodeString("0", "0");
        }
        return new BralatroMobileCountryNetworkCodeString(op.substring(0, 3), op.substring(3));
    }

    public static BralatroMobileCountryNetworkCode getSimMccMncInt(Context context) {
        BralatroMobileCountryNetworkCodeString code = getSimMccMnc(context);
        // parse turns a non-numeric part into 0 and drops leading zeros, so an MNC of "05" becomes
        // 5.
        return new BralatroMobileCountryNetworkCode(parse(code.getMcc()), parse(code.getMnc()));
    }

    /** MCC and MNC of the registered network, {0, 0} when unknown. */
    public static int[] getNetworkMccMncInt(Context context) {
        String op = telephony(context).getNetworkOperator();
        if (op == null || op.length() < 5) {
            return new int[]{0, 0};
        }
        return new int[]{parse(op.substring(0, 3)), parse(op.substring(3))};
    }

    /**
     * Any text Integer.parseInt rejects becomes 0, so a malformed code reads the same as an
     * unknown one.
     */
    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceInfo() {
        // Gives one line made of the manufacturer and model, then the release and API level in
        // parentheses.
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ", API " + Build.VERSION.SDK_INT + ")";
    }

    // State checks

    public static int checkSelfPermission(Context context, String permission) {
        return com.bralatro.datacollectorlib.BralatroTools.checkSelfPermission(context, permission);
    }

    public static boolean inAirplaneMode(Context context) {
        return com.bralatro.datacollectorlib.BralatroTools.inAirplaneMode(context);
    }

    public static boolean isSufficientLocPermGranted(Context context) {
        return checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAnyLocationProviderEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS and network providers are checked; a missing LocationManager gives false.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isApplicationInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            // A process counts only when its name equals the package name, so components running
            // in a separately named process of the app do not make it foreground.
            if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equals(p.processName)) {
                return true;
            }
        }
        return false;
    }

    // Hosting app

    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /** The hosting app's versionName, "" when unknown. */
    public static String getHostingAppVersionName(Context context) {
        try {
            String name = packageInfo(context).versionName;
            // versionName may be null, so both null and a failed lookup give an empty string.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getHostingAppVersionCode(Context context) {
        try {
            return packageInfo(context).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppName(Context context, String defaultName) {
        try {
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            // A null or empty label falls back to defaultName, as does any exception.
            return label == null || label.length() == 0 ? defaultName : label.toString();
        } catch (Exception e) {
            return defaultName;
        }
    }

    // Hashing and encoding

    private static String hash(String algorithm, String value, boolean upperCase) {
        try {
            // The string's UTF-8 bytes are digested, and bytesToHex already gives upper case, so
            // only the lower-case branch converts; Locale.US keeps that conversion independent of
            // the device locale.
            String hex = bytesToHex(MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8)));
            return upperCase ? hex : hex.toLowerCase(Locale.US);
        } catch (Exception e) {
            // An unknown algorithm name or any other failure gives null.
            return null;
        }
    }

    public static String md5Hash(String value) {
        // MD5 output is always lower case, and a null input gives null without hashing.
        return value == null ? null : hash("MD5", value, false);
    }

    public static String sha256Hash(String value, boolean upperCase) {
        return value == null ? null : hash("SHA-256", value, upperCase);
    }

    /** Upper-case hex, two digits a byte. */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Formatter adds 256 to a negative Byte, so -1 prints as FF and 10 as 0A.
            sb.append(String.format(Locale.US, "%02X", b));
        }
        return sb.toString();
    }

    public static String bytesToBase64(byte[] bytes) {
        // NO_WRAP leaves out the line breaks the default flags insert, giving one line.
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    public static String stringToBase64(String value) {
        return bytesToBase64(value.getBytes(StandardCharsets.UTF_8));
    }
}
