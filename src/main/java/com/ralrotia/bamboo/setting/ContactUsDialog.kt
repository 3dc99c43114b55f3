/*
 * Shows a non-draggable bottom sheet with an account logo, a name and a QR code, and lets the user
 * save that QR code to the album. onCreateView builds the binding that setupViews later fills from
 * the view model. A save tap then runs the permission check, the bitmap load through Glide and the
 * album write in one coroutine, stopping quietly at the first step that fails.
 */
package com.ralrotia.bamboo.setting

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.ralrotia.bamboo.databinding.DialogContactUsBinding
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.PermissionHelper2
import com.ralrotia.bamboo.util.PhotoUtils
import com.ralrotia.bamboo.util.ToastUtils
import com.ralrotia.bamboo.util.ext.awaitBitmap
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.loadImage
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.core_lib.coroutine.ext.launchSafe
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsDialog : Hilt_ContactUsDialog() {

    companion object {
        /**
         * Opens the dialog through showSingle under the fixed tag "ContactUsDialog".
         */
        fun show(fm: FragmentManager) {
            ContactUsDialog().showSingle(fm, "ContactUsDialog")
        }
    }

    private lateinit var binding: DialogContactUsBinding
    private var closeButton: ImageView? = null

    private val viewModel: OfficialAccountsViewModel by viewModels()

    private val permissionRequester by lazy {
        PermissionHelper(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogContactUsBinding.inflate(inflater, container, false)
        closeButton = binding.dismissImage
        // Reads the lazy property only so the PermissionHelper is built while the view is created,
        // not on the first save tap.
        permissionRequester
        closeDraggable()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun closeDraggable() {
        // If the design_bottom_sheet container is not found, the coroutine returns and dragging
        // stays on.
        if (isBottomSheet()) {
            launchSafe {
                val bottomSheet =
                    dialog?.window?.decorView?.findViewById<View?>(com.ralrotia.route.R.id.design_bottom_sheet) as? FrameLayout
                        ?: return@launchSafe
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // With dragging off, a swipe cannot move or dismiss the sheet, so closing from
                // inside it goes through the close button.
                behavior.isDraggable = false
            }
        }
    }

    private fun setupViews() {
        closeButton?.setTimeLimitClickListener {
            dismissAllowingStateLoss()
        }

        // Every getter read here falls back to a default, so the views never receive a null value.
        viewModel.officialAccounts.apply {
            binding.ivContactWechatLogo.loadImage(wxHeader)
            binding.tvContactWechatName.text = wxName

            binding.ivOfficialQrCode.loadImage(wxQrCode)
        }

        binding.tvSaveQrCode.setTimeLimitClickListener {
            saveToGallery()
        }
    }

    private fun saveToGallery() {
        launchSafe {
            // Permission is settled first, so no image is fetched when saving is refused.
            if (!checkPermission()) {
                return@launchSafe
            }
            // The fragment may have been detached while the permission check suspended, so a null
            // context ends the save.
            val context = context ?: return@launchSafe
            // A null bitmap ends the save without any toast.
            val bitmap = Glide.with(context).awaitBitmap(viewModel.officialAccounts.wxQrCode) ?: return@launchSafe
            PhotoUtils.saveBitToAlbum(bitmap)
            ToastUtils.showToast(getString(R.string.save_success))
        }
    }

    private suspend fun checkPermission(): Boolean {
        val granted = permissionRequester.checkPermission(requireContext(), childFragmentManager, false)
        // On denial, a dialog explains why storage access is needed and the caller stops.
        // requireContext throws if the fragment is detached.
        if (!granted) {
            PermissionHelper2.showCancelPermissionDialog(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                R.string.need_permission_to_save.getString(),
                childFragmentManager
            )
            return false
        } else {
            return true
        }
    }
}
