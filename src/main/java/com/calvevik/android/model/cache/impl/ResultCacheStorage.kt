/*
 * Keeps a first-in, first-out queue of TestResults on disk by serializing the whole list into one
 * private app file. Each change reads the full list, edits it in memory and rewrites the file.
 * Changes lock on the class object, which all instances share, so their reads and rewrites cannot
 * interleave; size reads without that lock.
 */
package com.calvevik.android.model.cache.impl

import android.content.Context
import com.calvevik.android.model.cache.IResultCacheStorage
import com.calvevik.android.model.metric.TestResults
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream

class ResultCacheStorage(private val context: Context) : IResultCacheStorage {

    companion object {
        const val TAG = "ResultCacheStorage"
    }

    override fun append(input: TestResults) {
        // Read and rewrite stay under one lock, or a concurrent pop could be undone when this
        // write lands.
        synchronized(javaClass) {
            val list = read().toMutableList()
            list.add(input)
            write(list)
        }
    }

    override fun clear() {
        synchronized(javaClass) {
            write(emptyList())
        }
    }

    /**
     * Removes the oldest entry: with [a, b, c] stored it writes [b, c] and returns a; an empty
     * queue is rewritten as empty and gives null.
     */
    override fun pop(): TestResults? {
        synchronized(javaClass) {
            val list = read()
            if (list.isNotEmpty()) {
                if (list.size == 1) {
                    write(emptyList())
                } else {
                    // Copy the sublist so that the written collection is serializable
                    write(ArrayList(list.subList(1, list.size)))
                }
                return list[0]
            } else {
                write(emptyList())
            }
            return null
        }
    }

    override fun size(): Int {
        return read().size
    }

    private fun read(): List<TestResults> {
        var testResults: List<TestResults> = emptyList()
        var inputStream: InputStream? = null
        try {
            inputStream = context.openFileInput("sk-result-cache-file.ser")
            if (inputStream != null) {
                ObjectInputStream(inputStream).use {
                    @Suppress("UNCHECKED_CAST")
                    val toReturn = it.readObject() as List<TestResults>
                    // A stored empty list and a missing file both end in the same empty result.
                    if (toReturn.isNotEmpty()) {
                        return toReturn
                    }
                }
            }
            return testResults
        } catch (e: FileNotFoundException) {
            return testResults
        } catch (e: Exception) {
        } finally {
            inputStream?.close()
        }
        // Any other failure, such as an unreadable file, also gives an empty list, so the next
        // append replaces the file's contents.
        return testResults
    }

    private fun write(input: Collection<TestResults>) {
        var outputStream: OutputStream? = null
        try {
            // MODE_PRIVATE replaces the file's contents instead of adding to them, which is why
            // callers pass the complete list.
            outputStream = context.openFileOutput("sk-result-cache-file.ser", Context.MODE_PRIVATE)
                ?: throw IOException("Returned file output stream is null")

            val objectOutputStream = ObjectOutputStream(outputStream)
            objectOutputStream.use {
                it.writeObject(input)
            }
        } catch (e: IOException) {
        } finally {
            outputStream?.close()
        }
    }
}
