/*
 * Handles the result of the profile-data update made during registration. On success, it calls
 * IMIconnect.access$38400 with the profile's app user id and an IMIconnect$2$2 listener, which
 * later reports to val$callback. On failure, it logs the exception when ERROR logging is enabled
 * and passes the error to val$callback through IMIconnect.access$23200. Log tag and message text
 * come from decode, which reads its input in reverse and maps each element through the alphabet
 * table under ArrayDecoderState.lock.
 */
package com.galbevel.connect.core;

import android.os.Bundle;
import android.view.ViewConfiguration;

import com.galbevel.connect.core.callbacks.ICRegistrationCallback;
import com.galbevel.connect.core.callbacks.ICUpdateProfileDataCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.strings.decoding.ArrayDecoderState;

final class IMIconnect$2 implements ICUpdateProfileDataCallback {
    // Counters that are updated along the control-flow paths.
    private static int stepCounter = 1;
    private static int pathCounter;
    private static char[] alphabet = {};
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static int charShift = 124;
    private ICDeviceProfile val$profile;
    /**
     * Not private, so the nested IMIconnect$2$2 can reach the registration callback through its
     * outer reference.
     */
    final ICRegistrationCallback val$callback;

    IMIconnect$2(ICDeviceProfile profile, ICRegistrationCallback callback) {
        val$profile = profile;
        val$callback = callback;
    }

    @Override
    public final void onUpdateComplete(Bundle bundle, ICException e) {
        // A null exception means the update succeeded, and registration continues asynchronously
        // instead of reporting right away.
        if (e == null) {
            IMIconnect.access$38400(val$profile.getAppUserId(), new IMIconnect$2$2(this, e));
            return;
        }
        if (Logger.isLoggable(ErrorLevel.ERROR)) {
            stepCounter = (pathCounter + 75) % 128;
            ErrorLevel level = ErrorLevel.ERROR;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] tagOut = new Object[1];
            // The offset follows the sign of the zoom-controls timeout: a positive timeout gives 1
            // + 126 = 127.
            decode(null, null, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126,
                    "", tagOut);
            String tag = ((String) tagOut[0]).intern();
            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            Object[] messageOut = new Object[1];
            // A long-press timeout below 65536 shifts to 0, giving offset 127.
            decode(null, null, (longPressTimeout >> 16) + 127,
                    "", messageOut);
            Logger.logException(level, tag, ((String) messageOut[0]).intern(), e);
        }
        // The error reaches the callback after logging, together with an empty Bundle.
        IMIconnect.access$23200(val$callback, new Bundle(), e);
        int next = stepCounter + 81;
        pathCounter = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(String charString, int[] codes, int offset, String byteString, Object[] out) {
        // Any Throwable from the decoding, including checked ones, leaves through rethrowUnchecked
        // without being declared.
        try {
            // A null input stays null; only the branch the flags select dereferences its array.
            byte[] byteData = (byte[]) (byteString != null ? byteString.getBytes("") : byteString);
            char[] charData = (char[]) (charString != null ? charString.toCharArray() : charString);
            Object lock = ArrayDecoderState.lock;
            String bytesResult;
            // The labelled blocks let the chosen branch leave the synchronized section before
            // out[0] is written.
            fromBytes: {
                String charsResult;
                fromChars: {
                    String codesResult;
                    synchronized (lock) {
                        char[] alphabet = IMIconnect$2.alphabet;
                        int shift = charShift;
                        // The source is chosen in this order: bytes, then chars, then the int
                        // codes; with both flags at their initial true, the byte path is taken.
                        if (decodeFromBytes) {
                            char[] decoded = new char[ArrayDecoderState.length = byteData.length];
                            ArrayDecoderState.index = 0;
                            while (ArrayDecoderState.index < ArrayDecoderState.length) {
                                // Output position i reads input element length-1-i, so the order
                                // is reversed. The byte path adds the offset to index the
                                // alphabet, and the result has charShift subtracted; with offset
                                // 127 and shift 124, byte b becomes alphabet[b + 127] - 124.
                                decoded[ArrayDecoderState.index] = (char) (alphabet[byteData[ArrayDecoderState.length - 1
                                        - ArrayDecoderState.index] + offset] - shift);
                                ArrayDecoderState.index++;
                            }
                            bytesResult = new String(decoded);
                            break fromBytes;
                        }
                        if (decodeFromChars) {
                            char[] decoded = new char[ArrayDecoderState.length = charData.length];
                            ArrayDecoderState.index = 0;
                            while (ArrayDecoderState.index < ArrayDecoderState.length) {
                                // Unlike the byte path, the char and code paths subtract the
                                // offset from each element before indexing the alphabet.
                                decoded[ArrayDecoderState.index] = (char) (alphabet[charData[ArrayDecoderState.length - 1
                                        - ArrayDecoderState.index] - offset] - shift);
                                ArrayDecoderState.index++;
                            }
                            charsResult = new String(decoded);
                            break fromChars;
                        }
                        char[] decoded = new char[ArrayDecoderState.length = codes.length];
                        ArrayDecoderState.index = 0;
                        while (ArrayDecoderState.index < ArrayDecoderState.length) {
                            decoded[ArrayDecoderState.index] = (char) (alphabet[codes[ArrayDecoderState.length - 1
                                    - ArrayDecoderState.index] - offset] - shift);
                            ArrayDecoderState.index++;
                        }
                        codesResult = new String(decoded);
                    }
                    out[0] = codesResult;
                    return;
                }
                out[0] = charsResult;
                return;
            }
            out[0] = bytesResult;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(...) so that flow
        // analysis sees an exit.
        throw (T) thrown;
    }
}
