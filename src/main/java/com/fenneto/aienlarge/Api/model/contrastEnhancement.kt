/*
 * Models a contrast enhancement reply that Gson maps from snake_case keys, with request and log
 * identifiers, numeric and string error codes, an error message, an ErrorDetail1 and an image
 * string.
 */
package com.fenneto.aienlarge.Api.model

import com.google.gson.annotations.SerializedName

data class contrastEnhancement(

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
    var errorDetail: ErrorDetail1? = ErrorDetail1(),

    @SerializedName("image")
    var image: String? = null

)
