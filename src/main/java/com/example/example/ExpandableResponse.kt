/*
 * Gson model for a response envelope that carries a url payload, an error code and error detail,
 * and log and request identifiers.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * data and errorDetail start as empty objects, not null.
 */
data class ExpandableResponse (
    @SerializedName("data")
    var data: Data? = Data(),

    @SerializedName("error_code")
    var errorCode: Int? = null,

    @SerializedName("error_detail")
    var errorDetail: ErrorDetail? = ErrorDetail(),

    @SerializedName("log_id")
    var logId: String? = null,

    @SerializedName("request_id")
    var requestId: String? = null
)
