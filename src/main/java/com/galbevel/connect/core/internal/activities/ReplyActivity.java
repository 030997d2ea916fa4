/*
 * Lets the user reply to a pushed message. onCreate reads a push id from the launching intent and,
 * if it has no text, logs an error and finishes. If a decoded extra matches a decoded constant,
 * ignoring case, the reply is taken straight from another extra and sent with no UI. Otherwise the
 * reply layout is shown and onClick sends the typed text. sendReply passes the stored customerId
 * and the text to ReplySender, logs if that fails, and finishes. String constants come from
 * decrypt, which relies on KEY_TABLE being set in the static initializer.
 */
package com.galbevel.connect.core.internal.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;

import com.cipher.strings.Crypto;
import com.dynatrace.android.callback.Callback;
import com.galbevel.connect.core.R;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.util.ReplySender;
import com.galbevel.connect.core.internal.util.TextChecks;

public class ReplyActivity extends Activity implements View.OnClickListener {
    /**
     * decrypt works on a clone of this table, so the static array itself is never what goes to
     * Crypto.expandKey.
     */
    private static int[] KEY_TABLE;
    // Control-flow counters
    private static int flowSeed;
    private static int flowStep;
    /**
     * replyButton and replyText are set only when the layout is shown, so they stay null on the
     * paths that finish early or send without UI.
     */
    private ImageView replyButton;
    /**
     * Set in onCreate before anything else can call sendReply, which reads it.
     */
    private String customerId;
    private EditText replyText;

    static {
        flowStep = 1;
        // Must run before any decrypt call, because decrypt reads KEY_TABLE.length.
        initKeyTable();
        TextUtils.getCapsMode("", 0, 0);
        flowStep = (flowSeed + 119) % 128;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        customerId = ReplySender.getPushId(intent);
        if (!TextChecks.hasText(customerId)) {
            flowStep = (flowSeed + 81) % 128;
            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                ErrorLevel level = ErrorLevel.ERROR;
                int edgeSlop = ViewConfiguration.getEdgeSlop();
                Object[] tagResult = new Object[1];
                // Any edge slop below 65536 shifts to 0, so the tag length is 13.
                decrypt(new int[]{}, 13 - (edgeSlop >> 16), tagResult);
                String tag = ((String) tagResult[0]).intern();
                StringBuilder builder = new StringBuilder();
                int gid = android.os.Process.getGidForName("");
                Object[] messageResult = new Object[1];
                decrypt(new int[]{}, gid + 32, messageResult);
                Logger.log(level, tag,
                        builder.append(((String) messageResult[0]).intern()).append(customerId).toString());
            }
            // Returning after finish keeps the layout from being set up for an intent that has no
            // push id.
            finish();
            return;
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] extraKeyResult = new Object[1];
        // A positive scroll friction gives a sign of 1, so the key length is 1 + 10 = 11.
        decrypt(new int[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10, extraKeyResult);
        String extraValue = intent.getStringExtra(((String) extraKeyResult[0]).intern());
        // Any break out of this labeled block falls through to the layout setup, so a missing or
        // different extra value leads to the typed-reply UI.
        checkExtra: {
            if (extraValue != null) {
                int i = flowSeed + 13;
                flowStep = i % 128;
                if (i % 2 == 0) {
                    float fraction = TypedValue.complexToFraction(1, 1.0F, 2.0F);
                    Object[] expected = new Object[1];
                    decrypt(new int[]{-1423980767, 1195154503},
                            3 >>> (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), expected);
                    // The comparison ignores case; a mismatch leaves the block and the UI is
                    // shown.
                    if (!extraValue.equalsIgnoreCase(((String) expected[0]).intern())) {
                        break checkExtra;
                    }
                } else {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] expected = new Object[1];
                    decrypt(new int[]{-1423980767, 1195154503},
                            4 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), expected);
                    if (!extraValue.equalsIgnoreCase(((String) expected[0]).intern())) {
                        break checkExtra;
                    }
                }
                int indexOf = TextUtils.indexOf("", "");
                Object[] replyKeyResult = new Object[1];
                decrypt(new int[]{}, 5 - indexOf, replyKeyResult);
                // The reply extra goes to sendReply as is, even if it is absent, and sendReply
                // then finishes the activity.
                sendReply(intent.getStringExtra(((String) replyKeyResult[0]).intern()));
                // Returning here skips the layout, because a reply has already been sent.
                return;
            }
        }
        // Reached when the extra is absent or does not match; the button's listener is this
        // activity, so a tap calls onClick.
        setContentView(R.layout.reply_activity);
        replyButton = (ImageView) findViewById(R.id.action_reply);
        replyText = (EditText) findViewById(R.id.editText_reply);
        replyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The enter and exit callbacks wrap the whole click, and the finally block makes sure
        // onClick_exit runs even if the body throws.
        Callback.onClick_enter(view);
        try {
            int i = flowStep + 35;
            flowSeed = i % 128;
            if (i % 2 != 0) {
                TextChecks.hasText(replyText.getText().toString());
                throw new NullPointerException();
            }
            String reply = replyText.getText().toString();
            // Text present: sendReply sends it and finishes. Without text, the activity stays open
            // so the user can type and tap again.
            if (TextChecks.hasText(reply)) {
                sendReply(reply);
                return;
            }
            if (Logger.isLoggable(ErrorLevel.ERROR)) {
                flowSeed = (flowStep + 49) % 128;
                ErrorLevel level = ErrorLevel.ERROR;
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] tagResult = new Object[1];
                decrypt(new int[]{}, 13 - (fadingEdgeLength >> 16), tagResult);
                String tag = ((String) tagResult[0]).intern();
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                Object[] messageResult = new Object[1];
                // Any scroll delay below 65536 shifts to 0, so the message length is 23.
                decrypt(new int[]{}, (scrollDefaultDelay >> 16) + 23, messageResult);
                Logger.log(level, tag, ((String) messageResult[0]).intern());
            }
            int j = flowSeed + 61;
            flowStep = j % 128;
            if (j % 2 == 0) {
                throw new NullPointerException();
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * Sends the reply for the stored customerId and always finishes the activity, whether sending
     * worked or not.
     */
    private void sendReply(String reply) {
        flowStep = (flowSeed + 37) % 128;
        // Because of the short-circuit &&, the log level is checked only when
        // ReplySender.sendReply returns false.
        if (!ReplySender.sendReply(this, customerId, reply)
                && Logger.isLoggable(ErrorLevel.ERROR)) {
            ErrorLevel level = ErrorLevel.ERROR;
            float minVolume = AudioTrack.getMinVolume();
            Object[] tagResult = new Object[1];
            decrypt(new int[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13, tagResult);
            String tag = ((String) tagResult[0]).intern();
            StringBuilder builder = new StringBuilder();
            int threadPriority = android.os.Process.getThreadPriority(0);
            Object[] messageResult = new Object[1];
            // Thread priorities from -20 to 19 become 0 to 39 after adding 20, which shift right
            // by 6 to 0, so the length is 35.
            decrypt(new int[]{}, 35 - (threadPriority + 20 >> 6), messageResult);
            Logger.log(level, tag,
                    builder.append(((String) messageResult[0]).intern()).append(customerId).toString());
            flowSeed = (flowStep + 41) % 128;
        }

        finish();
    }

    // Decodes an obfuscated string constant into out[0]
    private static void decrypt(int[] data, int length, Object[] out) {
        // With no data or no key table, decoding stops before the lock and the shared Crypto state
        // is left unchanged.
        if (data.length == 0 || KEY_TABLE.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        String decoded;
        // Crypto.index, left and right are shared static fields, so the lock keeps concurrent
        // decodes from overwriting each other's working values.
        synchronized (Crypto.LOCK) {
            char[] block = new char[4];
            // Each int yields two chars, its high and low 16 bits, so the output holds twice as
            // many chars as data has ints.
            char[] chars = new char[data.length << 1];
            int[] keys = (int[]) KEY_TABLE.clone();
            Crypto.index = 0;
            // Each pass uses data[index] and data[index + 1], so data must have an even length.
            while (Crypto.index < data.length) {
                block[0] = (char) (data[Crypto.index] >> 16);
                block[1] = (char) data[Crypto.index];
                block[2] = (char) (data[Crypto.index + 1] >> 16);
                block[3] = (char) data[Crypto.index + 1];
                Crypto.left = (block[0] << 16) + block[1];
                Crypto.right = (block[2] << 16) + block[3];
                Crypto.expandKey(keys);

                // The rounds use keys[0] to keys[15] and the final steps use keys[16] and
                // keys[17], so the key table must hold at least 18 entries.
                for (int round = 0; round < 16; round++) {
                    Crypto.right = Crypto.feistel(Crypto.left ^= keys[round]) ^ Crypto.right;
                    int temp = Crypto.left;
                    Crypto.left = Crypto.right;
                    Crypto.right = temp;
                }

                // This swap undoes the one made at the end of the last round before the last two
                // keys are XORed in.
                int temp = Crypto.left;
                Crypto.left = Crypto.right;
                Crypto.right = temp;
                Crypto.right = temp ^ keys[16];
                Crypto.left ^= keys[17];
                int leftResult = Crypto.left;
                int rightResult = Crypto.right;

                block[0] = (char) (Crypto.left >>> 16);
                block[1] = (char) Crypto.left;
                block[2] = (char) (Crypto.right >>> 16);
                block[3] = (char) Crypto.right;
                Crypto.expandKey(keys);

                chars[Crypto.index << 1] = block[0];
                chars[(Crypto.index << 1) + 1] = block[1];
                chars[(Crypto.index << 1) + 2] = block[2];
                chars[(Crypto.index << 1) + 3] = block[3];

                Crypto.index += 2;
            }
            // length must not be more than twice data.length, or the String constructor throws.
            decoded = new String(chars, 0, length);
        }
        out[0] = decoded;
    }

    /**
     * Assigns KEY_TABLE; it is called from the static initializer so the table exists before any
     * decrypt call reads it.
     */
    static void initKeyTable() {
        KEY_TABLE = new int[]{};
    }
}
