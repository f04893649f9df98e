/*
 * Lets the user pick an original picture and then replacement faces, and exchanges them with the
 * server through Retrofit and OkHttp. Each pick comes back through onActivityResult. There a
 * progress dialog is shown, the content is copied to a cache file, and the path goes to one of two
 * callback pairs chosen by request code. Network work runs on Dispatchers.IO. uploadError and
 * getUploadFaceUrl switch back to the main thread to dismiss the dialog and update the list.
 */
package com.fenvetra.faceswap.fragment

import android.app.*
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.*
import android.widget.*
import com.fenvetra.faceswap.R
import com.fenvetra.faceswap.databinding.FragmentMultipleFacesBinding
import com.fenvetra.faceswap.service.ApiService
import com.fenvetra.faceswap.utils.Utils
import kotlinx.coroutines.*
import okhttp3.*
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class Face(val url: String) {
    var urlFace = ""
    var uri: Uri? = null

    /**
     * ArrayAdapter displays this text, so a row shows url, a space, then urlFace, which is empty
     * until set.
     */
    override fun toString() = "$url $urlFace"
}

internal class MultipleFacesFragment : Fragment() {
    var pathOriginal = ""
    val faces = ArrayList<Face>()
    var posSelected = 0
    lateinit var binding: FragmentMultipleFacesBinding
    val dialog: AlertDialog by lazy { AlertDialog.Builder(activity).setMessage(R.string.uploading).create() }
    /**
     * The adapter wraps faces itself, so getUploadFaceUrl refills that list in place and then
     * notifies the adapter.
     */
    val faceAdapter by lazy { ArrayAdapter(activity, android.R.layout.simple_list_item_1, faces) }
    val apiService: ApiService by lazy {
        Retrofit.Builder().baseUrl(getString(R.string.base_url)).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        binding = FragmentMultipleFacesBinding(activity)
        binding.lvFaces.adapter = faceAdapter
        binding.btnOriginal.setOnClickListener { pickImage(0) } // 0: the original, 1: a new face
        binding.lvFaces.setOnItemClickListener { _, _, position, _ ->
            posSelected = position
            pickImage(1)
        }
        return binding.root
    }

    private fun pickImage(requestCode: Int) =
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        dialog.show()
        val uri = data?.data ?: Uri.EMPTY
        if (requestCode == 0) Utils.pathFromUri(activity, uri, ActivityPathSelected(this), ActivityPathError(this))
        else Utils.pathFromUri(activity, uri, FaceUploadRequest(this, uri), FaceUploadErrorAction(this))
    }

    fun callApi() = CoroutineScope(Dispatchers.IO).launch {
        // runCatching turns a network or parse failure into null, which takes the same error
        // branch as null or empty data.
        val url = runCatching { apiService.uploadUrl().data }.getOrNull()
        if (url.isNullOrEmpty()) UploadImageUrlErrorAction(this@MultipleFacesFragment).invoke()
        else UploadImageUrlHandler(this@MultipleFacesFragment).invoke(url)
    }

    fun uploadError() = activity.runOnUiThread {
        dialog.dismiss()
        Toast.makeText(activity, R.string.upload_error, Toast.LENGTH_SHORT).show()
    }

    suspend fun getUploadFaceUrl(url: String) {
        // On failure this returns after uploadError, leaving the existing rows unchanged.
        val found = runCatching { apiService.faces(url) }.getOrElse { return uploadError() }
        withContext(Dispatchers.Main) {
            faces.clear()
            // Each returned string becomes one Face row, so three URLs give three rows.
            found.mapTo(faces, ::Face)
            dialog.dismiss()
            faceAdapter.notifyDataSetChanged()
        }
    }
}

internal fun uploadImageJob(fragment: MultipleFacesFragment, url: String, bytes: ByteArray, callback: Callback) =
    OkHttpClient().newCall(Request.Builder().url(url).put(bytes.toRequestBody()).build()).enqueue(callback)

internal suspend fun uploadResponseJob(fragment: MultipleFacesFragment, url: String, hash: String, size: Int) {
    val faceUrl = runCatching { fragment.apiService.uploadResponse(url, hash, size).data }.getOrNull()
    // Errors, null data and empty data all go to FaceUrlErrorAction.
    if (faceUrl.isNullOrEmpty()) FaceUrlErrorAction(fragment).invoke() else FaceUrlHandler(fragment).invoke(faceUrl)
}
