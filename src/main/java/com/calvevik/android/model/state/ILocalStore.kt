/*
 * Declares a persistent store for agent state. Each put has a getter that returns a nullable
 * value, even where the put takes a non-null Boolean or Int. The store covers identifiers,
 * onboarding and install flags, data used, location and address, access and refresh tokens with
 * their expiry, and the installed version code.
 */
package com.calvevik.android.model.state

interface ILocalStore {

    fun putAgentIdentifier(agentIdentifier: String?)
    fun putUniqueIdentifier(uniqueIdentifier: String?)
    fun putHasSeenOnBoarding(hasSeenOnBoarding: Boolean)
    fun putInstallationComplete(isInstalled: Boolean?)
    fun putDataUsed(dataUsed: Int?)
    fun putLatitude(latitude: String?)
    fun putLongitude(longitude: String?)
    fun putAddress(address: String?)
    fun putAccessToken(accessToken: String?)
    fun putRefreshToken(refreshToken: String?)
    fun putRefreshTokenExpiry(refreshTokenExpiry: Long?)
    fun agentIdentifier(): String?
    fun uniqueIdentifier(): String?
    fun hasSeenOnBoarding(): Boolean?
    fun installationComplete(): Boolean?
    fun dataUsed(): Int?
    fun latitude(): String?
    fun longitude(): String?
    fun address(): String?
    fun accessToken(): String?
    fun refreshToken(): String?
    fun refreshTokenExpiry(): Long?

    fun putApplicationVersionInstalled(versionCode: Int)
    fun applicationVersionInstalled(): Int?
}
