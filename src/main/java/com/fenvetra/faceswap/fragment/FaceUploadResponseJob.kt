/*
 * Runs after a face upload succeeds: it dismisses the dialog, enables the swap button and redraws
 * every face row.
 */
package com.fenvetra.faceswap.fragment

internal class FaceUploadResponseJob(
    private val fragment: MultipleFacesFragment,
) {

    suspend operator fun invoke() {
        fragment.dialog.dismiss()
        fragment.binding.btnSwap.isEnabled = true
        fragment.faceAdapter.notifyDataSetChanged()
    }
}
