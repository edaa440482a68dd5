/*
 * Gson model that holds a single nullable url read from the "url" key.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("url")
    var url: String? = null
)
