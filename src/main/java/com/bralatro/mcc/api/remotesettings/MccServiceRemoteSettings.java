/*
 * Holds the remote configuration as one process-wide instance: a table of Setting objects keyed by
 * lower-cased "mccapi/name" strings. xmlRequestString builds the key list sent to the server. The
 * reply XML goes to parseSettingsXml, which merges new or changed values and reacts to each change
 * by rescheduling work or updating telephony. It then drops out-of-range or null values in
 * validateSettings, broadcasts REMOTE_SETTINGS_UPDATED_ACTION and writes the table to a private
 * file. getInstance loads that file on first use, and the typed getters read the table, falling
 * back to defaults when a key is missing.
 */
package com.bralatro.mcc.api.remotesettings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.Lists;
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.tools.FileTools;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.mcc.api.workers.WorkScheduler;
import com.bralatro.timesyncapi.BralatroTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

public class MccServiceRemoteSettings implements Serializable {
	
	private static final long serialVersionUID = 8368525626146122630L;
	/**
	 * Shared instance, created or replaced only inside blocks synchronized on the class.
	 */
	private static MccServiceRemoteSettings instance;
	/**
	 * Prefix for every key; lower-cased, it forms the "mccapi/" part of both table keys and
	 * request keys.
	 */
	public static String SETTINGS_KEY_DOMAIN = "MccApi";
	//Define the settings file that this instance should save to/load from
	private static String settingsFileName = "remote_settings.ser";

	/**
	 * Time of the last merge that changed anything, taken from BralatroTime; only parseSettingsXml
	 * sets it.
	 */
	private long mLastUpdate = 0;
	/**
	 * Extra key names requested after the built-in list; stays null until setExternalSettingsKeys
	 * gets a non-null list.
	 */
	private ArrayList<String> mExternalSettingsKeys = null;
	/**
	 * All current settings keyed by lower-case "domain/name", for example
	 * "mccapi/heartbeat/interval"; this table is what gets saved to and loaded from the settings
	 * file.
	 */
	private Hashtable<String, Setting> mSettings = new Hashtable<>();

	/**
	 * Key names requested from the server. onSettingChanged and getSettingsOfListType pick entries
	 * by index (2, 3, 6, 9, 10, 13, 18, 19, 23, 24, 26), so inserting or reordering entries
	 * changes which keys those paths react to.
	 */
	public static final String[] XML_REQUEST_KEYS = {
			"AutoAlertsEnabled",
			"CollectionType",
			"DataSendingInterval",
			"SettingsCheckInterval",
			"WifiEvent/Enabled",
			"CollectCellChanges",
			"SendDataOverWifiOnly",
			"MaxWifiHotspots",
			"MaxCellNeighbours",
			"RequestCellInfoBlocklistModels",
			"SnrConfig",
			"CallEventsEnabled",
			"ClassifyCallSetupFailure",
			"TestScript",
			"OnDemandTestScript",
			"DataTest/PerformTestOnStart",
			"DataTest/LocationAccuracyThreshold",
			"DataTest/LocationAgeThreshold",
			"Heartbeat/Enabled",
			"Heartbeat/Interval",
			"Heartbeat/LocationAccuracyThreshold",
			"Heartbeat/LocationAgeThreshold",
			"Heartbeat/ExcludeScreenOff",
			"Heartbeat/PassiveGpsEnabled",
			"Heartbeat/PassiveGpsInterval",
			"Heartbeat/PassiveGpsAccuracyThreshold",
			"Heartbeat/PassiveGpsMinimumDistanceM",
			"AutoAlert/MinimumDuration",
			"Speedtest/DownloadSampleDuration",
			"Speedtest/UploadSampleDuration",
			"Operator/SupportsVolte",
			"VideoStreamSession/SequenceDuration",
			"LowRamDeviceThreshold",
	};

	/**
	 * Builds the request body with one key element per built-in name, then per external name, each
	 * prefixed with the lower-cased domain; the first element is
	 * <key>mccapi/autoalertsenabled</key>.
	 */
	public String xmlRequestString() {
		StringBuffer requestString = new StringBuffer();
		requestString.append("<keys>");
		
		for (int i=0;i<XML_REQUEST_KEYS.length;i++) {
			requestString.append("<key>"+getDomain().toLowerCase(Locale.US)+"/"+XML_REQUEST_KEYS[i].toLowerCase(Locale.US)+"</key>");
		}
		
		// A failure while reading external keys is swallowed, so the built-in keys and the closing
		// tag are still returned.
		try {
			if (mExternalSettingsKeys != null) {
				for (int i=0;i<mExternalSettingsKeys.size();i++) {
					// External names are lower-cased like the built-in ones, and empty names add
					// no element.
					final String key = mExternalSettingsKeys.get(i).toLowerCase(Locale.US);

					if (key.length() > 0) {
						requestString.append("<key>" + getDomain().toLowerCase(Locale.US) + "/" + key + "</key>");
					}
				}
			}
		} catch (Exception e) {
			
		}
		
		requestString.append("</keys>");
		
		return requestString.toString();
	}

	/**
	 * Joins every setting as key=value, followed by the platform line separator when asMultiLine
	 * is set or by ';' otherwise. Order follows the Hashtable enumeration, which is unspecified,
	 * and an exception returns what was built so far.
	 */
	public String toString(boolean asMultiLine) {
		StringBuffer strBuff = new StringBuffer();

		try {
			Enumeration<String> params = mSettings.keys();
			while (params.hasMoreElements()) {
				String param = params.nextElement();
				Setting setting = mSettings.get(param);

				strBuff.append(setting.toString() + ((asMultiLine) ? System.getProperty("line.separator") :  ";"));
			}
		} catch (Exception e) {

		}

		return strBuff.toString();
	}
	
	@Override
	public String toString() {
		return toString(false);
	}
	
	/**
	 * Stores a shallow copy, so later changes to the caller's list do not alter requests; a null
	 * argument keeps the previous keys.
	 */
	public void setExternalSettingsKeys(ArrayList<String> keys) {
		if (keys != null) {
			mExternalSettingsKeys = (ArrayList<String>) keys.clone();
		}
	}

	/**
	 * Merges a server reply into the table and returns true if any value was added or differed
	 * from the stored one.
	 */
	public boolean parseSettingsXml(Context context, String xml) {
		boolean haveUpdatedSettings = false;

		try {
			SettingsXmlParser xmlParser = new SettingsXmlParser();
			Dictionary<String, Setting> settings = xmlParser.parse(xml);

			Enumeration<String> keys = settings.keys();
			while (keys.hasMoreElements()) {
				String key = keys.nextElement();
				Setting setting = settings.get(key);

				// Keys are lower-cased before storage so that getSetting's lower-cased lookup
				// finds them. A key is stored only when it is new or its value string differs, and
				// each such key triggers onSettingChanged at once. Keys missing from the reply
				// keep their previous values.
				String settingKey = key;
				settingKey = settingKey.toLowerCase(Locale.US); // convert all Keys in Hashtable to lower case
				if (!mSettings.containsKey(settingKey) || !mSettings.get(settingKey).getValue().equals(setting.getValue())) {
					mSettings.put(settingKey, setting);
					haveUpdatedSettings = true;
					onSettingChanged(context, settingKey);
				}
			}

			// Validation runs after the merge, so a value outside its allowed range is first
			// stored and then removed from the table.
			if (haveUpdatedSettings) {
				mLastUpdate = BralatroTime.currentTimeMillis();
				validateSettings();
			}

			if (haveUpdatedSettings) {
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.bralatro.mcc.api.REMOTE_SETTINGS_UPDATED_ACTION"));
			}
		} catch (Exception e) {
			// An exception stops the merge, but keys already stored still count as updated.
			BralatroTools.logException(getClass().getName(), e);
		}

		// Saving sits outside the try, so changes made before an exception are still written to
		// the file.
		if (haveUpdatedSettings) {
			saveSettings(context);
		}

		return haveUpdatedSettings;
	}
	
	/**
	 * Returns the raw string value, or defaultValue when the key is absent.
	 */
	public String getStringSetting(String param, String defaultValue) {
		String stringValue;
		Setting setting = getSetting(param);
		if (setting != null) { // key exists;
			stringValue = setting.getValue();
		} else { // key does not exist;
			stringValue = defaultValue;
		}
		return stringValue;
	}
	
	public String getStringSetting(String param) {
		return getStringSetting(param, null);
	}

	/* Return list of all values from the given setting and return them in a given case. */
	public ArrayList<String> getSettingStringArrayListValue(String param, boolean toLowerCase) {
		// Returns null both when the key is absent and when splitting fails.
		try {
			Setting setting = getSetting(param);
			if (setting != null) { // key exists;
				return setting.getStringArrayListValue(toLowerCase);
			}
		} catch (Exception e){
			// do nothing and return null
		}

		return null;
	}
	
	/**
	 * A present but unparsable value yields Long.MAX_VALUE from Setting, so callers cannot tell it
	 * apart from the default used by the one-argument overload.
	 */
	public long getSettingLongValue(String param, long defaultValue) {
		long longValue;
		Setting setting = getSetting(param);
		if (setting != null) { // key exists;
			longValue = setting.getLongValue();
		} else { // key does not exist;
			longValue = defaultValue;
		}
		return longValue;
	}
	
	public long getSettingLongValue(String param) {
		return getSettingLongValue(param, Long.MAX_VALUE);
	}
	
	/**
	 * Same lookup as the long variant; Setting gives Integer.MAX_VALUE for values that do not
	 * parse as an int.
	 */
	public int getSettingIntValue(String param, int defaultValue) {
		int intValue;
		Setting setting = getSetting(param);
		if (setting != null) { // key exists;
			intValue = setting.getIntValue();
		} else { // key does not exist;
			intValue = defaultValue;
		}
		return intValue;
	}
	
	public int getSettingIntValue(String param) {
		return getSettingIntValue(param, Integer.MAX_VALUE);
	}
	
	/**
	 * Only true, yes, 1 or on (in any case) read as true; any other present value reads as false,
	 * even when defaultValue is true.
	 */
	public boolean getSettingBooleanValue(String param, boolean defaultValue) {
		boolean booleanValue;
		Setting setting = getSetting(param);
		if (setting != null) { // key exists;
			booleanValue = setting.getBooleanValue();
		} else { // key does not exist;
			booleanValue = defaultValue;
		}
		return booleanValue;
	}
	
	public boolean getSettingBooleanValue(String param) {
		return getSettingBooleanValue(param, false);
	}
	
	/**
	 * Builds the full key from the domain and param, both lower-cased, so "Heartbeat/Interval" and
	 * "heartbeat/interval" both find "mccapi/heartbeat/interval". Returns null for a null param or
	 * a missing key.
	 */
	public Setting getSetting(String param) {
		Setting result = null;
		String key;
		if (param != null && mSettings != null) {
			key = getDomain().toLowerCase(Locale.US) + "/" + param.toLowerCase(Locale.US);
			Object[] keys = mSettings.keySet().toArray();
			for (int i=0;i<keys.length;i++) {
				if (keys[i] != null && keys[i] instanceof String && ((String)keys[i]).equals(key)) {
					result = mSettings.get(keys[i]);
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Replaces the shared instance with a fresh one that has an empty table; unlike getInstance,
	 * it does not load the saved file.
	 */
	public static void reset(Context context) {
		synchronized (MccServiceRemoteSettings.class) {
			instance = new MccServiceRemoteSettings(context);
		}
	}

	/* Add any settings in the remote settings that are lists/arrays to this list*/
	public static ArrayList<String> getSettingsOfListType() {
		// Lists the keys whose empty value must still be stored. It holds only
		// "MccApi/RequestCellInfoBlocklistModels", in the domain's original case, and
		// SettingsXmlHandler compares XML keys against it with a case-sensitive contains.
		ArrayList<String> list = Lists.newArrayList();
		list.add(getDomain() + "/" + XML_REQUEST_KEYS[9]);
		return list;
	}

	/**
	 * Creates the instance and loads the saved table on the first call only; the class lock makes
	 * concurrent first calls share one instance.
	 */
	public static MccServiceRemoteSettings getInstance(Context context) {
		synchronized (MccServiceRemoteSettings.class) {
			if (instance == null) {
				instance = new MccServiceRemoteSettings(context);
                instance.loadSettings(context);
			}
			return instance;
		}
	}

	public static String getDomain() {
		return SETTINGS_KEY_DOMAIN;
	}

	/* Remove a setting with a null value */
	private void removeNullSetting(String parentKey, String key) {
		// Removes the entry only when it exists with a null value; an empty string is kept.
		key = parentKey.toLowerCase(Locale.US) + "/" + key.toLowerCase(Locale.US);
		if (mSettings.containsKey(key)) {
			if (mSettings.get(key).getValue() == null){
				mSettings.remove(key);
			}
		}
	}

	/**
	 * Validation here runs on an empty table, so a new instance starts with no settings; loading
	 * happens in getInstance.
	 */
	protected  MccServiceRemoteSettings(Context context) {
		validateSettings();
	}

	/**
	 * Writes the whole table to the private settings file under the instance lock; failures are
	 * logged, and the in-memory table stays as it is.
	 */
	private void saveSettings(Context context) {
		synchronized (this) {
			try {
				FileTools.saveObjectToPrivateFile(context, getSettingsFileName(), mSettings, true);
			} catch (Exception e) {
				BralatroTools.logException(getClass().getName(), e);
			}
		}
	}

	/**
	 * Removes entries outside their allowed ranges, so getters fall back to their defaults for
	 * them. Times are in milliseconds: 10 * 60 * 1000 is 600,000 (ten minutes), and 2 * 24 * 60 *
	 * 60 * 1000 is 172,800,000 (two days), which still fits in an int. The (long) cast in the
	 * LowRamDeviceThreshold bound makes the last multiplication 64-bit, giving 107,374,182,400
	 * instead of overflowing an int.
	 */
	private void validateSettings() {
		removeNullSetting(getDomain(), "CollectionType");

		// Setting.getIntValue returns Integer.MAX_VALUE for an unparsable value, which equals this
		// upper bound, so such a ProfileId is kept.
		enforceIntRange(getDomain(), "ProfileId", -1, Integer.MAX_VALUE);
		checkSettingPresent(getDomain(), "AutoAlertsEnabled");
		checkSettingPresent(getDomain(), "CallEventsEnabled");

		enforceLongRange(getDomain(), "DataSendingInterval", 10 * 60 * 1000, 2 * 24 * 60 * 60 * 1000);
		enforceLongRange(getDomain(), "SettingsCheckInterval", 10 * 60 * 1000, 2 * 24 * 60 * 60 * 1000);
		checkSettingPresent(getDomain(), "SendDataOverWifiOnly");
		checkSettingPresent(getDomain(), "WifiEvent/Enabled");
		checkSettingPresent(getDomain(), "CollectCellChanges");
		enforceIntRange(getDomain(), "MaxWifiHotspots", 0, 1000);
		enforceIntRange(getDomain(), "MaxCellNeighbours", 0, 1000);

		removeNullSetting(getDomain(), "RequestCellInfoBlocklistModels");
		removeNullSetting(getDomain(), "SnrConfig");
		checkSettingPresent(getDomain(), "ClassifyCallSetupFailure");
		removeNullSetting(getDomain(), "TestScript");
		removeNullSetting(getDomain(), "OnDemandTestScript");

		checkSettingPresent(getDomain(), "DataTest/PerformTestOnStart");

		// An unparsable value reads as Long.MAX_VALUE, which is above the Integer.MAX_VALUE bound,
		// so it is removed.
		enforceLongRange(getDomain(), "DataTest/LocationAccuracyThreshold", -1, Integer.MAX_VALUE);
		enforceLongRange(getDomain(), "DataTest/LocationAgeThreshold", -1, Integer.MAX_VALUE);

		checkSettingPresent(getDomain(), "Heartbeat/Enabled");
		enforceLongRange(getDomain(), "Heartbeat/Interval", 15 * 60 * 1000, 2 * 24 * 60 * 60 * 1000);
		enforceLongRange(getDomain(), "Heartbeat/LocationAccuracyThreshold", -1, Integer.MAX_VALUE);
		enforceLongRange(getDomain(), "Heartbeat/LocationAgeThreshold", -1, Integer.MAX_VALUE);
		checkSettingPresent(getDomain(), "Heartbeat/ExcludeScreenOff");

		checkSettingPresent(getDomain(), "Heartbeat/PassiveGpsEnabled");
		// The passive GPS interval must lie between 1,000 ms and 900,000 ms (15 minutes).
		enforceLongRange(getDomain(), "Heartbeat/PassiveGpsInterval", 1 * 1000, 15 * 60 * 1000);
		enforceLongRange(getDomain(), "Heartbeat/PassiveGpsAccuracyThreshold", -1, Integer.MAX_VALUE);
		enforceLongRange(getDomain(), "Heartbeat/PassiveGpsMinimumDistanceM", 0, 10 * 1000);

		enforceLongRange(getDomain(), "AutoAlert/MinimumDuration", 0, 30 * 60 * 1000);
		
		enforceLongRange(getDomain(), "Speedtest/DownloadSampleDuration", 0, 60 * 1000);
		enforceLongRange(getDomain(), "Speedtest/UploadSampleDuration", 0, 60 * 1000);
		checkSettingPresent(getDomain(), "Operator/SupportsVolte");

		enforceLongRange(getDomain(), "VideoStreamSession/SequenceDuration", 10 * 1000, 2 * 60 * 1000);

		// upper threshold of 100GB
		enforceLongRange(getDomain(), "LowRamDeviceThreshold", 0, 100 * 1024 * 1024 * (long)1024);
	}

	/*
	 * If setting is greater than max or less than min then remove the setting
	 */
	private void enforceLongRange(String parentKey, String key, long min, long max) {
		// Bounds are inclusive. A value that fails to parse becomes Long.MAX_VALUE and is removed
		// unless max is Long.MAX_VALUE.
		key = parentKey.toLowerCase(Locale.US) + "/" + key.toLowerCase(Locale.US);

		if (mSettings.containsKey(key)) {
			long value = mSettings.get(key).getLongValue();
			if (value < min || value > max){
				mSettings.remove(key);
			}
		}
	}
	
	/*
	 * If setting is greater than max or less than min then remove the setting
	 */
	private void enforceIntRange(String parentKey, String key, int min, int max) {
		// Works like enforceLongRange but parses an int; an unparsable value becomes
		// Integer.MAX_VALUE and survives only when max is Integer.MAX_VALUE.
		key = parentKey.toLowerCase(Locale.US) + "/" + key.toLowerCase(Locale.US);

		if (mSettings.containsKey(key)) {
			int value = mSettings.get(key).getIntValue();
			if (value < min || value > max){
				mSettings.remove(key);
			}
		}
	}

	/*
	 * Process any changes here
	 */
	private void checkSettingPresent(String parentKey, String key) {
		key = parentKey.toLowerCase(Locale.US) + "/" + key.toLowerCase(Locale.US);

		if (!mSettings.containsKey(key)) {

		}
	}

	/**
	 * Maps a changed lower-cased key to its side effect. Interval and Wi-Fi-only changes
	 * reschedule settings-check or data-flush work, the test script reschedules script work,
	 * heartbeat keys reschedule heartbeat work or passive GPS monitoring, and hardware keys update
	 * BralatroTelephonyManager. Each branch returns, so one key triggers one action, and other
	 * keys do nothing. The new value is already in the table when this runs.
	 */
	private void onSettingChanged(Context context, String changedKey) {
		final String KEY_SETTINGS_CHECK_INTERVAL = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[3].toLowerCase(Locale.US);
		final String KEY_DATA_SENDING_INTERVAL = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[2].toLowerCase(Locale.US);
		final String KEY_SEND_DATA_OVER_WIFI_ONLY = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[6].toLowerCase(Locale.US);
		final String KEY_SCHEDULED_TEST_SCRIPT = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[13].toLowerCase(Locale.US);

		//Heartbeat changes
		final String KEY_HEARTBEAT_INTERVAL = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[19].toLowerCase(Locale.US);
		final String KEY_HEARTBEAT_ENABLED = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[18].toLowerCase(Locale.US);
		final String KEY_HEARTBEAT_PASSIVE_GPS_ENABLED = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[23].toLowerCase(Locale.US); 
		final String KEY_HEARTBEAT_PASSIVE_GPS_INTERVAL = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[24].toLowerCase(Locale.US);
		final String KEY_HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[26].toLowerCase(Locale.US);

		// Hardware changes
		final String KEY_REQUEST_CELL_INFO_BLOCKLIST_MODELS = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[9].toLowerCase(Locale.US);
		final String KEY_SNR_CONFIG = getDomain().toLowerCase(Locale.US) + "/" + XML_REQUEST_KEYS[10].toLowerCase(Locale.US);

		if (changedKey.equals(KEY_SETTINGS_CHECK_INTERVAL)) {
			BralatroTools.log(getClass().getSimpleName(), "KEY_SETTINGS_CHECK_INTERVAL changed");
			WorkScheduler workScheduler = new WorkScheduler(context);
			workScheduler.scheduleSettingsCheckWork();
			return;
		}

		if (changedKey.equals(KEY_DATA_SENDING_INTERVAL)) {
			BralatroTools.log(getClass().getSimpleName(), "KEY_DATA_SENDING_INTERVAL changed");
			WorkScheduler workScheduler = new WorkScheduler(context);
			workScheduler.scheduleDataFlushingWork();
			return;
		}

		if (changedKey.equals(KEY_SEND_DATA_OVER_WIFI_ONLY)) {
			BralatroTools.log(getClass().getSimpleName(), "KEY_SEND_DATA_OVER_WIFI_ONLY changed");
			WorkScheduler workScheduler = new WorkScheduler(context);
			workScheduler.scheduleDataFlushingWork();
			workScheduler.scheduleSettingsCheckWork();
			return;
		}
		
		if (changedKey.equals(KEY_SCHEDULED_TEST_SCRIPT)) {
			BralatroTools.log(getClass().getSimpleName(), "KEY_SCHEDULED_TEST_SCRIPT changed");
			WorkScheduler workScheduler = new WorkScheduler(context);
			workScheduler.scheduleScriptWork();
			return;
		}

		if (changedKey.equals(KEY_HEARTBEAT_ENABLED) || changedKey.equals(KEY_HEARTBEAT_INTERVAL)) {
			BralatroTools.log(getClass().getSimpleName(), "KEY_HEARTBEAT_INTERVAL || KEY_HEARTBEAT_ENABLED changed");
			WorkScheduler workScheduler = new WorkScheduler(context);
			workScheduler.scheduleHeartbeatWork();
			return;
		}
		
		if (changedKey.equals(KEY_HEARTBEAT_PASSIVE_GPS_ENABLED) || changedKey.equals(KEY_HEARTBEAT_PASSIVE_GPS_INTERVAL) || changedKey.equals(KEY_HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M)) {
			BralatroTools.log(getClass().getSimpleName(), "KEY_HEARTBEAT_PASSIVE_GPS_ENABLED || KEY_HEARTBEAT_PASSIVE_GPS_INTERVAL changed || KEY_HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M changed");
			WorkScheduler workScheduler = new WorkScheduler(context);
			workScheduler.schedulePassiveGpsMonitoring();
			return;
		}

		if (changedKey.equals(KEY_REQUEST_CELL_INFO_BLOCKLIST_MODELS)) {
			BralatroTools.log(getClass().getSimpleName(), "KEY_REQUEST_CELL_INFO_BLOCKLIST_MODELS changed to: " + MccServiceSettings.getRequestCellInfoBlocklistModels(context));
			// The blocklist is passed to the telephony manager only when the device runs exactly
			// API level 29 (Q).
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
				BralatroTelephonyManager bralatroTelephonyManager = BralatroTelephonyManager.getInstance(context);
				bralatroTelephonyManager.updateRequestCellInfoBlocklist(MccServiceSettings.getRequestCellInfoBlocklistModels(context), context);
			}
			return;
		}

		if (changedKey.equals(KEY_SNR_CONFIG)) {
			BralatroTools.log(getClass().getSimpleName(), "KEY_SNR_CONFIG changed");
			BralatroTelephonyManager telephonyManager = BralatroTelephonyManager.getInstance(context);
			telephonyManager.updateSnrConfig(MccServiceSettings.getSnrConfig(context), context);
			return;
		}
	}
	
	@SuppressWarnings("unchecked")
	private void loadSettings(Context context) {
		// When the file exists and holds an object, replaces the table with the saved one and then
		// validates it. The return inside the try means the trailing validateSettings runs only
		// after an exception. A ClassCastException is dropped silently while other errors are
		// logged; in both cases the current table is kept and validated.
		synchronized (this) {
			try {
				if (FileTools.privateFileExists(context, getSettingsFileName())) {
					Object obj = FileTools.loadObjectFromPrivateFile(context, getSettingsFileName());
					if (obj != null) {
						mSettings = (Hashtable<String, Setting>)obj;
					}
					validateSettings();
				}
				return;
			} catch (ClassCastException cce) {

			} catch (Exception e) {
				BralatroTools.logException(getClass().getName(), e);
			}
			validateSettings();
		}
	}

	// Returns filename that should be used to save settings
	private static String getSettingsFileName() {
		return settingsFileName;
	}
}
