package com.evdedex.messaging

/** The connection or command step an error came from. */
enum class TaskType { CSDS, IDP, OPEN_SOCKET, INVALID_CERTIFICATE, QUERY_MESSAGES, UPDATE_CONVERSATION_FIELD }
