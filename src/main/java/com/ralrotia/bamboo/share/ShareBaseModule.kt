/*
 * Drives a share sheet by filling the given list binding with a four-column grid of options that
 * send a snapshot of the share card to a chat app, save that snapshot to the gallery, or copy the
 * share link. Before a snapshot, the card's detail and QR views are made visible and the capture
 * is posted to the content view's queue. The capture routine hides those views again on every
 * path. Storage permission is checked inside a coroutine, and outcomes go to the optional result
 * callback with the shared id.
 */
package com.ralrotia.bamboo.share

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.list.MultiTypeAdapter
import report.ReportData
import com.ralrotia.bamboo.anim.ElasticInterpolator
import com.ralrotia.bamboo.databinding.ImageTextItemBinding
import com.ralrotia.bamboo.databinding.LayoutShareCollectCardBinding
import com.ralrotia.bamboo.databinding.OperationListBinding
import com.ralrotia.bamboo.util.ClipboardHelper
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.PhotoUtils
import com.ralrotia.bamboo.util.ShareHelper
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ext.getDrawable
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.bamboo.util.getChannelName
import com.ralrotia.bamboo.util.showCancelPermissionDialog
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CoroutineSupport
import com.ralrotia.core_lib.coroutine.ext.launchTask
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R
import java.io.ByteArrayOutputStream

class ShareBaseModule(
    private val fragment: Fragment,
    private val coroutineSupport: CoroutineSupport,
    private val shareBinding: OperationListBinding,
    private val shareCardBinding: LayoutShareCollectCardBinding,
    private val shareContent: View,
    private val permissionHelper: PermissionHelper,
    private val sharedId: String,
    private val shareUrl: String,
    private val onDismiss: (() -> Unit)?,
    private val shareResultCallback: ((String, String) -> Unit)? = null,
) {


    /**
     * Grid order follows this list. The first three options call share with channel codes 1, 2 and
     * 3, and the share result handling reuses these codes to pick its not-installed message. The
     * gallery and copy-link options report to the result callback straight after starting their
     * work.
     */
    private val shareOptions = mutableListOf<ShareItem>(
        ShareItem(
            icon = getDrawable(R.drawable.ic_share_wechat),
            name = getString(R.string.wx_friend),
            action = {
                share(1)
            }),

        ShareItem(
            icon = getDrawable(R.drawable.ic_share_pyq),
            name = getString(R.string.friend_circle),
            action = {
                share(2)
            }),

        ShareItem(
            icon = getDrawable(R.drawable.ic_share_qq),
            name = getString(R.string.QQ),
            action = {
                share(3)
            }),

        ShareItem(
            icon = getDrawable(R.drawable.ic_save_gallery),
            name = getString(R.string.save_gallery),
            action = {
                saveToGallery()
                shareResultCallback?.invoke(sharedId, "saveImage")
            }),

        ShareItem(
            icon = getDrawable(R.drawable.ic_copy_link),
            name = getString(R.string.copy_link),
            action = {
                ClipboardHelper.copyToClipboard(shareUrl)
                shareResultCallback?.invoke(sharedId, "copy")
            }),
    )

    private val optionAdapter = MultiTypeAdapter().apply {
        registerBinder(ShareItem::class, ShareOptionAdapter(R.layout.item_base_share_v2, 0, this@ShareBaseModule))
    }

    init {
        shareBinding.operationList.apply {
            adapter = optionAdapter
            // The four columns here must stay in step with the modulo and division by 4 in
            // ShareOptionAdapter, which derive each item's column and row.
            layoutManager =
                GridLayoutManager(fragment.context, 4, GridLayoutManager.VERTICAL, false)
        }
        optionAdapter.setItems(shareOptions)
        optionAdapter.notifyItemRangeInserted(0, shareOptions.size)

        // Inside a DialogFragment the dialog is dismissed, allowing state loss so it does not
        // throw after state is saved; otherwise the whole host activity is finished.
        shareBinding.shareClose.setOnClickListener {
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            } else {
                fragment.requireActivity().finish()
            }
        }
    }

    /**
     * Returns null if drawing throws, which drawToBitmap does when the view is not laid out. The
     * finally block hides the detail and QR views on every path, undoing showShareCardViews so
     * those views appear only in the snapshot.
     */
    private fun captureShareBitmap(): Bitmap? {
        return try {
            shareContent.drawToBitmap()
        } catch (e: Exception) {
            null
        } finally {
            shareCardBinding.seeDetail.gone()
            shareCardBinding.qrCode.gone()
        }
    }

    private fun saveToGallery() {
        showShareCardViews()
        // The views are shown before the permission check here, and if permission is refused
        // nothing is captured.
        shareContent.post {
            coroutineSupport.launchTask {
                if (checkPermission()) {
                    captureShareBitmap()?.let {
                        PhotoUtils.saveBitmapToAlbum(it)
                        ToastPoster.showToast(getString(R.string.save_success))
                    }
                }
            }
        }
    }

    private fun share(shareType: Int) {
        coroutineSupport.launchTask {
            if (checkPermission()) {
                showShareCardViews()
                // Capture runs in a later main-thread message so the snapshot includes the views
                // made visible just above.
                shareContent.post {
                    // The callback fires before capture, and uses "app" when getChannelName
                    // returns null for the type.
                    shareResultCallback?.invoke(sharedId, getChannelName(shareType) ?: "app")
                    val shareHelper = ShareHelper.getInstance()
                    val reportData = ReportData(" ", " ")
                    val bitmap = captureShareBitmap() ?: return@post

                    val out = ByteArrayOutputStream()
                    // The snapshot is encoded as JPEG at quality 70 and handed to ShareHelper as
                    // bytes.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                    reportData.data = out.toByteArray()
                    reportData.isEnabled = true

                    shareHelper.share(reportData, shareType) { channel, status ->
                        Logger.log("Share", "shared result channel:$channel status:$status")
                        // Status 1 closes the sheet through onDismiss. Status 3 shows the WeChat
                        // message for types 1 and 2 and the QQ message for type 3. Status 0 shows
                        // a generic failure, and any other status is only logged.
                        if (status == 1) {
                            onDismiss?.invoke()
                        }
                        if (status == 3) {
                            if (shareType == 1 || shareType == 2) {
                                ToastPoster.showToastFlagged(getString(R.string.not_install_wx))
                            } else if (shareType == 3) {
                                ToastPoster.showToastFlagged(getString(R.string.not_install_qq))
                            }
                        } else if (status == 0) {
                            ToastPoster.showToastFlagged(getString(R.string.share_fail))
                        }
                    }
                }
            }
        }
    }

    private fun showShareCardViews() {
        shareCardBinding.seeDetail.visible()
        shareCardBinding.qrCode.visible()
    }

    /**
     * Suspends, so it must be called from a coroutine. When PermissionHelper reports no
     * permission, it shows the storage explanation dialog and returns false.
     */
    private suspend fun checkPermission(): Boolean {
        val context = fragment.requireContext()
        val fragmentManager = fragment.childFragmentManager
        if (!permissionHelper.checkPermission(context, fragmentManager, false)) {
            context.showCancelPermissionDialog(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.need_permission_to_save),
                fragmentManager,
            )
            return false
        }
        return true
    }

    /**
     * Adapts an item's action to the block that setTimeLimitClickListener takes, forwarding the
     * clicked view.
     */
    private class ShareOptconstListener(private val item: ShareItem) : (View) -> Unit {
        override fun invoke(view: View) {
            item.action.onClick(view)
        }
    }

    private class ShareOptionAdapter(layoutId: Int, variableId: Int, private val shareBaseModule: ShareBaseModule) :
        VariableBindingAdapter<ShareItem>(layoutId, variableId) {
        override fun onBind(holder: BindingViewHolder, data: ShareItem) {
            super.onBind(holder, data)
            // Animation duration grows with grid position: position 5 gives column 1 and row 1, so
            // 300 + 50 + 100 = 450 ms.
            val position: Int = holder.layoutPosition
            val x = position % 4
            val y = position / 4
            val binding = holder.binding
            // Only ImageTextItemBinding rows get the animation, icon, label and click wiring.
            if (binding is ImageTextItemBinding) {
                binding.root.apply {
                    animation =
                        (AnimationUtils.loadAnimation(
                            shareBaseModule.fragment.context,
                            R.anim.item_fade_in_anim
                        )).apply {
                            duration = 300L + x * 50 + y * 100
                            interpolator = ElasticInterpolator()
                        }
                }
                binding.chooseIcon.setImageDrawable(data.icon)
                binding.chooseName.text = data.name
                binding.chooseIcon.setTimeLimitClickListener(block = ShareOptconstListener(data))
            }
        }
    }
}
