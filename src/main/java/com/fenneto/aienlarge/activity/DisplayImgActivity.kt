/*
 * Shows an image whose file path arrives in the "urlImg" extra and lets the user share it or
 * delete it. Glide loads the image. Share wraps the file in a FileProvider URI. Delete runs only
 * after confirmation in a dialog that can't be cancelled. A small native ad is requested unless
 * AdsVariable.native_Preview equals "11", in which case the ad block is hidden. Deleting turns the
 * path into a MediaStore content URI and deletes that row. If this throws SecurityException, a
 * system consent request is launched through deleteResultLauncher, and an OK result finishes the
 * screen just as a direct delete does.
 */
package com.fenneto.aienlarge.activity

import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.fenneto.aienlarge.AD.AdsNativeSmallUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.databinding.ActivityDisplayImgBinding
import com.fenneto.aienlarge.databinding.LayoutDeleteDialogBinding
import com.fenneto.aienlarge.language.BaseActivity
import java.io.File
import com.fenneto.aienlarge.Utils.HelperResizer

class DisplayImgActivity : BaseActivity() {
    private lateinit var binding: ActivityDisplayImgBinding
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started. If the user cancels or denies the consent prompt, the screen stays
     * open.
     */
    var deleteResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisplayImgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is used as a filesystem path, because both the delete and share handlers build
        // a File from it.
        val urlImg = intent.getStringExtra("urlImg")
        Glide.with(this).load(urlImg).into(binding.ivDisplay)
        val deletePopupDialog = Dialog(this, R.style.TransparentDialogTheme)
        val dBinding = LayoutDeleteDialogBinding.inflate(layoutInflater)
        deletePopupDialog.setContentView(dBinding.root)
        // The dialog closes only through its own buttons.
        deletePopupDialog.setCancelable(false)
        // On a successful load the callbacks show the ad and hide the shimmer placeholder. On
        // failure they hide the whole ad block.
        if (AdsVariable.native_Preview != "11") {
            val mInterface = object : AdsNativeSmallUtils.AdsInterface {
                override fun nextActivity() {
                    binding.mainNative.nativeView1.flNativeAds.visibility = View.VISIBLE
                    binding.mainNative.shimmerEffect.visibility = View.GONE
                }

                override fun loadToFail() {
                    binding.mainNative.root.visibility = View.GONE
                }
            }
            val utils = AdsNativeSmallUtils(this)
            binding.mainNative.constraintAds.background = utils.getRoundRectForBg()
            binding.mainNative.root.visibility = View.VISIBLE
            utils.callAdMobNative(
                AdsVariable.adsPreloadUtilsPreview,
                binding.mainNative.nativeView1.flNativeAds,
                AdsVariable.native_Preview,
                this,
                mInterface
            )
        } else {
            binding.mainNative.root.visibility = View.GONE
            binding.mainNative.shimmerEffect.visibility = View.GONE
        }
        binding.btnDelete.setOnClickListener { deletePopupDialog.show() }
        dBinding.conPopupDeleteBtn.setOnClickListener {
            val imgFile = File(urlImg)
            // If the file is missing, nothing happens and the dialog stays open.
            if (imgFile.exists()) {
                // Closed first, since a delete may finish this screen.
                deletePopupDialog.dismiss()
                // For a file URI, path gives back the absolute path, such as
                // /storage/emulated/0/Pictures/a.png. That string is then matched against the
                // MediaStore DATA column.
                setUpDeleteImage(Uri.fromFile(imgFile).path.toString())
            }
        }
        dBinding.conCancel.setOnClickListener { deletePopupDialog.dismiss() }
        binding.btnShare.setOnClickListener {
            // The authority is the package name plus ".fileprovider", so it has to match a
            // FileProvider declared for this app. Otherwise getUriForFile throws.
            val fileUri = FileProvider.getUriForFile(
                this,
                packageName + ".fileprovider",
                File(urlImg)
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/png"
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            // This lets the app that receives the share read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(shareIntent, "Share Image"))
        }
        binding.viDisplayBackBtn.setOnClickListener { finish() }
        setResizer(dBinding)
    }

    fun setResizer(dBinding: LayoutDeleteDialogBinding) {
        // getheightandwidth runs before every setSize call below, which size views in the values
        // given.
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.conDisplayTopBar, 1080, 150, true)
        HelperResizer.setSize(binding.viDisplayBackBtn, 90, 90, true)
        HelperResizer.setSize(binding.btnDelete, 400, 140, true)
        HelperResizer.setSize(binding.btnShare, 400, 140, true)
        HelperResizer.setSize(binding.deleteIcon, 85, 85, true)
        HelperResizer.setSize(binding.shareIcon, 85, 85, true)
        HelperResizer.setSize(dBinding.conPopup, 850, 480, true)
        HelperResizer.setSize(dBinding.DeleteIcon, 150, 150, true)
        HelperResizer.setSize(dBinding.conCancel, 320, 110, true)
        HelperResizer.setSize(dBinding.conPopupDeleteBtn, 320, 110, true)
    }

    /**
     * Finds the MediaStore row whose DATA column equals the path. If the cursor is null or has no
     * matching row, mUri stays null and nothing is deleted.
     */
    private fun setUpDeleteImage(imagePath: String) {
        Log.d("Tab456789", imagePath)
        var mUri: Uri? = null
        val contentResolver = applicationContext.contentResolver
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + " = ?",
            arrayOf(imagePath), null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            // Appends the row id to the collection URI, so id 42 becomes EXTERNAL_CONTENT_URI/42.
            mUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id
            )
        }
        // The cursor is closed whether or not a row matched.
        cursor?.close()
        if (mUri != null) {
            try {
                // After a delete that doesn't throw, the screen finishes. The count of deleted
                // rows isn't checked.
                contentResolver.delete(mUri, null, null)
                finish()
            } catch (securityException: SecurityException) {
                // Deleting media not owned by the app needs the user's consent
                var intentSender: IntentSender? = null
                // On Android 11 and later, createDeleteRequest builds the system consent prompt
                // for this URI. On Android 10 the sender comes from the user action of a
                // RecoverableSecurityException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val pendingIntent = MediaStore.createDeleteRequest(
                        getContentResolver(),
                        listOf(mUri)
                    )
                    intentSender = pendingIntent.intentSender
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val recoverableSecurityException =
                        securityException as? RecoverableSecurityException
                    intentSender =
                        recoverableSecurityException?.userAction?.actionIntent?.intentSender
                }
                // Below Android 10, or when the exception isn't recoverable, intentSender stays
                // null and nothing is launched.
                intentSender?.let {
                    deleteResultLauncher.launch(
                        IntentSenderRequest.Builder(it).setFillInIntent(null).setFlags(
                            2,
                            0
                        ).build()
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        // The permission arrays are passed on to the superclass with nothing else done.
        super.onRequestPermissionsResult(
            requestCode,
            permissions as Array<out String>,
            grantResults
        )
    }
}
