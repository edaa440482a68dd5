/*
 * Models a sharpen reply that Gson maps from snake_case keys, with an error code, a nested
 * ErrorDetail, an image string, and log and request identifiers.
 */
package com.fenneto.aienlarge.Api.model

import com.example.example.ErrorDetail
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, giving a no-argument constructor.
 */
data class SharpenPhoto(

    @SerializedName("error_code")
    var errorCode: Int? = null,

    @SerializedName("error_detail")
    var errorDetail: ErrorDetail? = ErrorDetail(),

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("log_id")
    var logId: String? = null,

    @SerializedName("request_id")
    var requestId: String? = null

)
