/*
 * Handles the Retrofit reply to a face upload. On success with a non-empty data URL, it records
 * that URL and the local URI on the selected face, then refreshes the UI on the main dispatcher. A
 * failed call, error status, missing body or blank URL each end in uploadError.
 */
package com.fenvetra.faceswap.fragment

import android.net.Uri
import com.fenvetra.faceswap.service.UploadImageResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FaceUploadCallback(
    private val fragment: MultipleFacesFragment,
    private val uri: Uri,
) : Callback<UploadImageResponse> {

    override fun onFailure(call: Call<UploadImageResponse>, t: Throwable) {
        fragment.uploadError()
    }

    override fun onResponse(
        call: Call<UploadImageResponse>,
        response: Response<UploadImageResponse>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                val urlFace = it.data
                // Null and empty data both count as failure, so a face is never given a blank URL.
                if (urlFace != null && urlFace != "") {
                    // posSelected is read when the reply arrives, so changing it meanwhile updates
                    // a different face.
                    fragment.faces[fragment.posSelected].urlFace = urlFace
                    fragment.faces[fragment.posSelected].uri = uri
                    CoroutineScope(Dispatchers.Main).launch {
                        FaceUploadResponseJob(fragment).invoke()
                    }

                } else fragment.uploadError()
            } ?: fragment.uploadError()
        } else fragment.uploadError()
    }
}
