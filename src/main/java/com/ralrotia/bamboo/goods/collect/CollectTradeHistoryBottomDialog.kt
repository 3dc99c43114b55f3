/*
 * Shows a bottom dialog that lists the trade history of one collect order. Launcher.show stores
 * the order id and uid in the arguments. onViewCreated reads them back, wires the list and the
 * LiveData observer, then starts loadTrades under a loading indicator, which asks the view model
 * for the history. Each historyLiveData emission replaces the observable items list, and its list
 * callback updates the adapter. Tapping an avatar or nickname opens a user profile, but only for
 * users whose status is Normal.
 */
package com.ralrotia.bamboo.goods.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.databinding.DialogCollectTradeHistoryBinding
import com.ralrotia.bamboo.databinding.ProfileItemBinding
import com.ralrotia.bamboo.goods.collect.detail.CollectDetailViewModel
import com.ralrotia.bamboo.goods.collect.manager.CollectTradeHistory
import com.ralrotia.bamboo.imagesize.ScreenWidth
import com.ralrotia.bamboo.util.ext.formatTwoDecimals
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.ralrotia.bamboo.util.ext.loadImageRes
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.bamboo.util.ext.thumbnailUrlForType
import com.ralrotia.core_lib.coroutine.ext.launchWithLoading
import com.ralrotia.mutableadapter_databinding.AdapterListCallback
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.ralrotia.route.DMRouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bamboo.R
import common.user.comm.CommZtBaseUser
import app.list.MultiTypeAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectTradeHistoryBottomDialog : Hilt_CollectTradeHistoryBottomDialog() {

  private val viewModel: CollectDetailViewModel by viewModels()
  private var recyclerView: RecyclerView? = null
  private var refreshLayout: SmartRefreshLayout? = null
  private var closeIcon: ImageView? = null
  private var orderId: Long = 0
  private var selfUid: Long = 0

  private val adapter = MultiTypeAdapter()
  private val items = ObservableArrayList<CollectTradeHistory>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The view references are copied into nullable fields, and root is returned from inside apply,
    // so the binding object itself is not kept.
    DialogCollectTradeHistoryBinding.inflate(inflater, container, false).apply {
      this@CollectTradeHistoryBottomDialog.recyclerView = recyclerView
      this@CollectTradeHistoryBottomDialog.refreshLayout = refreshLayout
      this@CollectTradeHistoryBottomDialog.closeIcon = backImage
      return root
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Arguments are read before loading starts, because loadTrades sends orderId and selfUid.
    // setupViews also attaches the history observer before the request is launched.
    readArguments()
    setupViews()
    launchWithLoading(loadingContext) { loadTrades() }
  }

  private suspend fun loadTrades() {
    viewModel.getCollectHistory(orderId, selfUid)
  }

  private fun readArguments() {
    // Bundle.getLong returns 0 for a missing key, so 0 results both from a missing key and,
    // through the elvis operator, from a null arguments bundle.
    orderId = arguments?.getLong("key_collect_order_id") ?: 0
    selfUid = arguments?.getLong("self_uid") ?: 0
  }

  private fun setupViews() {
    // The callback forwards every change to items on to the adapter, so later clear and addAll
    // calls redraw the list without an explicit notify.
    items.addOnListChangedCallback(AdapterListCallback<CollectTradeHistory>(adapter))
    adapter.setItems(items)
    refreshLayout?.setEnableRefresh(false)
    recyclerView?.adapter = adapter
    recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    adapter.registerBinder(
        CollectTradeHistory::class,
        object : VariableBindingAdapter<CollectTradeHistory>(R.layout.item_trade_history, 0) {
          override fun onBind(holder: BindingViewHolder, data: CollectTradeHistory) {
            super.onBind(holder, data)
            (holder.binding as? ProfileItemBinding)?.apply {
              icon.loadImageRes(
                  data.headerUrl.thumbnailUrlForType(ScreenWidth.SMALL_ICON_WIDTH),
                  R.drawable.img_defaultavatar)
              content.text = data.nickname
              desc.text = data.purchaseTime
              // A visible price such as 12.5 is formatted to "12.50" and inserted into
              // trade_price_text. A hidden price clears the text, which also stops a recycled row
              // from showing a stale value.
              if (!data.hiddenPrice) {
                price.text = getFormattedString(R.string.trade_price_text, data.price.formatTwoDecimals())
              } else {
                price.text = ""
              }
              icon.setOnClickListener { openUserProfile(data) }
              content.setOnClickListener { openUserProfile(data) }
            }
          }
        })

    // The close icon goes through the time-limited listener. dismissAllowingStateLoss avoids the
    // exception that dismiss throws once the fragment state has already been saved.
    closeIcon?.run { setTimeLimitClickListener { dismissAllowingStateLoss() } }

    // Refresh and load-more are both disabled, so the list comes only from the single request made
    // in onViewCreated.
    refreshLayout?.setEnableLoadMore(false)
    refreshLayout?.setEnableAutoLoadMore(false)
    // Each emission replaces the contents of items, and the list callback passes the change on to
    // the adapter.
    viewModel.historyLiveData.observe(viewLifecycleOwner, Observer { t ->
      items.clear()
      items.addAll(t)
    })
  }

  private fun openUserProfile(data: CollectTradeHistory) {
    // For any status other than Normal, the tap does nothing.
    when (data.userStatus) {
      CommZtBaseUser.UserStatus.Normal ->
          DMRouter.getInstance()
              .build("user_profile")
              .withValue("visit_uid", data.uid)
              .jump()
      else -> {}
    }
  }

  /**
   * The argument keys written here must match the ones readArguments reads. A mismatch would
   * silently load order 0.
   */
  companion object Launcher {
    fun show(orderId: Long, uid: Long, fm: FragmentManager) {
      val bottomDialog =
          CollectTradeHistoryBottomDialog().apply {
            arguments =
                Bundle().apply {
                  putLong("key_collect_order_id", orderId)
                  putLong("self_uid", uid)
                }
          }
      bottomDialog.showSingle(fm, "CollectTradeHistoryBottomDialog")
    }
  }
}
