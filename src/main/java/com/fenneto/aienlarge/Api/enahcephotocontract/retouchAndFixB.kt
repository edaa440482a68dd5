/*
 * Gson model for the photo-retouching reply, holding the result URL in data, error fields, and log
 * and request ids.
 */
package com.fenneto.aienlarge.Api.enahcephotocontract

import com.google.gson.annotations.SerializedName

/**
 * Gson matches fields by their serialized names, so declaration order does not matter.
 */
data class retouchAndFixB(

    @SerializedName("data")
    var data: Data1? = Data1(),

    @SerializedName("error_code")
    var errorCode: Int? = null,

    @SerializedName("error_detail")
    var errorDetail: ErrorDetail? = ErrorDetail(),

    @SerializedName("log_id")
    var logId: String? = null,

    @SerializedName("request_id")
    var requestId: String? = null
)
