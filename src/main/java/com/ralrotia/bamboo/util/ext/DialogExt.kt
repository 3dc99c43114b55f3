/*
 * Puts a blurred or tinted backdrop behind DialogFragment content, shows and dismisses dialogs by
 * tag through synchronous transactions, and widens a dialog window. The backdrop helpers build a
 * ConstraintLayout holding one ImageView, insert it as the first child of the dialog's decor view,
 * and hand the image to loadBlurImage, so the dialog window must already exist.
 */
package com.ralrotia.bamboo.util.ext

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralrotia.core_lib.coroutine.launchFragmentWithDefaults
import com.tencent.bamboo.R

/**
 * The ImageView is 0x0, so constraints size it: it spans the parent width, is pinned to the
 * bottom, and takes its height from the activity decor ratio. A 1080x2340 decor gives "1080:2340",
 * so on a 1080-wide parent the image is 2340 tall.
 */
fun DialogFragment.blurBackgroundWithBitmap(bitmap: Bitmap?) {
    val blurRootContainer = ConstraintLayout(requireContext())
    val backgroundIv = ImageView(requireContext()).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    val layoutParams = ConstraintLayout.LayoutParams(
        0, 0
    ).apply {
        dimensionRatio = "${requireActivity().window.decorView.width}:${requireActivity().window.decorView.height}"
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }
    blurRootContainer.addView(backgroundIv, layoutParams)
    // Index 0 makes the backdrop draw under the dialog's own views. With no dialog or no ViewGroup
    // decor, the backdrop is never attached.
    dialog?.window?.decorView?.let {
        if (it is ViewGroup) {
            it.addView(blurRootContainer, 0)
        }
    }
    if (bitmap != null) {
        backgroundIv.loadBlurImage(bitmap)
    } else {
        backgroundIv.setBackgroundColor(getColor(R.color.color_30_alpha_black))
    }

}

/**
 * 根据tag卸载对应的Dialog
 */
fun dismissDialogByTag(fragmentManager: FragmentManager, tag: String) {
    val fragment = fragmentManager.findFragmentByTag(tag) ?: return
    if (fragment is DialogFragment) {
        fragment.dismiss()
    }
}

fun DialogFragment.showDialog(
    fragmentManager: FragmentManager,
    tag: String = this::class.simpleName ?: ""
) {
    // commitNowAllowingStateLoss adds at once and does not throw after state is saved, so the
    // dialog is in the manager when this returns.
    fragmentManager.beginTransaction()
        .add(this, tag)
        .commitNowAllowingStateLoss()
}

/** The plain form of DialogFragment.showDialog. */
fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) = dialog.showDialog(fragmentManager)

fun DialogFragment.showSingle(
    fragmentManager: FragmentManager,
    tag: String = this::class.simpleName ?: ""
): Boolean {
    // Any fragment under this tag, of any type, blocks the add. The commit is synchronous, so an
    // immediate second call sees the first and returns false.
    val f = fragmentManager.findFragmentByTag(tag)
    if (f != null) return false
    fragmentManager.beginTransaction()
        .add(this, tag)
        .commitNowAllowingStateLoss()
    return true
}

/**
 * 给Dialog应用模糊背景
 */
fun DialogFragment.useBackgroundBlur() {
    // drawToBitmap throws on a view that is not laid out, so until the activity decor view is laid
    // out this reschedules itself and returns.
    if (!ViewCompat.isLaidOut(requireActivity().window.decorView)) {
        //If no layout detected, then the fragment must not ready
        launchFragmentWithDefaults {
            //Wait dialogFragment create finished
            useBackgroundBlur()
        }
        return
    }
    val blurRootContainer = ConstraintLayout(requireContext())
    val backgroundIv = ImageView(requireContext()).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    val layoutParams = ConstraintLayout.LayoutParams(
        0, 0
    ).apply {
        dimensionRatio = "${requireActivity().window.decorView.width}:${requireActivity().window.decorView.height}"
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }
    blurRootContainer.addView(backgroundIv, layoutParams)
    dialog?.window?.decorView?.let {
        if (it is ViewGroup) {
            it.addView(blurRootContainer, 0)
        }
    }
    // The snapshot is the activity's current screen. RGB_565 drops alpha and uses two bytes per
    // pixel instead of four.
    backgroundIv.loadBlurImage(requireActivity().window.decorView.drawToBitmap(Bitmap.Config.RGB_565))
}

/**
 * 将Dialog设置为一个全屏Dialog
 */
fun DialogFragment.useFullDialog(gravity: Int) {
    // Reassigning attributes pushes the gravity and size to the window. The later setLayout leaves
    // width at MATCH_PARENT and height at WRAP_CONTENT.
    dialog?.window?.attributes?.apply {
        this.gravity = gravity
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = this
    }
    // An empty ColorDrawable is transparent and replaces the default dialog background. Zero decor
    // padding lets content reach the window edges.
    dialog?.window?.setBackgroundDrawable(ColorDrawable())
    dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    dialog?.window?.decorView?.setPadding(0,0,0,0)
}
