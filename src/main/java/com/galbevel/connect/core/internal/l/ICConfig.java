/*
 * Builds a config request from a device profile's id, app user id and guest flag, and sends it
 * together with a caller-supplied callback. Before sending, fetchConfig may write a debug log line
 * whose tag and text pieces are produced at run time by decode. decode runs a 16-round
 * Feistel-style routine over int pairs, using round keys from the static keys array and shared
 * fields in BlockCipherState. The static initializer fills keys before any decode can run, and
 * fetchConfig and the initializer both update the static counters.
 */
package com.galbevel.connect.core.internal.l;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;

import com.strings.runtime.BlockCipherState;
import com.galbevel.connect.core.ICDeviceProfile;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.network.tasks.ConfigTask;
import com.galbevel.connect.core.internal.request.ConfigRequestBuilder;

import org.json.JSONObject;

public final class ICConfig {
    private static int[] keys;
    private static int guardCounter;
    private static int guardState = 1;
    public ICConfig() {
    }

    /**
     * Handed unchanged to ConfigTask.execute; this class never invokes it itself.
     */
    public interface ConfigCallback {
        void onComplete(String referenceId, JSONObject jsonObject, ICException error);
    }

    /**
     * deviceProfile must be non-null: its getters feed the request and, when debug logging is on,
     * the log line. The request is sent whether or not logging is enabled.
     */
    public final void fetchConfig(final ICDeviceProfile deviceProfile, ConfigCallback callback) {
        new ConfigRequestBuilder();
        JSONObject requestModel = ConfigRequestBuilder.build(
                deviceProfile.getDeviceId(),
                deviceProfile.getAppUserId(),
                deviceProfile.isGuest()
        );

        // The log line is assembled only when DEBUG is loggable, so decode runs only on that path.
        if (Logger.isLoggable(LogLevel.DEBUG, true)) {
            LogLevel level = LogLevel.DEBUG;
            int[] tagData = {};
            int argb = Color.argb(0, 0, 0, 0);
            Object[] tagOut = new Object[1];
            // Color.argb(0, 0, 0, 0) is 0, so the tag is cut to 14 decoded chars; decode writes
            // its string into the one-element out array.
            decode(tagData, argb + 14, tagOut);
            String tag = ((String) tagOut[0]).intern();
            StringBuilder builder = new StringBuilder();
            int[] prefixData = {};
            int red = Color.red(0);
            Object[] prefixOut = new Object[1];
            // Color.red(0) is 0, so the prefix length is 47.
            decode(prefixData, 47 - red, prefixOut);
            // The message is assembled as prefix, then device id, then separator, then app user
            // id.
            StringBuilder message = builder.append(((String) prefixOut[0]).intern()).append(deviceProfile.getDeviceId());
            int[] separatorData = {};
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
            Object[] separatorOut = new Object[1];
            // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so the
            // separator length is 9 - (-1) = 10.
            decode(separatorData, 9 - lastIndexOf, separatorOut);
            Logger.log(level, tag,
                    message.append(((String) separatorOut[0]).intern()).append(deviceProfile.getAppUserId()).toString());
            guardState = (guardCounter + 113) % 128;
        }

        // Make request
        ConfigTask.execute(requestModel, callback);
        guardCounter = (guardState + 37) % 128;
        if (guardCounter % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    static {
        // keys must be set before any decode call, because decode clones it and a null array would
        // fail there.
        initKeys();
        PointF.length(0.0F, 0.0F);
        int next = guardState + 85;
        guardCounter = next % 128;
    }

    /**
     * Takes the encoded ints two at a time, so the input length must be even or index + 1 runs
     * past the end. Each int splits into a high and a low 16-bit char, and the pair forms 32-bit
     * left and right halves. Each of 16 rounds XORs left with a round key, mixes it through
     * roundFunction into right, and swaps. Every pair yields four chars, so the output is twice as
     * long as the input.
     */
    private static void decode(int[] encoded, int length, Object[] out) {
        char[] decoded;
        // index, left and right are shared static fields of BlockCipherState, so the whole loop
        // holds its lock to keep concurrent decodes from mixing them.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            decoded = new char[(encoded.length << 1)];
            int count = encoded.length;
            // prepareKeys works on this per-call copy, so nothing it does to the array reaches the
            // static keys.
            int[] roundKeys = (int[]) keys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < count) {
                block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                block[1] = (char) encoded[BlockCipherState.index];
                block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.prepareKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.left ^= roundKeys[round];
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the last round's swap, then whitens with round keys 16 and 17, which are
                // the only keys past the 16 round keys.
                int lastLeft = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = lastLeft;
                BlockCipherState.right ^= roundKeys[16];
                BlockCipherState.left ^= roundKeys[17];
                int outLeft = BlockCipherState.left;
                int outRight = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.prepareKeys(roundKeys);
                // Chars for pair index i land at positions 2i to 2i+3, matching the doubled output
                // size.
                decoded[BlockCipherState.index << 1] = block[0];
                decoded[(BlockCipherState.index << 1) + 1] = block[1];
                decoded[(BlockCipherState.index << 1) + 2] = block[2];
                decoded[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
        }
        // length picks how many decoded chars form the string; it must not exceed decoded.length,
        // or the String constructor throws.
        out[0] = new String(decoded, 0, length);
    }

    static void initKeys() {
        keys = new int[]{};
    }
}
