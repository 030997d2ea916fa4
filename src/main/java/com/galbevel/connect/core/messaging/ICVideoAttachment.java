/*
 * Extends ICMediaAttachment with a duration and a preview Bitmap. The JSON constructor lets the
 * parent read its own fields, then reads the duration and a bitmap string that BitmapCodec
 * decodes, and toJSON adds both to the parent's JSON. The JSON keys come from decrypt, which
 * decodes one char at a time from a rolling keystream under a shared lock. As in the topic class,
 * static counters are shared, and several accessors throw depending on their parity.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.runtime.strings.Scrambler;
import com.galbevel.connect.core.internal.util.BitmapCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class ICVideoAttachment extends ICMediaAttachment {
    private Bitmap previewImage;
    // Counters that drive the parity checks in the accessors.
    private static int toggleState;
    private static int toggleCounter;
    private long duration;

    public long getDuration() {
        // After class setup toggleState is 41. 41 + 107 = 148 is even, so this check passes with
        // counter 20, and then 20 + 95 = 115 is odd, so the duration is returned.
        int next = toggleState + 107;
        int counter = next % 128;
        toggleCounter = counter;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        long temp = duration;
        counter += 95;
        toggleState = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return temp;
    }


    /**
     * The field is assigned before the check, so the new duration is kept even when the odd sum
     * throws.
     */
    public void setDuration(long duration) {
        int state = toggleState;
        toggleCounter = (state + 109) % 128;
        this.duration = duration;
        int next = state + 75;
        toggleCounter = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
    }


    public Bitmap getPreviewImage() {
        int counter = toggleCounter;
        toggleState = (counter + 105) % 128;

        Bitmap temp = previewImage;
        int next = counter + 55;
        toggleState = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return temp;

    }

    /**
     * As with setDuration, the bitmap is stored before the parity check can throw.
     */
    public void setPreviewImage(Bitmap previewImage) {
        int counter = toggleCounter;
        toggleState = (counter + 31) % 128;
        this.previewImage = previewImage;
        int next = counter + 45;
        toggleState = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }


    public ICVideoAttachment() {
        super();
    }

    /**
     * Goes through the setters, so their counter checks can throw during construction.
     */
    public ICVideoAttachment(JSONObject json) {
        super(json);
        char mask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        float length = PointF.length(0.0F, 0.0F);
        Object[] os = new Object[1];
        decrypt("\0\0\0\0", mask, length > 0.0F ? 1 : length == 0.0F ? 0 : -1, "", "", os);
        setDuration(json.optLong(((String) os[0]).intern()));
        char mask1 = (char) TextUtils.getTrimmedLength("");
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] os1 = new Object[1];
        decrypt("\0\0\0\0", mask1,
                -152476377 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                "", "", os1);
        // BitmapCodec.decode turns the stored string back into the preview image.
        setPreviewImage(BitmapCodec.decode(json.optString(((String) os1[0]).intern())));
    }


    @Override
    public JSONObject toJSON() throws JSONException {
        toggleState = (toggleCounter + 121) % 128;

        // Starts from the parent's JSON, so these keys are added alongside the inherited fields.
        final JSONObject json = super.toJSON();
        Object[] os = new Object[1];
        decrypt("\0\0\0\0", (char) (Color.rgb(0, 0, 0) + 16777216), TextUtils.indexOf("", ""), "", "", os);
        json.put(((String) os[0]).intern(), duration);
        Object[] os1 = new Object[1];
        decrypt("\0\0\0\0", (char) Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getWindowTouchSlop() >> 8) - 152476378, "", "", os1);
        String previewKey = ((String) os1[0]).intern();
        Bitmap image = this.previewImage;
        String encoded;
        if (image != null) {
            int next = toggleState + 89;
            toggleCounter = next % 128;
            // On an odd sum the bitmap is encoded but the result is discarded and an exception is
            // thrown.
            if (next % 2 != 0) {
                BitmapCodec.encode(image);
                throw new ArithmeticException();
            }
            encoded = BitmapCodec.encode(image);
        } else {
            encoded = null;
        }
        // A null value makes org.json remove the preview key instead of storing null.
        json.put(previewKey, encoded);
        return json;

    }

    public static ICVideoAttachment fromJSON(JSONObject json) {
        int state = toggleState;
        int next = state + 13;
        toggleCounter = next % 128;
        // The parity check runs before the null test, so even a null argument can throw here.
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        if (json == null) {
            state += 37;
            toggleCounter = state % 128;
            return null;
        }
        return new ICVideoAttachment(json);
    }


    /**
     * These three values are XORed into every decoded char, so they must be set before the first
     * decrypt.
     */
    static void initState() {
        seed = 0;

        salt = 0L;

        padChar = '\u9fbd';
    }

    // Decodes an encoded string and stores the result in out[0].
    private static void decrypt(String key, char mask, int offsetFromRecorded, String cipherTextObj, String algorithm, Object[] out) {
        // Each string is turned into a char array; the algorithm array seeds the rolling key and
        // the key array seeds the working key.
        char[] vector = (char[]) (algorithm != null ? algorithm.toCharArray() : algorithm);
        char[] cipherText = (char[]) (cipherTextObj != null ? cipherTextObj.toCharArray() : cipherTextObj);
        char[] newKey = (char[]) (key != null ? key.toCharArray() : key);
        String result;

        // Scrambler.index and lastValue are static, so the lock serializes decodes that share
        // them.
        synchronized (Scrambler.lock) {
            // Both arrays are indexed modulo 4, so each needs at least four chars.
            char[] rollingKey = (char[]) vector.clone();
            char[] workingKey = (char[]) newKey.clone();

            // The mask alters only the first rolling-key char, and offsetFromRecorded only the
            // third working-key char.
            rollingKey[0] = (char) (mask ^ rollingKey[0]);
            workingKey[2] += (char) offsetFromRecorded;
            int length = cipherText.length;
            char[] temp = new char[length];
            Scrambler.index = 0;
            while (Scrambler.index < length) {
                int rightLocation = (Scrambler.index + 2) % 4;
                int leftLocation = (Scrambler.index + 3) % 4;
                // The remainder modulo 65535 becomes the next rolling-key char, and the quotient
                // is carried into the working key.
                Scrambler.lastValue = (char) ((rollingKey[Scrambler.index % 4] * 32718 + workingKey[rightLocation]) % 65535);
                workingKey[leftLocation] = (char) ((rollingKey[leftLocation] * 32718 + workingKey[rightLocation]) / 65535);
                rollingKey[leftLocation] = Scrambler.lastValue;
                // The output char is the new rolling-key char XORed with the input char and the
                // three static values, so the result has exactly as many chars as the input.
                temp[Scrambler.index] = (char) (int) (rollingKey[leftLocation]
                        ^ cipherText[Scrambler.index]
                        ^ salt
                        ^ seed
                        ^ padChar);
                Scrambler.index++;
            }

            result = new String(temp);

        }
        out[0] = result;
    }

    private static long salt;
    private static int seed;
    private static char padChar;

    static {
        // toggleState starts at 1; with toggleCounter still 0, the final step sets it to 41, which
        // is odd, so no exception is thrown.
        toggleState = 1;
        initState();
        PointF.length(0.0F, 0.0F);
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        SystemClock.currentThreadTimeMillis();
        View.MeasureSpec.getMode(0);
        int next = toggleCounter + 41;
        toggleState = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }


}
