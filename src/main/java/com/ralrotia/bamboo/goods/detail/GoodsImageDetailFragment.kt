/*
 * Full-screen page showing one goods image whose URL arrives as a fragment argument. onCreateView
 * keeps the image view and title bar. Then onViewCreated reads the URL, swaps the title bar's left
 * icon for a close icon that triggers back navigation, and loads the image.
 */
package com.ralrotia.bamboo.goods.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralrotia.bamboo.component.SimpleTitleBar
import com.ralrotia.bamboo.databinding.FragmentGoodsImageDetailBinding
import com.ralrotia.bamboo.util.ext.loadImage
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsImageDetailFragment : Hilt_GoodsImageDetailFragment() {
    override fun getPageName(): String = "pic"
    private var imageView: ImageView? = null
    private var titleBar: SimpleTitleBar? = null
    private var imageUrl: String? = null

    private fun initTitleBar() {
        titleBar?.replaceLeftIcon(R.drawable.ic_icon_close, listener = {
            requireActivity().onBackPressed()
        })
    }

    private fun loadImage() {
        // A null URL is passed as an empty string.
        imageView?.loadImage(imageUrl ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentGoodsImageDetailBinding.inflate(inflater, container, false)
        imageView = binding.imageView
        titleBar = binding.titleBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key yield an empty string. This must come before
        // loadImage, which reads the field.
        imageUrl = arguments?.getString("goods_image_url")?: ""
        initTitleBar()
        loadImage()
    }
}
