/*
 * Shows a collected item's detail screen as a vertical two-page pager (header page, then detail
 * page), with a bottom operation menu and title-bar actions. onCreate reads the intent extras,
 * builds the pager, wires its callbacks and then starts observing the view models. requestData
 * asks the collect view model to load the item by order or by goods id. Each detail result it
 * emits fills the cached detail, NFT and owner fields, requests share data and rebuilds the menu.
 * As the page changes, the menu's last slot switches between jumping to the detail page and going
 * back to the top. A load failure swaps the pager for an error page whose reload button retries.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralrotia.bamboo.component.FragmentListAdapter
import com.ralrotia.bamboo.databinding.ActivityCollectDetailBinding
import com.ralrotia.bamboo.databinding.ErrorPageBinding
import com.ralrotia.bamboo.fragment.CollectHeaderFragment
import com.ralrotia.bamboo.goods.collect.OperationItem
import com.ralrotia.bamboo.goods.collect.OperationMenu
import com.ralrotia.bamboo.goods.collect.manager.CollectGoodsDetailInfo
import com.ralrotia.bamboo.goods.collect.manager.CollectOwnerInfo
import com.ralrotia.bamboo.goods.collect.manager.GoodsNftInfo
import com.ralrotia.bamboo.goods.collect.manager.isAllowDeal
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailInfo
import com.ralrotia.bamboo.goods.present.NFTPresentViewModel
import com.ralrotia.bamboo.goods.present.PresentConditionDialog
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.share.ShareCallback
import com.ralrotia.bamboo.share.ShareDialog
import com.ralrotia.bamboo.share.ShareGoodsFragment
import com.ralrotia.bamboo.share.ShareViewModel
import com.ralrotia.bamboo.util.DownloadProxy
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.ShareHelper
import com.ralrotia.bamboo.util.StatusBarHelper
import com.ralrotia.bamboo.util.checkPermission
import com.ralrotia.bamboo.util.ext.getString as getResString
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.core_lib.ext.coroutine.launch
import com.ralrotia.groupx.user.manager.isCurrentUser
import com.ralrotia.route.DMRouteUri
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xplan.zz.goods.mvp.MvpZzGoods

@DMRouteUri(host = "collectdetail")
@AndroidEntryPoint
class CollectDetailActivity : Hilt_CollectDetailActivity() {

    /**
     * These keys name the intent extras read in initData and the fragment arguments built in
     * setupViewPager; KEY_IS_GUEST is only read from the intent.
     */
    companion object {
        private const val KEY_GOODS_ID = "goods_id"
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_USER_ID = "userId"
        private const val KEY_IS_GUEST = "isGuest"
    }

    private val collectViewModel: CollectDetailViewModel by viewModels()
    private val shareViewModel: ShareViewModel by viewModels()
    private val presentViewModel: NFTPresentViewModel by viewModels()

    /**
     * Zero means the id was not given, because requestData chooses its load path by comparing
     * orderId and goodsId with 0. isGuest defaults to true when the extra is missing, which
     * selects the shorter guest menu.
     */
    private var goodsId = 0L
    private var orderId = 0L
    private var userId = 0L
    private var isGuest = true
    /**
     * Holds the last page reported by onPageSelected. It starts at 0 to match the pager's first
     * page, so the initial selection of page 0 does not call addTabOperation.
     */
    private var selectedTab = 0

    /**
     * These three are copied from each collectLiveData emission in observeData and stay null until
     * the first load, so every reader falls back to an empty string or zero.
     */
    private var goodsDetailInfo: GoodsDetailInfo? = null
    private var nftInfo: GoodsNftInfo? = null
    private var collectOwnerInfo: CollectOwnerInfo? = null

    /**
     * buildOperationItems rebuilds this list in full on each detail emission; addTabOperation
     * relies on the last entry being the detail/back-to-top slot.
     */
    private val operationItems = mutableListOf<OperationItem>()
    private var operationAdapter: OperationMenu? = null

    private val storagePermission by lazy {
        PermissionHelper(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Holds the divider fade that is running, so a new fade or onDestroy can cancel it; it returns
     * to null when that fade ends.
     */
    private var divideAnimator: ObjectAnimator? = null
    /**
     * Keeps the title-bar icon from being added twice, since openNftDetail can emit again after
     * every detail emission calls requestShareInfo.
     */
    private var moreIconAdded = false
    /**
     * Inflated on first use only; its reload button reruns requestData, which hides this page
     * again before loading.
     */
    private val errorBinding: ErrorPageBinding by lazy {
        ErrorPageBinding.inflate(layoutInflater).also { errorBinding ->
            errorBinding.viewReloadClick.setTimeLimitClickListener {
                requestData()
            }
        }
    }

    private lateinit var binding: ActivityCollectDetailBinding

    /**
     * Lazy because it needs binding, which is only assigned in onCreate; the first dispatched
     * touch creates it.
     */
    private val moveDownCloseCase: CollectMoveDownCloseCase by lazy {
        CollectMoveDownCloseCase(this, binding) {
            finish()
        }
    }

    /**
     * Starts empty; setupViewPager fills it with exactly two fragments.
     */
    private val pagerAdapter: FragmentListAdapter by lazy {
        FragmentListAdapter(supportFragmentManager, lifecycle, ArrayList())
    }

    /**
     * The non-short-circuit `or` passes every event to the swipe-down handler, even one that super
     * already consumed; the event counts as handled if either side handled it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev) or moveDownCloseCase.onTouchEvent(ev)
    }

    override fun finish() {
        super.finish()
        // Matches the slide-in transition set in onCreate, so the screen fades out toward the
        // bottom on every finish, including the one made by the swipe-down gesture.
        overridePendingTransition(0, R.anim.fade_out_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in_from_bottom, R.anim.fade_out)
        binding = ActivityCollectDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化权限检查
        storagePermission
        // initData must run before setupViews because it attaches the pager adapter. observeData
        // runs last because it starts the first load.
        initData()
        setupViews()
        observeData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any divider fade still running, so it does not keep animating a view of a
        // destroyed activity.
        divideAnimator?.cancel()
    }

    private fun initData() {
        goodsId = intent.getLongExtra(KEY_GOODS_ID, 0)
        orderId = intent.getLongExtra(KEY_ORDER_ID, 0)
        userId = intent.getLongExtra(KEY_USER_ID, 0)
        isGuest = intent.getBooleanExtra(KEY_IS_GUEST, true)

        // The pager is built here because its fragments take the ids that were just read.
        setupViewPager()
    }

    private fun setupViews() {
        setupTitleBar()
        setupViewPagerCallback()
    }

    private fun setupTitleBar() {
        with(binding.titleBar) {
            addLeftIcon(listener = { onBackPressed() })
            // Top padding equal to the status bar height pushes the title bar's icons below the
            // status bar.
            setPadding(0, StatusBarHelper.getStatusBarHeight(this@CollectDetailActivity), 0, 0)
        }
    }


    /**
     * Both pages get the same goods, order and user ids; the guest flag is not passed on. The list
     * is cleared first, so a repeated call still leaves exactly two pages, matching
     * notifyItemRangeInserted(0, 2).
     */
    private fun setupViewPager() {
        val headerFragment = CollectHeaderFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_GOODS_ID, goodsId)
                putLong(KEY_ORDER_ID, orderId)
                putLong(KEY_USER_ID, userId)
            }
        }

        val detailFragment = CollectDetailFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_GOODS_ID, goodsId)
                putLong(KEY_ORDER_ID, orderId)
                putLong(KEY_USER_ID, userId)
            }
        }

        pagerAdapter.apply {
            fragments.clear()
            fragments.add(0, headerFragment)
            fragments.add(1, detailFragment)
        }

        binding.viewPager.adapter = pagerAdapter
        pagerAdapter.notifyItemRangeInserted(0, 2)
    }

    /**
     * A guest gets share and detail. An owner gets, in this order: download, donate when
     * presenting is enabled, experience when the h5 url is non-empty, share and detail, which is
     * three to five items. Detail is always last because addTabOperation replaces that slot, and
     * each call creates a new OperationMenu.
     */
    private fun buildOperationItems() {
        operationItems.clear()

        if (isGuest) {
            operationItems.add(OperationItem(R.drawable.ic_collect_share, getResString(R.string.share)) {
                showShareDialog()
            })
            operationItems.add(OperationItem(R.drawable.ic_collect_detail, getResString(R.string.detail)) {
                showDetailPage()
            })
        } else {
            operationItems.add(OperationItem(R.drawable.ic_collect_download, getResString(R.string.download)) {
                downloadRes()
            })

            if (presentViewModel.isPresentEnabled()) {
                operationItems.add(OperationItem(R.drawable.ic_donate, getResString(R.string.donate)) {
                    toPresentNft()
                })
            }

            // Read when the menu is built, so the experience entry follows the detail state
            // current at that rebuild.
            val detailState = collectViewModel.collectLiveData.value
            if (detailState != null && detailState.detailInfo.resInfo.h5url.isNotEmpty()) {
                operationItems.add(OperationItem(
                    R.drawable.ic_collect_experence,
                    getResString(R.string.experience),
                    ExperienceClickListener(
                        detailState = detailState,
                        activity = this
                    )
                ))
            }

            operationItems.add(OperationItem(R.drawable.ic_collect_share, getResString(R.string.share)) {
                showShareDialog()
            })

            operationItems.add(OperationItem(R.drawable.ic_collect_detail, getResString(R.string.detail)) {
                showDetailPage()
            })
        }

        operationAdapter = OperationMenu(binding.operationList, operationItems, operationItems.size)
    }

    /**
     * Keeps the detail state from when the menu was built. On click it first reports a description
     * click with the goods and sku ids as strings and content type h5, then opens the h5 url
     * through openWebDetail.
     */
    private class ExperienceClickListener(
        private val detailState: CollectGoodsDetailInfo,
        private val activity: CollectDetailActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.reportDescriptionClick(
                spuId = detailState.detailInfo.baseInfo.goodsId.toString(),
                skuId = detailState.detailInfo.baseInfo.skuId.toString(),
                contentType = "h5"
            )
            activity.openWebDetail(detailState.detailInfo.resInfo.h5url)
        }
    }


    private fun setupViewPagerCallback() {
        // Turns off child clipping on the pager's internal RecyclerView so page content can draw
        // outside its own page bounds.
        binding.viewPager.children.forEach {
            if (it is RecyclerView) {
                it.clipChildren = false
            }
        }
        // A limit of 2 keeps both pages attached while the user scrolls between them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The early return skips replacing the menu slot again when the page already
                // selected is reported once more.
                if (selectedTab == position) return
                selectedTab = position
                addTabOperation(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The divider fades out as soon as a drag starts and fades back in only when the
                // pager settles on page 0; settling on page 1 fades it to 0. Other states, such as
                // settling, leave it unchanged.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        animateDivide(binding.viewPager.currentItem == 0)
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        animateDivide(false)
                    }
                }
            }
        })
    }

    private fun animateDivide(show: Boolean) {
        divideAnimator?.cancel()
        // The fade starts from the current alpha, so an interrupted fade carries on from where it
        // stopped. For example, a fade-out cancelled at 0.4 is followed by a fade-in from 0.4 to
        // 1.
        val animator = ObjectAnimator.ofFloat(binding.viewDivide, "alpha", binding.viewDivide.alpha, if(show) 1f else 0f).also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Cancelling an Animator also ends it, so the old fade cancelled above clears
                    // this field before the new animator is assigned below.
                    divideAnimator = null
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
        animator.start()
        divideAnimator = animator
    }

    /**
     * The list is empty until the first load, so this returns early then. Page 0 puts "detail" (go
     * to page 1) in the last slot, and page 1 puts "back to top" there; no other position exists
     * with two pages.
     */
    private fun addTabOperation(position: Int) {
        if (operationItems.isEmpty()) return
        val pos = operationItems.size - 1
        if (position == 0) {
            operationAdapter?.replaceItem(
                OperationItem(R.drawable.ic_collect_detail, getResString(R.string.detail)) {
                    showDetailPage()
                },
                pos
            )
        } else if (1 == position) {
            operationAdapter?.replaceItem(
                OperationItem(R.drawable.ic_back_top, getResString(R.string.back_top)) {
                    showFirstPage()
                },
                pos
            )
        }
    }

    /**
     * Each jump also asks the view model to refresh, and that result comes back through
     * collectLiveData, which rebuilds the menu.
     */
    private fun showDetailPage() {
        binding.viewPager.setCurrentItem(1, true)
        collectViewModel.requestRefresh()
    }

    private fun showFirstPage() {
        binding.viewPager.setCurrentItem(0, true)
        collectViewModel.requestRefresh()
    }

    private fun observeData() {
        collectViewModel.collectLiveData.observe(this) {
            goodsDetailInfo = it.detailInfo
            nftInfo = it.nftInfo
            collectOwnerInfo = it.ownerInfo

            // Each emission asks for share data for its NFT id, so openNftDetail may emit several
            // times.
            requestShareInfo(it.nftInfo.id)

            buildOperationItems()
        }
        shareViewModel.openNftDetail.observe(this) { it ?: return@observe
            if (moreIconAdded) return@observe
            moreIconAdded = true
            binding.titleBar.addRightIcon(R.drawable.ic_icon_detail_more) { _ ->
                ShareDialog.create(
                    title = it.title,
                    url = it.linkUrl,
                    msg = it.desc,
                    imageUrl = it.picUrl,
                    shareType = "type_link"
                ).apply {
                    // An owner gets a copy-link item and a guest gets a report item.
                    setItems(if (!isGuest) listOf(createCopyLinkItem()) else listOf(createReportItem()))
                    setListener(object : ShareCallback {
                        override fun onResult(channel: String) {
                            // Falls back to 0 when no detail has loaded yet.
                            val spuId = goodsDetailInfo?.baseInfo?.goodsId ?: 0L
                            ReportProxy.reportEvent("share_click", mapOf("share_id" to ShareHelper.getInstance().generateShareId(), "share_type" to "collection", "share_type_id" to spuId.toString(), "channel" to channel))
                        }
                    })
                    showDialog(this@CollectDetailActivity.supportFragmentManager)
                }
            }
        }
        requestData()
    }

    private fun requestData() {
        // Any error thrown by the load block shows the error page instead of the pager.
        launch(
            uiContext,
            errorEvent = { _, _ ->
                showErrorView()
            }
        ) {
            hideErrorView()
            // The path depends on the ids. An order id with the current user loads that user's
            // order. An order id with another user loads the public view for that user. Otherwise
            // the goods id is used, so orderId 0 and goodsId 42 gives updateCollectDetail(42).
            // With every id at 0, no request is made.
            if (orderId != 0L && isCurrentUser(userId)) {
                collectViewModel.updateCollectDetailInfoByOrder(orderId)
            } else if (orderId != 0L && !isCurrentUser(userId)) {
                collectViewModel.updateOpenCollectDetailInfoByOrder(orderId, userId)
            } else if(goodsId != 0L) {
                collectViewModel.updateCollectDetail(goodsId)
            }
        }
    }

    private fun requestShareInfo(nftId: Long) {
        shareViewModel.updateOpenNFTShareDetail(nftId, userId)
    }

    private fun showShareDialog() {
        // Each value falls back to an empty string or 0, so the share sheet can open before the
        // first load finishes.
        val previewUrl = goodsDetailInfo?.resInfo?.previewUrl ?: ""
        val goodsName = goodsDetailInfo?.baseInfo?.goodsName ?: ""
        val nftId = nftInfo?.nftId ?: ""
        val headImgUrl = collectOwnerInfo?.headerImg ?: ""
        val issueLevel = goodsDetailInfo?.levelInfo?.detailImgUrl ?: ""
        val nickname = collectOwnerInfo?.nickName ?: ""
        val id = nftInfo?.id ?: 0
        val mallId = goodsDetailInfo?.baseInfo?.goodsId ?: 0
        val sharedUrl = goodsDetailInfo?.sharedUrl ?: ""
        val ownerId = collectOwnerInfo?.uid ?: 0
        val chainName = nftInfo?.chainName ?: ""
        ShareGoodsFragment.show(
            fragmentManager = supportFragmentManager,
            coverUrl = previewUrl,
            goodsName = goodsName,
            nftId = nftId,
            badgeUrl = issueLevel,
            ownerAvatar = headImgUrl,
            ownerName = nickname,
            nftNumId = id,
            templateId = mallId,
            sharedUrl = sharedUrl,
            ownerId = ownerId,
            chainName = chainName
        )
    }

    private fun downloadRes() {
        launch(loadingContext, loadingText = getResString(R.string.downloading_now)) {
            // The download continues only when storage permission is granted; otherwise the
            // coroutine ends without saving.
            val isGranted = storagePermission.checkPermission(
                this@CollectDetailActivity,
                supportFragmentManager,
                true
            )
            if (isGranted) {
                val url = getCoverUrl()
                // Kinds other than image or video give an empty url, so nothing is saved.
                if (url.isEmpty()) return@launch
                // The goods name plus the current time in milliseconds gives each repeated
                // download of the same item a different file name.
                val fileName = "${goodsDetailInfo?.baseInfo?.goodsName ?: ""}${System.currentTimeMillis()}"
                // The save runs on the IO dispatcher while the loading context shows the
                // downloading text.
                withContext(Dispatchers.IO) {
                    DownloadProxy().saveImageToGallery(
                        url, fileName, this@CollectDetailActivity
                    )
                }
            }
        }
    }

    private fun toPresentNft() {
        launch(uiContext) {
            val detailState = collectViewModel.collectLiveData.value
            val presentType = detailState?.presentType
            // Presenting needs a loaded state whose presentType allows a deal; in every other case
            // the condition dialog is shown instead.
            if (detailState != null && presentType != null && presentType.isAllowDeal()) {
                presentViewModel.toPresentNFT(
                    nftId = nftInfo?.id ?: 0,
                    goodsId = goodsDetailInfo?.baseInfo?.goodsId ?: 0,
                    skuId = goodsDetailInfo?.baseInfo?.skuId ?: 0
                )
            } else {
                PresentConditionDialog().showSingle(supportFragmentManager)
            }
        }
    }

    private fun getCoverUrl(): String {
        // Image goods use their first image url and video goods their first video url. A missing
        // detail maps to UNRECOGNIZED, and an empty url list gives null; both end up as "".
        return when (goodsDetailInfo?.resInfo?.kind ?: MvpZzGoods.ZZGoodsKind.UNRECOGNIZED) {
            MvpZzGoods.ZZGoodsKind.TYPE_IMG -> goodsDetailInfo?.resInfo?.imgUrls?.getOrNull(0)
            MvpZzGoods.ZZGoodsKind.TYPE_VIDEO -> goodsDetailInfo?.resInfo?.videoUrls?.getOrNull(0)
            else -> ""
        } ?: ""
    }

    private fun showErrorView() {
        gone(binding.viewPager)
        gone(binding.operationList)
        // The page is added only once, so later failures reuse the view that is already attached.
        // MATCH_CONSTRAINT with all four edges tied to the parent makes it fill the root.
        if (errorBinding.root.parent == null) {
            (binding.root as? ViewGroup)?.addView(
                errorBinding.root,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
        }
    }

    /**
     * Called at the start of every load, including the first one, when no error page has been
     * added yet.
     */
    private fun hideErrorView() {
        visible(binding.viewPager)
        visible(binding.operationList)
        (binding.root as? ViewGroup)?.removeView(errorBinding.root)
    }



    private fun openWebDetail(url: String) {
        // Adds nftId, goodsId and skuId to the given url after '&', so the url should already
        // carry a query part; any missing value becomes 0.
        val openUrl = "$url&nftId=${nftInfo?.nftId ?: 0L}&goodsId=${goodsDetailInfo?.baseInfo?.goodsId ?: 0L}&skuId=${goodsDetailInfo?.baseInfo?.skuId ?: 0L}"
        DMRouter.getInstance()
            .build("webview")
            .withValue("url", openUrl)
            .jump()
    }

    /**
     * enter_from is always reported as my_page, whichever way the screen was opened.
     */
    private fun reportDescriptionClick(spuId: String, skuId: String, contentType: String) {
        ReportProxy.reportEvent("collection_description_detail_click", mapOf(
            "spu_id" to spuId,
            "sku_id" to skuId,
            "content_type" to contentType,
            "enter_from" to "my_page"))
    }
}
