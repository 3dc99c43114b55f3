/*
 * Shows a wallet's chain entries in a list, each carrying a callback that copies the wallet
 * address to the clipboard if the address is non-empty. The list is taken from saved state on
 * recreation, otherwise from the activity's intent, and failing both is fetched by the "uid"
 * intent extra through the view model. walletList is shared state: initData fills it,
 * populateAdapter renders it and onSaveInstanceState stores it under "walletList" so a recreated
 * fragment skips the fetch.
 */
package com.ralrotia.bamboo.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.MultiTypeAdapter
import com.ralrotia.bamboo.databinding.FragmentWalletDetailBinding
import com.ralrotia.bamboo.util.ClipboardHelper
import com.ralrotia.core_lib.coroutine.launch
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment() {
    private lateinit var binding: FragmentWalletDetailBinding

    private val viewModel by viewModels<WalletViewModel>()

    private val adapter = MultiTypeAdapter()

    private var walletList: WalletList? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_detail, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-null list is saved, so a recreated fragment without this key falls through to
        // the uid fetch.
        walletList?.let { outState.putParcelable("walletList", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must run first because populateAdapter relies on the registered binder and the
        // attached adapter.
        initViews()
        initData(savedInstanceState)
    }

    private fun initViews() {
        binding.titleBar.addLeftIcon { requireActivity().finish() }

        binding.recyclerWallet.layoutManager = LinearLayoutManager(requireContext())
        // 1 is the data-binding variable id of the item layout
        adapter.registerBinder(WalletChainInfo::class, VariableBindingAdapter<WalletChainInfo>(R.layout.item_wallet_chain_info, 1))
        binding.recyclerWallet.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData(bundle: Bundle?) {
        walletList = if (bundle == null) {
            requireActivity().intent.getParcelableExtra("walletList")
        }
        else {
            bundle.getParcelable("walletList")
        }

        populateAdapter()

        if (walletList == null) {
            // A missing uid reads as 0, which fails the check below and closes the activity.
            val uid = requireActivity().intent.getLongExtra("uid", 0)
            if (uid > 0) {
                // The fetched list replaces walletList, and populateAdapter runs again to show it.
                launch(uiContext) {
                    walletList = viewModel.fetchWalletList(uid)
                    populateAdapter()
                }
            } else {
                requireActivity().finish()
            }
        }
    }

    private fun populateAdapter() {
        // A null list leaves the adapter's current items untouched.
        walletList?.let {
            val items = mutableListOf<WalletChainInfo>()
            it.wallets.forEach { info ->
                items.add(
                    WalletChainInfo(
                        info) { if (info.walletAddress.isNotEmpty()) ClipboardHelper.copyToClipboard(info.walletAddress) }
                )
            }

            adapter.setItems(items)
            // The whole item list is replaced, so a full refresh is used.
            adapter.notifyDataSetChanged()
        }

    }
}
