/*
 * Supplies a network-address parameter. get walks the addresses from NetworkAddressLister and
 * returns the first non-loopback 4-byte address. Failing that, it trims the last 16-byte address
 * at a separator that decode produces. getKey produces the parameter's name through the same
 * decode. create supplies a fresh lister, and decode keeps its loop index in StreamDecoderState
 * under that class's lock.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import java.net.InetAddress;
import java.util.Iterator;

public class NcaBouncyCastleProvider implements ParameterProvider {
	// Counters that drive the opaque branch conditions below.
	private static int cycleCounter = 1;
	private static int cycleState = 0;
	public static long longMask = 0;
	public static char charMask = 44921;
	public static int intMask = 0;
	/**
	 * The lister is fixed at construction and queried again on every get call.
	 */
	private final NetworkAddressLister addressLister;

	public static ParameterProvider create() {
		NcaBouncyCastleProvider ncaBouncyCastleProvider = new NcaBouncyCastleProvider(new NetworkAddressLister());
		int i = cycleState + 73;
		cycleCounter = i % 128;
		if (i % 2 != 0) {
			return ncaBouncyCastleProvider;
		}
		throw new NullPointerException();
	}

	NcaBouncyCastleProvider(NetworkAddressLister addressLister) {
		this.addressLister = addressLister;
	}

	@Override
	public Customization get() {
		cycleState = (cycleCounter + 61) % 128;
		// Loopback addresses are skipped. A 4-byte address returns at once, so the first one wins.
		// A 16-byte address only replaces the fallback, so the last one seen is kept.
		Iterator<InetAddress> it = this.addressLister.addresses().iterator();
		InetAddress inetAddress = null;
		while (it.hasNext()) {
			cycleCounter = (cycleState + 21) % 128;
			InetAddress next = it.next();
			if (!next.isLoopbackAddress()) {
				int length = next.getAddress().length;
				if (length == 16) {
					inetAddress = next;
					continue;
				}
				if (length == 4) {
					Customization ipv4Address = Customization.of(next.getHostAddress());
					cycleState = (cycleCounter + 1) % 128;
					return ipv4Address;
				}
			}
		}
		// The 16-byte fallback is used only when no 4-byte address was found, and its host string
		// is cut before the first occurrence of the decoded separator.
		if (inetAddress != null) {
			String hostAddress = inetAddress.getHostAddress();
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			long elapsedRealtime = SystemClock.elapsedRealtime();
			// elapsedRealtime counts time since boot and is above zero on a running device, so its
			// sign adds 1 and seedMask becomes 7410. complexToFraction of 0 is 0, so keyAdjust
			// stays 2017228244.
			char seedMask = (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 7409);
			Object[] result = new Object[1];
			decode("\0\0\0\0", (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)) + 2017228244, "", "", seedMask, result);
			return Customization.of(hostAddress.substring(0, hostAddress.indexOf(((String) result[0]).intern())));
		}
		// When neither address kind is present, an empty Customization is returned instead of
		// null.
		return Customization.empty();
	}

	@Override
	public String getKey() {
		int i = cycleCounter + 31;
		cycleState = i % 128;
		Object decoded;
		if (i % 2 == 0) {
			// getDefaultSize(0, 0) gives 0 and the packed group of 0L is 0, so this branch decodes
			// with keyAdjust 0 and seedMask 27992.
			int defaultSize = View.getDefaultSize(0, 0);
			char packedPositionGroup = (char) (ExpandableListView.getPackedPositionGroup(0L) + 27992);
			Object[] result = new Object[1];
			decode("\0\0\0\0", defaultSize, "", "", packedPositionGroup, result);
			decoded = result[0];
		} else {
			int defaultSize = View.getDefaultSize(1, 1);
			char packedPositionGroup = (char) (10067 / ExpandableListView.getPackedPositionGroup(1L));
			Object[] result = new Object[1];
			decode("\0\0\0\0", defaultSize, "", "", packedPositionGroup, result);
			decoded = result[0];
		}
		return ((String) decoded).intern();
	}

	// Decodes an obfuscated string with a multiply-with-carry keystream.
	private static void decode(String key, int keyAdjust, String encoded, String seed, char seedMask, Object[] result) {
		char[] seedChars = seed != null ? seed.toCharArray() : null;
		char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
		char[] keyChars = key != null ? key.toCharArray() : null;
		String decoded;
		synchronized (StreamDecoderState.lock) {
			// state and carry are cloned, so the keystream updates touch only local copies. seed
			// fills state and key fills carry; seedMask then alters state[0], and keyAdjust is
			// added to carry[2].
			char[] state = (char[]) seedChars.clone();
			char[] carry = (char[]) keyChars.clone();
			state[0] = (char) (seedMask ^ state[0]);
			carry[2] += (char) keyAdjust;
			int length = encodedChars.length;
			char[] output = new char[length];
			StreamDecoderState.index = 0;
			while (StreamDecoderState.index < length) {
				// The four slots form a ring. At index n the step reads state[n % 4] and carry[(n
				// + 2) % 4] and writes slot (n + 3) % 4, so n = 0 writes slot 3.
				int carryIndex = (StreamDecoderState.index + 2) % 4;
				int stateIndex = (StreamDecoderState.index + 3) % 4;
				// The new state value is the product plus carry modulo 65535. The new carry is the
				// quotient of the same formula built from the old state in the slot being written.
				StreamDecoderState.nextValue = (char) (((state[StreamDecoderState.index % 4] * 32718) + carry[carryIndex]) % 65535);
				carry[stateIndex] = (char) (((state[stateIndex] * 32718) + carry[carryIndex]) / 65535);
				state[stateIndex] = StreamDecoderState.nextValue;
				int position = StreamDecoderState.index;
				char encodedChar = encodedChars[StreamDecoderState.index];
				// Each output character is the fresh state value XORed with the input character
				// and the three static masks, so the output is always exactly as long as the
				// encoded input.
				output[position] = (char) (int) (state[stateIndex] ^ encodedChar ^ longMask ^ intMask ^ charMask);
				StreamDecoderState.index++;
			}
			decoded = new String(output);
		}
		result[0] = decoded;
	}
}
