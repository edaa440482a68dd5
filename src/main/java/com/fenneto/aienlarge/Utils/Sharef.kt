/*
 * Stores a feature mode string and a coin count in SharedPreferences, each in its own preference
 * file. The setters commit with apply, so the disk write happens in the background, and the
 * getters fall back to defaults.
 */
package com.fenneto.aienlarge.Utils

import android.content.Context
import android.content.Context.MODE_PRIVATE

object Sharef {
val shareName = "NameSHare"
    fun setMode(context: Context, value:String)
    {
        val sharedPref =
            context.getSharedPreferences(shareName, MODE_PRIVATE).edit()
        sharedPref.putString("features", value)
        sharedPref.apply()

    }
    fun getMode(context: Context): String? {
        val sharedPref = context.getSharedPreferences(shareName, MODE_PRIVATE)
        // Returns WIDESCREEN until setMode has stored a value.
        return sharedPref.getString("features", "WIDESCREEN")
    }
    fun CurrentCoins(context: Context, coin:Int)
    {
        val sharedPref =
            context.getSharedPreferences("AiEnlargeCoin", MODE_PRIVATE).edit()
        sharedPref.putInt("restCoins", coin)

        sharedPref.apply()
    }
    fun getCurrentCoins(context: Context): Int {
        val sharedPref = context.getSharedPreferences("AiEnlargeCoin", MODE_PRIVATE)
        // Returns 0 when no coin count has been saved yet.
        return sharedPref.getInt("restCoins", 0)
    }
}
