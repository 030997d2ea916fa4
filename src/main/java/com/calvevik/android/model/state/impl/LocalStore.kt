/*
 * Persists the SDK's identifiers, tokens, location text and flags in the private SharedPreferences
 * file "sk-local-store", one key per value. Every setter goes through put, which picks the typed
 * editor call by the value's runtime type. Getters read values back with matching types, and the
 * nullable Int and Long getters use contains to tell an absent key from a stored zero.
 */
package com.calvevik.android.model.state.impl

import android.content.Context
import com.calvevik.android.model.state.ILocalStore

/**
 * ILocalStore kept in the SDK's private shared preferences. An unset installation flag reads as
 * false, so the SDK registers the device until a registration succeeds.
 */
class LocalStore(context: Context) : ILocalStore {

    private val prefs = context.getSharedPreferences("sk-local-store", Context.MODE_PRIVATE)

    /**
     * Null removes the key, so a later read returns null, or false for the Boolean getters. Values
     * that are not Boolean, Int or Long are stored as their toString text.
     */
    private fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after this call already sees the new value.
        editor.apply()
    }

    private fun string(key: String): String? = prefs.getString(key, null)
    /**
     * Without the contains check a missing key would read as 0; e.g. dataUsed is null before any
     * putDataUsed call and 0 only after putDataUsed(0).
     */
    private fun int(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    override fun putAgentIdentifier(agentIdentifier: String?) = put("agentIdentifier", agentIdentifier)
    override fun putUniqueIdentifier(uniqueIdentifier: String?) = put("uniqueIdentifier", uniqueIdentifier)
    override fun putHasSeenOnBoarding(hasSeenOnBoarding: Boolean) = put("hasSeenOnBoarding", hasSeenOnBoarding)
    /**
     * Passing null removes the flag, which then reads as false again.
     */
    override fun putInstallationComplete(isInstalled: Boolean?) = put("installationComplete", isInstalled)
    override fun putDataUsed(dataUsed: Int?) = put("dataUsed", dataUsed)
    override fun putLatitude(latitude: String?) = put("latitude", latitude)
    override fun putLongitude(longitude: String?) = put("longitude", longitude)
    override fun putAddress(address: String?) = put("address", address)
    override fun putAccessToken(accessToken: String?) = put("accessToken", accessToken)
    override fun putRefreshToken(refreshToken: String?) = put("refreshToken", refreshToken)
    override fun putRefreshTokenExpiry(refreshTokenExpiry: Long?) = put("refreshTokenExpiry", refreshTokenExpiry)
    override fun putApplicationVersionInstalled(versionCode: Int) = put("applicationVersionInstalled", versionCode)

    override fun agentIdentifier(): String? = string("agentIdentifier")
    override fun uniqueIdentifier(): String? = string("uniqueIdentifier")
    /**
     * Never returns null despite its nullable type, because an unset key reads as false.
     */
    override fun hasSeenOnBoarding(): Boolean? = prefs.getBoolean("hasSeenOnBoarding", false)
    override fun installationComplete(): Boolean? = prefs.getBoolean("installationComplete", false)
    override fun dataUsed(): Int? = int("dataUsed")
    override fun latitude(): String? = string("latitude")
    override fun longitude(): String? = string("longitude")
    override fun address(): String? = string("address")
    override fun accessToken(): String? = string("accessToken")
    override fun refreshToken(): String? = string("refreshToken")
    /**
     * Same absent-versus-zero check as int, applied to the Long expiry.
     */
    override fun refreshTokenExpiry(): Long? = if (prefs.contains("refreshTokenExpiry")) prefs.getLong("refreshTokenExpiry", 0L) else null
    override fun applicationVersionInstalled(): Int? = int("applicationVersionInstalled")
}
