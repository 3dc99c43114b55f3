/*
 * Runs the crop screen for one image, whose Uri and optional CropOption styling arrive in the
 * fragment arguments. onViewCreated binds the views, applies the option's title, button and mask
 * settings, then loads the image, and it finishes the activity if no source is given or loading
 * fails. The OK tap runs a coroutine that crops off the main thread and saves a JPEG to a new Uri.
 * setResultAndFinish then hands that Uri back through the activity result and closes the activity.
 */
package com.ralrotia.mediaPicker.croper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrotia.commonutils.StatusBarUtils
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseFragment
import com.ralrotia.core_lib.callback.ToastCallbacks
import com.ralrotia.core_lib.coroutine.CoroutineSupport
import com.ralrotia.croper.CropImageUtils
import com.ralrotia.croper.NBCropImageLayout
import com.ralrotia.mediaPicker.MediaPickerIds
import com.ralrotia.mediaPicker.MediaPickerLayouts
import com.ralrotia.mediaPicker.MediaPickerStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CropFragment : CoreBaseFragment() {
    private lateinit var cropTitle: TextView
    private lateinit var cropOk: TextView
    private lateinit var cropView: NBCropImageLayout
    private lateinit var backView: ImageView
    private var cropOption: CropOption? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            MediaPickerLayouts.cropLayout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spaceCropTop = view.findViewById<View>(MediaPickerIds.spaceCropTop)
        (spaceCropTop.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Pushes the top spacer down by the status bar height so the header sits below the
            // status bar.
            topMargin = StatusBarUtils.getStatusBarHeight(requireContext())
            spaceCropTop.layoutParams = this
        }
        cropTitle = view.findViewById(MediaPickerIds.tvCropTitle)
        cropOk = view.findViewById(MediaPickerIds.tvCropOk)
        cropView = view.findViewById(MediaPickerIds.crop)
        backView = view.findViewById(MediaPickerIds.ivCropBack)
        // When no options are passed, the title, button, mask and ratio changes below are all
        // skipped and the layout defaults stay.
        cropOption = arguments?.getParcelable<CropOption>("image_crop_options")
        cropOption?.also {
            cropTitle.text = it.title
            cropOk.text = getString(it.okStrRes)
            cropOk.setBackgroundResource(it.okBackRes)
            // A backRes of 0 keeps the layout's own back icon.
            if (it.backRes != 0)
                backView.setImageResource(it.backRes)
            // Only one overlay is kept: the circle mask hides the guides, otherwise the mask is
            // hidden and the guides show.
            if (it.useCircleMask) {
                cropView.hideGuides()
            } else {
                cropView.hideMask()
            }
        }

        val source = arguments?.getParcelable<Uri>("image_crop_source")
        // Returning here means no click listeners are attached for a screen that is already
        // finishing.
        if (source == null) {
            requireActivity().finish()
            return
        }

        // The callback gets a success flag; the toast appears only if a global error callback is
        // set, but the activity finishes either way.
        cropView.loadImage(source) {
            if (!it) {
                Logger.d("CropFragment", "set image err")
                ToastCallbacks.errorToastCallback?.invoke(getString(MediaPickerStrings.errorImageSet))
                requireActivity().finish()
            }
        }
        cropOption?.also { option ->
            (cropView.layoutParams as ConstraintLayout.LayoutParams).also {
                // dimensionRatio is width:height, so a cropRatio of 1.5 gives "100:150.0", making
                // the view 1.5 times taller than it is wide.
                it.dimensionRatio = "100:" + option.cropRatio * 100
                cropView.layoutParams = it
            }

        }
        backView.setOnClickListener {
            requireActivity().finish()
        }

        cropOk.setOnClickListener {
            launch(uiContext) {
                // Settles the view's position and animations before the bitmap is read on the IO
                // thread.
                cropView.resetPosition()
                cropView.endAnimations()
                val result = withContext(Dispatchers.IO) {
                    // A null bitmap makes the whole block yield null, which setResultAndFinish
                    // reports as a failure.
                    val img = cropView.croppedBitmap
                    if (img != null) {
                        // Each tap creates a new target Uri, so repeated taps write separate
                        // files.
                        val uri = CropImageUtils.createCropUri(requireContext())
                        CropImageUtils.saveBitmap(
                            requireContext(),
                            img,
                            uri,
                            Bitmap.CompressFormat.JPEG,
                            95
                        )
                        uri
                    } else null
                }
                // Runs back in the launching context after the IO block returns.
                setResultAndFinish(result)
            }
        }
    }

    /**
     * The result extra uses the same key as the input source, and it is put even when uri is null.
     */
    private fun setResultAndFinish(uri: Uri?) {
        // 99999 is reported when no cropped image could be produced
        val code = if (uri != null) Activity.RESULT_OK else 99999
        val i = Intent().apply {
            putExtra("image_crop_source", uri)
        }
        requireActivity().setResult(code, i)
        requireActivity().finish()
    }
}
