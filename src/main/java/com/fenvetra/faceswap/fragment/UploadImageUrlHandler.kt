/*
 * Given an upload URL, reads the file at pathOriginal, hashes its bytes, and launches
 * uploadImageJob on the IO dispatcher with an UploadImageCallback holding the URL, hash and size.
 */
package com.fenvetra.faceswap.fragment

import com.fenvetra.faceswap.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal class UploadImageUrlHandler(
    private val fragment: MultipleFacesFragment,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Reading and hashing happen on the caller's thread, before the coroutine starts.
        val file = File(fragment.pathOriginal)
        val fileBytes = Utils.fileToByteArray(file)
        val hash = Utils.createShaHash(fileBytes)
        val callback = UploadImageCallback(fragment, it, hash, fileBytes.size)
        CoroutineScope(Dispatchers.IO).launch {
            uploadImageJob(fragment, it, fileBytes, callback)
        }
    }
}
