/*
 * Helpers for picked files; pathFromUri copies synchronously on the caller's thread.
 */
package com.fenvetra.faceswap.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.security.MessageDigest

internal object Utils {
    fun fileToByteArray(file: File) = file.readBytes()

    fun createShaHash(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    fun pathFromUri(context: Context, uri: Uri, onPath: (String) -> Unit, onError: () -> Unit) = runCatching {
        File.createTempFile("pick", null, context.cacheDir).apply {
            // Any exception, including the !! on a null stream, reaches onError; otherwise onPath
            // gets the path of the new pick*.tmp file.
            context.contentResolver.openInputStream(uri)!!.use { writeBytes(it.readBytes()) }
        }
    }.fold({ onPath(it.path) }, { onError() })
}
