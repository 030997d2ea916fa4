package com.calvevik.android.exception

/**
 * Thrown by an agent started without a test schema.
 */
class InvalidTestSchemaException(message: String) : Exception(message)
