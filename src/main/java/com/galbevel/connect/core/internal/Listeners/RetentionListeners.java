/*
 * Module that creates and holds one ModuleListener. The constructor names the module with a string
 * built by decodeString; initialize then builds the listener from the inherited context and the
 * given setup, and getListener and getComponents hand back that same object. Until initialize
 * runs, the listener field is null. Each method also advances the shared static counters, and some
 * counter parities raise an exception instead of returning.
 */
package com.galbevel.connect.core.internal.Listeners;

import android.content.Context;
import android.text.AndroidCharacter;

import com.decoder.runtime.BlockDecoderState;
import com.galbevel.connect.core.internal.listener.impl.ModuleListener;
import com.galbevel.connect.core.internal.module.BaseModule;
import com.galbevel.connect.core.internal.module.ModuleComponent;
import com.galbevel.connect.core.internal.module.ModuleSetup;

/**
 * Module that holds a single listener component.
 */
final public class RetentionListeners extends BaseModule {
    // Counters driving the obfuscated control flow
    private static int counterA = 1;
	private static int counterB = 0;
	/**
	 * Fixed keys for decodeString's rounds: mask3 and mask2 adjust the second char of a pair,
	 * mask1 and mask4 the first.
	 */
	private static char mask1, mask2, mask3, mask4;
	static {
		mask1 = '\uc5a4';
		mask2 = '\ubf2b';
		mask3 = '\u2388';
		mask4 = '\uadde';
	}
	private ModuleListener listener;

    /**
     * Mandatory ICConnect default constructor
     *
	 * @param context application context.
     */
    public RetentionListeners(Context context) {
        super(context);
        char mirror = AndroidCharacter.getMirror('0');
        Object[] obj = new Object[1];
        // The second argument sets the result length: '0' has no mirror, so getMirror returns 48
        // and the size is 48 - 31 = 17.
        decodeString("", mirror - 31, obj);
        name = ((String) obj[0]).intern();
    }

    /**
     * Gets the Support listener object for internal usage
     * @return The listener object of this module
     */
    public final ModuleListener getListener() {
    	int i = counterB + 119;
    	int i1 = i % 128;
    	counterA = i1;
    	if (i % 2 == 0) {
    		throw new NullPointerException();
    	}
    	ModuleListener current = listener;
    	i1 += 115;
    	counterB = i1 % 128;
    	if (i1 % 2 != 0) {
    		throw new NullPointerException();
    	}
    	return current;
    }
    
    @Override
    public final ModuleComponent[] getComponents() {
    	int i = counterB = (counterA + 15) % 128;
    	// A one-element array, so the element is null if initialize has not been called yet.
    	ModuleComponent[] components = {listener};
    	int i1 = i + 7;
    	counterA = i1 % 128;
    	if (i1 % 2 == 0) {
    		throw new NullPointerException();
    	}
    	return components;
    }

    /**
     * Creates the listener of this module
     * @param setup setup passed to the listener
     */
    @Override
    public final void initialize(final ModuleSetup.Listener setup) {
    	// Each call replaces the previous listener, and later getListener calls return the new
    	// one.
    	listener = new ModuleListener(context, setup);
    	counterA = (counterB + 107) % 128;
	}

// Decodes an obfuscated string, two chars per round, into obj[0]
private static void decodeString(String input, int size, Object[] obj) {
	char[] txtchars = input != null ? input.toCharArray() : null;
    // The loop index lives in BlockDecoderState and is shared with other decoders, so the lock
    // keeps two decodes from moving the same index.
    synchronized (BlockDecoderState.lock) {
        final char[] cryptchar = new char[txtchars.length];
        int j = 0;
        BlockDecoderState.index = j;
        char n = 0;
       final  char[] k = new char[2];
        // Works on pairs of chars, reading index and index + 1, so the input length needs to be
        // even.
        while (BlockDecoderState.index < txtchars.length) {
            k[0] = txtchars[BlockDecoderState.index];
            k[1] = txtchars[BlockDecoderState.index + 1];
            int sum = 58224;
            n = 0;
            // Sixteen rounds per pair, with sum starting at 58224 and falling by 40503 each round
            // as an int.
            while (n < 16) {
                k[1] -= ((k[0] << 4) + mask3) ^ (k[0] + sum) ^ ((k[0] >>> 5) + mask2);
                k[0] -= ((k[1] << 4) + mask1) ^ (k[1] + sum) ^ ((k[1] >>> 5) + mask4);
                sum -= 40503;
                n = (char) (n + 1);
            }
        cryptchar[BlockDecoderState.index] = k[0];
        cryptchar[BlockDecoderState.index + 1] = k[1];
        BlockDecoderState.index += 2;
        }
        // Only the first size chars of the buffer become the result.
        obj[0] = new String(cryptchar, 0, size);
    }

}
}
