/*
 * Gson maps snake_case JSON keys onto these nullable fields, and each field defaults to null.
 */
package com.fenneto.aienlarge.Api.model

import com.google.gson.annotations.SerializedName

data class ErrorDetail1(

    @SerializedName("status_code")
    var statusCode: Int? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("code_message")
    var codeMessage: String? = null,

    @SerializedName("message")
    var message: String? = null

)
