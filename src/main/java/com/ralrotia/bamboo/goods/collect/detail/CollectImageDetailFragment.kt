/*
 * Shows one collected image full size under a title bar with a close icon. onCreateView inflates
 * the binding and keeps the image view and title bar, then onViewCreated reads the
 * "collect_image_url" argument, wires the close icon and loads the image.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralrotia.bamboo.component.SimpleTitleBar
import com.ralrotia.bamboo.databinding.FragmentCollectImageDetailBinding
import com.ralrotia.bamboo.util.ext.loadImage
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectImageDetailFragment : Hilt_CollectImageFragment() {

    /**
     * Filled from the arguments in onViewCreated; stays null until then.
     */
    private var imageUrl: String? = null

    private var titleBar: SimpleTitleBar? = null
    private var imageView: ImageView? = null

    override fun getPageName(): String {
        return "pic"
    }

    private fun setupTitleBar() {
        // The close icon acts like the system back action on the host activity.
        titleBar?.addLeftIcon(R.drawable.ic_icon_close, click = {
            requireActivity().onBackPressed()
        })
    }

    private fun loadImage() {
        // A null URL is passed on as an empty string.
        imageView?.loadImage(imageUrl.orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCollectImageDetailBinding.inflate(inflater, container, false)
        imageView = binding.detailImage
        titleBar = binding.titleBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or bundle leaves an empty URL, so loadImage gets "" rather than null.
        imageUrl = arguments?.getString("collect_image_url").orEmpty()
        setupTitleBar()
        loadImage()
    }
}
