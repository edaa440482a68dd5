/*
 * Holds one language entry: code, display name, flag drawable and a mutable selection flag.
 */
package com.fenneto.aienlarge.language

class LanguageModel_new(
    var lan_code: String,
    var lan_name: String,
    var select: Boolean,
    var drawRes: Int
) {

    fun setSelect1(select: Boolean) {
        this.select = select
    }
}
