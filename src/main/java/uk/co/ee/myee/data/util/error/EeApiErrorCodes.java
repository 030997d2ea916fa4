/*
 * Named integer constants for numeric API error codes, so callers can compare a code against a
 * name instead of a bare number. The class extends VolleyError but adds no fields or behaviour
 * beyond these constants.
 */
package uk.co.ee.myee.data.util.error;

import com.android.volley.VolleyError;

public final class EeApiErrorCodes extends VolleyError {
    /**
     * Each constant's value is the number in its name without leading zeros; for example,
     * EE_ERROR_CODE_05 is 5 and EE_ERROR_CODE_100 is 100.
     */
    public static final int EE_ERROR_CODE_01 = 1;
    public static final int EE_ERROR_CODE_05 = 5;
    public static final int EE_ERROR_CODE_100 = 100;
    public static final int EE_ERROR_CODE_101 = 101;
    public static final int EE_ERROR_CODE_103 = 103;
    public static final int EE_ERROR_CODE_106 = 106;
    public static final int EE_ERROR_CODE_20 = 20;
    public static final int EE_ERROR_CODE_22 = 22;
    public static final int EE_ERROR_CODE_23 = 23;
    public static final int EE_ERROR_CODE_24 = 24;
    public static final int EE_ERROR_CODE_25 = 25;
    public static final int EE_ERROR_CODE_27 = 27;
    public static final int EE_ERROR_CODE_28 = 28;
    public static final int EE_ERROR_CODE_40 = 40;
    public static final int EE_ERROR_CODE_50 = 50;
    public static final int EE_ERROR_CODE_52 = 52;
    public static final int EE_ERROR_CODE_53 = 53;
    public static final int EE_ERROR_CODE_60 = 60;
}
