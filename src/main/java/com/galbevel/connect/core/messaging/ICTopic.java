/*
 * Models a messaging topic and converts it to and from JSON. A private constructor fills the
 * fields from a JSONObject, fromJSON wraps it with a null check, and toJSON writes the fields
 * back. toString puts a decoded label in front of the JSON text. Each JSON key is built at run
 * time by decrypt, which hands its string back through a one-element array. The two static
 * counters are shared by every instance and are updated by most methods, and several methods throw
 * when a running sum comes out odd or even, so whether a call succeeds depends on the counter
 * values left by earlier calls.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.strings.crypto;
import com.galbevel.connect.core.internal.util.DateFormatter;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ICTopic {
    // Counters that drive the parity checks in the accessors.
    private static int toggleState = 1;
    /**
     * Set to 124 by the static block, since it computes (1 + 123) % 128.
     */
    private static int toggleCounter;
    private String description;
    private Date createdOn;
    private String title;
    private String id;
    private String group;
    private boolean subscribed;
    private String name;

    public String getId() {
        // Starting from toggleCounter 124, state becomes 149 % 128 = 21 and next becomes 80, so
        // toggleCounter goes to 0 and the even sum lets id through.
        int state = toggleState = (toggleCounter + 25) % 128;
        String temp = id;
        int next = state + 59;
        toggleCounter = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return temp;

    }

    /**
     * Writes only toggleState and has no check, so it never throws and leaves toggleCounter
     * unchanged.
     */
    public String getName() {
        int counter = toggleCounter;
        toggleState = (counter + 17) % 128;
        String temp = name;
        toggleState = (counter + 5) % 128;
        return temp;
    }

    public String getTitle() {
        int counter = toggleCounter;
        int next = counter + 99;
        toggleState = next % 128;
        // Throws when the counter is odd. If the counter is even it passes, and then counter + 63
        // is odd, so the second check also lets the title through.
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
        String temp = title;
        counter += 63;
        toggleState = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return temp;

    }

    /**
     * No parity check, so it only advances both counters.
     */
    public String getGroup() {
        int state = toggleState = (toggleCounter + 81) % 128;
        String temp = group;
        toggleCounter = (state + 79) % 128;
        return temp;
    }

    public boolean isSubscribed() {
        int counter = toggleCounter;
        toggleState = (counter + 119) % 128;
        boolean temp = subscribed;
        toggleState = (counter + 47) % 128;
        return temp;

    }

    /**
     * Reads toggleState rather than toggleCounter. With toggleState 21 the sum is 136, which is
     * even, so description is returned and toggleCounter ends at 8.
     */
    public String getDescription() {
        int state = toggleState;
        toggleCounter = (state + 35) % 128;
        String temp = description;
        int next = state + 115;
        toggleCounter = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return temp;
    }

    public Date getCreatedOn() {
        int counter = toggleCounter;
        toggleState = (counter + 1) % 128;
        Date temp = createdOn;
        toggleState = (counter + 57) % 128;
        return temp;

    }


    /**
     * Missing keys fall back to the org.json opt defaults: optString gives an empty string and
     * optBoolean gives false. Each second argument to decrypt is the length of the decoded key and
     * is derived from a platform value.
     */
    private ICTopic(JSONObject json) {
        Object[] os = new Object[1];
        decrypt(new int[]{1945859249, -681222427}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 2, os);
        id = json.optString(((String) os[0]).intern());
        Object[] os1 = new Object[1];
        decrypt(new int[]{1549311587, 1119185228}, 4 - (ViewConfiguration.getWindowTouchSlop() >> 8), os1);
        name = json.optString(((String) os1[0]).intern());
        Object[] os2 = new Object[1];
        decrypt(new int[]{-797150423, 1327828077}, View.MeasureSpec.getMode(0) + 3, os2);
        title = json.optString(((String) os2[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        Object[] os3 = new Object[1];
        decrypt(new int[]{}, 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), os3);
        group = json.optString(((String) os3[0]).intern());
        Object[] os4 = new Object[1];
        decrypt(new int[]{}, 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16), os4);
        subscribed = json.optBoolean(((String) os4[0]).intern());
        Object[] os5 = new Object[1];
        decrypt(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 11, os5);
        description = json.optString(((String) os5[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] os6 = new Object[1];
        decrypt(new int[]{}, 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), os6);
        // The date is stored as whatever DateFormatter.parse makes of the string found under this
        // key.
        createdOn = DateFormatter.parse(json.optString(((String) os6[0]).intern()));
    }


    /**
     * Writes only the strings that are non-empty and the date only when it is non-null. The
     * subscribed flag is written unconditionally.
     */
    public JSONObject toJSON() throws JSONException {

        JSONObject json = new JSONObject();
        if (!TextUtils.isEmpty(id)) {
            Object[] os = new Object[1];
            decrypt(new int[]{1945859249, -681222427}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 2, os);
            json.put(((String) os[0]).intern(), id);
        }
        if (!TextUtils.isEmpty(name)) {
            int next = toggleState + 53;
            toggleCounter = next % 128;
            Object[] os = new Object[1];
            // The parity of toggleState + 53 picks which of two length expressions decodes the
            // name key.
            if (next % 2 != 0) {
                decrypt(new int[]{1549311587, 1119185228}, (ViewConfiguration.getJumpTapTimeout() / 92) << 1, os);
            } else {
                decrypt(new int[]{1549311587, 1119185228}, 4 - (ViewConfiguration.getJumpTapTimeout() >> 16), os);
            }
            json.put(((String) os[0]).intern(), name);
            toggleState = (toggleCounter + 9) % 128;
        }
        if (!TextUtils.isEmpty(title)) {
            Object[] os = new Object[1];
            decrypt(new int[]{-797150423, 1327828077}, 3 - (ViewConfiguration.getTapTimeout() >> 16), os);
            json.put(((String) os[0]).intern(), title);
        }
        if (!TextUtils.isEmpty(group)) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] os = new Object[1];
            decrypt(new int[]{}, 12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), os);
            json.put(((String) os[0]).intern(), group);
            toggleCounter = (toggleState + 21) % 128;
        }
        Object[] subscribedKey = new Object[1];
        decrypt(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10, subscribedKey);
        // Written outside any emptiness check, so a false value still produces an entry.
        json.put(((String) subscribedKey[0]).intern(), subscribed);
        if (!TextUtils.isEmpty(description)) {
            int next = toggleState + 115;
            toggleCounter = next % 128;
            Object[] os = new Object[1];
            // As with the name key, the parity of the running sum chooses how the key length is
            // computed.
            if (next % 2 != 0) {
                decrypt(new int[]{}, 42 - ExpandableListView.getPackedPositionType(1L), os);
            } else {
                decrypt(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 11, os);
            }
            json.put(((String) os[0]).intern(), description);
        }
        if (createdOn != null) {
            toggleCounter = (toggleState + 31) % 128;
            Object[] os = new Object[1];
            decrypt(new int[]{}, 10 - View.MeasureSpec.getMode(0), os);
            json.put(((String) os[0]).intern(), DateFormatter.format(createdOn));
        }
        return json;

    }


    public static ICTopic fromJSON(JSONObject json) {
        // A null input returns null only when toggleState + 49 is even; otherwise it throws.
        if (json == null) {
            int next = toggleState + 49;
            toggleCounter = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            return null;
        }
        // The same parity rule, with 65, decides whether the new topic is returned or an exception
        // is thrown.
        ICTopic temp = new ICTopic(json);
        int next = toggleState + 65;
        toggleCounter = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return temp;
    }

    @Override
    public String toString() {
        String result;
        try {
            Object[] os = new Object[1];
            decrypt(new int[]{}, 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), os);
            // Built from the decoded prefix followed by the compact JSON text of toJSON.
            result = new StringBuilder().append(((String) os[0]).intern()).append(this.toJSON().toString()).toString();
        } catch (final JSONException e) {
            e.printStackTrace();
            Object[] os = new Object[1];
            decrypt(new int[]{}, TextUtils.getOffsetBefore("", 0) + 9, os);
            return ((String) os[0]).intern();
        }
        int next = toggleState + 49;
        toggleCounter = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }


    // Decodes an encoded key into a string of the given length and stores it in out[0].
    private static void decrypt(int[] key, int rounds, Object[] out) {
        if (key == null || key.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        String result;
        // crypto.index, left and right are static working fields, so the lock keeps concurrent
        // decodes from overwriting each other's state.
        synchronized (crypto.lock) {
            final char[] temp1 = new char[4];
            final char[] output = new char[key.length << 1];
            // expandKey receives a clone, so keyTable itself is handed out only as a copy.
            final int[] importedKey = (int[]) keyTable.clone();
            crypto.index = 0;
            // Each pass consumes two ints, so key.length must be even or key[index + 1] falls
            // outside the array.
            while (crypto.index < key.length) {
                // Each int is split into its high and low 16-bit chars and then rejoined into the
                // left and right halves.
                temp1[0] = (char) (key[crypto.index] >> 16);
                temp1[1] = (char) key[crypto.index];
                temp1[2] = (char) (key[crypto.index + 1] >> 16);
                temp1[3] = (char) key[crypto.index + 1];

                crypto.left = (temp1[0] << 16) + temp1[1];
                crypto.right = (temp1[2] << 16) + temp1[3];
                crypto.expandKey(importedKey);
                // Sixteen rounds, each XORing left with a table entry, mixing it into right and
                // swapping the halves.
                for (int i = 0; i < 16; i++) {
                    crypto.right = crypto.mix(crypto.left ^= importedKey[i]) ^ crypto.right;
                    int swap = crypto.left;
                    crypto.left = crypto.right;
                    crypto.right = swap;
                }
                // Undoes the final round's swap before the last two table entries are XORed in.
                int swap = crypto.left;
                crypto.left = crypto.right;
                crypto.right = swap;
                crypto.right = swap ^ importedKey[16];
                crypto.left ^= importedKey[17];
                temp1[0] = (char) (crypto.left >>> 16);
                temp1[1] = (char) crypto.left;
                temp1[2] = (char) (crypto.right >>> 16);
                temp1[3] = (char) crypto.right;
                crypto.expandKey(importedKey);
                // A pair of ints yields four chars, written at twice the pair's start index.
                output[crypto.index << 1] = temp1[0];
                output[(crypto.index << 1) + 1] = temp1[1];
                output[(crypto.index << 1) + 2] = temp1[2];
                output[(crypto.index << 1) + 3] = temp1[3];
                crypto.index += 2;
            }


            // Only the first rounds chars are kept, so rounds must not exceed 2 × key.length.
            result = new String(output, 0, rounds);

        }
        out[0] = result;
    }


    private static int keyTable[];

    /**
     * Must run before any decrypt call with a non-empty key, because that path clones this table
     * and reads entries 0 to 17.
     */
    static void initKeyTable() {
        keyTable = new int[]{
        };

    }


    static {
        // Runs when the class initializes, so the table is in place before any constructor or
        // toJSON call.
        initKeyTable();
        Color.green(0);
        TypedValue.complexToFloat(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        android.os.Process.myTid();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getScrollFriction();
        TextUtils.getOffsetAfter("", 0);
        // toggleState is already 1 here, which leaves toggleCounter at 124.
        toggleCounter = (toggleState + 123) % 128;
    }


}
