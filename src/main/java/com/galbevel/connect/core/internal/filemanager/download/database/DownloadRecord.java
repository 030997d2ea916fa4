/*
 * Holds one download entry: url, local path, optional label, a count, total size, current offset
 * and last-modified time, with accessors and a toString that lists every field. Each accessor also
 * advances the static counters stateA and stateB modulo 128. Many accessors throw
 * NullPointerException or ArithmeticException when that step lands on a set parity, so what a call
 * does depends on the counters left by earlier calls on any instance. toString takes its field
 * labels from slices of the static charKeys table, decoded by the private decode.
 */
package com.galbevel.connect.core.internal.filemanager.download.database;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.state.CharTableState;

public final class DownloadRecord {
    private String label;
    private int count;
    private String url;
    private String path;
    private long totalSize;
    private long offset;
    /**
     * Both field-taking constructors set this to 0; only setLastModified changes it.
     */
    private long lastModified;

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public DownloadRecord() {
    }

    /**
     * label stays null, and totalSize and offset stay 0.
     */
    public DownloadRecord(String url, String path) {
        this.count = 0;
        this.url = url;
        this.path = path;
        this.lastModified = 0L;
    }

    /**
     * label stays null until setLabel is called.
     */
    public DownloadRecord(int count, String url, String path, long totalSize, long offset) {
        this.count = count;
        this.url = url;
        this.path = path;
        this.totalSize = totalSize;
        this.offset = offset;
        this.lastModified = 0L;
    }

    public final int getCount() {
        // For example, stateB 0 gives sum 59, which is odd, so count is returned; stateB 1 gives
        // 60, which is even, so the call throws.
        int sum = stateB + 59;
        stateA = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        return count;
    }

    public final void setCount(int count) {
        int current = stateB;
        stateA = (current + 121) % 128;
        // The field is stored before the parity test, so the new count is kept even when the call
        // throws.
        this.count = count;
        int sum = current + 67;
        stateA = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public final String getLabel() {
        int sum = stateA + 3;
        stateB = sum % 128;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        return label;
    }

    public final void setLabel(String label) {
        int current = stateA;
        stateB = (current + 13) % 128;
        // Stored before the test; an odd sum then throws ArithmeticException with the label
        // already set.
        this.label = label;
        int sum = current + 65;
        stateB = sum % 128;
        if (sum % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public final String getPath() {
        int current = stateA;
        stateB = (current + 81) % 128;
        // The field is read first, so the parity test only decides between returning it and
        // throwing.
        String path = this.path;
        int sum = current + 45;
        stateB = sum % 128;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        return path;
    }

    public final void setPath(String path) {
        int sum = stateB + 115;
        int next = sum % 128;
        stateA = next;
        // Trace: stateB 1 gives sum 116, which is even, so the branch is 95. The path is stored
        // and then NullPointerException is thrown.
        int branch = sum % 2 == 0 ? 95 : 77;
        this.path = path;
        if (branch != 77) {
            throw new NullPointerException();
        }
        // The second check uses the already reduced value: 77 only leads here, and next + 19
        // decides a possible ArithmeticException.
        next += 19;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public final String getUrl() {
        int sum = stateB + 95;
        stateA = sum % 128;
        if (sum % 2 == 0) {
            throw new NullPointerException();
        }
        return url;
    }

    public final void setUrl(String url) {
        int sum = stateB + 59;
        int next = sum % 128;
        stateA = next;
        // For example, stateB 0 gives sum 59, which is odd, so the branch is 1 and no exception
        // follows; stateB then becomes (59 + 85) % 128 = 16.
        int branch = sum % 2 == 0 ? 0 : 1;
        this.url = url;
        if (branch != 1) {
            throw new NullPointerException();
        }
        next += 85;
        stateB = next % 128;
    }

    public final long getTotalSize() {
        int sum = stateA + 65;
        stateB = sum % 128;
        if (sum % 2 != 0) {
            throw new ArithmeticException();
        }
        return totalSize;
    }

    public final void setTotalSize(long totalSize) {
        // This setter never throws. From stateB 0, stateA becomes 73 and stateB becomes 82.
        int next = stateA = (stateB + 73) % 128;
        this.totalSize = totalSize;
        stateB = (next + 9) % 128;
    }

    public final long getOffset() {
        int current = stateB;
        int sum = current + 17;
        stateA = sum % 128;
        int branch = sum % 2 == 0 ? 1 : 0;
        // The value is read before either check, so both exceptions are thrown after the read.
        long offset = this.offset;
        if (branch != 0) {
            throw new ArithmeticException();
        }
        // The second test uses the original stateB plus 51, not the reduced sum.
        current += 51;
        stateA = current % 128;
        if (current % 2 == 0) {
            throw new NullPointerException();
        }
        return offset;
    }

    public final void setOffset(long offset) {
        int sum = stateA + 33;
        stateB = sum % 128;
        // An odd sum picks 48 and throws, but only after the new offset is stored.
        int branch = sum % 2 != 0 ? 48 : 33;
        this.offset = offset;
        if (branch != 33) {
            throw new NullPointerException();
        }
    }

    public final long getLastModified() {
        int sum = stateB + 47;
        int next = sum % 128;
        stateA = next;
        int branch = sum % 2 == 0 ? 1 : 0;
        // Passes two parity checks in turn: an even first sum throws ArithmeticException, and an
        // odd second sum throws NullPointerException.
        long lastModified = this.lastModified;
        if (branch != 0) {
            throw new ArithmeticException();
        }
        next += 97;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return lastModified;
    }

    public final void setLastModified(long lastModified) {
        int current = stateB;
        int sum = current + 59;
        stateA = sum % 128;
        int branch = sum % 2 == 0 ? 25 : 94;
        this.lastModified = lastModified;
        if (branch != 94) {
            throw new NullPointerException();
        }
        // stateA is overwritten here, so the earlier reduced sum only chooses the branch.
        current += 41;
        stateA = current % 128;
    }

    @Override
    public final String toString() {
        // Alternates seven decoded label segments with the seven fields in a fixed order: count,
        // url, path, label, totalSize, offset, lastModified.
        StringBuilder builder = new StringBuilder();
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        char c = (char) (29441 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int indexOf = TextUtils.indexOf("", "");
        Object[] result = new Object[1];
        // Each decode call derives its length, mask and table offset from platform calls combined
        // with constants.
        decode((maxKeyCode >> 16) + 24, c, indexOf, result);
        StringBuilder append = builder.append(((String) result[0]).intern()).append(this.count);
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        char c1 = (char) (TextUtils.lastIndexOf("", '0') + 1);
        int touchSlop = ViewConfiguration.getTouchSlop();
        Object[] result1 = new Object[1];
        decode(offsetAfter + 8, c1, (touchSlop >> 8) + 24, result1);
        // url, path and label are each followed by a single quote, while the numeric fields are
        // not.
        StringBuilder append2 = append.append(((String) result1[0]).intern()).append(this.url).append('\'');
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int resolveSize = View.resolveSize(0, 0);
        Object[] result2 = new Object[1];
        decode(9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), c2, resolveSize + 32, result2);
        StringBuilder append3 = append2.append(((String) result2[0]).intern()).append(this.path).append('\'');
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char c3 = (char) (39556 - View.MeasureSpec.makeMeasureSpec(0, 0));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] result3 = new Object[1];
        decode(13 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), c3,
                41 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), result3);
        StringBuilder append4 = append3.append(((String) result3[0]).intern()).append(this.label).append('\'');
        int rgb = Color.rgb(0, 0, 0);
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c4 = (char) (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        Object[] result4 = new Object[1];
        decode(rgb + 16777225, c4, 54 - (pressedStateDuration >> 16), result4);
        StringBuilder append5 = append4.append(((String) result4[0]).intern()).append(this.totalSize);
        int myTid = android.os.Process.myTid();
        char c5 = (char) (24242 - (ViewConfiguration.getTapTimeout() >> 16));
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        Object[] result5 = new Object[1];
        decode((myTid >> 22) + 7, c5, combineMeasuredStates + 63, result5);
        StringBuilder append6 = append5.append(((String) result5[0]).intern()).append(this.offset);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        char c6 = (char) KeyEvent.normalizeMetaState(0);
        double decDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] result6 = new Object[1];
        decode(makeMeasureSpec + 12, c6,
                (decDegrees1 > 0.0 ? 1 : decDegrees1 == 0.0 ? 0 : -1) + 70, result6);
        // The text ends with '}', and the parity check runs only after the full string is built.
        String text = append6.append(((String) result6[0]).intern()).append(this.lastModified).append('}')
                .toString();
        int sum = stateA + 121;
        stateB = sum % 128;
        if (sum % 2 != 0) {
            throw new NullPointerException();
        }
        return text;
    }

    /**
     * Decodes length characters starting at charKeys[tableOffset]. Each is XORed with index times
     * keyMultiplier and with mask, and the char cast keeps the low 16 bits. At index 0 the
     * multiplier term is 0, so the first character is charKeys[tableOffset] ^ mask.
     */
    private static void decode(int length, char mask, int tableOffset, Object[] result) {
        String decoded;
        synchronized (CharTableState.lock) {
            // A negative length throws NegativeArraySizeException, and a range past the end of
            // charKeys throws ArrayIndexOutOfBoundsException.
            char[] cArr = new char[length];
            // The loop index is a shared static, so the lock must be held for the whole loop.
            CharTableState.index = 0;
            while (CharTableState.index < length) {
                cArr[CharTableState.index] = (char) (int) (charKeys[CharTableState.index
                        + tableOffset] ^ CharTableState.index * keyMultiplier ^ mask);
                CharTableState.index++;
            }
            decoded = new String(cArr);
        }
        result[0] = decoded;
    }

    private static int stateA = 1;
    private static int stateB;
    /**
     * index * keyMultiplier overflows long and wraps. Only the low 16 bits survive the char cast.
     */
    private static long keyMultiplier = 165175249966793563L;
    /**
     * Key table that toString reads in slices through decode.
     */
    private static char[] charKeys = {'\u7345', '\u7035', '\u75c0', '\u797e', '\u7e01', '\u63a9', '\u6742',
            '\u6418', '\u698d', '\u6d53', '\u52fc', '\u5783', '\u5b0c', '\u58f0', '\u5d9d', '\u413b', '\u46ca',
            '\u4a67', '\u4f35', '\u4caf', '\u306a', '\u353f', '\u3ab7', '\u3e11', ',', '\u037b', '\u06db', '\u0a5a',
            '\u0d09', '\u10be', '\u141f', '\u175a', ',', '\u037b', '\u06db', '\u0a44', '\u0d1e', '\u10ab', '\u141f',
            '\u175a', '\u9aa8', '\u99ff', '\u9c5f', '\u90d9', '\u9787', '\u8a20', '\u8ec7', '\u8d95', '\u800c',
            '\u84d6', '\ubb7e', '\ube05', '\ub2fd', '\ub13c', ',', '\u037b', '\u06db', '\u0a42', '\u0d18', '\u10a6',
            '\u1450', '\u1709', '\u1ae5', '\u5e9e', '\u5dc9', '\u5869', '\u54e6', '\u53b0', '\u4e11', '\u4aad', ',',
            '\u037b', '\u06db', '\u0a57', '\u0d05', '\u10a9', '\u144b', '\u170e', '\u1ab0', '\u1e56', '\u21ea',
            '\u24d4'};
}
