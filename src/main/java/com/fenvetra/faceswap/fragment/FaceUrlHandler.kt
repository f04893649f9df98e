/*
 * Receives a URL and launches FaceUrlJob on the IO dispatcher in a standalone CoroutineScope.
 * invoke returns before that job runs.
 */
package com.fenvetra.faceswap.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FaceUrlHandler(
    private val fragment: MultipleFacesFragment,
) : (String) -> Unit {

    override fun invoke(it: String) {
        CoroutineScope(Dispatchers.IO).launch {
            FaceUrlJob(fragment, it).invoke()
        }
    }
}
