/*
 * Shows the collected message list and a background image taken from the user profile. The view
 * model's observable dataList is bound to a MultiTypeAdapter, and a property callback reloads the
 * background whenever the URL field changes. Loads start on view creation, on pull-to-refresh and
 * when scrolling reaches the end, each through launchSafely with the toast context. Both observers
 * are attached in onViewCreated and detached in onDestroyView, so they live only as long as the
 * view.
 */
package com.ralrotia.bamboo.goods.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotia.bamboo.component.ListItemRegistry
import com.ralrotia.bamboo.component.LoadMoreScrollListener
import com.ralrotia.bamboo.component.PullRefreshTracker
import com.ralrotia.bamboo.databinding.FragmentCollectMessageBinding
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.loadImage
import com.ralrotia.core_lib.coroutine.ext.launchSafely
import app.list.MultiTypeAdapter
import com.ralrotia.mutableadapter_databinding.AdapterListCallback
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectMessageFragment : Hilt_CollectMessageFragment() {
    /**
     * Set in onCreateView and read by every later view callback, including the background
     * callback.
     */
    private lateinit var binding: FragmentCollectMessageBinding

    private val collectMessageViewModel by viewModels<CollectMessageViewModel>()

    private val adapter = MultiTypeAdapter()
    /**
     * Attached to dataList in onViewCreated so list changes reach the adapter, and detached in
     * onDestroyView.
     */
    private val dataListCallback = AdapterListCallback<Any>(adapter)

    /**
     * Kept so onDestroyView can remove this exact instance; it captures binding, while the field
     * it watches is reached through the view model and outlives the view.
     */
    private var serverFieldCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * This goes to the view model's loadMore, which calls the controller's refresh; onRefresh then
     * marks the received presents read.
     */
    suspend fun loadMessages() {
        collectMessageViewModel.loadMore()
        collectMessageViewModel.onRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCollectMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.addLeftIcon(listener = { requireActivity().finish() })
        binding.titleBar.setMiddleText(com.ralrotia.bamboo.util.ext.getString(R.string.collect_message_title))

        // Loads the current URL right away, because the callback below only fires on later
        // changes; a null value is loaded as an empty string.
        binding.ivBackground.loadImage(collectMessageViewModel.getServerField().get() ?: "")
        val serverCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.ivBackground.loadImage(collectMessageViewModel.getServerField().get() ?: "")
            }
        }
        serverFieldCallback = serverCallback
        collectMessageViewModel.getServerField().addOnPropertyChangedCallback(serverCallback)

        binding.recyclerMessage.setPadding(0, 0, 0, BOTTOM_PADDING)
        binding.recyclerMessage.layoutManager = LinearLayoutManager(requireContext())
        // Message rows bind CollectMessageViewData into item_collect_message through binding
        // variable id 1; dataList holds Any, so every item class placed in it needs a binder, and
        // further ones are registered through ListItemRegistry.
        adapter.registerBinder(CollectMessageViewData::class, VariableBindingAdapter<CollectMessageViewData>(R.layout.item_collect_message, 1))
        ListItemRegistry.registerListItems(adapter)
        // The adapter gets the same list instance the view model's load controller fills, so it
        // shows existing items before the change callback is attached.
        adapter.setItems(collectMessageViewModel.dataList)
        binding.recyclerMessage.adapter = adapter
        collectMessageViewModel.dataList.addOnListChangedCallback(dataListCallback)

        binding.refreshLayout.setOnRefreshListener {
            // finishRefresh is passed as asyncBlock so the pull indicator is ended by the launch
            // rather than inside loadMessages.
            launchSafely(toastContext, asyncBlock = { binding.refreshLayout.finishRefresh() }) {
                loadMessages()
            }
        }
        // The layout's own paging is off; the scroll listener below fetches next pages through
        // refreshList, which calls the controller's loadMore.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerMessage.addOnScrollListener(
            LoadMoreScrollListener {
                launchSafely(toastContext) { collectMessageViewModel.refreshList() }
            }
        )
        binding.refreshLayout.setOnMultiListener(PullRefreshTracker())
        // First load, using the same path as pull-to-refresh but without a refresh indicator to
        // finish.
        launchSafely(toastContext) { loadMessages() }
    }

    override fun onDestroyView() {
        // Both observers are removed before super so the view model's list and the profile field
        // keep no reference to this view's binding.
        serverFieldCallback?.let { collectMessageViewModel.getServerField().removeOnPropertyChangedCallback(it) }
        serverFieldCallback = null
        collectMessageViewModel.dataList.removeOnListChangedCallback(dataListCallback)
        super.onDestroyView()
    }

    companion object {
        /**
         * 30 dp converted to pixels once, when the companion is initialized.
         */
        private val BOTTOM_PADDING = 30.dpToPxInt()
    }
}
