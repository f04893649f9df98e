/*
 * Callback with no arguments that sends a face URL failure to uploadError.
 */
package com.fenvetra.faceswap.fragment

internal class FaceUrlErrorAction(
    private val fragment: MultipleFacesFragment
): () -> Unit {
    override fun invoke() {
        fragment.uploadError()
    }
}
