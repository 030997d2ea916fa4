package com.evdedex.infra.utils

/** How a stored value is encrypted: not at all, or with the SDK's key (version 1). */
enum class EncryptionVersion { NONE, VERSION_1 }
