/*
 * Callback with no arguments that reports a face upload failure through uploadError.
 */
package com.fenvetra.faceswap.fragment

internal class FaceUploadErrorAction(
    private val fragment: MultipleFacesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.uploadError()
    }
}
