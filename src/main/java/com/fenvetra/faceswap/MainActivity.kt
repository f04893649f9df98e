/*
 * Puts a MultipleFacesFragment in as the whole window content, replacing any fragment already in
 * android.R.id.content.
 */
package com.fenvetra.faceswap

import android.app.Activity
import android.os.Bundle
import com.fenvetra.faceswap.fragment.MultipleFacesFragment

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentManager.beginTransaction().replace(android.R.id.content, MultipleFacesFragment()).commit()
    }
}
