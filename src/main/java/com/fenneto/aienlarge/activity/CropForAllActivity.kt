/*
 * Shows an image, given as a URI string in the intent, in a crop view, along with a banner ad that
 * a config value can turn off. On continue, it writes the cropped bitmap to a JPEG in the cache
 * directory, stores it in the companion field file, and opens EnlargerPreviewActivity. A
 * fullscreen ad may be shown first. When SubscriptionCheck is "1", the coin and network checks are
 * skipped. Otherwise the user needs at least 3 coins and a connection. CropAll_Flag is shared
 * through AdsVariable and makes the fullscreen ad show on alternate taps. Creating the screen also
 * loads two API tokens from Firestore into AdsVariable.
 */
package com.fenneto.aienlarge.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.firebase.firestore.FirebaseFirestore
import com.fenneto.aienlarge.AD.AdsBannerUtils
import com.fenneto.aienlarge.AD.AdsLoadUtil
import com.fenneto.aienlarge.AD.AdsPreloadUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.databinding.ActivityCropForAllBinding
import com.fenneto.aienlarge.language.BaseActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.fenneto.aienlarge.Utils.HelperResizer

class CropForAllActivity : BaseActivity() {

    /**
     * Set in onCreate before setResizer or any listener reads it; touching a lateinit before that
     * throws.
     */
    private lateinit var binding: ActivityCropForAllBinding

    companion object {
        /**
         * Lives in the companion, so it outlives this activity instance. It holds the last saved
         * crop, or null after a failed write.
         */
        var file: File? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityCropForAllBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView, because it sizes views reached through binding.
        setResizer()


        // The extra key is "URI"; the value is parsed as a string, not read as a Parcelable Uri.
        val imageUriString = intent.getStringExtra("URI")
        val imageUri = Uri.parse(imageUriString)
        binding.cropImageView.setImageUriAsync(imageUri)

        AdsVariable.needToShow = false

        // The exact value "11" hides the whole banner block and skips loading it.
        if (AdsVariable.banner_cropAll.equals("11")) {
            binding.mainbanner.shimmerEffect.visibility = View.GONE
            binding.mainbanner.root.visibility = View.GONE
        }else {
            binding.mainbanner.shimmerEffect.startShimmer()
            val adsBannerUtils = AdsBannerUtils(applicationContext)
            adsBannerUtils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_cropAll, this, object : AdsBannerUtils.AdsInterface {
                override fun nextActivity() {
                    // The banner loaded, but it is shown only if a network is reported; otherwise
                    // the block is hidden.
                    val isNetworkAvailable = AdsPreloadUtils.isNetworkAvailable(this@CropForAllActivity)
                    if (isNetworkAvailable) {
                        binding.mainbanner.adViewContainer.visibility = View.VISIBLE
                        binding.mainbanner.shimmerEffect.visibility = View.GONE
                        binding.mainbanner.root.visibility = View.VISIBLE
                    } else {
                        binding.mainbanner.root.visibility = View.GONE
                        binding.mainbanner.shimmerEffect.visibility = View.GONE
                    }
                }
                // A failed load hides the container, the shimmer and the root, so no empty space
                // is left.
                override fun loadToFail() {
                    binding.mainbanner.root.visibility = View.GONE
                    binding.mainbanner.shimmerEffect.visibility = View.GONE
                    binding.mainbanner.adViewContainer.visibility = View.GONE
                }
            })
        }


        binding.continuBtn.setOnClickListener {

            val croppedImage = binding.cropImageView.croppedImage
            try {
                val cacheDir = cacheDir
                // Naming by the current millisecond gives each tap a new file instead of
                // overwriting the previous crop.
                val tempFile = File(cacheDir, "${System.currentTimeMillis()}.jpg")
                val outputStream = FileOutputStream(tempFile)
                // Quality 100 keeps the JPEG as close to the crop as the format allows.
                croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
                // Assigned before any gate below, so the saved crop is kept even when the coin or
                // network check then stops navigation.
                file = tempFile

            } catch (e: IOException) {
                // A failed write opens no preview.
                e.printStackTrace()
                file = null
                Toast.makeText(this, getString(R.string.something_went), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }



            // Only compared against 3 below; the balance is not changed here.
            var sp =
                Sharef.getCurrentCoins(this)


            // Subscribed users skip both the coin check and this activity's own network check.
            if (AdsVariable.SubscriptionCheck.equals("1")) {

                // A case-insensitive "0" resets the flag on every tap, so the branch below shows
                // the ad every time.
                if (AdsVariable.CropAll_avoid_continue_ads_online.equals(
                        "0",
                        true
                    )
                ) {
                    AdsVariable.CropAll_Flag = 0
                }

                // Even values load the ad and odd values skip it. For example, with no reset the
                // flag goes 0, 1, 2 over three taps: ad, no ad, ad.
                if (AdsVariable.CropAll_Flag % 2 == 0) {
                    AdsLoadUtil(this).callAdMobAds(AdsVariable.fullscreen_CropAll, this, object :
                        AdsLoadUtil.FullscreenAds {
                        // Both a finished ad and a failed load open the preview, so the ad never
                        // blocks navigation.
                        override fun nextActivity() {
                            startActivity(
                                Intent(
                                    this@CropForAllActivity,
                                    EnlargerPreviewActivity::class.java
                                )

                            )
                        }

                        override fun loadToFail() {
                            startActivity(
                                Intent(
                                    this@CropForAllActivity,
                                    EnlargerPreviewActivity::class.java
                                )

                            )
                        }

                        override fun changeFlag() {

                        }
                    })
                } else {
                    startActivity(
                        Intent(
                            this@CropForAllActivity,
                            EnlargerPreviewActivity::class.java
                        )
                    )
                }
                // Runs right after the ad call starts, not in its callbacks, so the count moves on
                // whatever the ad's outcome.
                AdsVariable.CropAll_Flag++

            }else {
                // A balance of exactly 3 passes; 2 or fewer shows the add-coin message.
                if (sp >= 3) {
                    // Uses this class's isNetworkAvailable, not the AdsPreloadUtils check used for
                    // the banner.
                    if (!isNetworkAvailable()) {
                        Toast.makeText(this, resources.getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show()
                    } else {


                        // Same reset and alternation as the subscribed branch, and it shares the
                        // same flag.
                        if (AdsVariable.CropAll_avoid_continue_ads_online.equals(
                                "0",
                                true
                            )
                        ) {
                            AdsVariable.CropAll_Flag = 0
                        }

                        if (AdsVariable.CropAll_Flag % 2 == 0) {
                            AdsLoadUtil(this).callAdMobAds(
                                AdsVariable.fullscreen_CropAll,
                                this,
                                object : AdsLoadUtil.FullscreenAds {
                                    override fun nextActivity() {
                                        startActivity(
                                            Intent(
                                                this@CropForAllActivity,
                                                EnlargerPreviewActivity::class.java
                                            )

                                        )
                                    }

                                    override fun loadToFail() {
                                        startActivity(
                                            Intent(
                                                this@CropForAllActivity,
                                                EnlargerPreviewActivity::class.java
                                            )
                                        )
                                    }

                                    override fun changeFlag() {

                                    }
                                })
                        } else {
                            startActivity(
                                Intent(
                                    this@CropForAllActivity,
                                    EnlargerPreviewActivity::class.java
                                )
                            )
                        }
                        AdsVariable.CropAll_Flag++



                    }
                } else {
                    // Nothing opens, though the crop file has already been written and stored.
                    Toast.makeText(
                        this,
                        resources.getString(R.string.please_add_coin),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }


        }

        binding.BackBTN.setOnClickListener {
            onBackPressed()
        }


        // Load the API tokens from Firestore

        val firestore = FirebaseFirestore.getInstance()
        // Reads the single document "key" in collection "api_key".
        val documentReference = firestore.collection("api_key").document("key")

        // The listener is asynchronous, so the tokens may still be unset when the user taps
        // continue.
        documentReference.get().addOnCompleteListener {
            // A failed task leaves any earlier token values unchanged.
            if (it.isSuccessful) {
                val document = it.result

                if (document != null) {
                    // getString gives null when a field is missing, which clears that token.
                    AdsVariable.APiTokenEnlarge = document.getString("api_enlarge")
                    AdsVariable.APiTokenExpand = document.getString("api_expand")
                }
            }
        }


    }

    //---------------------- Check the netWork Connect Or not ---------------------
    fun isNetworkAvailable(): Boolean {
        // Returns true only when an active network exists and reports itself connected; no active
        // network gives false.
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
    //---------------------- Check the netWork Connect Or not ---------------------

    fun setResizer(){
        // Runs before every setSize call in this method.
        HelperResizer.getheightandwidth(this)
        // Each call passes a view with a width and height; the top bar gets 1080 by 150 and the
        // back button 90 by 90.
        HelperResizer.setSize(binding.conTopBar, 1080, 150, true)
        HelperResizer.setSize(binding.BackBTN, 90, 90, true)
        HelperResizer.setSize(binding.continuBtn, 600, 150, true)
    }
    override fun onBackPressed() {
        // Only calls super; the back button routes here, so both back paths behave the same.
        super.onBackPressed()


    }


}
