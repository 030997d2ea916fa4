package com.evdedex.infra.auth

enum class LPAuthenticationType { AUTH, UN_AUTH }
