/*
 * Callback with no arguments that routes a failure to fragment.uploadError().
 */
package com.fenvetra.faceswap.fragment

internal class ActivityPathError(
    private val fragment: MultipleFacesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.uploadError()
    }
}
