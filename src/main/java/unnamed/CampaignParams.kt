package unnamed

import com.bt.live_person_framework.models.MonitoringInfoParams
import com.evdedex.monitoring.sdk.MonitoringParams
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat plugin's engagement request: the monitoring params built from the Dart side's
 * MonitoringInfoParams; [entryPoints] stand when those carry none.
 */
class CampaignParams(private val entryPoints: List<String>, info: MonitoringInfoParams?) {
    val monitoringParams = MonitoringParams(
        info?.pageId,
        JSONArray(info?.entryPoints ?: entryPoints),
        info?.engagementAttributes?.let { list -> JSONArray(list.map { JSONObject(it) }) }
    )
}
