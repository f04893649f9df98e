/*
 * OkHttp callback for an image upload that carries the URL, the hash and the byte size. An IO
 * error or a non-2xx status calls uploadError, while success launches uploadResponseJob on IO with
 * those values.
 */
package com.fenvetra.faceswap.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class UploadImageCallback(
    private val fragment: MultipleFacesFragment,
    private val url: String,
    private val hash: String,
    private val size: Int,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        fragment.uploadError()
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response here, so only its status is read before the job starts.
        if (response.use { it.isSuccessful }) {
            CoroutineScope(Dispatchers.IO).launch {
                uploadResponseJob(fragment, url, hash, size)
            }
        } else fragment.uploadError()
    }
}
