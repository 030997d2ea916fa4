/*
 * Holds one download record (id, flag bits, size, timestamp, URL, state and local path) and
 * carries it across Android Parcels through writeToParcel, the Parcel constructor and CREATOR.
 * Every accessor, the static initializer and toString also advance two shared static counters,
 * tick and counter, modulo 128, and the parity of those values picks the branch each method takes.
 * toString builds its field labels through decrypt, which XORs characters with their index, a
 * per-label seed and the static key that initKey sets.
 */
package com.galbevel.connect.core.internal.filemanager.download;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.internal.filemanager.download.state.DownloadState;
import com.runtime.strings.crypto;

public final class DownloadInfo implements Parcelable {
    /**
     * Shared by all instances and, once assigned, always kept in 0..127 by the modulo 128 in every
     * update; it starts at 0.
     */
    private static int counter;
    /**
     * XOR mask used by decrypt; it is assigned only in initKey, which the static initializer calls
     * before any instance exists.
     */
    private static long key;

    public static final Parcelable.Creator<DownloadInfo> CREATOR;

    /**
     * Companion to counter, also reduced modulo 128; the static initializer sets it to 1 and then
     * overwrites it.
     */
    private static int tick;

    private int flags;
    private long size;
    private long timestamp;

    static {
        tick = 1;
        DownloadInfo.initKey();
        // Parcel rebuilds instances through this creator, which hands the Parcel to the protected
        // constructor; newArray returns a typed DownloadInfo array.
        CREATOR = new Creator() {

            @Override
            public final Object[] newArray(int size) {
                return new DownloadInfo[size];
            }

            @Override
            public final Object createFromParcel(Parcel in) {
                return new DownloadInfo(in);
            }

        };
        // At class load counter is still 0, so i is 27, tick becomes 27, and 27 is odd, so the
        // throw is not reached.
        int i = DownloadInfo.counter + 27;
        DownloadInfo.tick = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private String id;
    private String path;

    private DownloadState state;

    private String url;

    /**
     * Only id is set here; flags, size and timestamp stay 0, while url, path and state stay null
     * until their setters run.
     */
    public DownloadInfo(String id) {
        super();
        this.id = id;
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, int, long, long, string, int,
     * string; changing either side alone misaligns every later field.
     */
    protected DownloadInfo(Parcel in) {
        super();
        this.id = in.readString();
        this.flags = in.readInt();
        this.size = in.readLong();
        this.timestamp = in.readLong();
        this.url = in.readString();
        // The state arrives as its int value and is mapped back through DownloadState.valueOf.
        this.state = DownloadState.valueOf(in.readInt());
        this.path = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int i = DownloadInfo.tick + 15;
        DownloadInfo.counter = i % 128;
        // Example: with tick at 27, i is 42, counter becomes 42, and since 42 is even the full
        // record is written.
        if (i % 2 == 0) {
            dest.writeString(this.id);

            dest.writeInt(this.flags);
            dest.writeLong(this.size);
            dest.writeLong(this.timestamp);
            dest.writeString(this.url);
            DownloadState state = this.state;
            // A null state is written as 0 so the reader still finds an int at this position
            // before the path string.
            dest.writeInt(state != null ? state.getValue() :
                    0);
            dest.writeString(this.path);
            // Continuing the example, tick becomes (42 + 23) % 128 = 65.
            DownloadInfo.tick = (DownloadInfo.counter + 23) % 128;
            return;
        }
        dest.writeString(this.id);

        dest.writeInt(this.flags);
        dest.writeLong(this.size);
        dest.writeLong(this.timestamp);
        dest.writeString(this.url);
        throw new NullPointerException();
    }

    @Override
    public final int describeContents() {
        int i = DownloadInfo.tick + 39;
        DownloadInfo.counter = i % 128;
        // Returns 1 when tick + 39 is odd, else 0; with tick at 65 the sum is 104, so the result
        // is 0.
        return i % 2 != 0 ? 1 : 0;
    }

    public final String getId() {
        int i = DownloadInfo.tick + 107;
        DownloadInfo.counter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return this.id;
    }

    public final void setFlags(int flags) {
        int t = DownloadInfo.tick;
        DownloadInfo.counter = (t + 121) % 128;
        this.flags = flags;
        int i = t + 27;
        DownloadInfo.counter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public final long getSize() {
        int c = DownloadInfo.counter;
        int i = c + 65;
        DownloadInfo.tick = i % 128;
        boolean b = i % 2 == 0;
        // The field is read before either parity check, so the value returned is the one present
        // at entry.
        long size = this.size;
        if (b) {
            throw new ArithmeticException();
        }
        c += 43;
        DownloadInfo.tick = c % 128;
        if (c % 2 == 0) {
            throw new NullPointerException();
        }
        return size;
    }

    public final void setSize(long l) {
        // The chained assignment stores the new counter and keeps it in i; with tick at 65,
        // counter becomes (65 + 73) % 128 = 10 and tick then becomes 71.
        int i = DownloadInfo.counter = (DownloadInfo.tick + 73) % 128;
        this.size = l;
        DownloadInfo.tick = (i + 61) % 128;
    }

    public final long getTimestamp() {
        int i = DownloadInfo.tick + 35;
        DownloadInfo.counter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return this.timestamp;
    }

    public final void setTimestamp(long update_time) {
        int i = DownloadInfo.tick + 33;
        DownloadInfo.counter = i % 128;
        boolean b = i % 2 != 0;
        // The timestamp is stored before the parity test, so the assignment takes effect whichever
        // branch follows.
        this.timestamp = update_time;
        if (b) {
            throw new NullPointerException();
        }
    }

    public final String getUrl() {
        int t = DownloadInfo.tick;
        DownloadInfo.counter = (t + 9) % 128;
        String url = this.url;

        int i = t + 115;
        DownloadInfo.counter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return url;
    }

    public final void setUrl(String url) {
        int i = DownloadInfo.tick + 75;
        DownloadInfo.counter = i % 128;
        boolean b = i % 2 != 0;
        this.url = url;
        if (b) {
            throw new NullPointerException();
        }
    }

    public final DownloadState getState() {
        int i = DownloadInfo.tick + 51;
        DownloadInfo.counter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return this.state;
    }

    public final void setState(DownloadState state) {
        // counter and i receive the same value; tick is then derived from i + 77, and its parity
        // decides the branch.
        int i = DownloadInfo.counter = (DownloadInfo.tick + 119) % 128;
        this.state = state;
        int j = i + 77;
        DownloadInfo.tick = j % 128;
        if (j % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public final String getPath() {
        int i = DownloadInfo.tick + 59;
        int c = i % 128;
        DownloadInfo.counter = c;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        // The path is read only after the first parity test passes, and it is returned only if the
        // second test also passes.
        String path = this.path;
        c += 59;
        DownloadInfo.tick = c % 128;
        if (c % 2 == 0) {
            throw new NullPointerException();
        }
        return path;
    }

    public final void setPath(String path) {
        int i = DownloadInfo.tick + 77;
        DownloadInfo.counter = i % 128;
        boolean b = i % 2 != 0;
        this.path = path;
        if (b) {
            throw new NullPointerException();
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.alpha(0) is 0, so this label's seed is 3251; each label below takes its seed from
        // a constant adjusted by a platform call's result.
        int alpha = Color.alpha(0);
        Object[] idLabel = new Object[1];
        decrypt("", alpha + 3251, idLabel);
        // Each label is interned and followed by its field's value; id, url and path are closed
        // with a quote character, and the record ends with a closing brace.
        StringBuilder withId = builder.append(((String) idLabel[0]).intern()).append(this.id).append('\'');
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] flagsLabel = new Object[1];
        decrypt("", 10831 - (maximumDrawingCacheSize >> 24), flagsLabel);
        StringBuilder withFlags = withId.append(((String) flagsLabel[0]).intern()).append(this.flags);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] sizeLabel = new Object[1];
        decrypt("", 35671 - deadChar, sizeLabel);
        StringBuilder withSize = withFlags.append(((String) sizeLabel[0]).intern()).append(this.size);
        int myPid = android.os.Process.myPid();
        Object[] timestampLabel = new Object[1];
        decrypt("", (myPid >> 22) + 52237, timestampLabel);
        StringBuilder withTimestamp = withSize.append(((String) timestampLabel[0]).intern()).append(this.timestamp);
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
        Object[] urlLabel = new Object[1];
        decrypt("", 60636 - packedPositionChild, urlLabel);
        StringBuilder withUrl = withTimestamp.append(((String) urlLabel[0]).intern()).append(this.url).append('\'');
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] stateLabel = new Object[1];
        decrypt("", lastIndexOf + 56010, stateLabel);
        StringBuilder withState = withUrl.append(((String) stateLabel[0]).intern()).append(this.state);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] pathLabel = new Object[1];
        // The timeout's sign (-1, 0 or 1) is subtracted from 20744 to form this seed.
        decrypt("", 20744 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), pathLabel);
        String result = withState.append(((String) pathLabel[0]).intern()).append(this.path).append('\'')
                .append('}').toString();

        // The shared counter chain continues after the string is built, so calling toString also
        // changes later branch outcomes.
        DownloadInfo.tick = (DownloadInfo.counter + 97) % 128;
        return result;
    }

    /**
     * Decodes an XOR-obfuscated string and stores it in {@code textArray[0]}.
     */
    private static void decrypt(String init, int keyIndex, Object[] textArray) {
        char[] text = init != null ? init.toCharArray() : null;
        String str;
        // crypto.seed and crypto.index are static and shared, so the lock keeps concurrent calls
        // from overwriting each other's seed or loop position.
        synchronized (crypto.lock) {
            crypto.seed = keyIndex;
            char[] res = new char[text.length];
            crypto.index = 0;
            while (crypto.index < text.length) {
                // Each output char is the input char XOR (index times seed) XOR key, cut to its
                // low 16 bits by the char cast; empty input gives an empty string.
                res[crypto.index] = (char) (int) (text[crypto.index] ^ crypto.index * crypto.seed
                        ^ DownloadInfo.key);
                crypto.index++;
            }
            str = new String(res);
        }
        // The result goes out through the first slot of the caller's one-element array rather than
        // as a return value.
        textArray[0] = str;
    }

    static void initKey() {
        // Because decrypt casts every XOR result to char, only the low 16 bits of this constant
        // reach the output.
        DownloadInfo.key = -511491081879091166L;
    }
}
