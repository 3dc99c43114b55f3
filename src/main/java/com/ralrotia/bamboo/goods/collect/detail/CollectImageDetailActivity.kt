/*
 * Hosts the collected-image detail screen: it reads the image URL from the launching intent and
 * hands it to a new CollectImageDetailFragment under the same "collect_image_url" key.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "collect_image_detail")
class CollectImageDetailActivity : Hilt_CollectImageDetailActivity() {

    private var collectImageUrl = ""

    override fun createFragment(): Fragment {
        return CollectImageDetailFragment().also {
            it.arguments = Bundle().apply {
                putString("collect_image_url", collectImageUrl)
            }
        }
    }

    /**
     * The extra is copied before super.onCreate, so a createFragment call made from the base
     * onCreate already sees the URL; a missing extra becomes an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        collectImageUrl =
            intent.getStringExtra("collect_image_url").orEmpty()
        super.onCreate(savedInstanceState)
    }

    override fun isStatusBarFullScreen(): Boolean = false
}
