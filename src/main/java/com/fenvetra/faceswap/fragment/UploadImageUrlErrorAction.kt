/*
 * Callback with no arguments that reports an image URL failure via uploadError.
 */
package com.fenvetra.faceswap.fragment

internal class UploadImageUrlErrorAction(
    private val fragment: MultipleFacesFragment,
) : () -> Unit {
    override fun invoke() = fragment.uploadError()
}
