/*
 * Shows one goods item as a single scrolling list with a buy button, sharing and a purchase flow.
 * The id pair comes from saved state or arguments and is sent to GoodsDetailViewModel; its
 * LiveData results are turned into six ObservableArrayLists. Each list is bound to its own
 * MultiTypeAdapter through AdapterListCallback, and a ConcatAdapter shows them in a fixed order. A
 * buy tap goes through showBuyDialog, tryToBuy and buyImpl on DealViewModel. That path ends in a
 * success dialog plus a delayed refresh, or in an error dialog that can retry. The detailInfo,
 * skuInfo and enterFrom fields are shared between the observers, the reporting methods and the buy
 * path.
 */
package com.ralrotia.bamboo.goods.detail

import android.os.Bundle
import app.list.MultiTypeAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.component.SimpleTitleBar
import com.ralrotia.bamboo.databinding.FragmentGoodsDetailBinding
import com.ralrotia.bamboo.error.ExceptionReporter
import com.ralrotia.bamboo.error.PayResultReporter
import com.ralrotia.bamboo.goods.collect.manager.toExchangeName
import com.ralrotia.bamboo.goods.deal.DealViewModel
import com.ralrotia.bamboo.goods.detail.decoration.TagAwareDividerDecoration
import com.ralrotia.bamboo.goods.detail.itembinder.BaseInfoBinder
import com.ralrotia.bamboo.goods.detail.itembinder.BrandInfoBinder
import com.ralrotia.bamboo.goods.detail.itembinder.BrandInfoUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsBaseInfoBean
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsDetailInfoBinder
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsDetailInfoUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsImageDescBinder
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsImageDescUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentBuyInfoBinder
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentPurchaseUiBeanV2
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsTagInfoBinder
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsTagUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsVideoDescInfoItemBinder
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsVideoDescUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.VideoViewHolder
import com.ralrotia.bamboo.goods.detail.manager.CommonButtonAction
import com.ralrotia.bamboo.goods.detail.manager.GoodsButtonInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsSaleDetailInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsPreviewType
import com.ralrotia.bamboo.goods.detail.manager.JumpButtonAction
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeSuccessDialog
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeSuccessViewData
import com.ralrotia.bamboo.pay.PayResultInfo
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.router.RouterHelper
import com.ralrotia.bamboo.share.ShareCallback
import com.ralrotia.bamboo.share.ShareDialog
import com.ralrotia.bamboo.util.ShareHelper
import com.ralrotia.bamboo.util.showToast
import com.ralrotia.bamboo.util.ext.ClickInterval
import com.ralrotia.bamboo.util.ext.getCode
import com.ralrotia.bamboo.util.ext.getDrawable
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.getFailMsg
import com.ralrotia.bamboo.util.ext.getResString
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.loadBlurImageUrl
import com.ralrotia.bamboo.util.ext.setSharedClickListener
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.bamboo.util.ext.thumbnailUrl
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CodeException
import com.ralrotia.core_lib.coroutine.ext.launch
import com.ralrotia.mutableadapter_databinding.AdapterListCallback
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsDetailFragment : HiltGoodsDetailFragment() {

  /**
   * Created once per fragment instance. The detail observer sets its goodsItem before adding the
   * header bean, so the binder has the preview info when the header row binds.
   */
  private val lazyItemBinder by lazy {
    BaseInfoBinder(this, lifecycleOwner = this)
  }
  private lateinit var recyclerView: RecyclerView
  private lateinit var buyView: TextView
  private lateinit var titleBar: SimpleTitleBar
  private lateinit var placeholder: ImageView

  /**
   * The id fields stay 0 until readArguments runs in onViewCreated. The share URL, the purchase
   * dialogs and requestData all read them.
   */
  private var goodsId: Long = 0L
  private var skuId: Long = 0L
  /**
   * Set on every detail emission, even when the list is not rebuilt. Null until the first load,
   * which onResume uses to skip enterPage.
   */
  private var detailInfo: GoodsSaleDetailInfo? = null
  private var skuInfo: GoodsButtonInfo? = null
  /**
   * The field names do not match their element types. For example, recentBuyerItems holds
   * GoodsTagUiBean and tagItems holds GoodsRecentPurchaseUiBeanV2. The pairing with adapters is
   * fixed in registerAdapters.
   */
  private val headerItems = ObservableArrayList<GoodsBaseInfoBean>()
  private val recentBuyerItems = ObservableArrayList<GoodsTagUiBean>()
  private val descItems = ObservableArrayList<BrandInfoUiBean>()
  private val tagItems = ObservableArrayList<GoodsRecentPurchaseUiBeanV2>()
  private val shopItems = ObservableArrayList<GoodsDetailInfoUiBean>()
  private val descAdapterItems = ObservableArrayList<Any>()
  /**
   * The adapters and lists are fields, so they outlive the view. This flag stops a recreated view
   * from attaching a second list callback or registering binders again.
   */
  private var adaptersRegistered = false

  private val concatAdapter = ConcatAdapter()
  //load error view
  private val recommendAdapter = LoadErrorAdapter()
  /**
   * Holds the header section. Any VideoViewHolder resumes playback when attached to the window and
   * pauses when detached, so scrolling it off screen stops the video.
   */
  private val videoAdapter = object : MultiTypeAdapter() {
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
      super.onViewAttachedToWindow(holder)
      if (holder is VideoViewHolder) {
        holder.resumePlayback()
      }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
      super.onViewDetachedFromWindow(holder)
      if (holder is VideoViewHolder) {
        holder.pausePlayback()
      }
    }
  }
  private val recentBuyAdapter = MultiTypeAdapter()
  private val infoAdapter = MultiTypeAdapter()
  private val shopAdapter = MultiTypeAdapter()
  private val tagAdapter = MultiTypeAdapter()

  /**
   * Holds the image and video description rows. Video rows resume only if paused and pause only if
   * playing, following the holder as it scrolls in and out.
   */
  private val descAdapter = object : MultiTypeAdapter() {
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
      super.onViewAttachedToWindow(holder)
      if (holder is GoodsVideoDescInfoItemBinder.ViewHolder) {
        holder.resumeIfPaused()
      }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
      super.onViewDetachedFromWindow(holder)
      if (holder is GoodsVideoDescInfoItemBinder.ViewHolder) {
        holder.pauseIfPlaying()
      }
    }
  }

  /**
   * Passing { this } as the owner scopes all three ViewModels to this fragment rather than to the
   * activity.
   */
  private val dealViewModel: DealViewModel by viewModels({ this })
  private val goodsDetailViewModel: GoodsDetailViewModel by viewModels({ this })
  private val shareViewModel: GoodsShareViewModel by viewModels({ this })

  // 按钮防重复点击间隔
  private val countdown = ClickInterval(interval = 3_000L)

  /**
   * 购买操作的入口来源，用于上报
   */
  private var enterFrom: String = "homepage"

  override fun getPageName(): String {
    return "collection_detail_page"
  }

  override fun isReportEnabled(): Boolean {
    return false
  }

  /**
   * A missing value becomes the string "null", because toString on a null Long yields "null".
   * Before the first load, every field reads that way.
   */
  override fun getEnterPageParam(): Map<String, String> {
    return mapOf(
      REPORT_KEY_GOODS_ID to detailInfo?.baseInfo?.goodsId.toString(),
      REPORT_KEY_SKU_ID to detailInfo?.baseInfo?.skuId.toString(),
      REPORT_KEY_STOCK_NUM to detailInfo?.baseInfo?.remainStock.toString(),
      REPORT_KEY_PRODUCT_TYPE to goodsDetailViewModel.detailStateLiveData.value?.goodsDetailInfo?.buttonInfo?.exchangeType.toExchangeName(),
    )
  }

  /**
   * Only keeps references to the views. Lists and adapters are wired later in onViewCreated, once
   * the arguments have been read.
   */
  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentGoodsDetailBinding.inflate(inflater, container, false)
    recyclerView = binding.detail
    buyView = binding.btnBuy
    titleBar = binding.titleBar
    placeholder = binding.placeHolder
    binding.viewModel = goodsDetailViewModel
    return binding.root
  }

  /**
   * exitPage runs on every pause, but enterPage on resume waits until detailInfo has loaded. The
   * first enterPage comes from the detail observer when the list is first built.
   */
  override fun onPause() {
    super.onPause()
    exitPage()
  }

  override fun onResume() {
    super.onResume()
    if (detailInfo != null) {
      enterPage()
    }
  }

  /**
   * Lets readArguments prefer these values over the arguments after the fragment is recreated.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putLong(KEY_GOODS_ID, goodsId)
    outState.putLong(KEY_SKU_ID, skuId)
  }

  /**
   * 注册 [RecyclerView] 中需要的 Adapter
   */
  private fun registerAdapters() {
    // The guard must come before the callbacks are added. Otherwise each list would notify its
    // adapter once per registration.
    if (adaptersRegistered) {
      return
    }
    adaptersRegistered = true
    // Each block follows the same order. The list-change callback is attached so that clear and
    // add calls notify the adapter, the list is given as the adapter's items, and a binder is
    // registered for the element class.
    headerItems.addOnListChangedCallback(AdapterListCallback<GoodsBaseInfoBean>(videoAdapter))
    videoAdapter.setItems(headerItems)
    videoAdapter.registerBinder(GoodsBaseInfoBean::class, lazyItemBinder)

    recentBuyerItems.addOnListChangedCallback(AdapterListCallback<GoodsTagUiBean>(recentBuyAdapter))
    recentBuyAdapter.setItems(recentBuyerItems)
    recentBuyAdapter.registerBinder(GoodsTagUiBean::class, GoodsTagInfoBinder())

    descItems.addOnListChangedCallback(AdapterListCallback<BrandInfoUiBean>(infoAdapter))
    infoAdapter.setItems(descItems)
    infoAdapter.registerBinder(BrandInfoUiBean::class, BrandInfoBinder())

    tagItems.addOnListChangedCallback(AdapterListCallback<GoodsRecentPurchaseUiBeanV2>(tagAdapter))
    tagAdapter.setItems(tagItems)
    tagAdapter.registerBinder(GoodsRecentPurchaseUiBeanV2::class, GoodsRecentBuyInfoBinder())

    shopItems.addOnListChangedCallback(AdapterListCallback<GoodsDetailInfoUiBean>(shopAdapter))
    shopAdapter.setItems(shopItems)
    shopAdapter.registerBinder(GoodsDetailInfoUiBean::class, GoodsDetailInfoBinder())

    // This list is typed Any because it mixes image and video beans. Each needs its own binder, or
    // that row type has nothing to render it.
    descAdapterItems.addOnListChangedCallback(AdapterListCallback<Any>(descAdapter))
    descAdapter.setItems(descAdapterItems)
    descAdapter.registerBinder(GoodsImageDescUiBean::class, GoodsImageDescBinder())
    descAdapter.registerBinder(GoodsVideoDescUiBean::class, GoodsVideoDescInfoItemBinder(this))
  }

  private fun setupTitleBar() {
    titleBar.replaceLeftIcon(listener = object : View.OnClickListener {
      override fun onClick(v: View?) {
        requireActivity().onBackPressed()
      }
    })
    // The share tap builds the dialog from whatever detailInfo holds at tap time. Before load, the
    // name and image fall back to empty strings, but the ids are still used.
    titleBar.replaceRightIcon(
      R.drawable.ic_icon_detail_more, listener = object : View.OnClickListener {
        override fun onClick(v: View?) {
          val goodsName = detailInfo?.baseInfo?.goodsName.orEmpty()
          val goodsUrl = "${shareViewModel.getShareUrl()}&goodsId=$goodsId&skuId=$skuId"
          // The first image is turned into a 540 by 540 thumbnail URL. Glide preloads it below,
          // warming its cache before the dialog asks for the same URL.
          val imageUrl =
            detailInfo?.resInfo?.imgUrls?.firstOrNull().orEmpty().thumbnailUrl(540, 540, false, 75)
          val context = context
          if (context != null) {
            com.bumptech.glide.Glide.with(context).load(imageUrl).preload()
          }
          val dialog = ShareDialog.newInstance(
            goodsName,
            goodsUrl,
            getResString(R.string.come_from_bamboo),
            imageUrl,
            "type_link"
          )
          // The report fires with the channel the dialog passes back. The share id is generated at
          // report time, and the type id joins the two ids, e.g. goods 12 and sku 34 give "12_34".
          dialog.setListener(object : ShareCallback {
            override fun onResult(channel: String) {
              ReportProxy.reportEvent(
                event = EVENT_SHARE_CLICK, data = mapOf(
                  REPORT_KEY_SHARE_ID to ShareHelper.instance.generateShareId(),
                  REPORT_KEY_SHARE_TYPE to REPORT_SHARE_TYPE_GOODS,
                  REPORT_KEY_SHARE_TYPE_ID to "${goodsId}_$skuId",
                  REPORT_KEY_SHARE_CHANNEL to channel
                )
              )
            }
          })
          // Replaces the dialog's default items with just copy-link and report.
          dialog.setItems(listOf(dialog.createCopyLinkItem(), dialog.createReportItem()))
          dialog.showDialog(childFragmentManager)
        }
      })
  }

  private fun setupRecyclerView() {
    // Adapters are registered before the ConcatAdapter is attached. The addAdapter calls below
    // then fix the section order: header, tag, brand, recent purchase, media description, shop
    // details.
    recyclerView.layoutManager = LinearLayoutManager(requireContext())
    registerAdapters()
    recyclerView.adapter = concatAdapter
    // A 15 dp inset is applied on both sides of each divider drawn by the decoration.
    recyclerView.addItemDecoration(
      TagAwareDividerDecoration(requireContext()).apply {
        setDrawable(getDrawable(R.drawable.bg_goods_detail_item_divider))
        setInsets(15.dpToPxInt(), 15.dpToPxInt())
      }
    )
    // Item animations are turned off. The observers clear and re-add whole sections on every
    // refresh, so rows would otherwise animate each time.
    recyclerView.itemAnimator = null
    concatAdapter.addAdapter(videoAdapter)
    concatAdapter.addAdapter(recentBuyAdapter)
    concatAdapter.addAdapter(infoAdapter)
    concatAdapter.addAdapter(tagAdapter)
    concatAdapter.addAdapter(descAdapter)
    concatAdapter.addAdapter(shopAdapter)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run first, because requestData at the end of observeViewModels reads goodsId and skuId.
    readArguments(savedInstanceState)
    setupTitleBar()
    setupRecyclerView()
    observeViewModels()
  }

  private fun observeViewModels() {
    // Called before the first detail request, so the deal side can prepare before any buy tap.
    dealViewModel.preloadDeal(requireActivity())
    // The stock and sale state drive only the button; its boolean result is not used here.
    goodsDetailViewModel.viewStateLiveData.observe(
      viewLifecycleOwner, { d ->
        updateBuyButton(d.remainStock, d.isSale)
      })
    // detailInfo and skuInfo are always updated. The list is rebuilt only when shouldRefreshList
    // is set, so a state-only emission leaves the rows as they are.
    goodsDetailViewModel.detailStateLiveData.observe(
      viewLifecycleOwner,
      {
        detailInfo = it.goodsDetailInfo
        skuInfo = it.goodsDetailInfo.buttonInfo
        if (!it.shouldRefreshList) {
          return@observe
        }
        lazyItemBinder.goodsItem = it.goodsDetailInfo.baseInfo.previewInfo
        enterPage()
        // Each section is cleared and given one bean. For example, the header gets a single
        // GoodsBaseInfoBean, so the ConcatAdapter shows one row per section here.
        headerItems.clear()
        // Null skuInfo flags fall back to showing the price and banner but hiding the remain-stock
        // line. The enterFrom lambda reads the field when called, so it sees later changes from
        // tryToBuy.
        headerItems.add(
          GoodsBaseInfoBean(
            detailInfo?.baseInfo,
            detailInfo?.levelInfo,
            detailInfo?.resInfo,
            isGroupPriceVisible = skuInfo?.hidePrice?.not() ?: true,
            isRemainStockVisible = skuInfo?.hasRemainStock ?: false,
            isBannerVisible = skuInfo?.hiddenPurchaseExperience?.not() ?: true,
            lastEnterFrom = { enterFrom }
          )
        )
        val tagInfo = detailInfo?.tagInfo
        recentBuyerItems.clear()
        recentBuyerItems.add(
          GoodsTagUiBean(
            tagInfo, {
              // The dialog gets a fresh ArrayList copy of the tags, or an empty one when tagInfo
              // or its list is null.
              GoodsBrandProtectDialog.show(
                ArrayList(tagInfo?.tagsInfo ?: emptyList()),
                childFragmentManager
              )
            }
          )
        )
        descItems.clear()
        descItems.add(BrandInfoUiBean(detailInfo?.brandInfo))
        shopItems.clear()
        shopItems.add(
          GoodsDetailInfoUiBean(
            detailInfo?.baseInfo?.goodsNo.orEmpty(),
            detailInfo?.releaseInfo, detailInfo?.brandInfo
          )
        )
        // Media rows are rebuilt from the same detailInfo just assigned above.
        buildDescItems()
        // The blurred placeholder uses the first image, or an empty string when the list is null
        // or empty.
        val imageUrl = it.goodsDetailInfo.resInfo.imgUrls?.let { str ->
          if (str.isNotEmpty()) {
            str.first()
          } else {
            ""
          }
        } ?: ""
        placeholder.loadBlurImageUrl(imageUrl)
      })

    // A null wrapper leaves the current rows untouched. A wrapper with no infos clears the section
    // and so hides it.
    goodsDetailViewModel.recentBuyInfoLiveData.observe(viewLifecycleOwner) { wrapper ->
      if (wrapper == null) {
        return@observe
      }
      tagItems.clear()
      if (wrapper.infos.isNotEmpty()) {
        tagItems.add(
          GoodsRecentPurchaseUiBeanV2(
            wrapper,
            object : View.OnClickListener {
              override fun onClick(v: View) {
                reportRecentBuyerListClick()
                GoodsRecentPurchaseBottomDialog.show(
                  wrapper.title,
                  goodsId,
                  skuId,
                  childFragmentManager
                )
              }
            })
        )
      }
    }
    // The request starts after all observers are attached, so the first result is not missed.
    requestData()
  }


  private fun requestData() {
    // On failure the load-error adapter is appended below the existing sections and the buy button
    // is hidden. The error is not rethrown.
    launch(uiContext, exceptionBlock = { _, _ ->
      concatAdapter.addAdapter(recommendAdapter)
      buyView.gone()
    }) {
      goodsDetailViewModel.getGoodsDetail(
        goodsId,
        skuId
      )
    }
  }

  private fun readArguments(savedInstanceState: Bundle?) {
    // Bundle.getLong returns 0 for a missing key, so once a saved bundle exists it wins even
    // without the key. Arguments are used only when there is no saved bundle, and 0 only when
    // there are neither.
    goodsId = savedInstanceState?.getLong(KEY_GOODS_ID) ?: arguments?.getLong(KEY_GOODS_ID) ?: 0L
    skuId = savedInstanceState?.getLong(KEY_SKU_ID) ?: arguments?.getLong(KEY_SKU_ID) ?: 0L
  }

  /**
   * 更新商品购买按钮状态
   * @param remainStock 剩余库存
   * @param isSale 是否在售
   * @return 是否可购买
   */
  private fun updateBuyButton(remainStock: Int, isSale: Boolean) =
    (remainStock > 0).also {
      if (!isSale) {
        showNoSaleState()
      } else if (it) {
        showBuyableState()
      } else {
        showSoldOut()
      }
    }.run {
      remainStock > 0 && isSale
    }

  /**
   * 显示不在售状态
   */
  private fun showNoSaleState() {
    buyView.alpha = 0.6f
    buyView.isEnabled = false
    // The server text is used when present, otherwise the default string resource.
    val text = skuInfo?.noSaleText ?: getString(R.string.no_sale_default_text)
    buyView.text = text
  }

  /**
   * 显示商品已卖完状态
   */
  private fun showSoldOut() {
    buyView.text = getResString(R.string.sold_out)
    buyView.isEnabled = false
    buyView.alpha = 0.6f
  }

  /**
   * 显示可购买状态
   */
  private fun showBuyableState() {
    buyView.alpha = 1f
    buyView.isEnabled = true
    // The listener is set each time this state is entered. It is throttled through the shared
    // countdown interval.
    buyView.setSharedClickListener(countdown) {
      showBuyDialog()
    }
    // Falls back to the default label when the text is null or empty.
    buyView.text = skuInfo?.text.orEmpty().ifEmpty { getResString(R.string.buy_goods_right) }

  }

  /**
   * 处理购买按钮点击
   */
  private fun showBuyDialog() {
    // Reads the latest detail state, and does nothing if none has arrived yet.
    val state = goodsDetailViewModel.detailStateLiveData.value ?: return
    // Only the two known action types act. Any other action type shows a toast asking the user to
    // update.
    when (val action = state.goodsDetailInfo.buttonInfo.action) {
      is CommonButtonAction -> {
        tryToBuy(state, false)
      }

      is JumpButtonAction -> {
        RouterHelper.openUrl(action.jump)
      }

      else -> {
        showToast(getResString(R.string.please_update_version))
      }
    }
  }

  /**
   * 尝试购买商品
   */
  private fun tryToBuy(state: GoodsDetailNotifyInfo, isPayAgain: Boolean = false) {
    // Runs under a loading indicator. On failure, the order id is taken only when the exception is
    // a CodeException carrying PayResultInfo. The error is reported through both ReportProxy and
    // PayResultReporter, then the error dialog is shown and the ViewModel checks the code.
    launch(loadingContext, loadingText = getResString(R.string.pay_loading), exceptionBlock = { _, e ->
      val payData = (e as? CodeException)?.data as? PayResultInfo
      val orderId = payData?.orderId.orEmpty()
      val code = e.getCode()?.toString().orEmpty()
      val msg = e.getFailMsg().orEmpty()
      val param = mapOf(
        "PL" to "ANDROID",
        "code" to code,
        "msg" to msg,
        "orderId" to orderId,
        "sku_id" to state.goodsDetailInfo.baseInfo.skuId.toString()
      )
      ReportProxy.reportEvent("pay_result_event", param)
      val report = PayResultReporter()
      report.report(param)
      handlePayError(e, state)
      goodsDetailViewModel.checkErrorCode(e)
    }) {
      // The click is reported before the login check, so it is counted even when buying is cut
      // short.
      reportPurchaseClick(isPayAgain)
      val fromCache = dealViewModel.checkLogin()
      // A non-empty result from checkLogin is kept as the new enterFrom and ends this attempt
      // without buying. An empty result proceeds to buyImpl.
      if (fromCache.isNotEmpty()) {
        enterFrom = fromCache
        return@launch
      }
      buyImpl(state)
    }
  }

  /**
   * 上报购买按钮点击事件
   */
  private fun reportPurchaseClick(isPayAgain: Boolean) {
    val goodsId = detailInfo?.baseInfo?.goodsId
    val skuId = detailInfo?.baseInfo?.skuId
    val stockNum = detailInfo?.baseInfo?.remainStock
    // This local shadows the enterFrom field and holds the exchange-type name, reported as the
    // product type. The field, reached through this.enterFrom, is the enter-from value unless the
    // call is a retry.
    val enterFrom = goodsDetailViewModel.detailStateLiveData.value?.goodsDetailInfo?.buttonInfo?.exchangeType.toExchangeName()
    val param = mapOf(
      REPORT_KEY_GOODS_ID to goodsId.toString(),
      REPORT_KEY_SKU_ID to skuId.toString(),
      REPORT_KEY_STOCK_NUM to stockNum.toString(),
      REPORT_KEY_ENTER_FROM to if (isPayAgain) ENTER_FROM_TRY_AGAIN else this.enterFrom,
      REPORT_KEY_PRODUCT_TYPE to enterFrom,
    )
    ReportProxy.reportEvent(EVENT_PURCHASE_CLICK, param)
  }

  /**
   * 上报最近购买列表点击事件
   */
  private fun reportRecentBuyerListClick() {
    val param = mapOf(
      REPORT_KEY_GOODS_ID to detailInfo?.baseInfo?.goodsId.toString(),
      REPORT_KEY_SKU_ID to detailInfo?.baseInfo?.skuId.toString(),
    )
    ReportProxy.reportEvent(EVENT_RECENT_BUYER_LIST_CLICK, param)
  }

  /**
   * 处理支付错误
   */

  private fun handlePayError(e: Exception, state: GoodsDetailNotifyInfo) {
    try {
      // A null code is treated as 0. Unhandled codes get a two-button dialog whose right button
      // retries with isPayAgain set. Other codes get a single acknowledge button.
      if (dealViewModel.isUnhandledErrorCode(e.getCode() ?: 0)) {
        val dialogFragment: CenterCommonDialog = CenterCommonDialog.build(
          title = getString(R.string.pay_err_title),
          content = e.getFailMsg() ?: getString(R.string.pay_err_content),
          leftText = getString(R.string.cancel),
          rightText = getString(R.string.pay_again),
          rightClickListener = {
            tryToBuy(state, true)
          },
          rightThrottle = countdown
        )
        // Both branches use the "buy_err" tag with showSingle.
        dialogFragment.showSingle(childFragmentManager, "buy_err")

      } else {
        val dialogFragment: CenterCommonDialog = CenterCommonDialog.build(
          title = getString(R.string.pay_err_title),
          content = e.getFailMsg() ?: getString(R.string.pay_err_content),
          rightText = getString(R.string.i_know),
        )
        dialogFragment.showSingle(childFragmentManager, "buy_err")
      }
    } catch (err: Exception) {
      Logger.d("GoodsDetailFragment", "pay fail err :${err.localizedMessage} isAdd:$isAdded")
      ExceptionReporter(err.toString(), "pay fail").report(emptyMap())

    }
  }

  /**
   * goodsId comes from the field but skuId from the passed state. The exchange type's number is
   * sent to buyGoods.
   */
  private suspend fun buyImpl(state: GoodsDetailNotifyInfo) {
    val type = state.goodsDetailInfo.buttonInfo.exchangeType
    val result = dealViewModel.buyGoods(
      requireActivity(),
      goodsId,
      state.goodsDetailInfo.baseInfo.skuId,
      type.number
    )
    // This report is sent for every result, success or not, with the status as the code and an
    // empty message.
    val param = mapOf(
      "PL" to "ANDROID",
      "code" to result.status.toString(),
      "msg" to "",
      "orderId" to result.orderId,
      "sku_id" to state.goodsDetailInfo.baseInfo.skuId.toString()
    )
    ReportProxy.reportEvent("pay_result_event", param)
    if (result.isSuccess()) {
      // Showing the dialog may fail if the fragment is detached. refreshAllDelay sits outside this
      // try, so the page refreshes even when the dialog cannot be shown.
      try {
        val dialogFragment: GoodsExchangeSuccessDialog =
          GoodsExchangeSuccessDialog.newInstance(
            GoodsExchangeSuccessViewData(
              title = getString(R.string.buy_goods_success_title),
              previewUrl = detailInfo?.resInfo?.getPreviewImageUrl().orEmpty(),
              orderId = result.orderId,
              goodsName = detailInfo?.baseInfo?.goodsName.orEmpty(),
              productType = type.toExchangeName(),
              isConfigPayPanel = detailInfo?.buttonInfo?.isConfigPayPanel == true
            )
          )
        dialogFragment.showSingle(childFragmentManager, "buy_success")
      } catch (e: Exception) {
        Logger.d("GoodsDetailFragment", "pay success err :${e.localizedMessage} isAdd:$isAdded")
        ExceptionReporter(e.toString(), "pay success").report(emptyMap())
      }
      goodsDetailViewModel.refreshAllDelay()
    }
  }

  /**
   * One row per media entry, in server order. Entries of any other type become an image bean with
   * an empty URL, so the row count still matches the media count. Null medias give no rows.
   */
  private fun buildDescItems() {
    descAdapterItems.clear()
    descAdapterItems.addAll(
      detailInfo?.detailMediaInfo?.medias?.map {
        when (it.type) {
          GoodsPreviewType.IMAGE -> {
            GoodsImageDescUiBean(it.url)
          }

          GoodsPreviewType.VIDEO -> {
            GoodsVideoDescUiBean(it.url)
          }

          else -> {
            GoodsImageDescUiBean("")
          }
        }
      } ?: emptyList()
    )
  }

  companion object {
    /**
     * These keys are shared by the arguments and the saved-instance bundle that readArguments
     * reads.
     */
    private const val KEY_GOODS_ID = "goods_id"
    private const val KEY_SKU_ID = "skuId"

    private const val EVENT_PURCHASE_CLICK = "purchase_click"
    private const val EVENT_RECENT_BUYER_LIST_CLICK = "recent_buyer_list_click"
    /**
     * The goods id is reported under the spu_id key.
     */
    private const val REPORT_KEY_GOODS_ID = "spu_id"
    private const val REPORT_KEY_SKU_ID = "sku_id"
    private const val REPORT_KEY_STOCK_NUM = "stock_num"
    private const val REPORT_KEY_PRODUCT_TYPE = "product_type"
    private const val REPORT_KEY_ENTER_FROM = "enter_from"
    private const val ENTER_FROM_TRY_AGAIN = "try_again"

    private const val EVENT_SHARE_CLICK = "share_click"
    private const val REPORT_KEY_SHARE_ID = "share_id"
    private const val REPORT_KEY_SHARE_TYPE = "share_type"
    private const val REPORT_KEY_SHARE_TYPE_ID = "share_type_id"
    private const val REPORT_KEY_SHARE_CHANNEL = "channel"
    private const val REPORT_SHARE_TYPE_GOODS = "goods"
  }
}
