package com.adobe.marketing.mobile.flutter;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobilePrivacyStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines any functionality needed to convert data and data types between the Flutter Framework and Platform.
 */
public class FlutterACPCoreDataBridge {
    // Event Serialization Keys
    public static final String EVENT_NAME_KEY = "eventName";
    public static final String EVENT_TYPE_KEY = "eventType";
    public static final String EVENT_SOURCE_KEY = "eventSource";
    public static final String EVENT_DATA_KEY = "eventData";

    // Logging Mode values
    public static final String ACP_LOG_LEVEL_ERROR = "ACP_LOG_LEVEL_ERROR";
    public static final String ACP_LOG_LEVEL_WARNING = "ACP_LOG_LEVEL_WARNING";
    public static final String ACP_LOG_LEVEL_DEBUG = "ACP_LOG_LEVEL_DEBUG";
    public static final String ACP_LOG_LEVEL_VERBOSE = "ACP_LOG_LEVEL_VERBOSE";

    // Privacy Status Values
    public static final String ACP_PRIVACY_STATUS_OPT_IN = "ACP_PRIVACY_STATUS_OPT_IN";
    public static final String ACP_PRIVACY_STATUS_OPT_OUT = "ACP_PRIVACY_STATUS_OPT_OUT";
    public static final String ACP_PRIVACY_STATUS_UNKNOWN = "ACP_PRIVACY_STATUS_UNKNOWN";

    // ---------------------------------------------------------------------------------------------
    // Conversion helper methods
    // ---------------------------------------------------------------------------------------------

    /**
     * Creates an instance of Event from the data contained in the input Map.
     *
     * @param eventMap {@link java.util.Map} that may contain
     * <ul>
     *     <li>eventName (String)</li>
     *     <li>eventType (String)</li>
     *     <li>eventSource (String)</li>
     *     <li>eventData (Map)</li>
     * </ul>
     * @return Instance of {@link Event}
     */
    @SuppressWarnings("unchecked")
    static Event eventFromMap(final Map eventMap) {
        // Missing or non-String values become null instead of causing a ClassCastException.
        final String eventName = getNullableString(eventMap, EVENT_NAME_KEY);
        final String eventType = getNullableString(eventMap, EVENT_TYPE_KEY);
        final String eventSource = getNullableString(eventMap, EVENT_SOURCE_KEY);
        // A value that is not a Map, such as a list, is dropped and passed on as null.
        final Map eventData = getNullableMap(eventMap, EVENT_DATA_KEY);

        return new Event.Builder(eventName, eventType, eventSource)
                .setEventData(eventData)
                .build();
    }

    /**
     * Creates a {@code Map} from the instance of {@code Event}, using the same keys
     * that {@link #eventFromMap(Map)} reads.
     *
     * @param event {@link Event} object
     * @return {@link Map} of the Event
     */
    @SuppressWarnings("unchecked")
    static Map mapFromEvent(final Event event) {
        // Uses the same keys that eventFromMap reads, so a map produced here can be turned back
        // into an Event. Values may be null.
        final Map eventMap = new HashMap();
        eventMap.put(EVENT_NAME_KEY, event.getName());
        eventMap.put(EVENT_TYPE_KEY, event.getType());
        eventMap.put(EVENT_SOURCE_KEY, event.getSource());
        eventMap.put(EVENT_DATA_KEY, event.getEventData());

        return eventMap;
    }

    /**
     * Creates a {@link LoggingMode} from the string representation
     *
     * @param loggingModeString logging mode passed from Flutter
     * @return Instance of {@link LoggingMode}
     */
    static LoggingMode loggingModeFromString(final String loggingModeString) {
        // A null string throws NullPointerException because equals is called on the argument.
        if (loggingModeString.equals(ACP_LOG_LEVEL_ERROR)) {
            return LoggingMode.ERROR;
        } else if (loggingModeString.equals(ACP_LOG_LEVEL_WARNING)) {
            return LoggingMode.WARNING;
        } else if (loggingModeString.equals(ACP_LOG_LEVEL_DEBUG)) {
            return LoggingMode.DEBUG;
        } else if (loggingModeString.equals(ACP_LOG_LEVEL_VERBOSE)) {
            return LoggingMode.VERBOSE;
        }

        // Any unrecognised string falls back to DEBUG, the same default that stringFromLoggingMode
        // uses.
        return LoggingMode.DEBUG;
    }

    /**
     * Creates a {@code String} representation of the {@code LoggingMode} supplied
     *
     * @param loggingMode Instance of {@link LoggingMode}
     * @return Logging mode represented as string
     */
    public static String stringFromLoggingMode(final LoggingMode loggingMode) {
        // A null loggingMode throws NullPointerException in the switch. Any constant not listed
        // here maps to DEBUG.
        switch (loggingMode) {
            case ERROR:
                return ACP_LOG_LEVEL_ERROR;
            case WARNING:
                return ACP_LOG_LEVEL_WARNING;
            case DEBUG:
                return ACP_LOG_LEVEL_DEBUG;
            case VERBOSE:
                return ACP_LOG_LEVEL_VERBOSE;
            default:
                return ACP_LOG_LEVEL_DEBUG;
        }
    }

    /**
     * Creates a {@link MobilePrivacyStatus} from the string representation of privacy status
     *
     * @param privacyStatusString privacy status passed from Flutter
     * @return Instance of {@link MobilePrivacyStatus}
     */
    static MobilePrivacyStatus privacyStatusFromString(final String privacyStatusString) {
        // A null string throws NullPointerException. Every other unmatched string, including the
        // UNKNOWN constant, yields UNKNOWN.
        if (privacyStatusString.equals(ACP_PRIVACY_STATUS_OPT_IN)) {
            return MobilePrivacyStatus.OPT_IN;
        } else if (privacyStatusString.equals(ACP_PRIVACY_STATUS_OPT_OUT)) {
            return MobilePrivacyStatus.OPT_OUT;
        }

        return MobilePrivacyStatus.UNKNOWN;
    }

    /**
     * Returns the String representation of MobilePrivacyStatus
     *
     * @param privacyStatus Instance of {@code MobilePrivacyStatus}
     * @return Current state of {@code MobilePrivacyStatus} as String
     */
    static String stringFromPrivacyStatus(final MobilePrivacyStatus privacyStatus) {
        // Uses == comparisons, so a null status returns the UNKNOWN string without throwing.
        if (privacyStatus == MobilePrivacyStatus.OPT_IN) {
            return ACP_PRIVACY_STATUS_OPT_IN;
        } else if (privacyStatus == MobilePrivacyStatus.OPT_OUT) {
            return ACP_PRIVACY_STATUS_OPT_OUT;
        }

        return ACP_PRIVACY_STATUS_UNKNOWN;
    }

    // ---------------------------------------------------------------------------------------------
    // private helper methods
    // ---------------------------------------------------------------------------------------------

    /**
     * Returns a {@link String} associated with the key in the given {@code map}, if one does exist; {@code null} otherwise.
     *
     * @param map {@code Map<String, Object>} containing the data
     * @param key key used to access the {@code String} value in the given {@code map}
     * @return a {@code String} associated with the key in the given {@code map}, if one does exist; {@code null} otherwise.
     */
    private static String getNullableString(final Map map, final String key) {
        // instanceof is false for null, so a key mapped to null yields null. A null map throws
        // NullPointerException.
        return map.containsKey(key) && map.get(key) instanceof String
                ? (String) map.get(key) : null;
    }

    /**
     * Returns a {@link Map} associated with the key in the given {@code map}, if one does exist; {@code null} otherwise.
     *
     * @param map {@code Map<String, Object>} containing the data
     * @param key key used to access the {@code Map} value in the given {@code map}
     * @return a {@code Map} associated with the key in the given {@code map}, if one does exist; {@code null} otherwise.
     */
    @SuppressWarnings("unchecked")
    private static Map getNullableMap(final Map map, final String key) {
        // The nested map is returned as it is, and its keys and values are not checked.
        return map.containsKey(key) && map.get(key) instanceof Map
                ? (Map) map.get(key) : null;
    }
}
