/*
 * Loads the image named by the "URI" extra, scales it to the screen area left for cropping, and
 * shows it in the crop view. On continue, the crop is written to the static mBitmap and
 * ExpandActivity is started. That step is gated by the subscription flag or a coin count, and a
 * full-screen ad runs first whenever AdsVariable.Crop_Flag is even. Back presses share that same
 * counter. setResizer needs the binding, and initHeightWidth must run before dataset, which
 * force-unwraps the measured size. API tokens are fetched from Firestore into AdsVariable in the
 * background.
 */
package com.fenneto.aienlarge.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.firebase.firestore.FirebaseFirestore
import com.fenneto.aienlarge.AD.AdsBannerUtils
import com.fenneto.aienlarge.AD.AdsLoadUtil
import com.fenneto.aienlarge.AD.AdsPreloadUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.Utils.ImageUtils
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.databinding.ActivityCropBinding
import com.fenneto.aienlarge.language.BaseActivity
import com.fenneto.aienlarge.Utils.HelperResizer

public class CropActivity : BaseActivity() {

    private lateinit var binding:ActivityCropBinding
    /**
     * Usable crop-area width and height in pixels. They stay null until initHeightWidth fills
     * them.
     */
    var centerRelWidth:Int? = null
    var centerRelHeight:Int? = null
    companion object {
        /**
         * Companion fields are static, so they outlive this activity instance and keep whichever
         * bitmap was written last.
         */
        var mBitmap: Bitmap? = null
        var bmOriginal: Bitmap? = null
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdsVariable.needToShow = false
        setResizer()
        val imageUri = intent.getStringExtra("URI")
        val uri = Uri.parse(imageUri)

        // uriToBitmap returns null on any open or decode failure, so the unwraps below throw in
        // that case.
        bmOriginal = uriToBitmap(uri)
        // Fails fast when the image could not be decoded
        bmOriginal!!.width
        bmOriginal!!.height
        // Must come before dataset, which unwraps centerRelWidth and centerRelHeight with !!.
        initHeightWidth()
        dataset()


        // When banner_crop equals "11" no banner is requested and its area is hidden.
        if (AdsVariable.banner_crop == "11"){
            binding.mainbanner.shimmerEffect.visibility = View.GONE
            binding.mainbanner.root.visibility = View.GONE
        }else{
            binding.mainbanner.shimmerEffect.startShimmer()
            val adsBannerUtils = AdsBannerUtils(applicationContext)
            adsBannerUtils.callAdMobBanner(binding.mainbanner.adViewContainer,
                AdsVariable.banner_crop,
                this,
                object :
                    AdsBannerUtils.AdsInterface {
                    // Called back by the banner helper; whether the banner area is shown is
                    // decided by a fresh network check at that moment.
                    override fun nextActivity() {


                        val isInternetAvailable =
                            AdsPreloadUtils.isNetworkAvailable(this@CropActivity)

                        if (isInternetAvailable) {
                            binding.mainbanner.adViewContainer.visibility = View.VISIBLE
                            binding.mainbanner.shimmerEffect.visibility = View.GONE
                            binding.mainbanner.root.visibility = View.VISIBLE
                        } else {
                            binding.mainbanner.root.visibility = View.GONE
                            binding.mainbanner.shimmerEffect.visibility = View.GONE
                        }


                    }

                    // A failed banner load collapses the container as well as the shimmer and
                    // root.
                    override fun loadToFail() {
                        binding.mainbanner.root.visibility = View.GONE
                        binding.mainbanner.shimmerEffect.visibility = View.GONE
                        binding.mainbanner.adViewContainer.visibility = View.GONE

                    }
                })
        }




        binding.continuBtn.setOnClickListener {


            // The crop is taken and stored before any coin or subscription check, so mBitmap is
            // replaced even when the user is then refused.
            var cropBitmap: Bitmap = binding.cropImageView.getCroppedImage()
            Log.d("Alex@123", "onCreate: "+cropBitmap.width+":: "+cropBitmap.height)
            mBitmap = cropBitmap

            // Read only for the non-subscription branch; no coins are deducted here.
            val coins = Sharef.getCurrentCoins(this)

            // With SubscriptionCheck "1" the coin and network checks are skipped entirely.
            if (AdsVariable.SubscriptionCheck == "1"){
                // A setting of "0" resets the counter on every click, so the even test below
                // always passes and an ad is attempted each time.
                if (AdsVariable.Crop_avoid_continue_ads_online.equals("0", true)) {
                    AdsVariable.Crop_Flag = 0
                }
                // Example: flag 0 shows an ad and becomes 1; the next click at 1 goes straight to
                // ExpandActivity and becomes 2.
                if (AdsVariable.Crop_Flag % 2 == 0) {

                    val fullScreenUtils = AdsLoadUtil(this)
                    fullScreenUtils.callAdMobAds(AdsVariable.fullscreen_Crop,
                        this,
                        object : AdsLoadUtil.FullscreenAds{
                            override fun changeFlag() {

                            }

                            // Both a shown ad and a failed load end in ExpandActivity, so ad
                            // failure never blocks moving on.
                            override fun nextActivity() {
                                startActivity(
                                    Intent(
                                        this@CropActivity,
                                        ExpandActivity::class.java
                                    )
                                )
                            }

                            override fun loadToFail() {
                                startActivity(
                                    Intent(
                                        this@CropActivity,
                                        ExpandActivity::class.java
                                    )
                                )
                            }

                        })
                } else {
                    startActivity(
                        Intent(
                            this,
                            ExpandActivity::class.java
                        )
                    )
                }
                // Incremented right after starting the ad request, not in a callback, so the count
                // advances whether or not the ad is shown.
                AdsVariable.Crop_Flag++
            }else{
                // At least 3 coins are required; with 2 or fewer only a toast is shown.
                if (coins >= 3) {

                    // The network is checked only on this branch, before any ad request.
                    if (!isNetworkAvailable()){
                        Toast.makeText(this, resources.getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show()
                    }else{

                        if (AdsVariable.Crop_avoid_continue_ads_online.equals("0", true)) {
                            AdsVariable.Crop_Flag = 0
                        }
                        if (AdsVariable.Crop_Flag % 2 == 0) {
                            val fullScreenUtils = AdsLoadUtil(this)
                            fullScreenUtils.callAdMobAds(AdsVariable.fullscreen_Crop,
                                this,
                                object : AdsLoadUtil.FullscreenAds{
                                    override fun changeFlag() {

                                    }

                                    override fun nextActivity() {
                                        startActivity(
                                            Intent(
                                                this@CropActivity,
                                                ExpandActivity::class.java
                                            )
                                        )
                                    }

                                    override fun loadToFail() {
                                        startActivity(
                                            Intent(
                                                this@CropActivity,
                                                ExpandActivity::class.java
                                            )
                                        )
                                    }

                                })
                        } else {
                            startActivity(
                                Intent(
                                    this,
                                    ExpandActivity::class.java
                                )
                            )
                        }
                        AdsVariable.Crop_Flag++
                    }
                }else{
                    Toast.makeText(this, resources.getString(R.string.please_add_coin), Toast.LENGTH_SHORT).show()
                }
            }




        }



        // Routed through onBackPressed so the back button gets the same ad gating as the system
        // back action.
        binding.BackBTN.setOnClickListener {
            onBackPressed()
        }





        // Asynchronous; the tokens may arrive after the user has already pressed continue. If the
        // task fails or the document is missing, the AdsVariable tokens keep their previous
        // values.
        val db = FirebaseFirestore.getInstance()
        val docRef = db.collection("api_key").document("key")
        docRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val document = task.result
                if (document != null) {
                    // getString gives null for an absent field, which overwrites any earlier
                    // token.
                    AdsVariable.APiTokenEnlarge = document.getString("api_enlarge")
                    AdsVariable.APiTokenExpand = document.getString("api_expand")

                    // Only whether each token is present is logged, not its value.
                    Log.d(
                        "Alex123",
                        "onCreate: loaded=" + (AdsVariable.APiTokenEnlarge != null) + " ")
                    Log.d(
                        "Alex123",
                        "APiTokenExpand onCreate: loaded=" + (AdsVariable.APiTokenExpand != null) + " ")
                }
            }
        }


    }
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network as well as when it is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
    /**
     * Reads views from binding, so it must run after setContentView.
     */
    fun setResizer(){
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.conTopBar,1080,150,true)
        HelperResizer.setSize(binding.BackBTN,90,90,true)
        HelperResizer.setSize(binding.continuBtn,600,150,true)
    }

    /**
     * super is not called; the activity closes through finish in the ad callbacks or in the else
     * branch.
     */
    override fun onBackPressed() {

        if (AdsVariable.Crop_avoid_continue_ads_online.equals("0", true)){
            AdsVariable.Crop_Flag = 0
        }
        // Uses the same Crop_Flag as continue. After a continue that showed an ad (flag now odd),
        // a back press finishes without an ad.
        if (AdsVariable.Crop_Flag % 2 == 0) {
            val fullScreenUtils = AdsLoadUtil(this)
            fullScreenUtils.callAdMobAds(AdsVariable.fullscreen_Crop,
                this,
                object : AdsLoadUtil.FullscreenAds{
                    override fun changeFlag() {

                    }

                    override fun nextActivity() {
                        finish()
                    }

                    override fun loadToFail() {
                        finish()
                    }

                })
        } else {
            finish()
        }
        AdsVariable.Crop_Flag++

    }


    /**
     * Example: a 1080x2340 display where 100dp is 275px gives a 1080x2065 crop area.
     */
    private fun initHeightWidth() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        centerRelWidth = dm.widthPixels
        // The 100dp taken off the height leaves room for the other screen elements.
        centerRelHeight = (dm.heightPixels - ImageUtils.dpToPx(this,100))

    }

    /**
     * Prepares bmOriginal for the crop view. It leaves the static bmOriginal untouched and only
     * replaces the local reference.
     */
    private fun dataset() {
        var bitmap: Bitmap? = bmOriginal
        if (bitmap == null) {
            return
        }

        try {

            // Resize when the image overflows the crop area or is smaller than it in both dimensions
            if (bitmap!!.width > centerRelWidth!! || bitmap!!.height > centerRelHeight!! ||
                (bitmap!!.width < centerRelWidth!! && bitmap!!.height < centerRelHeight!!)) {

                // Each side of the target is capped at 1024. Example: a 1080x2065 area takes the
                // first branch and resizes to 1024x1024. An 800x900 area takes the last branch and
                // resizes to 800x900. An image exactly as wide as the area but shorter, such as
                // 1080x500, matches no part of the condition and keeps its size.
                if (centerRelWidth!! > 1024 && centerRelHeight!! > 1024) {
                    bitmap = bitmap?.let { ImageUtils.resizeBitmap(it, 1024, 1024) }
                } else if (centerRelWidth!! > 1024 && centerRelHeight!! <= 1024) {
                    bitmap = bitmap?.let { ImageUtils.resizeBitmap(it, 1024, centerRelHeight!!) }
                } else if (centerRelHeight!! > 1024 && centerRelWidth!! <= 1024) {
                    bitmap = bitmap?.let { ImageUtils.resizeBitmap(it, centerRelWidth!!, 1024) }
                } else {
                    bitmap = bitmap?.let { ImageUtils.resizeBitmap(it, centerRelWidth!!, centerRelHeight!!) }
                }
                Log.d("check", "dataset:check " + bitmap)
            }

        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
        catch (e: OutOfMemoryError){
            e.printStackTrace()
        }


        // The null check skips the call when there is no bitmap; exceptions from setImageBitmap
        // are swallowed, leaving the view empty.
        if (bitmap != null) {
            try {
                binding.cropImageView.setImageBitmap(bitmap)
            } catch (e: java.lang.Exception) {
            }
        }
    }


        /**
         * Decodes the full-resolution image with no sampling. It returns null if the stream cannot
         * be opened or decodeStream yields null.
         */
        fun uriToBitmap(uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val inputStream = contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(inputStream)
            // The close is reached only when decoding does not throw.
            inputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}
