/*
 * Gson model that pairs a status string with a nested TData under "data".
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * data starts as an empty TData rather than null.
 */
data class ExampleJson2KtKotlin (
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("data")
    var data: TData? = TData()
)
