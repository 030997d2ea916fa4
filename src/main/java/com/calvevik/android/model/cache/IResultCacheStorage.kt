package com.calvevik.android.model.cache

import com.calvevik.android.model.metric.TestResults

/**
 * FIFO queue of results waiting to be submitted.
 */
interface IResultCacheStorage {
    fun append(input: TestResults)
    fun clear()
    fun pop(): TestResults?
    fun size(): Int
}
