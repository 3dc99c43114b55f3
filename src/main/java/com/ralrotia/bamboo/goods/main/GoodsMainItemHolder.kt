/*
 * Fills a card's root view with preview content chosen by the card type: a scaled stack of images,
 * one image, a looping video, or a placeholder. The holder keeps one player and one player view
 * across binds. It reuses them when the same video URL is bound again and replaces the player when
 * the URL changes. pauseVideo, resumeVideo and releasePlayer act on that shared player from
 * outside the bind path. After releasePlayer, the next video bind builds a fresh player.
 */
package com.ralrotia.bamboo.goods.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.util.playVideo
import com.ralrotia.bamboo.goods.main.home.HomeCard
import com.ralrotia.bamboo.goods.main.home.MainPreviewFloatImage
import com.ralrotia.bamboo.goods.main.home.MainPreviewSimpleImage
import com.ralrotia.bamboo.goods.main.home.MainPreviewVideo
import com.ralrotia.bamboo.util.ext.dpToPx
import com.ralrotia.bamboo.util.ext.loadImage
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.gravity3dlayout.Gravity3DLayout
import com.tencent.bamboo.R
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory
import com.tencent.superplayer.view.ISPlayerVideoView

abstract class GoodsMainItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * cardWidth is a Float in pixels, and cardHeight keeps a 344:329 aspect. At density 3, the
     * width is 495 px and the height is 495 × 329 / 344 ≈ 473.4 px.
     */
    private val cardWidth = 165f.dpToPx()
    private val cardHeight = cardWidth * 329 / 344
    private val scaleFactor = 1.3f

    /**
     * Starts playback only once the player reports it is prepared, after first telling it to show
     * its pre-play view.
     */
    private class VideoPreparedListener(
        private val player: ISuperPlayer
    ) : ISuperPlayer.OnVideoPreparedListener {
        override fun onVideoPrepared(preparedPlayer: ISuperPlayer) {
            player.onPrePlayViewShow()
            player.start()
        }
    }

    protected open fun bindData(data: HomeCard, root: ViewGroup) {
        // Clearing first lets a rebind replace the old content and detaches the reused player view
        // before it can be added to this root again.
        root.removeAllViews()

        when (data) {
            is MainPreviewFloatImage -> root.addView(
                createImageStackView(root.context, data)
            )

            is MainPreviewSimpleImage -> root.addView(
                createSingleImageView(root.context, data)
            )

            is MainPreviewVideo -> root.addView(
                createVideoView(root.context, data)
            )

            else -> root.addView(createEmptyView(root.context))
        }
    }

    protected open fun createImageStackView(
        context: Context,
        data: MainPreviewFloatImage
    ): View {
        return Gravity3DLayout(context).apply {
            // Pivoting at the card-size corner keeps that point fixed, so the 1.3 scale grows the
            // stack up and to the left.
            pivotX = cardWidth
            pivotY = cardHeight
            scaleX = scaleFactor
            scaleY = scaleFactor
            // Each image is inserted at index 0, so urls [a, b, c] give child order c, b, a, and a
            // is drawn on top.
            data.images.forEach { imageUrl ->
                addView(ImageView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    loadImage(imageUrl)
                }, 0)
            }
        }
    }

    protected open fun createSingleImageView(
        context: Context,
        data: MainPreviewSimpleImage
    ): View {
        return ImageView(context).apply {
            // getOrNull keeps an empty image list from throwing.
            loadImage(data.images.getOrNull(0) ?: "")
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    protected open fun createVideoView(
        context: Context,
        data: MainPreviewVideo
    ): View {
        // There are three cases. With no player, one is created. With a different URL, the old
        // player is stopped, released and replaced. With the same URL, the existing player is
        // resumed.
        if (playerView == null || player == null) {
            preparePlayer(data)
        } else if (videoUrl != data.firstVideo) {
            player?.stop()
            player?.release()
            preparePlayer(data)
        } else {
            resumeVideo()
        }
        // Recorded after the branch so that the next bind compares against this card's URL.
        videoUrl = data.firstVideo
        // Falls back to the placeholder if the player view is not an Android View.
        return (playerView as? View) ?: createEmptyView(context)
    }

    private fun preparePlayer(data: MainPreviewVideo) {
        val url = data.firstVideo
        // Both the view and the player are created with the application context, not the holder's
        // context.
        playerView = SuperPlayerFactory.createPlayerVideoView(AppContextHolder.getAppContext(), true)
        player = SuperPlayerFactory.createMediaPlayer(AppContextHolder.getAppContext(), 1, playerView).apply {
            setLoopback(true)
            setOnVideoPreparedListener(VideoPreparedListener(this))
            // With an empty URL, the player is created but never asked to play.
            if (url.isNotEmpty()) {
                playVideo(AppContextHolder.getAppContext(), url)
            }
        }
    }

    fun pauseVideo() {
        if (player?.isPlaying == true) {
            player?.pause()
        }
    }

    fun releasePlayer() {
        // playerView is kept, but a null player makes the next createVideoView prepare a new one.
        player?.release()
        player = null
    }

    fun resumeVideo() {
        // Does nothing while the player view is not attached to any parent.
        if ((playerView as? View)?.parent == null) return
        // Starts when paused or not playing. With a null player, both checks fail and nothing
        // happens.
        if (player?.isPausing == true || player?.isPlaying == false) {
            player?.start()
        }
    }

    protected open fun createEmptyView(context: Context): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.icon_goods_main_empty)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Declared last but shared by every video method. videoUrl is what decides reuse versus
     * replacement.
     */
    private var playerView: ISPlayerVideoView? = null
    private var player: ISuperPlayer? = null
    private var videoUrl: String = ""
}
