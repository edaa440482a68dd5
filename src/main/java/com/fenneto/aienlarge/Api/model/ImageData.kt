package com.fenneto.aienlarge.Api.model

/**
 * The data part of EnhanceImageResponse: the address of the computed picture.
 */
data class ImageData(
    val url: String?
)
