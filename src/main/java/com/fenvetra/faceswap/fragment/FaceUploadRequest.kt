package com.fenvetra.faceswap.fragment

import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class FaceUploadRequest(
    private val fragment: MultipleFacesFragment,
    private val uri: Uri,
) : (String) -> Unit {

    override fun invoke(it: String) {
        val file = File(it)
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        fragment.apiService.upload(body).enqueue(FaceUploadCallback(fragment, uri))
    }
}
