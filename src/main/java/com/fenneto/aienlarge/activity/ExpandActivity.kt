/*
 * Lets the user pick a canvas ratio for the cropped picture in CropActivity.mBitmap and sends that
 * picture to an image-expansion endpoint. A chip click stores the mode through Sharef, and
 * setBase64Url reads it back to size the canvas, so the chip state and the request use the same
 * source. The upload button encodes the bitmap to Base64 on an IO coroutine and hands the string
 * to updateBase64Url. The Retrofit callback decodes the returned image into finalBitmap, charges
 * coins and opens ExpandResultActivity, or shows the try-again dialog on failure. The full-screen
 * loading dialog built in onCreate is shown while the request runs.
 */
package com.fenneto.aienlarge.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.fenneto.aienlarge.AD.AdsBannerUtils
import com.fenneto.aienlarge.AD.AdsPreloadUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.Api.ApiService
import com.fenneto.aienlarge.Api.model.ImageExpandble.EnterprisePlan
import com.fenneto.aienlarge.Api.model.ImageExpandble.ExtendResponse
import com.fenneto.aienlarge.Api.model.ImageExpandble.Extra
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.databinding.ActivityExpandBinding
import com.fenneto.aienlarge.databinding.LayoutScannerBinding
import com.fenneto.aienlarge.language.BaseActivity
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.fenneto.aienlarge.Utils.HelperResizer

/**
 * Outpaint screen: shows CropActivity.mBitmap, lets the user pick a canvas ratio and sends the
 * picture to v3/outpainting. The result goes to ExpandResultActivity through finalBitmap.
 */
open class ExpandActivity : BaseActivity() {
    /**
     * Set in onCreate before any other member reads it.
     */
    private lateinit var binding: ActivityExpandBinding
    /**
     * Full-screen, non-cancelable loading dialog. It is created in onCreate after the upload
     * listener is attached, but before any click can reach dialog.show().
     */
    lateinit var dialog: Dialog
    /**
     * Maps each mode key to its chip. The keys are the same as those of ratios, so a selected mode
     * has a matching ratio.
     */
    private lateinit var chips: Map<String, TextView>

    companion object {
        // Holds the expanded result for ExpandResultActivity and is assigned just before that
        // activity starts. Being lateinit, reading it before the first success throws
        // UninitializedPropertyAccessException.
        lateinit var finalBitmap: Bitmap

        // Canvas ratio (width to height) of each mode kept by Sharef.setMode.
        val ratios = mapOf(
            "MOBILEVERTICAL" to (9 to 16),
            "PORTRAIT" to (3 to 4),
            "SQUARE" to (1 to 1),
            "LANDSCAPE" to (4 to 3),
            "WIDESCREEN" to (16 to 9)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivDisplay.setImageBitmap(CropActivity.mBitmap)

        chips = mapOf(
            "MOBILEVERTICAL" to binding.TxtMOBILEVERTICAL,
            "PORTRAIT" to binding.txtPORTRAIT,
            "SQUARE" to binding.txtSQUARE,
            "LANDSCAPE" to binding.txtLANDSCAPE,
            "WIDESCREEN" to binding.txtWIDESCREEN
        )
        // Each chip selects its own mode; selectMode both saves the mode and redraws every chip.
        chips.forEach { (mode, view) -> view.setOnClickListener { selectMode(mode) } }
        // Restores the last saved mode, or WIDESCREEN when none is saved, so one chip is
        // highlighted and Sharef holds a mode before any upload.
        selectMode(Sharef.getMode(this) ?: "WIDESCREEN")

        // A banner id of "11" turns the banner off, hiding both the shimmer placeholder and the
        // container.
        if (AdsVariable.banner_Expand == "11") {
            binding.mainbanner.shimmerEffect.visibility = View.GONE
            binding.mainbanner.root.visibility = View.GONE
        } else {
            binding.mainbanner.shimmerEffect.startShimmer()
            val adsBannerUtils = AdsBannerUtils(applicationContext)
            adsBannerUtils.callAdMobBanner(binding.mainbanner.adViewContainer,
                AdsVariable.banner_Expand,
                this,
                object : AdsBannerUtils.AdsInterface {
                    // Runs when the banner helper reports a load. The banner is shown only if the
                    // network is still available; otherwise it is hidden.
                    override fun nextActivity() {
                        if (AdsPreloadUtils.isNetworkAvailable(this@ExpandActivity)) {
                            binding.mainbanner.adViewContainer.visibility = View.VISIBLE
                            binding.mainbanner.shimmerEffect.visibility = View.GONE
                            binding.mainbanner.root.visibility = View.VISIBLE
                        } else {
                            binding.mainbanner.root.visibility = View.GONE
                            binding.mainbanner.shimmerEffect.visibility = View.GONE
                        }
                    }

                    // On a failed load every banner view is hidden, so no empty placeholder
                    // remains.
                    override fun loadToFail() {
                        binding.mainbanner.root.visibility = View.GONE
                        binding.mainbanner.shimmerEffect.visibility = View.GONE
                        binding.mainbanner.adViewContainer.visibility = View.GONE
                    }
                })
        }

        // Coins and network were checked by CropActivity before this screen opened; coins are
        // taken only after a successful result, as on the preview screen.
        binding.UploadBtn.setOnClickListener {
            // Without a crop nothing happens and no dialog is shown.
            val bitmap = CropActivity.mBitmap ?: return@setOnClickListener
            dialog.show()
            // JPEG compression and Base64 encoding run off the main thread. Quality 100 keeps the
            // upload close to the crop, and NO_WRAP yields a string without line breaks.
            CoroutineScope(Dispatchers.IO).launch {
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                updateBase64Url(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
            }
        }

        binding.BackBTN.setOnClickListener {
            finish()
        }

        dialog = Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen)
        val binding1 = LayoutScannerBinding.inflate(layoutInflater)
        dialog.setContentView(binding1.root)
        Glide.with(this).load(R.drawable.loading).into(binding1.ScannerImg)
        dialog.setCancelable(false)
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding1.conPopup, 900, 500, true)
        HelperResizer.setSize(binding1.ScannerImg, 520, 410, true)
        setResizer()
    }

    private fun selectMode(mode: String) {
        Sharef.setMode(this, mode)
        chips.forEach { (m, view) ->
            view.setBackgroundResource(if (m == mode) R.drawable.size_press else R.drawable.size_unpress)
        }
    }

    /**
     * Sends the encoded picture (as given by updateBase64Url) on a canvas of the chosen ratio that
     * just contains the crop, with the crop at its centre. Callbacks may arrive off the main
     * thread, so the screen is updated through runOnUiThread.
     */
    fun setBase64Url(base64Url: String) {
        // Throws if no crop exists; the upload click already returns early in that case.
        val bitmap = CropActivity.mBitmap!!
        // An unknown or missing mode falls back to 16:9.
        val (a, b) = ratios[Sharef.getMode(this)] ?: (16 to 9)
        var width = bitmap.width
        var height = bitmap.height
        // The canvas grows along one axis only: height when the crop is at least as wide as a:b,
        // otherwise width. Example: a 1000x1000 crop in WIDESCREEN (16:9) gives 9000 < 16000, so
        // width becomes round(16000 / 9.0) = 1778 and height stays 1000. MOBILEVERTICAL (9:16)
        // instead raises height to 1778.
        if (width * b >= height * a) {
            height = Math.round(width * b / a.toFloat())
        } else {
            width = Math.round(height * a / b.toFloat())
        }
        // The first two arguments are half the canvas width and height. The full height and width
        // and the encoded picture are passed as well.
        val request = ExtendResponse(
            width / 2, height / 2, Extra(EnterprisePlan(false), "jpeg"),
            height, base64Url, "", width
        )

        // A new client and Retrofit instance are built on every call. Connect and read each time
        // out after one minute, which ends in onFailure.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
        // The aienlarge.expand.base system property can replace the base URL.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("aienlarge.expand.base", "https://api.novita.ai/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
        val apiService = retrofit.create(ApiService::class.java)

        // The token goes in a Bearer authorization header, and enqueue runs the call
        // asynchronously.
        apiService.expandImage("Bearer ${AdsVariable.APiTokenExpand}", request)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Any failure here yields null. A missing body (as on an error response)
                    // throws on !!, bad JSON or a missing image_file key throws, and
                    // decodeByteArray returns null for bytes it cannot decode.
                    val result = try {
                        val image = JSONObject(response.body()!!.string()).getString("image_file")
                        val bytes = Base64.decode(image, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } catch (e: Exception) {
                        null
                    }
                    runOnUiThread {
                        if (result == null) {
                            dialog("Fail", "Failed to expand image " + response.message())
                        } else {
                            finalBitmap = result
                            // Coins are charged only after a decoded result and only when the
                            // subscription flag is not "1"; for example, 10 coins become 7.
                            if (!AdsVariable.SubscriptionCheck.equals("1")) {
                                Sharef.CurrentCoins(this@ExpandActivity, Sharef.getCurrentCoins(this@ExpandActivity) - 3)
                            }
                            // finalBitmap is already set and the loading dialog is dismissed
                            // before the result screen opens, so that screen can read the bitmap.
                            dialog.dismiss()
                            startActivity(Intent(this@ExpandActivity, ExpandResultActivity::class.java))
                        }
                    }
                }

                // Network errors and timeouts end here with the same try-again dialog.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    runOnUiThread { dialog("Fail", "Failed to make API call: ${t.message}") }
                }
            })
    }

    /**
     * The same "try again" dialog as the preview screen; OK finishes this activity.
     */
    fun dialog(title: String, description: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.something_went))
        builder.setTitle(resources.getString(R.string.tryagain))
        builder.setCancelable(false)
        // The OK label is coloured white over its whole length. Tapping it finishes this activity.
        val spannableString = SpannableString(getString(R.string.ok))
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setPositiveButton(spannableString) { _, _ ->
            finish()
        }
        builder.create().show()
    }

    /**
     * Calls getheightandwidth before the setSize calls, the same order onCreate uses when sizing
     * the dialog.
     */
    fun setResizer() {
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.conTopBar, 1080, 150, true)
        HelperResizer.setSize(binding.BackBTN, 90, 90, true)
        HelperResizer.setSize(binding.UploadBtn, 600, 150, true)
    }
}
