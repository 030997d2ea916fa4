/*
 * Holds the IspData read from the "data" key of an ISP lookup response.
 */
package com.calvevik.android.model.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.android.model.IspData

class IspResponse(
    @Expose @SerializedName("data")
    val data: IspData
)
