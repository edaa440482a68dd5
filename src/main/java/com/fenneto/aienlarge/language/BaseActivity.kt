/*
 * Applies the saved language code to each screen before it is created, by wrapping the activity's
 * base context in one set to that locale.
 */
package com.fenneto.aienlarge.language

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * Every screen extends it, so each one shows in the saved language ("en" until one is chosen).
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // This runs before super because attachBaseContext comes ahead of onCreate, so
        // BOOKER_SpManager has its preferences before any screen reads them.
        BOOKER_SpManager.initializingSharedPreference(newBase)
        super.attachBaseContext(setLocale(newBase, getSelectedLanguage(newBase)))
    }

    fun setLocale(context: Context, code: String): Context {
        val locale = Locale(code)
        // This also changes the process default locale, so Locale-based formatting follows the
        // chosen language.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }

    fun getSelectedLanguage(context: Context): String {
        return context.getSharedPreferences(BOOKER_SpManager.PREF_NAME, Context.MODE_PRIVATE)
            .getString(BOOKER_SpManager.LANGUAGE_CODE_SNIP, "en")!!
    }
}
