/*
 * Records login status under the JSON key is_logged_in, serializable through Gson or Java.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Other(

    @SerializedName("is_logged_in")
    @Expose
    val isLoggedIn: Boolean?

): Serializable
