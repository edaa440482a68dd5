/*
 * Pairs the enterprise plan flag with the response image type string.
 */
package com.fenneto.aienlarge.Api.model.ImageExpandble

data class Extra(
    val enterprise_plan: EnterprisePlan,
    val response_image_type: String
)
