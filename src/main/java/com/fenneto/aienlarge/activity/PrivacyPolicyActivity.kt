/*
 * Displays a privacy policy page bundled in the app's assets inside a WebView, under a top bar
 * whose back button closes the screen. onCreate inflates the binding, looks up the WebView and
 * top-bar views by id, sizes the bar and configures the WebView. Only after that does it call
 * init, which loads the page and installs a client that hides the progress bar when loading
 * finishes. init uses wv, so it must run after the findViewById call assigns it.
 */
package com.fenneto.aienlarge.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.databinding.ActivityPrivacyPolicyBinding
import com.fenneto.aienlarge.language.BaseActivity
import com.fenneto.aienlarge.Utils.HelperResizer

class PrivacyPolicyActivity : BaseActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding
    var context: Context? = null
    lateinit var wv: WebView
    /**
     * Nullable. init shows it through a safe call, and onPageFinished hides it inside a try that
     * catches any exception, so a null value never crashes the page load.
     */
    var pbar: ProgressBar? = null
     lateinit var preferences: SharedPreferences
    lateinit var privacyTOpBarText: TextView

    lateinit var privacyTOpBarBack_Btn: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // MODE_PRIVATE keeps this preferences file readable only by this app.
        preferences = getSharedPreferences("MySharedPref123", Context.MODE_PRIVATE)
        wv = findViewById<WebView>(R.id.webboost)
        privacyTOpBarBack_Btn = findViewById(R.id.privacyTOpBarBack_Btn)
        privacyTOpBarText = findViewById(R.id.privacyTOpBarText)
        privacyTOpBarBack_Btn.setOnClickListener(View.OnClickListener { finish() })
        HelperResizer.getheightandwidth(this@PrivacyPolicyActivity)
        HelperResizer.setSize(binding.topBarOfPrivacyPolicy, 1080, 150, true);
        HelperResizer.setSize(privacyTOpBarBack_Btn, 90, 90, true);
        // Fits the page to the screen width and allows pinch zoom without on-screen zoom buttons.
        // It lays text out in one column, always skips the cache so the asset is read again, and
        // enables DOM storage for page scripts.
        val settings: WebSettings = wv.settings
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(false)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
        wv.setScrollbarFadingEnabled(true)
        // Uses a hardware layer from KitKat (API 19) upward and a software layer on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) wv.setLayerType(
            View.LAYER_TYPE_HARDWARE,
            null
        ) else wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        init()
    }

    fun init() {
        // The android_asset file scheme reads from the assets packed in the app, so no network
        // access is needed.
        wv.loadUrl("file:///android_asset/privacy_policy.html")
        wv.requestFocus()
        pbar?.setVisibility(View.VISIBLE)
        wv.setWebViewClient(object : WebViewClient() {
            public override fun onPageFinished(view: WebView, url: String) {
                try {
                    pbar!!.setVisibility(View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
