/*
 * Supplies ArCameraFragment as this activity's content, annotated for Hilt injection and a route
 * with host ARGuide.
 */
package com.ralrotia.bamboo.unity.ar

import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(
    host = "ARGuide",
)
class ARGuideActivity : Hilt_ARGuideActivity() {
    override fun createFragment(): Fragment {
        return ArCameraFragment()
    }
}
