/*
 * Gson model that holds a result image URL, which stays null when the JSON omits it.
 */
package com.fenneto.aienlarge.Api.enahcephotocontract

import com.google.gson.annotations.SerializedName

data class Data1(

    @SerializedName("image_url")
    var imageUrl: String? = null
)
