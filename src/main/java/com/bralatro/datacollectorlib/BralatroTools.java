/*
 * Static helpers for the data collector: time units in milliseconds, reflective reads of int or
 * boolean values from arbitrary objects such as telephony managers, permission and airplane-mode
 * checks, and mappings from numeric telephony codes to text labels. The int helpers use
 * Integer.MAX_VALUE to mean "no valid value", which lets callMethodsThroughReflection try method
 * names in turn until one yields an in-range result. isWifiCallingActive combines a network type
 * check with the reflective boolean call. The class keeps no mutable state.
 */
package com.bralatro.datacollectorlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;

import java.lang.reflect.Method;
import java.util.Formatter;

public class BralatroTools {
	/**
	 * Units build on each other, so DAY works out to 24 * 60 * 60 * 1000 = 86,400,000 ms.
	 */
	public static final long MINUTE = 60*1000;
	public static final long HOUR = 60* MINUTE;
	public static final long DAY = 24*HOUR;
	public static final long SECOND = 1000;
    private static final int NETWORK_TYPE_LTE_CA = 19;
    private static final String TECHNOLOGY_GSM = "gsm";
    private static final String TECHNOLOGY_LTE = "lte";
    private static final String TECHNOLOGY_NR = "nr";
    private static final String TECHNOLOGY_UMTS = "umts";
    private static final String UNKNOWN = "unknown";
    /**
     * The array index is the numeric service state, so reordering entries changes which label each
     * code maps to.
     */
    private static final String[] SERVICE_STATES = {"in_service", "out_of_service", "emergency_only",
            "telephony_off"};
    private static final String[] CALL_STATES = {"idle", "ringing", "off_hook"};
    
	/**
	 * Names are tried in array order and the first in-range value wins; for example, with range
	 * 0..100, a first method returning 200 is rejected and a second returning 50 gives 50. A null
	 * instance, no valid result, or an exception such as a null name array all give
	 * Integer.MAX_VALUE, so a real result equal to Integer.MAX_VALUE cannot be told apart from
	 * failure.
	 */
	public static int callMethodsThroughReflection(Object instance, String[] methodNames, int minimumValidation, int maximumValidation) {
		if (instance == null) return Integer.MAX_VALUE;
		int returnValue = Integer.MAX_VALUE;
		try {
			for (int i=0; i<methodNames.length; i++) {
				String methodName = methodNames[i];
				if (methodName != null) {
					int testValue = callMethodThroughReflection(instance,methodName,minimumValidation,maximumValidation);
					if (testValue != Integer.MAX_VALUE) {
						returnValue = testValue;
						break;
					}
				}
			}
		} catch (Exception e) {
			returnValue = Integer.MAX_VALUE;
			//do nothing
		}
		
		return returnValue;		
	}
	
	public static int callMethodThroughReflection(Object instance, String methodName, int minimumValidation, int maximumValidation) {
		int returnValue = Integer.MAX_VALUE;
		if (instance != null && methodName != null) {
			try {
				Class<?> c = instance.getClass();
				// getMethod finds only public, parameterless methods, inherited ones included; a
				// missing name throws and ends in the catch below.
				Method m = c.getMethod(methodName);
				if (m != null) {
					m.setAccessible(true);
					// A null or non-Integer return throws here and is swallowed, leaving
					// Integer.MAX_VALUE.
					int value = ((Integer)m.invoke(instance,new Object[]{})).intValue();
		    		if (value >= minimumValidation && value <= maximumValidation) {
		    			//valid value
		    			returnValue = value;
		    		}
				}
			} catch (Exception e) {
				//do nothing
			}
		}
		return returnValue;
	}
	
	/**
	 * A missing method, a non-Boolean result or a failing call are all rethrown as
	 * NoSuchMethodException, while a null instance or name returns false without throwing.
	 */
	public static boolean callBooleanMethodThroughReflection(Object instance, String methodName) throws NoSuchMethodException {
		boolean returnValue = false;
		if (instance != null && methodName != null) {
			try {
				Class<?> c = instance.getClass();
				Method m = c.getMethod(methodName,(Class[])null);
				if (m == null) throw new NoSuchMethodException();
				m.setAccessible(true);
				return ((Boolean)m.invoke(instance,new Object[]{})).booleanValue();
			} catch (Exception e) {
				throw new NoSuchMethodException();
			}
		}
		return returnValue;
	}
	
	/**
	 * Quotes are stripped only when both ends carry one and the length is above 1: "\"abc\""
	 * becomes abc, "\"\"" becomes an empty string, a lone quote is left unchanged.
	 */
	public static String removeDoubleQuotes(String operator) {
		if (operator == null) return null;
    	int len = operator.length();
		if ( len > 1 && operator.charAt(0) == '"' && operator.charAt(len-1) == '"')
		{
				operator = operator.substring(1, len-1);
		}
		return operator;
	}
	
	public static boolean isPermissionGranted(Context context, String permissionString) {
		if (ContextCompat.checkSelfPermission(context, permissionString)
				== PermissionChecker.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}
	
	public static final long currentTimeMillis() { return System.currentTimeMillis(); }
	public static final void logError(String comp, String message) {BralatroLogger.getInstance().logError(comp, message);};
		
	public final static String utcToTimestamp(long utc) {
		// Values below -1 are returned as plain digits; -1 and above are formatted as date, time
		// and milliseconds, e.g. yyyy-MM-dd HH:mm:ss.SSS, in the default time zone.
		if (utc < -1) {
			return Long.toString(utc);
		} else {
			// The Formatter is closed once its text has been taken so its buffer is released.
			Formatter fmt = new Formatter();
			fmt.format("%tF %tT.%tL", utc, utc, utc);
			String text = fmt.toString();
			fmt.close();
			return text;
		}
	}

	public static String getServiceStateString(int serviceState) {
	    String state = "Unknown (" + serviceState + ")";
	    // Codes outside the array, e.g. 7, give "Unknown (7)" rather than throwing.
	    if (serviceState >=0 && serviceState < SERVICE_STATES.length) {
	        state = SERVICE_STATES[serviceState];
        }
        return state;
    }

    /**
     * Returns the call state string or null for invalid values
     * @param callState The call state as returned by
     *                  {@link TelephonyManager#getCallState()}
     * @return The call state as a string from the values in #CALL_STATES or "Unknown (x)"
     * where x is the call state that was not expected
     */
    public static String getCallStateString(int callState) {
	    String state;
	    // Negative codes give null; 0 to 2 map to labels, and 3 or more give e.g. "Unknown (3)".
	    if (callState >= 0) {
	        state = "Unknown (" + callState + ")";
	        if (callState < CALL_STATES.length) {
	            state = CALL_STATES[callState];
            }
        } else {
	        state = null;
        }
        return state;
    }

    public static boolean isWifiCallingActive(BralatroTelephonyManager tm) {
	    // Both conditions must hold; a null manager or a device lacking isWfcRegistered throws and
	    // lands in the catch, giving false.
	    try {
	        if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_IWLAN &&
                    BralatroTools.callBooleanMethodThroughReflection(tm, "isWfcRegistered")) {
	            return true;
            }
        } catch (Exception e) {
	        return false;
        }
	    return false;
    }

    /**
     * Compatibility function to check for a permission
     * @param context the context
     * @param permission the permission to check
     * @return -1 if there was an invalid arguments, 0 if the permission was granted or
     * -1 if it was denied
     */
    @SuppressLint("ObsoleteSdkInt")
	public static int checkSelfPermission(Context context,
                                          String permission ) {
        if (permission == null || context == null) return -1;
        // From Android M the context checks its own permission; earlier versions ask the package
        // manager about this package, and both return the PackageManager granted or denied
        // constants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission( permission );
        } else {
            return context.getPackageManager().checkPermission(permission, context.getPackageName());
        }
    }

    /**
     * Check if airplane mode enabled
     * @param context the context
     * @return True if the airplane mode is enabled otherwise false. If results are unavailable
     * false is returned
     */
    public static boolean inAirplaneMode(Context context) {
	    try {
            // A missing setting defaults to 0, which reads as airplane mode off.
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (Exception e) {
	        return false;
        }
    }

    public static String getNetworkClass(int networkType) {
	    String technology;
	    // Codes are grouped into four technology labels; e.g. NETWORK_TYPE_HSPA gives "umts", and
	    // any code not listed, such as 0, gives "unknown".
	    switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                technology = TECHNOLOGY_UMTS;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case NETWORK_TYPE_LTE_CA:
            // Wi-Fi calling over IWLAN is grouped with LTE here.
            case 18: //TelephonyManager.NETWORK_TYPE_IWLAN
                technology = TECHNOLOGY_LTE;
                break;
            case 20: //TelephonyManager.NETWORK_TYPE_NR
                technology = TECHNOLOGY_NR;
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                technology = TECHNOLOGY_GSM;
                break;
            default:
                technology = UNKNOWN;
                break;
        }
        return technology;
    }
}
