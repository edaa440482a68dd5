/*
 * Holds one flag saying whether the enterprise plan is enabled.
 */
package com.fenneto.aienlarge.Api.model.ImageExpandble

data class EnterprisePlan(
    val enabled: Boolean
)
