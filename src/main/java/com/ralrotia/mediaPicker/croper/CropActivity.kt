/*
 * Hosts a CropFragment whose arguments are the Bundle passed to start, with the source image Uri
 * added under image_crop_source, launched for a result.
 */
package com.ralrotia.mediaPicker.croper

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralrotia.core_lib.CoreBaseFragmentActivity

class CropActivity : CoreBaseFragmentActivity() {

    companion object {
        fun start(activity: FragmentActivity, extBundle: Bundle, uri: Uri) {
            extBundle.putParcelable("image_crop_source", uri)
            val intent =
                Intent(activity, CropActivity::class.java).putExtra("extra_ext_bundle", extBundle)
            // The caller's onActivityResult sees the outcome under request code 99999.
            activity.startActivityForResult(intent, 99999)
        }
    }

    override fun createFragment(): Fragment {
        return CropFragment().also {
            // getBundleExtra returns null if the activity was launched without extra_ext_bundle,
            // leaving the fragment without arguments.
            it.arguments = intent.getBundleExtra("extra_ext_bundle")
        }
    }

    // 不要全面屏模式
    override fun isStatusBarFullScreen() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set after super.onCreate; SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M),
        // so older versions get the layout flag alone.
        window.decorView.systemUiVisibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
    }
}
