/*
 * Holds the drawable resource ID shown on one guide page.
 */
package com.fenneto.aienlarge.info

data class GuideModel(var logo: Int)
