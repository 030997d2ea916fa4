/*
 * An immutable holder for a numeric code, a sub-code and six optional detail strings. It extends
 * nothing, so it cannot be thrown, and subCode is its only accessor.
 */
package com.albedor.threeds.sdk.infrastructure;

public class SDKAlreadyInitializedException {
	private static int cycleCounter = 1;
	private static int cycleState = 0;
	private final int code;
	private final String detail1;
	private final String detail2;
	private final String detail3;
	private final String detail4;
	private final String detail5;
	private final String detail6;
	private final int subCode;

	/**
	 * The two-code form sets all six details to null.
	 */
	public SDKAlreadyInitializedException(int code, int subCode) {
		this.code = code;
		this.subCode = subCode;
		this.detail1 = null;
		this.detail2 = null;
		this.detail3 = null;
		this.detail4 = null;
		this.detail5 = null;
		this.detail6 = null;
	}

    public SDKAlreadyInitializedException(int code, int subCode, String detail1, String detail2, String detail3, String detail4, String detail5, String detail6) {
        this.code = code;
        this.subCode = subCode;
        this.detail1 = detail1;
        this.detail2 = detail2;
        this.detail3 = detail3;
        this.detail4 = detail4;
        this.detail5 = detail5;
        this.detail6 = detail6;
    }

    public int subCode() {
		// The counters advance, but neither they nor the parity affect the result, so the stored
		// sub-code is returned on every call.
		int i = cycleCounter + 26 - 1;
		cycleState = i % 128;
		int parity = i % 2;
		return this.subCode;
	}
}
