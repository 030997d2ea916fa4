/*
 * Converts between Android Bitmaps and Base64 text: decodeBitmap Base64-decodes a string and hands
 * the bytes to BitmapFactory, while encodeBitmap compresses a bitmap as JPEG at quality 50 and
 * Base64-encodes the bytes. decode and encode are thin aliases for those two. Failures in either
 * direction are caught, logged at ERROR level when that level is enabled, and turned into a null
 * bitmap or an empty string rather than rethrown. The log tag and message prefix are built at run
 * time by decrypt, which shares Block's static lock and cursor with other code.
 */
package com.galbevel.connect.core.internal.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.view.ViewConfiguration;

import com.common.crypto.Block;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

import java.io.ByteArrayOutputStream;

public final class BitmapCodec {
    /**
     * counter and guard are rewritten by the methods as (other + constant) % 128, so they stay
     * within 0..127 after any update.
     */
    private static int counter;
    /**
     * The four 16-bit key words decrypt mixes into each round; they are set only by initKeys.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int guard = 1;
    /**
     * Compression format handed to the private encode by encodeBitmap.
     */
    private static final Bitmap.CompressFormat FORMAT;

    static {
        // Runs first in the static initializer so the keys are in place before any decrypt call.
        initKeys();
        FORMAT = Bitmap.CompressFormat.JPEG;
        int next = counter + 71;
        guard = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    static void initKeys() {
        keyA = (char) 0x9d6f;
        keyB = (char) 0xd6a2;
        keyC = (char) 0xaf41;
        keyD = (char) 0xc645;
    }

    // Decodes an obfuscated string with a 16-round TEA-style cipher; the first
    // "thrown" chars of the result are stored in stringBuilderModule[0].
    private static void decrypt(String transform, int thrown, Object[] stringBuilderModule) {
        // A null input leaves chars null, so the array allocation below throws
        // NullPointerException.
        char[] chars = (char[]) (transform != null ? transform.toCharArray() : transform);
        // Block.index is a shared static used as the loop cursor, so the lock keeps concurrent
        // callers from moving each other's position.
        synchronized (Block.lock) {
            char[] condition = new char[chars.length];
            Block.index = 0;
            char[] bigInteger = new char[2];
            // Chars are consumed two at a time, so the input length must be even; an odd length
            // reads one past the end.
            while (Block.index < chars.length) {
                bigInteger[0] = chars[Block.index];
                bigInteger[1] = chars[Block.index + 1];
                int rsa = 0xE370;
                int opcode = 0;
                // Sixteen rounds, each subtracting a mix of the other word from one word; the char
                // casts keep every result to 16 bits, and rsa steps down by 40503 per round.
                while (opcode < 0x10) {
                    bigInteger[1] = (char) (bigInteger[1] - ((bigInteger[0] + rsa) ^ ((bigInteger[0] << 4) + keyD) ^ ((bigInteger[0] >>> 5) + keyB)));
                    bigInteger[0] = (char) (bigInteger[0] - (((bigInteger[1] >>> 5) + keyC) ^ ((bigInteger[1] + rsa) ^ ((bigInteger[1] << 4) + keyA))));
                    rsa -= 40503;
                    opcode++;
                }
                condition[Block.index] = bigInteger[0];
                condition[Block.index + 1] = bigInteger[1];
                Block.index += 2;
            }

            // Only the first thrown chars of the decoded buffer are kept, so thrown must not
            // exceed the input length.
            stringBuilderModule[0] = new String(condition, 0, thrown);
        }
    }

    public static Bitmap decodeBitmap(String encodedString) {
        Bitmap bitmap = null;
        try {
            // Flag 0 is Base64.DEFAULT; BitmapFactory returns null rather than throwing when the
            // bytes are not a decodable image.
            byte[] decode = Base64.decode(encodedString, 0);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                ErrorLevel errorLevel = ErrorLevel.ERROR;
                int scrollBarSize = ViewConfiguration.getScrollBarSize() >> 8;
                Object[] objArr = new Object[1];
                decrypt("", scrollBarSize + 12, objArr);
                String intern = ((String) objArr[0]).intern();
                StringBuilder sb = new StringBuilder();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] objArr2 = new Object[1];
                decrypt("", 19 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1), objArr2);
                // The message is the decoded prefix followed by the exception's localized message,
                // with the exception itself attached.
                Logger.log(errorLevel, intern, sb.append(((String) objArr2[0]).intern()).append(e.getLocalizedMessage()).toString(), e);
                int counter2 = guard + 15;
                counter = counter2 % 128;
            }
            // bitmap is assigned only after both calls succeed, so this path always returns null.
            return bitmap;
        }
        int next = guard + 81;
        counter = next % 128;
        return bitmap;
    }

    public static String encodeBitmap(Bitmap bitmap) {
        int i = counter + 57;
        guard = i % 128;
        if (i % 2 == 0) {
            encode(bitmap, FORMAT);
            throw new NullPointerException();
        }
        String encode = encode(bitmap, FORMAT);
        counter = (guard + 43) % 128;
        return encode;
    }

    /** {@link #decodeBitmap} under the name other callers use. */
    public static Bitmap decode(String encodedString) {
        return decodeBitmap(encodedString);
    }

    /** {@link #encodeBitmap} under the name other callers use. */
    public static String encode(Bitmap bitmap) {
        return encodeBitmap(bitmap);
    }

    private static String encode(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        String encoded;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 50 on the 0..100 scale; JPEG keeps no alpha channel, so transparent pixels
            // are flattened.
            bitmap.compress(compressFormat, 50, stream);
            // Base64.DEFAULT inserts line breaks into long output, which decodeBitmap accepts on
            // the way back.
            encoded = Base64.encodeToString(stream.toByteArray(), 0);
        } catch (Exception exception) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                ErrorLevel errorLevel = ErrorLevel.ERROR;
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength() >> 16;
                Object[] objArr = new Object[1];
                decrypt("", 12 - fadingEdgeLength, objArr);
                String intern = ((String) objArr[0]).intern();
                StringBuilder sb = new StringBuilder();
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                Object[] objArr2 = new Object[1];
                decrypt("", scrollDefaultDelay + 26, objArr2);
                Logger.log(errorLevel, intern, sb.append(((String) objArr2[0]).intern()).append(exception.getLocalizedMessage()).toString(), exception);
            }
            // Any failure, including a null bitmap reaching compress, yields an empty string
            // instead of null.
            return "";
        }
        counter = (guard + 51) % 128;
        return encoded;
    }
}
