/*
 * Holds process-wide telephony settings and answers questions about the current SIM and device.
 * updateSettings reads the data-SIM and competitor-SIM flags and the operator MCC and MNC list
 * from meta-data of the MccService component. It then reloads the stored cell-info blocklist (on
 * API 29 only), reloads or defaults the SNR methods from shared preferences, and turns logging on
 * or off. isOperatorSim and isRequestCellInfoAllowed read that state, so they see MCC 0, MNC "00"
 * and the built-in blocklists until updateSettings has run. updateRequestCellInfoBlocklist and
 * updateSnrConfig take remote configuration, set the in-memory values and persist them in the same
 * preferences file that the loaders read.
 */
package com.bralatro.datacollectorlib.telephony

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.bralatro.datacollectorlib.BralatroLogger
import com.bralatro.datacollectorlib.dataSources.SNR_COLLECTION_TYPES
import com.bralatro.datacollectorlib.model.SnrStrategies
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.LinkedHashSet
import java.util.Locale

/**
 * As an object, every field here is shared by all callers in the process. The deprecation
 * suppression covers the untyped Bundle.get used by the readBundle helpers.
 */
@Suppress("deprecation")
object TelephonyHelper {
    /**
     * File name shared by updateRequestCellInfoBlocklist, updateSnrConfig and both loaders, so
     * values written in one process are read back by updateSettings in a later one.
     */
    const val SHARED_PREFERENCES_NAME = "com.bralatro.mcc.sdk.SHARED_PREFERNCES"
    private const val SHARED_PREF_KEY_REMOTE_REQUEST_CELL_INFO_BLOCKLIST_MODELS =
        "remote_request_cell_info_blocklist_models"
    private const val SHARED_PREF_KEY_SNR_PRIMARY_METHOD =
        "snr_primary_method"
    private const val SHARED_PREF_KEY_SNR_SECONDARY_METHOD =
        "snr_secondary_method"

    /**
     * Set only by updateSettings from the data_sim_collection_only meta-data flag; false until
     * then, or when the flag is absent or unreadable.
     */
    @JvmStatic
    var dataSimCollectionOnly = false
        private set

    /**
     * Set only by updateSettings from allow_competitor_sim; true until then, or when the flag is
     * absent or unreadable.
     */
    @JvmStatic
    var allowCompetitorSim = true
        private set

    /**
     * Country code from operator_mcc; 0 until updateSettings reads it. isOperatorSim prefixes it
     * as plain decimal text to each MNC.
     */
    private var OPERATOR_MCC = 0
    /**
     * Each configured MNC as isOperatorSim compares it: the parsed number padded with zeros to
     * its configured digit count, at least two, so MNC 2 gives "02" and "010" stays "010".
     */
    private var OPERATOR_MNC = arrayOf("00")

    /**
     * Filled by loadSnrConfig from preferences or built-in defaults, and replaced by
     * updateSnrConfig when a valid remote pair arrives.
     */
    var snrPrimaryMethod: String? = null

    /**
     * Every write in this object sets this together with snrPrimaryMethod.
     */
    var snrSecondaryMethod: String? = null

    /**
     * Built-in model names, checked on API 29 only against Build.MODEL without regard to case;
     * used whenever the merged remote set is empty.
     */
    private val REQUEST_CELL_INFO_BLACKLIST_MODELS = arrayOf(
        "5007u", "5007a", "5007g", "5007u_eea", "5007u_tr", "5007u_ru",
        "5024a", "5024d", "5024d_eea", "5024_ru", "5024f", "5024f_eea", "5024i", "5024j",
        "5028D", "5028D_EEA", "5028D_RU", "5028D_TR", "5028Y", "5028Y_EEA", "5028Y_RU",
        "5029D", "5029D_EEA", "5029D_RU", "5029D_TR", "5029F", "5029Y", "5029Y_EEA", "5029Y_RU",
        "5034D", "5034D_EEA", "5034D_RU", "5039D", "5039D_EEA", "5039D_RU", "5039U", "5039Y_RU",
        "a-1087", "a3s", "a3x", "A3_Pro", "a6000", "a6003", "a6010", "a6013",
        "a7", "a7pro", "a80", "a80plus", "a80pro", "a80s", "a9 pro",
        "armor 7", "armor 7e", "armor 8", "armor x5", "armor x5 pro", "armor x7", "armor x7 pro", "armor x8",
        "artel air", "artel quadro", "artel quadro pro", "artel tesla", "artel tomchi",
        "as155", "b2021", "BISON Pro", "BISON", "BISON GT", "bl160",
        "BMM441A", "BMM441B", "BMM441D", "BMM441S", "BMM441W",
        "bq-5045l", "bq-6045l", "bq-6430l", "bqru-6430l",
        "bv4900", "bv4900pro", "bv5900", "bv6300", "bv6300pro", "bv6600", "bv9900e",
        "e10", "elite", "f2", "g450", "g90pro",
        "h8216", "h8266", "h8296", "h8314", "h8324", "htc desire 20 pro",
        "i3113", "i3123", "i3213", "i3223", "i4", "i4113", "i4193", "i4213", "i4293",
        "j8110", "j8210", "j9110", "j9210", "joy 3", "joy 3+", "mi9t",
        "moto g(7) plus", "moto g(8) power lite",
        "nokia 1", "nokia 1.3", "nokia 1 plus", "nokia 2.1", "nokia 2.2", "nokia 2.3", "nokia 2.4",
        "nokia 3.1", "nokia 3.1 plus", "nokia 5.1", "nokia 5.1 plus", "nokia 5.3",
        "nokia 6.1", "nokia 6.1 plus", "nokia 6.2", "nokia 7.1", "nokia 7.2", "nokia 7 plus",
        "nokia 8.1", "nokia 9", "note 9p", "note_11_pro", "nx629j",
        "oneplus a6000", "oneplus a6003", "oneplus a6010", "oneplus a6013",
        "power 3", "power_3", "redmi note 8 pro", "s42", "s52", "s5pro", "s5 silk",
        "t770h", "t780h", "t799h",
        "ta-1082", "ta-1094", "ta-1205", "ta-1216", "ta-1223", "ta-1227", "ta-1229", "ta-1234",
        "wildfire", "wildfire e2", "wildfire e3", "wildfire e lite",
        "xq-au51", "xq-au52", "xt2055-2", "zb602kl", "eft_h3", "mia 2", "mia 2 lite", "mia 3"
    )

    /**
     * Lowercase manufacturer names compared exactly with the lowercased Build.MANUFACTURER on API
     * 29; a match blocks whatever the remote list holds.
     */
    private val REQUEST_CELL_INFO_BLACKLIST_MANUFACTURERS = arrayOf(
        "hafury", "cubot", "oukitel", "doogee", "infinix mobility limited", "realme"
    )

    /**
     * When non-empty, this replaces the built-in model list in isRequestCellInfoAllowed; an empty
     * set means the built-in list applies.
     */
    private var requestCellInfoBlacklistModelsMerged = hashSetOf<String>()

    /**
     * Accepts a real Boolean, or text matched without regard to case: "true", "1" or "yes" give
     * true, and "false", "0" or "no" give false. An Int 1 becomes "1" and so true, while any other
     * text, a missing key or an exception returns defaultValue.
     */
    private fun readBundleBoolean(b: Bundle?, key: String?, defaultValue: Boolean): Boolean {
        return try {
            if (b == null || key == null || !b.containsKey(key)) return defaultValue
            val v = b.get(key)
            if (v is Boolean) v
            else {
                val s = v.toString()
                if (s.equals("true", true) || s.equals("1", true) || s.equals("yes", true)) true
                else if (s.equals("false", true) || s.equals("0", true) || s.equals("no", true)) false
                else defaultValue
            }
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Uses an Int as is and otherwise parses the value's text, so the string "234" gives 234. Text
     * that is not an integer throws NumberFormatException, which is caught and gives defaultValue.
     */
    private fun readBundleInt(b: Bundle?, key: String?, defaultValue: Int): Int {
        return try {
            if (b == null || key == null || !b.containsKey(key)) return defaultValue
            val v = b.get(key)
            if (v is Int) v else v.toString().toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Returns the value's text form, so an integer meta-data value 10 becomes "10"; defaultValue
     * is returned only for a missing bundle, key or entry, or when toString throws.
     */
    private fun readBundleString(b: Bundle?, key: String?, defaultValue: String?): String? {
        return try {
            if (b == null || key == null || !b.containsKey(key)) return defaultValue
            b.get(key).toString()
        } catch (_: Exception) {
            defaultValue
        }
    }

    /**
     * Reads meta-data of the named component in the caller's own package. If that component is not
     * declared, getServiceInfo throws NameNotFoundException; the first try swallows it and all
     * four settings keep their prior values, but the second block still runs.
     */
    @JvmStatic
    fun updateSettings(context: Context) {
        try {
            val comp = ComponentName(context, "com.bralatro.mcc.api.MccService")
            val si = context.packageManager.getServiceInfo(comp, PackageManager.GET_META_DATA)
            val b: Bundle? = si.metaData
            if (b != null) {
                dataSimCollectionOnly = readBundleBoolean(b, "data_sim_collection_only", false)
                allowCompetitorSim = readBundleBoolean(b, "allow_competitor_sim", true)
                OPERATOR_MCC = readBundleInt(b, "operator_mcc", 0)
                // Without either key the empty string splits into one empty item whose parse
                // throws, leaving OPERATOR_MNC as one "00" while the flags and MCC above are
                // already set.
                val rawMncs = when {
                    // operator_mnc wins when both keys exist; operator_mncs is read only when
                    // operator_mnc is absent.
                    b.containsKey("operator_mnc") -> readBundleString(b, "operator_mnc", null)
                    b.containsKey("operator_mncs") -> readBundleString(b, "operator_mncs", null)
                    else -> ""
                }
                // Spaces around commas are dropped, so "10, 20,30" gives 10, 20 and 30; a bad item
                // throws after earlier items are stored and later slots stay "00".
                val mnc = rawMncs!!.split("\\s*,\\s*".toRegex())
                // The array is rebuilt at the new list's size before parsing, so a later call
                // drops MNCs left over from an earlier, longer list.
                OPERATOR_MNC = Array(mnc.size) { "00" }
                mnc.forEachIndexed { i, s ->
                    OPERATOR_MNC[i] = s.toInt().toString().padStart(maxOf(2, s.length), '0')
                }
            }
        } catch (e: Exception) {
        }
        // This block runs even when the meta-data step failed. An exception here skips the
        // remaining steps, so a failure in loadSnrConfig leaves logging untouched.
        try {
            // The stored remote blocklist is loaded only on API 29, the only level where
            // isRequestCellInfoAllowed consults it.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                loadRemoteRequestCellInfoBlocklist(context)
            }

            loadSnrConfig(context)
            try {
                // Logging is enabled only in the demo app or when the debugger app is installed
                if (context.applicationInfo.packageName != "com.bralatro.aptusdemodev") {
                    context.packageManager.getPackageInfo("com.bralatro.debugger", PackageManager.GET_ACTIVITIES)
                }
                val ml = BralatroLogger.getInstance()
                // Keeps a directory name the host already chose, replacing only null, empty or
                // BralatroLogger-prefixed names with "datacollectorlib".
                if (ml.logDirectory == null || ml.logDirectory!!.startsWith("BralatroLogger") || ml.logDirectory!!.isEmpty()) ml.logDirectory =
                    "datacollectorlib"
                ml.setLogToConsole(true)
                ml.setLogToFile(true)
                ml.setContext(context)
            } catch (e: PackageManager.NameNotFoundException) {
                // Reached when the debugger package is absent in a non-demo app; both console and
                // file logging are turned off.
                val ml = BralatroLogger.getInstance()
                ml.setLogToConsole(false)
                ml.setLogToFile(false)
            } catch (_: NullPointerException) { }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns false for null. Every configured MNC is tried in order and each comparison is
     * logged. The comparison is exact text, so with MCC 310 and MNC "260" the input "310260"
     * matches but "31026" does not.
     */
    @JvmStatic
    fun isOperatorSim(mccmnc: String?): Boolean {
        if (mccmnc == null) return false
        for (mnc in OPERATOR_MNC) {
            // MCC 234 with MNC 2 gives "23402", while MNC 123 gives "234123".
            val operatorMccmnc = StringBuilder().append(OPERATOR_MCC).append(mnc).toString()
            BralatroLogger.getInstance().log("isOperatorSim", "Comparing $mccmnc with $operatorMccmnc")
            if (mccmnc == operatorMccmnc) return true
        }

        return false
    }

    /**
     * This can return false only on API 29; on every other level, and whenever a step throws, it
     * returns true.
     */
    @JvmStatic
    val isRequestCellInfoAllowed: Boolean
        get() {
            try {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    // Exact match against the lowercased name, so "Realme" matches "realme" but
                    // "realme inc" does not.
                    if (REQUEST_CELL_INFO_BLACKLIST_MANUFACTURERS.contains(Build.MANUFACTURER.lowercase(Locale.US))) return false
                    // A merged set written by updateRequestCellInfoBlocklist already contains the
                    // built-in models, so checking it alone covers both lists; model "Nokia 7.2"
                    // lowercases to "nokia 7.2" and matches.
                    if (requestCellInfoBlacklistModelsMerged.isNotEmpty()) {
                        if (requestCellInfoBlacklistModelsMerged.any {
                                it.equals(Build.MODEL.lowercase(Locale.US), ignoreCase = true)
                            }
                        ) {
                            return false
                        }
                    } else {
                        if (REQUEST_CELL_INFO_BLACKLIST_MODELS.any {
                                it.equals(Build.MODEL.lowercase(Locale.US), ignoreCase = true)
                            }
                        ) {
                            return false
                        }
                    }
                }

            } catch (_: Exception) {
            }

            return true
        }

    /**
     * A null or empty remote list clears the merged set, so the built-in models apply again.
     * Otherwise the set is the built-in models plus the remote ones, without duplicates.
     */
    @JvmStatic
    fun updateRequestCellInfoBlocklist(blocklist: ArrayList<String>?, context: Context) {
        requestCellInfoBlacklistModelsMerged = if (blocklist.isNullOrEmpty()) {
            hashSetOf()
        } else {
            hashSetOf(*(REQUEST_CELL_INFO_BLACKLIST_MODELS.plus(blocklist).distinct()).toTypedArray())
        }
        val sharedPreferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putStringSet(
            SHARED_PREF_KEY_REMOTE_REQUEST_CELL_INFO_BLOCKLIST_MODELS,
            requestCellInfoBlacklistModelsMerged
        )
        // apply persists asynchronously while the in-memory set is already current. An empty set
        // is stored too, so a later reload on API 29 also falls back to the built-in list.
        editor.apply()
    }

    /**
     * Picks one SNR strategy for this device from a JSON SnrStrategies document and, if the pair
     * is valid, stores its methods in memory and in preferences.
     */
    @JvmStatic
    fun updateSnrConfig(snrConfig: String?, context: Context) {
        try {
            var primaryMethod: String?
            var secondaryMethod: String?

            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val version = Build.VERSION.RELEASE

            if (snrConfig.isNullOrBlank()) {
                primaryMethod = null
                secondaryMethod = null
            } else {
                // Malformed JSON throws here and is logged by the catch below, leaving both fields
                // and the stored values unchanged.
                val snrStrategies = Json.decodeFromString<SnrStrategies>(snrConfig)
                // os, manufacturer, model
                val strategies =
                    snrStrategies.snrStrategies.filter { version == it.os && manufacturer == it.manufacturer && model == it.model }
                        // os, manufacturer, any model
                        .ifEmpty { snrStrategies.snrStrategies.filter { version == it.os && manufacturer == it.manufacturer && it.model == null } }
                        // any os, manufacturer, model
                        .ifEmpty { snrStrategies.snrStrategies.filter { it.os == null && manufacturer == it.manufacturer && model == it.model } }
                        // any os, manufacturer, any model
                        .ifEmpty { snrStrategies.snrStrategies.filter { it.os == null && manufacturer == it.manufacturer && it.model == null } }
                        // os, any manufacturer, any model
                        .ifEmpty { snrStrategies.snrStrategies.filter { version == it.os && it.manufacturer == null && it.model == null } }

                // The first entry of the most specific non-empty tier wins. On a device from maker
                // X, model Y, release "10", an entry (os "10", X, any model) is chosen over (any
                // os, X, Y). Matching is exact and case-sensitive, and an entry whose os,
                // manufacturer and model are all null matches no tier.
                if (strategies.isNotEmpty()) {
                    primaryMethod = strategies.first().primaryMethod
                    secondaryMethod = strategies.first().secondaryMethod
                } else {
                    primaryMethod = null
                    secondaryMethod = null
                }
            }

            val sharedPreferences =
                context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // && binds tighter than ||, so the pair is stored when both methods are known
            // collection types, or when both are null; a mixed pair such as one valid name and
            // null changes nothing. putString with null removes the key, so a blank config makes
            // the next loadSnrConfig use its defaults.
            if (SNR_COLLECTION_TYPES.contains(primaryMethod) && SNR_COLLECTION_TYPES.contains(
                    secondaryMethod
                ) || (primaryMethod == null && secondaryMethod == null)
            ) {
                snrPrimaryMethod = primaryMethod
                snrSecondaryMethod = secondaryMethod
                editor.putString(SHARED_PREF_KEY_SNR_PRIMARY_METHOD, primaryMethod)
                editor.putString(SHARED_PREF_KEY_SNR_SECONDARY_METHOD, secondaryMethod)
                BralatroLogger.getInstance().log(
                    editor::class.java.simpleName,
                    "Updating SnrConfig to: primaryMethod: $primaryMethod, secondaryMethod $secondaryMethod"
                )
            }
            // For a rejected pair the editor holds no changes, so apply leaves the stored values
            // as they were.
            editor.apply()

        } catch (e: Exception) {
            BralatroLogger.getInstance().logException(TelephonyHelper::class.java.simpleName, e)
        }
    }

    /**
     * Replaces the in-memory set with the stored one, or with an empty set when nothing was
     * stored, in which case the built-in model list applies.
     */
    private fun loadRemoteRequestCellInfoBlocklist(context: Context) {
        val sharedPreferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

        requestCellInfoBlacklistModelsMerged = sharedPreferences.getStringSet(
            SHARED_PREF_KEY_REMOTE_REQUEST_CELL_INFO_BLOCKLIST_MODELS,
            LinkedHashSet<String>()
        ) as HashSet<String>
    }

    /**
     * Stored values win.
     */
    private fun loadSnrConfig(context: Context) {
        val sharedPreferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

        snrPrimaryMethod = sharedPreferences.getString(SHARED_PREF_KEY_SNR_PRIMARY_METHOD, null)
        snrSecondaryMethod = sharedPreferences.getString(SHARED_PREF_KEY_SNR_SECONDARY_METHOD, null)

        // Defaults apply only when neither method was stored, so one stored method leaves the
        // other null.
        if (snrPrimaryMethod == null && snrSecondaryMethod == null) {
            val manufacturer = Build.MANUFACTURER
            // Below API 26, the primary is a listener variant (listener_10 for the manufacturer
            // named here, otherwise listener) with "ignore" as the secondary.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                snrPrimaryMethod =
                    if (manufacturer.equals("huawei", ignoreCase = true)) "listener_10" else "listener"
                snrSecondaryMethod = "ignore"
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    snrPrimaryMethod = "snapshot_10"
                    snrSecondaryMethod =
                        if (manufacturer.equals("huawei", ignoreCase = true)) "listener_10" else "listener"
                } else {
                    // API 29 gets the same pair as 26 to 28. Only levels above 29 use snapshot_10
                    // with listener_10 for every manufacturer.
                    if (Build.VERSION.SDK_INT == 29) {
                        snrPrimaryMethod = "snapshot_10"
                        snrSecondaryMethod =
                            if (manufacturer.equals("huawei", ignoreCase = true)) "listener_10" else "listener"
                    } else {
                        snrPrimaryMethod = "snapshot_10"
                        snrSecondaryMethod = "listener_10"
                    }
                }
            }
        }
    }
}
