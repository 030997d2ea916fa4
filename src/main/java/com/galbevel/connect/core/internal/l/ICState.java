/*
 * Tracks a process-wide ProcessingState and refuses new work while one is in progress. setState
 * and getState access a volatile field under a private lock. checkState throws an ICException with
 * code AlreadyProcessing when the state is STARTING or RUNNING, and decode builds the message text
 * from a static char table and a subtracted key. The static initializer prepares the table and
 * flags, then starts the state at IDLE.
 */
package com.galbevel.connect.core.internal.l;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.runtime.CharTableState;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;

import java.io.UnsupportedEncodingException;

public final class ICState {
    private static boolean useBytes;
    private static char[] charTable;
    private static volatile ProcessingState currentState;
    private static final Object lock = new Object();
    private static boolean useString;
    private static int counterA = 1;
    private static int xorKey;
    private static int counterB;
    public ICState() {
    }

    /**
     * Reads under the same lock that setState takes; the field is also volatile.
     */
    private static ProcessingState getState() {
        ProcessingState state;
        synchronized (lock) {
            state = currentState;
        }

        return state;
    }

    public static void setState(ProcessingState state) {
        synchronized (lock) {
            currentState = state;
        }

    }

    /**
     * STARTING and RUNNING both end in AlreadyProcessing. getState is called twice, so a state
     * change between the two reads can route a call into the other branch.
     */
    public static void checkState() {
        try {
            counterA = (counterB + 83) % 128;
            if (getState() != ProcessingState.STARTING) {
                if (getState() != ProcessingState.RUNNING) {
                    counterB = (counterA + 39) % 128;
                    if (counterB % 2 != 0) {
                        throw new NullPointerException();
                    }
                } else {
                    // The packed position for group 0 is 0, so the sign term is 0 and the offset
                    // is 127.
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] out = new Object[1];
                    decode(null, null,
                            127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            "",
                            out);
                    throw new ICException(ICErrorCode.AlreadyProcessing, ((String) out[0]).intern());
                }
            } else {
                // Any tap timeout below 65536 shifts to 0 here, which also gives offset 127.
                int tapTimeout = ViewConfiguration.getTapTimeout();
                Object[] out = new Object[1];
                decode(null, null, 127 - (tapTimeout >> 16),
                        "",
                        out);
                throw new ICException(ICErrorCode.AlreadyProcessing, ((String) out[0]).intern());
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as itself, so an ICException reaches the caller
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Chooses a source by flag: data's bytes when useBytes is set, else text's chars when
     * useString is set, else codes. It walks the source from the end, so the output is reversed.
     * Each element shifted by offset (plus for bytes, minus otherwise) indexes charTable, and key
     * is subtracted from the char found there.
     */
    private static void decode(int[] codes, String text, int offset, String data, Object[] out) throws UnsupportedEncodingException {
        byte[] bytes = data != null ? data.getBytes("") : null;
        char[] chars = text != null ? text.toCharArray() : null;
        // CharTableState's index and length are shared statics, so the loop runs under that
        // class's lock.
        synchronized (CharTableState.lock) {
            char[] table = charTable;
            int key = xorKey;
            if (useBytes) {
                int count = bytes.length;
                CharTableState.length = count;
                char[] decoded = new char[count];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    decoded[CharTableState.index] = (char) ((table[(bytes[((CharTableState.length - 1) - CharTableState.index)] + offset)]) - key);
                    ++CharTableState.index;
                }
                String result = new String(decoded);
                out[0] = result;
            } else if (useString) {
                int count = chars.length;
                CharTableState.length = count;
                char[] decoded = new char[count];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    decoded[CharTableState.index] = (char) ((table[(chars[(CharTableState.length - 1) - CharTableState.index] - offset)]) - key);
                    ++CharTableState.index;
                }
                String result = new String(decoded);
                out[0] = result;
            } else {
                int count = codes.length;
                CharTableState.length = count;
                char[] decoded = new char[count];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    decoded[CharTableState.index] = (char) ((table[(codes[(CharTableState.length - 1) - CharTableState.index] - offset)]) - key);
                    ++CharTableState.index;
                }
                String result = new String(decoded);
                out[0] = result;
            }
        }
    }

    /**
     * With both flags set, decode always takes the byte branch, so its text and codes arguments go
     * unused.
     */
    static void initState() {
        charTable = new char[]{};
        useBytes = true;
        useString = true;
        xorKey = 255;
    }

    /**
     * The unchecked cast to T is erased at run time, so any throwable, checked ones included,
     * passes through without having to be declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // initState runs first so that the table, key and flags exist before checkState can call
        // decode.
        initState();
        currentState = ProcessingState.IDLE;
        int next = counterA + 119;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
