package com.evdedex.infra.preferences

import android.content.Context
import android.content.SharedPreferences
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.controller.DBEncryptionHelper
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.model.Consumer
import com.evdedex.infra.utils.EncryptionVersion

class AuthPreferences private constructor(applicationContext: Context) {

    private var preferences: SharedPreferences?

    companion object {
        //Tag for debugging
        private const val TAG = "AuthPreferences"

        //data fields
        private const val KEY_CONSUMER_ID = "consumer_id"
        private const val KEY_ORIGINAL_CONSUMER_ID = "original_consumer_id"
        private const val KEY_LP_TOKEN = "lp_token"
        private const val KEY_AUTH_TYPE = "auth_type"
        private const val KEY_AUTH_KEY = "auth_key"
        private const val KEY_HOST_APP_JWT = "host_app_jwt"
        private const val KEY_HOST_APP_REDIRECT_URI = "host_app_redirect_uri"
        private const val KEY_IDP_DOMAIN = "idp_domain"
        private const val KEY_PINNING_KEYS = "pinning_keys"
        private const val KEY_ACCOUNT_UN_AUTH_TOKEN = "account_un_auth_token"
        private const val KEY_CURRENT_AUTH_TYPE = "current_auth_type"

        private const val LP_AUTH_SHARED_PREF_FILENAME = "lp_auth_shared_pref"

        private var instance: AuthPreferences? = null

        /**
         * Retrieves the singleton instance of AuthPreferences, creating it if necessary.
         * @param context The context to use for initializing SharedPreferences.
         * @return The singleton instance of AuthPreferences.
         */
        fun getInstance(context: Context): AuthPreferences {
            if (instance == null) {
                instance = AuthPreferences(context)
            }
            return instance as AuthPreferences
        }

        private const val OLD_KEY_IDP_DOMAIN = "idp" //old IDP domain key

    }

    init {
        preferences = applicationContext.getSharedPreferences(
            LP_AUTH_SHARED_PREF_FILENAME, Context.MODE_PRIVATE)
    }

    /**
     * Replaces the underlying SharedPreferences.
     */
    fun setPreferenceDelegate(delegate: SharedPreferences?) {
        preferences = delegate
    }

    /**
     * Sets the unauthenticated token for a specific brand.
     *
     * @param brandId The brand ID associated with the token.
     * @param authToken The unauthenticated token to set.
     */
    fun setUnAuthToken(brandId: String?,
                       authToken: String?) {
        preferences?.edit()
            ?.putString(buildKey(KEY_ACCOUNT_UN_AUTH_TOKEN, brandId),
                DBEncryptionHelper.encrypt(EncryptionVersion.VERSION_1, authToken))
            ?.apply()
    }

    /**
     * Retrieves the unauthenticated token for a specific brand.
     *
     * @param brandId The brand ID associated with the token.
     * @param defaultValue The default value to return if no token is found.
     * @return The unauthenticated token, or the default value if not found.
     */
    fun getUnAuthToken(brandId: String?,
                       defaultValue: String?): String? {
        return DBEncryptionHelper.decrypt(
            EncryptionVersion.VERSION_1,
            preferences?.getString(buildKey(KEY_ACCOUNT_UN_AUTH_TOKEN,
                brandId),
                defaultValue))
    }

    /**
     * Sets the authentication token for a specific brand.
     *
     * @param brandId The brand ID associated with the token.
     * @param token The authentication token to set.
     */
    fun setAuthToken(brandId: String?, token: String?) {
        preferences?.edit()
            ?.putString(
                buildKey(KEY_LP_TOKEN, brandId),
                DBEncryptionHelper.encrypt(EncryptionVersion.VERSION_1, token)
            )
            ?.apply()
    }

    /**
     * Retrieves the authentication token for a specific brand.
     *
     * @param brandId The brand ID associated with the token.
     * @param defaultValue The default value to return if no token is found.
     * @return The authentication token, or the default value if not found.
     */
    fun getAuthToken(brandId: String?, defaultValue: String?): String? {
        return DBEncryptionHelper.decrypt(
            EncryptionVersion.VERSION_1,
            preferences?.getString(buildKey(KEY_LP_TOKEN, brandId),
                defaultValue)
        )
    }

    /**
     *  Retrieves the current authentication type, defaulting to SIGN_UP.
     *  @param brandId represents the current brand ID for which the authentication type is being retrieved.
     *  @return The current authentication type.
     */
    fun getCurrentAuthType(brandId: String?): LPAuthenticationType {
        return LPAuthenticationType.fromStorageVal(
            preferences?.getInt(
                buildKey(KEY_CURRENT_AUTH_TYPE, brandId),
                LPAuthenticationType.SIGN_UP.storageVal
            ) ?: LPAuthenticationType.SIGN_UP.storageVal
        )
    }

    /**
     * Sets the cached consumer for a specific brand.
     *
     * @param brandId The brand ID associated with the consumer.
     * @param consumer The consumer to cache, or null to remove the cached consumer.
     */
    fun setCachedConsumer(brandId: String, consumer: Consumer?) {
        val preferenceEditor = preferences?.edit()
        if (consumer == null) {
            preferenceEditor?.remove(buildKey(KEY_CONSUMER_ID, brandId))
                ?.remove(buildKey(KEY_ORIGINAL_CONSUMER_ID, brandId))
                ?.remove(buildKey(KEY_LP_TOKEN, brandId))
                ?.remove(buildKey(KEY_AUTH_TYPE, brandId))
                ?.remove(buildKey(KEY_AUTH_KEY, brandId))
                ?.remove(buildKey(KEY_HOST_APP_JWT, brandId))
                ?.remove(buildKey(KEY_HOST_APP_REDIRECT_URI, brandId))
                ?.remove(buildKey(KEY_PINNING_KEYS, brandId))
        } else {
            //set basic params
            preferenceEditor?.putString(
                buildKey(KEY_CONSUMER_ID, brandId),
                DBEncryptionHelper.encrypt(EncryptionVersion.VERSION_1, consumer.consumerId)
            )
                ?.putString(
                    buildKey(KEY_ORIGINAL_CONSUMER_ID, brandId),
                    DBEncryptionHelper.encrypt(
                        EncryptionVersion.VERSION_1,
                        consumer.originalConsumerId
                    )
                )
                ?.putString(
                    buildKey(KEY_LP_TOKEN, brandId),
                    DBEncryptionHelper.encrypt(EncryptionVersion.VERSION_1, consumer.lpToken)
                )

            // set auth params
            consumer.lpAuthenticationParams?.let {
                preferenceEditor?.putInt(
                    buildKey(KEY_AUTH_TYPE, brandId),
                    it.authType.storageVal
                )
                    ?.putInt(
                        buildKey(KEY_CURRENT_AUTH_TYPE, brandId),
                        it.authType.storageVal
                    )
                    ?.putString(
                        buildKey(KEY_AUTH_KEY, brandId),
                        DBEncryptionHelper.encrypt(EncryptionVersion.VERSION_1, it.authKey)
                    )
                    ?.putString(
                        buildKey(KEY_HOST_APP_JWT, brandId),
                        DBEncryptionHelper.encrypt(EncryptionVersion.VERSION_1, it.hostAppJWT)
                    )
                    ?.putString(
                        buildKey(KEY_HOST_APP_REDIRECT_URI, brandId),
                        DBEncryptionHelper.encrypt(
                            EncryptionVersion.VERSION_1, it.hostAppRedirectUri
                        )
                    )

                val keys = HashSet<String>()
                for (key in it.certificatePinningKeys) {
                    keys.add(DBEncryptionHelper.encrypt(EncryptionVersion.VERSION_1, key))
                }
                preferenceEditor?.putStringSet(buildKey(KEY_PINNING_KEYS, brandId), keys)
            }
        }
        preferenceEditor?.apply()
    }

    /**
     * Retrieves the cached consumer for a specific brand.
     *
     * @param brandId The brand ID associated with the consumer.
     * @return The cached consumer, or null if not found.
     */
    fun getCachedConsumer(brandId: String?): Consumer? {
        if (brandId.isNullOrBlank()) {
            return null
        }

        var lpAuthParams: LPAuthenticationParams? = null
        preferences?.let {
            if (it.contains(buildKey(KEY_AUTH_TYPE, brandId))) {
                val lpAuthType = LPAuthenticationType.fromStorageVal(
                    it.getInt(buildKey(KEY_AUTH_TYPE, brandId),
                        LPAuthenticationType.SIGN_UP.storageVal))

                lpAuthParams = LPAuthenticationParams(lpAuthType)
                lpAuthParams!!.authKey = DBEncryptionHelper.decrypt(
                    EncryptionVersion.VERSION_1,
                    it.getString(buildKey(KEY_AUTH_KEY, brandId), "")
                )

                lpAuthParams!!.hostAppJWT = DBEncryptionHelper.decrypt(
                    EncryptionVersion.VERSION_1,
                    it.getString(buildKey(KEY_HOST_APP_JWT, brandId), "")
                )

                lpAuthParams!!.hostAppRedirectUri = DBEncryptionHelper.decrypt(
                    EncryptionVersion.VERSION_1,
                    it.getString(buildKey(KEY_HOST_APP_REDIRECT_URI, brandId), "")
                )

                val keys =
                    it.getStringSet(buildKey(KEY_PINNING_KEYS, brandId), setOf())
                        ?: setOf()
                for (key in keys) {
                    lpAuthParams!!.addCertificatePinningKey(
                        DBEncryptionHelper.decrypt(EncryptionVersion.VERSION_1, key)
                    )
                }
            }
        }

        val consumerId = DBEncryptionHelper.decrypt(
            EncryptionVersion.VERSION_1,
            preferences?.getString(buildKey(KEY_CONSUMER_ID, brandId), "")
        ) ?: ""

        val originalConsumerId = DBEncryptionHelper.decrypt(
            EncryptionVersion.VERSION_1,
            preferences?.getString(buildKey(KEY_ORIGINAL_CONSUMER_ID, brandId), "")
        ) ?: ""

        val lpToken = DBEncryptionHelper.decrypt(
            EncryptionVersion.VERSION_1,
            preferences?.getString(buildKey(KEY_LP_TOKEN, brandId), "")
        ) ?: ""

        return if (consumerId.isNotEmpty() && lpToken.isNotEmpty()) {
            Consumer(lpAuthParams, brandId, consumerId, originalConsumerId, lpToken)
        } else {
            null
        }
    }

    /**
     * Builds a key by appending the brand ID to the specified key.
     *
     * @param key The base key.
     * @param brandId The brand ID to append.
     * @return The built key.
     */
    private fun buildKey(key: String, brandId: String?): String {
        return key + "\$\$" + brandId
    }

    fun clearAll() {
        LPLog.d(TAG, "clearAll: Clearing all data of Auth preferences")
        preferences?.edit()?.clear()?.apply()
    }
}
