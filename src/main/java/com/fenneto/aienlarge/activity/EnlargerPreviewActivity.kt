/*
 * Shows a cropped image and, when the upload button is tapped, sends it to one of five remote
 * image tools chosen by MainActivity.tools, then hands the result to EnlargerResultActivity.
 * onCreate reads the image file and title from static fields of other activities, wires the
 * buttons and builds a full-screen loading dialog. Each tool method builds its own Retrofit
 * client, posts the file as a multipart "image" part and handles the reply in a callback. URL
 * results travel as a "Url" intent extra with isUrl set to true, while Base64 results are decoded
 * into the shared finalBitmap with isUrl set to false. Each successful result deducts 3 coins
 * unless the subscription flag is "1", and each failure path goes through dialog(), which ends
 * this screen.
 */
package com.fenneto.aienlarge.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.Api.ApiService
import com.fenneto.aienlarge.Api.enahcephotocontract.ResponseEnhacePhoto
import com.fenneto.aienlarge.Api.enahcephotocontract.retouchAndFixB
import com.fenneto.aienlarge.Api.model.EnhanceImageResponse
import com.fenneto.aienlarge.Api.model.SharpenPhoto
import com.fenneto.aienlarge.Api.model.contrastEnhancement
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.databinding.ActivityEnlargerPreviewBinding
import com.fenneto.aienlarge.databinding.LayoutScannerBinding
import com.fenneto.aienlarge.language.BaseActivity
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.fenneto.aienlarge.Utils.HelperResizer

class EnlargerPreviewActivity : BaseActivity() {
    private lateinit var binding : ActivityEnlargerPreviewBinding
    /**
     * Filled once in onCreate from the crop screen's static file and then passed to whichever tool
     * method the upload button picks.
     */
    private var filePath: File? = null
    val TAG = "PreviewActivity"
    /**
     * Loading dialog, assigned near the end of onCreate. It shares its name with the dialog(title,
     * description) method, so inside that method's button lambda it is reached as this.dialog.
     */
    lateinit var dialog: Dialog

    companion object{
        /**
         * Tells the result screen where the output is. It is set to true just before starting it
         * with a "Url" extra, and to false when the decoded image is left in finalBitmap instead.
         */
        var isUrl : Boolean = false
        /**
         * Holds the decoded Base64 result for the enhance and sharpen tools. It stays null if
         * decoding yields no bitmap, and it keeps its last value until the next such call
         * overwrites it.
         */
        var  finalBitmap: Bitmap? = null

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnlargerPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read once at creation, so the tool used by the upload button is the one selected when
        // this screen opened.
        var tools = MainActivity.tools

        binding.titleTV.text = MainActivity.name



        // The crop screen's static file is the only image source here. It must be non-null by the
        // time upload is tapped, because every tool branch dereferences it with !!.
        filePath = CropForAllActivity.file
        Log.d(TAG, "onCreate: filePath::  $filePath")


        Glide.with(this).load(filePath).into(binding.ivDisplay)

        // The dialog field is assigned later in onCreate, but a click can only be handled after
        // onCreate has returned, so it is already initialized here.
        binding.UploadBtn.setOnClickListener {
            // The loading dialog cannot be cancelled. From here on, only dismiss() on success or
            // the OK button of the error dialog removes it.
            dialog.show()
            when(tools){

                MainActivity.Tools.ENLARGEIMAGE ->{
                    onEnlargeImage(filePath!!)
                }

                MainActivity.Tools.UPSCALEANIME ->{
                    onUpscale(filePath!!)
                }
                MainActivity.Tools.RETOURCH ->{
                    onRetouch(filePath!!)
                }
                MainActivity.Tools.ENHANCEPHOTO ->{
                    onEnhancePhoto(filePath!!)
                }
                MainActivity.Tools.SHARPENPHOTO ->{
                    onSharpenPhoto(filePath!!)
                }
                else -> {}
            }

        }

        binding.BackBTN.setOnClickListener {

            finish()

        }

        // Full-screen and non-cancelable. It closes only through dismiss() on success or when OK
        // is tapped on the error dialog.
        dialog = Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen)
        val binding1 = LayoutScannerBinding.inflate(layoutInflater)
        dialog.setContentView(binding1.root)
        Glide.with(this).load(R.drawable.loading).into(binding1.ScannerImg)

        dialog.setCancelable(false)
        // The screen size is read before the popup and its image are sized. setResizer repeats
        // this call before sizing the main layout.
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding1.conPopup, 900, 500, true)
        HelperResizer.setSize(binding1.ScannerImg, 520, 410, true)
        setResizer()



    }

    private fun onEnlargeImage(file : File) {
        // The base URL comes from the system property aienlarge.api.base when it is set, otherwise
        // from the default. Retrofit rejects a base URL whose path does not end in "/", so a
        // custom value must keep the trailing slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("aienlarge.api.base", "https://www.ailabapi.com/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiService::class.java)

// Prepare request body
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("image", file.name, requestBody)

// Prepare additional parameters
        val apiToken = AdsVariable.APiTokenEnlarge


// Make API call
        val call = apiService.enlargeImage(apiToken, filePart)
        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, which lets these callbacks start activities and show
        // dialogs directly.
        call.enqueue(object : Callback<EnhanceImageResponse> {
            override fun onResponse(
                call: Call<EnhanceImageResponse>,
                response: Response<EnhanceImageResponse>
            ) {
                Log.d(TAG, "onResponse: $response")
                if (response.isSuccessful) {
                    val imageResponse = response.body()
                    val enhancedImageData = imageResponse?.data
                    // If the body or its data is null, nothing is charged and no screen opens; the
                    // error dialog shows instead.
                    enhancedImageData?.let {
                        // Coins are charged only when a result exists and the subscription flag is
                        // not exactly "1". For example, 10 stored coins become 7; there is no
                        // lower bound here, so 2 would become -1.
                        if (!AdsVariable.SubscriptionCheck.equals("1")){
                            Sharef.CurrentCoins(this@EnlargerPreviewActivity,Sharef.getCurrentCoins(this@EnlargerPreviewActivity)-3)
                        }

                        val intent = Intent(this@EnlargerPreviewActivity,
                            EnlargerResultActivity::class.java)
                        intent.putExtra("Url", enhancedImageData.url)
                        // Set before startActivity, so the result screen sees true for this
                        // URL-based tool.
                        isUrl = true
                        startActivity(intent)
                        // Unlike the sharpen tool, this path does not finish the activity, so Back
                        // from the result screen returns here.
                        dialog.dismiss()
                        println("Image URL after enhancement: ${it.url}")
                    } ?: run {
                        // Handle case where data or url is null
                        println("Failed to get enhanced image URL.")
                        dialog("Fail", "Failed to get enhanced image URL.")
                    }
                } else {
                    // Handle API call failure
                    println("Failed to enhance image: ${response.code()} - ${response.message()}")
                    dialog("Fail","Failed to Enlarge image without losing quality "+ response.message())
                }
            }

            // Called for network errors and for replies that cannot be converted into
            // EnhanceImageResponse. No coins are charged on this path.
            override fun onFailure(call: Call<EnhanceImageResponse>, t: Throwable) {
                // Handle API call failure
                println("Failed to make API call11111111: ${t.message}")
                dialog("Fail","Failed to make "+ t.message)
            }
        })



    }

    /**
     * Same flow as onEnlargeImage, but it calls upscaleAnime and reads the result URL from
     * data.imageUrl of a ResponseEnhacePhoto.
     */
    private fun onUpscale(file: File) {

        Log.d(TAG, "onActivityResult: $file")

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("aienlarge.api.base", "https://www.ailabapi.com/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiService::class.java)

// Prepare request body
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("image", file.name, requestBody)

        val apiToken =AdsVariable.APiTokenEnlarge

// Make API call
        val call = apiService.upscaleAnime(apiToken, filePart)
        call.enqueue(object : Callback<ResponseEnhacePhoto> {
            override fun onResponse(
                call: Call<ResponseEnhacePhoto>,
                response: Response<ResponseEnhacePhoto>
            ) {
                Log.d(TAG, "onResponse222222: ${response.body()}")
                if (response.isSuccessful) {
                    val imageResponse = response.body()
                    // An absent data key leaves an empty one, which counts as no result.
                    val enhancedImageData = imageResponse?.data?.takeIf { it.imageUrl != null }
                    enhancedImageData?.let {
                        if (!AdsVariable.SubscriptionCheck.equals("1")){
                            Sharef.CurrentCoins(this@EnlargerPreviewActivity,Sharef.getCurrentCoins(this@EnlargerPreviewActivity)-3)
                        }
                        val intent = Intent(this@EnlargerPreviewActivity,
                            EnlargerResultActivity::class.java)
                        // enhancedImageData is non-null only when imageUrl is non-null, because of
                        // the takeIf above, so the extra always carries a URL.
                        intent.putExtra("Url", enhancedImageData.imageUrl)
                        isUrl = true
                        startActivity(intent)
                        dialog.dismiss()
                        println("Image URL after enhancement: ${it.imageUrl}")
                        Log.d(TAG, "onResponse:URI ${it.imageUrl}")
                    } ?: run {
                        // Handle case where data or url is null
                        println("Failed to get enhanced image URL.")
                        dialog("Fail", "Failed to get enhanced image URL.")
                    }
                } else {
                    // Handle API call failure
                    println("Failed to Upscale image: ${response.code()} - ${response.message()}")
                    dialog("Fail","Failed to Upscale anime you love for 4k wallpaper "+ response.message())
                }
            }

            override fun onFailure(call: Call<ResponseEnhacePhoto>, t: Throwable) {
                // Handle API call failure
                println("Failed to make API call: ${t.message}")
                dialog("Fail","Failed to make API call: ${t.message}")
            }
        })
    }

    /**
     * Retouch flow: like the other URL tools, but with a longer-timeout client and an additional
     * "style" form part sent alongside the image.
     */
    private fun onRetouch(file: File) {

        Log.d(TAG, "onActivityResult: $file")

        // Create a custom OkHttpClient with increased timeout
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES) // Set connection timeout to 1 minute
            .readTimeout(1, TimeUnit.MINUTES) // Set read timeout to 1 minute
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("aienlarge.api.base", "https://www.ailabapi.com/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient) // Use the custom OkHttpClient
            .build()

        val apiService = retrofit.create(ApiService::class.java)



// Prepare request body
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("image", file.name, requestBody)


        // The "style" part carries the same file body and file name as the "image" part, so the
        // file is streamed twice in one request.
        val style = MultipartBody.Part.createFormData("style", file.name, requestBody)


        val apiToken = AdsVariable.APiTokenEnlarge
// Make API call
        val call = apiService.retouchAndFixBlurry(apiToken, filePart, style)
        call.enqueue(object : Callback<retouchAndFixB> {
            override fun onResponse(call: Call<retouchAndFixB>, response: Response<retouchAndFixB>) {
                Log.d(TAG, "onResponse: $response")
                if (response.isSuccessful) {
                    // A body without data (Gson then leaves an empty one) counts as no result:
                    // nothing is charged.
                    val enhance = response.body()?.takeIf { it.data?.imageUrl != null }
                    enhance?.let {
                        if (!AdsVariable.SubscriptionCheck.equals("1")){
                            Sharef.CurrentCoins(this@EnlargerPreviewActivity,Sharef.getCurrentCoins(this@EnlargerPreviewActivity)-3)
                        }
                        val intent = Intent(this@EnlargerPreviewActivity,
                            EnlargerResultActivity::class.java)
                        isUrl = true
                        // Passes the URL that the takeIf above has already checked for null.
                        intent.putExtra("Url", enhance.data?.imageUrl)
                        startActivity(intent)
                        dialog.dismiss()
                        println("Image URL after enhancement: ${it.data?.imageUrl}")
                        Log.d(TAG, "onResponse:URI ${it.data?.imageUrl}")
                    } ?: run {
                        // Handle case where data or url is null
                        println("Failed to get enhanced image URL.")
                        dialog("Fail", "Failed to get enhanced image URL.")
                    }
                } else {
                    // Handle API call failure
                    dialog("Fail","Fail to Retouch and fix blurry portrait picture "+ response.message())
                    println("Failed to enhance image: ${response.code()} - ${response.message()}")
                }
            }

            override fun onFailure(call: Call<retouchAndFixB>, t: Throwable) {
                // Handle API call failure
                println("Failed to make API call: ${t.message}")
                dialog("Fail","Failed to make API call: ${t.message}")
            }
        })
    }

    /**
     * Contrast-enhance flow: the reply carries a Base64 image instead of a URL, so the result is
     * passed through finalBitmap rather than an intent extra.
     */
    private fun onEnhancePhoto(file: File) {

        // Create a custom OkHttpClient with increased timeout
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES) // Set connection timeout to 1 minute
            .readTimeout(1, TimeUnit.MINUTES) // Set read timeout to 1 minute
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("aienlarge.api.base", "https://www.ailabapi.com/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient) // Use the custom OkHttpClient
            .build()

        val apiService = retrofit.create(ApiService::class.java)

// Prepare request body
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("image", file.name, requestBody)

// Prepare additional parameters
        val apiToken = AdsVariable.APiTokenEnlarge


// Make API call
        val call = apiService.enhancePhotoAndCOntract(apiToken, filePart)
        call.enqueue(object : Callback<contrastEnhancement> {
            override fun onResponse(
                call: Call<contrastEnhancement>,
                response: Response<contrastEnhancement>
            ) {
                Log.d(TAG, "onResponse: $response")
                if (response.isSuccessful) {
                    val imageResponse = response.body()
                    // Only a non-null image string counts as a result. A null body or a missing
                    // image falls through to the run branch, and nothing is charged.
                    imageResponse?.image?.let {
                        if (!AdsVariable.SubscriptionCheck.equals("1")){
                            Sharef.CurrentCoins(this@EnlargerPreviewActivity,Sharef.getCurrentCoins(this@EnlargerPreviewActivity)-3)
                        }
                        // base64ToBitmap can return null for bytes that are not a decodable image.
                        // In that case the result screen is still opened, with finalBitmap left
                        // null.
                        finalBitmap = base64ToBitmap(it)
                        isUrl = false
                        // Here the loading dialog is dismissed before the result screen starts,
                        // and this activity stays on the back stack.
                        dialog.dismiss()
                        startActivity(Intent(this@EnlargerPreviewActivity,EnlargerResultActivity::class.java))
                        println("Image Base64 after enhancement: $it")
                        Log.d(TAG, "onResponse:URI $it")
                    } ?: run {
                        // Handle case where data or url is null
                        println("Failed to get enhanced image URL.")
                        dialog("Fail", "Failed to get enhanced image URL.")
                    }
                } else {
                    // Handle API call failure
                    Log.d(TAG, "onResponse: ${response.body()?.errorCodeStr}")
                    Log.d(TAG, "onResponse: ${response.body()?.errorDetail}")
                    Log.d(TAG, "onResponse: ${response.body()?.errorMsg}")
                    println("Failed to enhance image: ${response.code()} - ${response.message()}")
                    dialog("Fail","Fail to Enhance photo color and contrast "+ response.message())
                }
            }

            override fun onFailure(call: Call<contrastEnhancement>, t: Throwable) {
                // Handle API call failure
                println("Failed to make API call: ${t.message}")
                dialog("Fail","Failed to make API call: ${t.message}")
            }
        })
    }

    /**
     * Sharpen flow: decodes a Base64 image like the enhance tool, but it also finishes this screen
     * once the result screen is started.
     */
    private fun onSharpenPhoto(file: File) {

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("aienlarge.api.base", "https://www.ailabapi.com"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiService::class.java)

        // Prepare request body
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("image", file.name, requestBody)
        Log.d(TAG, "onSharpenPhoto: $filePart")

// Prepare additional parameters
        val apiToken = AdsVariable.APiTokenEnlarge


// Make API call
        val call = apiService.sharpenPhoto(apiToken, filePart)
        call.enqueue(object : Callback<SharpenPhoto> {
            override fun onResponse(call: Call<SharpenPhoto>, response: Response<SharpenPhoto>) {
                Log.d(TAG, "onResponse: $response")
                if (response.isSuccessful) {
                    // A body without an image counts as no result: nothing is charged.
                    val sharpenResult = response.body()?.takeIf { it.image != null }
                    sharpenResult?.let {
                        Log.d("miimx123", "onCreate: ${AdsVariable.SubscriptionCheck}::${AdsVariable.SubscriptionCheck=="1"}")
                        if (!AdsVariable.SubscriptionCheck.equals("1")){
                            Sharef.CurrentCoins(this@EnlargerPreviewActivity,Sharef.getCurrentCoins(this@EnlargerPreviewActivity)-3)
                        }
                        finalBitmap = base64ToBitmap(sharpenResult.image!!)
                        isUrl = false
                        startActivity(Intent(this@EnlargerPreviewActivity,
                            EnlargerResultActivity::class.java))
                        // finish() removes this screen from the back stack, so Back from the
                        // result screen skips it. The dialog is still dismissed on the next line
                        // while the activity finishes.
                        finish()
                        dialog.dismiss()

                        println("Image URL after enhancement: ${it.image}")
                    } ?: run {
                        // Handle case where data or url is null
                        println("Failed to get enhanced image URL.")
                        dialog("Fail", "Failed to get enhanced image URL.")
                    }
                } else {
                    // Handle API call failure
                    dialog("Fail","Failed to Sharpen photo and make it more clear "+ response.message())
                    println("Failed to Sharpen photo and make it more clear ${response.code()} - ${response.message()}")
                }
            }

            override fun onFailure(call: Call<SharpenPhoto>, t: Throwable) {
                // Handle API call failure
                println("Failed to make API call: ${t.message}")
                dialog("Fail","Failed to make API call: ${t.message}")
            }
        })
    }


    /**
     * Resolves a Uri to a File in two steps. First it tries the Uri's path as a file path
     * directly; if no file exists there, it queries the MediaStore DATA column through the
     * ContentResolver. It returns null for a null Uri, an empty cursor or a null query result, and
     * any exception is printed and also yields null.
     */
    private fun getFileFromUri(uri: Uri?): File? {
        if (uri == null) return null
        return try {
            // Try directly accessing the file path from the URI
            val path = uri.path!!
            val file = File(path)
            if (file.exists()) {
                file
            } else {
                // If direct path access fails, try accessing via ContentResolver
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                applicationContext.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        val filePath = cursor.getString(columnIndex)
                        // The File is built from whatever path the DATA column holds, and its
                        // existence is not checked.
                        File(filePath)
                    } else {
                        null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

     /**
      * Decodes Base64 text with Base64.DEFAULT into bytes and then into a Bitmap. BitmapFactory
      * returns null when the bytes are not an image it can decode. Malformed Base64 makes
      * Base64.decode throw IllegalArgumentException, which is not caught here and reaches the
      * calling callback.
      */
     fun base64ToBitmap(base64String: String): Bitmap? {
        // Decode Base64 string to ByteArray
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)

        // Convert ByteArray to Bitmap
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    /**
     * The title and description arguments are not shown; the message and title come from string
     * resources. Because the dialog cannot be cancelled, the user must tap OK, which closes the
     * loading dialog and finishes this activity.
     */
    fun dialog(title: String, description: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.something_went))
        builder.setTitle(resources.getString(R.string.tryagain))
        builder.setCancelable(false)

        // Colors the whole OK label white by spanning from 0 to its length.
        val spannableString = SpannableString(getString(R.string.ok))
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The lambda's own dialog parameter is the alert itself. this.dialog is the loading dialog
        // field, so tapping OK dismisses the loading dialog and finishes the screen.
        builder.setPositiveButton(spannableString) { dialog, id ->
            this.dialog.dismiss()
            finish()
        }

        val alert11 = builder.create()
        alert11.show()
    }

    /**
     * Reads the screen dimensions first, then applies the fixed sizes to the top bar, the back
     * button and the upload button. The getheightandwidth call has to come before the setSize
     * calls.
     */
    fun setResizer() {
        HelperResizer.getheightandwidth(this)

        HelperResizer.setSize(binding.conTopBar, 1080, 150, true)
        HelperResizer.setSize(binding.BackBTN, 90, 90, true)
        HelperResizer.setSize(binding.UploadBtn, 600, 150, true)

    }






}
