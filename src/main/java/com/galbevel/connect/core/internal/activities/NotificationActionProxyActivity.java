/*
 * Handles a tap on a notification action: the activity starts, passes its launching intent to
 * handleIntent and finishes without showing any UI. handleIntent first calls
 * Listeners.ensureStarted. Then, when the intent's action equals a decoded constant, it sends a
 * broadcast limited to this package that carries the intent's extras, and passes the intent to
 * ActionMapper under an action name read from a decoded extra key. Each string constant comes from
 * decrypt through a one-element array. The static counters flowStep and flowSeed are shared by all
 * methods and stay in 0..127 because each update ends in % 128.
 */
package com.galbevel.connect.core.internal.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.cipher.strings.CryptoTables;
import com.galbevel.connect.core.internal.Listeners;
import com.galbevel.connect.core.internal.actions.ActionMapper;
import com.galbevel.connect.core.internal.util.ICLogger;

public class NotificationActionProxyActivity extends Activity {
    // Keys used to decode the obfuscated string constants
    private static char key0 = '\udf32';
    private static char key1 = '\ubd64';
    private static char key2 = '\u66d8';
    private static char key3 = '\uffc9';

    // Control-flow counters
    private static int flowStep = 1;
    private static int flowSeed;

    @Override
    protected void onCreate(Bundle bundle) {
        int i = flowSeed + 73;
        flowStep = i % 128;
        if (i % 2 == 0) {
            super.onCreate(bundle);
            handleIntent(this, getIntent());
            finish();
            throw new NullPointerException();
        }
        // super.onCreate must run before the intent is handled, and finish() closes the activity
        // right after, so it does no other work on screen.
        super.onCreate(bundle);
        handleIntent(this, getIntent());
        finish();
    }

    private static void handleIntent(Context context, Intent intent) {
        flowStep = (flowSeed + 39) % 128;
        // The result of ensureStarted only moves the counters; handling goes on either way.
        if (Listeners.ensureStarted(context)) {
            flowSeed = (flowStep + 67) % 128;
            flowSeed = (flowStep + 125) % 128;
        }

        // A null intent skips all handling, but a non-null intent whose getAction returns null
        // would make action.equals throw NullPointerException.
        if (intent != null) {
            String action = intent.getAction();
            int keyCode = KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            decrypt("", keyCode + 45, result);
            if (action.equals(((String) result[0]).intern())) {
                int i = flowStep + 107;
                flowSeed = i % 128;
                if (i % 2 != 0) {
                    broadcastAction(context, intent);
                    routeAction(context, intent);
                    throw new ArithmeticException();
                }
                // The broadcast goes out before routing, so it is built before routeAction calls
                // setPackage on the same intent.
                broadcastAction(context, intent);
                routeAction(context, intent);
            }
        }
    }

    /**
     * Reads the action name from an extra whose key is a decoded constant, ties the intent to this
     * app's package and passes it to ActionMapper.mapAction.
     */
    private static void routeAction(Context context, Intent intent) {
        int i = flowStep + 61;
        flowSeed = i % 128;
        Object extraKey;
        if (i % 2 != 0) {
            int lastIndex = TextUtils.lastIndexOf("", '_');
            Object[] result = new Object[1];
            decrypt("", lastIndex * 63, result);
            extraKey = result[0];
        } else {
            int lastIndex = TextUtils.lastIndexOf("", '0');
            Object[] result = new Object[1];
            // In this branch the length is lastIndexOf plus 7, for example -1 + 7 = 6 when the
            // character is not found.
            decrypt("", lastIndex + 7, result);
            extraKey = result[0];
        }
        String action = ICLogger.normalize(intent.getStringExtra(((String) extraKey).intern()));
        // Setting the package limits any later delivery of this intent to components of this app.
        intent.setPackage(context.getPackageName());
        ActionMapper.mapAction(context, action, intent);
        flowStep = (flowSeed + 103) % 128;
    }

    /**
     * Builds a new intent with a decoded action, limits it to this package, copies the source
     * intent's extras and sends it with sendBroadcast.
     */
    private static void broadcastAction(Context context, Intent intent) {
        Intent broadcast = new Intent();
        long cpuTime = android.os.Process.getElapsedCpuTime();
        Object[] result = new Object[1];
        // The length is 46 minus the sign of the CPU time, so a positive CPU time gives 46 - 1 =
        // 45.
        decrypt("", 46 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), result);
        broadcast.setAction(((String) result[0]).intern());
        broadcast.setPackage(context.getPackageName());
        // When the source intent has no extras, the broadcast is sent with none.
        if (intent.getExtras() != null) {
            flowSeed = (flowStep + 87) % 128;
            broadcast.putExtras(intent.getExtras());
        }

        context.sendBroadcast(broadcast);
        int i = flowSeed + 49;
        flowStep = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    // Decodes an obfuscated string constant into out[0]
    private static void decrypt(String encoded, int length, Object[] out) {
        if (encoded == null || encoded.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        // Each loop pass reads chars[index + 1], so a non-empty encoded string must have an even
        // length or the read goes past the array.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // CryptoTables.index is a shared static cursor, so the lock keeps two decodes on different
        // threads from moving the same index.
        synchronized (CryptoTables.LOCK) {
            char[] plain = new char[chars.length];
            CryptoTables.index = 0;
            char[] block = new char[2];
            while (CryptoTables.index < chars.length) {
                block[0] = chars[CryptoTables.index];
                block[1] = chars[CryptoTables.index + 1];
                int sum = 58224;
                // Each block of two chars goes through 16 rounds that subtract terms mixed from
                // the other half, the four static keys and a running sum that drops by a fixed
                // step each round.
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - ((first + sum) ^ ((first << 4) + key0) ^ ((first >>> 5) + key1)));
                    block[1] = newSecond;
                    int mixed = (newSecond + sum) ^ ((newSecond << 4) + key2);
                    block[0] = (char) (first - (((newSecond >>> 5) + key3) ^ mixed));
                    sum -= 40503;
                }
                plain[CryptoTables.index] = block[0];
                plain[CryptoTables.index + 1] = block[1];
                CryptoTables.index += 2;
            }
            // length must not be more than chars.length, or the String constructor throws.
            decoded = new String(plain, 0, length);
        }
        out[0] = decoded;
    }
}
