package com.calvevik.android.model

/**
 * Why a test failed; callers report the ordinal.
 */
enum class ErrorCode {
    UNKNOWN,
    NO_CONNECTION,
    TEST_FAILED,
}
