/*
 * Shows a goods resource full screen, picking a video or image fragment from the goods_res_type
 * extra. onCreate copies the intent extras into fields before super.onCreate, so createFragment
 * can use them. The video fragment is kept so that back navigation can call exitSeamless on it.
 */
package com.ralrotia.bamboo.goods.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "goods_res_detail")
class GoodsResDetailActivity : Hilt_GoodsResDetailActivity() {

    private var resType: String = ""
    private var imageUrl: String? = null
    private var videoUrl: String? = null
    private var playerToken: String = ""
    private var videoFragment: GoodsVideoDetailFragment? = null

    /**
     * Any other type, including a missing extra, gets an image fragment with no arguments.
     */
    override fun createFragment(): Fragment = when (resType) {
        "video" -> GoodsVideoDetailFragment().apply {
            videoFragment = this
            arguments = Bundle().apply {
                putString("goods_video_url", videoUrl)
                putString("player_token", playerToken)
            }
        }

        "image" -> GoodsImageDetailFragment().apply {
            arguments = Bundle().apply {
                putString("goods_image_url", imageUrl)
            }
        }

        else -> GoodsImageDetailFragment()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after the default back handling and is skipped when an image fragment is
        // shown.
        videoFragment?.exitSeamless()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        resType = intent.getStringExtra("goods_res_type").orEmpty()
        imageUrl = intent.getStringExtra("goods_image_url").orEmpty()
        videoUrl = intent.getStringExtra("goods_video_url").orEmpty()
        playerToken = intent.getStringExtra("player_token").orEmpty()
        super.onCreate(savedInstanceState)
    }

    override fun isStatusBarFullScreen(): Boolean = false
}
