/*
 * Extension functions that join one sequential byte channel into another, or copy up to a byte
 * limit, by handing the work to internal implementations.
 */
package io.ktor.utils.io

import io.ktor.utils.io.internal.copyToSequentialImpl
import io.ktor.utils.io.internal.joinToImpl

private const val EXPECTED_CAPACITY: Long = 4088L

internal suspend fun ByteChannelSequentialBase.joinTo(dst: ByteChannelSequentialBase, closeOnEnd: Boolean) {
    joinToImpl(dst, closeOnEnd)
}

/**
 * The default limit of Long.MAX_VALUE leaves the byte count unbounded.
 */
public suspend fun ByteChannelSequentialBase.copyTo(dst: ByteChannelSequentialBase, limit: Long = Long.MAX_VALUE): Long = copyToSequentialImpl(dst, limit)
