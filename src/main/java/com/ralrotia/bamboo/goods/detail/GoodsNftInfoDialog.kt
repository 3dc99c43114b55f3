/*
 * Bottom dialog showing a collectible's identifiers and chain name, built from a parcelable passed
 * in the arguments. The launcher stores the info under a key, and onCreateView keeps the list and
 * close views. Then onViewCreated reads the info, attaches a vertical list, wires the close
 * button, registers the row binder and binds four rows. Tapping the explanation text of a copyable
 * row puts that row's content on the clipboard.
 */
package com.ralrotia.bamboo.goods.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.util.ClipboardHelper
import com.ralrotia.bamboo.databinding.DialogGoodsNftInfoBinding
import com.ralrotia.bamboo.databinding.TextTripleBinding
import com.ralrotia.bamboo.goods.collect.manager.GoodsNftInfo
import com.ralrotia.bamboo.util.ext.getColor
import com.ralrotia.bamboo.util.ext.getString as getResString
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint
import app.list.MultiTypeAdapter

@AndroidEntryPoint
class GoodsNftInfoDialog : Hilt_GoodsNftInfoDialog() {
    companion object Launcher {
        /**
         * A null info is stored as it is and later shows as blank fields.
         */
        fun show(nftInfo: GoodsNftInfo?, fragmentManager: FragmentManager) {
            GoodsNftInfoDialog().apply {
                this.arguments = Bundle().apply {
                    // The same key is read back in onViewCreated.
                    putParcelable("nft_info", nftInfo)
                }
                showSingle(fragmentManager, "GoodsNftInfoBottomDialog")
            }
        }
    }

    private var recyclerView: RecyclerView? = null
    private var imageView: ImageView? = null

    private var nftInfo: GoodsNftInfo? = null

    private val adapter = MultiTypeAdapter()

    private fun initAdapter() {
        // Variable id 1 is passed to the binding adapter for these rows.
        adapter.registerBinder(
            ContentCopyableUiBean::class,
            NftInfoAdapter(R.layout.item_content_copyable, 1)
        )
    }

    private fun initCloseButton() {
        imageView?.setTimeLimitClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun bindBeans() {
        // Capacity matches the four rows, three of which are copyable. Any null field on the info,
        // or a null info, becomes an empty string.
        val list = ArrayList<ContentCopyableUiBean>(4).apply {
            add(ContentCopyableUiBean(getResString(R.string.nft_id), nftInfo?.nftId?: "", getResString(R.string.copy), isCopyable = true))
            add(ContentCopyableUiBean(getResString(R.string.works_hash), nftInfo?.workHash?: "", getResString(R.string.copy), isCopyable = true))
            add(ContentCopyableUiBean(getResString(R.string.business_hash), nftInfo?.nftOrderId?: "", getResString(R.string.copy), isCopyable = true))
            // The chain row is not copyable and is given the main text color explicitly.
            add(ContentCopyableUiBean(getResString(R.string.block_chain_brand), "", nftInfo?.chainName?:"", getColor(R.color.text_main), isCopyable = false))
        }
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogGoodsNftInfoBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView
        imageView = binding.icon
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before bindBeans, which builds its rows from this field.
        nftInfo = arguments?.getParcelable("nft_info")

        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter

        initCloseButton()
        // Binder registration must come before bindBeans sets items of this type.
        initAdapter()
        bindBeans()
    }

    class NftInfoAdapter(
        @LayoutRes layoutId: Int,
        variableId: Int
    ) : VariableBindingAdapter<ContentCopyableUiBean>(layoutId, variableId) {
        override fun onBind(holder: BindingViewHolder, data: ContentCopyableUiBean) {
            super.onBind(holder, data)
            (holder.binding as? TextTripleBinding)?.apply {
                title.text = data.title
                explanation.text = data.explanation
                // Each bind sets the explanation text color from the bean.
                explanation.setTextColor(data.explanationColor)
                content.text = data.content
                // Only copyable rows get a click listener on the explanation.
                if (data.isCopyable) explanation.setOnClickListener(CopyClickListener(data))
                // TextUtils.isEmpty treats null and empty alike, so either one hides the content
                // view.
                if (TextUtils.isEmpty(data.content)) {
                    content.gone()
                }
            }
        }

        class CopyClickListener(private val bean: ContentCopyableUiBean) : View.OnClickListener {
            override fun onClick(v: View?) {
                // Copies the bean's content, not its title or explanation.
                ClipboardHelper.copyToClipboard(bean.content, true)
            }
        }
    }
}
