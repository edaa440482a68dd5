/*
 * Home screen of the image tools. Tapping a tool tile records the chosen tool and its display
 * string in the companion, resets some AdsVariable flags, and opens a camera-or-gallery dialog.
 * The dialog's boolean selects one of two pairs of request codes. The camera writes to a temporary
 * cache file shared through FileProvider, and its path is kept in currentPhotoPath and saved
 * across recreation. onActivityResult then forwards the image URI as a string to
 * CropForAllActivity with the tool name, or to CropActivity, while onResume refreshes the coin
 * count and loads or hides a banner.
 */
package com.fenneto.aienlarge.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.databinding.ActivityMainBinding
import com.fenneto.aienlarge.databinding.LayoutChooseCameraGalleryBinding
import com.fenneto.aienlarge.language.BaseActivity
import com.fenneto.aienlarge.purchase.PurchaseActivity
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import com.fenneto.aienlarge.Utils.HelperResizer

/**
 * currentPhotoPath is the only per-instance state that must outlive recreation; the tool choice is
 * kept in the companion, so every instance shares it.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    val TAG = "MainActivity"

    /**
     * The two camera codes and the two gallery codes differ only in where onActivityResult sends
     * the image: the _2 codes lead to CropActivity, the others to CropForAllActivity with the tool
     * name.
     */
    val REQUEST_IMAGE_CAPTURE_IMAGE = 100
    val REQUEST_IMAGE_CAPTURE_IMAGE_2 = 200
    val REQUEST_CODE_PICK_IMAGE = 110
    val REQUEST_CODE_PICK_IMAGE_2 = 120

    /**
     * Absolute path of the file the camera was told to write; createImageFile sets it before the
     * capture starts, and it is read back when the result arrives.
     */
    private var currentPhotoPath: String? = null

    var adView: AdView? = null

    /**
     * These live for the process, not the instance: the tool tiles set them and onActivityResult
     * reads tools, which stays ENLARGEIMAGE until a tile is tapped.
     */
    companion object {
        var name: String? = null
        var tools = Tools.ENLARGEIMAGE
    }

    enum class Tools() {
        ENLARGEIMAGE,
        UPSCALEANIME,
        RETOURCH,
        ENHANCEPHOTO,
        SHARPENPHOTO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The camera's output path, when this screen was recreated while the camera was open.
        currentPhotoPath = savedInstanceState?.getString("currentPhotoPath")

        // Each of the five tool tiles follows the same steps: reset the two AdsVariable flags to
        // 0, record the tool and its display string, then open the chooser with false so the
        // result goes to CropForAllActivity.
        binding.conEnlarge.setOnClickListener {
            AdsVariable.CropAll_Flag = 0
            AdsVariable.Result_Flag = 0
            tools = Tools.ENLARGEIMAGE
            name = getString(R.string.AI_Enlarge_image)
            setDialog(false)
        }

        binding.conUpscale.setOnClickListener {
            AdsVariable.CropAll_Flag = 0
            AdsVariable.Result_Flag = 0
            tools = Tools.UPSCALEANIME
            name = getString(R.string.Upscale_Image_anime)
            setDialog(false)
        }

        binding.conRetouch.setOnClickListener {
            AdsVariable.CropAll_Flag = 0
            AdsVariable.Result_Flag = 0
            tools = Tools.RETOURCH
            name = getString(R.string.Retouch_and_fix)
            setDialog(false)
        }

        binding.conEnhancePhoto.setOnClickListener {
            AdsVariable.CropAll_Flag = 0
            AdsVariable.Result_Flag = 0
            tools = Tools.ENHANCEPHOTO
            name = getString(R.string.Enhance_photo_color)
            setDialog(false)
        }

        binding.conSharpen.setOnClickListener {
            AdsVariable.CropAll_Flag = 0
            AdsVariable.Result_Flag = 0
            tools = Tools.SHARPENPHOTO
            name = getString(R.string.Sharpen_photo)
            setDialog(false)
        }

        // The expand tile leaves tools and name unchanged, resets a different pair of flags, and
        // opens the chooser with true, which routes the result to CropActivity.
        binding.conExpand.setOnClickListener {
            AdsVariable.Crop_Flag = 0
            AdsVariable.ExpandResult_Flag = 0
            setDialog(true)
        }

        binding.IvSetting.setOnClickListener {
            val setting = Intent(this, SettingActivity::class.java)
            startActivity(setting)
        }

        binding.conCoin.setOnClickListener {
            val purchaseActivity = Intent(this, PurchaseActivity::class.java)
            startActivity(purchaseActivity)
        }

        // Sizes the layout after every listener is set; see setResizer.
        setResizer()
    }

    /**
     * Builds a new cancelable dialog on each call; ExpandOrEnhance only decides which request code
     * is used, with true giving the _2 codes.
     */
    fun setDialog(ExpandOrEnhance: Boolean) {
        val mDialog = Dialog(this, R.style.TransparentDialogTheme)
        mDialog.setCancelable(true)
        val dialogBinding = LayoutChooseCameraGalleryBinding.inflate(layoutInflater)
        mDialog.setContentView(dialogBinding.root)

        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(dialogBinding.conPopup, 850, 460, true)
        HelperResizer.setSize(dialogBinding.conFromGallery, 250, 210, true)
        HelperResizer.setSize(dialogBinding.conFromCamera, 250, 210, true)
        HelperResizer.setSize(dialogBinding.IvGallery, 86, 85, true)
        HelperResizer.setSize(dialogBinding.ivCamera, 86, 85, true)

        dialogBinding.conFromCamera.setOnClickListener {
            // needToShow is set true before leaving for the camera or gallery; onResume sets it
            // back to false when this screen returns.
            AdsVariable.needToShow = true
            mDialog.dismiss()
            if (ExpandOrEnhance) {
                dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_IMAGE_2)
            } else {
                dispatchTakePictureIntent(REQUEST_IMAGE_CAPTURE_IMAGE)
            }

        }
        dialogBinding.conFromGallery.setOnClickListener {
            AdsVariable.needToShow = true
            mDialog.dismiss()
            if (ExpandOrEnhance) {
                pickImageFromStorage(REQUEST_CODE_PICK_IMAGE_2)
            } else {
                pickImageFromStorage(REQUEST_CODE_PICK_IMAGE)
            }
        }

        mDialog.show()
    }

    /**
     * Runs on every return to this screen, including after the camera or picker, so the coin count
     * and the banner are refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        AdsVariable.needToShow = false
        binding.txtCoin.setText(Sharef.getCurrentCoins(this).toString())

        // When banner_main equals "11" the container is hidden here, but the premiumScreen check
        // below still runs and can still call loadBannerAd.
        if (AdsVariable.banner_main.equals("11")) {
            binding.adViewContainer.visibility = View.GONE
        }

        // A banner is loaded only when premiumScreen is "0"; any other value hides the container.
        if (AdsVariable.premiumScreen == "0") {
            loadBannerAd()
        } else {
            binding.adViewContainer.visibility = View.GONE
        }

    }

    /**
     * The parameter is passed on as the request code, so it decides which branch of
     * onActivityResult handles the picked image.
     */
    private fun pickImageFromStorage(FromExpandAndEnhance: Int) {
        val intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, FromExpandAndEnhance)
    }

    /**
     * Called on every resume where premiumScreen is "0", so it can run many times; each call
     * builds a fresh AdView instead of reusing the old one.
     */
    private fun loadBannerAd() {
        // The banner of an earlier resume gives way to the new one.
        adView?.destroy()
        binding.adViewContainer.removeAllViews()
        // Create a new ad view.
        adView = AdView(this)
        // banner_main is used directly as the ad unit id.
        adView!!.setAdUnitId(AdsVariable.banner_main)
        binding.adViewContainer.addView(adView)

        val adSize = adSize
        adView!!.setAdSize(adSize)

        // These extras ask for a collapsible banner anchored at the bottom, with a new random
        // request id on each load.
        val extras = Bundle()
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
        extras.putString("collapsible", "bottom")

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        adView!!.loadAd(adRequest)
    }

    /**
     * Recomputed on each read, so the width follows the current display and orientation.
     */
    private val adSize: AdSize
        get() {
            // Determine the screen width to use for the ad width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density

            // Converts pixels to dp, the unit the adaptive size expects: 1080 px at density 2.625
            // gives 411.43, truncated to 411.
            val adWidth = (widthPixels / density).toInt()

            // Return the anchored adaptive size for the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or picker does nothing. The camera branches
     * read the saved file path, not data, because with EXTRA_OUTPUT the image is written to that
     * file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE_IMAGE) {
                // currentPhotoPath comes from createImageFile, or from the saved state if this
                // screen was recreated while the camera was open.
                val photoFile = File(currentPhotoPath)
                val FilePath = fileToUri(photoFile)
                Log.d("5555555555555", "onActivityResult: $currentPhotoPath")
                AdsVariable.needToShow = true
                val intent = Intent(this, CropForAllActivity::class.java)
                // tools.name is the enum constant's name, such as ENLARGEIMAGE, not the display
                // string held in the companion's name.
                intent.putExtra("NAME", tools.name)
                intent.putExtra("URI", FilePath.toString())
                startActivity(intent)
            } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                // The gallery branches pass the picked content URI unchanged, while the camera
                // branches pass a FileProvider URI for the cache file.
                var ImagePath = data?.data!!
                AdsVariable.needToShow = true
                val intent = Intent(this, CropForAllActivity::class.java)
                intent.putExtra("NAME", tools.name)
                intent.putExtra("URI", ImagePath.toString())
                startActivity(intent)
            } else if (requestCode == REQUEST_IMAGE_CAPTURE_IMAGE_2) {
                val photoFile = File(currentPhotoPath)
                val FilePath = fileToUri(photoFile)
                Log.d("55555555555555555555555555555", "onActivityResult: $currentPhotoPath")
                AdsVariable.needToShow = true
                val intent = Intent(this, CropActivity::class.java)
                intent.putExtra("URI",FilePath.toString())
                startActivity(intent)
            } else if (requestCode == REQUEST_CODE_PICK_IMAGE_2) {
                AdsVariable.needToShow = true
                val intent = Intent(this, CropActivity::class.java)
                intent.putExtra("URI",data?.data!!.toString())
                startActivity(intent)
            }
        }

    }

    /**
     * Builds the authority from the package name, the same way dispatchTakePictureIntent does, so
     * both produce the URI for the file the camera wrote.
     */
    private fun fileToUri(file: File): Uri {
        return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    }

    /**
     * Does nothing when no app handles the capture intent or the file cannot be created; in either
     * case no result comes back.
     */
    private fun dispatchTakePictureIntent(takePhoto_flag: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    this, "$packageName.fileprovider", photoFile
                )

                // EXTRA_OUTPUT makes the camera write the full image into the cache file instead
                // of returning a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, takePhoto_flag)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        // createTempFile inserts a unique part between prefix and suffix, so two captures within
        // the same second still get separate files.
        val imageFileName = "JPEG_" + timeStamp + "_"
        // cacheDir is private to the app; the camera reaches it only through the FileProvider URI,
        // not the raw path.
        val storageDir = cacheDir
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Remember the path for onActivityResult
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Pairs with the restore in onCreate, so a capture still finds its file if this screen is
     * destroyed while the camera is open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    /**
     * Only defers to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Applies fixed sizes in the same units as the 1080-wide top bar: the five tool tiles share
     * one size, and the expand card is larger.
     */
    fun setResizer() {
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.conTopBar, 1080, 150, true)
        HelperResizer.setSize(binding.IvSetting, 90, 90, true)
        HelperResizer.setSize(binding.conCoin, 180, 90, true)
        HelperResizer.setSize(binding.conExpand, 972, 642, true)
        HelperResizer.setSize(binding.conEnlarge, 472, 502, true)
        HelperResizer.setSize(binding.conUpscale, 472, 502, true)
        HelperResizer.setSize(binding.conRetouch, 472, 502, true)
        HelperResizer.setSize(binding.conEnhancePhoto, 472, 502, true)
        HelperResizer.setSize(binding.conSharpen, 472, 502, true)

    }
}
