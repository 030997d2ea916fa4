package com.evdedex.infra.auth

/** How the consumer signs in; [storageVal] is how it is stored. */
enum class LPAuthenticationType(val storageVal: Int) {
    SIGN_UP(0), UN_AUTH(1), AUTH(2);

    companion object {
        @JvmStatic
        fun fromStorageVal(value: Int): LPAuthenticationType = values().firstOrNull { it.storageVal == value } ?: SIGN_UP
    }
}
