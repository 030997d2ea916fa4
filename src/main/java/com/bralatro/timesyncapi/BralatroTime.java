package com.bralatro.timesyncapi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.InetAddress;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

@SuppressLint({ "UseSparseArrays", "NewApi" })
public class BralatroTime {

    // 7 days in ms (7 × 24 × 3,600,000).
    private final long MIN_UPDATE_INTERVAL = 604800000L;
    // 30 seconds in ms.
    private final long GPS_LISTENER_TIMEOUT = 30000;

    private static BralatroTime instance;

    // Modes allowed for obtaining the UTC time for providing timestamps.
    public static final int SYNC_MODE_GPS_ONLY = 0;
    public static final int SYNC_MODE_NTP_ONLY = 1;
    public static final int SYNC_MODE_GPS_NTP = 2;

    private static long lastGpsUpdate;

    private static long lastNtpUpdate;

    private final String SHARED_PREF_OFFSET_KEY = "utc_realtime_offset";
    private final String SHARED_PREF_OFFSET_KEY_NTP = "utc_realtime_offset_ntp";

    private final String SHARED_PREF_OFFSET_GPS_LAST_UPDATE_KEY = "gps_last_offset_update";
    private final String SHARED_PREF_OFFSET_NTP_LAST_UPDATE_KEY = "ntp_last_offset_update";

    // Integer.MAX_VALUE marks "no offset yet". Every reader checks for it, and the pref loads use
    // it as their default.
    private static long utcGpsRealtimeOffset = Integer.MAX_VALUE;

    private static long utcNtpRealtimeOffset = Integer.MAX_VALUE;

    private static final long MAX_ALLOWED_OFFSET = 3600000; // 1 hour

    private static LocationManager locationManager;

    private static OnNmeaMessageListener nmeaListener1;

    private static GpsStatus.NmeaListener nmeaListener2;

    private BralatroTime() {

    }

    public static BralatroTime getInstance() {
        // Locks on the class, so concurrent first calls create only one instance.
        synchronized (BralatroTime.class) {
            if (instance == null) {
                instance = new BralatroTime();
            }
            return instance;
        }
    }

    /**
     * Refreshes the UTC offset from realtime using GPS and NTP.
     */
    public void refreshTimeOffset(Context context) {
        refreshTimeOffset(context, SYNC_MODE_GPS_NTP);
    }

    /**
     * Refreshes the UTC offset from realtime using the specified method, GPS and/or NTP.
     *
     * @param context The application context.
     * @param method The method to use for getting the UTC time. Can be passed using one of the following values:
     *               {@link BralatroTime#SYNC_MODE_GPS_ONLY}
     *               {@link BralatroTime#SYNC_MODE_NTP_ONLY}
     *               {@link BralatroTime#SYNC_MODE_GPS_NTP}
     */
    public void refreshTimeOffset(Context context, int method) {

        if (context == null) {
            return;
        }

        // Load the stored offsets and their last update times from shared prefs first.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Only the offsets for the requested mode are restored. This keeps cached values after
            // a process restart.
            if (method == SYNC_MODE_GPS_ONLY || method == SYNC_MODE_GPS_NTP) {
                if (prefs.contains(SHARED_PREF_OFFSET_KEY)) {
                    // A missing key gives the sentinel, which means "no offset".
                    utcGpsRealtimeOffset = prefs.getLong(SHARED_PREF_OFFSET_KEY, Integer.MAX_VALUE);
                    // The last update time is restored only if an offset was saved. A GPS attempt
                    // that never got a fix leaves this at 0 after a restart, so it runs again.
                    lastGpsUpdate = prefs.getLong(SHARED_PREF_OFFSET_GPS_LAST_UPDATE_KEY, 0);
                }
            }
            if (method == SYNC_MODE_NTP_ONLY || method == SYNC_MODE_GPS_NTP) {
                if (prefs.contains(SHARED_PREF_OFFSET_KEY_NTP)) {
                    utcNtpRealtimeOffset = prefs.getLong(SHARED_PREF_OFFSET_KEY_NTP, Integer.MAX_VALUE);
                    lastNtpUpdate = prefs.getLong(SHARED_PREF_OFFSET_NTP_LAST_UPDATE_KEY, 0);
                }
            }

        } catch (Exception e) {}

        // NTP
        if (method == SYNC_MODE_GPS_NTP || method == SYNC_MODE_NTP_ONLY) {
            // It's been more than one week since the last NTP call, do it again.
            if (System.currentTimeMillis() - lastNtpUpdate > MIN_UPDATE_INTERVAL) {
                // Network I/O runs off the calling thread, because Android rejects network access
                // on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getNtpTimeOffset(context);
                    }
                }).start();
                // Stamped and saved when the request starts, not when it succeeds, so a failed
                // request is not retried until another week has passed.
                lastNtpUpdate = System.currentTimeMillis();
                saveInSharedPref(context, SHARED_PREF_OFFSET_NTP_LAST_UPDATE_KEY, lastNtpUpdate);
            }
        }

        // GPS
        if (method == SYNC_MODE_GPS_NTP || method == SYNC_MODE_GPS_ONLY) {

            // Permissions for GPS
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                // NTP has already started above, so missing location permission only skips the GPS
                // path.
                return;
            }

            // It's been more than one week since the last GPS call, do it again.
            if (System.currentTimeMillis() - lastGpsUpdate > MIN_UPDATE_INTERVAL || lastGpsUpdate == 0) {
                // Stamped before the listener is registered, so the 30-second timeout in
                // readNmeaMsg counts from registration.
                lastGpsUpdate = System.currentTimeMillis();
                saveInSharedPref(context, SHARED_PREF_OFFSET_GPS_LAST_UPDATE_KEY, lastGpsUpdate);
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Created once and reused, so removeListener removes the same instance that
                    // was added.
                    if (nmeaListener1 == null) {
                        nmeaListener1 = new OnNmeaMessageListener() {
                            @Override
                            public void onNmeaMessage(String s, long l) {
                                readNmeaMsg(s, l, context);
                            }
                        };
                    }
                    locationManager.addNmeaListener(nmeaListener1);
                } else {
                    if (nmeaListener2 == null) {
                        nmeaListener2 = new GpsStatus.NmeaListener() {
                            @Override
                            public void onNmeaReceived(long timestamp, String nmea) {
                                readNmeaMsg(nmea, timestamp, context);
                            }
                        };
                    }
                    locationManager.addNmeaListener(nmeaListener2);
                }
            }
        }
    }

    /**
     * Parse the NMEA message from GPS listener.
     *
     * @param nmea The NMEA message.
     * @param timestamp The timestamp of the NMEA message.
     * @param context The application context.
     */
    private void readNmeaMsg(String nmea, long timestamp, Context context) {
        // Only parse GPRMC/GNRMC messages, which carry both date and time.
        if ((nmea.startsWith("$GPRMC") || nmea.startsWith("$GNRMC")) && nmea.length() > 30) {
            long gpsTime = parseLocationFromString(nmea);
            if (gpsTime != 0) {
                // It's valid, save it.
                utcGpsRealtimeOffset = gpsTime - timestamp;
                // One valid fix per refresh is enough, so the listener is dropped right away.
                removeListener();
                saveInSharedPref(context, SHARED_PREF_OFFSET_KEY, utcGpsRealtimeOffset);
            } else { // It's not valid, check if there's a timeout.
                // The timeout is only checked when a sentence arrives. With no NMEA traffic, the
                // listener stays registered.
                if (System.currentTimeMillis() - lastGpsUpdate > GPS_LISTENER_TIMEOUT) {
                    removeListener();
                }
            }
        } else { // It's not valid, check if there's a timeout.
            if (System.currentTimeMillis() - lastGpsUpdate > GPS_LISTENER_TIMEOUT) {
                removeListener();
            }
        }
    }

    /**
     * Parses the UTC date and time from a GPRMC sentence. Returns 0 if the sentence is not valid.
     */
    private long parseLocationFromString(String gprmc) {
        // Too few fields or an unparseable date are caught below and give 0.
        try {
            // Split the GPRMC line, each word is seperated by a comma
            String[] v = gprmc.split(",");

            // data is valid?
            if (!v[2].equalsIgnoreCase("A")) {
                return 0;
            }

            // Convert date and time to string
            @SuppressLint("SimpleDateFormat")
            DateFormat utcFormat = new SimpleDateFormat("ddMMyyHHmmss.SS");
            // The parse is done in UTC, so the device time zone does not shift the result.
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Field 9 is the ddMMyy date and field 1 is the HHmmss.SS time. Joined together they
            // match the pattern above.
            Date gpsDate = utcFormat.parse(v[9] + v[1]);
            if (gpsDate == null) {
                return 0;
            }
            return gpsDate.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Remove listeners from the GPS receiv functions.
     */
    private static void removeListener() {
        try {
            if (locationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locationManager.removeNmeaListener(nmeaListener1);
                } else {
                    locationManager.removeNmeaListener(nmeaListener2);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Returns the UTC time, corrected by the GPS or NTP offset when one is available.
     *
     * @return The UTC time.
     */
    public static long currentTimeMillis() {

        long now = System.currentTimeMillis();

        // If a value is present from GPS.
        if (utcGpsRealtimeOffset != Integer.MAX_VALUE
            && Math.abs(utcGpsRealtimeOffset) < MAX_ALLOWED_OFFSET)
        {
            return now + utcGpsRealtimeOffset;
        }

        // Else if a value is present from NTP.
        if (utcNtpRealtimeOffset != Integer.MAX_VALUE
            && Math.abs(utcNtpRealtimeOffset) < MAX_ALLOWED_OFFSET)
        {
            return now + utcNtpRealtimeOffset;
        }

        // With no usable offset, this is plain system time.
        return now;

    }

    /**
     * Returns the UTC offset from realtime using GPS or NTP.
     */
    public static long currentTimeOffset() {

        // If a value is present from GPS
        if (utcGpsRealtimeOffset != Integer.MAX_VALUE
            && Math.abs(utcGpsRealtimeOffset) < MAX_ALLOWED_OFFSET)
        {
            return utcGpsRealtimeOffset;
        }

        // Else if a value is present from NTP.
        if (utcNtpRealtimeOffset != Integer.MAX_VALUE
            && Math.abs(utcNtpRealtimeOffset) < MAX_ALLOWED_OFFSET)
        {
            return utcNtpRealtimeOffset;
        }

        // 0 means no correction is applied.
        return 0;

    }

    /**
     * Saves a value to the application's shared prefs
     */
    private void saveInSharedPref(Context context, String key, Long value) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception e) {}
    }

    /**
     * Sync with an NTP server and get the offset from realtime.
     */
    private void getNtpTimeOffset(Context context) {
        NTPUDPClient timeClient = new NTPUDPClient();
        // The timeout is 10,000 ms, so a lost UDP reply ends the attempt after 10 seconds.
        timeClient.setDefaultTimeout(10000);
        InetAddress inetAddress;
        TimeInfo timeInfo;
        try {
            inetAddress = InetAddress.getByName("time.google.com");
            timeInfo = timeClient.getTime(inetAddress);
            // The server's transmit timestamp is compared with the local clock, which is read
            // after the reply arrives.
            utcNtpRealtimeOffset =
                new Date(timeInfo.getMessage().getTransmitTimeStamp().getTime()).getTime() - System.currentTimeMillis();
            saveInSharedPref(context, SHARED_PREF_OFFSET_KEY_NTP, utcNtpRealtimeOffset);
        } catch (IOException e) {
            // On failure the stored offset stays unchanged, and the update time was already saved
            // by the caller.
            e.printStackTrace();
        }
        timeClient.close();
    }
}
