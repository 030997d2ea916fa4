/*
 * Describes a server read from JSON by Gson under the same key names. Hostname is required and
 * non-null, while location, distance and coordinates may be missing. All fields are mutable.
 */
package com.calvevik.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Server(
  @Expose
  @SerializedName("hostname")
  var hostname: String,
  @Expose
  @SerializedName("location")
  // Might be null.
  var location: String?,
  @Expose
  @SerializedName("distance")
  var distance: Double?,
  @Expose
  @SerializedName("latitude")
  var latitude: Double?,
  @Expose
  @SerializedName("longitude")
  var longitude: Double?
)
