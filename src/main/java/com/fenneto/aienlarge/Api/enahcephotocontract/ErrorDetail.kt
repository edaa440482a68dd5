/*
 * Gson model for a reply's nested error details; every field is nullable and stays null when the
 * JSON omits it.
 */
package com.fenneto.aienlarge.Api.enahcephotocontract

import com.google.gson.annotations.SerializedName

data class ErrorDetail(

    @SerializedName("status_code")
    var statusCode: Int? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("code_message")
    var codeMessage: String? = null,

    @SerializedName("message")
    var message: String? = null
)
