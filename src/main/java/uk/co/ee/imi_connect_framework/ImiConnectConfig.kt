/*
 * Holds the app ID, client key and environment name needed to build the messaging SDK's ICConfig.
 * Values come from the public constructor or from a JSON Flutter asset read by fromAsset, and
 * icConfig maps the environment name to an ICEnvironment on every read.
 */
package uk.co.ee.imi_connect_framework

import android.content.Context
import android.util.Log

import com.galbevel.connect.core.ICConfig
import com.galbevel.connect.core.enums.ICEnvironment

import io.flutter.FlutterInjector

import java.io.IOException

import org.json.JSONObject

class ImiConnectConfig {
    private lateinit var clientKey: String
    private lateinit var appId: String
    private lateinit var environment: String

    /**
     * Leaves all three lateinit fields unset, so reading icConfig on such an instance throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    constructor(appId: String, clientKey: String, environmentStr: String) {
        this.appId = appId
        this.clientKey = clientKey
        this.environment = environmentStr
    }
    /**
     * optString returns "" for a missing key, so a file without "environment" ends up as UK.
     */
    private constructor(jsonConfig: String) {
        val jsonObject = JSONObject(jsonConfig)
        appId = jsonObject.optString("appId")
        clientKey = jsonObject.optString("clientKey")
        environment = jsonObject.optString("environment")
    }

    val icConfig: ICConfig get() {
        // Names match exactly and case-sensitively; for example "ldn" or "" falls through to UK.
        val envStr = when (environment) {
            "AZURE_US" -> ICEnvironment.AZURE_US
            "SYDNEY" -> ICEnvironment.SYDNEY
            "CA" -> ICEnvironment.CA
            "US" -> ICEnvironment.US
            "IN" -> ICEnvironment.IN
            "TC" -> ICEnvironment.TC
            "LDN" -> ICEnvironment.LDN
            else -> ICEnvironment.UK
        }
        return ICConfig(appId, clientKey, envStr)
    }

    companion object Factory {
        fun fromAsset(key: String, context: Context): ImiConnectConfig? {
            return try {
                // Turns the Flutter asset key into the path under the app's assets.
                val loader = FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(key)
                val inputStream = context.assets.open(loader)
                val jsonString = inputStream.bufferedReader().use { it.readText() }
                ImiConnectConfig(jsonString)
            } catch (e: IOException) {
                Log.e("ImiConnectFramework", "Error parsing IMIConnect config file ${e.localizedMessage}")
                null
            }
        }
    }
}
