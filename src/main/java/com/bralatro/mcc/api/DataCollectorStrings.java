/*
 * Turns integer state codes from telephony callbacks into readable labels by using each code as an
 * index into a fixed name table. Any code outside its table gives "Unknown (n)" with the number
 * kept, so callers always get a non-null string.
 */
package com.bralatro.mcc.api;

public class DataCollectorStrings {
	
	private static final String[] serviceStateNames = { "in_service", "out_of_service", "emergency_only", "telephony_off" };
	/**
	 * The position in the array is the code, so 13 gives "LTE" and 20 gives "NR". Appending names
	 * keeps the earlier codes stable, but inserting one shifts every later code.
	 */
	private static final String[] networkTypeNames = { "Unknown", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO rev. 0", "EVDO rev. A", "1xRTT", "HSDPA", "HSUPA", "HSPA", "iDen", "EVDO rev. B", "LTE", "eHRPD", "HSPAP", "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR"  };
	private static final String[] dataConnectionStateNames = { "disconnected", "connecting", "connected", "suspended" };
	private static final String[] callStateNames = { "idle", "ringing", "off_hook" };

	public static String getServiceStateString(int serviceState) {
        // The fallback is built first and is only replaced for an in-range index. For example, -1
        // gives "Unknown (-1)", and 4 gives "Unknown (4)" because this table has four entries (0
        // to 3).
        String stateString = "Unknown (" + serviceState + ")";
        if (serviceState >= 0 && serviceState < serviceStateNames.length)
        {
        	stateString = serviceStateNames[serviceState];
        }
        
        return stateString;
    }

    public static String getNetworkTypeString(int networkType) {
        String networkTypeString = "Unknown (" + networkType + ")";
        if (networkType >= 0 && networkType < networkTypeNames.length)
        {
        	networkTypeString = networkTypeNames[networkType];
        }
        
        return networkTypeString;
    }

    public static String getDataConnectionStateString(int dataConnectionState) {
        String dataConnectionStateString = "Unknown (" + dataConnectionState + ")";
        if (dataConnectionState >= 0 && dataConnectionState < dataConnectionStateNames.length)
        {
        	dataConnectionStateString = dataConnectionStateNames[dataConnectionState];
        }
        
        return dataConnectionStateString;
    }

    public static String getCallStateString(int callState) {
        // callStateNames has three entries, so a call state of 3 or more gives "Unknown (3)" and
        // so on.
        String callStateString = "Unknown (" + callState + ")";
        if (callState >= 0 && callState < callStateNames.length)
        {
        	callStateString = callStateNames[callState];
        }
        
        return callStateString;
    }

}
