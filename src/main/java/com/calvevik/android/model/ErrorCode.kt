package com.calvevik.android.model

/**
 * Why a test failed; callers report the ordinal. No failure in this SDK names a code yet, so every
 * error arrives without one.
 */
enum class ErrorCode
