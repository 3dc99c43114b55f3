/*
 * Hosts the collected-video detail screen: it reads the video URL from the launching intent and
 * hands it to a new CollectVideoDetailFragment under the same "collect_video_url" key.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "collect_video_detail")
class CollectVideoDetailActivity : Hilt_CollectVideoDetailActivity() {

    private var collectVideoUrl = ""

    override fun createFragment(): Fragment {
        return CollectVideoDetailFragment().also {
            it.arguments = Bundle().apply {
                putString("collect_video_url", collectVideoUrl)
            }
        }
    }

    /**
     * The extra is copied before super.onCreate, so a createFragment call made from the base
     * onCreate already sees the URL; a missing extra becomes an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        collectVideoUrl =
            intent.getStringExtra("collect_video_url").orEmpty()
        super.onCreate(savedInstanceState)
    }

    override fun isStatusBarFullScreen(): Boolean = false
}
