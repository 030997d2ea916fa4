/*
 * Keeps push state in one private SharedPreferences file: a push-disabled flag, each Firebase or
 * IMI message stored as a JSON string under its message or transaction id, and a comma-terminated
 * list of those ids capped by MAX_SIZE_NOTIFICATIONS. The store methods turn a message into JSON
 * and then record its id, which can evict the oldest stored message. The read methods parse that
 * JSON back, rebuild a message object, and flatten it into nested HashMaps and lists. The shared
 * singleton caches the SharedPreferences it first opens, and later calls reuse it whatever Context
 * they pass.
 */
package uk.co.ee.imi_connect_framework.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.galbevel.connect.core.messaging.ICMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ImiConnectMessagingStore {

    companion object {
        private const val PUSH_DISABLED = "push_disabled"
        private const val KEY_NOTIFICATION_IDS = "notification_ids"
        private const val PREFERENCES_FILE = "uk.co.ee.imi_connect_framework"
        private const val DELIMITER = ","
        /**
         * The limit is tested against the split count, which includes the empty element after the
         * final comma. The 20th id gives 21 elements and evicts the oldest, so the list settles at
         * 19 ids.
         */
        private const val MAX_SIZE_NOTIFICATIONS = 20
        private var instance: ImiConnectMessagingStore? = null
        /**
         * Creates the store on first call and returns that same object afterwards, so in this code
         * the nullable result is never null.
         */
        fun getInstance(): ImiConnectMessagingStore? {
            if (instance == null) {
                instance = ImiConnectMessagingStore()
            }
            return instance
        }

        private const val IC_MESSAGE_TRANSACTION_ID = "transactionId"
        private const val IC_MESSAGE_TITLE = "title"
        private const val IC_MESSAGE_MESSAGE = "message"
        private const val IC_MESSAGE_EXTRA = "extra"
        private const val IC_MESSAGE_CUSTOM_TAGS = "customTags"

        /// Constants for RemoteMessage
        private const val RM_KEY_COLLAPSE_KEY = "collapseKey"
        private const val RM_KEY_DATA = "data"
        private const val RM_KEY_FROM = "from"
        private const val RM_KEY_MESSAGE_ID = "messageId"
        private const val RM_KEY_MESSAGE_TYPE = "messageType"
        private const val RM_KEY_SENT_TIME = "sentTime"
        private const val RM_KEY_TO = "to"
        private const val RM_KEY_TTL = "ttl"

    }

    /**
     * Filled on the first getPreferences call and never replaced.
     */
    private var preferences: SharedPreferences? = null
    private fun getPreferences(context: Context): SharedPreferences? {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
        }

        return preferences
    }

    private fun setPreferencesStringValue(context: Context, key: String, value: String) {
        getPreferences(context)?.edit()?.putString(key, value)?.apply()
    }

    /**
     * A missing key yields the empty string, which the readers below treat as "nothing stored".
     */
    private fun getPreferencesStringValue(context: Context, key: String, default_value: String? = ""): String? {
        return getPreferences(context)?.getString(key, default_value)
    }

    private fun setPreferencesBoolValue(context: Context, key: String, value: Boolean) {
        getPreferences(context)?.edit()?.putBoolean(key, value)?.apply()
    }

    /**
     * When the flag was never written it reads as false, so push is enabled by default.
     */
    private fun getPreferencesBoolValue(context: Context, key: String, default_value: Boolean = false): Boolean? {
        return getPreferences(context)?.getBoolean(key, default_value)
    }

    /**
     * Ids are kept in arrival order as "a,b,c,", and each id is followed by one comma.
     */
    private fun storeNotificationId(context: Context, identifier: String) {
        // read previous value
        var previous = getPreferencesStringValue(context, KEY_NOTIFICATION_IDS) ?: ""
        previous += "$identifier$DELIMITER"

        var array = previous.split(DELIMITER)
        if (array.count() > MAX_SIZE_NOTIFICATIONS) {
            // The oldest id is removed along with its stored message JSON, so eviction deletes the
            // message itself, not just its place in the list.
            val firstId = array.first()
            getPreferences(context)?.edit()?.remove(firstId)?.apply()
            previous = previous.replace("$firstId$DELIMITER", "")
        }

        setPreferencesStringValue(context, KEY_NOTIFICATION_IDS, previous)
    }

    /**
     * Turns bundle extras into plain Kotlin maps. A null bundle becomes an empty map.
     */
    private fun convertBundleToMap(bundle: Bundle?): Map<String, Any?> {
        if (bundle == null) return emptyMap()

        val json = JSONObject()
        for (key in bundle.keySet()) {
            // The class-name check matches only an exact Bundle. A nested bundle is converted
            // recursively and stored as a Map, which jsonObjectToMap then keeps as it is.
            if (bundle[key] != null && bundle[key]?.javaClass?.name == "android.os.Bundle") {
                json.put(key, (bundle[key] as Bundle?)?.let { convertBundleToMap(it) })
            } else {
                // JSONObject.wrap turns collections and arrays into JSONArray and maps into
                // JSONObject, so they come back from jsonObjectToMap as Lists and Maps.
                json.put(key, JSONObject.wrap(bundle[key]))
            }
        }

        return jsonObjectToMap(json)
    }

    /**
     * Walks the object recursively and replaces every nested JSONObject or JSONArray with a Map or
     * List. JSON null values stay as the JSONObject.NULL sentinel, not Kotlin null.
     */
    private fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> {
        val map: MutableMap<String, Any?> = HashMap()
        val keysItr = jsonObject.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            var value = jsonObject[key]
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value = jsonObjectToMap(value)
            }
            map[key] = value
        }
        return map
    }

    /**
     * Keeps element order. It applies the same recursive conversion as jsonObjectToMap.
     */
    private fun jsonArrayToList(array: JSONArray): List<Any> {
        val list: MutableList<Any> = ArrayList()
        for (i in 0 until array.length()) {
            var value: Any = array[i]
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value = jsonObjectToMap(value)
            }
            list.add(value)
        }
        return list
    }

    /**
     * Optional header fields appear only when set. The "data" map, ttl and sentTime are always
     * present, so a message with no payload still has an empty "data" entry.
     */
    private fun remoteMessageToMap(remoteMessage: RemoteMessage): Map<String, Any?> {
        val parsedMessageMap: MutableMap<String, Any?> = HashMap()
        val parsedDataMap: MutableMap<String, Any?> = HashMap()

        remoteMessage.collapseKey?.let { parsedMessageMap[RM_KEY_COLLAPSE_KEY] = it }
        remoteMessage.from?.let { parsedMessageMap[RM_KEY_FROM] = it }
        remoteMessage.to?.let { parsedMessageMap[RM_KEY_TO] = it }
        remoteMessage.messageId?.let { parsedMessageMap[RM_KEY_MESSAGE_ID] = it }
        remoteMessage.messageType?.let { parsedMessageMap[RM_KEY_MESSAGE_TYPE] = it }

        val data = remoteMessage.data
        if (data.isNotEmpty()) data.forEach {
                (key, value) ->  parsedDataMap[key] = value
        }
        parsedMessageMap[RM_KEY_DATA] = parsedDataMap
        parsedMessageMap[RM_KEY_TTL] = remoteMessage.ttl
        parsedMessageMap[RM_KEY_SENT_TIME] = remoteMessage.sentTime

        // The notification part goes under its own key, and its fields are split between a
        // top-level map and a nested "android" map.
        remoteMessage.notification?.let { parsedMessageMap["notification"] = remoteMessageNotificationToMap(it) }

        return parsedMessageMap
    }

    private fun remoteMessageNotificationToMap(notification: RemoteMessage.Notification): Map<String, Any?> {
        val parsedNotificationMap: MutableMap<String, Any?> = HashMap()
        val parsedAndroidMap: MutableMap<String, Any?> = HashMap()

        notification.title?.let { parsedNotificationMap["title"] = it }
        notification.titleLocalizationKey?.let { parsedNotificationMap["titleLocKey"] = it }
        notification.titleLocalizationArgs?.let { parsedNotificationMap["titleLocArgs"] = listOf(it)}
        notification.body?.let { parsedNotificationMap["body"] = it }
        notification.bodyLocalizationKey?.let { parsedNotificationMap["bodyLocKey"] = it }
        notification.bodyLocalizationArgs?.let { parsedNotificationMap["bodyLocArgs"] = listOf(it)}
        notification.channelId?.let { parsedAndroidMap["channelId"] = it }
        notification.clickAction?.let { parsedAndroidMap["clickAction"] = it }
        notification.color?.let { parsedAndroidMap["color"] = it }
        notification.icon?.let { parsedAndroidMap["smallIcon"] = it }
        // Uri values are stored as strings so the map can be serialised to JSON.
        notification.imageUrl?.let { parsedAndroidMap["imageUrl"] = it.toString() }
        notification.link?.let { parsedAndroidMap["link"] = it.toString() }
        notification.notificationCount?.let { parsedAndroidMap["count"] = it }
        notification.notificationPriority?.let { parsedAndroidMap["priority"] = it }
        notification.sound?.let { parsedAndroidMap["sound"] = it }
        notification.ticker?.let { parsedAndroidMap["ticker"] = it }
        notification.visibility?.let { parsedAndroidMap["visibility"] = it }
        notification.tag?.let { parsedAndroidMap["tag"] = it }

        // The android map is added even when it is empty.
        parsedNotificationMap["android"] = parsedAndroidMap

        return parsedNotificationMap
    }

    /**
     * Requires a "message" entry with a String "to". A missing entry throws NullPointerException,
     * and a value of the wrong type throws ClassCastException. Neither is a JSONException.
     */
    private fun getRemoteMessageForArguments(arguments: Map<String, Map<String, Any?>>): RemoteMessage {
        val message = arguments["message"]!!
        val to = message["to"] as String
        val builder = RemoteMessage.Builder(to)
        // Only to, collapseKey, messageId, messageType, ttl and data reach the builder. The from,
        // sentTime and notification values in the map are not carried over.
        val collapseKey = message["collapseKey"] as String?
        val messageId = message["messageId"] as String?
        val messageType = message["messageType"] as String?
        val ttl = message["ttl"] as Int?
        val data = message["data"] as Map<String, String>?

        collapseKey?.let { builder.setCollapseKey(it)}
        messageType?.let { builder.setMessageType(it) }
        messageId?.let { builder.setMessageId(it) }
        ttl?.let { builder.setTtl(it) }
        data?.let { builder.setData(data) }

        return builder.build()
    }

    /// Local data storage functions
    fun setDisabledPush(context: Context, value: Boolean) {
        setPreferencesBoolValue(context, PUSH_DISABLED, value)
    }
    /**
     * Returns null only if preferences could not be obtained. Callers compare with false for that
     * reason.
     */
    fun isPushDisabled(context: Context) = getPreferencesBoolValue(context, PUSH_DISABLED)

    fun storeFirebaseMessage(context: Context, remoteMessage: RemoteMessage) {
        val remoteMessageId = remoteMessage.messageId
        // A message without an id has no key to be stored under, so it is silently skipped.
        if (!remoteMessageId.isNullOrEmpty()) {
            val remoteMessageMap = remoteMessageToMap(remoteMessage)
            val json = JSONObject(remoteMessageMap).toString()
            // The JSON goes into the same preferences file as the flag and the id list, keyed
            // directly by the message id.
            setPreferencesStringValue(context, remoteMessageId, json)

            storeNotificationId(context, remoteMessageId)
        }
    }

    fun storeImiMessage(context: Context, imiMessage: ICMessage) {
        val json = imiMessage.toJSON()
        // The title is read back by getHashMappedImiMessage, where an absent key reads as a
        // null title.
        json.put(IC_MESSAGE_TITLE, imiMessage.title)
        // The transaction id is the key here, and getHashMappedImiMessage must be called with that
        // same id.
        setPreferencesStringValue(context, imiMessage.transactionId, json.toString())

        storeNotificationId(context, imiMessage.transactionId)
    }

    fun getHashMappedImiMessage(context: Context, imiMessageId: String): HashMap<String, Any?>? {
        // Returns null when nothing is stored under the id or the JSON fails to parse.
        var messageStr = getPreferencesStringValue(context, imiMessageId) ?: ""
        if (messageStr.isNotEmpty()) {
            try {
                val json = JSONObject(messageStr)
                val imiMessage = ICMessage.fromJSON(json)
                return hashMapOf(
                    IC_MESSAGE_TRANSACTION_ID to imiMessage.transactionId,
                    IC_MESSAGE_TITLE to (if (json.isNull(IC_MESSAGE_TITLE)) null else json.getString(IC_MESSAGE_TITLE)),
                    IC_MESSAGE_MESSAGE to imiMessage.message,
                    IC_MESSAGE_EXTRA to convertBundleToMap(imiMessage.extras),
                    IC_MESSAGE_CUSTOM_TAGS to convertBundleToMap(imiMessage.customTags)
                )
            } catch (error: JSONException) {
                error.printStackTrace()
            }
        }

        return null
    }

    fun getHashMappedRemoteMessage(context: Context, remoteMessageId: String): HashMap<String, Any?>? {
        val messageStr = getPreferencesStringValue(context, remoteMessageId) ?: ""
        if (messageStr.isNotEmpty()) {
            try {
                val arguments: HashMap<String, Map<String, Any?>> = HashMap(1)
                // The stored "to" value is overwritten with the lookup id, so the rebuilt
                // message's "to" equals its message id.
                arguments["message"] = jsonObjectToMap(JSONObject(messageStr)).toMutableMap().also {
                    it["to"] = remoteMessageId
                }
                // The stored map is rebuilt into a RemoteMessage and converted back. Only the
                // fields the builder accepts survive, and sentTime falls back to the builder's
                // value.
                val remoteMessage = getRemoteMessageForArguments(arguments)

                // The cast holds because remoteMessageToMap always builds a HashMap.
                return remoteMessageToMap(remoteMessage) as HashMap<String, Any?>
            } catch (error: JSONException) {
                error.printStackTrace()
            }
        }

        return null
    }

    fun removeStoredMessage(context: Context, messageId: String) {
        // The message entry is removed even when the id list is empty or does not contain the id.
        getPreferences(context)?.edit()?.remove(messageId)?.apply()
        // get current list of ids
        var currentIds = getPreferencesStringValue(context, KEY_NOTIFICATION_IDS) ?: ""
        if (currentIds.isNotEmpty()) {
            // Removes the id together with its trailing comma, so the comma-terminated format is
            // kept. For example, "a,b,c," with id b becomes "a,c,".
            currentIds = currentIds.replace("$messageId$DELIMITER", "")
            setPreferencesStringValue(context, KEY_NOTIFICATION_IDS, currentIds)
        }
    }
}
