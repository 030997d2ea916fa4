/*
 * Holds the bundle keys, status codes and header names that the comm handlers share, together with
 * mutable static connection settings (cookie, timeout, HTTPS flags, key material).
 * ApacheCommHandlerActions reads these settings each time it builds a client or request, so a
 * change takes effect on later requests. A byte table and a private routine build strings from it
 * by summing deltas.
 */
package com.dynatrace.apm.uem.mobile.android.comm;

import java.security.KeyStore;

import javax.net.ssl.KeyManager;

/**
 * Http constants used in communicaion manager
 */
public class HttpConstants {
	/**
	 * These keys link createMessage, which fills the Bundle, to handleMessage, which reads it.
	 */
	public final static String RESPONSE = "RESPONSE"; // Key to identify response in bundle
	public final static String RESPONSE_SUCCESS = "RESPONSE_SUCCESS"; // Success indicator
	public final static int HTTP_RC_500 = 500;
	public static final String CONTENT_TYPE = null;
	public static final String COOKIE = "Cookie";
	public static final String MIME_APP_ZIP = "application/zip";
	public final static String RESPONSE_ID = "RESPONSE_ID"; // Key to identify response value id in bundle
	public final static String RESPONSE_RECEIVE_TIME = "RESPONSE_RECEIVE_TIME"; // Key to identify response value
	public static final String MAKRO_NOW = "__tsNow__";
	
	private static int sequenceOffset = 0;
	private static int sequenceIndex = 1;

	private static final byte[] encodedBytes = {
		(byte) 0x05,
		(byte) 0x41,
		(byte) 0x7e,
		(byte) 0x6f,
		(byte) 0x39,
		(byte) 0x0c,
		(byte) 0x13,
		(byte) 0xfe,
		(byte) 0x16,
		(byte) 0x13,
		(byte) 0xc6,
		(byte) 0x34,
		(byte) 0x32,
		(byte) 0x04,
		(byte) 0x02
	};
	private static int seedValue = 137;


	// Builds a string from the byte table by adding up the table deltas
	private static String decodeString(short length, byte indexSeed, byte differenceSeed) {
		// A length of n yields 3n+12 bytes; for example, a length of 2 gives 18.
		int byteCount = length * 3 + 12;
		int bucketIndex = 0;
		byte[] source = encodedBytes;
		int byteValueHolder = differenceSeed * 3 + 67;
		// Reads use table indices from this start up to start+byteCount-2, and they must stay
		// within the 15 entries; with length 0 that allows only an indexSeed of 0.
		int differenceSeeder = indexSeed * 3 + 4;
		byte[] bytes = new byte[byteCount];
		int outerControl = byteCount - 1;
		decode: {
			int step;
			if (source == null) {
				byteValueHolder = differenceSeeder;
				step = outerControl;
			} else {
				bytes[bucketIndex] = (byte) byteValueHolder;
				if (bucketIndex++ == outerControl) {
					break decode;
				}
				step = source[differenceSeeder];
			}

			while (true) {
				differenceSeeder++;
				// Each byte is the previous value plus the table entry minus 13, and the byte cast
				// keeps only the low 8 bits.
				byteValueHolder = byteValueHolder + step - 13;
				int next = sequenceOffset + 17;
				// sequenceOffset is never changed in this code, so this always stores 17.
				sequenceIndex = next % 128;
				if (next % 2 == 0) {
				}
				bytes[bucketIndex] = (byte) byteValueHolder;
				if (bucketIndex++ == outerControl) {
					break;
				}
				step = source[differenceSeeder];
			}
		}
		// With a high byte of 0, each byte maps to a char from 0 to 255, and negative bytes map to
		// 128–255.
		return new String(bytes, 0);
	}

	/**
	 * When non-null, this is sent as the Cookie header on every GET and POST.
	 */
	public static String CookieString = null;

	/**
	 * The timeout is in seconds and is multiplied by 1000 when the client is built.
	 */
	public static int iCommTimeout = 300;
	public static boolean bGHttps = false;
	/**
	 * This flag is passed to SimpleSSLSocketFactory as allowAnyCert.
	 */
	public static boolean bGHttpsAnyCert = false;

	public static KeyStore keyStore = null;
	public static KeyManager keyMgrs[] = null;
}
