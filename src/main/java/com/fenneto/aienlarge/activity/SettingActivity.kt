/*
 * Settings screen whose rows open language selection, the privacy policy, the saved-images
 * gallery, a store rating page and a system share sheet. onCreate inflates the binding, attaches
 * one click listener per row, and then sizes the bar and rows through setResizer. Each row either
 * starts another activity of this app or calls setUpRate or setUpShare. Both build implicit
 * intents but handle a missing handler differently.
 */
package com.fenneto.aienlarge.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.databinding.ActivitySettingBinding
import com.fenneto.aienlarge.language.BaseActivity
import com.fenneto.aienlarge.language.LanguageActivity
import com.fenneto.aienlarge.Utils.HelperResizer

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBackBtn.setOnClickListener(View.OnClickListener { finish() })
        binding.conLanguage.setOnClickListener(View.OnClickListener {
            val languageIntent = Intent(this, LanguageActivity::class.java)
            // Sends the integer extra "from" with value 2; any change to the key or value must
            // match whatever reads it in LanguageActivity.
            languageIntent.putExtra("from", 2)
            startActivity(languageIntent)
        })
        binding.conPrivacyPolicy.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        })
        binding.conMyCreation.setOnClickListener(View.OnClickListener {
            // The shared AdsVariable.MyCreation_Flag is set to 0 before every launch of the
            // gallery screen.
            AdsVariable.MyCreation_Flag = 0
             val it = Intent(this, MyCreationActivity::class.java)
            startActivity(it)
        })
        binding.conRateApp.setOnClickListener(View.OnClickListener { setUpRate() })
        binding.conShareApp.setOnClickListener(View.OnClickListener { setUpShare() })
        setResizer()

    }







    /**
     * getheightandwidth runs first. The five rows then get identical 990 by 180 arguments, so they
     * are sized alike.
     */
    private fun setResizer() {
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.conCollectionTopBar, 1080, 150, true)
        HelperResizer.setSize(binding.ivBackBtn, 90, 90, true)
        HelperResizer.setSize(binding.conShareApp,990,180,true)
        HelperResizer.setSize(binding.conLanguage,990,180,true)
        HelperResizer.setSize(binding.conRateApp,990,180,true)
        HelperResizer.setSize(binding.conPrivacyPolicy,990,180,true)
        HelperResizer.setSize(binding.conMyCreation,990,180,true)

    }

    /**
     * Shares a plain-text message holding this package's store listing link through a chooser. If
     * no app can receive it, the ActivityNotFoundException is swallowed and the tap does nothing.
     */
    private fun setUpShare() {
        val appLink = "https://play.google.com/store/apps/details?id=" + this.packageName

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!")
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Download the app from the Play Store:\n$appLink")
        try {
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Tries the market scheme first, which an installed store app handles. If no activity accepts
     * it, the catch retries with the web listing for the same package, which a browser can open.
     */
    private fun setUpRate() {
        try {
            val it = Intent(Intent.ACTION_VIEW)
            it.data = Uri.parse("market://details?id=" + this.packageName)
            startActivity(it)
        } catch (e: ActivityNotFoundException) {
            val it = Intent(Intent.ACTION_VIEW)
            it.data = Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
            startActivity(it)
        }
    }
}
