/*
 * Shows the finished bitmap held in ExpandActivity.finalBitmap and lets the user save it as a PNG
 * under the public Downloads folder or share it as a JPEG through a FileProvider URI. Saving goes
 * through checkPermissions, which stores a PermissionCallback that onRequestPermissionsResult
 * later calls, so the callback must be stored before the system result arrives. The isSaved flag
 * is set only after a successful write; it blocks repeat saves and picks the exit path. Leaving
 * either goes straight to MainActivity or asks for confirmation first, and a fullscreen ad is
 * attempted only when the shared ExpandResult_Flag counter is even.
 */
package com.fenneto.aienlarge.activity

import android.Manifest
import android.app.Dialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.fenneto.aienlarge.AD.AdsBannerUtils
import com.fenneto.aienlarge.AD.AdsLoadUtil
import com.fenneto.aienlarge.AD.AdsPreloadUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.databinding.ActivityExpandResultBinding
import com.fenneto.aienlarge.databinding.LayoutBackDialogBinding
import com.fenneto.aienlarge.language.BaseActivity

import java.io.File
import java.io.FileOutputStream

import com.fenneto.aienlarge.Utils.HelperResizer

/**
 * Covers the deprecated platform APIs used below, such as ProgressDialog, onBackPressed and
 * getExternalStoragePublicDirectory.
 */
@Suppress("DEPRECATION")
class ExpandResultActivity : BaseActivity() {
    private lateinit var binding: ActivityExpandResultBinding
    private val TAG = "ExpandResultActivity"
    /**
     * Every permission request this class makes uses this code, so results always come back under
     * it.
     */
    private val MY_PERMISSIONS_REQUEST_STORAGE = 101
    /**
     * Accepted by onRequestPermissionsResult alongside the storage code.
     */
    private val MY_PERMISSIONS_REQUEST_MEDIA = 104
    /**
     * Built once in onCreate and reused; it is shown before each save and dismissed on both the
     * success and the failure path of saveImageFinal.
     */
    lateinit var progressDialg: ProgressDialog
    /**
     * Never reset in this class, so after one save a second tap only shows the already-saved
     * toast, and back navigation skips the confirmation dialog.
     */
    var isSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpandResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The save and share handlers read ExpandActivity.finalBitmap again at click time instead
        // of keeping their own reference.
        binding.ImgPreview.setImageBitmap(ExpandActivity.finalBitmap)

        // The value "11" hides the banner area and makes no banner request; any other value is
        // passed on to callAdMobBanner as the banner setting.
        if (AdsVariable.banner_Result == "11") {
            binding.mainbanner.shimmerEffect.visibility = View.GONE
            binding.mainbanner.root.visibility = View.GONE
        } else {
            binding.mainbanner.shimmerEffect.startShimmer()
            val adsBannerUtils = AdsBannerUtils(applicationContext)
            adsBannerUtils.callAdMobBanner(
                binding.mainbanner.adViewContainer,
                AdsVariable.banner_Result,
                this,
                object : AdsBannerUtils.AdsInterface {
                    // The network check decides whether the loaded banner is shown or the whole
                    // banner area is hidden; the shimmer placeholder is hidden in both cases.
                    override fun nextActivity() {
                        val connectionAvailable =
                            AdsPreloadUtils.isNetworkAvailable(this@ExpandResultActivity)
                        if (connectionAvailable) {
                            binding.mainbanner.adViewContainer.visibility = View.VISIBLE
                            binding.mainbanner.shimmerEffect.visibility = View.GONE
                            binding.mainbanner.root.visibility = View.VISIBLE
                        } else {
                            binding.mainbanner.root.visibility = View.GONE
                            binding.mainbanner.shimmerEffect.visibility = View.GONE
                        }
                    }

                    // All three views are hidden so a failed banner leaves no empty space.
                    override fun loadToFail() {
                        binding.mainbanner.root.visibility = View.GONE
                        binding.mainbanner.shimmerEffect.visibility = View.GONE
                        binding.mainbanner.adViewContainer.visibility = View.GONE
                    }
                })
        }

        progressDialg = ProgressDialog(this)
        progressDialg.setTitle(getString(R.string.Please_wait))
        progressDialg.setMessage(getString(R.string.save_image))

        binding.BackBtn.setOnClickListener {
            onBackPressed()
        }

        // Save flow: the permission check runs first, and only a granted result leads to the
        // already-saved toast or the dialog plus the write.
        binding.LinShaveBtn.setOnClickListener {
            checkPermissions(object : PermissionCallback {
                override fun onPermissionsGranted() {
                    if (isSaved) {
                        Toast.makeText(
                            this@ExpandResultActivity,
                            getString(R.string.already_toast),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        progressDialg.show()
                        saveImageFinal(ExpandActivity.finalBitmap)
                    }
                }

                override fun onPermissionDenied() {
                    Toast.makeText(
                        this@ExpandResultActivity, "Permissions denied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }

        binding.LinShare.setOnClickListener {
            shareBitmap(ExpandActivity.finalBitmap)
        }

        setResizer()
    }

    private var permissionCallback: PermissionCallback? = null
    /**
     * Writes a lossless PNG named <current millis>.png into Downloads/Ai Enlarger/Image on the
     * calling thread; here that is the main thread, because the permission result callback runs
     * there.
     */
    fun saveImageFinal(finalBitmap:Bitmap) {
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .absolutePath
        val myDir = File("$root/Ai Enlarger/Image")
        // The result of mkdirs is ignored; if the folder is missing, FileOutputStream throws and
        // the catch branch reports the failure.
        myDir.mkdirs()
        val rName = System.currentTimeMillis()
        val fileName = "$rName.png"
        val fname =
            File(myDir, fileName)
        // A name clash can only come from two saves in the same millisecond; the older file is
        // then removed before writing.
        if (fname.exists()) fname.delete()
        try {
            val out = FileOutputStream(fname)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            // isSaved flips only here, after the stream is closed, so a failed write leaves it
            // false and the user can retry.
            runOnUiThread {
                isSaved = true
                progressDialg.dismiss()
                Toast.makeText(
                    this, getText(
                        R.string.toast_save
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: java.lang.Exception) {
            // Any exception from opening, compressing or closing the stream ends here: the dialog
            // is dismissed, a generic error toast is shown and isSaved stays unchanged.
            e.printStackTrace()
            progressDialg.dismiss()
            Toast.makeText(this, getText(R.string.something_went), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Stores the callback for onRequestPermissionsResult and picks READ_MEDIA_IMAGES on API 33 and
     * above, or read plus write external storage below it. If the system asks for a rationale for
     * some of them, only those are shown in the explanation dialog and requested after OK;
     * otherwise the full set is requested at once. Example: below API 33, with a rationale for
     * WRITE only, the dialog says Write Storage and requests just WRITE_EXTERNAL_STORAGE.
     */
    fun checkPermissions(callback: PermissionCallback) {
        permissionCallback = callback
        val permissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
               arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        val permissionsToRequest: MutableList<String> = ArrayList()
        for (permission in permissions) {
            // shouldShowRequestPermissionRationale is true after an earlier denial where the user
            // can still be asked again, so a first request skips the explanation.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permission
                )
            ) permissionsToRequest.add(permission)
        }
        if (permissionsToRequest.isNotEmpty()) {
            showPermissionExplanation(permissionsToRequest.toTypedArray<String>())
        } else requestPermissions(permissions)
    }



    /**
     * The first match wins, so READ outranks WRITE; on API 33 and above the list holds only
     * READ_MEDIA_IMAGES, so the generic message is shown. OK is the only button, and it is the
     * only path from this dialog to the request.
     */
    private fun showPermissionExplanation(permissions: Array<String>) {
        val message: String
        message = if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            "Read Storage Permission Needed!"
        } else if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            "Write Storage Permission Needed!"
        } else {
            "Unknown Permissions Needed!"
        }
        AlertDialog.Builder(this)
            .setTitle("Permission Needed!")
            .setMessage(message)
            .setPositiveButton("Ok") { dialog, which -> requestPermissions(permissions) }
            .create().show()
    }

    /**
     * Uses the storage request code whichever permission set is asked for.
     */
    private fun requestPermissions(permissions: Array<String>) {
        ActivityCompat.requestPermissions(this, permissions, MY_PERMISSIONS_REQUEST_STORAGE)
    }
    /**
     * Sends the result to the callback stored by checkPermissions. Every requested permission must
     * be granted; a single denial takes the denied path. With no stored callback, only the logging
     * happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("PermissionActivity", "requestCode: $requestCode")
        Log.d("PermissionActivity", "permissions: ${permissions.joinToString(", ")}")
        Log.d("PermissionActivity", "grantResults: ${grantResults.joinToString(", ")}")
        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE ||
            requestCode == MY_PERMISSIONS_REQUEST_MEDIA) {
            // An empty grantResults means the request was interrupted, which counts as denied.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                permissionCallback?.onPermissionsGranted()
            } else {
                Log.d(TAG, "onRequestPermissionsResult: 0000000000000")
                permissionCallback?.onPermissionDenied()
            }
        }
    }


    /**
     * Hands the URL to the system DownloadManager, which downloads in the background to
     * Pictures/image_<millis>.jpg over Wi-Fi or mobile data, never while roaming, and posts a
     * notification on completion. The success toast means only that the request was queued. The
     * catch covers a bad request, e.g. a URI whose scheme is not http or https makes the Request
     * constructor throw IllegalArgumentException.
     */
    fun downloadImageNew(downloadUrlOfImage: String) {
        val timeStamp = System.currentTimeMillis()
        val nameOfFile = "image_$timeStamp"
        try
        {
            val downloadManager = this.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri = Uri.parse(downloadUrlOfImage)
            val request = DownloadManager.Request(downloadUri)
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(nameOfFile)
                .setMimeType("image/jpeg")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_PICTURES,
                    File.separator.toString() + nameOfFile + ".jpg"
                )
            downloadManager.enqueue(request)
            Toast.makeText(this, "Image download started.", Toast.LENGTH_SHORT)
                .show()
        }
        catch (e: Exception) {
            Toast.makeText(this, "Image download failed.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The bitmap is first written to a cache file, and its content URI is sent in an ACTION_SEND
     * chooser.
     */
    private fun shareBitmap(bitmap: Bitmap) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(bitmap))
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }

    /**
     * Each call writes a new JPEG named by the current time into cacheDir. The authority must
     * match a FileProvider declared in the manifest whose paths cover cacheDir, otherwise
     * getUriForFile throws IllegalArgumentException.
     */
    private fun getImageUri(bitmap: Bitmap): Uri {
        val file = File(cacheDir, "${System.currentTimeMillis()}.jpg")
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        return FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            file
        )
    }

    /**
     * Reads binding views, so it must run after binding is set; it is called last in onCreate,
     * with getheightandwidth before any setSize, the same order Dialog uses.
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

    /**
     * super.onBackPressed is never called; leaving happens only through the MainActivity intents
     * below. The saved path also clears five other AdsVariable flags, which the confirmation path
     * leaves unchanged.
     */
    override fun onBackPressed() {
        if (isSaved) {
            AdsVariable.purchaseFlag =0
            AdsVariable.Result_Flag =0
            AdsVariable.MyCreation_Flag =0
            AdsVariable.Crop_Flag =0
            AdsVariable.CropAll_Flag =0

            // When ExpandResult_avoid_continue_ads_online is "0", the counter is reset every time,
            // so every exit attempts an ad; otherwise it alternates: 0 gives an ad, 1 gives none,
            // 2 gives an ad.
            if (AdsVariable.ExpandResult_avoid_continue_ads_online
                    .equals("0", ignoreCase = true)
            ) {
                AdsVariable.ExpandResult_Flag = 0
            }
            if (AdsVariable.ExpandResult_Flag % 2 == 0) {
                AdsLoadUtil(this).callAdMobAds(
                    AdsVariable.fullscreen_ExpandResult, this,
                    object : AdsLoadUtil.FullscreenAds {
                        override fun nextActivity() {
                            val intent = Intent(this@ExpandResultActivity, MainActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK empties the task before
                            // MainActivity starts, so no earlier screen stays behind it.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }

                        // A failed ad leads to the same navigation, so the user always leaves the
                        // screen.
                        override fun loadToFail() {
                            val intent = Intent(this@ExpandResultActivity, MainActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }

                        override fun changeFlag() {
                        }
                    })
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
            // Incremented as soon as callAdMobAds returns, not when the ad closes, so the parity
            // seen by the next exit is already updated.
            AdsVariable.ExpandResult_Flag++
        }else{
            // An unsaved image gets a confirmation dialog instead of an immediate exit.
            Dialog()
        }
    }

    /**
     * Inside this no-argument function, Dialog(this, style) resolves to the android.app.Dialog
     * constructor because the argument lists differ. The local binding shadows the activity's
     * binding field. OK runs the same ad-gated exit as the saved path; Cancel only dismisses and
     * stays on this screen.
     */
    fun Dialog() {
        val dialog = Dialog(this, R.style.TransparentDialogTheme)
        val binding: LayoutBackDialogBinding = LayoutBackDialogBinding.inflate(layoutInflater)
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.conPopup, 850, 480, true)
        HelperResizer.setSize(binding.conCancel, 320, 110, true)
        HelperResizer.setSize(binding.conOk, 320, 110, true)
        dialog.show()
        binding.conOk.setOnClickListener {
            dialog.dismiss()
            if (AdsVariable.ExpandResult_avoid_continue_ads_online
                    .equals("0", ignoreCase = true)
            ) {
                AdsVariable.ExpandResult_Flag = 0
            }
            // Same parity rule and counter increment as in onBackPressed, so both exit paths share
            // one alternation.
            if (AdsVariable.ExpandResult_Flag % 2 == 0) {
                AdsLoadUtil(this).callAdMobAds(
                    AdsVariable.fullscreen_ExpandResult, this,
                    object : AdsLoadUtil.FullscreenAds {
                        override fun nextActivity() {
                            val intent = Intent(this@ExpandResultActivity, MainActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }

                        override fun loadToFail() {
                            val intent = Intent(this@ExpandResultActivity, MainActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }

                        override fun changeFlag() {
                        }
                    })
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
            AdsVariable.ExpandResult_Flag++
        }
        binding.conCancel.setOnClickListener { dialog.dismiss() }
    }
}
