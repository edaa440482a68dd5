/*
 * Gson model for the smart-skin reply, holding request and log ids, error fields and the result
 * URL inside data.
 */
package com.fenneto.aienlarge.Api.enahcephotocontract

import com.google.gson.annotations.SerializedName

/**
 * errorDetail and data default to empty objects, but callers still need null checks, because an
 * explicit JSON null can overwrite them.
 */
data class ResponseEnhacePhoto(

    @SerializedName("request_id")
    var requestId: String? = null,

    @SerializedName("log_id")
    var logId: String? = null,

    @SerializedName("error_code")
    var errorCode: Int? = null,

    @SerializedName("error_code_str")
    var errorCodeStr: String? = null,

    @SerializedName("error_msg")
    var errorMsg: String? = null,

    @SerializedName("error_detail")
    var errorDetail: ErrorDetail? = ErrorDetail(),

    @SerializedName("data")
    var data: Data1? = Data1()
)
