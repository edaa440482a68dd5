/*
 * Gson model for an error detail object: a numeric status code plus string code, code message and
 * message.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any absent key stays null.
 */
data class ErrorDetail (
    @SerializedName("status_code")
    var statusCode: Int? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("code_message")
    var codeMessage: String? = null,

    @SerializedName("message")
    var message: String? = null
)
