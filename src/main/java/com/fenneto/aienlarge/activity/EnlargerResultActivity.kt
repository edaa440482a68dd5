/*
 * Shows the finished picture and lets the user save it as a PNG under the public Downloads folder
 * or share it as a JPEG through a FileProvider, with the result banner below. Saving first goes
 * through checkPermissions, which stores its callback and fires it from
 * onRequestPermissionsResult. Back leaves at once after a save and otherwise asks through
 * Dialog(); both paths end in goHome(), which may show a fullscreen ad before opening
 * MainActivity. resultBitmap is shared by loading, saving and sharing, and isSaved by saving and
 * back.
 */
package com.fenneto.aienlarge.activity

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenneto.aienlarge.AD.AdsBannerUtils
import com.fenneto.aienlarge.AD.AdsLoadUtil
import com.fenneto.aienlarge.AD.AdsPreloadUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.databinding.ActivityEnlargerResultBinding
import com.fenneto.aienlarge.databinding.LayoutBackDialogBinding
import com.fenneto.aienlarge.language.BaseActivity

import java.io.File
import java.io.FileOutputStream

import com.fenneto.aienlarge.Utils.HelperResizer

/**
 * Result screen of the five tools. The picture comes from the "Url" extra when
 * EnlargerPreviewActivity.isUrl is true, otherwise from EnlargerPreviewActivity.finalBitmap.
 */
@Suppress("DEPRECATION")
class EnlargerResultActivity : BaseActivity() {
    private lateinit var binding: ActivityEnlargerResultBinding
    /**
     * Request code that lets onRequestPermissionsResult recognise the answer to checkPermissions.
     */
    private val MY_PERMISSIONS_REQUEST_STORAGE = 101
    lateinit var progressDialg: ProgressDialog
    /**
     * Set only after a successful write and never cleared on this screen, so a second save tap
     * only toasts and back skips the confirm dialog.
     */
    var isSaved = false

    // The shown picture at full size. For a URL result it stays null until Glide has loaded it.
    var resultBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnlargerResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTV.text = MainActivity.name

        if (EnlargerPreviewActivity.isUrl) {
            // Loaded as a bitmap at its original size, so save and share get the full result.
            Glide.with(this).asBitmap().load(intent.getStringExtra("Url"))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        resultBitmap = resource
                        binding.ImgPreview.setImageBitmap(resource)
                    }

                    // Once the target is cleared Glide may reuse the bitmap, so the view has to
                    // drop it here.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.ImgPreview.setImageDrawable(placeholder)
                    }
                })
        } else {
            resultBitmap = EnlargerPreviewActivity.finalBitmap
            binding.ImgPreview.setImageBitmap(resultBitmap)
        }

        // The value "11" hides the banner container and shimmer, and no ad is requested.
        if (AdsVariable.banner_Result == "11") {
            binding.mainbanner.shimmerEffect.visibility = View.GONE
            binding.mainbanner.root.visibility = View.GONE
        } else {
            // The shimmer runs until one of the banner callbacks hides it.
            binding.mainbanner.shimmerEffect.startShimmer()
            val adsBannerUtils = AdsBannerUtils(applicationContext)
            adsBannerUtils.callAdMobBanner(
                binding.mainbanner.adViewContainer,
                AdsVariable.banner_Result,
                this,
                object : AdsBannerUtils.AdsInterface {
                    override fun nextActivity() {
                        // Even after a load, the banner is shown only while a network is
                        // connected; otherwise the whole area is hidden.
                        if (AdsPreloadUtils.isNetworkAvailable(this@EnlargerResultActivity)) {
                            binding.mainbanner.adViewContainer.visibility = View.VISIBLE
                            binding.mainbanner.shimmerEffect.visibility = View.GONE
                            binding.mainbanner.root.visibility = View.VISIBLE
                        } else {
                            binding.mainbanner.root.visibility = View.GONE
                            binding.mainbanner.shimmerEffect.visibility = View.GONE
                        }
                    }

                    override fun loadToFail() {
                        binding.mainbanner.root.visibility = View.GONE
                        binding.mainbanner.shimmerEffect.visibility = View.GONE
                        binding.mainbanner.adViewContainer.visibility = View.GONE
                    }
                })
        }

        // The dialog is built once and shown for each save; saveImageFinal dismisses it on both
        // success and failure.
        progressDialg = ProgressDialog(this)
        progressDialg.setTitle(getString(R.string.Please_wait))
        progressDialg.setMessage(getString(R.string.save_image))

        binding.BackBtn.setOnClickListener {
            onBackPressed()
        }

        binding.LinShaveBtn.setOnClickListener {
            checkPermissions(object : PermissionCallback {
                override fun onPermissionsGranted() {
                    if (isSaved) {
                        Toast.makeText(
                            this@EnlargerResultActivity,
                            getString(R.string.already_toast),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Nothing is written while a URL result is still loading.
                        resultBitmap?.let {
                            progressDialg.show()
                            saveImageFinal(it)
                        }
                    }
                }

                override fun onPermissionDenied() {
                    Toast.makeText(
                        this@EnlargerResultActivity, "Permissions denied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }

        binding.LinShare.setOnClickListener {
            resultBitmap?.let { shareBitmap(it) }
        }

        setResizer()
    }

    private var permissionCallback: PermissionCallback? = null

    /**
     * Writes into the folder that MyCreationActivity lists, named by the current time.
     */
    fun saveImageFinal(finalBitmap: Bitmap) {
        // The public Downloads path; mkdirs leaves an existing folder as it is.
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .absolutePath
        val myDir = File("$root/Ai Enlarger/Image")
        myDir.mkdirs()
        val fname = File(myDir, "${System.currentTimeMillis()}.png")
        // A file with the same time-based name is removed first, so the new PNG replaces it.
        if (fname.exists()) fname.delete()
        try {
            val out = FileOutputStream(fname)
            // PNG is lossless, so the quality value of 100 has no effect.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            // This runs at once, because the save click and the permission result both arrive on
            // the main thread.
            runOnUiThread {
                isSaved = true
                progressDialg.dismiss()
                Toast.makeText(this, getText(R.string.toast_save), Toast.LENGTH_SHORT).show()
            }
        } catch (e: java.lang.Exception) {
            // An open, compress or close error ends here; isSaved stays false, so the user can tap
            // save again.
            e.printStackTrace()
            progressDialg.dismiss()
            Toast.makeText(this, getText(R.string.something_went), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The callback is kept in a field because the answer arrives later in
     * onRequestPermissionsResult, and each call replaces the previous callback. On TIRAMISU and
     * later only READ_MEDIA_IMAGES is asked for.
     */
    fun checkPermissions(callback: PermissionCallback) {
        permissionCallback = callback
        val permissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        // Only permissions the user has already denied once go through the explanation dialog.
        val permissionsToRequest = permissions.filter {
            ActivityCompat.shouldShowRequestPermissionRationale(this, it)
        }
        // Example: READ was denied once and WRITE was not, so only READ goes to the dialog and
        // only READ is requested after Ok. With nothing denied before, the full array is requested
        // directly.
        if (permissionsToRequest.isNotEmpty()) {
            showPermissionExplanation(permissionsToRequest.toTypedArray())
        } else requestPermissions(permissions)
    }

    private fun showPermissionExplanation(permissions: Array<String>) {
        // READ is checked first, so when both are denied the read text is shown; READ_MEDIA_IMAGES
        // matches neither and gets the third text.
        val message = if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            "Read Storage Permission Needed!"
        } else if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            "Write Storage Permission Needed!"
        } else {
            "Unknown Permissions Needed!"
        }
        AlertDialog.Builder(this)
            .setTitle("Permission Needed!")
            .setMessage(message)
            .setPositiveButton("Ok") { _, _ -> requestPermissions(permissions) }
            .create().show()
    }

    private fun requestPermissions(permissions: Array<String>) {
        ActivityCompat.requestPermissions(this, permissions, MY_PERMISSIONS_REQUEST_STORAGE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE) {
            // An empty result, which arrives when the request is interrupted, counts as denied,
            // and so does one refusal out of two.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                permissionCallback?.onPermissionsGranted()
            } else {
                permissionCallback?.onPermissionDenied()
            }
        }
    }

    private fun shareBitmap(bitmap: Bitmap) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(bitmap))
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }

    private fun getImageUri(bitmap: Bitmap): Uri {
        // Each share writes a new time-named JPEG into the app cache. getUriForFile throws
        // IllegalArgumentException unless a provider with authority "$packageName.fileprovider" is
        // declared with paths that cover cacheDir.
        val file = File(cacheDir, "${System.currentTimeMillis()}.jpg")
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    }

    /**
     * Sizes come from the 1080-wide design, and with sameRatio the height scales with width too.
     * On a 720-px-wide screen a 400x140 button becomes 266x93 (288000/1080 and 100800/1080
     * truncated).
     */
    fun setResizer() {
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.topBar, 1080, 150, true)
        HelperResizer.setSize(binding.BackBtn, 90, 90, true)
        HelperResizer.setSize(binding.LinShaveBtn, 400, 140, true)
        HelperResizer.setSize(binding.LinShare, 400, 140, true)
        HelperResizer.setSize(binding.saveIcon, 85, 85, true)
        HelperResizer.setSize(binding.shareIcon, 85, 85, true)
    }

    override fun onBackPressed() {
        // Leaving without a save first asks for confirmation through Dialog().
        if (isSaved) {
            // The other screens' flags are reset only on this saved path; leaving through Dialog()
            // keeps them, and Result_Flag is not touched here.
            AdsVariable.purchaseFlag = 0
            AdsVariable.ExpandResult_Flag = 0
            AdsVariable.MyCreation_Flag = 0
            AdsVariable.Crop_Flag = 0
            AdsVariable.CropAll_Flag = 0
            goHome()
        } else {
            Dialog()
        }
    }

    /**
     * Returns to a fresh MainActivity task. A fullscreen ad is tried on even values of
     * Result_Flag; "0" in Result_avoid_continue_ads_online resets it so every exit tries one.
     */
    private fun goHome() {
        if (AdsVariable.Result_avoid_continue_ads_online.equals("0", ignoreCase = true)) {
            AdsVariable.Result_Flag = 0
        }
        // When the setting is not "0", Result_Flag 0 tries the ad, 1 goes straight home and 2
        // tries again.
        if (AdsVariable.Result_Flag % 2 == 0) {
            // callAdMobAds shows the preloaded interstitial if there is one, else loads
            // fullscreen_Result. Both outcomes open home, so the user leaves whether or not an ad
            // appears.
            AdsLoadUtil(this).callAdMobAds(
                AdsVariable.fullscreen_Result, this,
                object : AdsLoadUtil.FullscreenAds {
                    override fun nextActivity() {
                        openHome()
                    }

                    override fun loadToFail() {
                        openHome()
                    }

                    override fun changeFlag() {
                    }
                })
        } else {
            openHome()
        }
        // The counter is raised on every exit, possibly after the callbacks have already opened
        // home, since an id of "11" fails at once.
        AdsVariable.Result_Flag++
    }

    private fun openHome() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the whole current task, so back from
        // MainActivity does not return to the tool screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * The dialog cannot be cancelled, so only its Ok or Cancel closes it. Screen metrics are read
     * again before sizing, so the popup uses the current display.
     */
    fun Dialog() {
        val dialog = Dialog(this, R.style.TransparentDialogTheme)
        val binding: LayoutBackDialogBinding = LayoutBackDialogBinding.inflate(layoutInflater)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.conPopup, 850, 480, true)
        HelperResizer.setSize(binding.conCancel, 320, 110, true)
        HelperResizer.setSize(binding.conOk, 320, 110, true)
        dialog.show()
        binding.conOk.setOnClickListener {
            dialog.dismiss()
            // Ok goes home without the flag resets that the saved path in onBackPressed does.
            goHome()
        }
        binding.conCancel.setOnClickListener { dialog.dismiss() }
    }
}
