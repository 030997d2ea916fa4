package com.evdedex.messaging

/** The kind of an error the SDK reports to the host app. */
enum class LpError { UNKNOWN, CSDS, IDP, INVALID_CERTIFICATE, INVALID_SDK_VERSION, STEP_UP_FAILURE, SOCKET, PUSHER }
