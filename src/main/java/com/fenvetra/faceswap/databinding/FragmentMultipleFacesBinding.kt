/*
 * Builds the fragment's views in code: a vertical column with the pick button, the face list and
 * the swap button, which starts disabled.
 */
package com.fenvetra.faceswap.databinding

import android.content.Context
import android.widget.*
import com.fenvetra.faceswap.R

/** Hand-written stand-in for the view binding that Android's Gradle plugin generates. */
internal class FragmentMultipleFacesBinding(context: Context) {
    val btnOriginal = Button(context).apply { setText(R.string.pick_original) }
    val lvFaces = ListView(context)
    val btnSwap = Button(context).apply { setText(R.string.swap) }
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(btnOriginal)
        // Height 0 with weight 1 gives the list all the height the two buttons leave.
        addView(lvFaces, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(btnSwap)
        btnSwap.isEnabled = false
    }
}
