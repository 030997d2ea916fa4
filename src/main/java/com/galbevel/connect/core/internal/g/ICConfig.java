/*
 * Maps file names to File objects through a per-instance path registry keyed by KeyNormalizer,
 * falling back to a FileCache built from a Context, and separately runs one process-wide
 * background thread. init and shutdown start and stop that single RefreshThread under the
 * ICConfig.class lock, and the static prefs is held only while a worker exists. The thread reads a
 * stored last-run time from SharedPreferences and writes the current time when none parses. It
 * then sleeps until an expiry that DateUtils.addDays derives from that time with an offset of 24,
 * runs ScheduledRefresh and persists the new time.
 */
package com.galbevel.connect.core.internal.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.shared.strings.crypto;
import com.galbevel.connect.core.internal.util.DateUtils;
import com.galbevel.connect.core.internal.util.FileUtils;
import com.galbevel.connect.core.internal.util.StringUtils;
import com.galbevel.connect.core.internal.rtm.transport.FileCache;
import com.galbevel.connect.core.internal.filemanager.cache.registry.PathRegistry;
import com.galbevel.connect.core.internal.filemanager.keys.KeyNormalizer;

import java.io.File;
import java.util.Date;

public final class ICConfig {
    /**
     * The single refresh thread for the process; null before init, after shutdown, or when init
     * got null prefs, and guarded by the ICConfig.class monitor.
     */
    private static RefreshThread worker;
    private static SharedPreferences prefs;
    private FileCache fileCache;
    private PathRegistry pathRegistry;

    /**
     * Leaves fileCache and pathRegistry unset; only the Context constructor creates them.
     */
    public ICConfig() {
    }

    /**
     * Starts the background refresh thread with the given preferences,
     * unless it is already running or the preferences are null.
     * @param prefs SharedPreferences instance to be used for refresh management.
     */
    public static void init(SharedPreferences prefs) {
        // Holding the class lock means two concurrent init calls cannot both see a null worker and
        // start two threads.
        synchronized (ICConfig.class) {
            // A repeat init while a worker exists is ignored, so its prefs argument is not used.
            if (worker != null) {
                return;
            }
            if (prefs == null) {
                return;
            }
            ICConfig.prefs = prefs;
            worker = new RefreshThread(prefs);
            worker.start();
        }
    }

    /** Stops the refresh thread and clears the stored preferences. */
    public static void shutdown() {
        synchronized(ICConfig.class) {
            RefreshThread w = worker;
            if(w != null) {
                // requestStop clears the flag and interrupts the sleep but does not wait for run
                // to return, so a refresh already in progress may still finish and write.
                w.requestStop();
                // Clearing worker lets a later init start a fresh thread.
                worker = null;
                prefs = null;
            }
        }
    }

    /**
     * Creates the instance with the given context.
     * @param ctx Android context used by the file cache.
     */
    public ICConfig(Context ctx) {
        fileCache = new FileCache(ctx);
        pathRegistry = new PathRegistry();
    }

    /**
     * Looks up a file by name, first in the path registry and then in the file cache.
     * Stale registry entries are removed; files found in the cache are registered.
     * @param name Name of the file to be located.
     * @return Returns the File instance matching the name, or null value.
     */
    public final File getFile(String name) {
        File result = null;
        // Both branches use the normalized key, so names that normalize to the same key share one
        // registry entry.
        String key = KeyNormalizer.keyFor(name);
        String path = pathRegistry.lookup(key);
        if(StringUtils.isPresent(path)) {
            result = FileUtils.toFile(path);
            // A stored path that no longer yields a valid file is dropped and null is returned
            // without consulting the cache; the next call for that name falls through to the cache
            // branch.
            if (!FileUtils.isValid(result)) {
                result = null;
            }
            if (result == null) {
                pathRegistry.remove(key);
            }
        } else {
            // On a registry miss the cache is searched with the raw name, and a valid hit is
            // stored under the key, so the second call for the same name is answered from the
            // registry.
            result = fileCache.locate(name);
            if (!FileUtils.isValid(result)) {
                result = null;
            }
            if(result != null) {
                pathRegistry.store(key, result.getPath());
            }
        }

        return result;
    }

    /**
     * Adds a file into the mapping.
     * @param name Name of the file to be added.
     * @param file File to be added.
     * @return Returns true if successful, otherwise false.
     */
    public final boolean putFile(String name, File file) {
        // An invalid file returns false without touching the registry; otherwise the store result
        // is passed back unchanged.
        if(FileUtils.isValid(file)) {
            String key = KeyNormalizer.keyFor(name);
            return pathRegistry.store(key, file.getPath());
        }

        return false;
    }

    /**
     * Runs the timed refresh loop until requestStop sets running to false; created only through
     * ICConfig.init.
     */
    static final class RefreshThread extends Thread {
        /**
         * counter and slot are static and shared by all instances, and are rewritten in the static
         * block, run, isRunning and requestStop.
         */
        private static int counter = 1;
        private static int slot;
        private static char decodeKey;
        private static char[] decodeTable;
        /**
         * Read and written only while holding this thread's monitor; set true in the constructor
         * and false only in requestStop.
         */
        private boolean running;
        // Its own reference: shutdown() clears the static one while a refresh may still write.
        private final SharedPreferences prefs;
        /**
         * lastRun and expiry are touched only by run on this thread.
         */
        private Date lastRun;
        private Date expiry;

        static {
            // decode reads decodeKey and decodeTable, so initKeys must run here before run first
            // calls it. With counter at 1, i is 26, slot becomes 26 and the even value does not
            // throw.
            initKeys();
            TextUtils.lastIndexOf("", '0', 0, 0);
            ViewConfiguration.getDoubleTapTimeout();
            int i = counter + 25;
            slot = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
        }

        private RefreshThread(SharedPreferences prefs) {
            this.prefs = prefs;
            running = true;
        }

        // The counter/slot arithmetic only pads the control flow; the running flag is the result.
        private boolean isRunning() {
            synchronized (this) {
                int current = counter;
                int i = current + 7;
                slot = i % 128;
                if (i % 2 != 0) {
                    throw new NullPointerException();
                }
                boolean result = running;
                current += 115;
                slot = current % 128;
                if (current % 2 != 0) {
                    throw new ArithmeticException();
                }
                return result;
            }
        }

        /**
         * Trace after run has passed isRunning once: slot is 126, counter becomes 11, both
         * branches clear running, i is 241, which is odd, so the method returns normally.
         */
        public final void requestStop() {
            synchronized(this) {
                counter = (slot + 13) % 128;
                if(slot % 2 == 0) {
                    running = false;
                } else {
                    running = false;
                }
                // The interrupt cuts the sleep short; without it the thread would notice the
                // cleared flag only after waking at expiry.
                this.interrupt();
                int i = slot + 115;
                counter = i % 128;
                if(i % 2 != 0) {
                    return;
                }
                throw new ArithmeticException();
            }
        }

        @Override
        public final void run() {
            // Both branches read the stored last-run text under the key that decode produces and
            // parse it with DateUtils.parse.
            counter = (slot + 113) % 128;
            if(counter % 2 == 0) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                lastRun = DateUtils.parse(prefs.getString(decode((byte)(16 - TextUtils.indexOf("", "")), (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)) + 14, "").intern(), ""));
            } else {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                lastRun = DateUtils.parse(prefs.getString(decode((byte)(16 - TextUtils.indexOf("", "")), (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)) + 14, "").intern(), ""));
            }
            // When nothing usable was stored, the current time is recorded and committed
            // synchronously, so the schedule starts from this first run.
            if(lastRun == null) {
                lastRun = new Date();

                SharedPreferences.Editor editor = prefs.edit();
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                editor.putString(decode((byte)(15 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1))), View.getDefaultSize(0, 0) + 14, "").intern(), DateUtils.format(lastRun))
                        .commit();
            }
            // The deadline is measured from the stored run, so time that passed while the process
            // was not running counts toward it.
            expiry = DateUtils.addDays(lastRun, 24);

            while (isRunning()) {
                Date now = new Date();
                // The next deadline is taken from now rather than from the old expiry, so a late
                // wake triggers a single refresh and never a run of catch-up refreshes.
                if(now.after(expiry)) {
                    slot = (counter + 43) % 128;
                    ScheduledRefresh.execute();
                    lastRun = now;
                    expiry = DateUtils.addDays(now, 24);

                    SharedPreferences.Editor editor = prefs.edit();
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    editor.putString(decode((byte)(17 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1))), 14 + (KeyEvent.getMaxKeyCode() >> 16), "").intern(), DateUtils.format(lastRun))
                            .commit();
                }

                try{
                    // The sleep ends 100 ms past expiry, so on a normal wake now.after(expiry) is
                    // true. If the thread wakes early, the loop re-checks the flag and sleeps for
                    // the remaining time.
                    Thread.sleep(expiry.getTime() + 100L - now.getTime());
                } catch(InterruptedException iex) {
                    // woken by requestStop(); the loop re-checks the running flag
                }
            }
        }

        // Decodes an obfuscated string by pairwise substitution over decodeTable, then an XOR mask.
        private static String decode(byte b0, int i, String s) {
            char ac1[] = null;
            if(s != null)
                ac1 = s.toCharArray();
            String s1;
            synchronized(crypto.lock) {
                char inTable[] = decodeTable;
                char dictionaryIncrement = decodeKey;
                char outString[] = new char[i];
                int finalPairIndex;
                if(i % 2 != 0) {
                    finalPairIndex = i - 1;
                    outString[finalPairIndex] = (char)(ac1[finalPairIndex] - b0);
                } else {
                    finalPairIndex = i;
                }
                if(finalPairIndex > 1) {
                    crypto.index = 0;
                    while(crypto.index < finalPairIndex) {
                        crypto.firstChar = ac1[crypto.index];
                        crypto.secondChar = ac1[crypto.index + 1];
                        if(crypto.firstChar == crypto.secondChar) {
                            outString[crypto.index] = (char)(crypto.firstChar - b0);
                            outString[crypto.index + 1] = (char)(crypto.secondChar - b0);
                        } else {
                            crypto.row1 = (int)(crypto.firstChar / dictionaryIncrement);
                            crypto.col1 = (int)(crypto.firstChar % dictionaryIncrement);
                            crypto.row2 = (int)(crypto.secondChar / dictionaryIncrement);
                            crypto.col2 = (int)(crypto.secondChar % dictionaryIncrement);
                            if(crypto.col1 == crypto.col2) {
                                crypto.row1 = (crypto.row1 + dictionaryIncrement - 1) % dictionaryIncrement;
                                crypto.row2 = (crypto.row2 + dictionaryIncrement - 1) % dictionaryIncrement;
                                outString[crypto.index] = inTable[crypto.row1 * dictionaryIncrement + crypto.col1];
                                outString[crypto.index + 1] = inTable[crypto.row2 * dictionaryIncrement + crypto.col2];
                            } else if(crypto.row1 == crypto.row2) {
                                crypto.col1 = (crypto.col1 + dictionaryIncrement - 1) % dictionaryIncrement;
                                crypto.col2 = (crypto.col2 + dictionaryIncrement - 1) % dictionaryIncrement;
                                outString[crypto.index] = inTable[crypto.row1 * dictionaryIncrement + crypto.col1];
                                outString[crypto.index + 1] = inTable[crypto.row2 * dictionaryIncrement + crypto.col2];
                            } else {
                                outString[crypto.index] = inTable[crypto.row1 * dictionaryIncrement + crypto.col2];
                                outString[crypto.index + 1] = inTable[crypto.row2 * dictionaryIncrement + crypto.col1];
                            }
                        }
                        crypto.index += 2;
                    }
                }
                for(int k1 = 0; k1 < i; k1++) {
                    outString[k1] ^= 0x359a;
                }

                s1 = new String(outString);
            }
            return s1;
        }

        /**
         * Sets the grid width and the lookup table that decode reads; called from the static
         * initializer.
         */
        static void initKeys() {
            decodeKey = (char) 4;
            decodeTable = "".toCharArray();
        }
    }
}
