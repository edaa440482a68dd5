/*
 * Prefixes base64 JPEG data with a data-URL header for ExpandActivity.
 */
package com.fenneto.aienlarge.activity

suspend fun ExpandActivity.updateBase64Url(enconImage: String?) {
    setBase64Url("data:image/jpeg;base64,$enconImage")
}
