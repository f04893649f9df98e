/*
 * Stores the received path as the fragment's pathOriginal, then calls callApi.
 */
package com.fenvetra.faceswap.fragment

internal class ActivityPathSelected(
    private val fragment: MultipleFacesFragment,
) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.pathOriginal = it
        fragment.callApi()
    }
}
