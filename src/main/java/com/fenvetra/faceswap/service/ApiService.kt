/*
 * Declares the server endpoints for Retrofit; relative paths resolve against the base URL, while
 * faces takes a complete URL through @Url.
 */
package com.fenvetra.faceswap.service

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.*

internal class UploadImageResponse(val data: String?)

internal interface ApiService {
    @GET("upload-url")
    suspend fun uploadUrl(): UploadImageResponse

    @POST("upload-response")
    suspend fun uploadResponse(@Query("url") url: String, @Query("hash") hash: String, @Query("size") size: Int): UploadImageResponse

    @GET
    suspend fun faces(@Url url: String): List<String>

    @Multipart
    @POST("face")
    fun upload(@Part file: MultipartBody.Part): Call<UploadImageResponse>
}
