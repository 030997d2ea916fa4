/*
 * Builds org.json request bodies from SDK objects such as custom user bundles, device profiles,
 * pairing codes, messages, threads and attachments. Most builders pass their result through
 * encryptJson, which swaps the body for a one-field wrapper holding the encrypted text when
 * Encryption is enabled. Every JSON key and fixed value comes from one of the two $ helpers, which
 * decode a string at run time from the static CHARS or BYTES tables under a shared lock and intern
 * it. The static counters stateA and stateB change as methods run, and in several methods their
 * parity picks a key variant or throws, so the order of calls changes behaviour. The static
 * initializer fills the tables before any method can run.
 */
package com.galbevel.connect.core.internal.network.json;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.runtime.CipherCore;
import com.cipher.runtime.CipherState;
import com.galbevel.connect.core.ICDeviceProfile;
import com.galbevel.connect.core.enums.ICMessageType;
import com.galbevel.connect.core.enums.ICThreadStatus;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.util.BundleUtils;
import com.galbevel.connect.core.internal.util.Encryption;
import com.galbevel.connect.core.internal.m.ICConstants;
import com.galbevel.connect.core.internal.util.Session;
import com.galbevel.connect.core.messaging.ICAttachment;
import com.galbevel.connect.core.messaging.ICFormTemplateAttachment;
import com.galbevel.connect.core.messaging.ICInteractiveData;
import com.galbevel.connect.core.messaging.ICLocationAttachment;
import com.galbevel.connect.core.messaging.ICMediaAttachment;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper class to convert Java objects to their JSONObject equivalent
 */

public final class JsonEncoder {
    // rolling counters; their parity guards branches and throws below
    private static int stateB = 1;
    /**
     * Starts at 0 and is read by the static initializer to seed stateB. Each later update is a
     * non-negative sum reduced mod 128, so both counters stay in 0..127.
     */
    private static int stateA = 0;

    /**
     * Convert a custom user bundle to the JSONObject that is sent to the services
     *
     * @param bundle The data needed to create the custom user object
     * @return The json representation of that object
     */
    public static JSONObject bundleJson(Bundle bundle) {
        // Returned as is, empty and unencrypted, when the bundle cannot be converted.
        JSONObject object = new JSONObject();
        JSONObject jsonBundle;
        try {
            // If conversion throws, the error is logged when ERROR logging is on, and stateB
            // becomes stateA + 53 mod 128. An even sum throws a NullPointerException and an odd
            // one returns the empty object. With stateA = 0 the sum is 53, which is odd, so the
            // empty object is returned.
            jsonBundle = ICConstants.toJson(bundle);
        } catch (Exception e) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Logger.log(ErrorLevel.ERROR, $(null, null, 127 - TextUtils.indexOf("", "", 0, 0), ""), e.getMessage(), e);
            }
            int i = stateA + 53;
            stateB = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            return object;
        }
        // Reached only after a successful conversion. It moves stateA forward from stateB before
        // the fields are written.
        stateA = (stateB + 71) % 128;
        try {
            // Writes the current app user id and the converted bundle under two decoded keys.
            object.put($(new int[]{}, 8 - (ViewConfiguration.getWindowTouchSlop() >> 8)), Session.getAppUserId());
            object.put($(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10), jsonBundle);
        } catch (Exception e) {
            // A failed put is logged only when ERROR logging is on. Whatever fields were already
            // written still go to encryption.
            if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                String message = $(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, "");
                Logger.log(ErrorLevel.ERROR, message, $(null, null, (android.os.Process.myTid() >> 22) + 127, ""), e);
            }
        }
        // Encrypted only if Encryption is enabled, otherwise returned as built.
        return encryptJson(object);
    }

    /**
     * Writes the uuid, then one key whose decoded value depends on whether the profile is a guest.
     * Any exception, including one from a null profile, is printed, and the partly built object is
     * still encrypted and returned.
     */
    public static JSONObject profileJson(ICDeviceProfile profile, String uuid) {
        JSONObject result = new JSONObject();
        try {
            result.put($(new int[]{}, TextUtils.getOffsetAfter("", 0) + 8), uuid);
            String key = $(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 6);
            String value;
            if (profile.isGuest()) {
                value = $(null, null, 127 - Drawable.resolveOpacity(0, 0), "");
            } else {
                value = $(null, null, 126 - android.os.Process.getGidForName(""), "");
                // The counter moves only on the non-guest branch.
                stateA = (stateB + 67) % 128;
            }
            result.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            return encryptJson(result);
        }
        stateB = (stateA + 107) % 128;
        return encryptJson(result);
    }

    /**
     * Writes the uuid and then the code under two decoded keys and encrypts the result. A failed
     * put still returns whatever fields were already written, encrypted.
     */
    public static JSONObject pairJson(String code, String uuid) {
        JSONObject object = new JSONObject();
        try {
            object.put($(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 8), uuid);
            object.put($(null, null, View.MeasureSpec.getMode(0) + 127, ""), code);
        } catch (Exception e) {
            e.printStackTrace();
            return encryptJson(object);
        }
        stateB = (stateA + 25) % 128;
        return encryptJson(object);
    }

    /**
     * Wraps one code string under a single decoded key and encrypts it. The counter update runs
     * after encryption, on both the success and the failure path.
     */
    public static JSONObject stringJson(String code) {
        JSONObject stringJson = new JSONObject();
        try {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            stringJson.put($(new int[]{}, 8 - Long.signum(packedPosition)), code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject result = encryptJson(stringJson);
        stateA = (stateB + 35) % 128;
        return result;
    }

    /**
     * Holds the same two inputs as pairJson but writes the code first, and its keys come from
     * different decode expressions. It returns the encrypted object whether or not the puts
     * succeed.
     */
    public static JSONObject reversedPairJson(String uuid, String code) {
        JSONObject reversedPairJson = new JSONObject();
        try {
            reversedPairJson.put($(new int[]{}, 8 - (ViewConfiguration.getFadingEdgeLength() >> 16)), code);
            reversedPairJson.put($(null, null, Long.signum(android.os.Process.getElapsedCpuTime()) + 126, ""), uuid);
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject result = encryptJson(reversedPairJson);
            stateB = (stateA + 77) % 128;
            return result;
        }
        stateB = (stateA + 43) % 128;
        JSONObject result = encryptJson(reversedPairJson);
        // Overwrites the assignment two lines above, so stateB ends as stateA + 77 mod 128 on both
        // paths.
        stateB = (stateA + 77) % 128;
        return result;
    }

    /**
     * Convert an ICMessage instance to a JSONObject
     *
     * @param msg The ICMessage to be converted
     * @return The json representation of the message, encrypted when encryption is enabled
     */
    public static JSONObject messageJson(ICMessage msg) {
        // Builds the message body in a fixed order: text, user id, optional transaction id,
        // channel, priority, attachments, extras, thread, typing state and interactive data. Only
        // a JSONException is caught, so other exceptions, such as the ArithmeticException from
        // attachmentJson, leave the method.
        JSONObject messageJson = new JSONObject();
        try {
            messageJson.put($(new int[]{}, 7 - ExpandableListView.getPackedPositionType(0L)), msg.getMessage());
            messageJson.put($(new int[]{}, 8 - (ViewConfiguration.getPressedStateDuration() >> 16)), Session.getAppUserId());
            // Added only for a non-empty transaction id. The parity of stateB + 79 chooses which
            // of two decoded keys holds it.
            if (!TextUtils.isEmpty(msg.getRelatedTransactionId())) {
                int i = stateB + 79;
                stateA = i % 128;
                String key;
                if (i % 2 != 0) {
                    key = $(null, null, 70 >> Long.signum(ExpandableListView.getPackedPositionForChild(1, 1)), "");
                } else {
                    key = $(null, null, 126 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), "");
                }
                messageJson.put(key, msg.getRelatedTransactionId());
            }

            // Stored as the channel's string id, and left out when there is no channel.
            if (msg.getChannel() != null) {
                stateA = (stateB + 35) % 128;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                messageJson.put($(new int[]{}, 7 - Long.signum(packedPosition)), msg.getChannel().toStringId());
            }
            // Included only when positive, so zero or a negative priority leaves the key out.
            if (msg.getPriority() > 0) {
                stateB = (stateA + 121) % 128;
                messageJson.put($(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 8), msg.getPriority());
            }

            {
                // Skipped when the array is null or empty. Each entry goes through attachmentJson,
                // and entries it returns null for, such as unsupported types, are left out of the
                // array.
                ICAttachment[] attachments = msg.getAttachments();
                if (attachments != null && attachments.length > 0) {
                    JSONArray attachmentsArray = new JSONArray();
                    for (ICAttachment attachment : attachments) {
                        stateB = (stateA + 113) % 128;
                        JSONObject attachmentObject = attachmentJson(attachment);
                        if (attachmentObject != null)
                            attachmentsArray.put(attachmentObject);
                    }
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    messageJson.put($(new int[]{}, 5 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)), attachmentsArray);
                }

            }
            {
                // Extras are converted first, and non-empty custom tags are nested inside that
                // same object under their own key. The combined object is added only if it ends up
                // with at least one entry.
                JSONObject messagePortBundle = ICConstants.toJson(msg.getExtras());
                Bundle ctags = msg.getCustomTags();
                if (BundleUtils.isNotEmpty(ctags)) {
                    messagePortBundle.put($(null, null, View.MeasureSpec.getMode(0) + 127, ""), ICConstants.toJson(ctags));
                    stateB = (stateA + 35) % 128;
                }
                if (messagePortBundle.length() > 0) {
                    // The parity of stateA + 13 chooses between two decoded keys for the extras
                    // object.
                    int i = stateA + 13;
                    stateB = i % 128;
                    String key;
                    if (i % 2 == 0) {
                        key = $(new int[]{}, 3 >>> TextUtils.lastIndexOf("", 'b', 0));
                    } else {
                        key = $(new int[]{}, 5 - TextUtils.lastIndexOf("", '0', 0));
                    }
                    messageJson.put(key, messagePortBundle);
                }
            }

            if (msg.getThread() != null) {
                // Embeds the thread's own JSON form, and is left out when there is no thread.
                messageJson.put($(new int[]{}, -16777210 - Color.rgb(0, 0, 0)), msg.getThread().toJSON());
            }
            // TypingStart and TypingStop each add one key with a fixed decoded value, and every
            // other type adds nothing here.
            if (msg.getType() == ICMessageType.TypingStart) {
                stateB = (stateA + 33) % 128;
                String key = $(null, null, 126 - TextUtils.indexOf("", '0', 0), "");
                messageJson.put(key, $(null, null, 127 - TextUtils.indexOf("", ""), ""));
            } else if (msg.getType() == ICMessageType.TypingStop) {
                String key = $(null, null, ExpandableListView.getPackedPositionType(0L) + 127, "");
                messageJson.put(key, $(new int[]{}, 9 - ImageFormat.getBitsPerPixel(0)));
            }

            {
                // When interactive data is present, an object is always added, even if every
                // optional field is empty.
                ICInteractiveData data = msg.getInteractiveData();
                if (data != null) {
                    JSONObject dataJson = new JSONObject();

                    // Each field is copied only when it is non-null or non-empty, so absent fields
                    // produce no key at all.
                    if (data.getType() != null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        dataJson.put($(new int[]{1707838522, 1271281872}, 4 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)), data.getType().toStringId());
                    }

                    if (!TextUtils.isEmpty(data.getIdentifier())) {
                        dataJson.put($(null, null, 127 - (ViewConfiguration.getTouchSlop() >> 8), ""), data.getIdentifier());
                    }

                    if (!TextUtils.isEmpty(data.getTitle())) {
                        stateA = (stateB + 71) % 128;
                        dataJson.put($(null, null, TextUtils.indexOf("", '0', 0, 0) + 128, ""), data.getTitle());
                    }
                    if (data.getPayload() != null) {
                        stateA = (stateB + 13) % 128;
                        dataJson.put($(new int[]{}, AndroidCharacter.getMirror('0') - 41), data.getPayload());
                    }
                    if (!TextUtils.isEmpty(data.getReference())) {
                        dataJson.put($(null, null, TextUtils.getOffsetBefore("", 0) + 127, ""), data.getReference());
                    }
                    messageJson.put($(null, null, View.MeasureSpec.getSize(0) + 127, ""), dataJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The message is encrypted before the parity check. When stateA + 55 is even, an
        // ArithmeticException is thrown and the encrypted result is discarded.
        JSONObject result = encryptJson(messageJson);
        int i = stateA + 55;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    /**
     * Writes the text and the app user id and encrypts them. Afterwards, when stateB + 113 is odd,
     * an ArithmeticException is thrown instead of returning the result.
     */
    public static JSONObject textJson(String text) {
        JSONObject textJson = new JSONObject();
        try {
            textJson.put($(null, null, 127 - View.MeasureSpec.getSize(0), ""), text);
            textJson.put($(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 9), Session.getAppUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject result = encryptJson(textJson);
        int i = stateB + 113;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    /**
     * Returns thread.toJSON() unencrypted when stateB + 25 is even. When it is odd, toJSON still
     * runs, then a NullPointerException is raised and caught, and an empty object is returned. A
     * null thread also yields an empty object.
     */
    public static JSONObject threadJson(ICThread thread) {
        int i = stateB + 25;
        stateA = i % 128;
        try {
            if (i % 2 == 0) {
                return thread.toJSON();
            }
            thread.toJSON();
            throw new NullPointerException();
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Has the same shape as threadJson but tests stateA + 25 and returns the thread JSON when that
     * sum is odd.
     */
    public static JSONObject threadJsonSafe(ICThread thread) {
        int i = stateA + 25;
        stateB = i % 128;
        try {
            if (i % 2 != 0) {
                return thread.toJSON();
            }
            thread.toJSON();
            throw new NullPointerException();
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }


    /**
     * Always writes the Closed status id, and adds the reason only when it is non-empty. Nothing
     * here is encrypted. A null thread is caught after the status is written, so the status-only
     * object is returned.
     */
    public static JSONObject threadStatusJson(ICThread thread) {
        JSONObject threadDetailsJson = new JSONObject();
        try {
            threadDetailsJson.put($(null, null, AndroidCharacter.getMirror('0') + 79, ""), ICThreadStatus.Closed.toStringId());
            if (TextUtils.isEmpty(thread.getReasonForStatusChange())) {
                return threadDetailsJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return threadDetailsJson;
        }
        // The parity of stateA + 121 chooses which of two decoded keys holds the reason.
        int i = stateA + 121;
        stateB = i % 128;
        try {
            String key;
            if (i % 2 == 0) {
                key = $(null, null, 22 << TextUtils.indexOf("", 'w'), "");
            } else {
                key = $(null, null, 126 - TextUtils.indexOf("", '0'), "");
            }
            threadDetailsJson.put(key, thread.getReasonForStatusChange());
        } catch (Exception e) {
            e.printStackTrace();
            return threadDetailsJson;
        }
        stateB = (stateA + 55) % 128;
        return threadDetailsJson;
    }

    /**
     * Returns one unencrypted field holding the Active status id.
     */
    public static JSONObject activeStatusJson() {
        JSONObject threadDetailsJson = new JSONObject();
        try {
            threadDetailsJson.put($(null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127, ""), ICThreadStatus.Active.toStringId());
        } catch (Exception e) {
            e.printStackTrace();
            return threadDetailsJson;
        }
        stateA = (stateB + 109) % 128;
        return threadDetailsJson;
    }

    /**
     * First, when stateB + 99 is odd, it throws an ArithmeticException before looking at the
     * attachment. Location attachments produce content type, latitude and longitude. Media
     * attachments produce only the media id. Form templates return their own JSON after a field is
     * stripped from each constraint entry. Any other type, or null, returns null.
     */
    private static JSONObject attachmentJson(ICAttachment attachment) throws JSONException {
        int i = stateB + 99;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        JSONObject object = null;
        if (attachment != null) {
            if (attachment instanceof ICLocationAttachment) {
                JSONObject locationJson = new JSONObject();
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                locationJson.put($(null, null, 127 - Long.signum(packedPosition), ""), attachment.getContentType());
                String latitudeKey = $(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 9);
                ICLocationAttachment location = (ICLocationAttachment) attachment;
                locationJson.put(latitudeKey, location.getLatitude());
                locationJson.put($(null, null, 127 - Color.alpha(0), ""), location.getLongitude());
                // A second parity check on stateA + 7 throws before a location object is returned
                // when the sum is even.
                int next = stateA + 7;
                stateB = next % 128;
                if (next % 2 == 0) {
                    throw new ArithmeticException();
                }
                return locationJson;
            }
            if (attachment instanceof ICMediaAttachment) {
                object = new JSONObject();
                object.put($(new int[]{-1004603704, 1056623224}, Color.blue(0) + 2), ((ICMediaAttachment) attachment).getMediaId());
            } else if (attachment instanceof ICFormTemplateAttachment) {
                stateB = (69 + stateA) % 128;
                JSONObject templateJson = ((ICFormTemplateAttachment) attachment).toJSON();

                // The constraint object and the array inside it are optional. When either is
                // missing, the template JSON is returned unchanged.
                JSONObject constraintJson = templateJson.optJSONObject($(new int[]{}, 7 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                if (!ICConstants.isEmpty(constraintJson)) {
                    JSONArray typeConstraintsJson = constraintJson.optJSONArray($(null, null, TextUtils.indexOf("", '0', 0) + 128, ""));
                    if (typeConstraintsJson != null) {
                        stateB = (stateA + 53) % 128;
                        int length = typeConstraintsJson.length();
                        if (length > 0) {
                            int start = stateA + 101;
                            stateB = start % 128;
                            // The start index is the parity of start, flipped. An odd start, such
                            // as 101 when stateA = 0, begins at 0. An even start begins at 1 and
                            // leaves the first entry untouched.
                            for (int f = (start % 2 == 0 ? 0 : 1) ^ 1; f < length; f++) {
                                JSONObject fieldData = typeConstraintsJson.optJSONObject(f);
                                fieldData.remove($(new int[]{-237769431, -82954426, 851350870, 1607145077}, Color.red(0) + 7));
                            }
                        }
                    }
                }
                return templateJson;
            }
        }
        return object;
    }

    /**
     * Puts the uuid under one decoded key and, unlike the other builders, returns it unencrypted.
     */
    public static JSONObject singleJson(String uuid) {
        JSONObject object = new JSONObject();
        try {
            object.put($(new int[]{319869700, 666880770}, Color.blue(0) + 3), uuid);
        } catch (JSONException e) {
            e.printStackTrace();
            stateB = (stateA + 5) % 128;
            return object;
        }
        stateB = (stateA + 1) % 128;
        stateB = (stateA + 5) % 128;
        return object;
    }

    /*
     * If the encryption is enabled, encrypt the outgoing request.
     * */
    public static JSONObject encryptJson(JSONObject object) {
        // Replaces the body only when Encryption is enabled and encrypt returns non-empty text.
        // The result is then a new object with that text under a single key. Otherwise, or on any
        // exception, the original object is returned unchanged.
        stateA = (stateB + 27) % 128;
        try {
            if (Encryption.isEnabled()) {
                stateA = (stateB + 7) % 128;
                String encryptedString = Encryption.encrypt(object.toString());
                if (!TextUtils.isEmpty(encryptedString)) {
                    JSONObject encryptedObject = new JSONObject();
                    encryptedObject.put($(new int[]{}, View.combineMeasuredStates(0, 0) + 9), encryptedString);
                    return encryptedObject;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return object;
        }
        stateB = (stateA + 63) % 128;
        return object;
    }

    // key table for the block decoder
    private static int[] BYTES;

    // shift subtracted from every looked-up char
    private static int OFFSET;
    // decode from the byte string
    private static boolean FLAG;
    // lookup table for the reversed-index decoder
    private static char[] CHARS;

    /**
     * Sets the decoder tables and the mode flags. FLAG set to true makes extract take its
     * byte-string path. It is called from the static initializer, so the tables are set before any
     * $ call.
     */
    static void initCipherTables() {
        CHARS = new char[]{};
        FLAG = true;
        REVERSE = true;
        OFFSET = 137;
        BYTES = new int[]{};
    }

    // looks up each source unit, read back to front, in CHARS
    private static void extract(int[] ints, String chars, int offset, String bytes, Object[] target) {
        // All three paths read their source back to front, add or subtract offset to index into
        // CHARS, and subtract OFFSET from the looked-up char. The result is passed back through
        // target[0].
        try {
            byte[] bytesArray = bytes != null ? bytes.getBytes("") : null;
            char[] charsArray = chars != null ? chars.toCharArray() : null;
            String result;

            // The loop counters live in the shared CipherState fields, so the lock keeps
            // concurrent decodes from corrupting each other's index and length.
            synchronized (CipherState.lock) {
                char[] table = CHARS;
                int shift = OFFSET;

                if (FLAG) {
                    char[] decoded = new char[CipherState.length = bytesArray.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        // For a three-byte source, output position 0 reads source byte 2, position
                        // 1 reads byte 1, and position 2 reads byte 0.
                        decoded[CipherState.index] = (char) (table[bytesArray[CipherState.length - 1 - CipherState.index] + offset] - shift);
                        CipherState.index++;
                    }
                    result = new String(decoded);
                } else if (REVERSE) {
                    char[] decoded = new char[CipherState.length = charsArray.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        decoded[CipherState.index] = (char) (table[charsArray[CipherState.length - 1 - CipherState.index] - offset] - shift);
                        CipherState.index++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[CipherState.length = ints.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        decoded[CipherState.index] = (char) (table[ints[CipherState.length - 1 - CipherState.index] - offset] - shift);
                        CipherState.index++;
                    }
                    result = new String(decoded);
                }
            }
            target[0] = result;
        } catch (Throwable thrown) {
            // Any failure, including one from an unsupported charset or a bad table index, is
            // rethrown unchanged as an unchecked throwable.
            throw rethrow(thrown);
        }
    }

    // 16-round Feistel decoder over pairs of ints, truncated to limit chars
    private static void desh(int[] integers, int limit, Object[] target) {
        // Each pair of ints is split into four 16-bit chars, run through 16 rounds with the key
        // words in masked, and written back as four chars. The output is cut to limit chars, so
        // the input must hold an even number of ints.
        String result;
        synchronized (CipherCore.lock) {
            char[] chars = new char[4];
            char[] returnChars = new char[integers.length << 1];

            // Working on a clone keeps the expandKey calls from altering the shared BYTES table.
            int[] masked = (int[]) BYTES.clone();

            CipherCore.index = 0;
            while (CipherCore.index < integers.length) {

                chars[0] = (char) (integers[CipherCore.index] >> 16);
                chars[1] = (char) (integers[CipherCore.index]);
                chars[2] = (char) (integers[CipherCore.index + 1] >> 16);
                chars[3] = (char) (integers[CipherCore.index + 1]);

                CipherCore.left = (chars[0] << 16) + chars[1];
                CipherCore.right = (chars[2] << 16) + chars[3];

                CipherCore.expandKey(masked);

                for (int l = 0; l < 16; l++) {
                    CipherCore.right = CipherCore.round(CipherCore.left ^= masked[l]) ^ CipherCore.right;
                    // swap the halves
                    int tmp = CipherCore.left;
                    CipherCore.left = CipherCore.right;
                    CipherCore.right = tmp;
                }

                // undo the last swap and apply the output whitening
                int tmpLeft = CipherCore.left;
                CipherCore.left = CipherCore.right;
                CipherCore.right = tmpLeft;
                // Overwrites the value assigned to right on the line above, giving the swapped
                // left half XORed with key word 16.
                CipherCore.right = tmpLeft ^ masked[16];
                CipherCore.left ^= masked[17];

                int left = CipherCore.left;
                int right = CipherCore.right;

                chars[0] = (char) (left >>> 16);
                chars[1] = (char) (left);
                chars[2] = (char) (right >>> 16);
                chars[3] = (char) (right);

                CipherCore.expandKey(masked);

                // Block k starts at char 2k. For example, index 2 fills chars 4 to 7, then index
                // advances by two ints.
                returnChars[CipherCore.index << 1] = chars[0];
                returnChars[(CipherCore.index << 1) + 1] = chars[1];
                returnChars[(CipherCore.index << 1) + 2] = chars[2];
                returnChars[(CipherCore.index << 1) + 3] = chars[3];
                CipherCore.index += 2;
            }

            // Drops any chars past limit, including padding from the last block.
            result = new String(returnChars, 0, limit);
        }
        target[0] = result;
    }

    static {
        // Seeds stateB as (0 + 53) % 128 = 53. The getOffsetBefore result is discarded.
        initCipherTables();
        TextUtils.getOffsetBefore("", 0);
        stateB = (stateA + 53) % 128;
    }

    // decode from the reversed chars
    private static boolean REVERSE;

    /**
     * Decodes through the block decoder and interns the result, so repeated keys share one String
     * instance.
     */
    private static String $(int[] data, int length) {
        Object[] decoded = new Object[1];
        desh(data, length, decoded);
        return ((String) decoded[0]).intern();
    }

    /**
     * Decodes through the table lookup in extract and interns the result.
     */
    private static String $(int[] ints, String chars, int offset, String bytes) {
        Object[] decoded = new Object[1];
        extract(ints, chars, offset, bytes, decoded);
        return ((String) decoded[0]).intern();
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to an erased type parameter is unchecked, so the original throwable leaves
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
