/*
 * Holds one transfer test result that Gson reads from snake_case JSON keys. Only the fields marked
 * @Expose are serialised. Its getters turn the raw counters into the IResult view: bytes used,
 * pass or fail, and readable throughput. The companion builds a failed record stamped with the
 * current local and UTC times.
 */
package com.calvevik.android.model.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.android.extensions.convertBytesToMegabits
import com.calvevik.android.extensions.localised
import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.datetime.IDateTimeHelper

data class HttpResult(
    @SerializedName("local_datetime")
    @Expose
    val localDatetime: String?,
    @SerializedName("utc_datetime")
    @Expose
    val utcDatetime: String?,
    @SerializedName("target")
    @Expose
    val target: String?,
    @SerializedName("successes")
    @Expose
    val success: Int?,
    @SerializedName("failures")
    @Expose
    val failure: Int?,
    @SerializedName("thread_count")
    @Expose
    val threadCount: Int?,
    @SerializedName("duration")
    @Expose
    val duration: Int?,
    @SerializedName("warmup_duration")
    @Expose
    val warmupDuration: Int?,
    @SerializedName("warmup_bytes")
    @Expose
    val warmupBytes: Int?,
    @SerializedName("bytes_transferred")
    @Expose
    val bytesTransferred: Int?,
    @SerializedName("throughput")
    @Expose
    val throughput: Int?,
    @SerializedName("intermediates")
    @Expose
    override var intermediates: Map<Int, Int>? = null,
    @SerializedName("environment")
    @Expose
    override var environment: TestEnvironment? = TestEnvironment(),
) : IResult {

  /**
   * Adds warmup bytes to transferred bytes, and a null counts as 0; for example, warmup 500 and
   * transferred 2000 give 2500.
   */
  override val usage: Long
    get() = ((warmupBytes?.toInt() ?: 0) + (bytesTransferred?.toInt() ?: 0)).toLong()

  /**
   * Passes only with exactly one success and zero failures, so a null in either field, or two
   * successes, reads as failed.
   */
  override val isSuccess: Boolean
    get() = (success?.toInt() == 1) && (failure?.toInt() == 0)

  /**
   * Returns null when throughput is null; otherwise it treats the value as bytes per second,
   * converts it to megabits and localises it to the given significant figures.
   */
  fun getFormattedThroughput(significantFigures: Int): String? = throughput
      ?.let { bytesPerSecond -> bytesPerSecond.toDouble().convertBytesToMegabits() }
      ?.localised(significantFigures)

  companion object {
    // Fetched once, when the companion is initialised, and shared by every generateFailure call.
    private val dateTime: IDateTimeHelper = IDateTimeHelper.instance()

    // Zero counters with failures set to 1 make isSuccess false and usage 0; intermediates stays
    // null and environment keeps its default.
    internal fun generateFailure(): HttpResult =
        HttpResult(
            localDatetime = dateTime.localDateTime(),
            utcDatetime = dateTime.utcDateTime(),
            target = "unresolved",
            success = 0,
            failure = 1,
            threadCount = 0,
            duration = 0,
            warmupDuration = 0,
            warmupBytes = 0,
            bytesTransferred = 0,
            throughput = 0)
  }
}
