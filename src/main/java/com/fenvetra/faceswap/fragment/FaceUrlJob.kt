/*
 * Suspending wrapper that passes a URL to getUploadFaceUrl and returns its result.
 */
package com.fenvetra.faceswap.fragment

internal class FaceUrlJob(
    private val fragment: MultipleFacesFragment,
    private val url: String,
) {
    suspend operator fun invoke() = fragment.getUploadFaceUrl(url)
}
