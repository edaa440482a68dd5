/*
 * Retrofit declarations for image-processing HTTP endpoints; each method only builds a Call, which
 * the caller must execute or enqueue to send the request. Most endpoints upload one image as a
 * multipart part with a key in the ailabapi-api-key header and decode the reply into a model,
 * while expandImage posts JSON and returns the raw body.
 */
package com.fenneto.aienlarge.Api

import com.example.example.ExampleJson2KtKotlin
import com.fenneto.aienlarge.Api.enahcephotocontract.ResponseEnhacePhoto
import com.fenneto.aienlarge.Api.enahcephotocontract.retouchAndFixB
import com.fenneto.aienlarge.Api.model.EnhanceImageResponse
import com.fenneto.aienlarge.Api.model.ImageExpandble.ExtendResponse
import com.fenneto.aienlarge.Api.model.SharpenPhoto
import com.fenneto.aienlarge.Api.model.contrastEnhancement
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {



    /**
     * The key goes into Authorization exactly as given, so any scheme prefix must already be in
     * apiKey, and the raw ResponseBody leaves decoding to the caller.
     */
    @Headers("Content-Type: application/json")
    @POST("v3/outpainting")
    fun expandImage(
        @Header("Authorization") apiKey: String,
        @Body requestBody: ExtendResponse

    ): Call<ResponseBody> // Використовуємо ResponseBody

    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL,
     * unlike the relative paths below.
     */
    @Multipart
    @POST("/api/image/enhance/image-sharpness-enhancement")
    fun sharpenPhoto(
        @Header("ailabapi-api-key") apiKey: String,
        @Part image: MultipartBody.Part,
    ): Call<SharpenPhoto>

    @Multipart
    @POST("image/enhance/image-lossless-enlargement")
    fun enlargeImage(
        @Header("ailabapi-api-key") apiKey: String,
        @Part image: MultipartBody.Part,
    ): Call<EnhanceImageResponse>

    @Multipart
    @POST("image/enhance/image-contrast-enhancement")
    fun enhancePhotoAndCOntract(
        @Header("ailabapi-api-key") apiKey: String,
        @Part image: MultipartBody.Part,
    ): Call<contrastEnhancement>

    @Multipart
    @POST("portrait/effects/smart-skin")
    fun upscaleAnime(
        @Header("ailabapi-api-key") apiKey: String,
        @Part image: MultipartBody.Part,
    ): Call<ResponseEnhacePhoto>

    @Multipart
    @POST("image/editing/photo-retouching")
    fun retouchAndFixBlurry(
        @Header("ailabapi-api-key") apiKey: String,
        @Part image: MultipartBody.Part,
        @Part style: MultipartBody.Part,
    ): Call<retouchAndFixB>

    /**
     * Unlike the other endpoints, this one sends no key header.
     */
    @Multipart
    @POST("api/v1/upload")
    fun uploadFile(
        @Part file: MultipartBody.Part
    ): Call<ExampleJson2KtKotlin>

}
