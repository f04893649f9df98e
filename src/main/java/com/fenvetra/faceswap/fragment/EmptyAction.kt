/*
 * Shared callback with no arguments that does nothing, for callers that require one.
 */
package com.fenvetra.faceswap.fragment

internal object EmptyAction : () -> Unit {
    override fun invoke() { }
}
