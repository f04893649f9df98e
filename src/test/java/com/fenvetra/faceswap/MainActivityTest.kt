/*
 * Starts the local server and takes the fragment that MainActivity adds. It then feeds picks
 * straight into onActivityResult, checking toasts, list rows and face URLs.
 */
package com.fenvetra.faceswap

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import com.fenvetra.faceswap.fragment.MultipleFacesFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.shownToastCount
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun picturesListFacesAndNewFaceEnablesSwap() {
        ApiServer.main(arrayOf())
        val fragment = Robolectric.setupActivity(MainActivity::class.java).fragmentManager.fragments[0] as MultipleFacesFragment
        fun pick(requestCode: Int, path: String) {
            fragment.onActivityResult(requestCode, RESULT_OK, Intent().setData(Uri.fromFile(File(path))))
            // Runs up to 100 rounds: each sleeps 50 ms while the dialog shows, then idles the main
            // looper so posted UI work runs, about five seconds at most.
            repeat(100) {
                if (fragment.dialog.isShowing) Thread.sleep(50)
                shadowOf(getMainLooper()).idle()
            }
            assertFalse(fragment.dialog.isShowing)
        }
        assertFalse(fragment.binding.btnSwap.isEnabled)
        // A missing file and a non-image are each expected to fail with one toast.
        pick(0, "missing")
        pick(0, "README.md") // no picture
        assertEquals(2, shownToastCount())
        pick(0, "src/test/resources/picture.png") // 300x100: 3 faces
        assertEquals(3, fragment.binding.lvFaces.count)
        // Clicks row 1, setting posSelected before the next pick with request code 1.
        fragment.binding.lvFaces.performItemClick(null, 1, 1)
        pick(1, "src/test/resources/picture.png")
        assertTrue(fragment.faces[1].urlFace.startsWith("http://localhost:8080/files/"))
        assertEquals("", fragment.faces[0].urlFace)
        assertTrue(fragment.binding.btnSwap.isEnabled)
    }
}
