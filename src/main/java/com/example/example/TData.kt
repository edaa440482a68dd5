/*
 * Gson model with one nullable url field, shaped the same as Data.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class TData (
    @SerializedName("url")
    var url: String? = null
)
