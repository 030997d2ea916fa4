/*
 * Groups device environment, test results and metadata for Gson under snake_case keys; results is
 * untyped, so any result structure serializes.
 */
package com.calvevik.android.model.metric

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.android.model.metric.environment.MetaData

data class Metrics (
  @Expose
  @SerializedName("device_environment")
  val deviceEnvironment: DeviceEnvironment?,
  @Expose
  @SerializedName("tests")
  val results: Any?,
  @Expose
  @SerializedName("metadata")
  val metaData: MetaData?
)
