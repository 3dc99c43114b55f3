/*
 * Shows one collected video in a full-page player with a close button in the title bar. The player
 * and its render view are created when the fragment object is built, before any view exists.
 * onCreateView only keeps references to the bound views. onViewCreated then reads the URL, wires
 * the close icon and starts playback through the helper. The player's prepared listener starts the
 * video, the two click areas toggle a cover image against pause and resume, onPause pauses
 * playback, and onDestroy releases the player.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.ralrotia.bamboo.component.SimpleTitleBar
import com.ralrotia.bamboo.databinding.CollectVideoDetailBinding
import com.ralrotia.bamboo.util.VideoPlayerHelper
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.commonutils.AppContextHolder
import com.tencent.bamboo.R
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory
import com.tencent.superplayer.view.ISPlayerVideoView
import dagger.hilt.android.AndroidEntryPoint

/**
 * 收藏页面视频详情页
 */
@AndroidEntryPoint
class CollectVideoDetailFragment : Hilt_CollectVideoFragment() {

    /**
     * Set by readArguments from the "collect_video_url" argument; a missing argument becomes an
     * empty string, which makes setupPlayer return before playing.
     */
    private var collectVideoUrl: String? = null

    private var titleBar: SimpleTitleBar? = null
    private var container: FrameLayout? = null
    private var playButton: View? = null
    private var coverImage: ImageView? = null

    /**
     * Built once, on first read through the playerView getter; it is declared before player, so
     * the delegate already exists when player's initializer reads playerView.
     */
    private val playerViewLazy: ISPlayerVideoView by lazy(PlayerViewFactory)
    private var player: ISuperPlayer? =
        SuperPlayerFactory.createMediaPlayer(AppContextHolder.getAppContext(), 1, playerView)

    /**
     * Runs at construction: the video loops, and once preparation completes the render view is
     * signalled as ready and playback starts, so setupPlayer never calls start itself.
     */
    init {
        player?.setLoopback(true)
        player?.setOnVideoPreparedListener(object : ISuperPlayer.OnVideoPreparedListener {
            override fun onVideoPrepared(preparedPlayer: ISuperPlayer?) {
                player?.onPrePlayViewShow() // 发出视频渲染可以展示的通知
                player?.start()
            }
        })
    }

    private fun readArguments() {
        collectVideoUrl = arguments?.getString("collect_video_url") ?: ""
    }

    private fun setupTitleBar() {
        titleBar?.replaceLeftIcon(R.drawable.ic_icon_close) { requireActivity().onBackPressed() }
    }

    private fun setupPlayer() {
        // Without a View there is nothing to attach, so nothing is played either.
        val playerView = playerView as? View ?: return
        val videoUrl = collectVideoUrl
        if (videoUrl.isNullOrEmpty()) return
        player?.let { VideoPlayerHelper.playVideo(it, AppContextHolder.getTopActivity(), videoUrl) }

        // 如果播放器view没有提交到视图树里面则提交
        if (playerView.parent == null) {
            container?.addView(playerView, 0)
        }
        // Tapping the cover hides it and resumes playback.
        coverImage?.setOnClickListener {
            coverImage?.gone()
            player?.start()
        }
        // Playing shows the cover and pauses; pausing hides it and resumes; any other player state
        // leaves the tap without effect.
        playButton?.setOnClickListener {
            if (player?.isPlaying == true) {
                coverImage?.visible()
                player?.pause()
            } else if (player?.isPausing == true) {
                coverImage?.gone()
                player?.start()
            }
        }
    }

    /**
     * The field coverImage holds the binding's playButton, and the field playButton holds
     * videoClickArea.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = CollectVideoDetailBinding.inflate(inflater, container, false)
        this.container = binding.container
        titleBar = binding.titleBar
        playButton = binding.videoClickArea
        coverImage = binding.playButton
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than with the view, so the single player lives for the
        // whole fragment.
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        // player在onPause后不需要进行释放，因为在onDestroy会调用release方法；
        // 所以这里onPause要暂停视频。
        player?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run in this order: setupPlayer checks the URL that readArguments stores.
        readArguments()
        setupTitleBar()
        setupPlayer()
    }

    // 创建播放器View
    private val playerView: ISPlayerVideoView
        get() = playerViewLazy

    /**
     * Serves as the lazy initializer; it builds the render view from the application context.
     */
    private object PlayerViewFactory : () -> ISPlayerVideoView {

        override fun invoke(): ISPlayerVideoView =
            SuperPlayerFactory.createPlayerVideoView(AppContextHolder.getAppContext(), true)
    }
}
