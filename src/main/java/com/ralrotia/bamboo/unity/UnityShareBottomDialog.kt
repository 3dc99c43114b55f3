/*
 * Shows a screenshot bitmap in a full-screen dialog over a blurred background, with a list of
 * share targets below it. The companion's show() stores the bitmap and report event on a new
 * instance before showing it, and onViewCreated dismisses at once when no bitmap is set. Each
 * item's click listener calls share(channel) or saveToGallery(). Both first report the channel
 * through MainProcessUnityExt and check the storage permission; then they either save the bitmap
 * to the album or send it as a JPEG through ShareHelper, with toasts chosen from the result code.
 */
package com.ralrotia.bamboo.unity

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.anim.ElasticInterpolator
import com.ralrotia.bamboo.databinding.ChooseItemBinding
import com.ralrotia.bamboo.databinding.DialogShare3dRoomBinding
import com.ralrotia.bamboo.share.ShareItem
import com.ralrotia.bamboo.share.ShareItemList
import com.ralrotia.bamboo.unity.service.MainProcessUnityExt
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.PhotoUtils
import com.ralrotia.bamboo.util.getChannelName
import com.ralrotia.bamboo.util.ShareHelper
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ToastUtils
import com.ralrotia.bamboo.util.ext.blurBackgroundWithBitmap
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.bamboo.util.ext.getDrawable
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.ext.launchCoroutine
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import app.list.MultiTypeAdapter
import report.ReportData
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint
class UnityShareBottomDialog : HiltUnityFragment() {

    private lateinit var binding: DialogShare3dRoomBinding
    /**
     * Set only by show(); it is a plain field rather than a fragment argument, so an instance
     * built any other way has null here and dismisses itself in onViewCreated.
     */
    private var bitmap: Bitmap? = null
    /**
     * A blank value turns off all share reporting in reportShare.
     */
    private var reportEvent: String = ""
    /**
     * Taken in onCreateView from whichever layout variant has a list, so it can be null and is
     * used with ?.
     */
    private var recyclerView: RecyclerView? = null
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Item order is WeChat friend, Moments, QQ, save to gallery, and the position sets each item's
     * entrance animation length.
     */
    private fun populateShareItems() {
        val list = ShareItemList().apply {
            add(createWechatItem())
            add(createFriendCircleItem())
            add(createQqItem())
            add(createSaveGalleryItem())
        }.toList()

        adapter.setItems(list)
        // With four items this reports positions 0 to 3 as inserted, which starts each item's
        // fade-in.
        adapter.notifyItemRangeInserted(0, list.size)
    }

    private fun setupRecyclerView() {
        // Landscape uses one horizontal row; any other requested orientation uses a vertical grid
        // of four columns, so all four items fit one row.
        recyclerView?.layoutManager = if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        }
        recyclerView?.adapter = adapter
        adapter.registerBinder(ShareItem::class, object : VariableBindingAdapter<ShareItem>(R.layout.item_base_share, 0) {
            override fun onBind(holder: BindingViewHolder, data: ShareItem) {
                super.onBind(holder, data)
                val binding = holder.binding
                val index = holder.layoutPosition
                when (binding) {
                    is ChooseItemBinding -> {
                        val itemView = binding.root
                        val anim = AnimationUtils.loadAnimation(this@UnityShareBottomDialog.context, R.anim.item_fade_in_anim).apply {
                            // Staggers the items by position: item 0 runs 300 ms and item 3 runs
                            // 300 + 3 × 50 = 450 ms.
                            duration = 300 + (index * 50).toLong()
                            interpolator = ElasticInterpolator()
                        }
                        itemView.animation = anim
                        binding.chooseIcon.setImageDrawable(data.icon)
                        binding.chooseName.text = data.name
                        binding.chooseIcon.setTimeLimitClickListener {
                            data.action.onClick(this)
                        }
                    }
                    else -> {}
                }
            }
        })

    }

    private fun reportShare(channel: String) {
        // With no report event set, nothing is sent and no coroutine is started.
        if (reportEvent.isBlank()) {
            return
        }
        // Sends command 1 with the event name and a bundle whose "report_params" holds JSON such
        // as {"channel":"saveImage"}.
        launchCoroutine(Dispatchers.Default) {
            MainProcessUnityExt.sendCmd(requireContext(), 1, reportEvent, Bundle().apply {
                putString(
                    "report_params", defaultGson.toJson(mapOf(
                        "channel" to channel,
                    ))
                )
            })
        }
    }

    /**
     * 保存到相册
     */
    private fun createSaveGalleryItem(): ShareItem {
        return ShareItem(
            getDrawable(R.drawable.ic_save_gallery),
            com.ralrotia.bamboo.util.ext.getString(R.string.save_gallery),
            View.OnClickListener {
                saveToGallery()
            }
        )
    }

    /**
     * Lazy, but onViewCreated touches it so it exists before the first share or save click.
     */
    private val permissionHelper by lazy {
        PermissionHelper(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * The report goes out before the permission check, so a tap counts even when permission is
     * then refused. The coroutine ends quietly if the context is gone, permission is denied or the
     * bitmap is null. The success toast only shows after saveBitmapToAlbum returns.
     */
    private fun saveToGallery() {
        launchCoroutine {
            reportShare("saveImage")
            if (!permissionHelper.checkPermission(context ?: return@launchCoroutine, childFragmentManager, true)) {
                return@launchCoroutine
            }
            PhotoUtils.saveBitmapToAlbum(bitmap ?: return@launchCoroutine)
            ToastUtils.showToast(com.ralrotia.bamboo.util.ext.getString(R.string.save_to_album_success))
        }
    }

    /**
     * The channel is the number the item factories pass: 1 for WeChat friend, 2 for Moments, 3 for
     * QQ; getChannelName turns it into the reported name.
     */
    private fun share(channel: Int) {
        launchCoroutine {
            reportShare(getChannelName(channel).toString())
            if (!permissionHelper.checkPermission(context ?: return@launchCoroutine, childFragmentManager, true)) {
                return@launchCoroutine
            }
            // The payload is the bitmap compressed to JPEG at quality 70; a null bitmap ends the
            // coroutine before ShareHelper is called.
            ShareHelper.getInstance().share(ReportData(" ", " ").apply {
                data = (ByteArrayOutputStream().let {
                    (bitmap ?: return@launchCoroutine).compress(Bitmap.CompressFormat.JPEG, 70, it)
                    it.toByteArray()
                })
                isEnabled = true
            }, channel) { resultChannel, result ->
                Logger.d("Share", "shared result channel:$resultChannel status:$result")
                // Result 3 gives a "not installed" toast for the app behind the channel (WeChat
                // for 1 and 2, QQ for 3); result 0 gives a generic failure toast; any other result
                // is only logged.
                if (result == 3) {
                    when (channel) {
                        1, 2 -> ToastPoster.showToast(com.ralrotia.bamboo.util.ext.getString(R.string.not_install_wx))
                        3 -> ToastPoster.showToast(com.ralrotia.bamboo.util.ext.getString(R.string.not_install_qq))
                    }
                } else if (result == 0) {
                    ToastPoster.showToast(com.ralrotia.bamboo.util.ext.getString(R.string.share_fail))
                }
            }
            // Runs as soon as the share call returns, whether or not the result callback has
            // fired.
            dismiss()
        }
    }

    /**
     * 微信朋友圈
     */
    private fun createFriendCircleItem(): ShareItem {
        return ShareItem(
            getDrawable(R.drawable.ic_share_pyq),
            com.ralrotia.bamboo.util.ext.getString(R.string.friend_circle),
            View.OnClickListener {
                share(2)
            }
        )
    }

    /**
     * QQ好友
     */
    private fun createQqItem(): ShareItem {
        return ShareItem(
            getDrawable(R.drawable.ic_share_qq),
            com.ralrotia.bamboo.util.ext.getString(R.string.QQ),
            View.OnClickListener {
                share(3)
            }
        )
    }

    /**
     * 微信好友
     */
    private fun createWechatItem(): ShareItem {
        return ShareItem(
            getDrawable(R.drawable.ic_share_wechat),
            com.ralrotia.bamboo.util.ext.getString(R.string.wx_friend),
            View.OnClickListener {
                share(1)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen dialog theme with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShare3dRoomBinding.inflate(inflater, container, false)
        // The layout has variants: one exposes the list directly, the other nests it inside
        // operationBinding.
        recyclerView = binding.recyclerView ?: binding.operationBinding?.operationList
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Only on API 28+, lets the window draw into the display cutout and hides the status and
        // navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = dialog?.window?.attributes
            lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

            dialog?.window?.setAttributes(lp)
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Create the lazy permission helper while the view is being set up
        permissionHelper
        // Removes the dim so the blurred screenshot behind the content shows at full brightness.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        if (bitmap == null) {
            dismiss()
            return
        }

        // In portrait, image and ratioView take the window's shape, for example "1080:2340", so
        // the preview matches the screen it was captured from.
        if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            val ratio = "${requireActivity().window.decorView.width}:${requireActivity().window.decorView.height}"
            binding.ratioView?.let {
                val param = it.layoutParams as ConstraintLayout.LayoutParams
                param.dimensionRatio = ratio
                it.layoutParams = param
            }
            binding.image.let {
                val param = it.layoutParams as ConstraintLayout.LayoutParams
                param.dimensionRatio = ratio
                it.layoutParams = param
            }
        }
        binding.image.setImageBitmap(bitmap)
        (binding.closeView ?: binding.operationBinding?.shareClose)?.setTimeLimitClickListener {
            dismissAllowingStateLoss()
        }

        // The binder must be registered before items are set, or the adapter has nothing to bind
        // ShareItem with.
        setupRecyclerView()
        populateShareItems()

        blurBackgroundWithBitmap(bitmap)
    }

    companion object {
        /**
         * Fields are assigned before showSingle, so they are in place when onViewCreated runs; the
         * fixed tag is passed to showSingle with the manager.
         */
        fun show(fm: FragmentManager, bitmap: Bitmap, reportEvent: String) {
            UnityShareBottomDialog().apply {
                this.bitmap = bitmap
                this.reportEvent = reportEvent
            }.showSingle(fm, "UnityShareBottomDialog")
        }
    }
}
