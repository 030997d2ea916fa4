/*
 * Holds a client's app id, client key, environment, server domain and database fallback flag, set
 * through the constructors and setters and read back through getters. Every accessor except the
 * constructors also advances two static counters, sequence and lastSequence, modulo 128 and throws
 * when the value it tests has the checked parity. Because the counters are shared by all
 * instances, whether a call throws depends on the calls made before it on any instance. toString
 * builds its text from two labels produced by the private decrypt helper, plus the app id and
 * client key.
 */
package com.galbevel.connect.core;

import android.graphics.Color;
import android.util.TypedValue;

import com.cipher.state.Crypto;
import com.galbevel.connect.core.enums.ICEnvironment;

public class ICConfig {

    private String appId;
    private String clientKey;
    private String serverDomain;
    /**
     * Set to ICEnvironment.UK when the two-argument constructor is used.
     */
    private ICEnvironment environment;

    /**
     * Static, so every instance shares it with lastSequence; it starts at 1 and stays within 0 to
     * 127 after any update.
     */
    private static int sequence = 1;

    /**
     * Four static key characters mixed into every round of decrypt; nothing in this class
     * reassigns them.
     */
    private static char keyOne = '\u280b';
    private static char keyTwo = '\u0565';
    private static char keyThree = '\u1949';
    private static char keyFour = '\ub964';
    private static int lastSequence;

    public void setServerDomain(String domain) {
        // Starting from sequence 1, lastSequence becomes 124 and sequence becomes (124 + 59) % 128
        // = 55, which is odd, so no exception follows; the domain is stored before the check, so
        // it stays set even when the check throws.
        lastSequence = (sequence + 123) % 128;
        serverDomain = domain;
        sequence = (lastSequence + 59) % 128;
        if (sequence % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public String getServerDomain() {
        // Derived from lastSequence, so the result depends on whichever method last wrote
        // lastSequence.
        sequence = (lastSequence + 47) % 128;
        if (sequence % 2 == 0) {
            throw new NullPointerException();
        }
        return serverDomain;
    }

    private boolean allowUnencryptedDatabaseFallback;

    public void setAllowUnencryptedDatabaseFallback(boolean allowUnencryptedDatabaseFallback) {
        sequence = (lastSequence + 105) % 128;
        // Stored before the parity check, so the flag keeps its new value even if the call throws.
        this.allowUnencryptedDatabaseFallback = allowUnencryptedDatabaseFallback;
        if (sequence % 2 == 0) {
            throw new ArithmeticException();
        }
        lastSequence = (sequence + 93) % 128;
    }

    public boolean allowUnencryptedDatabaseFallback() {
        lastSequence = (sequence + 21) % 128;
        boolean fallback = allowUnencryptedDatabaseFallback;
        sequence = (lastSequence + 3) % 128;
        if (sequence % 2 == 0) {
            throw new NullPointerException();
        }
        return fallback;
    }

    public ICConfig(String appId, String clientKey) {
        this(appId, clientKey, ICEnvironment.UK);
    }

    /**
     * Constructs a new Connect configuration object with the given environment.
     *
     * @param appId  The app id.
     * @param clientKey The client key.
     * @param environment The Connect environment.
     */
    public ICConfig(String appId, String clientKey, ICEnvironment environment) {
        // The constructors leave the counters untouched; serverDomain stays null and the fallback
        // flag false until their setters run.
        this.appId = appId;
        this.clientKey = clientKey;
        this.environment = environment;
    }

    /**
     * Returns the configured app id.
     *
     * @return Returns the app id.
     */
    public String getAppId() {
        sequence = (lastSequence + 75) % 128;
        String appId = this.appId;
        lastSequence = (sequence + 93) % 128;
        // Unlike most accessors here, this one throws when the tested value is odd.
        if (lastSequence % 2 != 0) {
            throw new NullPointerException();
        }
        return appId;
    }

    /**
     * Returns the client key.
     *
     * @return Returns the client key.
     */
    public String getClientKey() {
        // Also throws on an odd value, and it reads only sequence, which this call does not
        // change.
        lastSequence = (sequence + 53) % 128;
        if (lastSequence % 2 != 0) {
            throw new ArithmeticException();
        }
        return clientKey;
    }

    /**
     * Returns the configured API environment.
     *
     * @return The Connect environment.
     */
    public ICEnvironment getEnvironment() {
        // Both checks add to lastSequence (23 and 83); the sums differ by 60 and 128 is even, so
        // the two results always share parity.
        sequence = (lastSequence + 23) % 128;
        if (sequence % 2 == 0) {
            throw new ArithmeticException();
        }
        ICEnvironment environment = this.environment;
        sequence = (lastSequence + 83) % 128;
        if (sequence % 2 == 0) {
            throw new ArithmeticException();
        }
        return environment;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // complexToFloat(0) is 0.0, so the sign term is 0 and the label length passed is 16.
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] prefixResult = new Object[1];
        decrypt("",
                16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), prefixResult);
        builder.append(((String) prefixResult[0]).intern()).append(appId).append('\'');
        // Color.red(0) is 0, so this label length is 13.
        int red = Color.red(0);
        Object[] keyLabelResult = new Object[1];
        decrypt("",
                red + 13, keyLabelResult);
        String output = builder.append(((String) keyLabelResult[0]).intern()).append(clientKey).append('\'')
                .append('}').toString();
        sequence = (lastSequence + 105) % 128;
        if (sequence % 2 == 0) {
            throw new NullPointerException();
        }
        return output;
    }

    // Decodes an obfuscated string literal in two-character blocks and stores the first
    // length characters in results[0].
    private static void decrypt(String input, int length, Object[] results) {
        if (input == null || input.isEmpty()) {
            // The payload is stripped from this build: hand back what was given, undecoded.
            results[0] = "";
            return;
        }
        char[] inputChars = (null != input ? input.toCharArray() : null);
        String output;
        // Crypto.index is static shared state, so the whole loop holds Crypto.lock; concurrent
        // callers would otherwise advance the same index.
        synchronized (Crypto.lock) {
            char[] outputChars = new char[inputChars.length];
            Crypto.index = 0;
            char[] block = new char[2];
            // Two chars are read per pass, so the input needs an even length or the second read
            // runs past the end.
            while (Crypto.index < inputChars.length) {
                block[0] = inputChars[Crypto.index];
                block[1] = inputChars[Crypto.index + 1];
                int sum = 58224;
                // Each round updates the second char from the first, then the first from the new
                // second, mixing 4- and 5-bit shifts with the key chars and sum; sum starts at
                // 58224 and drops by 40503 per round.
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char newHigh = (char) (high
                            - (low + sum ^ (low << 4) + keyOne ^ (low >>> 5) + keyFour));
                    block[1] = newHigh;
                    int mixed = newHigh + sum ^ (newHigh << 4) + keyThree;
                    block[0] = (char) (low - ((newHigh >>> 5) + keyTwo ^ mixed));
                    sum -= 40503;
                }
                outputChars[Crypto.index] = block[0];
                outputChars[Crypto.index + 1] = block[1];
                Crypto.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length.
            output = new String(outputChars, 0, length);
        }
        results[0] = output;
    }
}
