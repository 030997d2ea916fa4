/*
 * Models one collected event as a flat, mutable Avro specific record with 103 fields. The fields
 * cover device, SIM, radio, Wi-Fi, location and settings values, plus optional nested payloads for
 * individual event kinds. SCHEMA$ is assembled once at class initialization and pulls in the
 * schemas of the nested record and enum classes. Avro serialization reaches the data through
 * getSchema, get and put, which address fields by position. Application code uses the named
 * getters and setters on the same private fields. Nothing is validated and no state is shared
 * beyond the static schema, so calls can come in any order.
 */
package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/** Avro record AvroEvent; one collected event as uploaded to the collection server. Every field is an optional union with null. */
public class AvroEvent extends SpecificRecordBase {
  /**
   * The first argument is the record name, and the rest alternate field name and field schema. The
   * position of each pair in this list is the index that get and put switch on, for example uid
   * first as 0 and event_marked last as 102. Inserting, removing or reordering a pair needs the
   * same shift in both switches and in the field declarations, or values will be read and written
   * at the wrong position. Four fields (event_httppageload, permissions, cell_neighbours,
   * wifi_hotspots) wrap an element schema in Schema.createArray. The rest use a primitive or a
   * nested class schema.
   */
  public static final Schema SCHEMA$ = AvroSchemas.record("AvroEvent",
      "uid", AvroSchemas.primitive(Schema.Type.STRING),
      "utc_timestamp", AvroSchemas.primitive(Schema.Type.LONG),
      "operator_id", AvroSchemas.primitive(Schema.Type.INT),
      "app_type", AvroSchemas.primitive(Schema.Type.STRING),
      "event_type", EventTypeEnum.getClassSchema(),
      "event_videostreamtest", EventVideostreamtestRecord.getClassSchema(),
      "event_httppageload", Schema.createArray(EventHttppageloadRecord.getClassSchema()),
      "event_dataexperiencetest", EventDataExperienceTestRecord.getClassSchema(),
      "event_speedtest", EventSpeedtestRecord.getClassSchema(),
      "event_videostreamsession", EventVideoStreamSessionRecord.getClassSchema(),
      "imei", AvroSchemas.primitive(Schema.Type.LONG),
      "imei_sv", AvroSchemas.primitive(Schema.Type.INT),
      "imsi", AvroSchemas.primitive(Schema.Type.LONG),
      "msisdn", AvroSchemas.primitive(Schema.Type.STRING),
      "platform", AvroSchemas.primitive(Schema.Type.STRING),
      "os_version", AvroSchemas.primitive(Schema.Type.STRING),
      "kernel_version", AvroSchemas.primitive(Schema.Type.STRING),
      "build_number", AvroSchemas.primitive(Schema.Type.STRING),
      "app_version", AvroSchemas.primitive(Schema.Type.STRING),
      "hosting_app_version", AvroSchemas.primitive(Schema.Type.STRING),
      "hosting_app_id", AvroSchemas.primitive(Schema.Type.STRING),
      "handset_model", AvroSchemas.primitive(Schema.Type.STRING),
      "handset_manufacturer", AvroSchemas.primitive(Schema.Type.STRING),
      "sim_mcc", AvroSchemas.primitive(Schema.Type.INT),
      "sim_mnc", AvroSchemas.primitive(Schema.Type.INT),
      "sim_serial", AvroSchemas.primitive(Schema.Type.STRING),
      "subscriber_id", AvroSchemas.primitive(Schema.Type.STRING),
      "device_id", AvroSchemas.primitive(Schema.Type.STRING),
      "sim_id", AvroSchemas.primitive(Schema.Type.STRING),
      "installation_id", AvroSchemas.primitive(Schema.Type.STRING),
      "permissions", Schema.createArray(PermissionEnum.getClassSchema()),
      "is_dual_sim", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "sim_slot", AvroSchemas.primitive(Schema.Type.INT),
      "is_voice_sim", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "is_data_sim", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "profile_id", AvroSchemas.primitive(Schema.Type.INT),
      "primary_dns", AvroSchemas.primitive(Schema.Type.STRING),
      "secondary_dns", AvroSchemas.primitive(Schema.Type.STRING),
      "time_zone", AvroSchemas.primitive(Schema.Type.INT),
      "call_state", CallStateEnum.getClassSchema(),
      "service_state", ServiceStateEnum.getClassSchema(),
      "duplex_mode", DuplexModeEnum.getClassSchema(),
      "battery_status", BatteryStatusEnum.getClassSchema(),
      "battery_level", AvroSchemas.primitive(Schema.Type.INT),
      "sensor_light", AvroSchemas.primitive(Schema.Type.INT),
      "sensor_proximity", AvroSchemas.primitive(Schema.Type.INT),
      "cell_neighbours", Schema.createArray(CellNeighbourRecord.getClassSchema()),
      "mobile_data_state", MobileDataStateEnum.getClassSchema(),
      "mobile_data_technology", MobileDataTechnologyEnum.getClassSchema(),
      "mobile_data_apn", AvroSchemas.primitive(Schema.Type.STRING),
      "mobile_data_up_bw_kbps", AvroSchemas.primitive(Schema.Type.INT),
      "mobile_data_down_bw_kbps", AvroSchemas.primitive(Schema.Type.INT),
      "mobile_data_nr_state", MobileDataNrStateEnum.getClassSchema(),
      "wifi_up_bw_kbps", AvroSchemas.primitive(Schema.Type.INT),
      "wifi_down_bw_kbps", AvroSchemas.primitive(Schema.Type.INT),
      "wifi_tx_mbps", AvroSchemas.primitive(Schema.Type.INT),
      "wifi_rx_mbps", AvroSchemas.primitive(Schema.Type.INT),
      "gps_location_enabled", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "gps_location_utc_timestamp", AvroSchemas.primitive(Schema.Type.LONG),
      "gps_location_latitude", AvroSchemas.primitive(Schema.Type.DOUBLE),
      "gps_location_longitude", AvroSchemas.primitive(Schema.Type.DOUBLE),
      "gps_location_altitude", AvroSchemas.primitive(Schema.Type.INT),
      "gps_location_bearing", AvroSchemas.primitive(Schema.Type.INT),
      "gps_location_speed", AvroSchemas.primitive(Schema.Type.INT),
      "gps_location_accuracy", AvroSchemas.primitive(Schema.Type.INT),
      "network_location_enabled", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "network_location_utc_timestamp", AvroSchemas.primitive(Schema.Type.LONG),
      "network_location_latitude", AvroSchemas.primitive(Schema.Type.DOUBLE),
      "network_location_longitude", AvroSchemas.primitive(Schema.Type.DOUBLE),
      "network_location_accuracy", AvroSchemas.primitive(Schema.Type.INT),
      "operator_name", AvroSchemas.primitive(Schema.Type.STRING),
      "serving_cell_technology", ServingCellTechnologyEnum.getClassSchema(),
      "serving_cell_arfcn", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_signal", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_ecno", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_snr", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_ta", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_rsrq", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_rxqual", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_cqi", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_psc", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_rac", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_rnc", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_tac", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_bsic", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_cid", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_pci", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_lac", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_mcc", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_mnc", AvroSchemas.primitive(Schema.Type.INT),
      "serving_cell_bandwidth", AvroSchemas.primitive(Schema.Type.INT),
      "wifi_state", WifiStateEnum.getClassSchema(),
      "wifi_hotspots", Schema.createArray(WifiHotspotRecord.getClassSchema()),
      "is_roaming", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "is_vpn_enabled", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "language", AvroSchemas.primitive(Schema.Type.STRING),
      "locale", AvroSchemas.primitive(Schema.Type.STRING),
      "is_screen_on", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "is_wifi_calling_active", AvroSchemas.primitive(Schema.Type.BOOLEAN),
      "event_auto", EventAutoRecord.getClassSchema(),
      "event_network_change", EventNetworkChangeRecord.getClassSchema(),
      "event_call", EventCallRecord.getClassSchema(),
      "event_marked", EventMarkedRecord.getClassSchema());
  /**
   * Returns the identical object getSchema returns, but needs no instance. This mirrors how
   * SCHEMA$ above takes each nested type's schema from its own static getClassSchema. Building
   * SCHEMA$ calls those methods, so each nested enum and record class initializes before this one
   * finishes.
   */
  public static Schema getClassSchema() { return SCHEMA$; }

  /**
   * Fields are declared in schema order and all use reference types, so every one starts as null
   * under the implicit no-arg constructor and can be reset to null. Reading an unset Long,
   * Integer, Double or Boolean through its getter and auto-unboxing it into a primitive throws
   * NullPointerException.
   */
  private java.lang.CharSequence uid;
  private java.lang.Long utcTimestamp;
  private java.lang.Integer operatorId;
  /**
   * Kept as free text, unlike eventType below, which is limited to the constants of EventTypeEnum.
   */
  private java.lang.CharSequence appType;
  /**
   * eventType and the event_* payload fields are stored independently. Nothing here checks that
   * the payload present matches the enum value, so a record may carry no payload, one, or several
   * at once.
   */
  private EventTypeEnum eventType;
  private EventVideostreamtestRecord eventVideostreamtest;
  /**
   * The only event payload held as a list; the others are single nested records. Its type matches
   * the array schema given for event_httppageload in SCHEMA$.
   */
  private java.util.List<EventHttppageloadRecord> eventHttppageload;
  private EventDataExperienceTestRecord eventDataexperiencetest;
  private EventSpeedtestRecord eventSpeedtest;
  private EventVideoStreamSessionRecord eventVideostreamsession;
  /**
   * imei and imsi are numeric, so leading zeros are not kept. A digit string such as 0012345 is
   * stored and serialized as 12345, while msisdn, a CharSequence, keeps its text exactly.
   */
  private java.lang.Long imei;
  private java.lang.Integer imeiSv;
  private java.lang.Long imsi;
  private java.lang.CharSequence msisdn;
  private java.lang.CharSequence platform;
  private java.lang.CharSequence osVersion;
  private java.lang.CharSequence kernelVersion;
  private java.lang.CharSequence buildNumber;
  private java.lang.CharSequence appVersion;
  private java.lang.CharSequence hostingAppVersion;
  private java.lang.CharSequence hostingAppId;
  private java.lang.CharSequence handsetModel;
  private java.lang.CharSequence handsetManufacturer;
  /**
   * MCC and MNC are Integer here and in the serving-cell group, so a two-digit MNC written 01 and
   * a three-digit one written 001 both become 1 and cannot be told apart afterwards.
   */
  private java.lang.Integer simMcc;
  private java.lang.Integer simMnc;
  private java.lang.CharSequence simSerial;
  private java.lang.CharSequence subscriberId;
  private java.lang.CharSequence deviceId;
  private java.lang.CharSequence simId;
  private java.lang.CharSequence installationId;
  /**
   * Elements are PermissionEnum constants, not strings. The array schema expects each element to
   * be a PermissionEnum when the list is written.
   */
  private java.util.List<PermissionEnum> permissions;
  /**
   * Boolean fields here and below have three states: null means no value was set, which is
   * distinct from false.
   */
  private java.lang.Boolean isDualSim;
  private java.lang.Integer simSlot;
  private java.lang.Boolean isVoiceSim;
  private java.lang.Boolean isDataSim;
  private java.lang.Integer profileId;
  private java.lang.CharSequence primaryDns;
  private java.lang.CharSequence secondaryDns;
  /**
   * A plain Integer with no unit conversion applied by this class; the value is serialized exactly
   * as set.
   */
  private java.lang.Integer timeZone;
  private CallStateEnum callState;
  private ServiceStateEnum serviceState;
  private DuplexModeEnum duplexMode;
  private BatteryStatusEnum batteryStatus;
  /**
   * No range check is applied to batteryLevel or the sensor readings. Any Integer, including a
   * negative one or null, is stored as given.
   */
  private java.lang.Integer batteryLevel;
  private java.lang.Integer sensorLight;
  private java.lang.Integer sensorProximity;
  /**
   * Holds any number of neighbour records, including none. An empty list and null are distinct
   * values and are serialized differently.
   */
  private java.util.List<CellNeighbourRecord> cellNeighbours;
  private MobileDataStateEnum mobileDataState;
  private MobileDataTechnologyEnum mobileDataTechnology;
  private java.lang.CharSequence mobileDataApn;
  private java.lang.Integer mobileDataUpBwKbps;
  private java.lang.Integer mobileDataDownBwKbps;
  private MobileDataNrStateEnum mobileDataNrState;
  private java.lang.Integer wifiUpBwKbps;
  private java.lang.Integer wifiDownBwKbps;
  private java.lang.Integer wifiTxMbps;
  private java.lang.Integer wifiRxMbps;
  private java.lang.Boolean gpsLocationEnabled;
  private java.lang.Long gpsLocationUtcTimestamp;
  /**
   * The four latitude and longitude fields, for GPS and network location, are the only Double
   * fields in the record. Altitude, bearing, speed and accuracy are Integer, so they carry whole
   * numbers only.
   */
  private java.lang.Double gpsLocationLatitude;
  private java.lang.Double gpsLocationLongitude;
  private java.lang.Integer gpsLocationAltitude;
  private java.lang.Integer gpsLocationBearing;
  private java.lang.Integer gpsLocationSpeed;
  private java.lang.Integer gpsLocationAccuracy;
  private java.lang.Boolean networkLocationEnabled;
  private java.lang.Long networkLocationUtcTimestamp;
  private java.lang.Double networkLocationLatitude;
  private java.lang.Double networkLocationLongitude;
  private java.lang.Integer networkLocationAccuracy;
  private java.lang.CharSequence operatorName;
  /**
   * The serving-cell group pairs one technology enum with plain Integer measurements and
   * identifiers. None is checked against the technology, so values that do not apply to the
   * current technology may still be set.
   */
  private ServingCellTechnologyEnum servingCellTechnology;
  private java.lang.Integer servingCellArfcn;
  private java.lang.Integer servingCellSignal;
  private java.lang.Integer servingCellEcno;
  private java.lang.Integer servingCellSnr;
  private java.lang.Integer servingCellTa;
  private java.lang.Integer servingCellRsrq;
  private java.lang.Integer servingCellRxqual;
  private java.lang.Integer servingCellCqi;
  private java.lang.Integer servingCellPsc;
  private java.lang.Integer servingCellRac;
  private java.lang.Integer servingCellRnc;
  private java.lang.Integer servingCellTac;
  private java.lang.Integer servingCellBsic;
  private java.lang.Integer servingCellCid;
  private java.lang.Integer servingCellPci;
  private java.lang.Integer servingCellLac;
  private java.lang.Integer servingCellMcc;
  private java.lang.Integer servingCellMnc;
  private java.lang.Integer servingCellBandwidth;
  /**
   * Wi-Fi state is an enum while the hotspot scan below is a list. Setting one does not affect the
   * other.
   */
  private WifiStateEnum wifiState;
  private java.util.List<WifiHotspotRecord> wifiHotspots;
  private java.lang.Boolean isRoaming;
  private java.lang.Boolean isVpnEnabled;
  private java.lang.CharSequence language;
  private java.lang.CharSequence locale;
  private java.lang.Boolean isScreenOn;
  private java.lang.Boolean isWifiCallingActive;
  /**
   * The last four payload fields close the schema, at positions 99 to 102. The same independence
   * from eventType applies to them as to the earlier payloads.
   */
  private EventAutoRecord eventAuto;
  private EventNetworkChangeRecord eventNetworkChange;
  private EventCallRecord eventCall;
  private EventMarkedRecord eventMarked;

  /**
   * Avro writers call this on an instance to learn the field layout that drives the positional get
   * calls below.
   */
  @Override public Schema getSchema() { return SCHEMA$; }

  /**
   * Positional read used during serialization. Index n returns the field declared at position n of
   * SCHEMA$, for example 0 gives uid, 6 the page-load list and 102 eventMarked. Values come back
   * exactly as stored, so an unset field yields null.
   */
  @Override public Object get(int field$) {
    switch (field$) {
    case 0: return uid;
    case 1: return utcTimestamp;
    case 2: return operatorId;
    case 3: return appType;
    case 4: return eventType;
    case 5: return eventVideostreamtest;
    // Returns the record's own list object rather than a copy, so the caller and the record see
    // the same elements.
    case 6: return eventHttppageload;
    case 7: return eventDataexperiencetest;
    case 8: return eventSpeedtest;
    case 9: return eventVideostreamsession;
    case 10: return imei;
    case 11: return imeiSv;
    case 12: return imsi;
    case 13: return msisdn;
    case 14: return platform;
    case 15: return osVersion;
    case 16: return kernelVersion;
    case 17: return buildNumber;
    case 18: return appVersion;
    case 19: return hostingAppVersion;
    case 20: return hostingAppId;
    case 21: return handsetModel;
    case 22: return handsetManufacturer;
    case 23: return simMcc;
    case 24: return simMnc;
    case 25: return simSerial;
    case 26: return subscriberId;
    case 27: return deviceId;
    case 28: return simId;
    case 29: return installationId;
    case 30: return permissions;
    case 31: return isDualSim;
    case 32: return simSlot;
    case 33: return isVoiceSim;
    case 34: return isDataSim;
    case 35: return profileId;
    case 36: return primaryDns;
    case 37: return secondaryDns;
    case 38: return timeZone;
    case 39: return callState;
    case 40: return serviceState;
    case 41: return duplexMode;
    case 42: return batteryStatus;
    case 43: return batteryLevel;
    case 44: return sensorLight;
    case 45: return sensorProximity;
    case 46: return cellNeighbours;
    case 47: return mobileDataState;
    case 48: return mobileDataTechnology;
    case 49: return mobileDataApn;
    case 50: return mobileDataUpBwKbps;
    case 51: return mobileDataDownBwKbps;
    case 52: return mobileDataNrState;
    case 53: return wifiUpBwKbps;
    case 54: return wifiDownBwKbps;
    case 55: return wifiTxMbps;
    case 56: return wifiRxMbps;
    case 57: return gpsLocationEnabled;
    case 58: return gpsLocationUtcTimestamp;
    case 59: return gpsLocationLatitude;
    case 60: return gpsLocationLongitude;
    case 61: return gpsLocationAltitude;
    case 62: return gpsLocationBearing;
    case 63: return gpsLocationSpeed;
    case 64: return gpsLocationAccuracy;
    case 65: return networkLocationEnabled;
    case 66: return networkLocationUtcTimestamp;
    case 67: return networkLocationLatitude;
    case 68: return networkLocationLongitude;
    case 69: return networkLocationAccuracy;
    case 70: return operatorName;
    case 71: return servingCellTechnology;
    case 72: return servingCellArfcn;
    case 73: return servingCellSignal;
    case 74: return servingCellEcno;
    case 75: return servingCellSnr;
    case 76: return servingCellTa;
    case 77: return servingCellRsrq;
    case 78: return servingCellRxqual;
    case 79: return servingCellCqi;
    case 80: return servingCellPsc;
    case 81: return servingCellRac;
    case 82: return servingCellRnc;
    case 83: return servingCellTac;
    case 84: return servingCellBsic;
    case 85: return servingCellCid;
    case 86: return servingCellPci;
    case 87: return servingCellLac;
    case 88: return servingCellMcc;
    case 89: return servingCellMnc;
    case 90: return servingCellBandwidth;
    case 91: return wifiState;
    case 92: return wifiHotspots;
    case 93: return isRoaming;
    case 94: return isVpnEnabled;
    case 95: return language;
    case 96: return locale;
    case 97: return isScreenOn;
    case 98: return isWifiCallingActive;
    case 99: return eventAuto;
    case 100: return eventNetworkChange;
    case 101: return eventCall;
    case 102: return eventMarked;
    // Any index outside 0 to 102, such as -1 or 103, ends here, with the bad index included in the
    // message.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Suppression is needed because the casts to List types are unchecked. Through erasure, only the
   * fact that the value is a List is verified at runtime. A list holding the wrong element type is
   * accepted and fails only when an element is later read as its declared type.
   */
  @SuppressWarnings("unchecked")
  @Override public void put(int field$, Object value$) {
    switch (field$) {
    // String fields accept any CharSequence. An Avro decoder may supply its Utf8 type rather than
    // String, so code reading these fields should use toString() instead of casting to String.
    case 0: uid = (java.lang.CharSequence) value$; break;
    case 1: utcTimestamp = (java.lang.Long) value$; break;
    case 2: operatorId = (java.lang.Integer) value$; break;
    case 3: appType = (java.lang.CharSequence) value$; break;
    case 4: eventType = (EventTypeEnum) value$; break;
    case 5: eventVideostreamtest = (EventVideostreamtestRecord) value$; break;
    // For example, putting a List of strings at index 6 succeeds here, and the error appears only
    // when an element is taken as an EventHttppageloadRecord.
    case 6: eventHttppageload = (java.util.List<EventHttppageloadRecord>) value$; break;
    case 7: eventDataexperiencetest = (EventDataExperienceTestRecord) value$; break;
    case 8: eventSpeedtest = (EventSpeedtestRecord) value$; break;
    case 9: eventVideostreamsession = (EventVideoStreamSessionRecord) value$; break;
    case 10: imei = (java.lang.Long) value$; break;
    case 11: imeiSv = (java.lang.Integer) value$; break;
    case 12: imsi = (java.lang.Long) value$; break;
    case 13: msisdn = (java.lang.CharSequence) value$; break;
    case 14: platform = (java.lang.CharSequence) value$; break;
    case 15: osVersion = (java.lang.CharSequence) value$; break;
    case 16: kernelVersion = (java.lang.CharSequence) value$; break;
    case 17: buildNumber = (java.lang.CharSequence) value$; break;
    case 18: appVersion = (java.lang.CharSequence) value$; break;
    case 19: hostingAppVersion = (java.lang.CharSequence) value$; break;
    case 20: hostingAppId = (java.lang.CharSequence) value$; break;
    case 21: handsetModel = (java.lang.CharSequence) value$; break;
    case 22: handsetManufacturer = (java.lang.CharSequence) value$; break;
    case 23: simMcc = (java.lang.Integer) value$; break;
    case 24: simMnc = (java.lang.Integer) value$; break;
    case 25: simSerial = (java.lang.CharSequence) value$; break;
    case 26: subscriberId = (java.lang.CharSequence) value$; break;
    case 27: deviceId = (java.lang.CharSequence) value$; break;
    case 28: simId = (java.lang.CharSequence) value$; break;
    case 29: installationId = (java.lang.CharSequence) value$; break;
    // Each enum-typed field, such as this list of PermissionEnum, accepts only constants of its
    // own enum class or null. A constant from a different enum fails the cast.
    case 30: permissions = (java.util.List<PermissionEnum>) value$; break;
    case 31: isDualSim = (java.lang.Boolean) value$; break;
    case 32: simSlot = (java.lang.Integer) value$; break;
    case 33: isVoiceSim = (java.lang.Boolean) value$; break;
    case 34: isDataSim = (java.lang.Boolean) value$; break;
    case 35: profileId = (java.lang.Integer) value$; break;
    case 36: primaryDns = (java.lang.CharSequence) value$; break;
    case 37: secondaryDns = (java.lang.CharSequence) value$; break;
    case 38: timeZone = (java.lang.Integer) value$; break;
    case 39: callState = (CallStateEnum) value$; break;
    case 40: serviceState = (ServiceStateEnum) value$; break;
    case 41: duplexMode = (DuplexModeEnum) value$; break;
    case 42: batteryStatus = (BatteryStatusEnum) value$; break;
    case 43: batteryLevel = (java.lang.Integer) value$; break;
    case 44: sensorLight = (java.lang.Integer) value$; break;
    case 45: sensorProximity = (java.lang.Integer) value$; break;
    case 46: cellNeighbours = (java.util.List<CellNeighbourRecord>) value$; break;
    case 47: mobileDataState = (MobileDataStateEnum) value$; break;
    case 48: mobileDataTechnology = (MobileDataTechnologyEnum) value$; break;
    case 49: mobileDataApn = (java.lang.CharSequence) value$; break;
    case 50: mobileDataUpBwKbps = (java.lang.Integer) value$; break;
    case 51: mobileDataDownBwKbps = (java.lang.Integer) value$; break;
    case 52: mobileDataNrState = (MobileDataNrStateEnum) value$; break;
    case 53: wifiUpBwKbps = (java.lang.Integer) value$; break;
    case 54: wifiDownBwKbps = (java.lang.Integer) value$; break;
    case 55: wifiTxMbps = (java.lang.Integer) value$; break;
    case 56: wifiRxMbps = (java.lang.Integer) value$; break;
    case 57: gpsLocationEnabled = (java.lang.Boolean) value$; break;
    case 58: gpsLocationUtcTimestamp = (java.lang.Long) value$; break;
    case 59: gpsLocationLatitude = (java.lang.Double) value$; break;
    case 60: gpsLocationLongitude = (java.lang.Double) value$; break;
    case 61: gpsLocationAltitude = (java.lang.Integer) value$; break;
    case 62: gpsLocationBearing = (java.lang.Integer) value$; break;
    case 63: gpsLocationSpeed = (java.lang.Integer) value$; break;
    case 64: gpsLocationAccuracy = (java.lang.Integer) value$; break;
    case 65: networkLocationEnabled = (java.lang.Boolean) value$; break;
    case 66: networkLocationUtcTimestamp = (java.lang.Long) value$; break;
    case 67: networkLocationLatitude = (java.lang.Double) value$; break;
    case 68: networkLocationLongitude = (java.lang.Double) value$; break;
    case 69: networkLocationAccuracy = (java.lang.Integer) value$; break;
    case 70: operatorName = (java.lang.CharSequence) value$; break;
    case 71: servingCellTechnology = (ServingCellTechnologyEnum) value$; break;
    case 72: servingCellArfcn = (java.lang.Integer) value$; break;
    case 73: servingCellSignal = (java.lang.Integer) value$; break;
    case 74: servingCellEcno = (java.lang.Integer) value$; break;
    case 75: servingCellSnr = (java.lang.Integer) value$; break;
    case 76: servingCellTa = (java.lang.Integer) value$; break;
    case 77: servingCellRsrq = (java.lang.Integer) value$; break;
    case 78: servingCellRxqual = (java.lang.Integer) value$; break;
    case 79: servingCellCqi = (java.lang.Integer) value$; break;
    case 80: servingCellPsc = (java.lang.Integer) value$; break;
    case 81: servingCellRac = (java.lang.Integer) value$; break;
    case 82: servingCellRnc = (java.lang.Integer) value$; break;
    case 83: servingCellTac = (java.lang.Integer) value$; break;
    case 84: servingCellBsic = (java.lang.Integer) value$; break;
    case 85: servingCellCid = (java.lang.Integer) value$; break;
    case 86: servingCellPci = (java.lang.Integer) value$; break;
    case 87: servingCellLac = (java.lang.Integer) value$; break;
    case 88: servingCellMcc = (java.lang.Integer) value$; break;
    case 89: servingCellMnc = (java.lang.Integer) value$; break;
    case 90: servingCellBandwidth = (java.lang.Integer) value$; break;
    case 91: wifiState = (WifiStateEnum) value$; break;
    case 92: wifiHotspots = (java.util.List<WifiHotspotRecord>) value$; break;
    case 93: isRoaming = (java.lang.Boolean) value$; break;
    case 94: isVpnEnabled = (java.lang.Boolean) value$; break;
    case 95: language = (java.lang.CharSequence) value$; break;
    case 96: locale = (java.lang.CharSequence) value$; break;
    case 97: isScreenOn = (java.lang.Boolean) value$; break;
    case 98: isWifiCallingActive = (java.lang.Boolean) value$; break;
    case 99: eventAuto = (EventAutoRecord) value$; break;
    case 100: eventNetworkChange = (EventNetworkChangeRecord) value$; break;
    case 101: eventCall = (EventCallRecord) value$; break;
    case 102: eventMarked = (EventMarkedRecord) value$; break;
    // Same bounds as get. The valid range is 0 to 102, one index for each of the 103 name and
    // schema pairs in SCHEMA$.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * The named accessors read and write the same private fields as get and put. A setter stores
   * exactly the reference it receives, without copying or validation, and a getter returns it
   * unchanged.
   */
  public java.lang.CharSequence getUid() { return uid; }
  public void setUid(java.lang.CharSequence value) { this.uid = value; }

  /**
   * Returned boxed, so callers must check for null before unboxing. An event built without a
   * timestamp yields null here.
   */
  public java.lang.Long getUtcTimestamp() { return utcTimestamp; }
  public void setUtcTimestamp(java.lang.Long value) { this.utcTimestamp = value; }

  public java.lang.Integer getOperatorId() { return operatorId; }
  public void setOperatorId(java.lang.Integer value) { this.operatorId = value; }

  public java.lang.CharSequence getAppType() { return appType; }
  public void setAppType(java.lang.CharSequence value) { this.appType = value; }

  /**
   * Changing the event type through this setter leaves every event_* payload as it was.
   */
  public EventTypeEnum getEventType() { return eventType; }
  public void setEventType(EventTypeEnum value) { this.eventType = value; }

  public EventVideostreamtestRecord getEventVideostreamtest() { return eventVideostreamtest; }
  public void setEventVideostreamtest(EventVideostreamtestRecord value) { this.eventVideostreamtest = value; }

  /**
   * The getter hands out the record's own list, so adding to it changes what will be serialized.
   * The setter keeps the caller's list, so later changes made through that reference show up in
   * this record too.
   */
  public java.util.List<EventHttppageloadRecord> getEventHttppageload() { return eventHttppageload; }
  public void setEventHttppageload(java.util.List<EventHttppageloadRecord> value) { this.eventHttppageload = value; }

  public EventDataExperienceTestRecord getEventDataexperiencetest() { return eventDataexperiencetest; }
  public void setEventDataexperiencetest(EventDataExperienceTestRecord value) { this.eventDataexperiencetest = value; }

  public EventSpeedtestRecord getEventSpeedtest() { return eventSpeedtest; }
  public void setEventSpeedtest(EventSpeedtestRecord value) { this.eventSpeedtest = value; }

  public EventVideoStreamSessionRecord getEventVideostreamsession() { return eventVideostreamsession; }
  public void setEventVideostreamsession(EventVideoStreamSessionRecord value) { this.eventVideostreamsession = value; }

  /**
   * Values set here reach serialization unchanged, and any leading zero in the source digits is
   * lost by being a Long.
   */
  public java.lang.Long getImei() { return imei; }
  public void setImei(java.lang.Long value) { this.imei = value; }

  public java.lang.Integer getImeiSv() { return imeiSv; }
  public void setImeiSv(java.lang.Integer value) { this.imeiSv = value; }

  public java.lang.Long getImsi() { return imsi; }
  public void setImsi(java.lang.Long value) { this.imsi = value; }

  public java.lang.CharSequence getMsisdn() { return msisdn; }
  public void setMsisdn(java.lang.CharSequence value) { this.msisdn = value; }

  public java.lang.CharSequence getPlatform() { return platform; }
  public void setPlatform(java.lang.CharSequence value) { this.platform = value; }

  public java.lang.CharSequence getOsVersion() { return osVersion; }
  public void setOsVersion(java.lang.CharSequence value) { this.osVersion = value; }

  public java.lang.CharSequence getKernelVersion() { return kernelVersion; }
  public void setKernelVersion(java.lang.CharSequence value) { this.kernelVersion = value; }

  public java.lang.CharSequence getBuildNumber() { return buildNumber; }
  public void setBuildNumber(java.lang.CharSequence value) { this.buildNumber = value; }

  public java.lang.CharSequence getAppVersion() { return appVersion; }
  public void setAppVersion(java.lang.CharSequence value) { this.appVersion = value; }

  public java.lang.CharSequence getHostingAppVersion() { return hostingAppVersion; }
  public void setHostingAppVersion(java.lang.CharSequence value) { this.hostingAppVersion = value; }

  public java.lang.CharSequence getHostingAppId() { return hostingAppId; }
  public void setHostingAppId(java.lang.CharSequence value) { this.hostingAppId = value; }

  public java.lang.CharSequence getHandsetModel() { return handsetModel; }
  public void setHandsetModel(java.lang.CharSequence value) { this.handsetModel = value; }

  public java.lang.CharSequence getHandsetManufacturer() { return handsetManufacturer; }
  public void setHandsetManufacturer(java.lang.CharSequence value) { this.handsetManufacturer = value; }

  /**
   * Returns the numeric MCC; a value such as 310 round-trips unchanged, but any zero-padding is
   * not recoverable from it.
   */
  public java.lang.Integer getSimMcc() { return simMcc; }
  public void setSimMcc(java.lang.Integer value) { this.simMcc = value; }

  public java.lang.Integer getSimMnc() { return simMnc; }
  public void setSimMnc(java.lang.Integer value) { this.simMnc = value; }

  public java.lang.CharSequence getSimSerial() { return simSerial; }
  public void setSimSerial(java.lang.CharSequence value) { this.simSerial = value; }

  public java.lang.CharSequence getSubscriberId() { return subscriberId; }
  public void setSubscriberId(java.lang.CharSequence value) { this.subscriberId = value; }

  public java.lang.CharSequence getDeviceId() { return deviceId; }
  public void setDeviceId(java.lang.CharSequence value) { this.deviceId = value; }

  public java.lang.CharSequence getSimId() { return simId; }
  public void setSimId(java.lang.CharSequence value) { this.simId = value; }

  public java.lang.CharSequence getInstallationId() { return installationId; }
  public void setInstallationId(java.lang.CharSequence value) { this.installationId = value; }

  /**
   * The same sharing applies as for the other list fields: both the getter and the setter pass the
   * live list, not a copy.
   */
  public java.util.List<PermissionEnum> getPermissions() { return permissions; }
  public void setPermissions(java.util.List<PermissionEnum> value) { this.permissions = value; }

  public java.lang.Boolean getIsDualSim() { return isDualSim; }
  public void setIsDualSim(java.lang.Boolean value) { this.isDualSim = value; }

  public java.lang.Integer getSimSlot() { return simSlot; }
  public void setSimSlot(java.lang.Integer value) { this.simSlot = value; }

  public java.lang.Boolean getIsVoiceSim() { return isVoiceSim; }
  public void setIsVoiceSim(java.lang.Boolean value) { this.isVoiceSim = value; }

  public java.lang.Boolean getIsDataSim() { return isDataSim; }
  public void setIsDataSim(java.lang.Boolean value) { this.isDataSim = value; }

  public java.lang.Integer getProfileId() { return profileId; }
  public void setProfileId(java.lang.Integer value) { this.profileId = value; }

  public java.lang.CharSequence getPrimaryDns() { return primaryDns; }
  public void setPrimaryDns(java.lang.CharSequence value) { this.primaryDns = value; }

  public java.lang.CharSequence getSecondaryDns() { return secondaryDns; }
  public void setSecondaryDns(java.lang.CharSequence value) { this.secondaryDns = value; }

  public java.lang.Integer getTimeZone() { return timeZone; }
  public void setTimeZone(java.lang.Integer value) { this.timeZone = value; }

  public CallStateEnum getCallState() { return callState; }
  public void setCallState(CallStateEnum value) { this.callState = value; }

  public ServiceStateEnum getServiceState() { return serviceState; }
  public void setServiceState(ServiceStateEnum value) { this.serviceState = value; }

  public DuplexModeEnum getDuplexMode() { return duplexMode; }
  public void setDuplexMode(DuplexModeEnum value) { this.duplexMode = value; }

  public BatteryStatusEnum getBatteryStatus() { return batteryStatus; }
  public void setBatteryStatus(BatteryStatusEnum value) { this.batteryStatus = value; }

  /**
   * Stored as set with no clamping, so a value of 150 or -1 is returned and serialized as is.
   */
  public java.lang.Integer getBatteryLevel() { return batteryLevel; }
  public void setBatteryLevel(java.lang.Integer value) { this.batteryLevel = value; }

  public java.lang.Integer getSensorLight() { return sensorLight; }
  public void setSensorLight(java.lang.Integer value) { this.sensorLight = value; }

  public java.lang.Integer getSensorProximity() { return sensorProximity; }
  public void setSensorProximity(java.lang.Integer value) { this.sensorProximity = value; }

  /**
   * Returns the live neighbour list, so null and an empty list stay distinguishable to callers.
   */
  public java.util.List<CellNeighbourRecord> getCellNeighbours() { return cellNeighbours; }
  public void setCellNeighbours(java.util.List<CellNeighbourRecord> value) { this.cellNeighbours = value; }

  public MobileDataStateEnum getMobileDataState() { return mobileDataState; }
  public void setMobileDataState(MobileDataStateEnum value) { this.mobileDataState = value; }

  public MobileDataTechnologyEnum getMobileDataTechnology() { return mobileDataTechnology; }
  public void setMobileDataTechnology(MobileDataTechnologyEnum value) { this.mobileDataTechnology = value; }

  public java.lang.CharSequence getMobileDataApn() { return mobileDataApn; }
  public void setMobileDataApn(java.lang.CharSequence value) { this.mobileDataApn = value; }

  public java.lang.Integer getMobileDataUpBwKbps() { return mobileDataUpBwKbps; }
  public void setMobileDataUpBwKbps(java.lang.Integer value) { this.mobileDataUpBwKbps = value; }

  public java.lang.Integer getMobileDataDownBwKbps() { return mobileDataDownBwKbps; }
  public void setMobileDataDownBwKbps(java.lang.Integer value) { this.mobileDataDownBwKbps = value; }

  public MobileDataNrStateEnum getMobileDataNrState() { return mobileDataNrState; }
  public void setMobileDataNrState(MobileDataNrStateEnum value) { this.mobileDataNrState = value; }

  public java.lang.Integer getWifiUpBwKbps() { return wifiUpBwKbps; }
  public void setWifiUpBwKbps(java.lang.Integer value) { this.wifiUpBwKbps = value; }

  public java.lang.Integer getWifiDownBwKbps() { return wifiDownBwKbps; }
  public void setWifiDownBwKbps(java.lang.Integer value) { this.wifiDownBwKbps = value; }

  public java.lang.Integer getWifiTxMbps() { return wifiTxMbps; }
  public void setWifiTxMbps(java.lang.Integer value) { this.wifiTxMbps = value; }

  public java.lang.Integer getWifiRxMbps() { return wifiRxMbps; }
  public void setWifiRxMbps(java.lang.Integer value) { this.wifiRxMbps = value; }

  /**
   * Three-state Boolean: null here means not reported, which a caller unboxing to boolean cannot
   * distinguish without checking for null first.
   */
  public java.lang.Boolean getGpsLocationEnabled() { return gpsLocationEnabled; }
  public void setGpsLocationEnabled(java.lang.Boolean value) { this.gpsLocationEnabled = value; }

  public java.lang.Long getGpsLocationUtcTimestamp() { return gpsLocationUtcTimestamp; }
  public void setGpsLocationUtcTimestamp(java.lang.Long value) { this.gpsLocationUtcTimestamp = value; }

  /**
   * Returns the stored Double with no rounding, and null when no GPS fix was recorded.
   */
  public java.lang.Double getGpsLocationLatitude() { return gpsLocationLatitude; }
  public void setGpsLocationLatitude(java.lang.Double value) { this.gpsLocationLatitude = value; }

  public java.lang.Double getGpsLocationLongitude() { return gpsLocationLongitude; }
  public void setGpsLocationLongitude(java.lang.Double value) { this.gpsLocationLongitude = value; }

  public java.lang.Integer getGpsLocationAltitude() { return gpsLocationAltitude; }
  public void setGpsLocationAltitude(java.lang.Integer value) { this.gpsLocationAltitude = value; }

  public java.lang.Integer getGpsLocationBearing() { return gpsLocationBearing; }
  public void setGpsLocationBearing(java.lang.Integer value) { this.gpsLocationBearing = value; }

  public java.lang.Integer getGpsLocationSpeed() { return gpsLocationSpeed; }
  public void setGpsLocationSpeed(java.lang.Integer value) { this.gpsLocationSpeed = value; }

  public java.lang.Integer getGpsLocationAccuracy() { return gpsLocationAccuracy; }
  public void setGpsLocationAccuracy(java.lang.Integer value) { this.gpsLocationAccuracy = value; }

  public java.lang.Boolean getNetworkLocationEnabled() { return networkLocationEnabled; }
  public void setNetworkLocationEnabled(java.lang.Boolean value) { this.networkLocationEnabled = value; }

  public java.lang.Long getNetworkLocationUtcTimestamp() { return networkLocationUtcTimestamp; }
  public void setNetworkLocationUtcTimestamp(java.lang.Long value) { this.networkLocationUtcTimestamp = value; }

  public java.lang.Double getNetworkLocationLatitude() { return networkLocationLatitude; }
  public void setNetworkLocationLatitude(java.lang.Double value) { this.networkLocationLatitude = value; }

  public java.lang.Double getNetworkLocationLongitude() { return networkLocationLongitude; }
  public void setNetworkLocationLongitude(java.lang.Double value) { this.networkLocationLongitude = value; }

  public java.lang.Integer getNetworkLocationAccuracy() { return networkLocationAccuracy; }
  public void setNetworkLocationAccuracy(java.lang.Integer value) { this.networkLocationAccuracy = value; }

  public java.lang.CharSequence getOperatorName() { return operatorName; }
  public void setOperatorName(java.lang.CharSequence value) { this.operatorName = value; }

  /**
   * The technology returned here is not cross-checked against the serving-cell measurements that
   * follow.
   */
  public ServingCellTechnologyEnum getServingCellTechnology() { return servingCellTechnology; }
  public void setServingCellTechnology(ServingCellTechnologyEnum value) { this.servingCellTechnology = value; }

  /**
   * Serving-cell getters return Integer, so a measurement that was never set comes back as null
   * rather than 0.
   */
  public java.lang.Integer getServingCellArfcn() { return servingCellArfcn; }
  public void setServingCellArfcn(java.lang.Integer value) { this.servingCellArfcn = value; }

  public java.lang.Integer getServingCellSignal() { return servingCellSignal; }
  public void setServingCellSignal(java.lang.Integer value) { this.servingCellSignal = value; }

  public java.lang.Integer getServingCellEcno() { return servingCellEcno; }
  public void setServingCellEcno(java.lang.Integer value) { this.servingCellEcno = value; }

  public java.lang.Integer getServingCellSnr() { return servingCellSnr; }
  public void setServingCellSnr(java.lang.Integer value) { this.servingCellSnr = value; }

  public java.lang.Integer getServingCellTa() { return servingCellTa; }
  public void setServingCellTa(java.lang.Integer value) { this.servingCellTa = value; }

  public java.lang.Integer getServingCellRsrq() { return servingCellRsrq; }
  public void setServingCellRsrq(java.lang.Integer value) { this.servingCellRsrq = value; }

  public java.lang.Integer getServingCellRxqual() { return servingCellRxqual; }
  public void setServingCellRxqual(java.lang.Integer value) { this.servingCellRxqual = value; }

  public java.lang.Integer getServingCellCqi() { return servingCellCqi; }
  public void setServingCellCqi(java.lang.Integer value) { this.servingCellCqi = value; }

  public java.lang.Integer getServingCellPsc() { return servingCellPsc; }
  public void setServingCellPsc(java.lang.Integer value) { this.servingCellPsc = value; }

  public java.lang.Integer getServingCellRac() { return servingCellRac; }
  public void setServingCellRac(java.lang.Integer value) { this.servingCellRac = value; }

  public java.lang.Integer getServingCellRnc() { return servingCellRnc; }
  public void setServingCellRnc(java.lang.Integer value) { this.servingCellRnc = value; }

  public java.lang.Integer getServingCellTac() { return servingCellTac; }
  public void setServingCellTac(java.lang.Integer value) { this.servingCellTac = value; }

  public java.lang.Integer getServingCellBsic() { return servingCellBsic; }
  public void setServingCellBsic(java.lang.Integer value) { this.servingCellBsic = value; }

  public java.lang.Integer getServingCellCid() { return servingCellCid; }
  public void setServingCellCid(java.lang.Integer value) { this.servingCellCid = value; }

  public java.lang.Integer getServingCellPci() { return servingCellPci; }
  public void setServingCellPci(java.lang.Integer value) { this.servingCellPci = value; }

  public java.lang.Integer getServingCellLac() { return servingCellLac; }
  public void setServingCellLac(java.lang.Integer value) { this.servingCellLac = value; }

  public java.lang.Integer getServingCellMcc() { return servingCellMcc; }
  public void setServingCellMcc(java.lang.Integer value) { this.servingCellMcc = value; }

  public java.lang.Integer getServingCellMnc() { return servingCellMnc; }
  public void setServingCellMnc(java.lang.Integer value) { this.servingCellMnc = value; }

  public java.lang.Integer getServingCellBandwidth() { return servingCellBandwidth; }
  public void setServingCellBandwidth(java.lang.Integer value) { this.servingCellBandwidth = value; }

  public WifiStateEnum getWifiState() { return wifiState; }
  public void setWifiState(WifiStateEnum value) { this.wifiState = value; }

  /**
   * Like the other list accessors, it shares the list with the caller in both directions.
   */
  public java.util.List<WifiHotspotRecord> getWifiHotspots() { return wifiHotspots; }
  public void setWifiHotspots(java.util.List<WifiHotspotRecord> value) { this.wifiHotspots = value; }

  /**
   * Returns null when roaming was not recorded, which differs from an explicit false.
   */
  public java.lang.Boolean getIsRoaming() { return isRoaming; }
  public void setIsRoaming(java.lang.Boolean value) { this.isRoaming = value; }

  public java.lang.Boolean getIsVpnEnabled() { return isVpnEnabled; }
  public void setIsVpnEnabled(java.lang.Boolean value) { this.isVpnEnabled = value; }

  public java.lang.CharSequence getLanguage() { return language; }
  public void setLanguage(java.lang.CharSequence value) { this.language = value; }

  public java.lang.CharSequence getLocale() { return locale; }
  public void setLocale(java.lang.CharSequence value) { this.locale = value; }

  public java.lang.Boolean getIsScreenOn() { return isScreenOn; }
  public void setIsScreenOn(java.lang.Boolean value) { this.isScreenOn = value; }

  public java.lang.Boolean getIsWifiCallingActive() { return isWifiCallingActive; }
  public void setIsWifiCallingActive(java.lang.Boolean value) { this.isWifiCallingActive = value; }

  /**
   * Setting a payload leaves eventType unchanged, so the two stay consistent only through whoever
   * sets them.
   */
  public EventAutoRecord getEventAuto() { return eventAuto; }
  public void setEventAuto(EventAutoRecord value) { this.eventAuto = value; }

  public EventNetworkChangeRecord getEventNetworkChange() { return eventNetworkChange; }
  public void setEventNetworkChange(EventNetworkChangeRecord value) { this.eventNetworkChange = value; }

  public EventCallRecord getEventCall() { return eventCall; }
  public void setEventCall(EventCallRecord value) { this.eventCall = value; }

  /**
   * The final field, index 102 in both switches; any field added after it needs index 103 in get
   * and put and a matching pair at the end of SCHEMA$.
   */
  public EventMarkedRecord getEventMarked() { return eventMarked; }
  public void setEventMarked(EventMarkedRecord value) { this.eventMarked = value; }
}
