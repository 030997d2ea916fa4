/*
 * Holds the SDK's configuration in static fields and answers the settings questions the rest of
 * the service asks. updateSettings reads the service's manifest meta-data into those fields, falls
 * back to built-in defaults when no operator is configured, and then decides whether debug logging
 * is on; it must run before the getters give operator-specific answers. Most getters that take a
 * Context start from a static default and let a value from MccServiceRemoteSettings override it
 * when that key exists. Other methods check the SIM against the configured operator codes, build
 * server URLs, and keep the installation id, MSISDN and registration timestamp in a private
 * shared-preferences file.
 */
package com.bralatro.mcc.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.bralatro.datacollectorlib.NetworkStateRepository;
import com.bralatro.datacollectorlib.model.LocationModel;
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.registration.RegistrationDetails;
import com.bralatro.mcc.api.registration.RegistrationManager;
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettings;
import com.bralatro.mcc.api.tools.BralatroLogger;
import com.bralatro.mcc.api.tools.BralatroMobileCountryNetworkCode;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.tools.SdCardTools;
import com.bralatro.timesyncapi.BralatroTime;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.commons.codec.binary.Hex;

/**
 * All members are static, so the configuration is shared by the whole process and each call to
 * updateSettings changes what every later getter returns.
 */
public class MccServiceSettings {

	private static final String TAG = MccServiceSettings.class.getName();

	//DEBUGGER SETTINGS
	@Deprecated
	public static boolean LOG_TO_FILE						= true;
	
	//SHARED PREFERENCE KEYS
	public static final String SHARED_PREFERENCES_NAME		= "com.bralatro.mcc.sdk.SHARED_PREFERNCES";
	public static final String SHARED_PREFERENCES_NAME_TIMESTAMPS = "com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS";
	public static final String SHARED_PREFERENCES_NAME_SETTINGS	  = "com.bralatro.mcc.sdk.SHARED_PREFERNCESsettings";

	//Constants
	public static long LOW_RAM_DEVICE_THRESHOLD 			= 3221225472L; //currently 3GB

	//Arrays
	public static int MAX_CELL_NEIGHBOURS					= 10;
	/**
	 * Default cap read by getMaxWifiHotspots; a remote value of 0 makes getCollectWifiHotspots
	 * return false.
	 */
	public static int MAX_WIFI_HOTSPOTS						= 10;

	//Optional behaviour
	public static boolean ALLOW_COMPETITOR_SIM				= true;

	/**
	 * Forced back to false by updateSettings whenever OPERATOR_MCC ends up 0, because without an
	 * operator country code no SIM can be judged a competitor's.
	 */
	private static boolean DISABLE_WITH_COMPETITOR_SIM		= false;
	/**
	 * When false, isUserRoaming compares the network MCC with OPERATOR_MCC instead of with the
	 * SIM's own MCC.
	 */
	private static boolean USE_SIM_FOR_ROAMING_DETECTION	= true; 

	public static boolean DATA_SIM_COLLECTION_ONLY			= false;
	private static boolean SEND_DATA_OVER_WIFI_ONLY			= false;

	/**
	 * Taken from meta-data and returned as is by getCollectOnlyOperatorCellsEnabled; no remote key
	 * overrides it.
	 */
	private static boolean COLLECT_ONLY_OPERATOR_CELLS		= true;
	private static boolean CLASSIFY_CALL_SETUP_FAILURE		= false;
	private static boolean COLLECT_CELL_CHANGES				= false;
	private static boolean COLLECT_WIFI_EVENTS				= false;
	
	private static boolean COLLECT_AUTO_ALERTS				= false;
	private static boolean COLLECT_CALL_EVENTS				= false;

	private static boolean PERFORM_TEST_ON_START			= false;

	private static boolean ENABLE_INCOGNITO_MODE			= false;
	private static boolean PERFORM_SILENT_REGISTRATION		= true;
	private static boolean ENABLE_ANONYMOUS_REGISTRATION_OPTION	= false;

	//Heartbeat
	private static boolean ENABLE_HEARTBEAT_SCHEDULER		= false;
	private static boolean HEARTBEAT_EXCLUDE_SCREEN_OFF		= false;

	/**
	 * Both sample durations are in milliseconds and are only defaults; the remote keys
	 * Speedtest/UploadSampleDuration and Speedtest/DownloadSampleDuration replace them when
	 * present.
	 */
	private static long UPLOAD_MINIMUM_SAMPLE_DURATION  = 250;  // 250ms
	private static long DOWNLOAD_MINIMUM_SAMPLE_DURATION = 250;

	//Timing
	public static long HEARTBEAT_INTERVAL				= (1000 * 60 * 60); //1 hours
	/**
	 * Both intervals are in milliseconds. Meta-data can replace them only with values of at least
	 * ten minutes, and the remote keys DataSendingInterval and SettingsCheckInterval can replace
	 * them with any value.
	 */
	private static long SEND_DATA_INTERVAL				= (1000 * 60 * 60); //1 hours
	private static long CHECK_SETTINGS_INTERVAL			= (1000 * 60 * 60); //1 hours

	//Location thresholds
	public static long HEARTBEAT_LOCATION_ACCURACY_THRESHOLD	= -1;
	public static long HEARTBEAT_LOCATION_AGE_THRESHOLD			= -1;
	public static long DATA_TEST_LOCATION_ACCURACY_THRESHOLD	= -1;
	public static long DATA_TEST_LOCATION_AGE_THRESHOLD			= -1;
	public static long ALERT_LOCATION_ACCURACY_THRESHOLD 		= 500; //500m
	public static long ALERT_LOCATION_REFRESH_TIMEOUT			= 1000 * 60; //1 minute
	public static long ALERT_LOCATION_AGE_THRESHOLD 			= 1000 * 60 * 5; //5 mins

	public static long HEARTBEAT_PASSIVE_GPS_ACCURACY_THRESHOLD = -1;
	public static long HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M = 5;

	public static String COLLECTION_TYPE				= "bigdata";
	private static String BASE_URL						= "";
	/**
	 * Scheme, host and port of the collection server from the "base_url" meta-data, e.g.
	 * http://127.0.0.1:8480. Empty means https:// plus BASE_URL.
	 */
	private static String SERVER_URL					= "";
	private static int COLLECTION_VERSION				= 1;
	/**
	 * Path segment placed between the server URL and the endpoint name in bigdata collection and
	 * profile URLs.
	 */
	private static String MCC_COLLECT_BASE_BIGDATA	= "mcccollection";
	private static final String AVRO_DATA_COLLECTION_URL = "event";
	private static final String REMOTE_SETTINGS_URL_BIGDATA = "profile";

	//Operator related
	private static int OPERATOR_MCC						= 0;
	/**
	 * Every MNC the operator owns. A SIM belongs to the operator when its MCC equals OPERATOR_MCC
	 * and its MNC matches any entry here.
	 */
	private static int[] OPERATOR_MNC					= new int[] {0};
	private static String OPERATOR_NAME					= "";
	private static String OPERATOR_CODE					= "";
	/**
	 * Still 0 after the meta-data has been read means no operator is configured, and
	 * updateSettings then switches to useDefaultSettings.
	 */
	private static int APP_OPERATOR						= 0;

	private static boolean OPERATOR_SUPPORTS_VOLTE		= false; //supports volte voice calls

	private static String ROAMING_SMS_OPERATOR_NUMBERS	= "";

	private static String PLATFORM						= "android";
	private static String OPERATOR_WIFI_NAME			= "";
	private static String CUSTOM_APP_TYPE				= "";

	/**
	 * Overwrites only the operator identity, BASE_URL and PII_DATA; all other fields keep what the
	 * meta-data set. Because updateSettings calls it after every meta-data read, these values win
	 * over those just read, for example a pii_data value.
	 */
	private static void useDefaultSettings() {
		APP_OPERATOR 					= 100535;
		OPERATOR_NAME 					= "DEFAULT-SDK";
		OPERATOR_CODE 					= "DEFAULT-SDK";
		BASE_URL 						= "collect-default.example";
		
		// "excluded" is one of the three values for which isPiiDataHidden returns true.
		PII_DATA = "excluded";
	}

	/**
	 * Must be called before the getters are relied on. The steps run in a fixed order: base URL
	 * and collection type, operator identity and codes, feature flags, SIM-dependent operator
	 * override, interval limits, default fallback, and finally debug-mode detection. The two try
	 * blocks are independent, so a failure while reading meta-data still lets logging be
	 * configured.
	 */
	public static void updateSettings(Context context) {
		//Load settings from the service meta-data
		try {
			// If the manifest does not declare this service, getServiceInfo throws; the catch
			// below logs it and every field keeps its previous value, and useDefaultSettings is
			// not run.
			ComponentName myService = new ComponentName(context, "com.bralatro.mcc.api.MccService");
			ServiceInfo si = context.getPackageManager().getServiceInfo(myService, PackageManager.GET_META_DATA);
			final Bundle bundle = si.metaData;
			SERVER_URL = bundle != null && bundle.getString("base_url") != null ? bundle.getString("base_url") : "";
			if (bundle != null) {

				// Only "bigdata" or "sql" (any case) is accepted here; any other meta-data value
				// leaves COLLECTION_TYPE unchanged.
				if (bundle.containsKey("collection_type")) {
					String collection_type = bundle.getString("collection_type").toLowerCase();

					if (collection_type.equals("bigdata") || collection_type.equals("sql")) {
						COLLECTION_TYPE 	= collection_type;
					}
				}
				// A remote CollectionType setting, when present, replaces the meta-data choice
				// straight away and is not checked against the two accepted values.
				COLLECTION_TYPE = getCollectionType(context);

				// readBundleInt accepts an Integer or any value whose text parses as an int;
				// anything else leaves 0, which later triggers the defaults.
				APP_OPERATOR 			= readBundleInt(bundle, "app_operator", 0);

				// Set whenever a bundle exists, so getAppType returns this value instead of "api"
				// or "mcc" on that path.
				CUSTOM_APP_TYPE			= "netlogger";
									
				OPERATOR_NAME 			= "OPERATOR-SDK";
				OPERATOR_CODE 			= "OPERATOR-SDK";
				
				OPERATOR_MCC 			= readBundleInt(bundle, "operator_mcc", 0);
				
				ENABLE_INCOGNITO_MODE 			= readBundleBoolean(bundle, "enable_incognito_mode", false);
				ENABLE_ANONYMOUS_REGISTRATION_OPTION 	= readBundleBoolean(bundle, "enable_anonymous_registration_option", false);

				BralatroTools.logInfo("MccServiceSettings", "Setting up for "+OPERATOR_NAME+"("+APP_OPERATOR+")");

				//Operator MNC
				try {
					// "operator_mnc" takes priority over "operator_mncs". Example: "01, 15" splits
					// on commas and their surrounding spaces into "01" and "15", giving {1, 15}.
					// With neither key, the empty string splits into one empty element:
					// OPERATOR_MNC becomes {0}, then parseInt throws and the catch ends the loop.
					String mnc = "";
					if (bundle.containsKey("operator_mnc")) {
						mnc = readBundleString(bundle, "operator_mnc", null);
					} else {
						if (bundle.containsKey("operator_mncs")) {
							mnc = readBundleString(bundle, "operator_mncs", null); //Support for multiple MNCs
						}
					}
					String[] mncStrings = mnc.split("\\s*,\\s*");
					//If multiple MNCs, split into individual numbers on comma delimited string.
					OPERATOR_MNC = new int[mncStrings.length];
					for (int i = 0; i < mncStrings.length; i++) {
						OPERATOR_MNC[i] = Integer.parseInt(mncStrings[i]);
					}
				} catch (Exception e) {}
				
				// Fixed whenever a bundle exists; the "base_url" meta-data value goes to
				// SERVER_URL instead and takes priority when the URLs are built.
				BASE_URL = "collect-operator.example/gateway";

				DISABLE_WITH_COMPETITOR_SIM = readBundleBoolean(bundle, "disable_with_competitor_sim", false);
				DATA_SIM_COLLECTION_ONLY = readBundleBoolean(bundle, "data_sim_collection_only", false);
				ALLOW_COMPETITOR_SIM = readBundleBoolean(bundle, "allow_competitor_sim", true);
				PERFORM_SILENT_REGISTRATION = readBundleBoolean(bundle, "perform_silent_registration", true);
				SILENT_REGISTRATION_REQUIRES_MSISDN = readBundleBoolean(bundle, "silent_registration_requires_msisdn", false);

				SEND_DATA_OVER_WIFI_ONLY = readBundleBoolean(bundle, "send_data_over_wifi_only", false);
				COLLECT_ONLY_OPERATOR_CELLS = readBundleBoolean(bundle, "collect_only_operator_cells", true);

				ENABLE_HEARTBEAT_SCHEDULER 	= readBundleBoolean(bundle, "enable_heartbeat_scheduler", false);

				// Bundle.getString returns null for an absent key, so null is mapped to an empty
				// string for the callers of these two values.
				ROAMING_SMS_OPERATOR_NUMBERS = bundle.getString("roaming_sms_operator_numbers");
				if (ROAMING_SMS_OPERATOR_NUMBERS == null) {
					ROAMING_SMS_OPERATOR_NUMBERS = "";
				}

				OPERATOR_WIFI_NAME			= bundle.getString("operator_wifi_name");
				if (OPERATOR_WIFI_NAME == null) {
					OPERATOR_WIFI_NAME = "";
				}

				CLASSIFY_CALL_SETUP_FAILURE = readBundleBoolean(bundle, "classify_call_setup_failure", false);

				COLLECT_CELL_CHANGES		= readBundleBoolean(bundle, "collect_cell_changes", false);

				USE_SIM_FOR_ROAMING_DETECTION = readBundleBoolean(bundle, "use_sim_for_roaming_detection", true);
				
				COLLECT_AUTO_ALERTS			= readBundleBoolean(bundle, "collect_auto_alerts", false);
				COLLECT_CALL_EVENTS = readBundleBoolean(bundle, "collect_call_events", false);
				
				BACKGROUND_MONITORING_DISABLED	= readBundleBoolean(bundle, "disable_background_monitoring", false);

				// Either value may stay null here; getPiiDataSetting turns a null PII_DATA into an
				// empty string.
				PII_DATA = bundle.getString("pii_data");
				PII_REGISTRATION_URL = bundle.getString("pii_registration_url");

				if (bundle.containsKey("external_settings_keys")) {
					EXTERNAL_SETTINGS_KEYS = bundle.getString("external_settings_keys");
				} else {
					EXTERNAL_SETTINGS_KEYS = "";
				}

				// Must run after OPERATOR_MCC and OPERATOR_MNC are parsed, because
				// isUsingOperatorSim compares the SIM against them. Only a positive value is used,
				// and only when the SIM is the operator's.
				if (bundle.containsKey("app_operator_for_operator_sims")) {
					int appOperatorForOperatorSims = bundle.getInt("app_operator_for_operator_sims", -1);
					if (appOperatorForOperatorSims > 0) {
						if (isUsingOperatorSim(context)) {
							APP_OPERATOR = appOperatorForOperatorSims;
						}
					}
				}

				// With no operator country code, every SIM would count as a competitor's, so
				// disabling on a competitor SIM is switched off.
				if (OPERATOR_MCC == 0) {
					DISABLE_WITH_COMPETITOR_SIM = false;
				}

				// Ten minutes is 600000 ms. Example: a value of 300000 is ignored and the one-hour
				// default stays, while 900000 is taken. An absent or unparsable key gives 0 and is
				// also ignored.
				long sendDataIntervalTemp = readBundleInt(bundle, "send_data_interval", 0);
				if (sendDataIntervalTemp >= 10 * 60 * 1000) {
					SEND_DATA_INTERVAL = sendDataIntervalTemp;
				}

				long checkSettingsIntervalTemp = readBundleInt(bundle, "settings_check_interval", 0);
				if (checkSettingsIntervalTemp >= 10 * 60 * 1000) {
					CHECK_SETTINGS_INTERVAL = checkSettingsIntervalTemp;
				}	    										                              
			
				//No operator configured, use the defaults
				if (APP_OPERATOR == 0) {
					useDefaultSettings();
				}
			} else {
				// No meta-data at all: CUSTOM_APP_TYPE is not set on this path, so getAppType
				// returns "api", since the default APP_OPERATOR exceeds 100000.
				useDefaultSettings();
			}
		} catch (Exception e) {
			// Fields assigned before the failure keep their new values and the rest keep their old
			// ones; defaults are not applied on this path.
			BralatroTools.logException("MccServiceSettings", e);
		}

		try {
			// Debug mode is turned on by the first of three checks that succeeds: a specific
			// package name (or a companion package name plus a marker file in its external files
			// directory), then a system property, then the presence of a separate installed
			// package.
			boolean debugMode = false;
			
			String packageName = context.getApplicationInfo().packageName;
			if (packageName != null) {
				if (packageName.equals("com.bralatro.aptusdemodev")) {
					debugMode = true;
				} else if (packageName.equals("com.bralatro.aptusdemo")) {
					//We can override the debug mode with a one in the external files
					String debuggerMcc = context.getExternalFilesDir(null) + "/BralatroDebugger";
					File file = new File(debuggerMcc);
					if (file.exists()) {
						debugMode = true;
					}
				}
			}

			if (!debugMode) {
				//Secondary check
				String shouldDebug = null;
				// SystemProperties is reached through reflection; any failure leaves shouldDebug
				// null, which counts as not debugging.
				try {
					@SuppressWarnings("rawtypes")
					Class systemProperties = Class.forName("android.os.SystemProperties");
					@SuppressWarnings("unchecked")
					Method get = systemProperties.getMethod("get", new Class[] { String.class });
					String[] params = new String[] { "debug.bralatro.debugger" };
					shouldDebug = (String) get.invoke(systemProperties, (Object[]) params);
				} catch (Exception e) {}

				// Only the exact lowercase string "true" enables debug mode here.
				if (shouldDebug != null && shouldDebug.equals("true")) {
					debugMode = true;
				}
			}

			boolean hasDebuggerInstalled = false;
			if (!debugMode) {
				try {
					// getPackageInfo throws when the package is not installed; the empty catch
					// keeps hasDebuggerInstalled false.
					hasDebuggerInstalled = (context.getPackageManager().getPackageInfo("com.bralatro.debugger", PackageManager.GET_ACTIVITIES) != null);
				} catch (Exception e) {}
			}

			if (hasDebuggerInstalled) {
				debugMode = true;
			}

			// updateSettings only ever sets DEBUG_MODE_ENABLED to true, so once set it stays on
			// for the process.
			if (debugMode) {
				DEBUG_MODE_ENABLED = true;

				// The meta-data is read again here; if the bundle is null, DEBUG_SETTINGS keeps
				// its previous value.
				ComponentName myService = new ComponentName(context, "com.bralatro.mcc.api.MccService");
				ServiceInfo si = context.getPackageManager().getServiceInfo(myService, PackageManager.GET_META_DATA);
				final Bundle bundle = si.metaData;
				if (bundle != null) {
					if (bundle.containsKey("debug_settings")) {
						DEBUG_SETTINGS = bundle.getString("debug_settings");
					} else {
						DEBUG_SETTINGS = "";
					}
				}

				BralatroLogger logger = BralatroLogger.getInstance();
				// A null or empty log directory, or one starting with a fixed prefix, is replaced
				// so debug logs go to the "aptus" directory.
				if (logger.getLogDirectory() == null || logger.getLogDirectory().startsWith("BralatroLogger") || logger.getLogDirectory().length() == 0) {
					logger.setLogDirectory("aptus");
				}
				logger.setLogToConsole(true);
				logger.setLogToFile(true);
				logger.setContext(context);
			} else {
				BralatroLogger logger = BralatroLogger.getInstance();
				logger.setLogToConsole(false);
				logger.setLogToFile(false);
			}
		} catch (Exception e) {
			// Any failure while detecting debug mode or reading debug settings also turns logging
			// off.
			BralatroLogger logger = BralatroLogger.getInstance();
			logger.setLogToConsole(false);
			logger.setLogToFile(false);
		}
	}

	/**
	 * Static initialisers run in source order when the class loads, before any method can run, so
	 * fields declared below updateSettings still hold their defaults when it first runs.
	 */
	private static boolean SILENT_REGISTRATION_REQUIRES_MSISDN = false;
	private static String EXTERNAL_SETTINGS_KEYS = "";
	
	/**
	 * Overrides the meta-data value only until the next updateSettings call, which reads it from
	 * the bundle again; the Context is not used.
	 */
	public static void setSilentRegistrationRequiresMsisdn(Context context, boolean b) {
		SILENT_REGISTRATION_REQUIRES_MSISDN = b;
	}

	/**
	 * Like the setter above, replaced on the next updateSettings call.
	 */
	public static final void setPerformSilentRegistration(Context context, boolean b) {
		PERFORM_SILENT_REGISTRATION = b;
	}

	/**
	 * Null, empty or "0" removes the stored key instead of saving it, so getMsisdn then falls
	 * through to the override_phonenum preference.
	 */
	public static void setMsisdn(Context mContext, String msisdn) {
		try {
			SharedPreferences prefs = mContext.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();

			if (msisdn == null || msisdn.length() == 0 || msisdn.equals("0")) {
				editor.remove("msisdn");
			} else {
				editor.putString("msisdn", msisdn);
			}

			// apply writes asynchronously, but the in-memory SharedPreferences is updated at once,
			// so an immediate getMsisdn sees the change.
			editor.apply();
		} catch (Exception e) {}
	}

	/**
	 * Stored as a long under registration_timestamp; getLastRegistrationTimestamp returns 0 when
	 * it was never set.
	 */
	public static void setLastRegistrationTimestamp(Context mContext, long timestamp) {
		try {
			SharedPreferences prefs = mContext.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("registration_timestamp", timestamp);
			editor.apply();
		} catch (Exception e) {}
	}

	/**
	 * Like the other setters, replaced on the next updateSettings call.
	 */
	public static void setIncognitoMode(Context context, boolean on) {
		ENABLE_INCOGNITO_MODE = on;
	}

	/**
	 * Returns the text of any value type via toString. An absent key gives def; a key mapped to
	 * null throws inside the try and also gives def.
	 */
	private static String readBundleString(Bundle bundle, String key, String def) {
		String ret = def;
		try {
			if (bundle != null && key != null) {
				if (bundle.containsKey(key)) {
					ret = bundle.get(key).toString();
				}
			}
		} catch (Exception e) {}
		return ret;
	}

	/**
	 * Integer and Long values are converted directly and other types are parsed from their text,
	 * for example the String "5000" gives 5000; text that does not parse keeps def.
	 */
	private static long readBundleLong(Bundle bundle, String key, long def) {
		long ret = def;
		try {
			if (bundle != null && key != null) {
				if (bundle.containsKey(key)) {
					Object obj = bundle.get(key);
					if (obj instanceof Integer) {
						ret = ((Integer)obj).longValue();
					} else if (obj instanceof Long) {
						ret = (Long)obj;
					} else {
						ret = Long.parseLong(obj.toString());
					}
				}
			}
		} catch (Exception e) {}
		return ret;
	}

	/**
	 * Non-Integer values are parsed from their text, so a Long 5 gives 5, but a Long larger than
	 * an int fails to parse and keeps def.
	 */
	private static int readBundleInt(Bundle bundle, String key, int def) {
		int ret = def;
		try {
			if (bundle != null && key != null) {
				if (bundle.containsKey(key)) {
					Object obj = bundle.get(key);
					if (obj instanceof Integer) {
						ret = (Integer)obj;
					} else {
						ret = Integer.parseInt(obj.toString());
					}
				}
			}
		} catch (Exception e) {}
		return ret;
	}

	/**
	 * Double and Float are widened directly; other types are parsed from text, so an Integer 3
	 * gives 3.0.
	 */
	private static double readBundleDouble(Bundle bundle, String key, double def) {
		double ret = def;
		try {
			if (bundle != null && key != null) {
				if (bundle.containsKey(key)) {
					Object obj = bundle.get(key);
					if (obj instanceof Double) {
						ret = (Double)obj;
					} else if (obj instanceof Float) {
						ret = (Float)obj;
					} else {
						ret = Double.parseDouble(obj.toString());
					}
				}
			}
		} catch (Exception e) {}
		return ret;
	}

	/**
	 * A Boolean is used as is; otherwise the text is matched without regard to case against
	 * true/1/yes and false/0/no. Example: "YES" gives true, while "Y" matches neither and keeps
	 * def.
	 */
	private static boolean readBundleBoolean(Bundle bundle, String key, boolean def) {
		boolean ret = def;
		try {
			if (bundle != null && key != null) {
				if (bundle.containsKey(key)) {
					Object obj = bundle.get(key);
					if (obj instanceof Boolean) {
						ret = (Boolean)obj;
					} else {
						String str = obj.toString();
						if (str.equalsIgnoreCase("true") || str.equalsIgnoreCase("1") || str.equalsIgnoreCase("yes")) {
							ret = true;
						} else if (str.equalsIgnoreCase("false") || str.equalsIgnoreCase("0") || str.equalsIgnoreCase("no")) {
							ret = false;
						}
					}
				}
			}
		} catch (Exception e) {}
		return ret;
	}

	/**
	 * Writes only in debug mode and only for a non-empty URL; errors while saving are ignored so
	 * logging cannot break the request path.
	 */
	public static final void logRequest(Context context, String filename, String url, String request, String response) {
		if (DEBUG_MODE_ENABLED && url != null && url.length() > 0) {
			try {
				String dir = BralatroLogger.getInstance().getLogDirectory();
				if (dir == null || dir.length() == 0) {
					dir = "aptus";
				}
				// The file holds the URL, body and response as plain text under fixed headings,
				// encoded with the platform default charset by getBytes.
				String content = "Request:\n" + url + "\n\nBody:\n" + request + "\n\nResponse:\n" + response;
				byte[] bytes = content.getBytes();
				String file = SdCardTools.savesBytesToFile(dir, filename, bytes);
				SdCardTools.registerFile(context, file);
			} catch (Exception e) {}	
		}
	}
	
	/**
	 * On an exception isUsingCompetitorSim returns false, so this returns true and the SIM is
	 * treated as the operator's.
	 */
	public static boolean isUsingOperatorSim(Context context) {
		return !isUsingCompetitorSim(context, false);
	}

	/**
	 * With compareAgainstAllowed false, any SIM that is not the operator's counts as a
	 * competitor's. With it true, a SIM from another country is not counted. Example with
	 * OPERATOR_MCC 234 and MNCs {10, 15}: SIM 234/20 gives true either way, while SIM 262/1 gives
	 * false when comparing against allowed and true otherwise.
	 */
	public static boolean isUsingCompetitorSim(Context context, boolean compareAgainstAllowed) {
		try {
			BralatroMobileCountryNetworkCode code = BralatroTools.getSimMccMncInt(context);
			int sim_mcc = code.getMcc();
			int sim_mnc = code.getMnc();

			// Any single MNC match is enough to return false; falling out of the loop means same
			// country, other network.
			if (sim_mcc == OPERATOR_MCC) {
				for (int i = 0; i < OPERATOR_MNC.length; i++) {
					if (sim_mnc == OPERATOR_MNC[i]) {
						return false;
					}
				}
			} else if (compareAgainstAllowed) {
				return false;
			}
			// Reached when the MCC matches but no MNC does, or when the MCC differs and
			// compareAgainstAllowed is false.
			return true;
		} catch (Exception e) {}
		// Any exception, such as no readable SIM, makes the SIM count as not a competitor's.
		return false;
	}

	/**
	 * Default form: SIMs from other countries are allowed and are not counted as competitor SIMs.
	 */
	public static boolean isUsingCompetitorSim(Context context) {
		return isUsingCompetitorSim(context, true);
	}

	/**
	 * Roaming means the serving network's MCC is known (greater than 0) and differs from the
	 * reference MCC. Only country codes are compared, so a different network in the same country
	 * is not roaming. Errors give false.
	 */
	public static boolean isUserRoaming(Context context) {
		try {
			int[] network_mcc_mnc = BralatroTools.getNetworkMccMncInt(context);

			BralatroMobileCountryNetworkCode code = BralatroTools.getSimMccMncInt(context);

			// The SIM code is replaced by one carrying OPERATOR_MCC, so the comparison becomes
			// network country against operator country.
			if (!USE_SIM_FOR_ROAMING_DETECTION) {
				code = code.copy(OPERATOR_MCC, code.getMnc());
			}

			int sim_mcc = code.getMcc();

			if (network_mcc_mnc[0] > 0 && network_mcc_mnc[0] != sim_mcc) {
				return true;
			}
		} catch (Exception e) {}

		return false;
	}

	/**
	 * Filled from the pii_data and pii_registration_url meta-data; useDefaultSettings sets
	 * PII_DATA to "excluded".
	 */
	public static String PII_DATA						= "";
	public static String PII_REGISTRATION_URL			= "";

	/**
	 * True for "excluded", "msisdn_only" or "secured" in any case; an empty or unset value gives
	 * false.
	 */
	public static boolean isPiiDataHidden() {
		return (getPiiDataSetting().equalsIgnoreCase("excluded") ||
				getPiiDataSetting().equalsIgnoreCase("msisdn_only") ||
				getPiiDataSetting().equalsIgnoreCase("secured"));
	}

	/**
	 * Compares a concatenated MCC+MNC string against each configured MNC in turn. Example:
	 * OPERATOR_MCC 234 with MNC 5 builds "23405" and MNC 15 builds "23415"; a three-digit MNC such
	 * as 100 gives "234100".
	 */
	public static boolean isOperatorSim(String simOperatorCode) {
		if (simOperatorCode == null) {
			return false;
		}

		for (int i = 0; i < OPERATOR_MNC.length; i++) {
			String mnc = String.valueOf(OPERATOR_MNC[i]);
			// Single-digit MNCs are padded to two digits so they match the usual five-digit SIM
			// operator string.
			if (mnc.length() <= 1) { //Pad single digit MNCs
				mnc = "0" + mnc;
			}
			String operatorCode = String.valueOf(OPERATOR_MCC) + mnc;

			BralatroLogger.getInstance().log("isOperatorSim", "Comparing "+simOperatorCode+" with "+operatorCode);

			if (simOperatorCode.equals(operatorCode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Numeric form of the check above; no padding is needed because the values are compared as
	 * ints.
	 */
	public static boolean isOperatorSim(int mcc, int mnc) {
		if (mcc == OPERATOR_MCC) { 
			for (int i = 0; i < OPERATOR_MNC.length; i++) {
				if (mnc == OPERATOR_MNC[i]) {
					return true;
				}
			}
		} 
		
		return false;
	}

	/**
	 * Compares case-sensitively, so a remote CollectionType of "BigData" leads to the SQL-style
	 * URLs.
	 */
	public static boolean isBigData() {
		return COLLECTION_TYPE.equals("bigdata");
	}

	public static boolean isAnonymousRegistrationEnabled() {
		return ENABLE_ANONYMOUS_REGISTRATION_OPTION;
	}

	/**
	 * Same pattern as the other remote getters: the static default is used unless
	 * MccServiceRemoteSettings holds the key, in which case its long value replaces it.
	 */
	public static long getVideoStreamSessionSequenceDuration(Context context) {
		long duration = VIDEOSTREAM_SEQUENCE_DURATION;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("VideoStreamSession/SequenceDuration") != null) {
			duration = (long) settings.getSettingLongValue("VideoStreamSession/SequenceDuration");
		}

		return duration;
	}
	/**
	 * Default sequence length in milliseconds, used when no VideoStreamSession/SequenceDuration
	 * remote setting exists.
	 */
	public static long VIDEOSTREAM_SEQUENCE_DURATION		= 20000; //20s

	public static long getUploadMinimumSampleDuration(Context context) {
		long uploadMinimumSampleDuration = UPLOAD_MINIMUM_SAMPLE_DURATION;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Speedtest/UploadSampleDuration") != null) {
			uploadMinimumSampleDuration = (long) settings.getSettingLongValue("Speedtest/UploadSampleDuration");
		}

		return uploadMinimumSampleDuration;
	}

	/**
	 * Looks in three places in order: the SDK's own preferences, then the app's default
	 * preferences, which are copied across, then a freshly built id. Any exception falls back to a
	 * plain random UUID.
	 */
	public static final String getUniqueInstallationId(Context mContext) {
		try {
			// let's search previous id
			SharedPreferences prefs = mContext.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
			String strIMEI_MD5 = null;
			// Once stored, the id is returned unchanged on every later call.
			if (prefs != null && prefs.contains("unique_installation_id") ) {
				strIMEI_MD5 = prefs.getString("unique_installation_id","0");
				return strIMEI_MD5;
			}
			// let's compute new id
			String possibleId = null;
			// A value of one character or less, such as the "0" default, is not copied across, and
			// a new id is built instead.
			SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
			if (defaultSharedPreferences != null && defaultSharedPreferences.contains("unique_installation_id"))	{
				possibleId = defaultSharedPreferences.getString("unique_installation_id","0");
				if (possibleId != null && possibleId.length() > 1) {
					SharedPreferences.Editor prefsEditor = prefs.edit();
					prefsEditor.putString("unique_installation_id", possibleId);
					prefsEditor.apply();
					return possibleId;
				}
			}
			// let's create the install id
			String uuid = UUID.randomUUID().toString().replace("-","");
			Long time = BralatroTime.currentTimeMillis() % (60 * 60 * 1000);
			possibleId = uuid+Long.toHexString(time);
			if (possibleId.length() % 2 == 1) {
				possibleId = "0" + possibleId;
			}
			byte[] bOutput = Hex.decodeHex(possibleId.toCharArray());
			// trim removes the line terminator that Base64.DEFAULT adds to its output.
			strIMEI_MD5 = Base64.encodeToString(bOutput, Base64.DEFAULT).trim();
			SharedPreferences.Editor prefsEditor = prefs.edit();
			prefsEditor.putString("unique_installation_id", strIMEI_MD5);
			prefsEditor.apply();
			return strIMEI_MD5;
		} catch (Exception ex) {
			BralatroTools.logException("MccServiceSettings getUniqueInstallationId()", ex);
			return fallbackInstallationId(mContext);
		}
	}

	/**
	 * Returns null when no SnrConfig remote setting exists; there is no static default.
	 */
	public static String getSnrConfig(Context context) {
		String snrConfig = null;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("SnrConfig") != null) {
			snrConfig = settings.getStringSetting("SnrConfig", null);
		}

		return snrConfig;
	}

	public static boolean getSilentRegistrationRequiresMsisdn() {
		return SILENT_REGISTRATION_REQUIRES_MSISDN;
	}

	/**
	 * Unlike the meta-data path, a remote SettingsCheckInterval is not held to the ten-minute
	 * minimum.
	 */
	public static long getSettingsCheckDefault(Context context) {
		long check = CHECK_SETTINGS_INTERVAL;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("SettingsCheckInterval") != null) {
			check = (long) settings.getSettingLongValue("SettingsCheckInterval");
		}

		return check;
	}

	public static boolean getSendDataOnWifiOnly(Context context) {
		boolean sendDataOnWifiOnly = SEND_DATA_OVER_WIFI_ONLY;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("SendDataOverWifiOnly") != null) {
			sendDataOnWifiOnly = settings.getSettingBooleanValue("SendDataOverWifiOnly");
		}

		return sendDataOnWifiOnly;
	}

	/**
	 * The raw string value of the TestScript setting, or null when it is absent.
	 */
	public static String getScheduledTestScript(Context context) {
		String scheduledTestScript = null;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);

		if (settings.getSetting("TestScript") != null) {
			scheduledTestScript = settings.getSetting("TestScript").getValue();
		}

		return scheduledTestScript;
	}

	/**
	 * Null when the setting is absent, so callers have to tell no list apart from an empty one.
	 */
	public static ArrayList<String> getRequestCellInfoBlocklistModels(Context context) {
		ArrayList<String> requestCellInfoBlocklistModels = null;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);

		if (settings.getSetting("RequestCellInfoBlocklistModels") != null) {
			requestCellInfoBlocklistModels = settings.getSettingStringArrayListValue("RequestCellInfoBlocklistModels", true);
		}

		return requestCellInfoBlocklistModels;
	}

	private static String getServerUrl() {
		return SERVER_URL.isEmpty() ? "https://" + BASE_URL : SERVER_URL;
	}

	/**
	 * Bigdata gives server/mcccollection/profile. Otherwise the path is
	 * server/AptusSettings/v1/appOperator/, then registrationId/msisdn when registered or 0 when
	 * not, then appType. In both cases a last-known latitude and longitude is appended as a query
	 * string when available.
	 */
	public static String getRemoteSettingsUrl(Context context) {
		String remoteSettingsUrl = null;

		if (MccServiceSettings.isBigData()) {
			remoteSettingsUrl = getServerUrl()+"/"+MCC_COLLECT_BASE_BIGDATA+"/"+REMOTE_SETTINGS_URL_BIGDATA;
		} else {
			remoteSettingsUrl = getServerUrl();

			remoteSettingsUrl += "/AptusSettings";
			remoteSettingsUrl += "/v"+MccServiceSettings.COLLECTION_VERSION;
			remoteSettingsUrl += "/"+MccServiceSettings.getAppOperator();

			RegistrationManager registrationManager = RegistrationManager.getInstance(context);
			RegistrationDetails registrationDetails = registrationManager.getRegistrationDetails();

			// The registration id segment is appended before the try, so a failure while encoding
			// the MSISDN leaves the URL without that segment.
			if (registrationDetails.isRegistered()) {
				remoteSettingsUrl += "/"+registrationDetails.getRegistrationId();
				try {
					String msisdn;
					
					// In secured PII mode the installation id is sent in the MSISDN position;
					// otherwise an empty MSISDN is sent as "0" so the path keeps the same number
					// of segments.
					if (MccServiceSettings.getPiiDataSetting().equalsIgnoreCase("secured")) {
						msisdn = URLEncoder.encode(registrationDetails.getInstallationId(), "UTF-8");
					} else {
						if (registrationDetails.getMsisdn() == null || registrationDetails.getMsisdn().isEmpty()) {
							msisdn = "0";
						} else {
							msisdn = URLEncoder.encode(registrationDetails.getMsisdn(), "UTF-8");
						}
					}
					
					remoteSettingsUrl += "/" + msisdn;
				} catch (Exception ex) {
					BralatroTools.logException(TAG, ex);
				}
			} else {
				remoteSettingsUrl += "/" + "0";
			}

			// If encoding fails, the app type segment is left out and only the exception is
			// logged.
			String appType = "";
			try {
				appType = MccServiceSettings.getAppType();
				appType = URLEncoder.encode(appType, "UTF-8");
				remoteSettingsUrl += "/" + appType;
			} catch (Exception ex) {
				BralatroTools.logException(TAG, ex);
			}
		}

		// The query is added only when both coordinates are non-null; any error just leaves it
		// out.
		try {
			NetworkStateRepository repo = NetworkStateRepository.Companion.getInstance(context);
			LocationModel location = repo.getLocationSource().getLastKnownLocation();
			if (location != null && location.getLatitude() != null && location.getLongitude() != null)
				remoteSettingsUrl += ("?lat=" + location.getLatitude() + "&lon=" + location.getLongitude());
		} catch (Exception ex) {
			BralatroTools.logException(TAG, ex);
		}

		return remoteSettingsUrl;
	}
	
	/**
	 * Path is server/Registration/v1/appOperator/deviceLanguage/android, then the token when one
	 * is given, then an optional lat/lon query taken from the last known location.
	 */
	public static String getRegistrationUrl(String registrationToken, Context context) {
		String registrationUrl = getServerUrl();

		registrationUrl += "/Registration";
		registrationUrl += "/v"+MccServiceSettings.COLLECTION_VERSION;
		registrationUrl += "/"+MccServiceSettings.getAppOperator();
		registrationUrl += "/"+BralatroTools.getDeviceLanguage();
		registrationUrl += "/"+MccServiceSettings.PLATFORM;

		if (registrationToken != null) {
			registrationUrl += "/" + registrationToken;
		}

		try {
			NetworkStateRepository repo = NetworkStateRepository.Companion.getInstance(context);
			LocationModel location = repo.getLocationSource().getLastKnownLocation();
			if (location != null && location.getLatitude() != null && location.getLongitude() != null)
				registrationUrl += ("?lat=" + location.getLatitude() + "&lon=" + location.getLongitude());
		} catch (Exception ex) {
			BralatroTools.logException(TAG, ex);
		}

		return registrationUrl;
	}
	
	/**
	 * Integer.MIN_VALUE serves as the not-found marker: the result is null both when the setting
	 * is absent and when reading it yields MIN_VALUE.
	 */
	public static Integer getProfileId(Context context) {
		int profileId = Integer.MIN_VALUE;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);

		if (settings.getSetting("ProfileId") != null) {
			profileId = settings.getSettingIntValue("ProfileId", profileId);

			if (profileId != Integer.MIN_VALUE) {
				return profileId;
			}
		}

		return null;
	}

	public static String getPiiRegistrationUrl() {
		return PII_REGISTRATION_URL;
	}
	
	/**
	 * Never returns null, so callers can call equalsIgnoreCase on the result directly.
	 */
	public static String getPiiDataSetting() {
		return PII_DATA != null ? PII_DATA : "";
	}

	public static boolean getPerformTestOnStart(Context context) {
		boolean performTestOnStart = PERFORM_TEST_ON_START;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("DataTest/PerformTestOnStart") != null) {
			performTestOnStart = settings.getSettingBooleanValue("DataTest/PerformTestOnStart");
		}

		return performTestOnStart;
	}

	public static boolean getPerformSilentRegistration() {
		return PERFORM_SILENT_REGISTRATION;
	}
	
	public static long getPassiveGpsMinimumDistanceM(Context context) {
		long passiveGpsMinimumDistance = HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Heartbeat/PassiveGpsMinimumDistanceM") != null) {
			passiveGpsMinimumDistance = settings.getSettingLongValue("Heartbeat/PassiveGpsMinimumDistanceM");
		}

		return passiveGpsMinimumDistance;
	}

	/**
	 * Without its own remote key the passive GPS interval follows getHeartbeatInterval, which may
	 * itself come from the remote Heartbeat/Interval setting.
	 */
	public static long getPassiveGpsInterval(Context context) {
		long passiveGpsInterval;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Heartbeat/PassiveGpsInterval") != null) {
			passiveGpsInterval = settings.getSettingLongValue("Heartbeat/PassiveGpsInterval");
		} else {
			passiveGpsInterval = getHeartbeatInterval(context);
		}

		return passiveGpsInterval;
	}

	public static long getPassiveGpsAccuracyThreshold(Context context) {
		long passiveGpsAccuracyThreshold = HEARTBEAT_PASSIVE_GPS_ACCURACY_THRESHOLD;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Heartbeat/PassiveGpsAccuracyThreshold") != null) {
			passiveGpsAccuracyThreshold = settings.getSettingLongValue("Heartbeat/PassiveGpsAccuracyThreshold");
		}

		return passiveGpsAccuracyThreshold;
	}

	public static boolean getOperatorSupportsVolte(Context context) {
		boolean operatorSupportsVolte = OPERATOR_SUPPORTS_VOLTE;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Operator/SupportsVolte") != null) {
			operatorSupportsVolte = settings.getSettingBooleanValue("Operator/SupportsVolte");
		}

		return operatorSupportsVolte;
	}

	public static String getOperatorName() {
		return OPERATOR_NAME;
	}

	public static String getOperatorCode() {
		return OPERATOR_CODE;
	}

	public static String getOnDemandTestScript(Context context) {
		String onDemandTestScript = null;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("OnDemandTestScript") != null) {
			onDemandTestScript = settings.getSetting("OnDemandTestScript").getValue();
		}

		return onDemandTestScript;
	}

	/**
	 * Values of "0" or empty in either preference store count as no MSISDN. Any exception returns
	 * an empty string rather than null.
	 */
	public static final String getMsisdn(Context mContext) {
		try {
			String msisdn = "";
			SharedPreferences prefs = mContext.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
			if (prefs != null && prefs.contains("msisdn") ) {
				msisdn = prefs.getString("msisdn","0");
				if (msisdn.length() <= 0 || msisdn.equals("0")) {
					msisdn = "";
				}
			}

			// The override_phonenum value from the app's default preferences is copied into the
			// SDK's store, so later calls find it there first.
			if (msisdn == null || msisdn.length() == 0 || msisdn.equals("0")) {
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
				if (pref != null && pref.contains("override_phonenum")) {
					String temp = pref.getString("override_phonenum", "");
					if (temp != null && temp.length() > 0 && !temp.equals("0")) {
						setMsisdn(mContext, temp);
						return temp;
					}
				}
			}
			return msisdn;
		} catch (Exception ex) {
			BralatroTools.logException("MccServiceSettings", ex);
		}
		return "";
	}

	public static int getMaxWifiHotspots(Context context) {
		int maxWifiHotspots = MAX_WIFI_HOTSPOTS;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("MaxWifiHotspots") != null) {
			maxWifiHotspots = settings.getSettingIntValue("MaxWifiHotspots");
		}

		return maxWifiHotspots;
	}

	public static int getMaxCellNeighbours(Context context) {
		int maxCellNeighbours = MAX_CELL_NEIGHBOURS;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("MaxCellNeighbours") != null) {
			maxCellNeighbours = settings.getSettingIntValue("MaxCellNeighbours");
		}

		return maxCellNeighbours;
	}

	public static long getLowRamDeviceThreshold(Context context) {
		long lowRamDeviceThreshold = LOW_RAM_DEVICE_THRESHOLD;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("LowRamDeviceThreshold") != null) {
			lowRamDeviceThreshold = settings.getSettingLongValue("LowRamDeviceThreshold");
		}

		return lowRamDeviceThreshold;
	}

	public static long getLastRegistrationTimestamp(Context context) {
		long last_reg_ts = 0;
		try {
			SharedPreferences prefs = context.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
			last_reg_ts = prefs.getLong("registration_timestamp", 0);
		} catch (Exception ex) {}
		return last_reg_ts;
	}

	public static boolean getIncognitoModeEnabled() {
		return ENABLE_INCOGNITO_MODE;
	}

	/**
	 * The SIM's subscriber id is read only when READ_PHONE_STATE is granted, and a non-empty
	 * stored "imsi" other than "0" replaces it. The result is null when the value contains "x",
	 * when the telephony manager cannot be obtained, or when neither source gives a value.
	 */
	public static final String getImsi(Context mContext) {
		try {
			BralatroTelephonyManager telephony;
			try {
				telephony = BralatroTelephonyManager.getInstance(mContext);
			} catch (Exception ex) {
				return null;
			}
			String str = null;

			if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				str =  telephony.getSubscriberId();
			}
			SharedPreferences prefs = mContext.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
			if (prefs != null && prefs.contains("imsi") ) {
				String tmp = prefs.getString("imsi","0");
				if (tmp.length() > 0 && !tmp.equals("0")) {
					str = tmp;
				}
			}
			
			// When no value was found, str is null here and contains throws; the outer catch then
			// returns null.
			if (str.contains("x")) {
				return null;
			} else {
				return str;
			}
			
		} catch (Exception ex) {}

		return null;
	}

	/**
	 * Generates a random installation identifier and stores it in shared preferences.
	 *
	 * @param mContext the application context
	 * @return the identifier or null on error
	 */
	private static String fallbackInstallationId(Context mContext) {
		// Unlike the main path, stores the bare 32-character hex UUID without the time suffix or
		// Base64 step, so later calls to getUniqueInstallationId return it unchanged.
		try {
			String uuid = UUID.randomUUID().toString().replace("-", "");
			SharedPreferences prefs = mContext.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = prefs.edit();
			prefsEditor.putString("unique_installation_id", uuid );
			prefsEditor.apply();
			return uuid;
		} catch (Exception ex) {
			BralatroTools.logException("MccServiceSettings fallbackInstallationId()", ex);
		}
		return null;
	}

	public static boolean getHeartbeatSchedulerEnabled(Context context) {
		boolean enabled = ENABLE_HEARTBEAT_SCHEDULER;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Heartbeat/Enabled") != null) {
			enabled = settings.getSettingBooleanValue("Heartbeat/Enabled");
		}

		return enabled;
	}
	
	/**
	 * Defaults to false with no static field behind it, so only the remote
	 * Heartbeat/PassiveGpsEnabled key can turn it on.
	 */
	public static boolean getHeartbeatPassiveGpsEnabled(Context context) {
		boolean enabled = false;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Heartbeat/PassiveGpsEnabled") != null) {
			enabled = settings.getSettingBooleanValue("Heartbeat/PassiveGpsEnabled");
		}

		return enabled;
	}

	public static long getHeartbeatLocationAgeThreshold(Context context) {
		long locationAgeThreshold = HEARTBEAT_LOCATION_AGE_THRESHOLD;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Heartbeat/LocationAgeThreshold") != null) {
			locationAgeThreshold = settings.getSettingLongValue("Heartbeat/LocationAgeThreshold");
		}

		return locationAgeThreshold;
	}

	public static long getHeartbeatLocationAccuracyThreshold(Context context) {
		long locationAccuracyThreshold = HEARTBEAT_LOCATION_ACCURACY_THRESHOLD;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Heartbeat/LocationAccuracyThreshold") != null) {
			locationAccuracyThreshold = settings.getSettingLongValue("Heartbeat/LocationAccuracyThreshold");
		}

		return locationAccuracyThreshold;
	}

	public static long getHeartbeatInterval(Context context) {
		long interval = HEARTBEAT_INTERVAL;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Heartbeat/Interval") != null) {
			interval = settings.getSettingLongValue("Heartbeat/Interval");
		}

		return interval;
	}

	public static boolean getHeartbeatExcludeScreenOff(Context context) {
		boolean excludeScreenOff = HEARTBEAT_EXCLUDE_SCREEN_OFF;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Heartbeat/ExcludeScreenOff") != null) {
			excludeScreenOff = settings.getSettingBooleanValue("Heartbeat/ExcludeScreenOff");
		}

		return excludeScreenOff;
	}

	/**
	 * Splits on commas without trimming: "a, b" gives "a" and " b". An empty or unset value
	 * returns null rather than an empty list.
	 */
	public static ArrayList<String> getExternalSettingsKeys() {
		try {
			if (MccServiceSettings.EXTERNAL_SETTINGS_KEYS != null && MccServiceSettings.EXTERNAL_SETTINGS_KEYS.length() > 0) {
				String[] split = MccServiceSettings.EXTERNAL_SETTINGS_KEYS.split(",");
				ArrayList<String> keys = new ArrayList<String>();
				if (split != null) {
					for (int i = 0; i < split.length; i++) {
						keys.add(split[i]);
					}
					return keys;
				}
			}
		} catch (Exception ex) {
		}
		return null;
	}

	public static long getDownloadMinimumSampleDuration(Context context) {
		long downloadMinimumSampleDuration = DOWNLOAD_MINIMUM_SAMPLE_DURATION;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("Speedtest/DownloadSampleDuration") != null) {
			downloadMinimumSampleDuration = settings.getSettingLongValue("Speedtest/DownloadSampleDuration");
		}

		return downloadMinimumSampleDuration;
	}
	
	public static boolean getDisableWithCompetitorSim() {
		return DISABLE_WITH_COMPETITOR_SIM;
	}

	public static long getDataTestLocationAgeThreshold(Context context) {
		long locationAgeThreshold = DATA_TEST_LOCATION_AGE_THRESHOLD;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("DataTest/LocationAgeThreshold") != null) {
			locationAgeThreshold = settings.getSettingLongValue("DataTest/LocationAgeThreshold");
		}

		return locationAgeThreshold;
	}

	public static boolean getDataSimCollectionOnly() {
		return DATA_SIM_COLLECTION_ONLY;
	}

	public static long getDataSendingIntervalDefault(Context context) {
		long dataSendingIntervalDefault = SEND_DATA_INTERVAL;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("DataSendingInterval") != null) {
			dataSendingIntervalDefault = settings.getSettingLongValue("DataSendingInterval");
		}

		return dataSendingIntervalDefault;
	}

	public static long getDatTestLocationAccuracyThreshold(Context context) {
		long locationAccuracyThreshold = DATA_TEST_LOCATION_ACCURACY_THRESHOLD;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("DataTest/LocationAccuracyThreshold") != null) {
			locationAccuracyThreshold = settings.getSettingLongValue("DataTest/LocationAccuracyThreshold");
		}

		return locationAccuracyThreshold;
	}

	/**
	 * Bigdata gives server/mcccollection/event. Otherwise the path is
	 * server/AptusCollectionSQL/v1/appOperator, plus the registration id when registered. No
	 * MSISDN or location is added.
	 */
	public static String getCollectionUrl(Context context) {
		String collectionUrl = null;

		if (MccServiceSettings.isBigData()) {
			collectionUrl = getServerUrl()+"/"+MCC_COLLECT_BASE_BIGDATA+"/"+AVRO_DATA_COLLECTION_URL;
		} else {
			collectionUrl = getServerUrl();

			collectionUrl += "/AptusCollectionSQL";
			collectionUrl += "/v"+MccServiceSettings.COLLECTION_VERSION;
			collectionUrl += "/"+MccServiceSettings.getAppOperator();

			RegistrationManager registrationManager = RegistrationManager.getInstance(context);
			RegistrationDetails registrationDetails = registrationManager.getRegistrationDetails();

			if (registrationDetails.isRegistered()) {
				collectionUrl += "/"+registrationDetails.getRegistrationId();
			}
		}

		return collectionUrl;
	}

	/**
	 * Starts from COLLECTION_TYPE, which may already hold a remote value copied in by
	 * updateSettings.
	 */
	public static String getCollectionType(Context context) {
		String collectionType = COLLECTION_TYPE;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("CollectionType") != null) {
			collectionType = settings.getStringSetting("CollectionType");
		}

		return collectionType;
	}
	
	/**
	 * Derived from the cap rather than a flag, so a MaxWifiHotspots of 0 or less turns collection
	 * off.
	 */
	public static boolean getCollectWifiHotspots(Context context) {
		return getMaxWifiHotspots(context) > 0;
	}
	
	public static boolean getCollectWifiEvents(Context context) {
		boolean collectWifiEvents = COLLECT_WIFI_EVENTS;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("WifiEvent/Enabled") != null) {
			collectWifiEvents = settings.getSettingBooleanValue("WifiEvent/Enabled");
		}

		return collectWifiEvents;
	}

	public static boolean getCollectOnlyOperatorCellsEnabled() {
		return COLLECT_ONLY_OPERATOR_CELLS;
	}
	
	/**
	 * As for Wi-Fi, a MaxCellNeighbours of 0 or less turns neighbour collection off.
	 */
	public static boolean getCollectCellNeighbours(Context context) {
		return getMaxCellNeighbours(context) > 0;
	}
	
	public static boolean getCollectCellChanges(Context context) {
		boolean collectCellChanges = COLLECT_CELL_CHANGES;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("CollectCellChanges") != null) {
			collectCellChanges = settings.getSetting("CollectCellChanges").getBooleanValue();
		}

		return collectCellChanges;
	}

	public static boolean getCollectCallEvents(Context context) {
		boolean collectCallEvents = COLLECT_CALL_EVENTS;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("CallEventsEnabled") != null) {
			collectCallEvents = settings.getSettingBooleanValue("CallEventsEnabled");
		}

		return collectCallEvents;
	}
	
	public static boolean getCollectAutoAlerts(Context context) {
		boolean collectAutoAlerts = COLLECT_AUTO_ALERTS;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("AutoAlertsEnabled") != null) {
			collectAutoAlerts = settings.getSettingBooleanValue("AutoAlertsEnabled");
		}

		return collectAutoAlerts;
	}
	
	public static boolean getClassifyCallSetupFailure(Context context) {
		boolean classifyCallSetupFailure = CLASSIFY_CALL_SETUP_FAILURE;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("ClassifyCallSetupFailure") != null) {
			classifyCallSetupFailure = settings.getSetting("ClassifyCallSetupFailure").getBooleanValue();
		}

		return classifyCallSetupFailure;
	}

	/**
	 * Default is ALERT_DURATION_THRESHOLD, ten seconds in milliseconds, unless
	 * AutoAlert/MinimumDuration is set remotely.
	 */
	public static long getAutoAlertMinimumDuration(Context context) {
		long alertDurationThreshold = ALERT_DURATION_THRESHOLD;

		MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);
		if (settings.getSetting("AutoAlert/MinimumDuration") != null) {
			alertDurationThreshold = settings.getSettingLongValue("AutoAlert/MinimumDuration");
		}

		return alertDurationThreshold;
	}

	//Background monitoring settings
	//Default thresholds
	public static long ALERT_SERVICE_CHANGE_THRESHOLD 	= 1000 * 5; //5 secs
	public static long ALERT_DROPPED_CALL_THRESHOLD 	= 1000 * 3; //3 secs
	/**
	 * Used only as the default for getAutoAlertMinimumDuration.
	 */
	public static long ALERT_DURATION_THRESHOLD 		= 1000 * 10; //10 secs

	public static long ALERT_END_DELAY					= 1000 * 5; //5 secs

	public static long ALERT_PROBLEM_CALL_THRESHOLD		= 1000 * 15; //15s

	/**
	 * Example: after useDefaultSettings this gives "3.7.1-DEFAULT-SDK", and after a normal
	 * meta-data load "3.7.1-OPERATOR-SDK".
	 */
	public static String getAptusVersion(Context context) {
		String ver = "3.7.1" + "-" + OPERATOR_CODE;
		return ver;
	}

	/**
	 * A non-empty CUSTOM_APP_TYPE always wins; otherwise operators above 100000 give "api" and the
	 * rest give "mcc". Example: APP_OPERATOR 100535 with no custom type gives "api".
	 */
	public static String getAppType() {
		String appType = "";

		if (MccServiceSettings.APP_OPERATOR > 100000) {
			appType = "api";

			if (CUSTOM_APP_TYPE != null && CUSTOM_APP_TYPE.length() > 0) {
				appType = CUSTOM_APP_TYPE;
			}
		} else {
			appType = "mcc";

			if (CUSTOM_APP_TYPE != null && CUSTOM_APP_TYPE.length() > 0) {
				appType = CUSTOM_APP_TYPE;
			}
		}

		return appType;
	}

	public static int getAppOperator() {
		return MccServiceSettings.APP_OPERATOR;
	}

	public static boolean getAllowCompetitorSim() {
		return ALLOW_COMPETITOR_SIM;
	}
	
	/**
	 * Set from the disable_background_monitoring meta-data on each updateSettings call.
	 */
	public static boolean BACKGROUND_MONITORING_DISABLED = false;
	
	/**
	 * Gates logRequest; set only by the debug-mode detection in updateSettings.
	 */
	public static boolean DEBUG_MODE_ENABLED 		= false;

	//API OPTIONS
	@Deprecated
	public static boolean USE_BACKGROUND_SERVICE			= true;
	/**
	 * Raw text of the debug_settings meta-data, read only when debug mode is on; empty when the
	 * key is absent.
	 */
	public static String DEBUG_SETTINGS						= "";
}
