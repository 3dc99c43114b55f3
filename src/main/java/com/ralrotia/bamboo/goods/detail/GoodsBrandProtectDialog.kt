/*
 * Bottom dialog listing brand-protection tags that are passed in as parcelable arguments. The
 * launcher packs the list into a Bundle, and onCreateView inflates the binding and keeps the list
 * and close views. Then onViewCreated attaches a vertical list with a tag binder and copies the
 * tags from the arguments into the adapter. Each row sets a bundled asset typeface on its name and
 * description.
 */
package com.ralrotia.bamboo.goods.detail

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.databinding.DialogGoodsBrandProctectBinding
import com.ralrotia.bamboo.databinding.TwoTextBinding
import com.ralrotia.bamboo.goods.detail.manager.GoodsTagInfo
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint
import app.list.MultiTypeAdapter

@AndroidEntryPoint
class GoodsBrandProtectDialog : Hilt_GoodsBrandProtectDialog() {
    companion object Launcher {
        fun show(data: ArrayList<GoodsTagInfo>, fm: FragmentManager) {
            val dialog = GoodsBrandProtectDialog()
            val bundle = Bundle().apply {
                // The key must match the one read back in loadTags.
                putParcelableArrayList("goods_tag", data)
            }
            dialog.arguments = bundle
            dialog.showSingle(fm, "GoodsBrandProtectBottomDialog")
        }
    }

    private var recyclerView: RecyclerView? = null
    private var closeButton: ImageView? = null
    private val adapter = MultiTypeAdapter()
    /**
     * Backing list handed to the adapter; it is refilled, not replaced, on each load.
     */
    private val tagList = ArrayList<GoodsTagInfo>()

    private fun initViews() {
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter

        adapter.registerBinder(GoodsTagInfo::class, GoodsTagAdapter(R.layout.item_goods_tag_detail, 0))

        closeButton?.setTimeLimitClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun loadTags() {
        // Missing arguments or a missing list yield an empty list, so the dialog shows no rows
        // instead of failing.
        val tagData = arguments?.getParcelableArrayList<GoodsTagInfo>("goods_tag") ?: emptyList()
        // Clearing first keeps a recreated view from appending duplicate tags.
        tagList.clear()
        tagList.addAll(tagData)
        adapter.setItems(tagList)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogGoodsBrandProctectBinding.inflate(inflater, container, false)
        // Both views are null until this runs, which is why initViews uses safe calls.
        recyclerView = binding.recyclerView
        closeButton = binding.imageView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up first so the binder is registered and the adapter attached before items
        // arrive.
        initViews()
        loadTags()
    }

    class GoodsTagAdapter(
        @LayoutRes layoutId: Int,
        variableId: Int
    ) : VariableBindingAdapter<GoodsTagInfo>(layoutId, variableId) {
        override fun onBind(holder: BindingViewHolder, data: GoodsTagInfo) {
            super.onBind(holder, data)
            (holder.binding as? TwoTextBinding)?.apply {
                // A typeface is created from the asset on each bind, for both text views.
                name.typeface =
                    Typeface.createFromAsset(
                        holder.itemView.context.assets,
                        "fonts/DINNextLTPro-Medium.ttf"
                    )
                desc.typeface =
                    Typeface.createFromAsset(
                        holder.itemView.context.assets,
                        "fonts/DINNextLTPro-Medium.ttf"
                    )

                name.text = data.name
                desc.text = data.desc
            }
        }
    }
}
