/*
 * Covers the activity window with a loading layout added straight to the decor view. show adds it
 * only once, since a non-null binding blocks duplicates. endLoading removes it two seconds later
 * and clears the binding so show can add it again.
 */
package com.ralrotia.bamboo.unity.ar

import android.view.ViewGroup
import com.ralrotia.bamboo.databinding.ArLoadingBinding
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.core_lib.ext.coroutine.launch
import kotlinx.coroutines.delay

class ArLoadingOverlay(val activity: CoreBaseActivity) {

    private var binding: ArLoadingBinding? = null

    fun show() {
        if (binding != null) return

        val loadingBinding = ArLoadingBinding.inflate(activity.layoutInflater)
        (activity.window.decorView as ViewGroup).addView(loadingBinding.root)
        binding = loadingBinding
    }

    fun endLoading() {
        activity.launch {
            delay(2000)
            binding?.let {
                (activity.window.decorView as ViewGroup).removeView(it.root)
                binding = null
            }
        }
    }
}
