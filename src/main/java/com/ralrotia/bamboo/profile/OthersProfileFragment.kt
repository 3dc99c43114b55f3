/*
 * Shows another user's profile as one grid list: profile header items, then that user's collected
 * goods, then a fixed bottom tip, each from its own adapter joined in a ConcatAdapter. The visited
 * uid comes from saved state or arguments in onViewCreated, before any view model is first
 * touched, because both view model factories read uid when they are created. Observable lists in
 * the view models drive the header and collection adapters through list callbacks, which are
 * attached in initList and detached in onDestroyView. Pull-to-refresh reloads profile and
 * collection in parallel, and share content turns on a share button in the title bar.
 */
package com.ralrotia.bamboo.profile

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrotia.bamboo.component.LoadMoreScrollListener
import com.ralrotia.bamboo.component.SimpleTitleBar
import com.ralrotia.bamboo.component.registerListItems
import com.ralrotia.bamboo.databinding.FragmentOtherProfileBinding
import com.ralrotia.bamboo.goods.collect.CollectSubItemInfo
import com.ralrotia.bamboo.goods.collect.OpenCollectListViewModel
import com.ralrotia.bamboo.goods.collect.manager.isSuccess
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.share.ShareCallback
import com.ralrotia.bamboo.share.ShareDialog
import com.ralrotia.bamboo.share.ShareViewModel
import com.ralrotia.bamboo.user.self.SelfBackgroundController
import com.ralrotia.bamboo.user.self.SelfGoodsAdapter
import com.ralrotia.bamboo.user.self.SelfProfileData
import com.ralrotia.bamboo.user.self.SelfTipItemData
import com.ralrotia.bamboo.user.self.SelfTitleItemData
import com.ralrotia.bamboo.util.ShareHelper
import com.ralrotia.bamboo.util.StatusBarHelper
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.core_lib.coroutine.ext.launch
import com.ralrotia.groupx.user.manager.isCurrentUser
import com.ralrotia.mutableadapter_databinding.AdapterListCallback
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint
import app.list.MultiTypeAdapter
import javax.inject.Inject
import kotlinx.coroutines.joinAll

@AndroidEntryPoint
class OthersProfileFragment : Hilt_UserProfileFragment() {

    /**
     * Visited user id; stays 0 when neither saved state nor arguments carry "visit_uid", and must
     * be read before profileViewModel or collectViewModel is first accessed.
     */
    private var uid: Long = 0

    @Inject
    lateinit var othersProfileAssistedFactory: OthersProfileViewModel.AssistedFactory

    /**
     * The factory lambda runs on first access, so the view model keeps whatever uid held at that
     * moment.
     */
    private val profileViewModel by viewModels<OthersProfileViewModel> {
        OthersProfileViewModel.provideFactory(othersProfileAssistedFactory, uid)
    }

    @Inject
    lateinit var collectListAssistedFactory: OpenCollectListViewModel.AssistedFactory

    private val collectViewModel by viewModels<OpenCollectListViewModel> {
        OpenCollectListViewModel.createFactory(collectListAssistedFactory, uid)
    }

    private val shareViewModel by viewModels<ShareViewModel>()

    private lateinit var binding: FragmentOtherProfileBinding

    private val concatAdapter = ConcatAdapter()
    private val headerAdapter = MultiTypeAdapter()
    private val collectAdapter = MultiTypeAdapter()
    private val bottomTipAdapter = MultiTypeAdapter()
    private val headerListCallback = AdapterListCallback<Any>(headerAdapter)
    private val collectListCallback = AdapterListCallback<Any>(collectAdapter)
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(requireContext(), 2).apply {
            // Collected goods take one column each; headers, titles and tips span the full row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Positions follow the ConcatAdapter order header, collection, tip. Example: 2
                // profile items and 5 collection items give positions 0–1 span 2, positions 2–6
                // map to collection indexes 0–4 (span 1 for CollectSubItemInfo, 2 otherwise), and
                // position 7, the tip, spans 2.
                override fun getSpanSize(position: Int): Int {
                    if (position >= profileViewModel.items.size
                        && position < collectViewModel.items.size + profileViewModel.items.size) {
                        val data = collectViewModel.items.getOrNull(position - profileViewModel.items.size)
                        if (data !is CollectSubItemInfo) {
                            return 2
                        }
                        return 1
                    }
                    return 2
                }
            }
        }
    }

    private fun readArguments(savedInstanceState: Bundle?) {
        // Saved state wins over arguments, so a recreated fragment keeps the uid stored in
        // onSaveInstanceState.
        uid = (savedInstanceState ?: arguments)?.getLong("visit_uid") ?: 0L
    }

    private fun initList() {
        binding.recyclerProfile.apply {
            layoutManager = this@OthersProfileFragment.layoutManager
            adapter = concatAdapter
            // With no animator, list updates from the view models show at once without change
            // animations.
            itemAnimator = null
        }

        headerAdapter.apply {
            registerBinder(SelfProfileData::class, VariableBindingAdapter<SelfProfileData>(R.layout.item_self_header_info, 1))
            registerBinder(SelfTitleItemData::class, VariableBindingAdapter<SelfTitleItemData>(R.layout.item_self_title, 1))
            // Attached before setItems so later changes to the view model list reach the adapter;
            // removed in onDestroyView so a recreated view does not register it twice.
            profileViewModel.items.addOnListChangedCallback(headerListCallback)
            setItems(profileViewModel.items)
        }

        // Adapters are added in the order header, collection, tip, and the span lookup relies on
        // that order to map positions.
        concatAdapter.addAdapter(headerAdapter)

        collectAdapter.apply {
            registerBinder(CollectSubItemInfo::class, SelfGoodsAdapter(false))
            registerListItems(gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
        // When scrolling reaches the end, the collection list is fetched again through refreshAll
        // on the collect view model.
        binding.recyclerProfile.addOnScrollListener(LoadMoreScrollListener {
            launch(toastContext) {
                collectViewModel.refreshAll()
            }
        })
        collectViewModel.items.addOnListChangedCallback(collectListCallback)
        collectAdapter.setItems(collectViewModel.items)

        concatAdapter.addAdapter(collectAdapter)

        bottomTipAdapter.apply {
            registerBinder(SelfTipItemData::class, VariableBindingAdapter<SelfTipItemData>(R.layout.item_self_bottom_tip, 1))
            // A one-item list that is not observed, so the tip stays the same object for the life
            // of the fragment.
            setItems(mutableListOf(profileViewModel.bottomTipItem))
        }
        concatAdapter.addAdapter(bottomTipAdapter)
    }

    private fun initTitleBar() {
        binding.titleBar.apply {
            setContentStartPadding(resources.getDimensionPixelSize(R.dimen.self_page_margin))
            setContentEndPadding(resources.getDimensionPixelSize(R.dimen.self_page_margin))
            addLeftIcon(onClickListener = {
                requireActivity().onBackPressed()
            })
        }
        // Top padding equals the status bar height so the title bar content sits below the status
        // bar.
        binding.titleBar.setPadding(
            0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0
        )
    }

    override fun getPageName(): String {
        // The same fragment serves the current user's own page, so the page name depends on
        // whether uid is the signed-in user.
        return if (uid.isCurrentUser()) {
            "my_page"
        } else {
            "other_page"
        }
    }

    private var title: String? = null
    /**
     * Enter and exit page parameters share this map, both carrying the visited uid as text.
     */
    private fun createRouteParams(): Map<String, String> {
        return mapOf(
            "to_userid" to uid.toString()
        )
    }

    override fun getEnterPageParam(): Map<String, String> {
        return createRouteParams()
    }

    override fun getExitPageParam(): Map<String, String> {
        return createRouteParams()
    }

    private fun initView() {
        binding.refreshLayout.setEnableLoadMore(false)
        // refreshAll suspends until both reloads finish, so the refresh indicator stops only after
        // all data is back.
        binding.refreshLayout.setOnRefreshListener {
            launch {
                refreshAll()
                binding.refreshLayout.finishRefresh()
            }
        }

        initTitleBar()
        initList()

        // Receives the header image source, the list and the root view to drive the page
        // background as the list scrolls.
        SelfBackgroundController(this, profileViewModel.headerUrl, binding.recyclerProfile, binding.root as ViewGroup)

        profileViewModel.nickName.observe(viewLifecycleOwner) {
            title = it ?: ""
        }
    }

    private fun initViewModel() {

        // Every emission is reported first; only a successful status goes on to open the
        // collection detail page with the order, item and visited user ids.
        collectViewModel.listData.observe(viewLifecycleOwner) {
            ReportProxy.reportEvent("collection_click", mapOf("spu_id" to it.skuViewInfo.goodsId.toString(), "action_source" to if (uid.isCurrentUser()) "my_page" else "other_page", "sku_id" to it.skuViewInfo.goodsId.toString()))
            if (!it.status.isSuccess()) {
                return@observe
            }
            DMRouter.getInstance().build("collectdetail")
                .withValue("orderId", it.orderId)
                .withValue("goods_id", it.id)
                .withValue("userId", uid)
                .jump()
        }
        // A null share content is ignored; non-null content puts a share icon on the right of the
        // title bar, whose click opens the dialog with that content.
        shareViewModel.userShareContent.observe(viewLifecycleOwner) { c ->
            c ?: return@observe
            binding.titleBar.replaceRightIcon(R.drawable.icon_share, 0, Rect(SimpleTitleBar.verticalPadding,
                SimpleTitleBar.horizontalPadding,
                0, SimpleTitleBar.horizontalPadding), object : View.OnClickListener {
                override fun onClick(v: View) {
                    val dialog = ShareDialog.newInstance(c.title, c.linkUrl, c.desc, c.picUrl, "type_link").apply {
                        // Visitors can also report the profile; the owner only gets the copy-link item.
                        setItems(if (uid.isCurrentUser()) {
                            arrayListOf(createCopyLinkItem())
                        } else {
                            arrayListOf(createCopyLinkItem(), createReportItem())
                        })
                        setListener(object : ShareCallback {
                            override fun onResult(channel: String) {
                                // Reports the chosen channel with a newly generated share id and
                                // the visited uid.
                                ReportProxy.reportEvent("share_click", mapOf("share_id" to ShareHelper.getInstance().generateShareId(), "share_type" to "homepage", "share_type_id" to uid.toString(), "channel" to channel))
                            }
                        })
                    }
                    dialog.showDialog(childFragmentManager)
                }
            }) }

        // Runs in order: the collection loads first, then share content is requested for the
        // visited uid.
        launch(toastContext) {
            collectViewModel.reload()
            shareViewModel.updateUserShareContent(uid)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key readArguments reads, so the uid survives recreation.
        outState.putLong("visit_uid", uid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentOtherProfileBinding.inflate(inflater, container, false).also {
            // binding is lateinit and is set here before onViewCreated uses it.
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before initView and initViewModel, which first touch the view models and so
        // fix their uid.
        readArguments(savedInstanceState)
        initView()
        initViewModel()
    }

    override fun onDestroyView() {
        // The view models outlive the view, so their lists would otherwise keep these callbacks
        // after the view is gone.
        profileViewModel.items.removeOnListChangedCallback(headerListCallback)
        collectViewModel.items.removeOnListChangedCallback(collectListCallback)
        super.onDestroyView()
    }

    /**
     * Both reloads start at once, and joinAll waits until both jobs have finished.
     */
    suspend fun refreshAll() {
        joinAll(
            launch(toastContext) {
                collectViewModel.reload()
            },
            launch(toastContext) {
                profileViewModel.refreshInfo()
            }
        )
    }

}
