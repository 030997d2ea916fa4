/*
 * Collects one measurement event as a flat map from string keys to values and turns it into either
 * a JSON payload or an Avro event. Callers create an instance, which already has a uid and
 * timestamp, then call setEventType to write the type names and json_* type keys, then fill values
 * through the put methods. By default each put also calls generateUid, so the uid and time_stamp
 * keep changing until the last write. toJsonString renames keys through the fieldMappings table
 * and nests them into group objects, while toAvroEvent reads keys through typed getters and maps
 * stored strings, numbers and JSON point arrays onto Avro enums and records. setAssociatedUid must
 * run after setEventType, because it checks the call and auto type keys that setEventType writes.
 */
package com.bralatro.mcc.api.types

import android.content.Context
import android.location.Location
import android.os.Build
import com.bralatro.datacollectorlib.model.CellDataModel
import com.bralatro.datacollectorlib.model.WifiScan
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.extensionfunctions.asSha256Hash
import com.bralatro.mcc.api.registration.RegistrationDetails
import com.bralatro.mcc.api.registration.RegistrationManager
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.avroevent.AvroEvent
import com.bralatro.mcc.avroevent.BatteryStatusEnum
import com.bralatro.mcc.avroevent.CallStateEnum
import com.bralatro.mcc.avroevent.CellNeighbourRecord
import com.bralatro.mcc.avroevent.DuplexModeEnum
import com.bralatro.mcc.avroevent.EventAutoRecord
import com.bralatro.mcc.avroevent.EventAutoTypeEnum
import com.bralatro.mcc.avroevent.EventCallPointRecord
import com.bralatro.mcc.avroevent.EventCallRecord
import com.bralatro.mcc.avroevent.EventCallTypeEnum
import com.bralatro.mcc.avroevent.EventDataExperienceTestRecord
import com.bralatro.mcc.avroevent.EventHttppageloadRecord
import com.bralatro.mcc.avroevent.EventNetworkChangeRecord
import com.bralatro.mcc.avroevent.EventNetworkChangeTypeEnum
import com.bralatro.mcc.avroevent.EventSpeedtestErrorCodeEnum
import com.bralatro.mcc.avroevent.EventSpeedtestPointRecord
import com.bralatro.mcc.avroevent.EventSpeedtestRecord
import com.bralatro.mcc.avroevent.EventTypeEnum
import com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum
import com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum
import com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum
import com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord
import com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum
import com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord
import com.bralatro.mcc.avroevent.EventVideostreamtestRecord
import com.bralatro.mcc.avroevent.EventVideostreamtestTestRecord
import com.bralatro.mcc.avroevent.HttpErrorCodeEnum
import com.bralatro.mcc.avroevent.MobileDataNrStateEnum
import com.bralatro.mcc.avroevent.MobileDataStateEnum
import com.bralatro.mcc.avroevent.MobileDataTechnologyEnum
import com.bralatro.mcc.avroevent.PermissionEnum
import com.bralatro.mcc.avroevent.ServiceStateEnum
import com.bralatro.mcc.avroevent.ServingCellTechnologyEnum
import com.bralatro.mcc.avroevent.WifiHotspotRecord
import com.bralatro.mcc.avroevent.WifiSecurityEnum
import com.bralatro.mcc.avroevent.WifiStateEnum
import com.bralatro.timesyncapi.BralatroTime
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

/**
 * One event's data, held only in mData. The typed getters, the enum mappers and the two converters
 * all read that one map, so a key's stored type decides what each getter returns. For example,
 * getInt reads an Int or Long, but a numeric String gives its default.
 */
class DataCollection : Serializable {

    companion object {
        /**
         * Java serialization compares this value when an instance is read back, so changing it
         * makes instances serialized earlier unreadable.
         */
        private const val serialVersionUID = -2682324231645049343L

        /**
         * Event type names indexed by the id passed to setEventType. The 22 entries cover ids 0 to
         * 21, and any other id throws ArrayIndexOutOfBoundsException before anything is written.
         * The cases in setEventType use the same positions; for example, id 9 is network_change.
         */
        private val eventTypeNames = arrayOf(
            "unknown",
            "alert_start",
            "alert_end",
            "unhappy_face",
            "check_status",
            "manual_report",
            "drive_test",
            "call",
            "sms",
            "network_change",
            "data_session",
            "smstest",
            "emailtest",
            "testgroup",
            "videotest",
            "quest_testgroup",
            "youtubetest",
            "videotest_v2",
            "questionnaire",
            "cdcalltest",
            "dataexperiencetest",
            "videostreamingsession"
        )

        @JvmField
        val EVENT_SUBTYPES = arrayOf(
            "unknown",
            "dropped_call",
            "no_data",
            "no_service",
            "emergency_service",
            "bad_quality",
            "slow_data",
            "user_specified",
            "roaming",
            "telephony_off",
            "speed_test",
            "drive_test",
            "call",
            "problem_call",
            "spam",
            "fraud",
            "speed_test",
            "wifi_connected",
            "httppageload",
            "call_setup_fail",
            "service_tracker",
            "mnc_change",
            "first_roaming_internet",
            "cell_change",
            "signal_change",
            "data_session",
            "on_demand",
            "scheduled",
            "ringing_call",
            "poi",
            "roi",
            "rate_app",
            "rate_coverage",
            "rate_operator"
        )

        // Maps a data key to its JSON name and the group (tag) it is placed in; a tag of "null" means top level.
        private val fieldMappings = arrayOf(
            arrayOf("json_uid", "uid", "null"),
            arrayOf("registration_id", "registration_id", "null"),
            arrayOf("event_permissions", "permissions", "null"),
            arrayOf("is_roaming", "is_roaming", "null"),
            arrayOf("is_vpn_enabled", "is_vpn_enabled", "null"),
            arrayOf("time_stamp", "utc_timestamp", "null"),
            arrayOf("time_stamp_zone", "time_zone", "null"),
            arrayOf("json_event_type", "event_type", "null"),
            arrayOf("service_state", "service_state", "null"),
            arrayOf("duplex_mode", "duplex_mode", "null"),
            arrayOf("call_state", "call_state", "null"),
            arrayOf("network_operator_name", "operator_name", "null"),
            arrayOf("battery_level", "battery_level", "null"),
            arrayOf("json_battery_status", "battery_status", "null"),
            arrayOf("gps_hardware_enabled", "gps_enabled", "null"),
            arrayOf(
                "network_location_enabled",
                "network_location_enabled",
                "null"
            ),
            arrayOf("device_language", "language", "null"),
            arrayOf("device_locale", "locale", "null"),
            arrayOf("screen_on", "is_screen_on", "null"),
            arrayOf(
                "is_wifi_calling_active",
                "is_wifi_calling_active",
                "null"
            ),
            arrayOf("is_dual_sim", "is_dual_sim", "null"),
            arrayOf("collection_sim_slot", "collection_sim_slot", "null"),
            arrayOf("is_voice_sim", "is_voice_sim", "null"),
            arrayOf("is_data_sim", "is_data_sim", "null"),
            arrayOf("profile_id", "profile_id", "null"),
            arrayOf("primary_dns", "primary_dns", "null"),
            arrayOf("secondary_dns", "secondary_dns", "null"),
            arrayOf("network_type", "technology", "mobile_data"),
            arrayOf("json_mobile_data_state", "state", "mobile_data"),
            arrayOf("mobile_data_apn", "apn", "mobile_data"),
            arrayOf("mobile_data_apn_mcc", "apn_mcc", "mobile_data"),
            arrayOf("mobile_data_apn_mnc", "apn_mnc", "mobile_data"),
            arrayOf("mobile_data_apn_name", "apn_name", "mobile_data"),
            arrayOf("nr_state", "nr_state", "mobile_data"),
            arrayOf(
                "data_roaming_setting",
                "data_roaming_setting",
                "mobile_data"
            ),
            arrayOf("cell_location_gsm_cid", "cid", "serving_cell"),
            arrayOf("cell_location_gsm_lac", "lac", "serving_cell"),
            arrayOf("cell_location_gsm_tac", "tac", "serving_cell"),
            arrayOf("cell_location_gsm_rnc", "rnc", "serving_cell"),
            arrayOf("cell_location_gsm_psc", "psc", "serving_cell"),
            arrayOf("cell_location_gsm_mcc", "mcc", "serving_cell"),
            arrayOf("cell_location_gsm_mnc", "mnc", "serving_cell"),
            arrayOf(
                "cell_location_type",
                "technology",
                "serving_cell"
            ),
            arrayOf("cell_location_gsm_pci", "pci", "serving_cell"),
            arrayOf("signal_strength", "signal", "serving_cell"),
            arrayOf("signal_lte_cqi", "cqi", "serving_cell"),
            arrayOf("signal_lte_rsrq", "rsrq", "serving_cell"),
            arrayOf("signal_lte_rssnr", "snr", "serving_cell"),
            arrayOf(
                "signal_gsm_bit_error_rate",
                "rxqual",
                "serving_cell"
            ),
            arrayOf("signal_gsm_ecno", "ecno", "serving_cell"),
            arrayOf(
                "signal_timing_advance",
                "timing_advance",
                "serving_cell"
            ),
            arrayOf(
                "cell_identity_bandwidth",
                "bandwidth",
                "serving_cell"
            ),
            arrayOf("cell_location_gsm_arfcn", "arfcn", "serving_cell"),
            arrayOf("cell_neighbours", "cell_neighbours", "null"),
            arrayOf("gps_location_accuracy", "accuracy", "gps_location"),
            arrayOf("gps_location_lat", "latitude", "gps_location"),
            arrayOf("gps_location_lon", "longitude", "gps_location"),
            arrayOf("gps_location_alt", "altitude", "gps_location"),
            arrayOf("gps_location_speed", "speed", "gps_location"),
            arrayOf("gps_location_bearing", "bearing", "gps_location"),
            arrayOf(
                "gps_location_fix_time",
                "utc_timestamp",
                "gps_location"
            ),
            arrayOf(
                "network_location_accuracy",
                "accuracy",
                "network_location"
            ),
            arrayOf(
                "network_location_lat",
                "latitude",
                "network_location"
            ),
            arrayOf(
                "network_location_lon",
                "longitude",
                "network_location"
            ),
            arrayOf(
                "network_location_fix_time",
                "utc_timestamp",
                "network_location"
            ),
            arrayOf("json_wifi_state", "wifi_state", "null"),
            arrayOf("json_wifi_hotspots", "wifi_in_range", "null"),
            arrayOf("json_auto_event_type", "type", "event_auto"),
            arrayOf("json_auto_duration", "duration", "event_auto"),
            arrayOf(
                "json_auto_linked_uid",
                "linked_event_uid",
                "event_auto"
            ),
            arrayOf(
                "json_network_change_type",
                "type",
                "event_network_change"
            ),
            arrayOf("json_wifi_type", "type", "event_wifi"),
            arrayOf(
                "json_speedtest_event_type",
                "type",
                "event_speedtest"
            ),
            arrayOf(
                "download_max",
                "downlink_rate_max",
                "event_speedtest"
            ),
            arrayOf(
                "download_avg",
                "downlink_rate_avg",
                "event_speedtest"
            ),
            arrayOf(
                "download_size",
                "total_downloaded",
                "event_speedtest"
            ),
            arrayOf(
                "download_dns_time",
                "download_dns_time",
                "event_speedtest"
            ),
            arrayOf(
                "download_duration",
                "total_download_duration",
                "event_speedtest"
            ),
            arrayOf(
                "download_error_code",
                "download_error_code",
                "event_speedtest"
            ),
            arrayOf(
                "json_data_download_points",
                "download_points",
                "event_speedtest"
            ),
            arrayOf(
                "upload_avg",
                "uplink_rate_avg",
                "event_speedtest"
            ),
            arrayOf(
                "upload_max",
                "uplink_rate_max",
                "event_speedtest"
            ),
            arrayOf(
                "upload_size",
                "total_uploaded",
                "event_speedtest"
            ),
            arrayOf(
                "upload_dns_time",
                "upload_dns_time",
                "event_speedtest"
            ),
            arrayOf(
                "upload_duration",
                "total_upload_duration",
                "event_speedtest"
            ),
            arrayOf(
                "upload_error_code",
                "upload_error_code",
                "event_speedtest"
            ),
            arrayOf(
                "json_data_upload_points",
                "upload_points",
                "event_speedtest"
            ),
            arrayOf(
                "data_ping_time",
                "ping_time",
                "event_speedtest"
            ),
            arrayOf(
                "data_ping_jitter",
                "ping_jitter",
                "event_speedtest"
            ),
            arrayOf(
                "ping_dns_time",
                "ping_dns_time",
                "event_speedtest"
            ),
            arrayOf(
                "download_url",
                "download_url",
                "event_speedtest"
            ),
            arrayOf(
                "upload_url",
                "upload_url",
                "event_speedtest"
            ),
            arrayOf(
                "data_ping_url",
                "ping_url",
                "event_speedtest"
            ),
            arrayOf(
                "ping_error_code",
                "ping_error_code",
                "event_speedtest"
            ),
            arrayOf(
                "download_multithreaded",
                "download_multithreaded",
                "event_speedtest"
            ),
            arrayOf(
                "json_data_session_package",
                "package",
                "event_data_session"
            ),
            arrayOf(
                "json_data_session_download_duration",
                "download_duration",
                "event_data_session"
            ),
            arrayOf(
                "json_data_session_upload_duration",
                "upload_duration",
                "event_data_session"
            ),
            arrayOf(
                "json_data_session_download_size",
                "download_size",
                "event_data_session"
            ),
            arrayOf(
                "json_data_session_upload_size",
                "upload_size",
                "event_data_session"
            ),
            arrayOf(
                "json_email_test_host_name",
                "hostname",
                "event_emailtest"
            ),
            arrayOf(
                "json_email_test_host_port",
                "port",
                "event_emailtest"
            ),
            arrayOf(
                "json_email_test_is_secure",
                "secure",
                "event_emailtest"
            ),
            arrayOf(
                "json_email_test_email_size",
                "size",
                "event_emailtest"
            ),
            arrayOf(
                "json_email_test_email_from",
                "email_from",
                "event_emailtest"
            ),
            arrayOf(
                "json_email_test_email_to",
                "email_to",
                "event_emailtest"
            ),
            arrayOf(
                "json_email_test_ping_time",
                "ping_time",
                "event_emailtest"
            ),
            arrayOf(
                "json_email_test_total_send_time",
                "total_time",
                "event_emailtest"
            ),
            arrayOf(
                "json_email_test_error_code",
                "error_code",
                "event_emailtest"
            ),
            arrayOf(
                "json_speedtestag_event_type",
                "type",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_download_max",
                "http_download_rate",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_download_size",
                "http_download_size",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_download_duration",
                "http_download_duration",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_upload_avg",
                "ftp_upload_rate",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_upload_size",
                "ftp_upload_size",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_upload_duration",
                "ftp_upload_duration",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_data_ping_time",
                "ping_time",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_data_ping_jitter",
                "ping_jitter",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_page_load_avg",
                "page_download_rate",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_page_load_size",
                "page_download_size",
                "event_speedtestag"
            ),
            arrayOf(
                "agcom_page_load_duration",
                "page_download_time",
                "event_speedtestag"
            ),
            arrayOf(
                "json_browser_test_results",
                "event_httppageload",
                "null"
            ),
            arrayOf(
                "json_call_type",
                "type",
                "event_call"
            ),
            arrayOf(
                "json_call_duration",
                "duration",
                "event_call"
            ),
            arrayOf(
                "json_call_linked_uid",
                "linked_event_uid",
                "event_call"
            ),
            arrayOf(
                "call_cause_code",
                "call_cause_code",
                "event_call"
            ),
            arrayOf(
                "modem_error_code",
                "modem_error_code",
                "event_call"
            ),
            arrayOf(
                "json_call_csfb_time",
                "csfb_time",
                "event_call"
            ),
            arrayOf(
                "json_call_lte_return_time",
                "lte_return_time",
                "event_call"
            ),
            arrayOf(
                "json_call_service_tracker_points",
                "points",
                "event_call"
            ),
            arrayOf(
                "json_is_wifi_call",
                "is_wifi_call",
                "event_call"
            ),
            arrayOf(
                "json_video_test_setup_time",
                "setup_time",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_video_test_download_speed_min",
                "download_rate_min",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_video_test_download_speed_avg",
                "download_rate_avg",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_video_test_download_speed_max",
                "download_rate_max",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_video_test_total_downloaded",
                "total_downloaded",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_video_test_total_download_duration",
                "total_download_duration",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_video_test_tests",
                "tests",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_video_test_download_points",
                "download_points",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_video_test_url",
                "url",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_video_test_error_code",
                "error_code",
                "event_videostreamtest"
            ),
            arrayOf(
                "json_youtube_test_setup_time",
                "setup_time",
                "event_youtubetest"
            ),
            arrayOf(
                "json_youtube_test_initial_buffer_time",
                "initial_buffer_time",
                "event_youtubetest"
            ),
            arrayOf(
                "json_youtube_test_initial_buffer_size",
                "initial_buffer_size",
                "event_youtubetest"
            ),
            arrayOf(
                "json_youtube_test_total_buffering_time",
                "total_buffering_time",
                "event_youtubetest"
            ),
            arrayOf(
                "json_youtube_test_total_buffering_size",
                "total_buffering_size",
                "event_youtubetest"
            ),
            arrayOf(
                "json_youtube_test_rebuffer_count",
                "rebuffer_count",
                "event_youtubetest"
            ),
            arrayOf(
                "json_youtube_test_url",
                "url",
                "event_youtubetest"
            ),
            arrayOf(
                "json_youtube_test_error_code",
                "error_code",
                "event_youtubetest"
            ),
            arrayOf(
                "json_youtube_test_duration",
                "duration",
                "event_youtubetest"
            ),
            arrayOf(
                "json_videostream_test_setup_time",
                "setup_time",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_videostream_test_initial_buffer_time",
                "initial_buffer_time",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_videostream_test_initial_buffer_size",
                "initial_buffer_size",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_videostream_test_total_buffering_time",
                "total_buffering_time",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_videostream_test_total_buffering_size",
                "total_buffering_size",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_videostream_test_rebuffer_count",
                "rebuffer_count",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_videostream_test_url",
                "url",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_videostream_test_error_code",
                "error_code",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_videostream_test_duration",
                "duration",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_videostream_resolution",
                "resolution",
                "event_videostreamtestv2"
            ),
            arrayOf(
                "json_dataexperience_test_setup_time",
                "download_setup_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_50kb_time",
                "download_50kb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_100k_downloadb_time",
                "download_100kb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_250kb_time",
                "download_250kb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_500kb_time",
                "download_500kb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_1mb_time",
                "download_1mb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_2mb_time",
                "download_2mb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_4mb_time",
                "download_4mb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_8mb_time",
                "download_8mb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_16mb_time",
                "download_16mb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_dns_time",
                "download_dns_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_error",
                "download_error",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_download_url",
                "download_url",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_upload_50kb_time",
                "upload_50kb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_upload_250kb_time",
                "upload_250kb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_upload_500kb_time",
                "upload_500kb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_upload_1mb_time",
                "upload_1mb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_upload_2mb_time",
                "upload_2mb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_upload_4mb_time",
                "upload_4mb_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_upload_dns_time",
                "upload_dns_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_upload_error",
                "upload_error",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_upload_url",
                "upload_url",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_ping_latency",
                "ping_latency",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_ping_jitter",
                "ping_jitter",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_ping_packet_loss",
                "ping_packet_loss",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_ping_dns_time",
                "ping_dns_time",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_ping_error",
                "ping_error",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "json_dataexperience_test_ping_url",
                "ping_url",
                "event_dataexperiencetest"
            ),
            arrayOf(
                "videostream_session_uid",
                "videostream_session_uid",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_sequence_number",
                "videostream_sequence_number",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_sequence_duation",
                "videostream_sequence_duation",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_sequence_position",
                "videostream_sequence_position",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_media_type",
                "videostream_media_type",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_media_stream_type",
                "videostream_media_stream_type",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_media_duration",
                "videostream_media_duration",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_video_width",
                "videostream_video_width",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_video_height",
                "videostream_video_height",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_video_framerate",
                "videostream_video_framerate",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_video_bitrate",
                "videostream_video_bitrate",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_audio_sampling_rate",
                "videostream_audio_sampling_rate",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_audio_num_of_channels",
                "videostream_audio_num_of_channels",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_audio_bitrate",
                "videostream_audio_bitrate",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_close_reason",
                "videostream_close_reason",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_playback_position",
                "videostream_playback_position",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_average_bitrate",
                "videostream_average_bitrate",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_init_buffer_time",
                "videostream_init_buffer_time",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_init_buffer_size",
                "videostream_init_buffer_size",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_playback_buffer_count",
                "videostream_playback_buffer_count",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_playback_buffer_time",
                "videostream_playback_buffer_time",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_playback_buffer_size",
                "videostream_playback_buffer_size",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_seek_buffer_count",
                "videostream_seek_buffer_count",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_seek_buffer_time",
                "videostream_seek_buffer_time",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_seek_buffer_size",
                "videostream_seek_buffer_size",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_pause_count",
                "videostream_pause_count",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_pause_time",
                "videostream_pause_time",
                "event_videostreamsession"
            ),
            arrayOf(
                "videostream_seek_count",
                "videostream_seek_count",
                "event_videostreamsession"
            )
        )
    }

    /**
     * The only state the instance holds. ConcurrentHashMap accepts neither null keys nor null
     * values, which is why the put methods return early on null. Readers treat the literal string
     * "null" the same as an absent key. The put methods write without the instance lock, while the
     * converters and the location code synchronize on this.
     */
    private var mData = ConcurrentHashMap<String, Any>()

    /**
     * Builds the JSON payload: each key is renamed through [fieldMappings] and placed either at
     * the top level or inside the object named by its tag. Keys without a mapping are left out.
     */
    fun toJsonString(addNewlines: Boolean): String {
        // Holds the same monitor as toAvroEvent and bestLocation. Put methods do not take it, so
        // writes from other threads can still land during the loop; the map's weakly consistent
        // key iteration tolerates that without throwing.
        synchronized(this) {
            val jsonObject = JSONObject()
            // Map iteration order is unspecified, so the order of keys in the output can change
            // between calls with the same data.
            for (key in mData.keys) {
                val value = mData[key]
                var key_mapped = "null"
                var key_tag = "null"
                // Scans the table linearly and stops at the first row whose data key matches. A
                // key with no row keeps key_mapped as "null" and is dropped below. For example,
                // network_type becomes "technology" inside the "mobile_data" object, and
                // time_stamp becomes top-level "utc_timestamp".
                for (mapping in fieldMappings) {
                    if (mapping[0] == key) {
                        key_mapped = mapping[1]
                        key_tag = mapping[2]
                        break
                    }
                }
                try {
                    // Values stored as the literal string "null" are skipped, as are keys with no
                    // mapping row. Only values that are present and mapped reach the output.
                    if (value != "null" && key_mapped != "null") {
                        // A tag of "null" puts the pair at the top level; a few keys need
                        // conversion first, and the rest go through the generic branch.
                        if (key_tag == "null") {
                            when (key) {
                                "json_browser_test_results" -> if (value is String) {
                                    // Browser results may be stored as JSON text. Malformed text
                                    // throws JSONException, which the catch below logs, dropping
                                    // only this key. Values that are neither String nor JSONArray
                                    // are silently left out.
                                    jsonObject.put(
                                        key_mapped,
                                        JSONArray(value)
                                    )
                                } else if (value is JSONArray) {
                                    jsonObject.put(
                                        key_mapped,
                                        value
                                    )
                                }
                                "json_wifi_hotspots" -> jsonObject.put(
                                    key_mapped, getWifiHotspotsJson()
                                )
                                // Failures while writing the neighbour cells are ignored.
                                "cell_neighbours" -> try {
                                    // getCellNeighboursJson returns null on any failure, and
                                    // org.json's put with a null value removes the key instead of
                                    // storing null, so the neighbours then simply don't appear.
                                    jsonObject.put(
                                        key_mapped, getCellNeighboursJson()
                                    )
                                } catch (e: Exception) {
                                }
                                else -> if (value is String) {
                                    // Empty strings are left out at the top level; a non-empty
                                    // string is copied unchanged.
                                    if ((value as String).length > 0) {
                                        jsonObject.put(
                                            key_mapped,
                                            value
                                        )
                                    }
                                } else if (value !is PermissionsList) {
                                    // Numbers, booleans and JSON values are stored as they are.
                                    // org.json rejects NaN or infinite doubles with a
                                    // JSONException, which the catch below logs, dropping only
                                    // that key.
                                    jsonObject.put(
                                        key_mapped,
                                        value
                                    )
                                } else {
                                    // Permissions.
                                    if (value.size > 0) {
                                        // An empty permissions list is left out rather than
                                        // written as an empty array.
                                        jsonObject.put(
                                            key_mapped,
                                            value.toJsonArray()
                                        )
                                    }
                                }
                            }
                        } else {
                            // Insert the tagged key-value pair into their group.
                            var tagObj: JSONObject
                            // The group object is created and attached before the value is
                            // checked. If every value for a tag is then rejected, for example a
                            // points key holding a non-JSONArray, an empty object for that group
                            // still appears in the output.
                            if (jsonObject.has(key_tag)) {
                                tagObj = jsonObject.getJSONObject(key_tag)
                            } else {
                                tagObj = JSONObject()
                                jsonObject.put(key_tag, tagObj)
                            }
                            when (key) {
                                "json_video_test_tests",
                                "json_video_test_download_points",
                                "json_data_download_points",
                                "json_data_upload_points",
                                "json_call_service_tracker_points" -> if (value is JSONArray) {
                                    // These five point keys are accepted only as JSONArray. Any
                                    // other type is skipped without logging, which leaves the
                                    // group object in place.
                                    tagObj.put(
                                        key_mapped,
                                        value
                                    )
                                }
                                else -> if (value is String) {
                                    // As at the top level, empty strings are left out of group
                                    // objects.
                                    if ((value as String).length > 0) {
                                        tagObj.put(
                                            key_mapped,
                                            value
                                        )
                                    }
                                } else {
                                    // Non-string values in a group are copied unchanged, for
                                    // example a Long such as download_max, which becomes
                                    // downlink_rate_max inside event_speedtest.
                                    tagObj.put(
                                        key_mapped,
                                        value
                                    )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The catch is inside the loop, so a failure drops only the current key and
                    // the loop continues with the next key.
                    BralatroTools.logException(
                        DataCollection::class.java.name,
                        e
                    )
                }
            }
            // Pretty printing uses four spaces per level; the compact form has no whitespace
            // between tokens.
            return if (addNewlines) {
                try {
                    // toString(int) can throw JSONException, for example on a value org.json
                    // cannot encode; the compact form is then returned instead.
                    jsonObject.toString(4)
                } catch (e: Exception) {
                    jsonObject.toString()
                }
            } else {
                jsonObject.toString()
            }
        }
    }

    /**
     * Shorthand for the compact form. The nested synchronized block on the same instance is
     * reentrant, so it does not deadlock.
     */
    fun toJsonString(): String {
        synchronized(this) {
            return toJsonString(false)
        }
    }

    /**
     * Builds the Avro event field by field from the map through the typed getters. It needs the
     * registration details from RegistrationManager for IMEI SV, SIM MCC/MNC and the installation
     * id. Any exception stops the filling at that point and is logged, and the partly filled event
     * is still returned.
     */
    fun toAvroEvent(context: Context): AvroEvent {
        // Created outside the try, so the caller always gets an object, even when the first step
        // fails.
        var event = AvroEvent()
        synchronized(this) {
            BralatroTools.log(
                DataCollection::class.java.name,
                "Converting data collection to an Avro event"
            )
            // One try covers every field, so a throw at any line leaves all later fields at their
            // Avro defaults.
            try {
                // Both casts throw ClassCastException if the registration manager or its details
                // have another type; the catch below then logs it and every field stays unset.
                val registrationDetails =
                    (RegistrationManager.getInstance(context) as RegistrationManager)
                        .registrationDetails as RegistrationDetails
                event.uid = uid
                // getTimestamp gives -1 when time_stamp is absent or not a number.
                event.utcTimestamp = getTimestamp()
                event.operatorId = MccServiceSettings.getAppOperator()
                event.appType = MccServiceSettings.getAppType()
                // Mapped from json_event_type, which setEventType wrote; values without a case
                // give null.
                event.eventType = getEventTypeEnum()
                // Only these five types get a type-specific record here. Call, auto and
                // network-change records are built near the end for every event, whatever the
                // type.
                when (event.eventType.name) {
                    "VIDEOSTREAMTEST" -> event.eventVideostreamtest =
                        getVideostreamtestRecord()
                    "HTTPPAGELOAD" -> event.eventHttppageload = getHttpPageLoadRecords()
                    "DATAEXPERIENCETEST" -> event.eventDataexperiencetest =
                        getDataExperienceTestRecord()
                    "SPEEDTEST" -> event.eventSpeedtest = getSpeedtestRecord()
                    "VIDEOSTREAMSESSION" -> event.eventVideostreamsession =
                        getVideoStreamSessionRecord()
                }
                // device_id is read as text and parsed, so a missing or non-numeric value gives a
                // null imei instead of throwing.
                var tempString = getString("device_id")
                event.imei = if (tempString != null) tempString.toLongOrNull() else "".toLongOrNull()
                // The same parse-or-null rule applies to the IMEI SV from registration details and
                // to the subscriber id below.
                tempString = registrationDetails.getImeiSv()
                event.imeiSv = if (tempString != null) tempString.toIntOrNull() else "".toIntOrNull()
                tempString = getString("subscriber_id")
                event.imsi = if (tempString != null) tempString.toLongOrNull() else "".toLongOrNull()
                // getString returns null when the key is absent, so these string fields stay null
                // instead of empty.
                event.msisdn = getString("msisdn")
                event.platform = getString("app_platform")
                event.osVersion = getString("os_version")
                // Comes from the JVM system property os.version at conversion time, not from the
                // stored map.
                event.kernelVersion = System.getProperty("os.version")
                // Build.DISPLAY is the platform's display build id, also read at conversion time.
                event.buildNumber = Build.DISPLAY
                event.appVersion = getString("app_version")
                // A blank hosting app version leaves the field unset.
                val hostingName =
                    BralatroTools.getHostingAppVersionName(context)
                if (!hostingName.isBlank()) {
                    event.hostingAppVersion = hostingName
                }
                event.hostingAppId = context.applicationContext.packageName
                event.handsetModel = getString("build_model")
                event.handsetManufacturer = getString("build_manufacturer")
                event.simMcc = registrationDetails.getSimMcc()
                event.simMnc = registrationDetails.getSimMnc()
                event.simSerial = getString("sim_serial_number")
                // Each identifier is hashed only when it is not the literal "0". When the key is
                // absent, getString gives null, the safe call skips hashing, and the field is set
                // to null.
                if (getString("subscriber_id") != "0") {
                    event.subscriberId =
                        getString("subscriber_id")?.asSha256Hash(true)
                }
                if (getString("device_id") != "0") {
                    event.deviceId =
                        getString("device_id")?.asSha256Hash(true)
                }
                if (getString("sim_serial_number") != "0") {
                    event.simId =
                        getString("sim_serial_number")?.asSha256Hash(true)
                }
                event.installationId = registrationDetails.getInstallationId()
                // getPermissions turns the stored string list into enum values and drops names it
                // does not know.
                event.setPermissions(getPermissions())
                // Passing null as the default keeps "not recorded" distinct from false or 0 in the
                // event.
                event.isDualSim = getBoolean("is_dual_sim", null)
                event.simSlot = getInt("collection_sim_slot", null)
                event.isVoiceSim = getBoolean("is_voice_sim", null)
                event.isDataSim = getBoolean("is_data_sim", null)
                event.profileId = getInt("profile_id", null)
                event.primaryDns = getString("primary_dns")
                event.secondaryDns = getString("secondary_dns")
                // The offset comes from the default time zone at the current time, not from
                // time_stamp_zone stored by generateUid; the two differ only across a zone or
                // daylight-saving change between collection and conversion.
                event.timeZone = TimeZone.getDefault()
                    .getOffset(BralatroTime.currentTimeMillis())
                event.callState = getCallState()
                event.serviceState = getServiceState()
                event.duplexMode = getDuplexMode()
                event.batteryStatus = getBatteryStatus()
                event.batteryLevel = getInt("battery_level", null)
                // Light and proximity sensor values are always sent as null.
                event.sensorLight = null
                event.sensorProximity = null
                // Neighbour conversion swallows its own errors and gives an empty list on failure,
                // so it never stops the outer try.
                event.cellNeighbours = getCellNeighbourRecords()
                event.mobileDataState = getMobileDataState()
                event.mobileDataTechnology = getMobileDataTechnology()
                // The APN is read as text with a null default, so a missing APN stays null.
                event.mobileDataApn = getString("mobile_data_apn", null)
                event.mobileDataUpBwKbps = getInt("mobile_data_up_bw_kbps", null)
                event.mobileDataDownBwKbps = getInt("mobile_data_down_bw_kbps", null)
                event.mobileDataNrState = getMobileDataNrState()
                event.wifiUpBwKbps = getInt("wifi_up_bw_kbps", null)
                event.wifiDownBwKbps = getInt("wifi_down_bw_kbps", null)
                event.wifiTxMbps = getInt("wifi_tx_mbps", null)
                event.wifiRxMbps = getInt("wifi_rx_mbps", null)
                event.gpsLocationEnabled = getBoolean("gps_hardware_enabled", null)
                event.gpsLocationUtcTimestamp = getLong("gps_location_fix_time", null)
                event.gpsLocationLatitude = getDouble("gps_location_lat", null)
                event.gpsLocationLongitude = getDouble("gps_location_lon", null)
                // getInt truncates toward zero, so a stored altitude of 123.9 becomes 123; speed,
                // bearing and accuracy are truncated the same way.
                event.gpsLocationAltitude = getInt("gps_location_alt", null)
                event.gpsLocationBearing = getInt("gps_location_bearing", null)
                event.gpsLocationSpeed = getInt("gps_location_speed", null)
                event.gpsLocationAccuracy = getInt("gps_location_accuracy", null)
                event.networkLocationEnabled = getBoolean("network_location_enabled", null)
                event.networkLocationUtcTimestamp = getLong("network_location_fix_time", null)
                // Latitude and longitude keep full double precision, unlike the integer GPS fields
                // above.
                event.networkLocationLatitude = getDouble("network_location_lat", null)
                event.networkLocationLongitude = getDouble("network_location_lon", null)
                event.networkLocationAccuracy = getInt("network_location_accuracy", null)
                event.operatorName = getString("network_operator_name", null)
                // Only gsm, umts, lte and nr map to an enum; any other stored technology gives
                // null.
                event.servingCellTechnology = getServingCellTechnology()
                event.servingCellArfcn = getInt("cell_location_gsm_arfcn", null)
                event.servingCellSignal = getInt("signal_strength", null)
                event.servingCellEcno = getInt("signal_gsm_ecno", null)
                event.servingCellSnr = getInt("signal_lte_rssnr", null)
                event.servingCellTa = getInt("signal_timing_advance", null)
                event.servingCellRsrq = getInt("signal_lte_rsrq", null)
                event.servingCellRxqual = getInt("signal_gsm_bit_error_rate", null)
                event.servingCellCqi = getInt("signal_lte_cqi", null)
                event.servingCellPsc = getInt("cell_location_gsm_psc", null)
                event.servingCellRac = getInt("cell_location_gsm_rac", null)
                event.servingCellRnc = getInt("cell_location_gsm_rnc", null)
                event.servingCellTac = getInt("cell_location_gsm_tac", null)
                event.servingCellBsic = getInt("cell_location_gsm_bsic", null)
                // The cell id is checked as a Long first, because getInt would wrap large ids. For
                // example, 3000000000 is above Int.MAX_VALUE (2147483647), so the field becomes
                // null instead of -1294967296.
                val cid = getLong("cell_location_gsm_cid", null)
                event.servingCellCid =
                    if (cid != null && cid <= Int.MAX_VALUE) getInt("cell_location_gsm_cid", null) else null
                event.servingCellPci = getInt("cell_location_gsm_pci", null)
                event.servingCellLac = getInt("cell_location_gsm_lac", null)
                event.servingCellMcc = getInt("cell_location_gsm_mcc", null)
                event.servingCellMnc = getInt("cell_location_gsm_mnc", null)
                event.servingCellBandwidth = getInt("cell_identity_bandwidth", null)
                // Wifi state maps four stored strings. The hotspot list is null when no scan was
                // stored, not empty.
                event.wifiState = getWifiState()
                event.wifiHotspots = getWifiHotspotRecords()
                event.isRoaming = getBoolean("is_roaming", null)
                event.isVpnEnabled = getBoolean("is_vpn_enabled", null)
                event.language = getString("device_language", null)
                event.locale = getString("device_locale", null)
                event.isScreenOn = getBoolean("screen_on", null)
                event.isWifiCallingActive = getBoolean("is_wifi_calling_active", null)
                // These three builders run for every event. Each returns null when its own type
                // key is absent or unknown, so unrelated event types carry no such record.
                event.eventAuto = getAutoRecord()
                event.eventNetworkChange = getNetworkChangeRecord()
                event.eventCall = getCallRecord()
            } catch (e: Exception) {
                BralatroTools.logError(
                    DataCollection::class.java.name,
                    e.toString()
                )
            }
        }
        return event
    }

    /**
     * Copies a snapshot of another instance without calling generateUid, so uid, json_uid and
     * time_stamp are carried over unchanged. A null argument gives an instance with an empty map,
     * whose uid reads as an empty string.
     */
    constructor(dataCollection: DataCollection?) {
        if (dataCollection == null) {
            return
        }
        val keys = dataCollection.keySet()
        for (key in keys) {
            val obj = dataCollection[key]
            // Strings and boxed numbers cannot change, so the copy stores the same objects.
            if (obj is String) {
                mData[key] = obj
            } else if (obj is Int) {
                mData[key] = obj
            } else if (obj is Boolean) {
                mData[key] = obj
            } else if (obj is Long) {
                mData[key] = obj
            } else if (obj is Double) {
                mData[key] = obj
            } else if (obj is Float) {
                mData[key] = obj
            } else {
                try {
                    // JSON objects and arrays are re-parsed from their text, so later edits to
                    // either copy's JSON do not affect the other.
                    if (obj is JSONObject) {
                        mData[key] = JSONObject(obj.toString())
                    } else if (obj is JSONArray) {
                        mData[key] = JSONArray(obj.toString())
                    } else if (obj is PermissionsList) {
                        mData[key] = obj
                    } else if (key == "json_wifi_hotspots" && obj is ArrayList<*>) {
                        mData[key] = obj
                    } else if (key == "cell_neighbours" && obj is ArrayList<*>) {
                        mData[key] = obj
                    }
                } catch (ex: Exception) {
                    // Ignore.
                }
            }
        }
    }

    /**
     * A fresh instance gets its uid, json_uid, time_stamp, time_stamp_string and time_stamp_zone
     * at once, so even an instance with no other data converts with an id.
     */
    constructor() {
        generateUid()
    }

    /**
     * Writes the type and subtype names and ids, then the json_* keys the converters read, then
     * regenerates the uid. It does not remove json_* keys from an earlier call, so calling it
     * twice can leave stale keys behind. For example, setEventType(2, 12) writes event_type
     * "alert_end", event_subtype "call", json_event_type "call" and json_call_type
     * "call_end_success".
     */
    fun setEventType(eventTypeId: Int, eventSubtypeId: Int) {
        // The array access throws for an out-of-range id before any key is written; an invalid
        // subtype id throws after the type keys are already stored.
        val eventType = eventTypeNames[eventTypeId]
        mData["event_type"] = eventType
        mData["event_type_id"] = eventTypeId

        val eventSubType = EVENT_SUBTYPES[eventSubtypeId]
        mData["event_subtype"] = eventSubType
        mData["event_subtype_id"] = eventSubtypeId

        // Update other fields; the ids index eventTypeNames and EVENT_SUBTYPES.
        when (eventTypeId) {
            // Id 1 is alert_start. Call subtypes replace the "auto" written first with "call", so
            // they end up as call events rather than auto events.
            1 -> {
                mData["json_event_type"] = "auto"
                when (eventSubtypeId) {
                    2 -> mData["json_auto_event_type"] = "NO_DATA_START"
                    3 -> mData["json_auto_event_type"] = "NO_SERVICE_START"
                    4 -> mData["json_auto_event_type"] = "EMERGENCY_SERVICE_START"
                    8 -> mData["json_auto_event_type"] = "ROAMING_START"
                    12 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_start"
                    }
                    28 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "ringing_call_start"
                    }
                }
            }

            // Id 2 is alert_end. For example, subtype 1 gives json_call_type "call_end_dropped",
            // and subtype 3 gives json_auto_event_type "NO_SERVICE_END".
            2 -> {
                mData["json_event_type"] = "auto"
                when (eventSubtypeId) {
                    8 -> mData["json_auto_event_type"] = "ROAMING_END"
                    19 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_setup_fail"
                    }
                    28 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "ringing_call_end_success"
                    }
                    12 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_end_success"
                    }
                    13 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_end_problem"
                    }
                    1 -> {
                        mData["json_event_type"] = "call"
                        mData["json_call_type"] = "call_end_dropped"
                    }
                    2 -> mData["json_auto_event_type"] = "NO_DATA_END"
                    3 -> mData["json_auto_event_type"] = "NO_SERVICE_END"
                    4 -> mData["json_auto_event_type"] = "EMERGENCY_SERVICE_END"
                }
            }

            // Id 3 is unhappy_face. These events get json_event_type "marked" and a
            // json_marked_event_type name; subtypes without a case keep only "marked".
            3 -> {
                mData["json_event_type"] = "marked"
                when (eventSubtypeId) {
                    1 -> mData["json_marked_event_type"] = "DROPPED_CALL"
                    2 -> mData["json_marked_event_type"] = "NO_DATA"
                    3 -> mData["json_marked_event_type"] = "NO_SERVICE"
                    19 -> mData["json_marked_event_type"] = "CALL_SETUP_FAIL"
                    5 -> mData["json_marked_event_type"] = "BAD_QUALITY"
                    6 -> mData["json_marked_event_type"] = "SLOW_DATA"
                    7 -> mData["json_marked_event_type"] = "USER_SPECIFIED"
                }
            }

            // Id 5 is manual_report. Only subtypes 10, 16, 17 and 18 write json_event_type, so any
            // other subtype leaves it unchanged.
            5 -> {
                when (eventSubtypeId) {
                    10 -> {
                        mData["json_event_type"] = "speedtest"
                        mData["json_speedtest_event_type"] = "SPEEDTEST"
                    }
                    16 -> {
                        mData["json_event_type"] = "speedtestag"
                        mData["json_speedtestag_event_type"] = "SPEEDTESTAG"
                    }
                    17 -> {
                        mData["json_event_type"] = "wifi"
                        mData["json_wifi_type"] = "CONNECTED"
                    }
                    18 -> mData["json_event_type"] = "httppageload"
                }
            }

            // Id 9 is network_change. Subtypes 21 to 24 select the change type that
            // getNetworkChangeRecord later maps to an enum.
            9 -> {
                mData["json_event_type"] = "network_change"
                when (eventSubtypeId) {
                    21 -> mData["json_network_change_type"] = "mnc_change"
                    22 -> mData["json_network_change_type"] = "first_roaming_internet"
                    23 -> mData["json_network_change_type"] = "cell_change"
                    24 -> mData["json_network_change_type"] = "signal_change"
                }
            }

            // These ids need only json_event_type, because their data lives in separate
            // test-specific keys.
            12 -> mData["json_event_type"] = "emailtest"
            14 -> mData["json_event_type"] = "videostreamtest"
            16 -> mData["json_event_type"] = "youtubetest"
            17 -> mData["json_event_type"] = "videostreamtestv2"
            20 -> mData["json_event_type"] = "dataexperiencetest"
            21 -> mData["json_event_type"] = "videostreamingsession"
        }

        // Generate new UID.
        generateUid()
    }

    /**
     * Stores the uid of a related event under linked_event_uid, and also under the call or auto
     * key when setEventType set that type. For example, after setEventType(2, 12) the uid goes to
     * json_call_linked_uid. Unlike the put methods, this does not regenerate the uid.
     */
    fun setAssociatedUid(uid: String) {
        mData["linked_event_uid"] = uid
        // The elvis operator makes an absent key and the literal "null" behave the same. The call
        // type is checked before the auto type.
        if ((mData["json_call_type"] ?: "null") != "null") {
            mData["json_call_linked_uid"] = uid
        } else if ((mData["json_auto_event_type"] ?: "null") != "null") {
            mData["json_auto_linked_uid"] = uid
        }
    }

    /**
     * A null key or value is ignored and the existing entry stays, because the map rejects nulls.
     */
    fun putString(key: String?, `val`: String?, regenerateUid: Boolean) {
        if (key == null || `val` == null) {
            return
        }
        mData.put(key, `val`)
        // Regeneration gives the event a new uid and moves time_stamp to now. Callers batching
        // writes pass false until the last one.
        if (regenerateUid) {
            generateUid()
        }
    }

    /**
     * This overload always regenerates, so each call refreshes uid and time_stamp.
     */
    fun putString(key: String, `val`: String?) {
        putString(key, `val`, true)
    }

    /**
     * Stores a Short. getInt and getLong accept it as a Number, but the copy constructor has no
     * Short branch.
     */
    fun putShort(key: String?, `val`: Short, regenerateUid: Boolean) {
        if (key == null) {
            return
        }
        mData.put(key, `val`)
        if (regenerateUid) {
            generateUid()
        }
    }

    fun putShort(key: String, `val`: Short) {
        putShort(key, `val`, true)
    }

    /**
     * Stores any non-null value as it is. The converters expect JSONArray for the point and result
     * keys, PermissionsList for permissions, and ArrayList for the scan keys.
     */
    fun putObject(key: String?, `val`: Any?, regenerateUid: Boolean) {
        if (key == null || `val` == null) {
            return
        }
        mData[key] = `val`
        if (regenerateUid) {
            generateUid()
        }
    }

    fun putObject(key: String, `val`: Any) {
        putObject(key, `val`, true)
    }

    /**
     * The value must be non-null: the !! throws NullPointerException before anything is stored or
     * regenerated.
     */
    fun putLong(key: String?, `val`: Long?, regenerateUid: Boolean) {
        if (key == null) {
            return
        }
        mData.put(key, `val`!!)
        if (regenerateUid) {
            generateUid()
        }
    }

    fun putLong(key: String, `val`: Long) {
        putLong(key, `val`, true)
    }

    /**
     * Ints are the type that == comparisons in getSequencePosition, getMediaType,
     * getMediaStreamType and getCloseReason match, and that the Int? casts in getCallRecord
     * accept.
     */
    fun putInt(key: String?, `val`: Int, regenerateUid: Boolean) {
        if (key == null) {
            return
        }
        mData.put(key, `val`)
        if (regenerateUid) {
            generateUid()
        }
    }

    fun putInt(key: String, `val`: Int) {
        putInt(key, `val`, true)
    }

    /**
     * Doubles are read back by getDouble, or truncated by getInt, for example for GPS altitude.
     */
    fun putDouble(key: String?, `val`: Double, regenerateUid: Boolean) {
        if (key == null) {
            return
        }
        mData.put(key, `val`)
        if (regenerateUid) {
            generateUid()
        }
    }

    fun putDouble(key: String, `val`: Double) {
        putDouble(key, `val`, true)
    }

    /**
     * getBoolean returns only stored Booleans, so flags must be written here rather than as
     * strings.
     */
    fun putBoolean(key: String?, `val`: Boolean, regenerateUid: Boolean) {
        if (key == null) {
            return
        }
        mData.put(key, `val`)
        if (regenerateUid) {
            generateUid()
        }
    }

    fun putBoolean(key: String, `val`: Boolean) {
        putBoolean(key, `val`, true)
    }

    /**
     * Returns the map's live key view, so later puts on any thread show up in it, and iterating it
     * never throws ConcurrentModificationException.
     */
    fun keySet(): Set<String> = mData.keys

    /**
     * An empty string when no uid is stored, which happens only for copies made from null.
     */
    val uid: String get() = getString("uid", "") ?: ""

    /**
     * time_stamp is written by generateUid; -1 means it is missing or not numeric.
     */
    fun getTimestamp(): Long? = getLong("time_stamp", -1)

    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null): String? {
        val t = mData[key]
        return if (t != null) {
            if (t is String) t else t.toString()
        } else defaultValue
    }

    /**
     * A missing signal gives null, unlike the MNC and MCC getters below, which give -1.
     */
    fun getSignal(): Int? = getInt("signal_strength", null)

    fun getNetworkMnc(): Int? = getInt("cell_location_gsm_mnc", -1)

    fun getNetworkMcc(): Int? = getInt("cell_location_gsm_mcc", -1)

    /**
     * Maps the lower-case stored state to the enum; absent or unrecognised values give null.
     */
    fun getMobileDataState(): MobileDataStateEnum? {
        return when (get("json_mobile_data_state")) {
            "disconnected" -> MobileDataStateEnum.DISCONNECTED
            "connected" -> MobileDataStateEnum.CONNECTED
            "disabled" -> MobileDataStateEnum.DISABLED
            "disabled_available" -> MobileDataStateEnum.DISABLED_AVAILABLE
            "disconnected_available" -> MobileDataStateEnum.DISCONNECTED_AVAILABLE
            "unavailable" -> MobileDataStateEnum.UNAVAILABLE
            else -> null
        }
    }

    fun getLong(key: String, defaultValue: Long? = 0L): Long? {
        val l = mData[key]
        if (l != "null" && l is Number) {
            return l.toLong()
        }
        return defaultValue
    }

    /**
     * Any Number is narrowed with toInt, which wraps values that do not fit. For example, a stored
     * Long of 3000000000 reads as -1294967296, which is why cell ids are range-checked as Long
     * first.
     */
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int? = 0): Int? {
        val t = mData[key]
        if (t != "null" && t is Number) {
            return t.toInt()
        }
        return defaultValue
    }

    /**
     * Only Number values are converted, so the location code can detect a missing value by its
     * Float.MAX_VALUE default.
     */
    fun getFloat(key: String, defaultValue: Float?): Float? {
        val t = mData[key]
        if (t != "null" && t is Number) {
            return t.toFloat()
        }
        return defaultValue
    }

    /**
     * Same rule as getFloat. A stored value that is itself Double.MAX_VALUE cannot be told apart
     * from a missing one by the location code.
     */
    fun getDouble(key: String, defaultValue: Double?): Double? {
        val t = mData[key]
        if (t != "null" && t is Number) {
            return t.toDouble()
        }
        return defaultValue
    }

    /**
     * Only a stored Boolean counts; the text "true" gives the default.
     */
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean? = false): Boolean? {
        val t = mData[key]
        if (t != "null" && t is Boolean) {
            return t
        }
        return defaultValue
    }

    /**
     * Picks between the stored GPS and network fixes using compareLocations: 0 gives GPS, 1 gives
     * network, and -1 or an exception gives null.
     */
    val bestLocation: Location? get() {
        synchronized(this) {
            try {
                val gpsLocation = getGpsLocation()
                val networkLocation = getNetworkLocation()
                when (compareLocations(gpsLocation, networkLocation)) {
                    0 -> return gpsLocation
                    1 -> return networkLocation
                }
            } catch (e: Exception) {
                BralatroTools.logException(DataCollection::class.java.name, e)
            }
            return null
        }
    }

    /**
     * Returns the raw stored object without conversion. The enum mappers compare it directly with
     * string or Int literals.
     */
    operator fun get(key: String): Any? {
        return mData[key]
    }

    /**
     * Gives the event a new identity: it stores the current time, its text form and its zone
     * offset, then builds the uid from time, operator and a random UUID.
     */
    fun generateUid() {
        val uuid: UUID = UUID.randomUUID()
        // Despite the variable name, this holds the value of BralatroTime.currentTimeMillis().
        val secondsSinceEpoch = BralatroTime.currentTimeMillis()

        // Set the timestamp for the event.
        mData["time_stamp"] = secondsSinceEpoch
        mData["time_stamp_string"] = BralatroTools.utcToSafeTimestamp(secondsSinceEpoch)

        // Prepares the UID:
        val appOperator: Int = MccServiceSettings.getAppOperator()
        // Big-endian layout: bytes 0 to 7 hold the time, 8 to 11 the operator id, and 12 to 27 the
        // UUID halves. Bytes 28 to 31 are never written and stay zero, but the whole 32-byte array
        // is encoded.
        val buffer: ByteBuffer = ByteBuffer.wrap(ByteArray(32))
        buffer.putLong(secondsSinceEpoch)
        buffer.putInt(appOperator)
        buffer.putLong(uuid.mostSignificantBits)
        buffer.putLong(uuid.leastSignificantBits)
        val uid: String = BralatroTools.bytesToBase64(buffer.array())
        // TimeZone.getOffset gives the offset for that instant in milliseconds, daylight saving
        // included.
        val timezoneOffset: Int = TimeZone.getDefault().getOffset(secondsSinceEpoch)
        mData["time_stamp_zone"] = timezoneOffset
        // Both keys hold the same value: uid is read by the getter, and json_uid is the one mapped
        // to "uid" in JSON.
        mData["uid"] = uid
        mData["json_uid"] = uid
    }

    fun containsKey(key: String): Boolean = mData.containsKey(key)

    /**
     * Unlike the data-experience record, the numeric fields here default to 0 and the
     * multithreaded flag to false, so missing measurements are sent as zero rather than null.
     */
    private fun getSpeedtestRecord(): EventSpeedtestRecord {
        val record = EventSpeedtestRecord()
        record.setDownlinkRateMax(getInt("download_max"))
        record.setUplinkRateMax(getInt("upload_max"))
        record.setDownlinkRateAvg(getInt("download_avg"))
        record.setUplinkRateAvg(getInt("upload_avg"))
        record.setPingJitter(getInt("data_ping_jitter"))
        record.setPingTime(getInt("data_ping_time"))
        record.setTotalDownloaded(getInt("download_size"))
        record.setTotalUploaded(getInt("upload_size"))
        record.setTotalDownloadDuration(
            getInt(
                "download_duration"
            )
        )
        record.setTotalUploadDuration(getInt("upload_duration"))
        record.setDownloadUrl(getString("download_url"))
        record.setUploadUrl(getString("upload_url"))
        record.setPingUrl(getString("data_ping_url"))
        record.setDownloadMultithreaded(getBoolean("download_multithreaded"))
        record.setDownloadErrorCode(getDownloadErrorCode())
        record.setUploadErrorCode(getUploadErrorCode())
        record.setPingErrorCode(getPingErrorCode())
        // Both point lists are never empty: without stored points, each holds one point built from
        // the current serving-cell state.
        record.setDownloadPoints(getDownloadPoints())
        record.setUploadPoints(getUploadPoints())
        record.setDownloadDnsTime(getInt("download_dns_time"))
        record.setUploadDnsTime(getInt("upload_dns_time"))
        record.setPingDnsTime(getInt("ping_dns_time"))
        return record
    }

    /**
     * Maps four lower-case technology names to generation enums; other values give null.
     */
    private fun getServingCellTechnology(): ServingCellTechnologyEnum? {
        return when (get("cell_location_type")) {
            "gsm" -> ServingCellTechnologyEnum.T2G
            "umts" -> ServingCellTechnologyEnum.T3G
            "lte" -> ServingCellTechnologyEnum.T4G
            "nr" -> ServingCellTechnologyEnum.T5G
            else -> null
        }
    }

    /**
     * Maps the stored service state string to the enum; absent or unknown values give null.
     */
    private fun getServiceState(): ServiceStateEnum? {
        return when (get("service_state")) {
            "in_service" -> ServiceStateEnum.IN_SERVICE
            "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
            "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
            "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
            "searching" -> ServiceStateEnum.SEARCHING
            "denied" -> ServiceStateEnum.DENIED
            else -> null
        }
    }

    /**
     * Upper-case error names map one to one to the speed-test error enum; anything else gives
     * null.
     */
    private fun getPingErrorCode(): EventSpeedtestErrorCodeEnum? {
        return when (get("ping_error_code")) {
            "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
            "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
            "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
            "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
            "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
            "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
            "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
            "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
            else -> null
        }
    }

    /**
     * An absent key gives an empty list. A value that is not a PermissionsList throws inside the
     * try, which is logged and also gives an empty list. Names other than location and telephony
     * are dropped.
     */
    private fun getPermissions(): List<PermissionEnum> {
        try {
            if (get("event_permissions") == null) {
                // No permission recorded.
                return emptyList()
            }
            val list: ArrayList<PermissionEnum> =
                ArrayList<PermissionEnum>()
            for (permission in get("event_permissions") as PermissionsList) {
                when (permission) {
                    "location" -> list.add(PermissionEnum.LOCATION)
                    "telephony" -> list.add(PermissionEnum.TELEPHONY)
                }
            }
            return list
        } catch (e: Exception) {
            BralatroTools.logException(DataCollection::class.java.name, e)
        }
        return emptyList()
    }

    /**
     * Builds a network Location only when fix time, accuracy, latitude and longitude are all
     * stored as numbers. The MAX_VALUE defaults mark missing values, and the !! operators cannot
     * fail because those defaults are non-null.
     */
    private fun getNetworkLocation(): Location? {
        synchronized(this) {
            val timestamp: Long = getLong("network_location_fix_time", Long.MAX_VALUE)!!
            val accuracy: Float = getFloat("network_location_accuracy", Float.MAX_VALUE)!!
            val latitude: Double = getDouble("network_location_lat", Double.MAX_VALUE)!!
            val longitude: Double = getDouble("network_location_lon", Double.MAX_VALUE)!!

            // Did we have invalid data?
            if ((
                        timestamp == java.lang.Long.MAX_VALUE || accuracy == Float.MAX_VALUE || latitude == Double.MAX_VALUE || longitude == Double.MAX_VALUE
                        )
            ) {
                return null
            }
            // The provider string "network" is only a label on the Location. Comparison uses only
            // its time and accuracy.
            val location = Location("network")
            location.time = timestamp
            location.setAccuracy(accuracy)
            location.setLatitude(latitude)
            location.setLongitude(longitude)
            return location
        }
    }

    /**
     * Builds a GPS [Location] from the stored fix, or null when a required value is missing.
     */
    private fun getGpsLocation(): Location? {
        synchronized(this) {
            val timestamp: Long = getLong("gps_location_fix_time", Long.MAX_VALUE)!!
            val accuracy: Float = getFloat("gps_location_accuracy", Float.MAX_VALUE)!!
            val latitude: Double = getDouble("gps_location_lat", Double.MAX_VALUE)!!
            val longitude: Double = getDouble("gps_location_lon", Double.MAX_VALUE)!!

            // Did we have invalid data?
            if ((
                        timestamp == java.lang.Long.MAX_VALUE || accuracy == Float.MAX_VALUE || latitude == Double.MAX_VALUE || longitude == Double.MAX_VALUE
                        )
            ) {
                return null
            }
            // Speed, altitude and bearing are optional; each is set only when stored, so hasSpeed
            // and the related checks on the Location stay false otherwise.
            val speed: Float = getFloat("gps_location_speed", Float.MAX_VALUE)!!
            val altitude: Double = getDouble("gps_location_alt", Double.MAX_VALUE)!!
            val bearing: Float = getFloat("gps_location_bearing", Float.MAX_VALUE)!!
            val location = Location("gps")
            location.time = timestamp
            location.setAccuracy(accuracy)
            location.setLatitude(latitude)
            location.setLongitude(longitude)
            if (speed != Float.MAX_VALUE) {
                location.setSpeed(speed)
            }
            if (altitude != Double.MAX_VALUE) {
                location.setAltitude(altitude)
            }
            if (bearing != Float.MAX_VALUE) {
                location.setBearing(bearing)
            }
            return location
        }
    }

    /**
     * Used both for the Avro event type and inside getAutoRecord. Values that setEventType can
     * write but that have no case here, such as speedtestag and videostreamtestv2, are logged and
     * give null.
     */
    private fun getEventTypeEnum(): EventTypeEnum? {
        return when (get("json_event_type")) {
            "auto" -> EventTypeEnum.AUTO
            "marked" -> EventTypeEnum.MARKED
            "speedtest" -> EventTypeEnum.SPEEDTEST
            "call" -> EventTypeEnum.CALL
            "wifi" -> EventTypeEnum.WIFI
            "videostreamtest" -> EventTypeEnum.VIDEOSTREAMTEST
            "httppageload" -> EventTypeEnum.HTTPPAGELOAD
            "network_change" -> EventTypeEnum.NETWORKCHANGE
            "sms" -> EventTypeEnum.SMS
            "smstest" -> EventTypeEnum.SMSTEST
            "emailtest" -> EventTypeEnum.EMAILTEST
            "youtubetest" -> EventTypeEnum.YOUTUBETEST
            "dataexperiencetest" -> EventTypeEnum.DATAEXPERIENCETEST
            "videostreamingsession" -> EventTypeEnum.VIDEOSTREAMSESSION
            else -> {
                BralatroTools.log(
                    DataCollection::class.java.name,
                    "JSON_EVENT_TYPE: " + get("json_event_type")
                )
                null
            }
        }
    }

    /**
     * Returns a record only for the four change types setEventType writes for network_change;
     * otherwise it returns null, so the field is left empty.
     */
    private fun getNetworkChangeRecord(): EventNetworkChangeRecord? {
        val record = EventNetworkChangeRecord()
        val networkChangeType = get("json_network_change_type")
        val networkChangeType1: EventNetworkChangeTypeEnum
        networkChangeType1 = if (networkChangeType == "signal_change") {
            EventNetworkChangeTypeEnum.SIGNAL_CHANGE
        } else if (networkChangeType == "cell_change") {
            EventNetworkChangeTypeEnum.CELL_CHANGE
        } else if (networkChangeType == "mnc_change") {
            EventNetworkChangeTypeEnum.MNC_CHANGE
        } else if (networkChangeType == "first_roaming_internet") {
            EventNetworkChangeTypeEnum.FIRST_ROAMING_INTERNET
        } else {
            return null
        }
        record.setType(networkChangeType1)
        return record
    }

    /**
     * Returns null when no call type is stored. Otherwise the record gets duration, linked uid,
     * error codes, timings, the wifi-call flag and tracker points.
     */
    private fun getCallRecord(): EventCallRecord? {
        if (get("json_call_type") == null) {
            return null
        }
        val record = EventCallRecord()
        // The cast expects a Long, as putLong stores it, and narrows it to Int; an absent key
        // gives null.
        var tempInt = (get("json_call_duration") as Long?)?.toInt()
        record.setDuration(tempInt)
        record.setLinkedEventUid(get("json_call_linked_uid") as CharSequence?)
        val callType = get("json_call_type")
        var callType1: EventCallTypeEnum
        // Types without a case here, such as ringing_call_start and ringing_call_end_success,
        // which setEventType can write, leave the record's type unset.
        when (callType) {
            "call_start" -> {
                callType1 = EventCallTypeEnum.CALL_START
                record.setType(callType1)
            }
            "call_end_success" -> {
                callType1 = EventCallTypeEnum.CALL_END_SUCCESS
                record.setType(callType1)
            }
            "call_end_dropped" -> {
                callType1 = EventCallTypeEnum.CALL_END_DROPPED
                record.setType(callType1)
            }
            "call_setup_fail" -> {
                callType1 = EventCallTypeEnum.CALL_SETUP_FAIL
                record.setType(callType1)
            }
            "call_end_problem" -> {
                callType1 = EventCallTypeEnum.CALL_END_PROBLEM
                record.setType(callType1)
            }
        }
        // These casts expect Int values, as putInt stores them; an absent key gives null.
        tempInt = get("modem_error_code") as Int?
        record.setModemErrorCode(tempInt)
        tempInt = get("call_cause_code") as Int?
        record.setCallCauseCode(tempInt)
        tempInt = get("json_call_csfb_time") as Int?
        record.setCsfbTime(tempInt)
        tempInt = get("json_call_lte_return_time") as Int?
        record.setLteReturnTime(tempInt)
        var tempBool = get("json_is_wifi_call") as Boolean?
        record.setIsWifiCall(tempBool)
        // An absent or empty tracker array gives an empty points list.
        val callPoints =
            getCallPoints()
        record.setPoints(callPoints)
        return record
    }

    /**
     * Turns the stored download points into records. Each point's state fields are read by index
     * through the getDownloadPoint helpers, which fetch the same array again.
     */
    private fun getDownloadPoints(): List<EventSpeedtestPointRecord> {
        var list = ArrayList<EventSpeedtestPointRecord>()
        val pointsArray =
            mData["json_data_download_points"] as JSONArray?

        // Without recorded points, add a single point built from the current state.
        if (pointsArray == null) {
            // The fallback point uses elapsed 0, rate 0, size 0, cid 0 and lac 0. Its state,
            // signal and MNC/MCC come from the event itself, so the MNC and MCC are -1 when not
            // stored.
            val point = EventSpeedtestPointRecord()
            point.setElapsed(0)
            point.setRate(0)
            point.setServiceState(getServiceState())
            point.setTechnology(getServingCellTechnology())
            point.setMobileDataState(getMobileDataState())
            point.setCallState(getCallState())
            point.setSignal(getSignal())
            point.setSize(0)
            point.setCid(0)
            point.setLac(0)
            point.setMnc(getNetworkMnc())
            point.setMcc(getNetworkMcc())
            list.add(point)
            return list
        }
        // The getters below throw JSONException on missing keys. That propagates out of
        // toAvroEvent's try and leaves later event fields unset.
        for (i in 0 until pointsArray.length()) {
            val point = EventSpeedtestPointRecord()
            val obj = pointsArray.getJSONObject(i)
            // elapsed and rate are required in every point.
            point.setElapsed(obj.getInt("elapsed"))
            point.setRate(obj.getInt("rate"))
            point.setServiceState(getDownloadPointServiceState(i))
            point.setTechnology(getDownloadPointTechnology(i))
            point.setMobileDataState(getDownloadPointMobileDataState(i))
            point.setCallState(getDownloadPointCallState(i))
            // The test searches the object's whole JSON text, case-insensitively, so the word in
            // any key or string value passes. Once it passes, signal and size are both read and
            // must exist.
            if (obj.toString().contains("signal", true)) {
                point.setSignal(obj.getInt("signal"))
                point.setSize(obj.getInt("size"))
                // Reads cid as a Long so values above Int.MAX_VALUE are skipped instead of
                // wrapped; the cid field then stays at its record default.
                if (obj.toString()
                        .contains("cid", true) && obj.getLong("cid") <= Int.MAX_VALUE
                ) {
                    point.setCid(obj.getInt("cid"))
                }
                if (obj.toString().contains("lac", true)) {
                    point.setLac(obj.getInt("lac"))
                }
                if (obj.toString().contains("mnc", true)) {
                    point.setMnc(obj.getInt("mnc"))
                }
                if (obj.toString().contains("mcc", true)) {
                    point.setMcc(obj.getInt("mcc"))
                }
            }
            list.add(point)
        }
        return list
    }

    /**
     * Builds a record only for events whose json_event_type maps to AUTO, returning null for an
     * unknown auto type. If setting a field throws, the inner catch swallows it and the partly
     * filled record is returned.
     */
    private fun getAutoRecord(): EventAutoRecord? {
        var tempInt = (get("json_auto_duration") as Long?)?.toInt()
        // Uses the generic linked_event_uid that setAssociatedUid always writes, not
        // json_auto_linked_uid.
        var tempString = get("linked_event_uid") as String?
        var record: EventAutoRecord? = null
        val eventType = get("json_auto_event_type")
        if (getEventTypeEnum() == EventTypeEnum.AUTO) {
            try {
                record = EventAutoRecord()
                try {
                    record.setDuration(tempInt)
                    record.setLinkedEventUid(tempString)
                    val eventAutoType: EventAutoTypeEnum
                    when (eventType) {
                        "NO_DATA_START" -> eventAutoType = EventAutoTypeEnum.NO_DATA_START
                        "NO_DATA_END" -> eventAutoType = EventAutoTypeEnum.NO_DATA_END
                        "NO_SERVICE_START" -> eventAutoType = EventAutoTypeEnum.NO_SERVICE_START
                        "NO_SERVICE_END" -> eventAutoType = EventAutoTypeEnum.NO_SERVICE_END
                        "ROAMING_START" -> eventAutoType = EventAutoTypeEnum.ROAMING_START
                        "ROAMING_END" -> eventAutoType = EventAutoTypeEnum.ROAMING_END
                        "EMERGENCY_SERVICE_START" -> eventAutoType =
                            EventAutoTypeEnum.EMERGENCY_SERVICE_START
                        "EMERGENCY_SERVICE_END" -> eventAutoType =
                            EventAutoTypeEnum.EMERGENCY_SERVICE_END
                        else -> return null
                    }
                    record.setType(eventAutoType)
                } catch (e: Exception) {
                }
            } catch (e: java.lang.Exception) {
                return record
            }
        }
        return record
    }

    /**
     * Maps the lower-case duplex names; absent or unknown values give null.
     */
    private fun getDuplexMode(): DuplexModeEnum? {
        return when (get("duplex_mode")) {
            "unknown" -> DuplexModeEnum.UNKNOWN
            "fdd" -> DuplexModeEnum.FDD
            "tdd" -> DuplexModeEnum.TDD
            else -> null
        }
    }

    /**
     * Same mapping as the ping error, applied to the download error code.
     */
    private fun getDownloadErrorCode(): EventSpeedtestErrorCodeEnum? {
        return when (get("download_error_code")) {
            "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
            "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
            "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
            "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
            "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
            "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
            "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
            "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
            else -> null
        }
    }

    /**
     * Same error-name mapping, read from the data-experience upload error key.
     */
    private fun getDataExperienceUploadError(): EventSpeedtestErrorCodeEnum? {
        return when (get("json_dataexperience_test_upload_error")) {
            "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
            "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
            "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
            "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
            "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
            "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
            "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
            "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
            else -> null
        }
    }

    /**
     * Every numeric field defaults to null, so a step that did not run is sent as missing rather
     * than as 0. Each error value goes through its own mapper, and URLs are read with getString.
     */
    private fun getDataExperienceTestRecord(): EventDataExperienceTestRecord {
        val record = EventDataExperienceTestRecord()
        record.setDownloadTime50Kb(getInt("json_dataexperience_test_download_50kb_time", null))
        // Reads the exact key that the JSON table maps to download_100kb_time, so both outputs
        // stay in step only while writers use this key.
        record.setDownloadTime100Kb(
            getInt(
                "json_dataexperience_test_download_100k_downloadb_time", null
            )
        )
        record.setDownloadTime250Kb(getInt("json_dataexperience_test_download_250kb_time", null))
        record.setDownloadTime500Kb(getInt("json_dataexperience_test_download_500kb_time", null))
        record.setDownloadTime1Mb(getInt("json_dataexperience_test_download_1mb_time", null))
        record.setDownloadTime2Mb(getInt("json_dataexperience_test_download_2mb_time", null))
        record.setDownloadTime4Mb(getInt("json_dataexperience_test_download_4mb_time", null))
        record.setDownloadTime8Mb(getInt("json_dataexperience_test_download_8mb_time", null))
        record.setDownloadTime16Mb(getInt("json_dataexperience_test_download_16mb_time", null))
        record.setDownloadDnsTime(getInt("json_dataexperience_test_download_dns_time", null))
        record.setConnectionSetupTime(getInt("json_dataexperience_test_setup_time", null))
        record.setDownloadError(getDataExperienceDownloadError())
        record.setDownloadUrl(getString("json_dataexperience_test_download_url"))
        record.setUploadTime50Kb(getInt("json_dataexperience_test_upload_50kb_time", null))
        record.setUploadTime250Kb(getInt("json_dataexperience_test_upload_250kb_time", null))
        record.setUploadTime500Kb(getInt("json_dataexperience_test_upload_500kb_time", null))
        record.setUploadTime1Mb(getInt("json_dataexperience_test_upload_1mb_time", null))
        record.setUploadTime2Mb(getInt("json_dataexperience_test_upload_2mb_time", null))
        record.setUploadTime4Mb(getInt("json_dataexperience_test_upload_4mb_time", null))
        record.setUploadDnsTime(getInt("json_dataexperience_test_upload_dns_time", null))
        record.setUploadError(getDataExperienceUploadError())
        record.setUploadUrl(getString("json_dataexperience_test_upload_url"))
        record.setPingLatencyTime(getInt("json_dataexperience_test_ping_latency", null))
        record.setPingJitterTime(getInt("json_dataexperience_test_ping_jitter", null))
        record.setPingPacketLoss(getInt("json_dataexperience_test_ping_packet_loss", null))
        record.setPingDnsTime(getInt("json_dataexperience_test_ping_dns_time", null))
        record.setPingError(getDataExperiencePingError())
        record.setPingUrl(getString("json_dataexperience_test_ping_url"))
        return record
    }

    /**
     * Same error-name mapping, read from the data-experience ping error key.
     */
    private fun getDataExperiencePingError(): EventSpeedtestErrorCodeEnum? {
        return when (get("json_dataexperience_test_ping_error")) {
            "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
            "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
            "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
            "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
            "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
            "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
            "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
            "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
            else -> null
        }
    }

    /**
     * Same error-name mapping, read from the data-experience download error key.
     */
    private fun getDataExperienceDownloadError(): EventSpeedtestErrorCodeEnum? {
        return when (get("json_dataexperience_test_download_error")) {
            "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
            "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
            "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
            "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
            "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
            "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
            "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
            "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
            else -> null
        }
    }

    /**
     * Maps idle, ringing and off_hook; anything else gives null.
     */
    private fun getCallState(): CallStateEnum? {
        return when (get("call_state")) {
            "idle" -> CallStateEnum.IDLE
            "ringing" -> CallStateEnum.RINGING
            "off_hook" -> CallStateEnum.OFF_HOOK
            else -> null
        }
    }

    /**
     * Turns tracker points into call point records. Unlike speed-test points, an absent array
     * gives an empty list, with no fallback point.
     */
    private fun getCallPoints(): List<EventCallPointRecord> {
        val list = ArrayList<EventCallPointRecord>()
        val pointsArray =
            get("json_call_service_tracker_points") as JSONArray?
                ?: return list
        for (i in 0 until pointsArray.length()) {
            val point = EventCallPointRecord()
            val obj = pointsArray.getJSONObject(i)
            point.setTechnology(getCallPointTechnology(i))
            point.setMobileDataState(getCallPointMobileDataState(i))
            point.setServiceState(getCallPointServiceState(i))
            point.setCallState(getCallPointCallState(i))
            // Same whole-text substring test as for download points, but here only signal must
            // exist once it passes; cid, lac, time, mnc and mcc are each read only when their word
            // also appears.
            if (obj.toString().contains("signal", true)) {
                point.setSignal(obj.getInt("signal"))
                if (obj.toString()
                        .contains("cid", true) && obj.getLong("cid") <= Int.MAX_VALUE
                ) {
                    point.setCid(obj.getInt("cid"))
                }
                if (obj.toString().contains("lac", true)) {
                    point.setLac(obj.getInt("lac"))
                }
                // time becomes the point's UTC timestamp and is read as a Long.
                if (obj.toString().contains("time", true)) {
                    point.setUtcTimestamp(obj.getLong("time"))
                }
                if (obj.toString().contains("mnc", true)) {
                    point.setMnc(obj.getInt("mnc"))
                }
                if (obj.toString().contains("mcc", true)) {
                    point.setMcc(obj.getInt("mcc"))
                }
            }
            list.add(point)
        }
        return list
    }

    /**
     * Each result object must have url, setup_time, duration, data_downloaded and error, or
     * getString, getInt or getBoolean throws JSONException. An absent key gives an empty list.
     */
    private fun getHttpPageLoadRecords(): List<EventHttppageloadRecord> {
        val list = ArrayList<EventHttppageloadRecord>()
        val pointsArray =
            mData["json_browser_test_results"] as JSONArray?
                ?: return list
        for (i in 0 until pointsArray.length()) {
            val httppageload = EventHttppageloadRecord()
            val browserTest = pointsArray.getJSONObject(i)
            httppageload.setUrl(browserTest.getString("url"))
            httppageload.setSetupTime(browserTest.getInt("setup_time"))
            httppageload.setDuration(browserTest.getInt("duration"))
            httppageload.setDataDownloaded(browserTest.getInt("data_downloaded"))
            httppageload.setIsError(browserTest.getBoolean("error"))
            // The error code is looked up by index in the same array through getBrowserErrorCode.
            httppageload.setErrorCode(getBrowserErrorCode(i))
            list.add(httppageload)
        }
        return list
    }

    /**
     * Maps the seven stored battery status strings; anything else gives null.
     */
    private fun getBatteryStatus(): BatteryStatusEnum? {
        return when (get("json_battery_status")) {
            "full" -> BatteryStatusEnum.FULL
            "full_ac" -> BatteryStatusEnum.FULL_AC
            "full_usb" -> BatteryStatusEnum.FULL_USB
            "charging" -> BatteryStatusEnum.CHARGING
            "charging_ac" -> BatteryStatusEnum.CHARGING_AC
            "charging_usb" -> BatteryStatusEnum.CHARGING_USB
            "discharging" -> BatteryStatusEnum.DISCHARGING
            else -> null
        }
    }

    /**
     * Writes every non-null neighbour field into a JSON object, including mcc, mnc, cqi, timing
     * advance and bandwidth, which the Avro records leave out. The cid is written as a Long
     * without a range check.
     */
    private fun getCellNeighboursJson(): JSONArray? {
        try {
            if (get("cell_neighbours") == null) return null
            val cellJsonArray = JSONArray()
            // The unchecked cast expects the ArrayList of CellDataModel stored under this key. Any
            // failure during the loop returns null for the whole array.
            for (c in get("cell_neighbours") as ArrayList<CellDataModel>) {
                val neighbour = JSONObject()
                c.cid?.let { neighbour.put("cid", it.toLong()) }
                c.lac?.let { neighbour.put("lac", it.toInt()) }
                c.rnc?.let { neighbour.put("rnc", it.toInt()) }
                c.mcc?.let { neighbour.put("mcc", it.toInt()) }
                c.mnc?.let { neighbour.put("mnc", it.toInt()) }
                c.dbm?.let { neighbour.put("signal", it.toInt()) }
                c.psc?.let { neighbour.put("psc", it.toInt()) }
                c.tac?.let { neighbour.put("tac", it.toInt()) }
                c.pci?.let { neighbour.put("pci", it.toInt()) }
                c.bsic?.let { neighbour.put("bsic", it.toInt()) }
                c.rsrq?.let { neighbour.put("rsrq", it.toInt()) }
                c.cqi?.let { neighbour.put("cqi", it.toInt()) }
                c.rssnr?.let { neighbour.put("snr", it.toInt()) }
                c.timingAdvance?.let {
                    neighbour.put(
                        "timing_advance",
                        it.toInt()
                    )
                }
                c.bandwidth?.let { neighbour.put("bandwidth", it.toInt()) }
                c.rxQual?.let { neighbour.put("rxqual", it.toInt()) }
                c.channel?.let { neighbour.put("arfcn", it.toInt()) }
                cellJsonArray.put(neighbour)
            }
            return cellJsonArray
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Builds one Avro neighbour per stored cell. Any exception, including a wrong stored type, is
     * swallowed and gives an empty list.
     */
    private fun getCellNeighbourRecords(): List<CellNeighbourRecord> {
        try {
            if (get("cell_neighbours") == null) return emptyList()
            val cellNeighbours: ArrayList<CellNeighbourRecord> =
                ArrayList<CellNeighbourRecord>()
            for (c in get("cell_neighbours") as ArrayList<CellDataModel>) {
                val neighbour = CellNeighbourRecord()
                // Checked as a Long so an id above Int.MAX_VALUE leaves the neighbour's cid unset
                // instead of wrapping.
                c.cid?.let {
                    val cid = it.toLong()
                    if (cid <= Int.MAX_VALUE) neighbour.setCid(cid.toInt())
                }
                c.lac?.let { neighbour.setLac(it.toInt()) }
                c.rnc?.let { neighbour.setRnc(it.toInt()) }
                c.dbm?.let { neighbour.setSignal(it.toInt()) }
                c.psc?.let { neighbour.setPsc(it.toInt()) }
                c.tac?.let { neighbour.setTac(it.toInt()) }
                c.pci?.let { neighbour.setPci(it.toInt()) }
                c.bsic?.let { neighbour.setBsic(it.toInt()) }
                c.rsrq?.let { neighbour.setRsrq(it.toInt()) }
                c.rssnr?.let { neighbour.setSnr(it.toInt()) }
                c.rxQual?.let { neighbour.setRxqual(it.toInt()) }
                c.channel?.let { neighbour.setArfcn(it.toInt()) }
                cellNeighbours.add(neighbour)
            }
            return cellNeighbours
        } catch (e: Exception) {
        }
        return emptyList()
    }

    /**
     * Upper-case network type names map one to one; anything else gives null.
     */
    private fun getMobileDataTechnology(): MobileDataTechnologyEnum? {
        return when (get("network_type")) {
            "GPRS" -> MobileDataTechnologyEnum.GPRS
            "EDGE" -> MobileDataTechnologyEnum.EDGE
            "UMTS" -> MobileDataTechnologyEnum.UMTS
            "HSDPA" -> MobileDataTechnologyEnum.HSDPA
            "CDMA" -> MobileDataTechnologyEnum.CDMA
            "SIP" -> MobileDataTechnologyEnum.SIP
            "EVDO_REV0" -> MobileDataTechnologyEnum.EVDO_REV0
            "EVDO_REVA" -> MobileDataTechnologyEnum.EVDO_REVA
            "EVDO_REVB" -> MobileDataTechnologyEnum.EVDO_REVB
            "X1RTT" -> MobileDataTechnologyEnum.X1RTT
            "HSUPA" -> MobileDataTechnologyEnum.HSUPA
            "HSPA" -> MobileDataTechnologyEnum.HSPA
            "IDEN" -> MobileDataTechnologyEnum.IDEN
            "LTE" -> MobileDataTechnologyEnum.LTE
            "EHRPD" -> MobileDataTechnologyEnum.EHRPD
            "HSPAP" -> MobileDataTechnologyEnum.HSPAP
            "NR" -> MobileDataTechnologyEnum.NR
            else -> null
        }
    }


    /**
     * Upper-case NR states map to the enum; anything else gives null.
     */
    private fun getMobileDataNrState(): MobileDataNrStateEnum? {
        return when (get("nr_state")) {
            "CONNECTED" -> MobileDataNrStateEnum.CONNECTED
            "AVAILABLE" -> MobileDataNrStateEnum.AVAILABLE
            "UNAVAILABLE" -> MobileDataNrStateEnum.UNAVAILABLE
            else -> null
        }
    }


    /**
     * The cast throws if the points key holds a non-JSONArray; it is reached only from
     * getVideoDownloadPoints after that same key was read as an array. Only gsm, umts and lte map
     * here.
     */
    private fun getVideoPointTechnology(pointIndex: Int): ServingCellTechnologyEnum? {
        val pointsArray =
            mData["json_video_test_download_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        // Like the other point helpers, this checks the point's whole JSON text rather than its
        // key set before calling get, which throws JSONException if the key is really absent.
        if (point.toString().contains("technology", true)) {
            return when (point.get("technology")) {
                "gsm" -> ServingCellTechnologyEnum.T2G
                "umts" -> ServingCellTechnologyEnum.T3G
                "lte" -> ServingCellTechnologyEnum.T4G
                else -> null
            }
        } else return null
    }


    /**
     * Maps the video point's mobile data state with the same six strings as getMobileDataState.
     */
    private fun getVideoPointMobileDataState(pointIndex: Int): MobileDataStateEnum? {
        val pointsArray =
            mData["json_video_test_download_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        if (point.toString().contains("mobile_data_state", true)) {
            return when (point.get("mobile_data_state")) {
                "disconnected" -> MobileDataStateEnum.DISCONNECTED
                "connected" -> MobileDataStateEnum.CONNECTED
                "disabled" -> MobileDataStateEnum.DISABLED
                "disabled_available" -> MobileDataStateEnum.DISABLED_AVAILABLE
                "disconnected_available" -> MobileDataStateEnum.DISCONNECTED_AVAILABLE
                "unavailable" -> MobileDataStateEnum.UNAVAILABLE
                else -> null
            }
        } else return null
    }


    /**
     * Maps the video point's call state with the same three strings as getCallState.
     */
    private fun getVideoPointCallState(i: Int): CallStateEnum? {
        val pointsArray =
            mData["json_video_test_download_points"] as JSONArray
        val point = pointsArray.getJSONObject(i)
        if (point.toString().contains("call_state", true)) {
            return when (point.get("call_state")) {
                "idle" -> CallStateEnum.IDLE
                "ringing" -> CallStateEnum.RINGING
                "off_hook" -> CallStateEnum.OFF_HOOK
                else -> null
            }
        } else return null
    }


    /**
     * Maps the video point's service state with the same six strings as getServiceState.
     */
    private fun getVideoPointServiceState(pointIndex: Int): ServiceStateEnum? {
        val pointsArray =
            mData["json_video_test_download_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        if (point.toString().contains("service_state", true)) {
            return when (point.get("service_state")) {
                "in_service" -> ServiceStateEnum.IN_SERVICE
                "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
                "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
                "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
                "searching" -> ServiceStateEnum.SEARCHING
                "denied" -> ServiceStateEnum.DENIED
                else -> null
            }
        } else return null
    }

    /**
     * Reads point i of the stored upload points; it is called only from the loop in
     * getUploadPoints, which guarantees the index is in range.
     */
    private fun getUploadPointTechnology(pointIndex: Int): ServingCellTechnologyEnum? {
        val pointsArray = mData["json_data_upload_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        if (point.toString().contains("technology", true)) {
            return when (
                point.get("technology")
            ) {
                "gsm" -> ServingCellTechnologyEnum.T2G
                "umts" -> ServingCellTechnologyEnum.T3G
                "lte" -> ServingCellTechnologyEnum.T4G
                else -> null
            }
        } else return null
    }


    /**
     * Maps the upload point's service state after the same text check as the other helpers.
     */
    private fun getUploadPointServiceState(pointIndex: Int): ServiceStateEnum? {
        val pointsArray = mData["json_data_upload_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        if (point.toString().contains("service_state", true)) {
            return when (
                point.get("service_state")
            ) {
                "in_service" -> ServiceStateEnum.IN_SERVICE
                "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
                "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
                "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
                "searching" -> ServiceStateEnum.SEARCHING
                "denied" -> ServiceStateEnum.DENIED
                else -> null
            }
        } else return null
    }


    /**
     * Maps the upload point's mobile data state; no match gives null.
     */
    private fun getUploadPointMobileDataState(pointIndex: Int): MobileDataStateEnum? {
        val pointsArray = mData["json_data_upload_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        return if (point.toString().contains("mobile_data_state", true)
        ) {
            when (
                point.get("mobile_data_state")
            ) {
                "disconnected" -> MobileDataStateEnum.DISCONNECTED
                "connected" -> MobileDataStateEnum.CONNECTED
                "disabled" -> MobileDataStateEnum.DISABLED
                "disabled_available" -> MobileDataStateEnum.DISABLED_AVAILABLE
                "disconnected_available" -> MobileDataStateEnum.DISCONNECTED_AVAILABLE
                "unavailable" -> MobileDataStateEnum.UNAVAILABLE
                else -> null
            }
        } else {
            null
        }
    }


    /**
     * Maps the upload point's call state; no match gives null.
     */
    private fun getUploadPointCallState(pointIndex: Int): CallStateEnum? {
        val pointsArray = mData["json_data_upload_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        if (point.toString().contains("call_state", true)
        ) {
            return when (
                point.get("call_state")
            ) {
                "idle" -> CallStateEnum.IDLE
                "ringing" -> CallStateEnum.RINGING
                "off_hook" -> CallStateEnum.OFF_HOOK
                else -> null
            }
        } else {
            return null
        }
    }


    /**
     * Reads point i of the stored download points; it is called only from the loop in
     * getDownloadPoints, so the array exists and the index is in range.
     */
    private fun getDownloadPointTechnology(pointIndex: Int): ServingCellTechnologyEnum? {
        val pointsArray = mData["json_data_download_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        return if (point.toString().contains("technology", true)
        ) {
            when (point.get("technology")
            ) {
                "gsm" -> ServingCellTechnologyEnum.T2G
                "umts" -> ServingCellTechnologyEnum.T3G
                "lte" -> ServingCellTechnologyEnum.T4G
                else -> null
            }
        } else {
            null
        }
    }


    /**
     * Maps the download point's service state; no match gives null.
     */
    private fun getDownloadPointServiceState(pointIndex: Int): ServiceStateEnum? {
        val pointsArray = mData["json_data_download_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        return if (point.toString().contains("service_state", true)
        ) {
            when (point.get("service_state")
            ) {
                "in_service" -> ServiceStateEnum.IN_SERVICE
                "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
                "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
                "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
                "searching" -> ServiceStateEnum.SEARCHING
                "denied" -> ServiceStateEnum.DENIED
                else -> null
            }
        } else {
            null
        }
    }


    /**
     * Maps the download point's mobile data state; no match gives null.
     */
    private fun getDownloadPointMobileDataState(pointIndex: Int): MobileDataStateEnum? {
        val pointsArray = mData["json_data_download_points"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        if (point.toString().contains("mobile_data_state", true)
        ) {
            return when (point.get("mobile_data_state")
            ) {
                "disconnected" -> MobileDataStateEnum.DISCONNECTED
                "connected" -> MobileDataStateEnum.CONNECTED
                "disabled" -> MobileDataStateEnum.DISABLED
                "disabled_available" -> MobileDataStateEnum.DISABLED_AVAILABLE
                "disconnected_available" -> MobileDataStateEnum.DISCONNECTED_AVAILABLE
                "unavailable" -> MobileDataStateEnum.UNAVAILABLE
                else -> null
            }
        } else {
            return null
        }
    }


    /**
     * Maps the download point's call state; no match gives null.
     */
    private fun getDownloadPointCallState(i: Int): CallStateEnum? {
        val pointsArray = mData["json_data_download_points"] as JSONArray
        val point = pointsArray.getJSONObject(i)
        return if (point.toString().contains("call_state", true)
        ) {
            when (point.get("call_state")
            ) {
                "idle" -> CallStateEnum.IDLE
                "ringing" -> CallStateEnum.RINGING
                "off_hook" -> CallStateEnum.OFF_HOOK
                else -> null
            }
        } else {
            null
        }
    }


    /**
     * Reads point i of the tracker array; it is called only from getCallPoints, after that method
     * has already read the array.
     */
    private fun getCallPointTechnology(pointIndex: Int): ServingCellTechnologyEnum? {
        val pointsArray =
            get("json_call_service_tracker_points") as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        return if (point.toString().contains("technology", true)
        ) {
            when (point.get("technology")
            ) {
                "gsm" -> ServingCellTechnologyEnum.T2G
                "umts" -> ServingCellTechnologyEnum.T3G
                "lte" -> ServingCellTechnologyEnum.T4G
                else -> null
            }
        } else {
            null
        }
    }


    /**
     * Maps the tracker point's service state; no match gives null.
     */
    private fun getCallPointServiceState(i: Int): ServiceStateEnum? {
        val pointsArray =
            get("json_call_service_tracker_points") as JSONArray
        val point = pointsArray.getJSONObject(i)
        return if (point.toString().contains("service_state", true)
        ) {
            when (point.get("service_state")
            ) {
                "in_service" -> ServiceStateEnum.IN_SERVICE
                "out_of_service" -> ServiceStateEnum.OUT_OF_SERVICE
                "emergency_only" -> ServiceStateEnum.EMERGENCY_ONLY
                "telephony_off" -> ServiceStateEnum.TELEPHONY_OFF
                "searching" -> ServiceStateEnum.SEARCHING
                "denied" -> ServiceStateEnum.DENIED
                else -> null
            }
        } else {
            null
        }
    }


    /**
     * Maps the tracker point's mobile data state; no match gives null.
     */
    private fun getCallPointMobileDataState(i: Int): MobileDataStateEnum? {
        val pointsArray =
            get("json_call_service_tracker_points") as JSONArray
        val point = pointsArray.getJSONObject(i)
        if (point.toString().contains("mobile_data_state", true)
        ) {
            return when (point.get("mobile_data_state")
            ) {
                "disconnected" -> MobileDataStateEnum.DISCONNECTED
                "connected" -> MobileDataStateEnum.CONNECTED
                "disabled" -> MobileDataStateEnum.DISABLED
                "disabled_available" -> MobileDataStateEnum.DISABLED_AVAILABLE
                "disconnected_available" -> MobileDataStateEnum.DISCONNECTED_AVAILABLE
                "unavailable" -> MobileDataStateEnum.UNAVAILABLE
                else -> null
            }
        } else {
            return null
        }
    }


    /**
     * Maps the tracker point's call state; no match gives null.
     */
    private fun getCallPointCallState(pointIndex: Int): CallStateEnum? {
        val pointsArray =
            get("json_call_service_tracker_points") as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        return if (point.toString().contains("call_state", true)
        ) {
            when (point.get("call_state")
            ) {
                "idle" -> CallStateEnum.IDLE
                "ringing" -> CallStateEnum.RINGING
                "off_hook" -> CallStateEnum.OFF_HOOK
                else -> null
            }
        } else {
            null
        }
    }


    /**
     * Looks up the error of result i in the browser results array, which must be stored as a
     * JSONArray for the cast to succeed.
     */
    private fun getBrowserErrorCode(pointIndex: Int): HttpErrorCodeEnum? {
        val pointsArray =
            mData["json_browser_test_results"] as JSONArray
        val point = pointsArray.getJSONObject(pointIndex)
        // Unlike the other point helpers, this text search is case-sensitive. Only five error
        // names map, so any other name gives null.
        return if (point.toString().contains("browser_error_code")
        ) {
            when (
                point.get("browser_error_code")
            ) {
                "NO_ERROR" -> HttpErrorCodeEnum.NO_ERROR
                "FILE_NOT_FOUND" -> HttpErrorCodeEnum.FILE_NOT_FOUND
                "NETWORK_ERROR" -> HttpErrorCodeEnum.NETWORK_ERROR
                "NETWORK_TIMEOUT" -> HttpErrorCodeEnum.NETWORK_TIMEOUT
                "INTERNAL_ERROR" -> HttpErrorCodeEnum.INTERNAL_ERROR
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Returns 0 to prefer GPS, 1 to prefer network, or -1 when neither can be used. A missing fix
     * loses to a present one, and two fixes with time 0 both lose.
     */
    private fun compareLocations(
        gpsLocation: Location?,
        networkLocation: Location?
    ): Int {
        // Is GPS null?
        if (gpsLocation == null) {
            return if (networkLocation == null) {
                // Both are bad
                -1
            } else {
                // GPS is bad
                1
            }
        }

        // GPS is good, network is bad?
        return if (networkLocation == null) {
            // Prefer GPS
            0
        } else if (gpsLocation.getTime() == 0L && networkLocation.getTime() == 0L) {
            // No time stamp, bad location.
            -1
        } else {

            // Calculate time difference between GPS and network
            val timeDelta: Long = gpsLocation.getTime() - networkLocation.getTime()
            // A fix without accuracy counts as Float.MAX_VALUE, so any fix with a real accuracy is
            // more accurate. The builders above always set accuracy, so this matters only for
            // Location objects created elsewhere.
            val gpsAccuracy
                    : Float = if (gpsLocation.hasAccuracy()
            ) gpsLocation.getAccuracy() else Float.MAX_VALUE
            val networkAccuracy: Float =
                if (networkLocation.hasAccuracy()) networkLocation.getAccuracy()
                else Float.MAX_VALUE
            // GPS wins when it is newer or the same age. An older GPS fix still wins if it is less
            // than 300000 ms (5 minutes) older and more accurate. For example, GPS 120 s older
            // with accuracy 8 against network 40 gives 0; GPS 400 s older gives 1.
            val useNewOne = if (timeDelta >= 0) {
                // GPS is newer, use new.
                true
            } else {
                // GPS is older
                if (abs(timeDelta) < (1000 * 60 * 5) && gpsAccuracy < networkAccuracy) {
                    // GPS is not too old and more accurate, use new.
                    true
                } else {
                    // GPS is too old or less accurate, use old.
                    false
                }
            }
            // Ties in accuracy with an older GPS fix go to the network fix.
            if (useNewOne) 0 else 1
        }
    }

    /**
     * The cast throws ClassCastException if json_wifi_state is not a String; an absent key or an
     * unknown state gives null.
     */
    private fun getWifiState(): WifiStateEnum? {
        val wifiState: String? = get("json_wifi_state") as String?
        if (wifiState != null) {
            return when (wifiState) {
                "disabled" -> WifiStateEnum.DISABLED
                "connected" -> WifiStateEnum.CONNECTED
                "unavailable" -> WifiStateEnum.UNAVAILABLE
                "disconnected" -> WifiStateEnum.DISCONNECTED
                else -> null
            }
        }
        return null
    }

    /**
     * Builds one JSON object per stored scan, with signal, band, bssid, ssid, connection flag and
     * link speeds. Security is written only for wep, wpa and open; other values leave it out.
     */
    private fun getWifiHotspotsJson(): JSONArray? {
        if (get("json_wifi_hotspots") == null) return null
        val hotspotsJsonArray = JSONArray()
        for (h in get("json_wifi_hotspots") as ArrayList<WifiScan>) {
            val hotspot = JSONObject()
            hotspot.put("signal", h.signal)
            hotspot.put("frequency_band", h.frequency)
            hotspot.put("bssid", h.bssid)
            hotspot.put("ssid", h.ssid)
            hotspot.put("is_connected", h.isConnected)
            when (h.security) {
                "wep" -> hotspot.put("security", "wep")
                "wpa" -> hotspot.put("security", "wpa")
                "open" -> hotspot.put("security", "open")
            }
            hotspot.put(
                "wifi_link_up_bw_kbps",
                h.wifiLinkUpstreamBandwidthKbps
            )
            hotspot.put(
                "wifi_link_down_bw_kbps",
                h.wifiLinkDownstreamBandwidthKbps
            )
            hotspot.put("wifi_tx_link_mbps", h.wifiTxLinkSpeed)
            hotspot.put("wifi_rx_link_mbps", h.wifiRxLinkSpeed)
            hotspotsJsonArray.put(hotspot)
        }
        return hotspotsJsonArray
    }

    /**
     * Returns null, not an empty list, when no scans are stored. The Avro records carry fewer
     * fields than the JSON form, with no link bandwidths or speeds.
     */
    private fun getWifiHotspotRecords(): ArrayList<WifiHotspotRecord>? {
        if (get("json_wifi_hotspots") == null) return null
        val list: ArrayList<WifiHotspotRecord> = ArrayList<WifiHotspotRecord>()
        for (w in get("json_wifi_hotspots") as ArrayList<WifiScan>) {
            val hotspot = WifiHotspotRecord()
            hotspot.setIsConnected(w.isConnected)
            hotspot.setBssid(w.bssid)
            hotspot.setSsid(w.ssid)
            hotspot.setSignal(w.signal)
            when (w.security) {
                "wep" -> hotspot.setWifiSecurity(WifiSecurityEnum.WEP)
                "wpa" -> hotspot.setWifiSecurity(WifiSecurityEnum.WPA)
                "open" -> hotspot.setWifiSecurity(WifiSecurityEnum.OPEN)
            }
            hotspot.setFrequencyBand(w.frequency)
            list.add(hotspot)
        }
        return list
    }

    /**
     * Only five HTTP error names map; anything else gives null.
     */
    private fun getVideoTestErrorCode(): HttpErrorCodeEnum? {
        return when (get("json_video_test_error_code")) {
            "NO_ERROR" -> HttpErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> HttpErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> HttpErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> HttpErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> HttpErrorCodeEnum.INTERNAL_ERROR
            else -> null
        }
    }

    /**
     * Numeric fields default to 0, as in the speed-test record. The tests and download points come
     * from their own JSON arrays.
     */
    private fun getVideostreamtestRecord(): EventVideostreamtestRecord {
        val record = EventVideostreamtestRecord()
        record.setTotalDownloaded(getInt("json_video_test_total_downloaded"))
        record.setTotalDownloadDuration(
            getInt("json_video_test_total_download_duration")
        )
        record.setSetupTime(getInt("json_video_test_setup_time"))
        record.setDownloadRateMin(getInt("json_video_test_download_speed_min"))
        record.setDownloadRateMax(getInt("json_video_test_download_speed_max"))
        record.setDownloadRateAvg(getInt("json_video_test_download_speed_avg"))
        record.setUrl(getString("json_video_test_url"))
        record.setErrorCode(getVideoTestErrorCode())
        record.setTests(getVideostreamtestTests())
        record.setDownloadPoints(getVideoDownloadPoints())
        return record
    }

    /**
     * Each test object must have all six keys read here, or getInt throws JSONException. An absent
     * array gives an empty list.
     */
    private fun getVideostreamtestTests(): List<EventVideostreamtestTestRecord> {
        val list: ArrayList<EventVideostreamtestTestRecord> =
            ArrayList<EventVideostreamtestTestRecord>()
        val testsArray: JSONArray = mData["json_video_test_tests"] as JSONArray? ?: return list
        for (i in 0 until testsArray.length()) {
            val test = EventVideostreamtestTestRecord()
            val obj: JSONObject = testsArray.getJSONObject(i)
            test.setBufferTime(obj.getInt("buffer_time"))
            test.setPlayTime(obj.getInt("play_time"))
            test.setBufferSize(obj.getInt("buffer_size"))
            test.setResolution(obj.getInt("resolution"))
            test.setRebufferTime(obj.getInt("rebuffer_time"))
            test.setRebufferCount(obj.getInt("rebuffer_count"))
            list.add(test)
        }
        return list
    }

    /**
     * Compares the stored object with Int literals, so only Int values set with putInt match. A
     * Long 1 stored with putLong is not equal to the Int 1 and gives null.
     */
    private fun getSequencePosition(): EventVideoStreamSessionSequencePositionEnum? {
        val sequencePosition = get("videostream_sequence_position")
        if (sequencePosition == 1) return EventVideoStreamSessionSequencePositionEnum.START
        if (sequencePosition == 2) return EventVideoStreamSessionSequencePositionEnum.PROGRESS
        if (sequencePosition == 3) return EventVideoStreamSessionSequencePositionEnum.END
        return null
    }

    /**
     * Session identity, media description, close reason, playback position and average bitrate
     * default to null when missing. The buffering, pause and seek counters default to 0.
     */
    private fun getVideoStreamSessionRecord(): EventVideoStreamSessionRecord {
        val record = EventVideoStreamSessionRecord()

        record.setSessionUid(getString("videostream_session_uid", null))
        record.setSequenceNumber(getInt("videostream_sequence_number", null))
        record.setSequenceDuration(getInt("videostream_sequence_duation", null))
        record.setSequencePosition(getSequencePosition())

        record.setMediaType(getMediaType())
        record.setMediaStreamType(getMediaStreamType())
        record.setMediaDuration(getInt("videostream_media_duration", null))
        record.setVideoWidth(getInt("videostream_video_width", null))
        record.setVideoHeight(getInt("videostream_video_height", null))
        record.setVideoFramerate(getInt("videostream_video_framerate", null))
        record.setVideoBitrate(getInt("videostream_video_bitrate", null))
        record.setAudioSamplingRate(getInt("videostream_audio_sampling_rate", null))
        record.setAudioNumOfChannels(getInt("videostream_audio_num_of_channels", null))
        record.setAudioBitrate(getInt("videostream_audio_bitrate", null))

        record.setCloseReason(getCloseReason())
        record.setPlaybackPosition(getInt("videostream_playback_position", null))
        record.setAverageBitrate(getInt("videostream_average_bitrate", null))
        // Counters default to 0, so a session with no stalls reports zero counts rather than
        // missing values.
        record.setInitBufferTime(getInt("videostream_init_buffer_time", 0))
        record.setInitBufferSize(getInt("videostream_init_buffer_size", 0))
        record.setPlaybackBufferCount(getInt("videostream_playback_buffer_count", 0))
        record.setPlaybackBufferTime(getInt("videostream_playback_buffer_time", 0))
        record.setPlaybackBufferSize(getInt("videostream_playback_buffer_size", 0))
        record.setSeekBufferCount(getInt("videostream_seek_buffer_count", 0))
        record.setSeekBufferTime(getInt("videostream_seek_buffer_time", 0))
        record.setSeekBufferSize(getInt("videostream_seek_buffer_size", 0))
        record.setPauseCount(getInt("videostream_pause_count", 0))
        record.setPauseTime(getInt("videostream_pause_time", 0))
        record.setSeekCount(getInt("videostream_seek_count", 0))

        return record
    }

    /**
     * Int 1 is audio, 2 is video and 3 is both; anything else gives null.
     */
    private fun getMediaType(): EventVideoStreamSessionMediaTypeEnum? {
        val mediaType = get("videostream_media_type")
        if (mediaType == 1) return EventVideoStreamSessionMediaTypeEnum.AUDIO
        if (mediaType == 2) return EventVideoStreamSessionMediaTypeEnum.VIDEO
        if (mediaType == 3) return EventVideoStreamSessionMediaTypeEnum.AUDIO_VIDEO
        return null
    }

    /**
     * Int 1 is on demand and 2 is live; anything else gives null.
     */
    private fun getMediaStreamType(): EventVideoStreamSessionMediaStreamTypeEnum? {
        val mediaStreamType = get("videostream_media_stream_type")
        if (mediaStreamType == 1) return EventVideoStreamSessionMediaStreamTypeEnum.ON_DEMAND
        if (mediaStreamType == 2) return EventVideoStreamSessionMediaStreamTypeEnum.LIVE
        return null
    }

    /**
     * Ints 1 to 4 map to the four close reasons; anything else, including a Long, gives null.
     */
    private fun getCloseReason(): EventVideoStreamSessionCloseReasonEnum? {
        val closeReason = get("videostream_close_reason")
        if (closeReason == 1) return EventVideoStreamSessionCloseReasonEnum.QUIT
        if (closeReason == 2) return EventVideoStreamSessionCloseReasonEnum.END_OF_CONTENT
        if (closeReason == 3) return EventVideoStreamSessionCloseReasonEnum.NETWORK_ERROR
        if (closeReason == 4) return EventVideoStreamSessionCloseReasonEnum.OTHER
        return null
    }

    /**
     * Same per-point rules as getDownloadPoints, but an absent array gives an empty list instead
     * of a fallback point.
     */
    private fun getVideoDownloadPoints(): List<EventVideostreamtestPointRecord> {
        val list: ArrayList<EventVideostreamtestPointRecord> =
            ArrayList<EventVideostreamtestPointRecord>()
        val pointsArray: JSONArray =
            mData["json_video_test_download_points"] as JSONArray? ?: return list
        for (i in 0 until pointsArray.length()) {
            val point = EventVideostreamtestPointRecord()
            val obj: JSONObject = pointsArray.getJSONObject(i)
            point.setElapsed(obj.getInt("elapsed"))
            point.setRate(obj.getInt("rate"))
            point.setServiceState(getVideoPointServiceState(i))
            point.setTechnology(getVideoPointTechnology(i))
            point.setMobileDataState(getVideoPointMobileDataState(i))
            point.setCallState(getVideoPointCallState(i))
            if (obj.toString().contains("signal", ignoreCase = true)) {
                point.setSignal(obj.getInt("signal"))
                point.setSize(obj.getInt("size"))
                if (obj.toString()
                        .contains("cid", ignoreCase = true) && obj.getLong("cid") <= Int.MAX_VALUE
                ) {
                    point.setCid(obj.getInt("cid"))
                }
                if (obj.toString().contains("lac", ignoreCase = true)) {
                    point.setLac(obj.getInt("lac"))
                }
                if (obj.toString().contains("mnc", ignoreCase = true)) {
                    point.setMnc(obj.getInt("mnc"))
                }
                if (obj.toString().contains("mcc", ignoreCase = true)) {
                    point.setMcc(obj.getInt("mcc"))
                }
            }
            list.add(point)
        }
        return list
    }

    /**
     * Mirrors getDownloadPoints for uploads, including the single fallback point with zero rate
     * and size when no upload points are stored.
     */
    private fun getUploadPoints(): List<EventSpeedtestPointRecord> {
        var list: ArrayList<EventSpeedtestPointRecord> =
            ArrayList<EventSpeedtestPointRecord>()
        val pointsArray: JSONArray? = mData["json_data_upload_points"] as JSONArray?

        // Without recorded points, add a single point built from the current state.
        if (pointsArray == null) {
            val point = EventSpeedtestPointRecord()
            point.setElapsed(0)
            point.setRate(0)
            point.setServiceState(getServiceState())
            point.setTechnology(getServingCellTechnology())
            point.setMobileDataState(getMobileDataState())
            point.setCallState(getCallState())
            point.setSignal(getSignal())
            point.setSize(0)
            point.setCid(0)
            point.setLac(0)
            point.setMnc(getNetworkMnc())
            point.setMcc(getNetworkMcc())
            list.add(point)
            return list
        }
        for (i in 0 until pointsArray.length()) {
            val point = EventSpeedtestPointRecord()
            val obj: JSONObject = pointsArray.getJSONObject(i)
            point.setElapsed(obj.getInt("elapsed"))
            point.setRate(obj.getInt("rate"))
            point.setServiceState(getUploadPointServiceState(i))
            point.setTechnology(getUploadPointTechnology(i))
            point.setMobileDataState(getUploadPointMobileDataState(i))
            point.setCallState(getUploadPointCallState(i))
            if (obj.toString().contains("signal", ignoreCase = true)) {
                point.setSignal(obj.getInt("signal"))
                point.setSize(obj.getInt("size"))
                if (obj.toString()
                        .contains("cid", ignoreCase = true) && obj.getLong("cid") <= Int.MAX_VALUE
                ) {
                    point.setCid(obj.getInt("cid"))
                }
                if (obj.toString().contains("lac", ignoreCase = true)) {
                    point.setLac(obj.getInt("lac"))
                }
                if (obj.toString().contains("mnc", ignoreCase = true)) {
                    point.setMnc(obj.getInt("mnc"))
                }
                if (obj.toString().contains("mcc", ignoreCase = true)) {
                    point.setMcc(obj.getInt("mcc"))
                }
            }
            list.add(point)
        }
        return list
    }

    /**
     * Same speed-test error mapping, applied to the upload error code.
     */
    private fun getUploadErrorCode(): EventSpeedtestErrorCodeEnum? {
        return when (get("upload_error_code")) {
            "NO_ERROR" -> EventSpeedtestErrorCodeEnum.NO_ERROR
            "FILE_NOT_FOUND" -> EventSpeedtestErrorCodeEnum.FILE_NOT_FOUND
            "NETWORK_ERROR" -> EventSpeedtestErrorCodeEnum.NETWORK_ERROR
            "NETWORK_TIMEOUT" -> EventSpeedtestErrorCodeEnum.NETWORK_TIMEOUT
            "INTERNAL_ERROR" -> EventSpeedtestErrorCodeEnum.INTERNAL_ERROR
            "NOT_EXECUTED" -> EventSpeedtestErrorCodeEnum.NOT_EXECUTED
            "NO_CONNECTION" -> EventSpeedtestErrorCodeEnum.NO_CONNECTION
            "UNKNOWN_URL" -> EventSpeedtestErrorCodeEnum.UNKNOWN_URL
            "DNS_IP_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_IP_ERROR
            "DNS_TIMEOUT" -> EventSpeedtestErrorCodeEnum.DNS_TIMEOUT
            "DNS_QUERY_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_QUERY_ERROR
            "DNS_ERROR" -> EventSpeedtestErrorCodeEnum.DNS_ERROR
            else -> null
        }
    }
}
