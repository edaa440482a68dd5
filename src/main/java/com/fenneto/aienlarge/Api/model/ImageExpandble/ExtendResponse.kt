/*
 * Carries an extend result: image file, prompt, size, center coordinates, extra data.
 */
package com.fenneto.aienlarge.Api.model.ImageExpandble

data class ExtendResponse(
    val center_x: Int,
    val center_y: Int,
    val extra: Extra,
    val height: Int,
    val image_file: String,
    val prompt: String,
    val width: Int
)
