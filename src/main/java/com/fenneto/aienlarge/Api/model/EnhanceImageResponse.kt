/*
 * Carries a result's error code, error text, request and log identifiers, and optional ImageData,
 * which may be null.
 */
package com.fenneto.aienlarge.Api.model

data class EnhanceImageResponse(
    val error_code: Int,
    val error_code_str: String,
    val error_msg: String,
    val request_id: String,
    val log_id: String,
    val data: ImageData?
)
