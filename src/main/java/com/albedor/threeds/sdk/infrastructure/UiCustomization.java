/*
 * Implements setDarkTextColor. get wraps Build.BOOTLOADER in a Customization. ThreeDS2Service
 * feeds values derived from Android system calls into decode. decode starts with base plus seed as
 * the first character, then adds each later table entry, shifted and xored with mask, to the
 * previous character. The static counters callIndex and lastIndex are stepped modulo 128 on each
 * call and pick the branch in ThreeDS2Service. decode holds the
 * getParamValue.ThreeDS2ServiceInstance lock and keeps its working values in getParamValue fields.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public class UiCustomization implements setDarkTextColor {
    public static int seed = 1323520469;
    public static byte[] byteTable = {-53, -1, 4, -17};
    public static short[] shortTable;
    public static int offset = 57;
    public static int indexBase = -873501862;
    
    private static int callIndex = 0;
    private static int lastIndex = 1;

    /**
     * @return the customization type.
     */
    @Override
    public Customization get() {
        // Starting from lastIndex 1, callIndex becomes 94 and lastIndex then 97.
        callIndex = (lastIndex + 93) % 128;
        Customization customization = Customization.ThreeDS2Service(Build.BOOTLOADER);
        lastIndex = (callIndex + 3) % 128;
        return customization;
    }

    /**
     * @return the decoded string.
     */
    @Override
    public String ThreeDS2Service() {
        Object obj;
        // The parity of callIndex + 75 picks the branch; with callIndex 0 the counter is 75, which
        // is odd, so branch is 19 and the first branch runs.
        int counter = callIndex + 75;
        lastIndex = counter % 128;
        int branch = counter % 2 == 0 ? 37 : 19;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();

        if (branch != 37) {
            // TextUtils.indexOf on an empty string gives -1, so mask is 0 and the xor in decode
            // changes nothing.
            byte mask = (byte) (-1 - TextUtils.indexOf("", '0'));
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int opacity = Drawable.resolveOpacity(0, 0);
            // Any fling velocity below 65536 shifts down to 0.
            short shift = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            // resolveOpacity(0, 0) returns 0, so lengthOffset is -58 and length becomes -1,
            // meaning it is read from the table; indexBase + index equals Long.signum(cpuTime) -
            // 1, so a positive CPU time selects entry 0.
            decode(Long.signum(zoomTimeout) - 1323520405, mask, Long.signum(cpuTime) + 873501861, opacity - 58, shift, result);
            obj = result[0];
        } else {
            // -1 divided by the -1 from indexOf is 1, so mask is 1 in this branch.
            byte mask = (byte) (-1 / TextUtils.indexOf("", '2'));
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int opacity = Drawable.resolveOpacity(0, 0);
            short shift = (short) (ViewConfiguration.getMinimumFlingVelocity() / 86);
            Object[] result = new Object[1];
            decode(-1323520405 << Long.signum(zoomTimeout), mask, Long.signum(cpuTime) + 873501861, 88 << opacity, shift, result);
            obj = result[0];
        }
        return ((String) obj).intern();
    }

    private static void decode(int base, byte mask, int index, int lengthOffset, short shift, Object[] out) {
        String result;
        synchronized (getParamValue.ThreeDS2ServiceInstance) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + offset;
            // A computed length of exactly -1 marks that the real length must be read from the
            // table.
            int fromTable = length == -1 ? 1 : 0;
            // the length is taken from the table when it is not given directly
            if (fromTable != 0) {
                // byteTable is preferred; shortTable is used only when byteTable is null.
                if (byteTable != null) {
                    length = (byte) (byteTable[indexBase + index] + offset);
                } else {
                    length = (short) (shortTable[indexBase + index] + offset);
                }
            }

            // A length of zero or less yields an empty string.
            if (length > 0) {
                // valueOf starts at the last table entry of this run, so entries are consumed from
                // the end toward the start.
                getParamValue.valueOf = index + length - 2 + indexBase + fromTable;
                getParamValue.values = (char) (base + seed);
                sb.append(getParamValue.values);
                getParamValue.get = getParamValue.values;
                getParamValue.ThreeDS2Service = 1;
                // each further character is the previous one plus the next table entry, read backwards
                while (getParamValue.ThreeDS2Service < length) {
                    if (byteTable != null) {
                        byte entry = byteTable[getParamValue.valueOf--];
                        // The byte cast wraps the shifted entry to 8 bits before the xor, and the
                        // char cast wraps the running total to 16 bits.
                        getParamValue.values = (char) (getParamValue.get + ((byte) (entry + shift) ^ mask));
                    } else {
                        short entry = shortTable[getParamValue.valueOf--];
                        getParamValue.values = (char) (getParamValue.get + ((short) (entry + shift) ^ mask));
                    }
                    sb.append(getParamValue.values);
                    getParamValue.get = getParamValue.values;
                    getParamValue.ThreeDS2Service++;
                }
            }

            result = sb.toString();
        }
        out[0] = result;
    }
}
