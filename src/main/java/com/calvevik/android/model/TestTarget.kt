package com.calvevik.android.model

/**
 * Where a test is run against.
 */
enum class TestTarget {
    INTERNET,
}
