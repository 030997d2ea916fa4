/*
 * Describes a media attachment that adds an identifier, a URL and a size to ICAttachment's fields,
 * and converts them to and from JSON. The three JSON keys come from decode, which runs a
 * sixteen-round Feistel cipher over pairs of ints. Its subkeys are a copy of the static keys
 * array, and its working state lives in static fields of blockCipher, guarded by that class's
 * lock. Each decode call takes a length computed from a platform call. As in ICLocationAttachment,
 * the accessors also advance the static counters seed and index modulo 128.
 */
package com.galbevel.connect.core.messaging;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.runtime.blockCipher;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.Logger;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ICMediaAttachment extends ICAttachment{
    private static int seed;
    private static int[] keys;
    private static int index;
    private String mediaId;
    private URL url;
    private long size;

    static {
        // initKeys must run before the first decode so the subkey table exists. The platform calls
        // after it discard their results.
        index = 1;
        initKeys();
        View.resolveSize(0, 0);
        android.os.Process.myTid();
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.getOffsetAfter("", 0);
        int i = seed + 71;
        index = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public String getMediaId() {
        int i = index = (seed + 11) % 128;
        String mediaId = this.mediaId;
        seed = (i + 1) % 128;
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        int i = index = (seed + 51) % 128;
        this.mediaId = mediaId;
        int i1 = i + 115;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    public long getSize() {
        int index = ICMediaAttachment.index;
        seed = (index + 81) % 128;
        long size = this.size;
        seed = (index + 7) % 128;
        return size;
    }

    public void setSize(long size) {
        int seed = ICMediaAttachment.seed;
        index = (seed + 105) % 128;
        this.size = size;
        index = (seed + 107) % 128;
    }

    public URL getURL() {
        int i = index = (seed + 29) % 128;
        URL url = this.url;
        seed = (i + 37) % 128;
        return url;
    }


    public void setURL(URL url) {
        int seed = ICMediaAttachment.seed;
        int i = seed + 69;
        index = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.url = url;
        if (i1 != 0) {
            throw new ArithmeticException();
        }
        seed += 7;
        index = seed % 128;
        if (seed % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public ICMediaAttachment () {
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        seed = (index + 81) % 128;
        JSONObject json = super.toJSON();
        int[] iArr = {1290992190, -650855263};
        int myTid = android.os.Process.myTid();
        Object[] outs = new Object[1];
        // The length is (myTid >> 22) + 4, so any thread id below 2^22 gives four characters.
        decode(iArr, (myTid >> 22) + 4, outs);
        json.put(((String) outs[0]).intern(), size);
        int[] iArr1 = {332823032, -434892097};
        String urlText = "";
        int indexOf = TextUtils.indexOf("", "", 0, 0);
        Object[] outs1 = new Object[1];
        decode(iArr1, indexOf + 2, outs1);
        json.put(((String) outs1[0]).intern(), mediaId);
        int[] iArr2 = {1546057169, -1478180923};
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] outs2 = new Object[1];
        // Shifting the maximum drawing cache size right by 24 and subtracting from 4 gives length
        // 4 for any size under 16 MiB.
        decode(iArr2, 4 - (maximumDrawingCacheSize >> 24), outs2);
        String urlKey = ((String) outs2[0]).intern();
        URL url = this.url;
        // A null url is written as the empty string already held in urlText, so the url key is put
        // either way.
        if (url != null) {
            index = (seed + 75) % 128;
            urlText = url.toString();
        }
        json.put(urlKey, urlText);
        return json;
    }


    /**
     * Null input yields null. Otherwise parsing is left to the JSON constructor.
     */
    public static ICMediaAttachment fromJSON(JSONObject json){
        int index = ICMediaAttachment.index;
        int i = index + 65;
        seed = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if(json == null){
            index += 113;
            seed = index % 128;
            return null;
        }
        return new ICMediaAttachment(json);
    }

    public ICMediaAttachment(JSONObject json) {

        super(json);

        int[] iArr = {1290992190, -650855263};
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        Object[] outs = new Object[1];
        decode(iArr, 4 - (doubleTapTimeout >> 16), outs);
        // optLong gives 0 for a missing or non-numeric value, so an absent size reads as zero.
        setSize(json.optLong(((String) outs[0]).intern()));
        int[] iArr1 = {332823032, -434892097};
        int gidForName = android.os.Process.getGidForName("");
        Object[] outs1 = new Object[1];
        decode(iArr1, 1 - gidForName, outs1);
        // optString gives an empty string for a missing key, and that empty string becomes the
        // media id.
        setMediaId(json.optString(((String) outs1[0]).intern()));
        try {
            int[] iArr2 = {1546057169, -1478180923};
            char mirror = AndroidCharacter.getMirror('0');
            Object[] outs2 = new Object[1];
            // '0' has no mirror form, so getMirror returns it unchanged and the length is 48 - 44
            // = 4.
            decode(iArr2, mirror - 44, outs2);
            String urlText = json.optString(((String) outs2[0]).intern());
            // An empty or malformed value makes new URL throw MalformedURLException. In that case
            // url keeps its previous value, null for a fresh object, and the error is only logged.
            setURL(new URL(urlText));
        } catch (MalformedURLException e) {
            if(Logger.isEnabled(ErrorLevel.ERROR)){
                ErrorLevel level = ErrorLevel.ERROR;
                int[] iArr2 = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] outs2 = new Object[1];
                // The sign of the scroll friction picks 17, 18 or 19 as the length of the log
                // message key.
                decode(iArr2, 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), outs2);
                Logger.log(level, ((String) outs2[0]).intern(), e.toString());
            }
        }
    }

    /**
     * decode clones this array and reads entries 0 through 17 of the clone as round and whitening
     * subkeys.
     */
    static void initKeys() { keys = new int[]{};}

    private static  void decode(int[] iArr, int length, Object[] outs){
        String result;
        synchronized (blockCipher.lock){
            char[] block = new char[4];
            // Output holds two chars per input int, and length then trims it. So iArr must have an
            // even count, and length may not exceed twice that count; a single pair yields at most
            // four chars.
            char[] chars = new char[iArr.length << 1];
            // Cloning the int array lets the cipher work on sP without changing the static keys
            // table.
            int[] sP = keys.clone();
            // pos and both halves are static fields of blockCipher, so holding the lock keeps
            // concurrent decodes from interleaving them.
            blockCipher.pos = 0;
            while (blockCipher.pos < iArr.length) {
                block[0] = (char) (iArr[blockCipher.pos] >> 16);
                block[1] = (char) iArr[blockCipher.pos];
                block[2] = (char) (iArr[blockCipher.pos + 1] >> 16);
                block[3] = (char) iArr[blockCipher.pos + 1];
                blockCipher.left = (block[0] << 16) + block[1];
                blockCipher.right = (block[2] << 16) + block[3];
                blockCipher.keyInit(sP);
                // Each round xors left with subkey sP[loop], feeds it through roundFunction into
                // right, then swaps the halves.
                for (int loop = 0; loop < 16; loop++) {
                    blockCipher.right = blockCipher.roundFunction(blockCipher.left ^= sP[loop])
                            ^ blockCipher.right;
                    int swap = blockCipher.left;
                    blockCipher.left = blockCipher.right;
                    blockCipher.right = swap;
                }
                // The swap after the loop cancels the last round's swap, and sP[16] and sP[17]
                // then whiten the two halves.
                int swap = blockCipher.left;
                blockCipher.left = blockCipher.right;
                blockCipher.right = swap;
                blockCipher.right = swap ^ sP[16];
                blockCipher.left ^= sP[17];
                int leftResult = blockCipher.left;
                int rightResult = blockCipher.right;
                block[0] = (char) (blockCipher.left >>> 16);
                block[1] = (char) blockCipher.left;
                block[2] = (char) (blockCipher.right >>> 16);
                block[3] = (char) blockCipher.right;
                blockCipher.keyInit(sP);
                chars[blockCipher.pos << 1] = block[0];
                chars[(blockCipher.pos << 1) + 1] = block[1];
                chars[(blockCipher.pos << 1) + 2] = block[2];
                chars[(blockCipher.pos << 1) + 3] = block[3];
                blockCipher.pos += 2;
            }
            // The trimmed string is built inside the lock but handed back through outs[0] after
            // the lock is released.
            result = new String(chars, 0, length);
        }
        outs[0] = result;
    }
}
