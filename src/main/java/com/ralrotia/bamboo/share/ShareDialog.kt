/*
 * Shows a bottom-sheet share panel for a link or an image. It offers chat channels, any
 * caller-supplied items, and at most one extra action chosen by config. create() packs the
 * arguments into a Bundle, and onCreate reads them back with empty-string defaults. onCreateView
 * inflates the binding, then onViewCreated builds the 4-column grid and fills it once, so setItems
 * and setListener must be called before the view is created. A channel tap runs share() in a
 * coroutine, which reports the channel to the listener and then either sends the link data or
 * loads the image into JPEG bytes first. Both paths report back through showShareResult, and
 * checkPermission gates every image load.
 */
package com.ralrotia.bamboo.share

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralrotia.bamboo.anim.ElasticInterpolator
import com.ralrotia.bamboo.databinding.ImageTextItemBinding
import com.ralrotia.bamboo.databinding.LayoutBaseShareV2Binding
import com.ralrotia.bamboo.util.ClipboardHelper
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.PhotoUtils
import com.ralrotia.bamboo.util.ShareHelper
import com.ralrotia.bamboo.util.ToastUtils
import com.ralrotia.bamboo.util.getChannelName
import com.ralrotia.bamboo.util.PermissionHelper2.showCancelPermissionDialog
import com.ralrotia.bamboo.util.showToast
import com.ralrotia.bamboo.util.ext.getDrawable
import com.ralrotia.bamboo.util.ext.getString as getResString
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.useBackgroundBlur
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseBottomSheetDialog
import com.ralrotia.core_lib.coroutine.ext.launchTask
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import app.list.MultiTypeAdapter
import report.ReportData
import java.io.ByteArrayOutputStream

class ShareDialog : CoreBaseBottomSheetDialog() {

    // Data
    private var shareType: String? = null
    /**
     * Like shareType, these are written only in onCreate from the arguments, where a missing value
     * becomes an empty string.
     */
    private var title: String? = null
    private var url: String? = null
    private var msg: String? = null
    private var imageUrl: String? = null
    /**
     * Stays DEFAULT until onCreate parses the config argument; it decides which single extra item
     * setupItems appends.
     */
    private var config: ShareType = ShareType.DEFAULT
    
    // Views
    private lateinit var binding: LayoutBaseShareV2Binding
    /**
     * Assigned from the binding in onCreateView, so they are null before the view exists.
     */
    private var recyclerView: RecyclerView? = null
    private var closeButton: ImageView? = null
    
    // Adapter
    private val adapter = MultiTypeAdapter()
    /**
     * Caller-supplied items from setItems, placed after the three chat channels and before the
     * config item.
     */
    private val items = mutableListOf<ShareItem>()
    
    // Permission
    private val permissionHelper by lazy {
        // Lazy, but forced in onCreate so it is created during the fragment's creation rather than
        // on the first tap.
        PermissionHelper(
            this@ShareDialog,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    
    // Callback
    private var listener: ShareCallback? = null

    companion object {
        /**
         * These two values choose how share() and the copy item treat the data. For any other
         * shareType, taps only notify the listener.
         */
        const val TYPE_LINK = "type_link"
        const val TYPE_IMAGE = "type_image"
        
        private const val ARG_SHARE_TYPE = "share_type"
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"
        private const val ARG_MSG = "msg"
        private const val ARG_IMAGE_URL = "image_url"
        private const val ARG_CONFIG = "config"

        /**
         * Arguments go into a Bundle so they are restored if the fragment is recreated. A null
         * config makes onCreate fall back to ShareType.DEFAULT.
         */
        fun create(
            title: String,
            url: String,
            msg: String,
            imageUrl: String,
            shareType: String,
            config: String? = null
        ): ShareDialog {
            return ShareDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_SHARE_TYPE, shareType)
                    putString(ARG_TITLE, title)
                    putString(ARG_URL, url)
                    putString(ARG_MSG, msg)
                    putString(ARG_IMAGE_URL, imageUrl)
                    putString(ARG_CONFIG, config)
                }
            }
        }

        /**
         * Same as create with no config, so the dialog shows no extra item.
         */
        fun newInstance(title: String, url: String, msg: String, imageUrl: String, shareType: String) =
            create(title, url, msg, imageUrl, shareType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareType = arguments?.getString(ARG_SHARE_TYPE) ?: ""
        title = arguments?.getString(ARG_TITLE) ?: ""
        url = arguments?.getString(ARG_URL) ?: ""
        msg = arguments?.getString(ARG_MSG) ?: ""
        imageUrl = arguments?.getString(ARG_IMAGE_URL) ?: ""
        // When no config was stored, DEFAULT's own value is parsed.
        config = ShareType.fromValue(arguments?.getString(ARG_CONFIG) ?: ShareType.DEFAULT.value)
        // Initialize permission helper early
        permissionHelper
        
        // Preload image if needed
        if (TYPE_IMAGE == shareType) {
            // Starts fetching the image early for image shares, ahead of the later loads in
            // share() and saveToGallery().
            Glide.with(requireContext())
                .load(imageUrl)
                .preload()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window can be null here; the safe calls then skip removing the dim behind the sheet.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        
        // binding is lateinit and is read in setupDismissAreas, so it must be inflated here before
        // onViewCreated runs.
        binding = LayoutBaseShareV2Binding.inflate(inflater, container, false)
        recyclerView = binding.shareContent.operationList
        closeButton = binding.shareContent.shareClose
        
        useBackgroundBlur()
        
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Setup RecyclerView as a 4-column grid
        recyclerView?.apply {
            // The span count of 4 must match the % 4 and / 4 used in onBind to compute column and
            // row.
            layoutManager = GridLayoutManager(this@ShareDialog.context, 4, GridLayoutManager.VERTICAL, false)
            adapter = this@ShareDialog.adapter
        }
        
        // Register binder for ShareItem
        adapter.registerBinder(ShareItem::class, object : VariableBindingAdapter<ShareItem>(R.layout.item_base_share_v2, 0) {
            override fun onBind(holder: BindingViewHolder, data: ShareItem) {
                super.onBind(holder, data)
                val binding = holder.binding
                // For example, position 5 gives col 1 and row 1, so the duration is 50 + 300 + 100
                // = 450 ms, while position 0 gets 300 ms.
                val col = holder.layoutPosition % 4
                val row = holder.layoutPosition / 4
                // Only layouts that inflate to ImageTextItemBinding get their icon, name,
                // animation and click set.
                if (binding is ImageTextItemBinding) {
                    val itemBinding = binding
                    itemBinding.root.apply {
                        val animation: Animation = AnimationUtils.loadAnimation(
                            this@ShareDialog.context,
                            R.anim.item_fade_in_anim
                        )
                        // Longer duration for later items gives a staggered effect
                        animation.duration = col * 50L + 300L + row * 100L
                        animation.interpolator = ElasticInterpolator()
                        this.animation = animation
                    }
                    itemBinding.chooseIcon.setImageDrawable(data.icon)
                    itemBinding.chooseName.text = data.name
                    
                    // The tap on the icon, not the whole cell, runs the item's action.
                    itemBinding.chooseIcon.setTimeLimitClickListener {
                        data.action.onClick(this)
                    }
                }
            }
        })
        
        // Setup dismiss listeners
        setupDismissAreas()
        
        // Setup items
        setupItems()
    }

    /**
     * The order is WeChat, Moments, QQ, then custom items, then the config item. For example, two
     * custom items with WITH_SAVE_GALLERY give six entries, filling one full row and half of the
     * next. This runs only when the view is created, so later setItems calls do not change the
     * grid.
     */
    private fun setupItems() {
        val itemList = ShareItemList()
        
        // Add default items
        itemList.add(createWxItem()) // WeChat
        itemList.add(createPyqItem()) // Moments
        itemList.add(createQqItem()) // QQ
        
        // Add custom items
        itemList.addAll(items)
        when (config) {
            ShareType.WITH_SAVE_GALLERY -> itemList.add(createSaveItem())
            ShareType.WITH_FEEDBACK -> itemList.add(createReportItem())
            ShareType.DEFAULT -> {}
        }
        
        val newList = itemList.toList()
        adapter.setItems(newList)
        adapter.notifyItemRangeInserted(0, newList.size)
    }

    /**
     * Both paths use dismissAllowingStateLoss, which does not throw if the host's state has
     * already been saved.
     */
    private fun setupDismissAreas() {
        // The close button is optional
        closeButton?.setTimeLimitClickListener {
            dismissAllowingStateLoss()
        }
        
        // Tapping the dismiss area closes the dialog
        binding.dismissArea.setTimeLimitClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Public so callers can pass it through setItems. It copies the url for link shares and the
     * imageUrl for image shares, notifies the listener for any type, and leaves the dialog open.
     */
    fun createCopyLinkItem(): ShareItem {
        val icon = getDrawable(R.drawable.ic_copy_link)

        return ShareItem(icon, getResString(R.string.copy_link)) { view ->
            listener?.onResult("copy")
            when (shareType) {
                TYPE_LINK -> ClipboardHelper.copyToClipboard(url ?: "")
                TYPE_IMAGE -> ClipboardHelper.copyToClipboard(imageUrl ?: "")
            }
        }
    }

    /**
     * Notifies the listener with "report", then routes to "feedback" without dismissing the
     * dialog.
     */
    fun createReportItem(): ShareItem {
        return ShareItem(
            getDrawable(R.drawable.ic_report_icon),
            getResString(R.string.report)
        ) {
            listener?.onResult("report")
            openFeedback()
        }
    }

    /**
     * Reports "saveImage" to the listener before the permission check, so the listener hears about
     * it even if saving never happens.
     */
    fun createSaveItem(): ShareItem {
        val icon = getDrawable(R.drawable.ic_save_gallery)

        return ShareItem(icon, getResString(R.string.save_gallery)) { view ->
            listener?.onResult("saveImage")
            saveToGallery()
        }
    }


    /**
     * Platform 3 is the QQ code that showShareResult checks. The dialog is dismissed once share()
     * returns.
     */
    private fun createQqItem(): ShareItem {
        return ShareItem(
            getDrawable(R.drawable.ic_share_qq),
            getResString(R.string.QQ)
        ) {
            launchTask(uiContext) {
                share(3)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Platform 1 is the WeChat friend channel in showShareResult's mapping.
     */
    private fun createWxItem(): ShareItem {
        return ShareItem(
            getDrawable(R.drawable.ic_share_wechat),
            getResString(R.string.wx_friend)
        ) {
            launchTask(uiContext) {
                share(1)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Platform 2 is the Moments channel, which showShareResult treats as WeChat.
     */
    private fun createPyqItem(): ShareItem {
        return ShareItem(
            getDrawable(R.drawable.ic_share_pyq),
            getResString(R.string.friend_circle)
        ) {
            launchTask(uiContext) {
                share(2)
                dismissAllowingStateLoss()
            }
        }
    }
    

    /**
     * The listener receives short string tags: "copy", "report", "saveImage", or a channel name.
     */
    fun setListener(listener: ShareCallback?) {
        this.listener = listener
    }

    /**
     * Replaces, rather than appends to, any earlier custom items. It takes effect only if called
     * before onViewCreated.
     */
    fun setItems(items: List<ShareItem>) {
        this.items.clear()
        this.items.addAll(items)
    }


    private fun openFeedback() {
        DMRouter.getInstance().build("feedback").jump()
    }

    /**
     * Runs in its own task: it checks permission, loads the bitmap, then saves it and shows a
     * toast in another task. If the context is gone or the load fails, nothing is saved and no
     * message is shown.
     */
    private fun saveToGallery() {
        launchTask {
            if (checkPermission()){
                val ctx = context ?: return@launchTask
                Glide.with(ctx).asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            this@ShareDialog.launchTask {
                                PhotoUtils.saveBitmapToAlbum(resource)
                                ToastUtils.showToast(getResString(R.string.save_success))
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }

        }
    }

    /**
     * Status 3 means the target app is missing and shows a toast for its platform, for example
     * platform 2 with status 3 shows the WeChat message. Status 0 shows a generic failure toast,
     * and any other status is only logged. from is used only in the log.
     */
    private fun showShareResult(from: Int, status: Int, platform: Int) {
        Logger.info("Share","shared result channel:$from status:$status")
        if (status == 3) {
            // The target app is not installed: 1 and 2 are WeChat channels, 3 is QQ
            if (platform == 1 || platform == 2) {
                showToast(getResString(R.string.not_install_wx))
            } else if (platform == 3) {
                showToast(getResString(R.string.not_install_qq))
            }
        } else if (status == 0) {
            showToast(getResString(R.string.share_fail))
        }
    }

    /**
     * The listener first gets the channel name, or "app" when getChannelName returns null, before
     * any sharing starts.
     */
    private suspend fun share(platform: Int) {
        // Report the chosen channel to the listener
        listener?.onResult(getChannelName(platform) ?: "app")

        when (shareType) {
            // Link shares pass all four fields straight to ShareHelper with no image bytes.
            TYPE_LINK -> ShareHelper.getInstance().share(
                ReportData(title, msg, url, imageUrl),
                platform
            ) { from, state -> showShareResult(from, state, platform) }

            TYPE_IMAGE -> {
                // Built without imageUrl. Its getKey() and getValue() supply the first and third
                // arguments of imageData in the bitmap callback.
                val reportData = ReportData(title, msg, url)
                
                if (checkPermission())
                    // If permission is denied, nothing is shared. If the context is null, the
                    // return leaves share() itself without sharing.
                    Glide.with(context ?: return)
                        .asBitmap()
                        .load(imageUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                Logger.debug("BaseShareDialogV2","onLoadFailed $imageUrl")
                            }
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val imageData = ReportData(reportData.getKey(), msg, reportData.getValue(), imageUrl)
                                val baos = ByteArrayOutputStream()
                                // The bitmap is encoded as JPEG at quality 70 into memory, and
                                // those bytes become imageData.data.
                                resource.compress(Bitmap.CompressFormat.JPEG, 70, baos)
                                imageData.data = baos.toByteArray()
                                imageData.isEnabled = true
                                ShareHelper.getInstance().share(
                                    imageData,
                                    platform
                                ) { from, state -> showShareResult(from, state, platform) }
                            }
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
            }
        }
    }


    /**
     * Returns true when the helper reports the storage permission as granted. Otherwise it shows
     * the explanation dialog and returns false. requireContext throws if the fragment is no longer
     * attached.
     */
    private suspend fun checkPermission(): Boolean {
        if (permissionHelper.checkPermission(
                requireContext(),
                childFragmentManager,
                false
            )
        ) {
            return true
        } else {
            showCancelPermissionDialog(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getResString(R.string.need_permission_to_save),
                childFragmentManager
            )
        }
        return false
    }
}
