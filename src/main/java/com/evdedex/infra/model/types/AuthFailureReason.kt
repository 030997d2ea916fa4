package com.evdedex.infra.model.types

enum class AuthFailureReason : FailureReason { USER_EXPIRED, TOKEN_EXPIRED, INVALID_CERTIFICATE, UNKNOWN }
